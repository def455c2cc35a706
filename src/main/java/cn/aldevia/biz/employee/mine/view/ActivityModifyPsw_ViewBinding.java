/*
 * Binds ActivityModifyPsw's six input views and its submit button by id, and routes submit clicks
 * to onViewClicked through a debouncing listener. unbind nulls every field and detaches the
 * listener, and it may run only once.
 */
package cn.aldevia.biz.employee.mine.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.biz.employee.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ActivityModifyPsw_ViewBinding implements Unbinder {
  private ActivityModifyPsw target;

  /**
   * Kept so unbind can remove the click listener after target is cleared.
   */
  private View submitView;

  public ActivityModifyPsw_ViewBinding(ActivityModifyPsw target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listener captures it.
   */
  public ActivityModifyPsw_ViewBinding(final ActivityModifyPsw target, View source) {
    this.target = target;

    View view;
    target.mTilPrePsw = Utils.findRequiredViewAsType(source, R.id.til_pre_psw, "field 'mTilPrePsw'", TextInputLayout.class);
    target.mEtPrePsw = Utils.findRequiredViewAsType(source, R.id.tie_pre_password, "field 'mEtPrePsw'", TextInputEditText.class);
    target.mTilNewPsw = Utils.findRequiredViewAsType(source, R.id.til_new_psw, "field 'mTilNewPsw'", TextInputLayout.class);
    target.mEtNewPsw = Utils.findRequiredViewAsType(source, R.id.tie_new_password, "field 'mEtNewPsw'", TextInputEditText.class);
    target.mTilNewPswConfirm = Utils.findRequiredViewAsType(source, R.id.til_new_psw_confirm, "field 'mTilNewPswConfirm'", TextInputLayout.class);
    target.mEtNewPswConfirm = Utils.findRequiredViewAsType(source, R.id.tie_new_password_confirm, "field 'mEtNewPswConfirm'", TextInputEditText.class);
    // One lookup serves both the mBtnSubmit field and the click handler, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityModifyPsw target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTilPrePsw = null;
    target.mEtPrePsw = null;
    target.mTilNewPsw = null;
    target.mEtNewPsw = null;
    target.mTilNewPswConfirm = null;
    target.mEtNewPswConfirm = null;
    target.mBtnSubmit = null;

    // The anonymous listener holds the activity, so clearing it stops the button from referencing
    // the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

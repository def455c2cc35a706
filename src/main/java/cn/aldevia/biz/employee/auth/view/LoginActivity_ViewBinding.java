/*
 * Binds LoginActivity's annotated fields to views found by ID under a root view. Lookups are
 * required, so a missing view or one of the wrong type fails at construction. Click listeners
 * forward to onViewClick, and a long-click listener forwards to onViewLongClick. Each listened
 * view is kept in a field so unbind can remove its listener. unbind may run once, and it nulls the
 * activity's view fields as well.
 */
package cn.aldevia.biz.employee.auth.view;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.biz.employee.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view43810ade;
    private View view4384c142;
    private View view41f27627;
    private View view7f09035a;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.mTilAccount = Utils.findRequiredViewAsType(source, R.id.til_account, "field 'mTilAccount'", TextInputLayout.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.tie_email, "field 'mEtEmail'", TextInputEditText.class);
        target.mTilPsw = Utils.findRequiredViewAsType(source, R.id.til_login_psw, "field 'mTilPsw'", TextInputLayout.class);
        target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.tie_password, "field 'mEtPsw'", TextInputEditText.class);
        // btn_login is both a bound field and a click target. It is found as a plain View for the
        // listener, then cast for the field.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClick'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        view43810ade = view;
        // Butter Knife's DebouncingOnClickListener suppresses rapid repeated clicks before
        // forwarding to onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mLoading'", ProgressBar.class);
        target.tilCorp = Utils.findRequiredViewAsType(source, R.id.til_login_corp, "field 'tilCorp'", TextInputLayout.class);
        target.tieCorp = Utils.findRequiredViewAsType(source, R.id.tie_corp, "field 'tieCorp'", TextInputEditText.class);
        target.tvCkagreement = Utils.findRequiredViewAsType(source, R.id.tv_ck_agreement, "field 'tvCkagreement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cb_check, "field 'imCheckAgreement' and method 'onViewClick'");
        target.imCheckAgreement = Utils.castView(view, R.id.cb_check, "field 'imCheckAgreement'", AppCompatCheckBox.class);
        view4384c142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // tv_retrieve has no field of its own and only gets a click listener. tv_login below
        // likewise only gets a long-click listener.
        view = Utils.findRequiredView(source, R.id.tv_retrieve, "method 'onViewClick'");
        view41f27627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewLongClick'");
        view7f09035a = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                target.onViewLongClick();
                // Returning true consumes the long press, so the view does not treat it as a click
                // as well.
                return true;
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws. Target is cleared before the fields so that any later call fails
        // at this check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTilAccount = null;
        target.mEtEmail = null;
        target.mTilPsw = null;
        target.mEtPsw = null;
        target.mBtnLogin = null;
        target.mLoading = null;
        target.tilCorp = null;
        target.tieCorp = null;
        target.tvCkagreement = null;
        target.imCheckAgreement = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listeners.
        view43810ade.setOnClickListener(null);
        view43810ade = null;
        view4384c142.setOnClickListener(null);
        view4384c142 = null;
        view41f27627.setOnClickListener(null);
        view41f27627 = null;
        view7f09035a.setOnLongClickListener(null);
        view7f09035a = null;
    }
}

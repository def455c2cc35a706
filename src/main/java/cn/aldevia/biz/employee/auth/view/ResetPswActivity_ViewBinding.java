/*
 * Binds ResetPswActivity's views by id in the way Butter Knife's generated binders do. The
 * constructor looks up each required view, writes it into the activity's fields, and gives both
 * buttons debouncing click listeners that call onViewClicked. unbind undoes this: it clears the
 * fields, detaches the listeners, and may be called only once.
 */
package cn.aldevia.biz.employee.auth.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.biz.employee.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ResetPswActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is also how a second unbind is detected.
     */
    private ResetPswActivity target;

    /**
     * These button views are kept here because unbind clears the activity's button fields before
     * it removes the listeners.
     */
    private View btnVerifyView;
    private View btnSubmitView;

    public ResetPswActivity_ViewBinding(ResetPswActivity target) {
        // Searches the whole window through its decor view, so the content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ResetPswActivity_ViewBinding(final ResetPswActivity target, View source) {
        this.target = target;

        // The lookup throws if the id is missing or the view has another type. The quoted text
        // names the field in that error.
        target.mTilAccount = Utils.findRequiredViewAsType(source, R.id.til_account, "field 'mTilAccount'", TextInputLayout.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.tie_email, "field 'mEtEmail'", TextInputEditText.class);
        target.mTilVerify = Utils.findRequiredViewAsType(source, R.id.til_verify_code, "field 'mTilVerify'", TextInputLayout.class);
        target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.tie_verify, "field 'mEtVerify'", TextInputEditText.class);
        target.mTilPsw = Utils.findRequiredViewAsType(source, R.id.til_login_psw, "field 'mTilPsw'", TextInputLayout.class);
        target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.tie_password, "field 'mEtPsw'", TextInputEditText.class);
        target.mTilPswConfirm = Utils.findRequiredViewAsType(source, R.id.til_login_psw_confirm, "field 'mTilPswConfirm'", TextInputLayout.class);
        target.mEtPswConfirm = Utils.findRequiredViewAsType(source, R.id.tie_password_confirm, "field 'mEtPswConfirm'", TextInputEditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_verify, "field 'mBtnGetVerify' and method 'onViewClicked'");
        target.mBtnGetVerify = Utils.castView(view, R.id.btn_verify, "field 'mBtnGetVerify'", Button.class);
        btnVerifyView = view;
        // The debouncing listener turns rapid repeated taps into a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResetPswActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTilAccount = null;
        target.mEtEmail = null;
        target.mTilVerify = null;
        target.mEtVerify = null;
        target.mTilPsw = null;
        target.mEtPsw = null;
        target.mTilPswConfirm = null;
        target.mEtPswConfirm = null;
        target.mBtnGetVerify = null;
        target.mBtnSubmit = null;

        // Removing the listeners means the buttons no longer hold callbacks into the unbound
        // activity.
        btnVerifyView.setOnClickListener(null);
        btnVerifyView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}

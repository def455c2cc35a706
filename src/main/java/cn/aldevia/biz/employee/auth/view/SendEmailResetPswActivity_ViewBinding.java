/*
 * Binds SendEmailResetPswActivity's five views by id in Butter Knife's generated-binder style.
 * Only the submit button gets a debouncing listener that calls onViewClicked. unbind clears the
 * fields, removes that listener, and throws if called twice.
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

public class SendEmailResetPswActivity_ViewBinding implements Unbinder {
    private SendEmailResetPswActivity target;

    /**
     * Kept so unbind can detach the listener after the activity's field is cleared.
     */
    private View btnSubmitView;

    public SendEmailResetPswActivity_ViewBinding(SendEmailResetPswActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SendEmailResetPswActivity_ViewBinding(final SendEmailResetPswActivity target, View source) {
        this.target = target;

        target.mTilAccount = Utils.findRequiredViewAsType(source, R.id.til_account, "field 'mTilAccount'", TextInputLayout.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.tie_email, "field 'mEtEmail'", TextInputEditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The corporation views are looked up after the listener is set; each lookup depends only
        // on its id, so this order does not matter.
        target.tilCorp = Utils.findRequiredViewAsType(source, R.id.til_login_corp, "field 'tilCorp'", TextInputLayout.class);
        target.tieCorp = Utils.findRequiredViewAsType(source, R.id.tie_corp, "field 'tieCorp'", TextInputEditText.class);
    }

    @Override
    public void unbind() {
        SendEmailResetPswActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTilAccount = null;
        target.mEtEmail = null;
        target.mBtnSubmit = null;
        target.tilCorp = null;
        target.tieCorp = null;

        // Detaching the listener stops the button from calling back into the unbound activity.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}

/*
 * Screen for changing the password: three text fields and a submit button, with validation and the
 * request left to ModifyPswPresenter. A click passes the raw texts to the presenter, which answers
 * through showErrorMsg or modifySuccess. On success, the stored user info except the account is
 * cleared and the login screen replaces the whole task.
 */
package cn.aldevia.biz.employee.mine.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.auth.view.LoginActivity;
import cn.aldevia.biz.employee.base.activity.AbsBaseActivity;
import cn.aldevia.biz.employee.common.ConstantCode;
import cn.aldevia.biz.employee.common.manager.XLinkAgent;
import cn.aldevia.biz.employee.common.utils.ButtonEnableUtil;
import cn.aldevia.biz.employee.mine.contact.MineContract;
import cn.aldevia.biz.employee.mine.presenter.ModifyPswPresenter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The presenter comes from createPresenter and is reached through the inherited presenter field.
 */
public class ActivityModifyPsw extends AbsBaseActivity<ModifyPswPresenter> implements MineContract.ModifyPswView{
    @BindView(R.id.til_pre_psw)
    TextInputLayout mTilPrePsw;
    @BindView(R.id.tie_pre_password)
    TextInputEditText mEtPrePsw;
    @BindView(R.id.til_new_psw)
    TextInputLayout mTilNewPsw;
    @BindView(R.id.tie_new_password)
    TextInputEditText mEtNewPsw;
    @BindView(R.id.til_new_psw_confirm)
    TextInputLayout mTilNewPswConfirm;
    @BindView(R.id.tie_new_password_confirm)
    TextInputEditText mEtNewPswConfirm;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    public static Intent buildIntent(Context context){
        return new Intent(context, ActivityModifyPsw.class);
    }

    @Override
    protected ModifyPswPresenter createPresenter() {
        return new ModifyPswPresenter(this);
    }

    @Override
    protected void initView() {
        // The submit button and the three edit texts are handed to ButtonEnableUtil; the listener
        // given ignores the enable flag it receives.
        ButtonEnableUtil buttonEnableUtil = new ButtonEnableUtil(mBtnSubmit);
        buttonEnableUtil.addEditText(mEtPrePsw, mEtNewPsw, mEtNewPswConfirm);
        buttonEnableUtil.setListener(enable->{});
    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view){
        // The texts go across unchecked, and every rule is applied in the presenter.
        presenter.modifyPsw(mEtPrePsw.getText().toString(),mEtNewPsw.getText().toString(),mEtNewPswConfirm.getText().toString());
    }

    @Override
    public void modifySuccess() {
        showToast(getString(R.string.mine_modify_success));
        // Info is cleared before the login screen starts. NEW_TASK with CLEAR_TASK removes the
        // existing task, this screen included, so Back cannot return here.
        XLinkAgent.getInstance().getUserManager().clearInfoExceptAccount();
        Intent intent = LoginActivity.buildIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    // Types: 0 old password, 1 new password, 2 confirmation, 5 passwords differ, 4 other
    @Override
    public void showErrorMsg(int type,String err) {
        // Each case enables the error on the affected field or fields and disables it on the
        // others, so an earlier error is cleared. Case labels must be distinct constants, so the
        // ConstantCode values differ from 0 and from each other; any other type changes nothing.
        switch (type){
            case 0:
                mTilPrePsw.setErrorEnabled(true);
                mTilNewPsw.setErrorEnabled(false);
                mTilNewPswConfirm.setErrorEnabled(false);
                mTilPrePsw.setError(err);
                break;
            case ConstantCode.FROM_PSW:
                mTilPrePsw.setErrorEnabled(false);
                mTilNewPsw.setErrorEnabled(true);
                mTilNewPswConfirm.setErrorEnabled(false);
                mTilNewPsw.setError(err);
                break;
            case ConstantCode.FROM_PSW_CONFIRM:
                mTilPrePsw.setErrorEnabled(false);
                mTilNewPsw.setErrorEnabled(false);
                mTilNewPswConfirm.setErrorEnabled(true);
                mTilNewPswConfirm.setError(err);
                break;
            // A mismatch marks both new-password fields with the same text.
            case ConstantCode.FROM_INPUT_NOT_SAME:
                mTilPrePsw.setErrorEnabled(false);
                mTilNewPsw.setErrorEnabled(true);
                mTilNewPswConfirm.setErrorEnabled(true);
                mTilNewPsw.setError(err);
                mTilNewPswConfirm.setError(err);
                break;
            // Server and network errors are not tied to a field, so all field errors are cleared
            // and the text is shown as a toast.
            case ConstantCode.FROM_OTHER:
                mTilPrePsw.setErrorEnabled(false);
                mTilNewPsw.setErrorEnabled(false);
                mTilNewPswConfirm.setErrorEnabled(false);
                showToast(err);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_psw;
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }
}

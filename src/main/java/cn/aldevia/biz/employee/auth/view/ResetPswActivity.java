/*
 * Drives a password-reset screen where the user enters an account email, a verification code, a
 * new password and its confirmation. The get-code button starts a countdown tied to that button.
 * The submit button hands all four texts to the presenter. The presenter replies through
 * showErrorMsg, whose index picks which input layout shows the message. The view fields are
 * filled, and the two button clicks are routed to onViewClicked, by ResetPswActivity_ViewBinding.
 */
package cn.aldevia.biz.employee.auth.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.auth.contract.AuthContract;
import cn.aldevia.biz.employee.auth.presenter.ResetPswPresenter;
import cn.aldevia.biz.employee.base.activity.AbsBaseActivity;
import cn.aldevia.biz.employee.common.ConstantCode;
import cn.aldevia.biz.employee.common.utils.ButtonEnableUtil;
import cn.aldevia.biz.employee.common.utils.CountDownUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ResetPswActivity extends AbsBaseActivity<ResetPswPresenter> implements AuthContract.ResetPswView {

    @BindView(R.id.til_account)
    TextInputLayout mTilAccount;
    @BindView(R.id.tie_email)
    TextInputEditText mEtEmail;
    @BindView(R.id.til_verify_code)
    TextInputLayout mTilVerify;
    @BindView(R.id.tie_verify)
    TextInputEditText mEtVerify;
    @BindView(R.id.til_login_psw)
    TextInputLayout mTilPsw;
    @BindView(R.id.tie_password)
    TextInputEditText mEtPsw;
    @BindView(R.id.til_login_psw_confirm)
    TextInputLayout mTilPswConfirm;
    @BindView(R.id.tie_password_confirm)
    TextInputEditText mEtPswConfirm;
    @BindView(R.id.btn_verify)
    Button mBtnGetVerify;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Created in initView, then cancelled and cleared in onDestroy.
     */
    private CountDownUtil mCountDownTimer;

    /**
     * Builds an explicit intent with no extras, so the screen opens with empty fields.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, ResetPswActivity.class);
    }

    @Override
    protected ResetPswPresenter createPresenter() {
        // The presenter gets this activity as its ResetPswView, so it can call back into success
        // and showErrorMsg.
        return new ResetPswPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve;
    }

    @Override
    protected void initView() {
        // The countdown is handed the verify button that it drives.
        mCountDownTimer = new CountDownUtil(this, mBtnGetVerify);

        // The helper is given the submit button and the four text fields it watches.
        ButtonEnableUtil buttonEnableUtil = new ButtonEnableUtil(mBtnSubmit);
        buttonEnableUtil.addEditText(mEtEmail, mEtVerify, mEtPsw, mEtPswConfirm);
        buttonEnableUtil.setListener(isInput -> {
        });
    }

    @OnClick({R.id.btn_verify, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_verify:
                mCountDownTimer.start();
                break;
            case R.id.btn_submit:
                // The texts are passed untrimmed, in the order email, code, password,
                // confirmation, and the presenter does any checking.
                presenter.resetPsw(mEtEmail.getText().toString(), mEtVerify.getText().toString(), mEtPsw.getText().toString(), mEtPswConfirm.getText().toString());
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy run even if initView never created the timer. Clearing the
        // field stops a second cancel on the same timer.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    public void success() {
    }

    @Override
    public void showErrorMsg(int index, String msg) {
        // Each case turns on the error of one layout and turns off the other three, so a message
        // from an earlier attempt disappears. For example, FROM_PSW clears an account error left
        // from the last submit. An index that matches no case changes nothing.
        switch (index) {
            case ConstantCode.FROM_ACCOUNT:
                mTilAccount.setErrorEnabled(true);
                mTilVerify.setErrorEnabled(false);
                mTilPsw.setErrorEnabled(false);
                mTilPswConfirm.setErrorEnabled(false);

                mTilAccount.setError(msg);
                break;
            case ConstantCode.FROM_PSW:
                mTilAccount.setErrorEnabled(false);
                mTilVerify.setErrorEnabled(false);
                mTilPsw.setErrorEnabled(true);
                mTilPswConfirm.setErrorEnabled(false);
                mTilPsw.setError(msg);
                break;
            case ConstantCode.FROM_PSW_CONFIRM:
                mTilAccount.setErrorEnabled(false);
                mTilVerify.setErrorEnabled(false);
                mTilPsw.setErrorEnabled(false);
                mTilPswConfirm.setErrorEnabled(true);
                mTilPswConfirm.setError(msg);
                break;
            case ConstantCode.FROM_VERIFY:
                mTilAccount.setErrorEnabled(false);
                mTilVerify.setErrorEnabled(true);
                mTilPsw.setErrorEnabled(false);
                mTilPswConfirm.setErrorEnabled(false);
                mTilVerify.setError(msg);
                break;
        }
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }
}

/*
 * Checks the password reset form for ResetPswActivity and reports the first invalid field through
 * showErrorMsg with a field code.
 */
package cn.aldevia.biz.employee.auth.presenter;

import android.text.TextUtils;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.auth.contract.AuthContract;
import cn.aldevia.biz.employee.auth.view.ResetPswActivity;
import cn.aldevia.biz.employee.base.presenter.BaseActivityPresenter;
import cn.aldevia.biz.employee.common.ConstantCode;
import cn.aldevia.biz.employee.common.utils.Validations;

public class ResetPswPresenter extends BaseActivityPresenter<ResetPswActivity> implements AuthContract.ResetPswPresenter {

    public ResetPswPresenter(ResetPswActivity view) {
        super(view);
    }

    @Override
    public void resetPsw(String account, String vcode, String psw, String repeatPsw) {
        if (getView() == null) {
            return;
        }

        // Checks run in order and only the first failure is shown: a bad email hides any problem
        // with the code or passwords, and the two passwords are compared only after both pass
        // matchesPassword.
        if (!Validations.validateEmail(account)) {
            getView().showErrorMsg(ConstantCode.FROM_ACCOUNT,getString(R.string.please_input_valid_email));
        } else if(TextUtils.isEmpty(vcode)){
            getView().showErrorMsg(ConstantCode.FROM_VERIFY,getString(R.string.please_input_valid_verify));
        } else if (!Validations.matchesPassword(psw)||!Validations.matchesPassword(repeatPsw)) {
            getView().showErrorMsg(ConstantCode.FROM_PSW,getString(R.string.password_invalid));
        } else if(!TextUtils.equals(psw,repeatPsw)){
            getView().showErrorMsg(ConstantCode.FROM_PSW_CONFIRM,getString(R.string.password_not_same));
        }

    }

}

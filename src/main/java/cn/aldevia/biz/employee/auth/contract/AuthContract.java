/*
 * Declares the view and presenter interfaces for the login and password reset screens. Presenters
 * take raw form input, and views get either success() or showErrorMsg with a field code naming the
 * input that failed.
 */
package cn.aldevia.biz.employee.auth.contract;

public interface AuthContract {

    interface LoginView {
        void success();
        void showErrorMsg(int field, String msg);
    }
    interface ResetPswView {
        void success();
        void showErrorMsg(int field, String msg);
    }
    interface SendEmailResetPswPresenter {
        void resetPsw(String account);
    }
    interface ResetPswPresenter {
        void resetPsw(String account,String vcode,String psw,String repeatPsw);
    }
    interface LoginPresenter {
        void login(String account,String psw);
        String getSharedAccount();
        String getSharedPsw();
    }

}

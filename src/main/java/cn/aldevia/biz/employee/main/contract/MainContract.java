/*
 * The presenter asks for all messages, and the view shows whether any exist or shows an error.
 */
package cn.aldevia.biz.employee.main.contract;

public interface MainContract {
    interface MainPresenter {
        void GetAllMsg();
    }

    interface MainView {
        void hasMessage(boolean hasMessage);
        void showErrorMsg(String msg);
    }
}

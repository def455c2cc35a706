/*
 * Declares the splash screen's empty view and its presenter's navigation calls.
 */
package cn.aldevia.biz.employee.splash;

public interface SplashActivityContract {

  interface View {

  }

  interface Presenter  {
    void goMain();
    void switchover();
  }

}

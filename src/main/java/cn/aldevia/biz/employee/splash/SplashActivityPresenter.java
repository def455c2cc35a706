/*
 * Decides where the app goes after the splash. switchover schedules goMain on a Handler two
 * seconds later, and detachView cancels it. If a member id is stored, goMain logs in again with
 * the stored account and password. It registers push for the returned member id, then loads
 * plugins through the new or old API chosen by a build flag. Success opens the main screen. With
 * no member id, or on any failure in the chain, the login screen opens instead.
 */
package cn.aldevia.biz.employee.splash;

import android.os.Handler;
import android.text.TextUtils;

import cn.aldevia.biz.employee.BuildConfig;
import cn.aldevia.biz.employee.auth.LoginRxJavaWrapper;
import cn.aldevia.biz.employee.auth.view.LoginActivity;
import cn.aldevia.biz.employee.base.presenter.BaseActivityPresenter;
import cn.aldevia.biz.employee.common.manager.UserManager;
import cn.aldevia.biz.employee.common.manager.XLinkAgent;
import cn.aldevia.biz.employee.main.view.MainActivity;
import cn.aldevia.restful.ApiObserver;
import cn.aldevia.restful.XLinkDataRepo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashActivityPresenter extends BaseActivityPresenter<SplashActivity> implements
    SplashActivityContract.Presenter {
  private Handler handler;
  private Runnable countDown;
  private LoginRxJavaWrapper mRxWrapper;

  public SplashActivityPresenter(SplashActivity view) {
    super(view);
    // The no-argument Handler is bound to the constructing thread's Looper, so goMain runs on that
    // thread.
    handler = new Handler();
    // The same Runnable instance is both posted and removed, which is what lets removeCallbacks in
    // detachView find it.
    countDown = this::goMain;
    mRxWrapper = LoginRxJavaWrapper.getInstance();
  }

  @Override
  public void switchover() {
    handler.postDelayed(countDown, 2000);
  }

  /**
   * A splash closed before its two seconds neither logs in nor navigates.
   */
  @Override
  public void detachView() {
    handler.removeCallbacks(countDown);
    super.detachView();
  }

  @Override
  public void goMain() {
    if (!TextUtils.isEmpty(XLinkDataRepo.getInstance().getMemberId())) {
      UserManager manager = XLinkAgent.getInstance().getUserManager();
      login(manager.getAccount(), manager.getPassword());
    } else {
      navigateToLoginActivity();
    }

  }


  private void login(String account, String password) {
    // The chain is strictly sequential, because each flatMap starts only after the previous step
    // emits. The network work runs on the io scheduler and the result is delivered on the main
    // thread, where the activity can be started.
    mRxWrapper.login(account, password)
        .flatMap(userInfo -> mRxWrapper.registerAliPush(userInfo.memberId))
        .flatMap(pushResult -> {
            if (BuildConfig.IS_NEW_PLUGIN) {
                return mRxWrapper.getNewPlugins();
            } else {
                return mRxWrapper.getPlugins();
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiObserver<String>() {
          @Override
          public void onSuccess(String result) {
            navigateToMainActivity();
          }

          @Override
          public void onFailed(Throwable error) {
            navigateToLoginActivity();
          }
        });
  }

  private void navigateToMainActivity() {
    // The login result can arrive after the view has detached, so nothing is started then.
    if (getView() == null) {
      return;
    }
    getView().startActivity(MainActivity.buildIntent(getContext()));
    finish();
  }

  private void navigateToLoginActivity() {
    if (getView() == null) {
      return;
    }
    getView().startActivity(LoginActivity.buildIntent(getContext()));
    finish();
  }

}

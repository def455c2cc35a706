/*
 * Shows the app's icon and name on the splash layout and has the presenter start its delayed
 * navigation as soon as the views are set up. Navigation itself lives in the presenter.
 */
package cn.aldevia.biz.employee.splash;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.base.activity.AbsBaseActivity;
import cn.aldevia.biz.employee.common.utils.PackageUtil;

public class SplashActivity extends AbsBaseActivity<SplashActivityPresenter> implements
    SplashActivityContract.View {

  @BindView(R.id.iv_logo)
  ImageView mIvLogo;
  @BindView(R.id.tv_name)
  TextView mTvName;

  @Override
  protected SplashActivityPresenter createPresenter() {
    return new SplashActivityPresenter(this);
  }

  @Override
  protected void initView() {
    // The delay starts before the icon and name are set, and those two calls do not affect it.
    presenter.switchover();
    mIvLogo.setImageDrawable(PackageUtil.getAppIcon(this));
    mTvName.setText(PackageUtil.getAppName(this));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_splash;
  }

  @Override
  protected boolean isDarkMode() {
    return false;
  }
}

/*
 * Shows the app's icon, name, version, a corporate id line and the agreement text, all filled once
 * in initView; the screen has no presenter.
 */
package cn.aldevia.biz.employee.mine.view;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.aldevia.biz.employee.BuildConfig;
import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.auth.util.AgreementText;
import cn.aldevia.biz.employee.base.activity.AbsBaseActivity;
import cn.aldevia.biz.employee.base.presenter.BaseActivityPresenter;
import cn.aldevia.biz.employee.common.manager.XLinkAgent;
import cn.aldevia.biz.employee.common.utils.PackageUtil;

public class ActivityAbout extends AbsBaseActivity {
    @BindView(R.id.iv_app_logo)
    ImageView mAppIcon;
    @BindView(R.id.tv_app_name)
    TextView mTvAppName;
    @BindView(R.id.tv_version_num)
    TextView mTvVersionNum;
    @BindView(R.id.tv_corp_id)
    TextView mTvCorpId;
    @BindView(R.id.tv_ck_agreement)TextView tvCkagreement;

    /**
     * Explicit intent for this screen; the caller starts it.
     */
    public static Intent buildIntent(Context context){
        return new Intent(context,ActivityAbout.class);
    }

    @Override
    protected void initView() {
        // Icon and name are read through PackageUtil with this activity as context.
        mAppIcon.setImageDrawable(PackageUtil.getAppIcon(this));
        mTvAppName.setText(PackageUtil.getAppName(this));
        // The version is BuildConfig.VERSION_NAME formatted into about_version_code. It is not read
        // from PackageUtil.
        mTvVersionNum.setText(getString(R.string.about_version_code,BuildConfig.VERSION_NAME));
        // The corp id line shows the user manager's getAuthorize() value formatted into
        // about_corp_id.
        mTvCorpId.setText(getString(R.string.about_corp_id, XLinkAgent.getInstance().getUserManager().getAuthorize()));
        // AgreementText.initText receives a literal that names the service agreement and the
        // privacy policy.
        AgreementText.initText(tvCkagreement,"《服务协议》和《隐私政策》");
    }

    @Override
    protected BaseActivityPresenter createPresenter() {
        // Returning null leaves the base class without a presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }

}

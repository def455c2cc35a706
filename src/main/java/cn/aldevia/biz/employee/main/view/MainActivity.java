/*
 * Hosts the main screen: a ViewPager2 of plugin-supplied fragments, moved only through a
 * TabLayout, under a header whose title and action icons change with the selected page. Each
 * resume asks the presenter for the message list and sets the message icon from the answer, and an
 * EventBus event can also highlight that icon. The header icons open the message center, a QR
 * scanner whose result is routed to a device page, or a logout confirmation. Back must be pressed
 * twice within two seconds to exit.
 */
package cn.aldevia.biz.employee.main.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.biz.employee.BuildConfig;
import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.auth.view.LoginActivity;
import cn.aldevia.biz.employee.base.activity.AbsBaseActivity;
import cn.aldevia.biz.employee.common.eventbus.StringEvent;
import cn.aldevia.biz.employee.common.manager.XLinkAgent;
import cn.aldevia.biz.employee.common.utils.AntiShakeUtils;
import cn.aldevia.biz.employee.common.utils.DialogUtil;
import cn.aldevia.biz.employee.main.adapter.MainFragmentAdapter;
import cn.aldevia.biz.employee.main.contract.MainContract;
import cn.aldevia.biz.employee.main.presenter.MainPresenter;
import cn.aldevia.biz.employee.plugin.XLinkPluginManager;
import cn.aldevia.biz.employee.qrcode.ScanActivity;
import cn.aldevia.restful.XLinkDataRepo;
import cn.aldevia.router.BARouter;
import cn.aldevia.sdk.qrcode.CodeUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.berwin.cocoadialog.CocoaDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.aldevia.device_manage.DeviceManagerConfig;
import com.aldevia.device_manage.network.utils.GsonUtils;
import com.aldevia.device_manage.ui.scan.DeviceQrCode;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AbsBaseActivity<MainPresenter> implements MainContract.MainView {

    @BindView(R.id.tb_section)
    TabLayout mTab;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_option_1)
    ImageView mIvOption1;
    @BindView(R.id.iv_option_2)
    ImageView mIvOption2;
    @BindView(R.id.iv_option_3)
    ImageView mIvOption3;
    @BindView(R.id.vp_main)
    ViewPager2 mVpMain;
    @BindView(R.id.v_line_2)
    View mLineTop;

    /**
     * Time of the last back press that showed the exit toast, in milliseconds. Starting at zero
     * makes the first press always show the toast.
     */
    private long mLastClickTime = 0;

    public static Intent buildIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }

    @Override
    protected void initView() {
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard avoids a second registration, which EventBus rejects with an exception.
            // onDestroy undoes this registration.
            EventBus.getDefault().register(this);
        }
        // Tints the three highlighted icon drawables with the default color before the tab views
        // are built at the end of this method.
        getResources().getDrawable(R.drawable.icon_to_do_h).setTint(getResources().getColor(R.color.xlink_default_color));
        getResources().getDrawable(R.drawable.icon_work_h).setTint(getResources().getColor(R.color.xlink_default_color));
        getResources().getDrawable(R.drawable.icon_me_h).setTint(getResources().getColor(R.color.xlink_default_color));

        MainFragmentAdapter mainFragmentAdapter = new MainFragmentAdapter(this);

        List<Fragment> fragments = XLinkPluginManager.getInstance().getFragments();
        boolean onePluginOnly;
        if (BuildConfig.IS_NEW_PLUGIN) {
            onePluginOnly = XLinkPluginManager.getInstance().oneNewPluginOnly();
        } else {
            onePluginOnly = XLinkPluginManager.getInstance().onePluginOnly();
        }
        // The list must be set before setAdapter, because the adapter reads it for the item count
        // and each page.
        mainFragmentAdapter.setFragments(fragments);
        // Keeps every page except the current one alive offscreen. For example, 3 fragments give a
        // limit of 2. A null list or one fragment falls back to 1, since ViewPager2 rejects a
        // limit of 0.
        mVpMain.setOffscreenPageLimit(fragments != null && fragments.size() > 1 ? fragments.size() - 1 : 1);

        mVpMain.setAdapter(mainFragmentAdapter);
        // Swiping is off, so pages change only through tab taps or code.
        mVpMain.setUserInputEnabled(false);

        mVpMain.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Each case sets the title and all four header views together, so no icon state
                // from the previous page is left behind. Positions above 2 match no case and leave
                // the header as it was.
                switch (position) {
                    case 0:
                        if (onePluginOnly) {
                            if (BuildConfig.IS_NEW_PLUGIN) {
                                // The title is the first plugin's name, from the list that
                                // matches the build's plugin flag.
                                mTvTitle.setText(XLinkPluginManager.getInstance().getNewPlugins().get(0).name);
                            } else {
                                mTvTitle.setText(XLinkPluginManager.getInstance().getPlugins().get(0).name);
                            }
                        } else {
                            mTvTitle.setText(getString(R.string.tab_todo));
                        }
                        mLineTop.setVisibility(View.VISIBLE);
                        mIvOption1.setVisibility(View.VISIBLE);
                        mIvOption2.setVisibility(View.VISIBLE);
                        mIvOption3.setVisibility(View.GONE);
                        break;
                    case 1:
                        if (onePluginOnly) {
                            mTvTitle.setText(getString(R.string.tab_mine));
                            mIvOption1.setVisibility(View.GONE);
                            mIvOption2.setVisibility(View.GONE);
                            mIvOption3.setVisibility(View.VISIBLE);
                            mLineTop.setVisibility(View.VISIBLE);
                        } else {
                            mTvTitle.setText(getString(R.string.tab_workbench));
                            mIvOption1.setVisibility(View.VISIBLE);
                            mIvOption2.setVisibility(View.VISIBLE);
                            mIvOption3.setVisibility(View.GONE);
                            // INVISIBLE rather than GONE keeps the line's space in the layout on
                            // the workbench page.
                            mLineTop.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 2:
                        mTvTitle.setText(getString(R.string.tab_mine));
                        mIvOption1.setVisibility(View.GONE);
                        mIvOption2.setVisibility(View.GONE);
                        mIvOption3.setVisibility(View.VISIBLE);
                        mLineTop.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // The mediator indexes both arrays by page position, so each needs at least as many
        // entries as there are fragments.
        String[] newTabTexts = XLinkPluginManager.getInstance().getNewTabTexts();
        int[] tabIcons = XLinkPluginManager.getInstance().getTabIcons();
        // attach links tab selection to the pager and calls this callback once per page to give
        // each tab its custom view.
        new TabLayoutMediator(mTab, mVpMain, (tab, position) -> {
            View tabView = getTabView(newTabTexts[position], tabIcons[position]);
            tab.setCustomView(tabView);
        }).attach();
    }

    private View getTabView(String tabTitle, int drawable) {
        // A new view is inflated per tab with no parent, so each tab owns its own text and icon.
        View tabView = LayoutInflater.from(this).inflate(R.layout.layout_main_tab, null);
        TextView tabText = tabView.findViewById(R.id.tv_tab);
        tabText.setText(tabTitle);
        ImageView tabIcon = tabView.findViewById(R.id.iv_tab);
        tabIcon.setImageResource(drawable);
        return tabView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume makes the message icon match the server's list each time the
        // screen returns to the front.
        presenter.GetAllMsg();
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @OnClick({R.id.iv_option_1, R.id.iv_option_2, R.id.iv_option_3})
    public void onViewClicked(View view) {
        // Drops clicks that the utility judges too close together on this view. The generated
        // binding's listener debounces as well.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_option_1:
                BARouter.getInstance()
                        .build("/simulation/message_center")
                        .navigation();
                break;

            //跳转扫码页面
            case R.id.iv_option_2:
                // 1001 is the request code that onActivityResult matches to handle the scan
                // result.
                startActivityForResult(new Intent(this, ScanActivity.class), 1001);
                break;

            case R.id.iv_option_3:
                // Cancel only closes the dialog. Confirm clears local data, logs out of both the
                // user manager and the device module, opens login and finishes this activity, so
                // back cannot return to it.
                CocoaDialog dialog = DialogUtil.alert(this,
                        getString(R.string.alert),
                        getString(R.string.logout_for_sure),
                        getString(R.string.cancel),
                        getString(R.string.confirm), (dlg) -> {
                            dlg.dismiss();
                        }, (dlg) -> {
                            //清除本地存的数据
                            XLinkDataRepo.getInstance().clear();
                            XLinkAgent.getInstance().getUserManager().logout();
                            DeviceManagerConfig.onLogout();
                            startActivity(LoginActivity.buildIntent(MainActivity.this));
                            finish();
                        });
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void hasMessage(boolean hasMessage) {
        // False shows the normal icon and true the highlighted one. The EventBus handler below can
        // only set the highlight.
        if (!hasMessage) {
            mIvOption1.setImageResource(R.drawable.icon_message_n);
        } else {
            mIvOption1.setImageResource(R.drawable.icon_message_h);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results without an Intent are ignored before the request code is
        // checked.
        if (resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra(CodeUtils.RESULT_STRING);
            if (requestCode == 1001) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                // Text that cannot be parsed yields null and nothing happens. Otherwise the code's
                // URL becomes the route, and its parameters travel as one JSON string extra named
                // params.
                DeviceQrCode qrCode = DeviceQrCode.parseDeviceQrCode(result);
                if (qrCode == null) return;
                ARouter.getInstance().build(qrCode.getUrl()).withString("params", GsonUtils.toJson(qrCode.getParam())).navigation();
            }
        }
    }

    /**
     * Runs on the main thread, so the icon can be changed directly. Events with other args are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealStringEvent(StringEvent event) {
        //新消息提示
        if (event.getArgs().equals(StringEvent.NEW_MSG_RECEIVER)) {
            mIvOption1.setImageResource(R.drawable.icon_message_h);
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the toast (10000 - 0 > 2000) and records 10000. A
        // press at 11500 ms is 1500 ms later and ends the process. A press at 12500 ms would show
        // the toast again.
        if ((System.currentTimeMillis() - mLastClickTime) > 2000) {
            //两次点击间隔大于2s时提示并记录本次点击时间
            showToast(getString(R.string.exit_app));
            mLastClickTime = System.currentTimeMillis();
        } else {
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Drives the user's own page. On start it asks UserInfoPresenter for the member's info, which
 * comes back through showUserInfo or showErrorMsg. It then routes taps on the page's entries to
 * other screens or to cache cleanup. The response kept by showUserInfo is what the nickname entry
 * passes on to ActivityUserInfo. The environment entry is visible only when
 * BuildConfig.IS_BASE_URL is set.
 */
package cn.aldevia.biz.employee.mine.view;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.biz.employee.BuildConfig;
import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.base.fragment.BaseFragment;
import cn.aldevia.biz.employee.common.utils.AntiShakeUtils;
import cn.aldevia.biz.employee.common.utils.ToastUtil;
import cn.aldevia.biz.employee.mine.contact.MineContract;
import cn.aldevia.biz.employee.mine.presenter.UserInfoPresenter;
import cn.aldevia.restful.api.app.UserApi;
import cn.aldevia.router.BARouter;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogActionStyle;

import java.io.File;

public class MineFragment extends BaseFragment<UserInfoPresenter> implements MineContract.UserInfoView
        , SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_zs_order)
    TextView mTvOrderEntrance;
    @BindView(R.id.tv_path)
    TextView mTvPath;

    /**
     * Null until showUserInfo runs. The nickname tap forwards whatever is here, null included.
     */
    private UserApi.CorpMemberInfoResponse mUserInfo;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onRefresh() {
        mPresenter.getUserInfo();
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // Swipe is disabled, so onRefresh runs from the direct call at the end of initView rather
        // than from a gesture.
        mRefresh.setEnabled(false);
        mRefresh.setOnRefreshListener(this);
        mTvOrderEntrance.setVisibility(View.GONE);
        if (BuildConfig.IS_BASE_URL) {
            mTvPath.setVisibility(View.VISIBLE);
        } else {
            mTvPath.setVisibility(View.GONE);
        }
        // Starts the first load. The result arrives later through showUserInfo or showErrorMsg.
        onRefresh();
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @OnClick({R.id.tv_nick_name, R.id.tv_modify_psw, R.id.tv_about_app, R.id.tv_zs_order, R.id.tv_clean,R.id.tv_path})
    public void onViewClicked(View view) {
        // Taps that AntiShakeUtils judges invalid are dropped before any screen opens or any data
        // is deleted.
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        switch (view.getId()) {
            case R.id.tv_nick_name:
                startActivity(ActivityUserInfo.buildIntent(getContext(), mUserInfo));
                break;
            case R.id.tv_path:
                startActivity(ActivityPath.buildIntent(getContext()));
                break;
            case R.id.tv_modify_psw:
                startActivity(ActivityModifyPsw.buildIntent(getContext()));
                break;
            case R.id.tv_about_app:
                startActivity(ActivityAbout.buildIntent(getContext()));
                break;
            case R.id.tv_zs_order:
                //跳转H5界面测试代码
                new CocoaDialog.Builder(getContext())
                        .setTitle("打开H5页面")
                        .addEditText(editText -> {
                            editText.setHint("请输入需要跳转url");
                            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            // Prefills a default address that the user can edit before confirming.
                            editText.setText("http://dev-admin.example/app/tmp/");
                        })
                        .addAction(R.string.cancel, CocoaDialogActionStyle.cancel,null)
                        .addAction(R.string.ensure, CocoaDialogActionStyle.normal, dialog -> {
                            // The dialog holds exactly one edit text, added above, so index 0 is
                            // that field. Its current text becomes the url parameter of the
                            // /APP/H5 route.
                            EditText url = dialog.getEditTextList().get(0);
                            BARouter.getInstance().build("/APP/H5").withParam("url", url.getText().toString()).navigation(getContext());
                        })
                        .build().show();
                break;
            case R.id.tv_clean:
                try {
                    // The cookie and WebView database removal share one try. An exception skips
                    // the rest of this block, but the folder removal and the toast still run.
                    CookieManager.getInstance().removeAllCookie();
                    getActivity().getApplication().deleteDatabase("webview.db");
                    getActivity().getApplication().deleteDatabase("webviewCache.db");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The webviewCache folder under the app cache directory is removed recursively.
                // The toast shows whether or not the folder existed.
                final File file = new File(getActivity().getApplication().getCacheDir().getAbsolutePath() + "/webviewCache");
                if (file.exists()) {
                    deleteFile(file);
                }
                ToastUtil.getInstance().longToast(getContext(),"清理完毕");
                break;
        }

    }

    /**
     * Deletes depth-first: a directory's children go before the directory itself, since
     * File.delete only removes empty directories. A null listFiles result skips the children and
     * still tries the directory. Example: for webviewCache/a/b.txt, b.txt is deleted first, then
     * a, then webviewCache.
     */
    private static void deleteFile(File file) {

        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        deleteFile(files[i]);
                    }
                }
            }
            file.delete();
        } else {
            Log.e("Webview", "delete file no exists " + file.getAbsolutePath());
        }
    }

    @Override
    public void showUserInfo(UserApi.CorpMemberInfoResponse response) {
        // Kept for the nickname entry before the views are updated.
        mUserInfo = response;
        mRefresh.setRefreshing(false);
        mTvNickName.setText(response.name);
        mTvPhone.setText(response.phone);
    }

    @Override
    public void showErrorMsg(String msg) {
        // mRefresh is checked because unbind nulls the bound fields, and an error can still arrive
        // after that.
        if (mRefresh != null) {
            mRefresh.setRefreshing(false);
        }
        showToast(msg);
    }
}

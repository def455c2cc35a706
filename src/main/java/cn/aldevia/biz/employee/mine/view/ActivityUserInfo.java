/*
 * Shows the member details passed in through buildIntent as a list. The caller puts a
 * CorpMemberInfoResponse into the intent under ConstantCode.USER_INFO. initView reads it back,
 * turns it into list items with UserInfoConverter and hands them to UserInfoAdapter.
 * Pull-to-refresh is disabled, so the list is filled only once, when the view is set up.
 */
package cn.aldevia.biz.employee.mine.view;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.base.activity.AbsBaseActivity;
import cn.aldevia.biz.employee.base.presenter.BaseActivityPresenter;
import cn.aldevia.biz.employee.common.ConstantCode;
import cn.aldevia.biz.employee.mine.adapter.UserInfoAdapter;
import cn.aldevia.biz.employee.mine.converter.UserInfoConverter;
import cn.aldevia.restful.api.app.UserApi;

public class ActivityUserInfo extends AbsBaseActivity {

    @BindView(R.id.rv_user_info)
    RecyclerView mRvUserInfo;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    private UserInfoAdapter mAdapter;

    public static Intent buildIntent(Context context, UserApi.CorpMemberInfoResponse info) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityUserInfo.class);
        // Stored as a Serializable extra, which initView reads back with getSerializableExtra
        // under the same key.
        intent.putExtra(ConstantCode.USER_INFO, info);
        return intent;
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }

    @Override
    protected void initView() {
        mRefresh.setEnabled(false);
        mRvUserInfo.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UserInfoAdapter();
        mRvUserInfo.setAdapter(mAdapter);
        UserApi.CorpMemberInfoResponse info = (UserApi.CorpMemberInfoResponse) getIntent().getSerializableExtra(ConstantCode.USER_INFO);
        // A null extra leaves the adapter empty instead of failing. This happens when MineFragment
        // opens this screen before showUserInfo has run.
        if (info != null) {
            mAdapter.setList(UserInfoConverter.getUserInfoItem(info));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected BaseActivityPresenter createPresenter() {
        return null;
    }
}

package cn.aldevia.biz.employee.message.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.base.activity.AbsBaseActivity;
import cn.aldevia.biz.employee.common.ConstantCode;
import cn.aldevia.biz.employee.common.PagerHelper;
import cn.aldevia.biz.employee.common.eventbus.StringEvent;
import cn.aldevia.biz.employee.common.widget.CustomerToolBar;
import cn.aldevia.biz.employee.common.widget.E3CommonEmptyView;
import cn.aldevia.biz.employee.message.adapter.MessageAdapter;
import cn.aldevia.biz.employee.message.contract.MessageContract;
import cn.aldevia.biz.employee.message.presenter.MessagePresenter;
import cn.aldevia.restful.XLinkRestfulEnum;
import cn.aldevia.restful.api.app.MessageApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends AbsBaseActivity<MessagePresenter> implements MessageContract.MessageView, View.OnClickListener, OnItemClickListener, OnLoadMoreListener {
    @BindView(R.id.toolbar)
    CustomerToolBar mToolBar;
    @BindView(R.id.rv_message)
    RecyclerView mRvMessage;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.layout_empty_view)
    E3CommonEmptyView mEmptyView;

    private MessageAdapter mAdapter;
    private PagerHelper mHelper;
    private String mApplicationName;
    private boolean mHasCountReduce = false;

    public static Intent buildIntent(Context context, String applicationName) {
        Intent intent = new Intent();
        intent.setClass(context, MessageActivity.class);
        intent.putExtra(ConstantCode.BELONG_APPLICATION, applicationName);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void initView() {
        if (getIntent() == null) {
            return;
        }
        mHelper = new PagerHelper();
        mApplicationName = getIntent().getStringExtra(ConstantCode.BELONG_APPLICATION);
        mToolBar.setOnRightItemClick(this);
        mToolBar.setRightItemTextVisibility(false);
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
        mRvMessage.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageAdapter();
        mRvMessage.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mSwipeRefreshLayout.setRefreshing(true);

        mEmptyView.addState(E3CommonEmptyView.STATE_DEFAULT_NO_ACTION, E3CommonEmptyView.State.createNoActionState(R.string.no_message, R.drawable.e3_icon_no_msg))
                .addState(E3CommonEmptyView.STATE_DEFAULT_RELOAD, E3CommonEmptyView.State.createReloadActionState(R.string.load_failed, R.string.reload, R.drawable.e3_icon_loadfailed_n))
                .registerClickView(E3CommonEmptyView.VIEW_ACTION)
                .setOnViewClickListener((view, state, id) -> refresh());
        refresh();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showErrorMsg(int requestCode, String errMsg) {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        dismissLoading();
        if (requestCode == MessagePresenter.FROM_MSG_LIST && mAdapter.getData().isEmpty()) {
            mEmptyView.changedState(E3CommonEmptyView.STATE_DEFAULT_RELOAD);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void readSuccess(int position) {
        dismissLoading();
        if (!mHasCountReduce) {
            mHasCountReduce = true;
        }
        mAdapter.getData().get(position).status = XLinkRestfulEnum.ReadStatus.HAS_READ;
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void refreshSuccess(List<MessageApi.Message> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (mHelper.isFirstPage()) {
            mAdapter.setNewInstance(list);
        } else {
            mAdapter.addData(list);
        }
        if (list.size() < mHelper.getLimit()) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mHelper.nextPage();
        if (mAdapter.getData().isEmpty()) {
            mEmptyView.changedState(E3CommonEmptyView.STATE_DEFAULT_NO_ACTION);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageApi.Message item = mAdapter.getItem(position);
        presenter.readMessage(item.id, position);
        new MessageDetailDialog(this, item).show();
    }

    private void refresh() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mHelper.reset();
        presenter.refreshMessageList(mApplicationName, mHelper.getOffset(), mHelper.getLimit());
    }

    @Override
    public void onLoadMore() {
        presenter.refreshMessageList(mApplicationName, mHelper.getOffset(), mHelper.getLimit());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHasCountReduce) {
            EventBus.getDefault().post(new StringEvent(null, null, StringEvent.REFRESH_MESSAGE_ACCOUNT));
        }
    }

}

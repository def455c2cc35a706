package cn.aldevia.biz.employee.message.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.base.activity.AbsBaseActivity;
import cn.aldevia.biz.employee.common.eventbus.StringEvent;
import cn.aldevia.biz.employee.message.adapter.MessageGroupAdapter;
import cn.aldevia.biz.employee.message.contract.MessageContract;
import cn.aldevia.biz.employee.message.entity.MessageGroup;
import cn.aldevia.biz.employee.message.presenter.MessageCenterPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageCenterActivity extends AbsBaseActivity<MessageCenterPresenter>
        implements MessageContract.MessageCenterView, OnItemClickListener {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_message_group)
    RecyclerView mRvMessageGroup;

    private MessageGroupAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }

    @Override
    protected MessageCenterPresenter createPresenter() {
        return new MessageCenterPresenter(this);
    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
        mRvMessageGroup.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageGroupAdapter();
        mRvMessageGroup.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void showErrorMsg(int requestCode, String errMsg) {
        mSwipeRefreshLayout.setRefreshing(false);
        showToast(errMsg);
    }

    @Override
    public void refreshSuccess(List<MessageGroup> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setNewInstance(list);
    }

    private void refresh() {
        presenter.refreshMessageGroupList();
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MessageGroup item = mAdapter.getData().get(position);
        startActivity(MessageActivity.buildIntent(this, item.getApplication()));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealStringEvent(StringEvent event) {
        if (event.getArgs().equals(StringEvent.REFRESH_MESSAGE_ACCOUNT)) {
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

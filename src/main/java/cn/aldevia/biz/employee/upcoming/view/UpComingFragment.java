/*
 * Shows a pull-to-refresh list of upcoming items, where tapping an item opens its routed page,
 * plus an empty view that switches between a no-message state and a load-failed state. initView
 * sets up the list, click handling, swipe refresh and the empty-view states, then starts the first
 * load. refresh turns the spinner on and asks the presenter, which answers through
 * showUpcomingItems or showErrorMsg; both turn the spinner off. The adapter's data is the shared
 * state: clicks read items from it, and the error path checks it to decide whether to cover the
 * list.
 */
package cn.aldevia.biz.employee.upcoming.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.aldevia.biz.employee.BuildConfig;
import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.base.fragment.BaseFragment;
import cn.aldevia.biz.employee.common.utils.AntiShakeUtils;
import cn.aldevia.biz.employee.common.widget.E3CommonEmptyView;
import cn.aldevia.biz.employee.plugin.XLPluginRoute;
import cn.aldevia.biz.employee.upcoming.adapter.UpcomingAdapter;
import cn.aldevia.biz.employee.upcoming.contract.UpcomingContract;
import cn.aldevia.biz.employee.upcoming.entry.UpcomingData;
import cn.aldevia.biz.employee.upcoming.presenter.UpComingPresenter;
import cn.aldevia.restful.api.app.PluginApi;
import cn.aldevia.router.BANavigationCallback;
import cn.aldevia.router.BARoute;
import cn.aldevia.router.BARouter;

import java.util.List;

public class UpComingFragment extends BaseFragment<UpComingPresenter> implements UpcomingContract.UpcomingView {

    @BindView(R.id.rv_upcoming)
    RecyclerView mRvUpcoming;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.layout_empty_view)
    E3CommonEmptyView mEmptyView;

    private UpcomingAdapter mAdapter;

    public static UpComingFragment newInstance() {

        return new UpComingFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mRvUpcoming.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new UpcomingAdapter();
        mRvUpcoming.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            // position indexes the adapter's current data, so the item read here is whatever
            // setList last stored at that index.
            UpcomingData data = mAdapter.getData().get(position);
            // Only builds with IS_NEW_PLUGIN false check the item's module; any non-zero available
            // value blocks navigation and shows the module's exceptionTips. New-plugin builds
            // never read the module.
            if (!BuildConfig.IS_NEW_PLUGIN) {
                PluginApi.Plugin.Config.Module module = data.getModule();
                if (module.available != 0) {
                    showToast(module.exceptionTips);
                    return;
                }
            }
            // A null route config and a path the router reports as lost both end in the same
            // route-not-found toast.
            XLPluginRoute routeConfig = data.getRouteConfig();
            if (routeConfig != null) {
                BARoute route = BARouter.getInstance().build(routeConfig.path);
                if (routeConfig.parameters != null) {
                    // Every key in the route config's parameters is copied onto the route with its
                    // value, so the target page receives the same key set.
                    for (String paramKey : routeConfig.parameters.keySet()) {
                        route.withParam(paramKey, routeConfig.parameters.get(paramKey));
                    }
                }
                // Only onLost reacts; a found, arrived or interrupted route needs nothing more
                // from this screen.
                route.navigation(getContext(), new BANavigationCallback() {
                    @Override
                    public void onFound(BARoute route) {

                    }

                    @Override
                    public void onLost(BARoute route) {
                        Toast.makeText(getContext(), R.string.route_not_found, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onArrival(BARoute route) {

                    }

                    @Override
                    public void onInterrupt(BARoute route) {

                    }
                });
            } else {
                Toast.makeText(getContext(), R.string.route_not_found, Toast.LENGTH_SHORT).show();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
        // Two empty-view states are registered: no messages with no action, and load failed with a
        // reload button. A click on the registered action view runs refresh again, the same path a
        // swipe takes.
        mEmptyView.addState(E3CommonEmptyView.STATE_DEFAULT_NO_ACTION, E3CommonEmptyView.State.createNoActionState(R.string.no_message, R.drawable.e3_icon_no_msg))
                .addState(E3CommonEmptyView.STATE_DEFAULT_RELOAD, E3CommonEmptyView.State.createReloadActionState(R.string.load_failed, R.string.reload, R.drawable.e3_icon_loadfailed_n))
                .registerClickView(E3CommonEmptyView.VIEW_ACTION)
                .setOnViewClickListener((view1, viewId, state) -> refresh());
        // The first load starts as soon as the views are ready, without waiting for a swipe.
        refresh();
    }

    /**
     * The spinner is turned on before the request, so a swipe, the reload button and the first
     * load all show the same progress; the presenter's answer turns it off.
     */
    private void refresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        mPresenter.getUpcoming();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_upcoming;
    }

    @Override
    protected UpComingPresenter createPresenter() {
        return new UpComingPresenter(this);
    }

    @Override
    public void showUpcomingItems(List<UpcomingData> dataList) {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setList(dataList);
        if (!mAdapter.getData().isEmpty()) {
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.changedState(E3CommonEmptyView.STATE_DEFAULT_NO_ACTION);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorMsg(int errCode, String errorMsg) {
        // The presenter is detached when the view is destroyed, so its answers arrive only while
        // the view fields are bound.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Items already on screen stay visible after a failed reload; the reload state covers the
        // list only when the adapter holds no items.
        if (mAdapter.getData().isEmpty()) {
            mEmptyView.changedState(E3CommonEmptyView.STATE_DEFAULT_RELOAD);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }
}

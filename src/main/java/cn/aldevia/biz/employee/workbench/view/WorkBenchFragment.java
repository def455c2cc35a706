/*
 * Builds the workbench screen: an auto-playing banner above a four-column grid of function entries
 * held as a tree of groups and leaves. Swiping down, or resuming with an empty list, shows the
 * spinner and asks the presenter for the entries. The presenter answers through showFunctions or
 * showErrorMsg, and each of these stops the spinner. Tapping a group row expands or collapses it,
 * and tapping a leaf opens its plugin route.
 */
package cn.aldevia.biz.employee.workbench.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.aldevia.biz.employee.BuildConfig;
import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.base.fragment.BaseFragment;
import cn.aldevia.biz.employee.common.utils.AntiShakeUtils;
import cn.aldevia.biz.employee.plugin.XLPluginRoute;
import cn.aldevia.biz.employee.workbench.adapter.BannerAdapter;
import cn.aldevia.biz.employee.workbench.adapter.BannerViewHolder;
import cn.aldevia.biz.employee.workbench.adapter.ItemNodeAdapter;
import cn.aldevia.biz.employee.workbench.contract.WorkBenchContract;
import cn.aldevia.biz.employee.workbench.entry.SecondLevelNode;
import cn.aldevia.biz.employee.workbench.presenter.WorkBenchPresenter;
import cn.aldevia.restful.api.app.PluginApi;
import cn.aldevia.router.BANavigationCallback;
import cn.aldevia.router.BARoute;
import cn.aldevia.router.BARouter;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.DrawableIndicator;

import java.util.Arrays;
import java.util.List;

public class WorkBenchFragment extends BaseFragment<WorkBenchPresenter> implements WorkBenchContract.WorkBenchView {

    @BindView(R.id.banner_top)
    BannerViewPager<Integer, BannerViewHolder> mBannerView;
    @BindView(R.id.idv_below)
    DrawableIndicator mIdvBelow;
    @BindView(R.id.rv_option)
    RecyclerView mRvOption;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ItemNodeAdapter mAdapter;

    public static WorkBenchFragment newInstance() {
        return new WorkBenchFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workbench;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initBanner();
        initRv();
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            refresh();
        });
    }

    private void initBanner() {
        List<Integer> imgResList = Arrays.asList(R.drawable.img_banner_only);
        // The same width and height apply to both the normal and the selected indicator drawables,
        // so the dot keeps its size when it changes state.
        int indicatorWidth = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        int indicatorHeight = getResources().getDimensionPixelOffset(R.dimen.dp_3);
        mIdvBelow.setIndicatorDrawable(R.drawable.icon_location_n, R.drawable.icon_location_h)
                .setIndicatorGap(getResources().getDimensionPixelOffset(R.dimen.dp_7))
                .setIndicatorSize(indicatorWidth, indicatorHeight, indicatorWidth, indicatorHeight);
        // The banner scrolls over 800 ms every 10000 ms. Its built-in indicator is hidden and
        // mIdvBelow is used instead. It is created from a list holding one image.
        mBannerView.setAutoPlay(true)
                .setScrollDuration(800)
                .setInterval(10000)
                .setAdapter(new BannerAdapter())
                .setIndicatorVisibility(View.GONE)
                .setIndicatorView(mIdvBelow)
                .create(imgResList);
    }

    private void initRv() {
        mRvOption.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapter = new ItemNodeAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only BaseExpandNode rows toggle, and the change is animated. Any other row is cast
            // to SecondLevelNode, so a non-expandable node of another type would throw
            // ClassCastException.
            if (mAdapter.getData().get(position) instanceof BaseExpandNode) {
                if (((BaseExpandNode) mAdapter.getData().get(position)).isExpanded()) {
                    mAdapter.collapse(position, true);
                } else {
                    mAdapter.expand(position, true);
                }
            } else if (!(AntiShakeUtils.isInvalidClick(view))) {
                    goPlugin((SecondLevelNode) adapter.getData().get(position));
            }

        });
        mAdapter.setAnimationFirstOnly(true);
        mRvOption.setAdapter(mAdapter);
    }

    private void goPlugin(SecondLevelNode node) {
        // The availability check runs only when IS_NEW_PLUGIN is false. Any nonzero available
        // value then stops navigation and shows the module's exceptionTips instead.
        if (!BuildConfig.IS_NEW_PLUGIN) {
            PluginApi.Plugin.Config.Module module = node.getModule();
            if (module.available != 0) {
               showToast(module.exceptionTips);
                return;
            }
        }
        XLPluginRoute pluginRoute = node.getRouteConfig();
        // A leaf with no route config gets the same "route not found" toast that onLost shows.
        if (pluginRoute != null) {
            BARoute route = BARouter.getInstance().build(pluginRoute.path);
            // Every parameter entry is copied onto the route before navigation. A null map adds no
            // parameters.
            if (pluginRoute.parameters != null) {
                for (String key : pluginRoute.parameters.keySet()) {
                    route.withParam(key, pluginRoute.parameters.get(key));
                }
            }

            route.navigation(getContext(), new BANavigationCallback() {
                @Override
                public void onFound(BARoute route) {

                }

                @Override
                public void onLost(BARoute route) {
                    Toast.makeText(getContext(),R.string.route_not_found,Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onArrival(BARoute route) {

                }

                @Override
                public void onInterrupt(BARoute route) {

                }
            });
        } else {
            Toast.makeText(getContext(),R.string.route_not_found,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBannerView != null) {
            mBannerView.startLoop();
        }
        // An empty adapter makes onResume load the entries. This covers the first display and also
        // any earlier load that returned no entries. mAdapter must already be set by initView,
        // because it is not null-checked.
        if (mAdapter.getItemCount() == 0) {
            refresh();
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        if (mBannerView != null) {
            // Stopping the loop here pairs with startLoop in onResume, so the banner only
            // auto-plays while the fragment is resumed.
            mBannerView.stopLoop();
        }

    }

    @Override
    protected WorkBenchPresenter createPresenter() {
        return new WorkBenchPresenter(this);
    }

    @Override
    public void showFunctions(List<BaseNode> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        // setList replaces the whole tree with the new list.
        mAdapter.setList(list);

    }

    @Override
    public void showErrorMsg(int code, String msg) {
        // The error code and message are not shown. Only the spinner is stopped.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void refresh() {
        // The spinner is turned on before the request so that either presenter callback can turn
        // it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mPresenter.getFunEntrance();
    }

}

/*
 * Binds and releases the four WorkBenchFragment view fields named in its BindView annotations. The
 * constructor looks up each view by id in the given root and checks its type. Butterknife's
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls those
 * fields and drops the target, so it may be called only once per binding.
 */
package cn.aldevia.biz.employee.workbench.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.biz.employee.R;

import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.DrawableIndicator;

public class WorkBenchFragment_ViewBinding implements Unbinder {
  private WorkBenchFragment target;

  public WorkBenchFragment_ViewBinding(WorkBenchFragment target, View source) {
    this.target = target;

    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'mBannerView'", BannerViewPager.class);
    target.mIdvBelow = Utils.findRequiredViewAsType(source, R.id.idv_below, "field 'mIdvBelow'", DrawableIndicator.class);
    target.mRvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'mRvOption'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorkBenchFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbind has run, the fragment's view fields are null, and onResume and onPause guard
    // against that for mBannerView.
    target.mBannerView = null;
    target.mIdvBelow = null;
    target.mRvOption = null;
    target.mSwipeRefreshLayout = null;
  }
}

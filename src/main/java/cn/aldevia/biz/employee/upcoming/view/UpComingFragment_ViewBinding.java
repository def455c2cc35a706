/*
 * Binds the three views of an UpComingFragment from a root view, and clears them again on unbind.
 * The constructor looks each view up by id with findRequiredViewAsType, which throws if a view is
 * missing or has the wrong type. The target field shows whether bindings are live.
 */
package cn.aldevia.biz.employee.upcoming.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.common.widget.E3CommonEmptyView;

public class UpComingFragment_ViewBinding implements Unbinder {
  private UpComingFragment target;

  public UpComingFragment_ViewBinding(UpComingFragment target, View source) {
    this.target = target;

    target.mRvUpcoming = Utils.findRequiredViewAsType(source, R.id.rv_upcoming, "field 'mRvUpcoming'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'mEmptyView'", E3CommonEmptyView.class);
  }

  @Override
  public void unbind() {
    UpComingFragment target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvUpcoming = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyView = null;
  }
}

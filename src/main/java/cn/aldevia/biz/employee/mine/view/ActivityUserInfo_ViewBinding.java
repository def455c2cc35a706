/*
 * Binds ActivityUserInfo's refresh layout and RecyclerView fields to views found by id, and
 * releases them in unbind. By default the lookup searches the activity's decor view. A missing
 * view, or one of the wrong type, makes construction fail.
 */
package cn.aldevia.biz.employee.mine.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.biz.employee.R;

public class ActivityUserInfo_ViewBinding implements Unbinder {
  private ActivityUserInfo target;

  public ActivityUserInfo_ViewBinding(ActivityUserInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityUserInfo_ViewBinding(ActivityUserInfo target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRvUserInfo = Utils.findRequiredViewAsType(source, R.id.rv_user_info, "field 'mRvUserInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityUserInfo target = this.target;
    // A second unbind meets the null target and throws, so unbind may run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRvUserInfo = null;
  }
}

/*
 * Connects ActivityPath's list and message fields to views in its layout through Butter Knife, and
 * clears them on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails if an id is absent or its view has another type.
 */
package cn.aldevia.biz.employee.mine.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.biz.employee.R;

public class ActivityPath_ViewBinding implements Unbinder {
  private ActivityPath target;

  public ActivityPath_ViewBinding(ActivityPath target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPath_ViewBinding(ActivityPath target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityPath target = this.target;
    // unbind is single-use, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvMessage = null;
  }
}

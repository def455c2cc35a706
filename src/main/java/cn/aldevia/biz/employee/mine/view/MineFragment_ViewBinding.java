/*
 * Connects MineFragment's views and wires click handling for six entries, each forwarding the
 * tapped view to onViewClicked. Three entries are both fields and click targets, three are click
 * targets only, and the refresh layout and phone text are fields only. Each listener view is kept
 * in its own field so that unbind can detach it. unbind nulls those references and the fragment's
 * fields, and may run only once.
 */
package cn.aldevia.biz.employee.mine.view;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.biz.employee.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View viewNickName;

  private View viewOrder;

  private View viewPath;

  private View viewModifyPsw;

  private View viewAboutApp;

  private View viewClean;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    // Reused for each lookup. Where a view needs both a field and a listener, findRequiredView
    // finds it once and castView then checks its type for the field.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName' and method 'onViewClicked'");
    target.mTvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    viewNickName = view;
    // DebouncingOnClickListener filters rapid repeats before doClick. This sits in front of the
    // AntiShakeUtils check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zs_order, "field 'mTvOrderEntrance' and method 'onViewClicked'");
    target.mTvOrderEntrance = Utils.castView(view, R.id.tv_zs_order, "field 'mTvOrderEntrance'", TextView.class);
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_path, "field 'mTvPath' and method 'onViewClicked'");
    target.mTvPath =  Utils.castView(view, R.id.tv_path, "field 'mTvPath'", TextView.class);
    viewPath = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This entry, like the next two, has no field on the fragment. Only the listener reference is
    // held here, so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.tv_modify_psw, "method 'onViewClicked'");
    viewModifyPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_app, "method 'onViewClicked'");
    viewAboutApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onViewClicked'");
    viewClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields is what lets showErrorMsg's null check notice that the views
    // are gone.
    target.mRefresh = null;
    target.mTvNickName = null;
    target.mTvPhone = null;
    target.mTvOrderEntrance = null;
    target.mTvPath = null;

    // Detaching each listener stops taps from reaching a fragment whose fields were just cleared.
    viewNickName.setOnClickListener(null);
    viewNickName = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewPath.setOnClickListener(null);
    viewPath = null;
    viewModifyPsw.setOnClickListener(null);
    viewModifyPsw = null;
    viewAboutApp.setOnClickListener(null);
    viewAboutApp = null;
    viewClean.setOnClickListener(null);
    viewClean = null;
  }
}

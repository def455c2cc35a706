/*
 * Binds the main activity's tab, title, option icons, pager and line views by id into its fields,
 * and routes clicks on the three option icons to onViewClicked through debouncing listeners. The
 * three clickable views are kept so unbind can detach their listeners. Unbind clears every field
 * and can run only once.
 */
package cn.aldevia.biz.employee.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.biz.employee.R;

import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View optionOneView;

  private View optionTwoView;

  private View optionThreeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, naming the field in
    // the message.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tb_section, "field 'mTab'", TabLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_option_1, "field 'mIvOption1' and method 'onViewClicked'");
    target.mIvOption1 = Utils.castView(view, R.id.iv_option_1, "field 'mIvOption1'", ImageView.class);
    // Kept so unbind can remove this listener.
    optionOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every option icon calls the same method, which tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_option_2, "field 'mIvOption2' and method 'onViewClicked'");
    target.mIvOption2 = Utils.castView(view, R.id.iv_option_2, "field 'mIvOption2'", ImageView.class);
    optionTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_option_3, "field 'mIvOption3' and method 'onViewClicked'");
    target.mIvOption3 = Utils.castView(view, R.id.iv_option_3, "field 'mIvOption3'", ImageView.class);
    optionThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpMain'", ViewPager2.class);
    target.mLineTop = Utils.findRequiredView(source, R.id.v_line_2, "field 'mLineTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mTvTitle = null;
    target.mIvOption1 = null;
    target.mIvOption2 = null;
    target.mIvOption3 = null;
    target.mVpMain = null;
    target.mLineTop = null;

    // Removing the listeners drops their references to the activity, whose fields were cleared
    // above.
    optionOneView.setOnClickListener(null);
    optionOneView = null;
    optionTwoView.setOnClickListener(null);
    optionTwoView = null;
    optionThreeView.setOnClickListener(null);
    optionThreeView = null;
  }
}

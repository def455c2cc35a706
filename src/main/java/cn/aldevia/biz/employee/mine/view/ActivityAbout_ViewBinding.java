/*
 * Looks up ActivityAbout's five view fields by id in the given root and sets them to null again in
 * unbind.
 */
package cn.aldevia.biz.employee.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.biz.employee.R;

public class ActivityAbout_ViewBinding implements Unbinder {
  private ActivityAbout target;

  public ActivityAbout_ViewBinding(ActivityAbout target) {
    // The window's decor view is used as root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityAbout_ViewBinding(ActivityAbout target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has a different view type, and names the field in
    // the message.
    target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_logo, "field 'mAppIcon'", ImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvVersionNum = Utils.findRequiredViewAsType(source, R.id.tv_version_num, "field 'mTvVersionNum'", TextView.class);
    target.mTvCorpId = Utils.findRequiredViewAsType(source, R.id.tv_corp_id, "field 'mTvCorpId'", TextView.class);
    target.tvCkagreement = Utils.findRequiredViewAsType(source, R.id.tv_ck_agreement, "field 'tvCkagreement'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityAbout target = this.target;
    // Calling unbind a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppIcon = null;
    target.mTvAppName = null;
    target.mTvVersionNum = null;
    target.mTvCorpId = null;
    target.tvCkagreement = null;
  }
}

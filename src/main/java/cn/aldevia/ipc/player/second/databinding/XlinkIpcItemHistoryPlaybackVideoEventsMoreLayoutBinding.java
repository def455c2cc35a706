/*
 * Holds typed references to the views of the expanded event-history item, together with a nullable
 * showMore flag that switches which part of the item is visible. The static inflate and bind
 * methods create or attach that layout. Overloads without a component pass the default binding
 * component on to the overloads that take one, and those hand the layout id to the library
 * helpers. The subclass in XlinkIpcItemHistoryPlaybackVideoEventsMoreLayoutBindingImpl supplies
 * setShowMore and the rebinding logic. The view fields are final, so they are set once in the
 * constructor and never reassigned.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import cn.aldevia.ipc.player.second.R;

public abstract class XlinkIpcItemHistoryPlaybackVideoEventsMoreLayoutBinding extends ViewDataBinding {
  /**
   * The subclass shows this container when showMore is false or null and hides it when showMore is
   * true.
   */
  @NonNull
  public final ConstraintLayout clContentLayout;

  @NonNull
  public final ImageFilterView ifvNoHandle;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final Space spaceLabelLeft;

  @NonNull
  public final Space spacePhotoLeft;

  @NonNull
  public final Space spacePhotoRight;

  @NonNull
  public final TextView tvEventLabel;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvTime;

  /**
   * Stays null until setShowMore is called; when binding, the subclass unboxes null as false.
   */
  @Bindable
  protected Boolean mShowMore;

  /**
   * Receives views the subclass has already located in the inflated tree; _localFieldCount is the
   * number of observable fields watched, which the subclass passes as 0.
   */
  protected XlinkIpcItemHistoryPlaybackVideoEventsMoreLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout clContentLayout,
      ImageFilterView ifvNoHandle, ImageView ivPhoto, Space spaceLabelLeft, Space spacePhotoLeft,
      Space spacePhotoRight, TextView tvEventLabel, TextView tvMoreInfo, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContentLayout = clContentLayout;
    this.ifvNoHandle = ifvNoHandle;
    this.ivPhoto = ivPhoto;
    this.spaceLabelLeft = spaceLabelLeft;
    this.spacePhotoLeft = spacePhotoLeft;
    this.spacePhotoRight = spacePhotoRight;
    this.tvEventLabel = tvEventLabel;
    this.tvMoreInfo = tvMoreInfo;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change only
   * on the next binding pass.
   */
  public abstract void setShowMore(@Nullable Boolean showMore);

  @Nullable
  public Boolean getShowMore() {
    return mShowMore;
  }

  @NonNull
  public static XlinkIpcItemHistoryPlaybackVideoEventsMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated root is added to root, following LayoutInflater rules.
   */
  @NonNull
  @Deprecated
  public static XlinkIpcItemHistoryPlaybackVideoEventsMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<XlinkIpcItemHistoryPlaybackVideoEventsMoreLayoutBinding>inflateInternal(inflater, R.layout.xlink_ipc_item_history_playback_video_events_more_layout, root, attachToRoot, component);
  }

  @NonNull
  public static XlinkIpcItemHistoryPlaybackVideoEventsMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so no parent layout params are applied to the item
   * root.
   */
  @NonNull
  @Deprecated
  public static XlinkIpcItemHistoryPlaybackVideoEventsMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<XlinkIpcItemHistoryPlaybackVideoEventsMoreLayoutBinding>inflateInternal(inflater, R.layout.xlink_ipc_item_history_playback_video_events_more_layout, null, false, component);
  }

  public static XlinkIpcItemHistoryPlaybackVideoEventsMoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from this same layout.
   */
  @Deprecated
  public static XlinkIpcItemHistoryPlaybackVideoEventsMoreLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (XlinkIpcItemHistoryPlaybackVideoEventsMoreLayoutBinding)bind(component, view, R.layout.xlink_ipc_item_history_playback_video_events_more_layout);
  }
}

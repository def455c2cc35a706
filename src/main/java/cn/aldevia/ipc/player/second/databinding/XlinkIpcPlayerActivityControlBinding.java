/*
 * Holds references to the player screen's control bar views: the rotate container, the back icon,
 * the title container and the title text. It declares no bindable variables. The static inflate
 * and bind overloads resolve the control layout, and those without a component supply the default
 * binding component. With no variables, this binding only locates views; anything shown in them
 * must be set on the fields directly.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.aldevia.ipc.player.second.R;

public abstract class XlinkIpcPlayerActivityControlBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRotate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout llTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view comes from the inflated tree and is stored once in a final field.
   */
  protected XlinkIpcPlayerActivityControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flRotate, ImageView ivBack, FrameLayout llTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRotate = flRotate;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static XlinkIpcPlayerActivityControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XlinkIpcPlayerActivityControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XlinkIpcPlayerActivityControlBinding>inflateInternal(inflater, R.layout.xlink_ipc_player_activity_control, root, attachToRoot, component);
  }

  @NonNull
  public static XlinkIpcPlayerActivityControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XlinkIpcPlayerActivityControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller places the root.
    return ViewDataBinding.<XlinkIpcPlayerActivityControlBinding>inflateInternal(inflater, R.layout.xlink_ipc_player_activity_control, null, false, component);
  }

  public static XlinkIpcPlayerActivityControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XlinkIpcPlayerActivityControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the control layout.
    return (XlinkIpcPlayerActivityControlBinding)bind(component, view, R.layout.xlink_ipc_player_activity_control);
  }
}

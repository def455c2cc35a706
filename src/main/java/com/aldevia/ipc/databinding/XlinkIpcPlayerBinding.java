/*
 * Abstract binding for the xlink_ipc_player layout: it exposes the four bound views and holds the
 * five boolean flags that decide what they show. The setters are abstract, and the subclass
 * records a dirty bit and requests a rebind in each one, while the getters just return the stored
 * field. The inflate and bind factories all go through ViewDataBinding, which inflates or looks up
 * the layout and reaches the mapper to build the concrete XlinkIpcPlayerBindingImpl.
 */
package com.aldevia.ipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.ipc.R;

public abstract class XlinkIpcPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final View ivPlayPause;

  @NonNull
  public final TextView ivStatus;

  /**
   * These flags are read by the subclass's executeBindings to compute visibility and drawables,
   * and each setter announces its change under the matching BR id.
   */
  @Bindable
  protected boolean mIsError;

  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected boolean mIsPause;

  @Bindable
  protected boolean mIsSelect;

  @Bindable
  protected boolean mIsStatus;

  protected XlinkIpcPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView ivBtn, View ivPlayPause, TextView ivStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivBtn = ivBtn;
    this.ivPlayPause = ivPlayPause;
    this.ivStatus = ivStatus;
  }

  public abstract void setIsError(boolean isError);

  public boolean getIsError() {
    return mIsError;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsPause(boolean isPause);

  public boolean getIsPause() {
    return mIsPause;
  }

  public abstract void setIsSelect(boolean isSelect);

  public boolean getIsSelect() {
    return mIsSelect;
  }

  public abstract void setIsStatus(boolean isStatus);

  public boolean getIsStatus() {
    return mIsStatus;
  }

  @NonNull
  public static XlinkIpcPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XlinkIpcPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated view comes back unattached.
    return ViewDataBinding.<XlinkIpcPlayerBinding>inflateInternal(inflater, R.layout.xlink_ipc_player, null, false, component);
  }

  @NonNull
  public static XlinkIpcPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XlinkIpcPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XlinkIpcPlayerBinding>inflateInternal(inflater, R.layout.xlink_ipc_player, root, attachToRoot, component);
  }

  public static XlinkIpcPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XlinkIpcPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns an XlinkIpcPlayerBindingImpl for this layout id,
    // or throws when the view's tag does not match.
    return (XlinkIpcPlayerBinding)bind(component, view, R.layout.xlink_ipc_player);
  }
}

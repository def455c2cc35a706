/*
 * Gives access to the name list item's TextView and a primitive isSelect flag, with static
 * factories that inflate the item layout or bind an existing view. The component-free overloads
 * forward the default binding component. Because isSelect is a primitive, it starts as false and
 * can never be null.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.aldevia.ipc.player.second.R;

public abstract class XlinkIpcNameItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * Read by XlinkIpcNameItemBindingImpl to pick the background and text colours of tvContent.
   */
  @Bindable
  protected boolean mIsSelect;

  protected XlinkIpcNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  /**
   * Implementations store the flag and schedule a rebind, so the colours change only on the next
   * binding pass.
   */
  public abstract void setIsSelect(boolean isSelect);

  public boolean getIsSelect() {
    return mIsSelect;
  }

  @NonNull
  public static XlinkIpcNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XlinkIpcNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XlinkIpcNameItemBinding>inflateInternal(inflater, R.layout.xlink_ipc_name_item, root, attachToRoot, component);
  }

  @NonNull
  public static XlinkIpcNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XlinkIpcNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the root.
    return ViewDataBinding.<XlinkIpcNameItemBinding>inflateInternal(inflater, R.layout.xlink_ipc_name_item, null, false, component);
  }

  public static XlinkIpcNameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XlinkIpcNameItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the name item layout.
    return (XlinkIpcNameItemBinding)bind(component, view, R.layout.xlink_ipc_name_item);
  }
}

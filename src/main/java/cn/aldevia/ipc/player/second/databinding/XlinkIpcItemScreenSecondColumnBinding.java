/*
 * Offers the same shape as the first-column binding but for the second-column screen item layout:
 * one TextView, a Bindable text string and inflate or bind factories. The component-free overloads
 * fill in the default binding component and forward to the overloads that take one. The abstract
 * setText leaves storage and rebinding to an implementing subclass, and getText returns whatever
 * that subclass last stored.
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

public abstract class XlinkIpcItemScreenSecondColumnBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvScreenItem;

  /**
   * Null until a text has been stored through setText.
   */
  @Bindable
  protected String mText;

  /**
   * Stores the already located TextView once; the field is final.
   */
  protected XlinkIpcItemScreenSecondColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvScreenItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvScreenItem = tvScreenItem;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static XlinkIpcItemScreenSecondColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XlinkIpcItemScreenSecondColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root, as LayoutInflater does.
    return ViewDataBinding.<XlinkIpcItemScreenSecondColumnBinding>inflateInternal(inflater, R.layout.xlink_ipc_item_screen_second_column, root, attachToRoot, component);
  }

  @NonNull
  public static XlinkIpcItemScreenSecondColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XlinkIpcItemScreenSecondColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so it is up to the caller to add the root to a container.
    return ViewDataBinding.<XlinkIpcItemScreenSecondColumnBinding>inflateInternal(inflater, R.layout.xlink_ipc_item_screen_second_column, null, false, component);
  }

  public static XlinkIpcItemScreenSecondColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XlinkIpcItemScreenSecondColumnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from the second-column layout.
    return (XlinkIpcItemScreenSecondColumnBinding)bind(component, view, R.layout.xlink_ipc_item_screen_second_column);
  }
}

/*
 * Exposes the single TextView of the first-column screen item and a Bindable text string, plus
 * static factories that inflate a new item or bind an existing view. Overloads without a component
 * forward the default binding component to the component-taking overloads, which give the layout
 * id to the library helpers. setText is abstract, and getText only returns the last stored value.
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

public abstract class XlinkIpcItemScreenFirstColumnBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvScreenItem;

  /**
   * Null until a text has been stored.
   */
  @Bindable
  protected String mText;

  /**
   * The TextView arrives already located in the inflated tree and is kept in a final field.
   */
  protected XlinkIpcItemScreenFirstColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvScreenItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvScreenItem = tvScreenItem;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * Delegates using the default component, so callers need not supply one.
   */
  @NonNull
  public static XlinkIpcItemScreenFirstColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XlinkIpcItemScreenFirstColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XlinkIpcItemScreenFirstColumnBinding>inflateInternal(inflater, R.layout.xlink_ipc_item_screen_first_column, root, attachToRoot, component);
  }

  @NonNull
  public static XlinkIpcItemScreenFirstColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XlinkIpcItemScreenFirstColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item root gets no layout params from a container at inflation
    // time.
    return ViewDataBinding.<XlinkIpcItemScreenFirstColumnBinding>inflateInternal(inflater, R.layout.xlink_ipc_item_screen_first_column, null, false, component);
  }

  public static XlinkIpcItemScreenFirstColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XlinkIpcItemScreenFirstColumnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the first-column layout.
    return (XlinkIpcItemScreenFirstColumnBinding)bind(component, view, R.layout.xlink_ipc_item_screen_first_column);
  }
}

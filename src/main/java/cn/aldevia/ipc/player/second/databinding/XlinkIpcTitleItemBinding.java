/*
 * Holds a single title view and one bindable string. The Impl subclass implements setText so the
 * string is copied into that view on the next binding pass.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to layout xlink_ipc_title_item: a section title.
 */
public abstract class XlinkIpcTitleItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitleItem;
    /**
     * Set only through setText so a rebind follows. May be null.
     */
    @Bindable
    protected String mText;

    protected XlinkIpcTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitleItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitleItem = tvTitleItem;
    }

    public abstract void setText(@Nullable String text);
}

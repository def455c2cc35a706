/*
 * Gives typed access to the collected-devices screen. It holds the list size that the subclass
 * turns into the empty label's visibility.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed access to layout xlink_ipc_collection_device: the collected devices, with an empty label while listSize is 0.
 */
public abstract class XlinkIpcCollectionDeviceBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvCollect;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvTitle;
    /**
     * Item count. A value of 0 shows tvEmpty, and any other value, negatives included, hides it.
     */
    @Bindable
    protected int mListSize;

    /**
     * Stores the views found in the inflated layout.
     */
    protected XlinkIpcCollectionDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvCollect, TextView tvEmpty, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCollect = rvCollect;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
    }

    public abstract void setListSize(int listSize);
}

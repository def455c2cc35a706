/*
 * Holds the group header's arrow and name views plus the two values shown in them.
 * XlinkIpcItemDeviceGroupBindingImpl implements the setters, which store into mName and mIsSelect
 * and schedule a rebind that copies them onto the views.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to layout xlink_ipc_item_device_group: a group header whose arrow is selected while the group is open.
 */
public abstract class XlinkIpcItemDeviceGroupBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final TextView tvGroupName;
    @Bindable
    protected String mName;
    @Bindable
    protected boolean mIsSelect;

    protected XlinkIpcItemDeviceGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrow, TextView tvGroupName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.tvGroupName = tvGroupName;
    }

    /**
     * Implementations store the value and queue a view update; null is accepted and leaves the
     * name text empty.
     */
    public abstract void setName(@Nullable String name);

    public abstract void setIsSelect(boolean isSelect);
}

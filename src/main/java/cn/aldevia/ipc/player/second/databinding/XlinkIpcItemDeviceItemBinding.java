/*
 * Holds the device row's playing mark, status icon and name views plus the device and the playing
 * flag. XlinkIpcItemDeviceItemBindingImpl implements the setters, and its rebind pass writes the
 * device's name and the mark's visibility but never touches ivStatus.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.aldevia.ipc.player.second.db.model.PlayerDevice;

/**
 * Typed access to layout xlink_ipc_item_device_item: a device of a group, with the mark shown while it plays.
 */
public abstract class XlinkIpcItemDeviceItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlaying;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final TextView tvName;
    /**
     * The rebind pass reads this only through getName(); a null device clears the name text.
     */
    @Bindable
    protected PlayerDevice mDevice;
    @Bindable
    protected boolean mIsPlaying;

    protected XlinkIpcItemDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPlaying, ImageView ivStatus, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlaying = ivPlaying;
        this.ivStatus = ivStatus;
        this.tvName = tvName;
    }

    public abstract void setDevice(@Nullable PlayerDevice device);

    public abstract void setIsPlaying(boolean isPlaying);
}

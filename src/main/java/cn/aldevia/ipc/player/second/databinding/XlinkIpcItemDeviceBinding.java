/*
 * Exposes a device row's views, the device shown and whether it is a favourite. The subclass
 * writes the device name and toggles the mark.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.aldevia.ipc.player.second.db.model.NewDevice;

/**
 * Typed access to layout xlink_ipc_item_device: a device of the project, its name and the favourite mark.
 */
public abstract class XlinkIpcItemDeviceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFavorite;
    /**
     * Not filled by the binding; callers load the picture.
     */
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final TextView tvName;
    /**
     * May be null, which sets null text on the name view.
     */
    @Bindable
    protected NewDevice mDevice;
    /**
     * False until set, so the mark starts hidden.
     */
    @Bindable
    protected boolean mIsFavorite;

    /**
     * Stores the views found in the inflated row.
     */
    protected XlinkIpcItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFavorite, ImageView ivPic, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFavorite = ivFavorite;
        this.ivPic = ivPic;
        this.tvName = tvName;
    }

    public abstract void setDevice(@Nullable NewDevice device);

    public abstract void setIsFavorite(boolean isFavorite);
}

/*
 * Exposes the landscape player's views and the one value, isShowControl, that the subclass uses to
 * show or hide the control bar.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to layout xlink_ipc_default_land_player: the landscape player with a control bar that isShowControl shows.
 */
public abstract class XlinkIpcDefaultLandPlayerBinding extends ViewDataBinding {
    /**
     * Not touched by the binding itself; callers place content in it.
     */
    @NonNull
    public final FrameLayout flPlayer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llControl;
    @NonNull
    public final TextView tvTitle;
    /**
     * False until set, so the first refresh hides llControl.
     */
    @Bindable
    protected boolean mIsShowControl;

    /**
     * Stores the views found in the inflated layout. The first three arguments go to the base
     * class.
     */
    protected XlinkIpcDefaultLandPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flPlayer, ImageView ivBack, LinearLayout llControl, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flPlayer = flPlayer;
        this.ivBack = ivBack;
        this.llControl = llControl;
        this.tvTitle = tvTitle;
    }

    public abstract void setIsShowControl(boolean isShowControl);
}

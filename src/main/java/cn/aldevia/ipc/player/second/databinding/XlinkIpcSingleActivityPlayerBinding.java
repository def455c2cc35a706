/*
 * Holds the views of one player screen as final fields, plus one bindable flag for its control
 * bar. The generated Impl subclass finds the views and passes them up through the constructor. It
 * also implements setIsShowControl, so the flag reaches the views. Callers read the view fields
 * directly and change the flag only through the setter.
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
 * Typed access to layout xlink_ipc_single_activity_player: one device full size, with a title bar that isShowControl shows.
 */
public abstract class XlinkIpcSingleActivityPlayerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flPlayer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llControl;
    @NonNull
    public final TextView tvTitle;
    /**
     * Read by the Impl's executeBindings. Writing it directly skips the dirty mark, so the bar
     * keeps its old visibility until some other rebind runs.
     */
    @Bindable
    protected boolean mIsShowControl;

    protected XlinkIpcSingleActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flPlayer, ImageView ivBack, LinearLayout llControl, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flPlayer = flPlayer;
        this.ivBack = ivBack;
        this.llControl = llControl;
        this.tvTitle = tvTitle;
    }

    public abstract void setIsShowControl(boolean isShowControl);
}

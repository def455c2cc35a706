/*
 * Holds the option bar's four buttons and two flags. XlinkIpcPlayerOptionBindingImpl fills in the
 * setters and applies the flags on its rebind pass; ivScreenshot and ivFullscreen get no bound
 * value and are only exposed for callers to use.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to layout xlink_ipc_player_option: the option bar; the favourite and play buttons are selected by isFavorite and isPlaying.
 */
public abstract class XlinkIpcPlayerOptionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFavorite;
    @NonNull
    public final ImageView ivFullscreen;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivScreenshot;
    @Bindable
    protected boolean mIsFavorite;
    @Bindable
    protected boolean mIsPlaying;

    /**
     * Parameter order differs from array order in the subclass: favourite at 1, fullscreen at 4,
     * play at 2 and screenshot at 3.
     */
    protected XlinkIpcPlayerOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFavorite, ImageView ivFullscreen, ImageView ivPlay, ImageView ivScreenshot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFavorite = ivFavorite;
        this.ivFullscreen = ivFullscreen;
        this.ivPlay = ivPlay;
        this.ivScreenshot = ivScreenshot;
    }

    public abstract void setIsFavorite(boolean isFavorite);

    public abstract void setIsPlaying(boolean isPlaying);
}

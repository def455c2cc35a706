/*
 * Exposes the event player's views and the playing state. The subclass uses that state to show the
 * play button only while playback is stopped.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to layout xlink_ipc_event_activity_player: an event's video, the play button shown while not playing, and the speed text.
 */
public abstract class XlinkIpcEventActivityPlayerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flPlayer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPlay;
    /**
     * Not touched by the binding; callers set the speed text.
     */
    @NonNull
    public final TextView tvSpeed;
    /**
     * False until set, so the play button starts visible.
     */
    @Bindable
    protected boolean mIsPlaying;

    /**
     * Stores the views found in the inflated layout.
     */
    protected XlinkIpcEventActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flPlayer, ImageView ivBack, ImageView ivPlay, TextView tvSpeed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flPlayer = flPlayer;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.tvSpeed = tvSpeed;
    }

    public abstract void setIsPlaying(boolean isPlaying);
}

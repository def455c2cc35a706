/*
 * Holds the views of one day's event screen for callers to use directly, plus one bindable flag. A
 * subclass sets the flag and turns it into the empty label's visibility.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed access to layout xlink_ipc_activity_history_playback_video_events: a device's events of one day, with an empty label that isHistoryEmpty shows.
 */
public abstract class XlinkIpcActivityHistoryPlaybackVideoEventsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvDayPart;
    @NonNull
    public final RecyclerView rvEvents;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvTitle;
    /**
     * Written by the subclass's setter and read when the views are refreshed. It is false until
     * set.
     */
    @Bindable
    protected boolean mIsHistoryEmpty;

    /**
     * Stores the views already found in the inflated layout. The three leading arguments go to the
     * base class unchanged.
     */
    protected XlinkIpcActivityHistoryPlaybackVideoEventsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView rvDayPart, RecyclerView rvEvents, TextView tvEmpty, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvDayPart = rvDayPart;
        this.rvEvents = rvEvents;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
    }

    public abstract void setIsHistoryEmpty(boolean isHistoryEmpty);
}

/*
 * Exposes the four views of the further-events screen as fields. With no bindable values, the
 * subclass only keeps the base class's refresh bookkeeping.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Typed access to layout xlink_ipc_activity_history_playback_video_events_more: the paged list of further events. There are no variables.
 */
public abstract class XlinkIpcActivityHistoryPlaybackVideoEventsMoreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvEvents;
    /**
     * A SwipeRefreshLayout, so callers attach their own refresh listener and stop its spinner
     * themselves.
     */
    @NonNull
    public final SwipeRefreshLayout swlRefresh;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views passed in from the inflated layout. The first three arguments go straight
     * to the base class.
     */
    protected XlinkIpcActivityHistoryPlaybackVideoEventsMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView rvEvents, SwipeRefreshLayout swlRefresh, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvEvents = rvEvents;
        this.swlRefresh = swlRefresh;
        this.tvTitle = tvTitle;
    }
}

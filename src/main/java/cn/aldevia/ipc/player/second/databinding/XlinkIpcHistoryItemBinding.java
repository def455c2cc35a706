/*
 * Exposes a history row's views and the part it shows. The subclass writes the part's event name
 * into tvName.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.aldevia.ipc.player.second.model.HistoryPlaybackVideoPart;

/**
 * Typed access to layout xlink_ipc_history_item: one played-back part, its picture and event name.
 */
public abstract class XlinkIpcHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final TextView tvName;
    /**
     * Not filled by the binding; callers set the time text.
     */
    @NonNull
    public final TextView tvTime;
    /**
     * May be null, in which case the subclass sets null text on tvName.
     */
    @Bindable
    protected HistoryPlaybackVideoPart mHistory;

    /**
     * Stores the views found in the inflated row.
     */
    protected XlinkIpcHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPic, TextView tvName, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    public abstract void setHistory(@Nullable HistoryPlaybackVideoPart history);
}

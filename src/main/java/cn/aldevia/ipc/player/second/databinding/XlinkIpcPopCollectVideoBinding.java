/*
 * Holds the collected-video popup's cancel button, list and title for callers to wire up.
 * XlinkIpcPopCollectVideoBindingImpl locates them by id and writes nothing to them, so every
 * change to these views is made by the caller.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed access to layout xlink_ipc_pop_collect_video: the popup listing collected videos. There are no variables.
 */
public abstract class XlinkIpcPopCollectVideoBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final RecyclerView rvCollect;
    @NonNull
    public final TextView tvTitle;

    protected XlinkIpcPopCollectVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, RecyclerView rvCollect, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.rvCollect = rvCollect;
        this.tvTitle = tvTitle;
    }
}

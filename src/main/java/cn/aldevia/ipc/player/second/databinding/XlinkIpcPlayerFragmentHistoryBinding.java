/*
 * Holds the history screen's time line list, empty label and time picker label, plus two flags.
 * XlinkIpcPlayerFragmentHistoryBindingImpl turns each flag into the visibility of one label and
 * leaves the list for the caller to fill.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed access to layout xlink_ipc_player_fragment_history: the time line of the chosen day, the time picker bar and the empty label.
 */
public abstract class XlinkIpcPlayerFragmentHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvTimerShaft;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvSelectTime;
    /**
     * True shows tvSelectTime; false removes it from the layout with GONE.
     */
    @Bindable
    protected boolean mShowSelectTime;
    /**
     * True shows tvEmpty and false removes it; the list's own visibility is not bound.
     */
    @Bindable
    protected boolean mIsHistoryEmpty;

    protected XlinkIpcPlayerFragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvTimerShaft, TextView tvEmpty, TextView tvSelectTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTimerShaft = rvTimerShaft;
        this.tvEmpty = tvEmpty;
        this.tvSelectTime = tvSelectTime;
    }

    public abstract void setShowSelectTime(boolean showSelectTime);

    public abstract void setIsHistoryEmpty(boolean isHistoryEmpty);
}

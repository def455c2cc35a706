/*
 * Holds the history list, date label and empty label of one layout, plus one bindable flag. The
 * Impl subclass fills the views through the constructor and turns setIsHistoryEmpty into the empty
 * label's visibility.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed access to layout xlink_ipc_single_fragment_history: the played-back parts of one device, with an empty label.
 */
public abstract class XlinkIpcSingleFragmentHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvEmpty;
    /**
     * Read by the Impl's executeBindings. Change it only through setIsHistoryEmpty so that a
     * rebind is requested.
     */
    @Bindable
    protected boolean mIsHistoryEmpty;

    protected XlinkIpcSingleFragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvHistory, TextView tvDate, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvHistory = rvHistory;
        this.tvDate = tvDate;
        this.tvEmpty = tvEmpty;
    }

    public abstract void setIsHistoryEmpty(boolean isHistoryEmpty);
}

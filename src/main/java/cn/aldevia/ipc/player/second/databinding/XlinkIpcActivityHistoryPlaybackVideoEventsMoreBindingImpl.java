/*
 * Binds the further-events layout, which has no variables. The constructor locates the views by
 * id, clears the root's tag and requests a first pass, and each pass only clears the single dirty
 * bit. setVariable refuses every id and onFieldChange never asks for a rebind, so the views change
 * only through the fields callers hold.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.aldevia.ipc.player.second.R;

public class XlinkIpcActivityHistoryPlaybackVideoEventsMoreBindingImpl extends XlinkIpcActivityHistoryPlaybackVideoEventsMoreBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Every named view is found by id. Slot 0, the root, has no entry here.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.swl_refresh, 3);
        sViewsWithIds.put(R.id.rv_events, 4);
    }
    // dirty flags: 0x1L all
    private long mDirtyFlags = -1L;

    public XlinkIpcActivityHistoryPlaybackVideoEventsMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private XlinkIpcActivityHistoryPlaybackVideoEventsMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order (ivBack, rvEvents, swlRefresh, tvTitle) differs from slot order 1, 4, 3,
        // 2.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, because there is no variable to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply. Clearing the flag lets hasPendingBindings report false
        // afterwards.
        synchronized (this) { mDirtyFlags = 0; }
    }
}

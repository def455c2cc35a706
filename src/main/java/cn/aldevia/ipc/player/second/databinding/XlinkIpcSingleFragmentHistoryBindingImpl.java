/*
 * Binds the history layout. The constructor collects four views, passes three to the base class
 * and schedules a first bind. Each setIsHistoryEmpty call stores the flag, marks a dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and shows or
 * hides the empty label. The list and date views get no binding here.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.ipc.player.second.BR;
import cn.aldevia.ipc.player.second.R;

public class XlinkIpcSingleFragmentHistoryBindingImpl extends XlinkIpcSingleFragmentHistoryBinding {
    /**
     * Slots 2 and 3 come from ids. Slot 1, the empty label, and slot 0, the root, are found
     * without ids and have their tags cleared below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.rv_history, 3);
    }
    // dirty flags: 0x1L isHistoryEmpty, 0x2L all
    private long mDirtyFlags = -1L;

    public XlinkIpcSingleFragmentHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private XlinkIpcSingleFragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is list (3), date (2), empty label (1), matching the slots above.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setRootTag(root);
        // The first pass runs with the default false flag, so the empty label starts hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false. A null value for this id throws NullPointerException on
        // unboxing.
        if (BR.isHistoryEmpty == variableId) setIsHistoryEmpty((boolean) variable);
        else return false;
        return true;
    }

    @Override
    public void setIsHistoryEmpty(boolean isHistoryEmpty) {
        this.mIsHistoryEmpty = isHistoryEmpty;
        // OR keeps any bits still pending.
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.isHistoryEmpty);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing under the lock lets a setter that runs mid-pass set a new bit and schedule
        // another pass.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        // Example: setIsHistoryEmpty(true) leaves 0x1, 0x1 & 0x3 is nonzero, and the label turns
        // VISIBLE. False sets GONE.
        if ((dirtyFlags & 0x3L) != 0) this.tvEmpty.setVisibility(mIsHistoryEmpty ? View.VISIBLE : View.GONE);
    }
}

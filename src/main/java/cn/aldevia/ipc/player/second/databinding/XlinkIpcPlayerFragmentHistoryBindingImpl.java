/*
 * Drives two label visibilities on the history screen. Each setter stores its flag, sets its bit
 * in mDirtyFlags (0x1 for select time, 0x2 for empty), notifies property listeners and asks for a
 * rebind; executeBindings then updates only the labels whose bit, or the 0x4 bit from
 * invalidateAll, is set. rvTimerShaft is found by id and never written here.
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

public class XlinkIpcPlayerFragmentHistoryBindingImpl extends XlinkIpcPlayerFragmentHistoryBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The list has no binding expression, so it is found by id into index 3; indexes 1 and 2
        // come from the layout's binding tags.
        sViewsWithIds.put(R.id.rv_timer_shaft, 3);
    }
    // dirty flags: 0x1L showSelectTime, 0x2L isHistoryEmpty, 0x4L all
    private long mDirtyFlags = -1L;

    public XlinkIpcPlayerFragmentHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private XlinkIpcPlayerFragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x4L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both ids take a boolean, so a null variable fails on unboxing with NullPointerException.
        if (BR.showSelectTime == variableId) setShowSelectTime((boolean) variable);
        else if (BR.isHistoryEmpty == variableId) setIsHistoryEmpty((boolean) variable);
        else return false;
        return true;
    }

    @Override
    public void setShowSelectTime(boolean showSelectTime) {
        this.mShowSelectTime = showSelectTime;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.showSelectTime);
        super.requestRebind();
    }

    @Override
    public void setIsHistoryEmpty(boolean isHistoryEmpty) {
        this.mIsHistoryEmpty = isHistoryEmpty;
        synchronized (this) { mDirtyFlags |= 0x2L; }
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
        // Example: setIsHistoryEmpty(true) alone leaves 0x2; 0x2 & 0x5 is 0, so tvSelectTime is
        // untouched, while 0x2 & 0x6 is non-zero, so tvEmpty becomes VISIBLE.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        if ((dirtyFlags & 0x5L) != 0) this.tvSelectTime.setVisibility(mShowSelectTime ? View.VISIBLE : View.GONE);
        // GONE rather than INVISIBLE, so a hidden label takes no layout space.
        if ((dirtyFlags & 0x6L) != 0) this.tvEmpty.setVisibility(mIsHistoryEmpty ? View.VISIBLE : View.GONE);
    }
}

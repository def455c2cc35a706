/*
 * Writes a played-back part's event name into tvName. setHistory stores the object, raises bit 0x1
 * under the instance lock, notifies observers and requests a rebind. executeBindings reads and
 * clears the bits before setting the text, and the picture and time views are left to callers. The
 * constructor finds the views and forces a first full pass, which sets null text while no part is
 * set.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.aldevia.ipc.player.second.BR;
import cn.aldevia.ipc.player.second.R;
import cn.aldevia.ipc.player.second.model.HistoryPlaybackVideoPart;

public class XlinkIpcHistoryItemBindingImpl extends XlinkIpcHistoryItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tvName, slot 1, is found through its layout tag and has no entry here.
        sViewsWithIds.put(R.id.iv_pic, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
    }
    // dirty flags: 0x1L history, 0x2L all
    private long mDirtyFlags = -1L;

    public XlinkIpcHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private XlinkIpcHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setRootTag(root);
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
        // Accepts null. A value of any other type fails the cast.
        if (BR.history == variableId) setHistory((HistoryPlaybackVideoPart) variable);
        else return false;
        return true;
    }

    @Override
    public void setHistory(@Nullable HistoryPlaybackVideoPart history) {
        this.mHistory = history;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.history);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        // Only the reference is tracked. A change inside the same HistoryPlaybackVideoPart shows
        // only after setHistory or invalidateAll runs again, because onFieldChange never asks for
        // a rebind.
        if ((dirtyFlags & 0x3L) != 0) this.tvName.setText(mHistory != null ? mHistory.getEventName() : null);
    }
}

/*
 * Turns listSize into tvEmpty's visibility. setListSize stores the number, raises its dirty bit,
 * notifies observers and asks for a rebind. executeBindings later applies VISIBLE for 0 and GONE
 * otherwise. The constructor finds the views, clears the tags used to find them and runs
 * invalidateAll, so the first pass applies the starting value 0 and shows the label.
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

public class XlinkIpcCollectionDeviceBindingImpl extends XlinkIpcCollectionDeviceBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the title and the list are found by id. tvEmpty sits in slot 1 and is found through
        // its layout tag.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rv_collect, 3);
    }
    // dirty flags: 0x1L listSize, 0x2L all
    private long mDirtyFlags = -1L;

    public XlinkIpcCollectionDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private XlinkIpcCollectionDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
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
        // The value must be an Integer. Null fails on unboxing and any other type fails the cast.
        if (BR.listSize == variableId) setListSize((int) variable);
        else return false;
        return true;
    }

    @Override
    public void setListSize(int listSize) {
        this.mListSize = listSize;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.listSize);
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
        // Example: setListSize(5) leaves flags 0x1, which passes the 0x3 mask, and 5 != 0 gives
        // GONE. After invalidateAll, the 0x2 bit alone also passes.
        if ((dirtyFlags & 0x3L) != 0) this.tvEmpty.setVisibility(mListSize == 0 ? View.VISIBLE : View.GONE);
    }
}

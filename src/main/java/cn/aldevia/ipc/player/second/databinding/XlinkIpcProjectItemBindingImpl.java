/*
 * Binds a project row. setName and setIsSelect store their value, set bit 0x1 or 0x2 in
 * mDirtyFlags, notify listeners and request a rebind; executeBindings applies only the flagged
 * values to tvName and to ivCheck's visibility. The constructor's invalidateAll sets 0x4, which
 * both masks include, so both views are written on the first pass.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.aldevia.ipc.player.second.BR;

public class XlinkIpcProjectItemBindingImpl extends XlinkIpcProjectItemBinding {
    // dirty flags: 0x1L name, 0x2L isSelect, 0x4L all
    private long mDirtyFlags = -1L;

    public XlinkIpcProjectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all from binding tags: the root at 0, the name at 1 and the check mark at
        // 2; no views are looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private XlinkIpcProjectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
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
        // isSelect takes a boolean, so a null variable for it fails on unboxing; a null name is
        // accepted.
        if (BR.name == variableId) setName((String) variable);
        else if (BR.isSelect == variableId) setIsSelect((boolean) variable);
        else return false;
        return true;
    }

    @Override
    public void setName(@Nullable String name) {
        this.mName = name;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    public void setIsSelect(boolean isSelect) {
        this.mIsSelect = isSelect;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(BR.isSelect);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Example: setName("A") then setIsSelect(true) before the pass gives 0x3, so one pass
        // writes both views; the bits are cleared together under the lock, so a later setter
        // starts a fresh set.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        if ((dirtyFlags & 0x5L) != 0) this.tvName.setText(mName);
        if ((dirtyFlags & 0x6L) != 0) this.ivCheck.setVisibility(mIsSelect ? View.VISIBLE : View.GONE);
    }
}

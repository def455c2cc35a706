/*
 * Binds a one-view layout whose root is the title text itself. setText or setVariable stores the
 * string, marks a dirty bit and requests a rebind. executeBindings copies the string into the view
 * when that bit or the all bit is set.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.aldevia.ipc.player.second.BR;

public class XlinkIpcTitleItemBindingImpl extends XlinkIpcTitleItemBinding {
    // dirty flags: 0x1L text, 0x2L all
    private long mDirtyFlags = -1L;

    public XlinkIpcTitleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map: the root view is the only view and is taken as the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private XlinkIpcTitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules a first pass so the view shows the stored text, which is null at first.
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
        // Any other id returns false. The cast to String accepts null.
        if (BR.text == variableId) setText((String) variable);
        else return false;
        return true;
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.text);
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
        // Mask 0x3 is the text bit plus the all bit. Both the first pass (0x2) and a setText call
        // (0x1) pass it.
        if ((dirtyFlags & 0x3L) != 0) this.tvTitleItem.setText(mText);
    }
}

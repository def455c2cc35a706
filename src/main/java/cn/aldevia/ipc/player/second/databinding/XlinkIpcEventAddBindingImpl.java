/*
 * Binds the new-event form, which has no variables. The constructor finds the device label, name
 * field and confirm button by id, clears the root's tag and requests one pass, and that pass only
 * resets the dirty bit. Callers read input from etName through the field directly, and this class
 * never touches it.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.aldevia.ipc.player.second.R;

public class XlinkIpcEventAddBindingImpl extends XlinkIpcEventAddBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // All three views are found by id. Slot 0 is the root.
        sViewsWithIds.put(R.id.tv_device, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }
    // dirty flags: 0x1L all
    private long mDirtyFlags = -1L;

    public XlinkIpcEventAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private XlinkIpcEventAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[3], (EditText) bindings[2], (TextView) bindings[1]);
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
        // No variable exists, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the single bit is all a pass does. hasPendingBindings then reports false.
        synchronized (this) { mDirtyFlags = 0; }
    }
}

/*
 * Updates the live view screen from two values. setProjectName and setIsYunControl store a value,
 * set bit 0x1 or 0x2 in mDirtyFlags, notify property listeners and request a rebind;
 * executeBindings writes only the flagged ones to tvProject and llYunControl. invalidateAll
 * replaces the flags with 0x4, which both masks include, so the constructor's call makes the first
 * pass write both views.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.aldevia.ipc.player.second.BR;
import cn.aldevia.ipc.player.second.R;

public class XlinkIpcPlayerFragmentRealtimeBindingImpl extends XlinkIpcPlayerFragmentRealtimeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each player container has no binding expression, so it is located by id into slots 3 to
        // 6, after the root at 0, the title at 1 and the control row at 2.
        sViewsWithIds.put(R.id.ipc_1, 3);
        sViewsWithIds.put(R.id.ipc_2, 4);
        sViewsWithIds.put(R.id.ipc_3, 5);
        sViewsWithIds.put(R.id.ipc_4, 6);
    }
    // dirty flags: 0x1L projectName, 0x2L isYunControl, 0x4L all
    private long mDirtyFlags = -1L;

    public XlinkIpcPlayerFragmentRealtimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, two tagged views and four containers found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private XlinkIpcPlayerFragmentRealtimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (FrameLayout) bindings[4], (FrameLayout) bindings[5], (FrameLayout) bindings[6], (LinearLayout) bindings[2], (TextView) bindings[1]);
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
        if (BR.projectName == variableId) setProjectName((String) variable);
        else if (BR.isYunControl == variableId) setIsYunControl((boolean) variable);
        else return false;
        return true;
    }

    @Override
    public void setProjectName(@Nullable String projectName) {
        this.mProjectName = projectName;
        // The field is assigned before the flag is set and the rebind requested, so the scheduled
        // pass reads the new name.
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.projectName);
        super.requestRebind();
    }

    @Override
    public void setIsYunControl(boolean isYunControl) {
        this.mIsYunControl = isYunControl;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(BR.isYunControl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Example: calling both setters before the pass gives 0x3; 0x3 & 0x5 and 0x3 & 0x6 are
        // both non-zero, so one pass updates the title and the control row together.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        if ((dirtyFlags & 0x5L) != 0) this.tvProject.setText(mProjectName);
        if ((dirtyFlags & 0x6L) != 0) this.llYunControl.setVisibility(mIsYunControl ? View.VISIBLE : View.GONE);
    }
}

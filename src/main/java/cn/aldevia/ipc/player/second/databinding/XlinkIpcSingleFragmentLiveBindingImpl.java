/*
 * Binds the live layout. The constructor collects four views and schedules a first bind.
 * setAreaName, setPtzControlEnabled and setVariable each store a value, OR in their own dirty bit
 * and request a rebind. executeBindings takes and clears the bits under the lock, then updates
 * only the views whose own bit, or the all bit, is set. Because each value has its own bit,
 * changing the name alone never touches the pad's visibility.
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

public class XlinkIpcSingleFragmentLiveBindingImpl extends XlinkIpcSingleFragmentLiveBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the player frame has an id. Slots 1 and 2, the area label and the pad, and slot 0,
        // the root, are found without ids and have their tags cleared below.
        sViewsWithIds.put(R.id.fl_player, 3);
    }
    // dirty flags: 0x1L areaName, 0x2L ptzControlEnabled, 0x4L all
    private long mDirtyFlags = -1L;

    public XlinkIpcSingleFragmentLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private XlinkIpcSingleFragmentLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is frame (3), pad (2), label (1).
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (LinearLayout) bindings[2], (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x4 is the all bit. It is included in both masks of executeBindings, so every view is
        // bound on the next pass.
        synchronized (this) { mDirtyFlags = 0x4L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids are checked in turn and an unmatched id returns false. A null value for
        // ptzControlEnabled throws NullPointerException on unboxing.
        if (BR.areaName == variableId) setAreaName((String) variable);
        else if (BR.ptzControlEnabled == variableId) setPtzControlEnabled((boolean) variable);
        else return false;
        return true;
    }

    @Override
    public void setAreaName(@Nullable String areaName) {
        this.mAreaName = areaName;
        // Bit 0x1 marks only the name.
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.areaName);
        super.requestRebind();
    }

    @Override
    public void setPtzControlEnabled(boolean ptzControlEnabled) {
        this.mPtzControlEnabled = ptzControlEnabled;
        // Bit 0x2 marks only the pad.
        synchronized (this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(BR.ptzControlEnabled);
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
        // 0x5 is the name bit plus the all bit. After setAreaName("A") alone, dirtyFlags is 0x1,
        // so this test passes and the next one (0x1 & 0x6 = 0) skips the pad.
        if ((dirtyFlags & 0x5L) != 0) this.tvArea.setText(mAreaName);
        // 0x6 is the pad bit plus the all bit. GONE hides the pad and frees its space.
        if ((dirtyFlags & 0x6L) != 0) this.llPtz.setVisibility(mPtzControlEnabled ? View.VISIBLE : View.GONE);
    }
}

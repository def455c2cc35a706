/*
 * Shows or hides ivPlay based on isPlaying. setIsPlaying stores the value, raises bit 0x1 under
 * the instance lock, notifies observers and requests a rebind. executeBindings later clears the
 * bits and applies the visibility. The constructor locates the four views and runs invalidateAll,
 * so the first pass shows ivPlay because isPlaying starts false.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.aldevia.ipc.player.second.BR;
import cn.aldevia.ipc.player.second.R;

public class XlinkIpcEventActivityPlayerBindingImpl extends XlinkIpcEventActivityPlayerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // ivPlay, slot 1, is found through its layout tag and has no id entry here.
        sViewsWithIds.put(R.id.fl_player, 2);
        sViewsWithIds.put(R.id.tv_speed, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
    }
    // dirty flags: 0x1L isPlaying, 0x2L all
    private long mDirtyFlags = -1L;

    public XlinkIpcEventActivityPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private XlinkIpcEventActivityPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivBack is slot 4 and ivPlay is slot 1. The argument order must match the base
        // constructor, not the slot numbers.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (ImageView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3]);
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
        // Null fails on unboxing. Any other id returns false.
        if (BR.isPlaying == variableId) setIsPlaying((boolean) variable);
        else return false;
        return true;
    }

    @Override
    public void setIsPlaying(boolean isPlaying) {
        this.mIsPlaying = isPlaying;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.isPlaying);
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
        // The test is negated. setIsPlaying(true) gives flags 0x1, which passes mask 0x3, and
        // !true hides the button with GONE.
        if ((dirtyFlags & 0x3L) != 0) this.ivPlay.setVisibility(!mIsPlaying ? View.VISIBLE : View.GONE);
    }
}

/*
 * Pushes two flags onto the option bar. setIsFavorite and setIsPlaying store their value, set bit
 * 0x1 or 0x2 in mDirtyFlags, notify property listeners and request a rebind; executeBindings then
 * sets the selected state of ivFavorite and ivPlay for flagged bits only. After construction,
 * every read or change of the flags happens under the instance lock.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.aldevia.ipc.player.second.BR;
import cn.aldevia.ipc.player.second.R;

public class XlinkIpcPlayerOptionBindingImpl extends XlinkIpcPlayerOptionBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The screenshot and fullscreen buttons have no binding expression, so they are found by
        // id into slots 3 and 4.
        sViewsWithIds.put(R.id.iv_screenshot, 3);
        sViewsWithIds.put(R.id.iv_fullscreen, 4);
    }
    // dirty flags: 0x1L isFavorite, 0x2L isPlaying, 0x4L all
    private long mDirtyFlags = -1L;

    public XlinkIpcPlayerOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private XlinkIpcPlayerOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[3]);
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
        // Returns true from construction until the first rebind pass runs, since the constructor
        // leaves 0x4 set.
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both ids expect a Boolean; null fails on unboxing, and any other type fails the cast.
        if (BR.isFavorite == variableId) setIsFavorite((boolean) variable);
        else if (BR.isPlaying == variableId) setIsPlaying((boolean) variable);
        else return false;
        return true;
    }

    @Override
    public void setIsFavorite(boolean isFavorite) {
        this.mIsFavorite = isFavorite;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.isFavorite);
        super.requestRebind();
    }

    @Override
    public void setIsPlaying(boolean isPlaying) {
        this.mIsPlaying = isPlaying;
        synchronized (this) { mDirtyFlags |= 0x2L; }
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
        // Example: setIsPlaying(false) alone leaves 0x2; only 0x2 & 0x6 is non-zero, so ivPlay is
        // deselected and ivFavorite keeps its state.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        if ((dirtyFlags & 0x5L) != 0) this.ivFavorite.setSelected(mIsFavorite);
        if ((dirtyFlags & 0x6L) != 0) this.ivPlay.setSelected(mIsPlaying);
    }
}

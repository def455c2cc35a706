/*
 * Fills a device row from two values. setDevice stores the NewDevice and setIsFavorite stores the
 * mark's state; each raises its own dirty bit under the instance lock, notifies observers and
 * requests a rebind. executeBindings then takes and clears the bits and refreshes only the views
 * whose own bit, or the 0x4 full-refresh bit, is set. The constructor finds the views and calls
 * invalidateAll, so both values are applied once.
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
import cn.aldevia.ipc.player.second.db.model.NewDevice;

public class XlinkIpcItemDeviceBindingImpl extends XlinkIpcItemDeviceBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the picture is found by id. tvName (slot 1) and ivFavorite (slot 2) come from their
        // layout tags.
        sViewsWithIds.put(R.id.iv_pic, 3);
    }
    // dirty flags: 0x1L device, 0x2L isFavorite, 0x4L all
    private long mDirtyFlags = -1L;

    public XlinkIpcItemDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private XlinkIpcItemDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: ivFavorite is slot 2, ivPic slot 3 and
        // tvName slot 1.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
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
        // An object of a type other than NewDevice fails the cast. Null is allowed for device but
        // fails unboxing for isFavorite.
        if (BR.device == variableId) setDevice((NewDevice) variable);
        else if (BR.isFavorite == variableId) setIsFavorite((boolean) variable);
        else return false;
        return true;
    }

    @Override
    public void setDevice(@Nullable NewDevice device) {
        this.mDevice = device;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }

    @Override
    public void setIsFavorite(boolean isFavorite) {
        this.mIsFavorite = isFavorite;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(BR.isFavorite);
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
        // Reads the public name field on each pass. A change to that field alone needs setDevice
        // or invalidateAll before it shows.
        if ((dirtyFlags & 0x5L) != 0) this.tvName.setText(mDevice != null ? mDevice.name : null);
        // Example: setIsFavorite(true) alone leaves 0x2, so the 0x5 test above fails and only the
        // mark changes, becoming VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) this.ivFavorite.setVisibility(mIsFavorite ? View.VISIBLE : View.GONE);
    }
}

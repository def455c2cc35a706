/*
 * Binds the player layout. The constructor collects its views into an array, hands them to the
 * base class and schedules a first bind. setIsShowControl and setVariable store the flag, mark a
 * dirty bit and request a rebind. executeBindings later takes the bits under the lock and sets the
 * control bar's visibility. The bit flags, guarded by synchronized(this), are the state the
 * setters share with the binding pass.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.aldevia.ipc.player.second.BR;
import cn.aldevia.ipc.player.second.R;

public class XlinkIpcSingleActivityPlayerBindingImpl extends XlinkIpcSingleActivityPlayerBinding {
    /**
     * Maps view ids to their slots in the bindings array. Slots 0 and 1 are not listed: the
     * constructor takes them as the root and the control bar and clears their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_player, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    // dirty flags: 0x1L isShowControl, 0x2L all
    private long mDirtyFlags = -1L;

    public XlinkIpcSingleActivityPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, cover the root, the control bar and the three views mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private XlinkIpcSingleActivityPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match sViewsWithIds: 2 is the player frame, 3 the back button, 1 the
        // control bar and 4 the title.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setRootTag(root);
        // Runs after setRootTag. The first pass binds llControl with the default false flag, which
        // hides it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, since the all bit already covers every binding.
        synchronized (this) { mDirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller can try another binding. For this id, a null
        // variable throws NullPointerException when unboxed.
        if (BR.isShowControl == variableId) setIsShowControl((boolean) variable);
        else return false;
        return true;
    }

    @Override
    public void setIsShowControl(boolean isShowControl) {
        this.mIsShowControl = isShowControl;
        // OR keeps bits already pending from earlier calls.
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.isShowControl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying, then clearing under the lock, means a setter that runs during the pass sets a
        // fresh bit and gets another pass instead of being lost.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        // Mask 0x3 covers the flag bit and the all bit. After setIsShowControl(true), dirtyFlags
        // is 0x1, 0x1 & 0x3 is 1, and the bar becomes VISIBLE. False gives GONE, which also frees
        // its space.
        if ((dirtyFlags & 0x3L) != 0) this.llControl.setVisibility(mIsShowControl ? View.VISIBLE : View.GONE);
    }
}

/*
 * Implements the showMore binding for the event-history item. A static id table tells mapBindings
 * which slot of the bindings array each view goes into, and the constructor hands those views to
 * the parent and marks everything dirty. Calling setShowMore or invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits under the
 * instance lock and toggles two containers so that exactly one is visible: clContentLayout when
 * showMore is false or null, mboundView2 when it is true.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.aldevia.ipc.player.second.BR;
import cn.aldevia.ipc.player.second.R;

public class XlinkIpcItemHistoryPlaybackVideoEventsMoreLayoutBindingImpl extends XlinkIpcItemHistoryPlaybackVideoEventsMoreLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot. Slots 0 to 2 are not listed; mapBindings fills them
        // from the views' binding tags, and the constructor clears those tags with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_photo_left, 3);
        sViewsWithIds.put(R.id.space_photo_right, 4);
        sViewsWithIds.put(R.id.iv_photo, 5);
        sViewsWithIds.put(R.id.space_label_left, 6);
        sViewsWithIds.put(R.id.tv_event_label, 7);
        sViewsWithIds.put(R.id.ifv_no_handle, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_more_info, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    /**
     * 11 is the highest slot, 10, plus one.
     */
    public XlinkIpcItemHistoryPlaybackVideoEventsMoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the table above; for example slot 8 is the ImageFilterView and slot 10
     * is tvMoreInfo.
     */
    private XlinkIpcItemHistoryPlaybackVideoEventsMoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.legacy.widget.Space) bindings[6]
            , (androidx.legacy.widget.Space) bindings[3]
            , (androidx.legacy.widget.Space) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.clContentLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Lets a later bind or lookup find this binding from the root view.
        setRootTag(root);
        // Forces the first pass to apply showMore even if it is never set, so both containers
        // start with a defined visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and falls inside the 0x3 mask that executeBindings
                // tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other variable id; a non-Boolean value for the matching id throws
        // ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.showMore == variableId) {
            setShowMore((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowMore(@Nullable Boolean ShowMore) {
        // Bit 0x1 tells executeBindings that showMore changed; requestRebind schedules that pass
        // rather than running it at once.
        this.mShowMore = ShowMore;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showMore);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked block means a setShowMore arriving afterward sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showMore = mShowMore;
        int androidxDatabindingViewDataBindingSafeUnboxShowMoreViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowMoreViewVISIBLEViewGONE1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowMore = false;

        // Either the showMore bit or the full-rebind bit triggers this. Example: showMore null
        // unboxes to false, which gives clContentLayout VISIBLE and mboundView2 GONE.
        if ((dirtyFlags & 0x3L) != 0) {


            // read ViewDataBinding.safeUnbox(showMore)
            androidxDatabindingViewDataBindingSafeUnboxShowMore = androidx.databinding.ViewDataBinding.safeUnbox(showMore);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowMore) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read ViewDataBinding.safeUnbox(showMore) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxShowMoreViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read ViewDataBinding.safeUnbox(showMore) ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxShowMoreViewVISIBLEViewGONE1 = ((androidxDatabindingViewDataBindingSafeUnboxShowMore) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.clContentLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowMoreViewVISIBLEViewGONE1);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowMoreViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showMore
        flag 1 (0x2L): null
        flag 2 (0x4L): !showMore
        flag 3 (0x8L): showMore
        flag 4 (0x10L): !showMore
        flag 5 (0x20L): showMore
     */
}

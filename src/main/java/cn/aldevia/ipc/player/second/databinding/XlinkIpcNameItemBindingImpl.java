/*
 * Binds the isSelect flag to the colours of the name item's only view. The root itself is the
 * TextView, so mapBindings needs one slot and no id table. Setting isSelect marks bit 0x1 and
 * schedules a rebind. executeBindings then resolves two colour resources for the current state and
 * applies one as the background drawable and one as the text colour. invalidateAll sets bit 0x2,
 * so the first pass applies the colours for the default false state.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.aldevia.ipc.player.second.BR;
import cn.aldevia.ipc.player.second.R;

public class XlinkIpcNameItemBindingImpl extends XlinkIpcNameItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because the single view is the root, which lands in slot 0.
        sViewsWithIds = null;
    }

    public XlinkIpcNameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private XlinkIpcNameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (BR.isSelect == variableId) {
            // Casting an Object to boolean unboxes it, so a null or non-Boolean value throws here.
            setIsSelect((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelect(boolean IsSelect) {
        // Bit 0x1 records the change; requestRebind defers the colour update to executeBindings.
        this.mIsSelect = IsSelect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelect);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelect = mIsSelect;
        int isSelectTvContentAndroidColorXlinkIpcWhiteTvContentAndroidColorXlinkIpcGreyEF = 0;
        int isSelectTvContentAndroidColorXlinkDefaultColorTvContentAndroidColorXlinkIpcGrey9F = 0;

        // Either bit in 0x3 triggers this. Example: true selects the xlink_ipc_white background
        // and xlink_default_color text; false selects xlink_ipc_grey_EF and xlink_ipc_grey_9F.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(isSelect) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read isSelect ? @color/xlink_default_color : @color/xlink_ipc_grey_9F
            isSelectTvContentAndroidColorXlinkDefaultColorTvContentAndroidColorXlinkIpcGrey9F = getColorFromResource(tvContent, (isSelect) ? (R.color.xlink_default_color) : (R.color.xlink_ipc_grey_9F));
            // read isSelect ? @color/xlink_ipc_white : @color/xlink_ipc_grey_EF
            isSelectTvContentAndroidColorXlinkIpcWhiteTvContentAndroidColorXlinkIpcGreyEF = getColorFromResource(tvContent, (isSelect) ? (R.color.xlink_ipc_white) : (R.color.xlink_ipc_grey_EF));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // convertColorToDrawable wraps the colour int in a drawable so it can serve as the
            // background.
            ViewBindingAdapter.setBackground(this.tvContent, Converters.convertColorToDrawable(isSelectTvContentAndroidColorXlinkIpcWhiteTvContentAndroidColorXlinkIpcGreyEF));
            this.tvContent.setTextColor(isSelectTvContentAndroidColorXlinkDefaultColorTvContentAndroidColorXlinkIpcGrey9F);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelect
        flag 1 (0x2L): null
        flag 2 (0x4L): !isSelect
        flag 3 (0x8L): isSelect
        flag 4 (0x10L): !isSelect
        flag 5 (0x20L): isSelect
     */
}

/*
 * Concrete binding for the xlink_ipc_player layout. Each setter stores its flag, sets one bit in
 * mDirtyFlags under a lock and requests a rebind. executeBindings later takes and clears those
 * bits, derives visibility and drawables for the four views, and writes only to the views whose
 * inputs changed. Bit 0x20 stands for everything, so the invalidateAll call in the constructor
 * makes the first pass set every view. The bits from 0x40 up exist only in the local copy, where
 * they record which side of each boolean choice was taken.
 */
package com.aldevia.ipc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.ipc.BR;
import com.aldevia.ipc.R;

public class XlinkIpcPlayerBindingImpl extends XlinkIpcPlayerBinding {

    /**
     * Both are null because the layout has no included layouts and no views bound only by id, so
     * mapBindings fills the four slots from tagged views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit layout: 0x1 isPause, 0x2 isStatus, 0x4 isLoading, 0x8 isSelect, 0x10 isError, 0x20 all.
     * The constructor's invalidateAll replaces the starting -1 with 0x20.
     */
    private long mDirtyFlags = -1L;

    public XlinkIpcPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private XlinkIpcPlayerBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The slots follow the view tags: 0 image, 1 ivStatus, 2 ivBtn, 3 ivPlayPause. A local
        // field count of 0 means no observable fields are watched, and onFieldChange never reports
        // a change.
        super(bindingComponent, root[0], 0
            , (android.widget.ImageView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags are cleared once the views are mapped, and setRootTag then links the
        // roots back to this binding.
        this.image.setTag(null);
        this.ivBtn.setTag(null);
        this.ivPlayPause.setTag(null);
        this.ivStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask tested in executeBindings, so this one bit makes the next
            // pass recompute and rewrite every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isPause == variableId) {
            setIsPause((boolean) variable);
        }
        else if (BR.isStatus == variableId) {
            setIsStatus((boolean) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((boolean) variable);
        }
        else if (BR.isSelect == variableId) {
            setIsSelect((boolean) variable);
        }
        else if (BR.isError == variableId) {
            setIsError((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPause(boolean IsPause) {
        this.mIsPause = IsPause;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isPause);
        super.requestRebind();
    }
    @Override
    public void setIsStatus(boolean IsStatus) {
        this.mIsStatus = IsStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isStatus);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setIsSelect(boolean IsSelect) {
        this.mIsSelect = IsSelect;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isSelect);
        super.requestRebind();
    }
    @Override
    public void setIsError(boolean IsError) {
        this.mIsError = IsError;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isError);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are copied and cleared under the lock, so a setter called during this
        // pass marks bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ivBtnLoadingVISIBLEGONE = 0;
        int imageVISIBLEGONE = 0;
        boolean statusNotLoading = false;
        int ivStatusVISIBLEGONE = 0;
        int ivPlayPauseVISIBLEGONE = 0;
        boolean isPause = mIsPause;
        boolean isStatus = mIsStatus;
        android.graphics.drawable.Drawable IvStatusIsErrorDrawableXlinkIpcVideoRefreshDrawableXlinkIpcBitmapAdd = null;
        boolean notLoading = false;
        android.graphics.drawable.Drawable ivBtnIsPauseDrawableXlinkIpcPlayerPlayBigDrawableXlinkIpcPlayerIcProgressAnimate = null;
        boolean statusNotLoadingNotPause = false;
        boolean notPause = false;
        boolean loadingOrPause = false;
        boolean pauseOrError = false;
        boolean isLoading = mIsLoading;
        boolean isSelect = mIsSelect;
        boolean isError = mIsError;

        // 0x31 is isPause, isError or all, the inputs that feed the image visibility and, through
        // 0x21, the ivBtn drawable.
        if ((dirtyFlags & 0x31L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                if (isPause) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (isPause) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                // paused shows the big play icon, otherwise the progress animation
                ivBtnIsPauseDrawableXlinkIpcPlayerPlayBigDrawableXlinkIpcPlayerIcProgressAnimate = getDrawableFromResource(ivBtn, isPause ? R.drawable.xlink_ipc_player_play_big : R.drawable.xlink_ipc_player_ic_progress_animate);
            }
        }
        // 0x27 covers isStatus, isLoading, isPause and all, which are the inputs of the ivStatus
        // visibility.
        if ((dirtyFlags & 0x27L) != 0) {
            if (isStatus) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            if (isLoading) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if (isSelect) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
            // isSelect alone decides ivPlayPause: true shows it, and false sets it to GONE so it
            // takes no layout space.
            ivPlayPauseVISIBLEGONE = isSelect ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if (isError) {
                dirtyFlags |= 0x2000000L;
            } else {
                dirtyFlags |= 0x1000000L;
            }
            IvStatusIsErrorDrawableXlinkIpcVideoRefreshDrawableXlinkIpcBitmapAdd = getDrawableFromResource(ivStatus, isError ? R.drawable.xlink_ipc_video_refresh : R.drawable.xlink_ipc_bitmap_add);
        }
        // notLoading is computed only when isStatus is true (bit 0x200). When isStatus is false,
        // statusNotLoading below is false without reading it.
        if ((dirtyFlags & 0x200L) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            notLoading = !isLoading;
        }
        if ((dirtyFlags & 0x27L) != 0) {
            // Worked case: isStatus true and isLoading false give statusNotLoading true and set
            // bit 0x8000, which lets notPause be computed below.
            statusNotLoading = isStatus ? notLoading : false;
            if (statusNotLoading) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        }
        // 0x9000 is set when statusNotLoading is true or isLoading is false, and notPause is
        // needed only in the first case.
        if ((dirtyFlags & 0x9000L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                if (isPause) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (isPause) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                notPause = !isPause;
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // the button shows while loading or paused
            loadingOrPause = isLoading ? true : isPause;
            if (loadingOrPause) {
                dirtyFlags |= 0x800000L;
            } else {
                dirtyFlags |= 0x400000L;
            }
            ivBtnLoadingVISIBLEGONE = loadingOrPause ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x27L) != 0) {
            // the status text shows only with status set, not loading and not paused
            statusNotLoadingNotPause = statusNotLoading ? notPause : false;
            if (statusNotLoadingNotPause) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            // Example: isStatus true, isLoading false and isPause true give statusNotLoading true
            // but notPause false, so ivStatus is GONE. With isPause false, it is VISIBLE.
            ivStatusVISIBLEGONE = statusNotLoadingNotPause ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x40000L) != 0 && (dirtyFlags & 0x30L) != 0) {
            if (isError) {
                dirtyFlags |= 0x2000000L;
            } else {
                dirtyFlags |= 0x1000000L;
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // the image shows while paused or on error
            pauseOrError = isPause ? true : isError;
            if (pauseOrError) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
            imageVISIBLEGONE = pauseOrError ? View.VISIBLE : View.GONE;
        }
        // Each write is guarded by the same mask as its computation, so a view is touched only
        // when one of its inputs or the all bit is dirty.
        if ((dirtyFlags & 0x31L) != 0) {
            this.image.setVisibility(imageVISIBLEGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBtn, ivBtnIsPauseDrawableXlinkIpcPlayerPlayBigDrawableXlinkIpcPlayerIcProgressAnimate);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.ivBtn.setVisibility(ivBtnLoadingVISIBLEGONE);
        }
        // startAnim receives isLoading whenever isLoading or the all bit is dirty, separately from
        // the drawable choice made at the isPause test.
        if ((dirtyFlags & 0x24L) != 0) {
                com.aldevia.ipc.player.ViewBindingAdapter.startAnim(this.ivBtn, isLoading);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.ivPlayPause.setVisibility(ivPlayPauseVISIBLEGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // isError true puts the xlink_ipc_video_refresh drawable above the ivStatus text, and
            // false puts xlink_ipc_bitmap_add there.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.ivStatus, IvStatusIsErrorDrawableXlinkIpcVideoRefreshDrawableXlinkIpcBitmapAdd);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            this.ivStatus.setVisibility(ivStatusVISIBLEGONE);
        }
    }
}

/*
 * Keeps one dirty-bit mask that records which inputs changed since the last pass. setIsShowSign
 * and invalidateAll set bits under a lock and request a rebind. executeBindings takes and clears
 * the mask under the same lock, then sets the signature image's visibility if either bit is set.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.aldevia.device_manage.BR;
import com.aldevia.device_manage.R;

/**
 * Binds isShowSign to the visibility of the signature image.
 */
public class ActivitySignBindingImpl extends ActivitySignBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.et_evaluate, 2);
        sViewsWithIds.put(R.id.tv_evaluate_count, 3);
        sViewsWithIds.put(R.id.tv_add_sign, 4);
        sViewsWithIds.put(R.id.iv_sign, 5);
        sViewsWithIds.put(R.id.btn_commit, 6);
    }

    /** flag 0 (0x1L): isShowSign; flag 1 (0x2L): the first pass */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, to hold the ids mapped to indices 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivitySignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                new ViewBackTitleBarBinding(bindingComponent, (View) bindings[1]),
                (android.widget.EditText) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.ImageView) bindings[5],
                (android.widget.Button) bindings[6]);
        setRootTag(root);
        // Forces a first pass so that the default mIsShowSign (false) hides the image before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask instead of adding to it, leaving only the first-pass bit. The 0x3
            // test in executeBindings still covers that bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The mask starts as all ones, so a pass is pending until executeBindings first clears
            // it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.isShowSign == variableId) {
            // The value is unboxed, so it must be a non-null Boolean.
            setIsShowSign((boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsShowSign(boolean isShowSign) {
        this.mIsShowSign = isShowSign;
        synchronized (this) {
            // The lock is held because setters may run on any thread while executeBindings reads
            // and clears the mask.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding for isShowSign. The views themselves
        // change only when the rebind runs.
        notifyPropertyChanged(BR.isShowSign);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing together under the lock means a change that arrives during this
            // pass sets a fresh bit and gets its own pass, rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers a changed isShowSign (0x1) and the first pass (0x2). Example:
        // setIsShowSign(true) after the first pass gives flags 0x1, so the image becomes VISIBLE.
        // A false value uses GONE, so the image takes no space.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivSign.setVisibility(mIsShowSign ? View.VISIBLE : View.GONE);
        }
    }
}

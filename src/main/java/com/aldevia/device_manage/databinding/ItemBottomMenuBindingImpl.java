/*
 * Mirrors text into a TextView that is itself the layout root, using a dirty-bit mask. setText and
 * invalidateAll set bits and request a rebind. executeBindings takes and clears the mask under a
 * lock and writes the text when either bit is set.
 */
package com.aldevia.device_manage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.aldevia.device_manage.BR;

/**
 * Binds text to the entry's TextView, which is the layout's root.
 */
public class ItemBottomMenuBindingImpl extends ItemBottomMenuBinding {
    /** flag 0 (0x1L): text; flag 1 (0x2L): the first pass */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBottomMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is needed: the only view is the root, which mapBindings places in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemBottomMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[0]);
        // The plain view tag is cleared once mapBindings has used it. setRootTag then stores this
        // binding on the view.
        this.tvMenu.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the view shows the current mText (null at first, which is empty)
        // even if setText is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the mask to the first-pass bit only. executeBindings still writes the text
            // because 0x3 includes 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.text == variableId) {
            // A variable that is not a String throws ClassCastException here.
            setText((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            // The lock is held because setters may run on any thread while executeBindings reads
            // and clears the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together means a setText that arrives during this pass gets a
            // pass of its own.
            mDirtyFlags = 0;
        }
        // Example: setText("Delete") after the first pass sets flag 0x1, so the TextView shows
        // "Delete". With neither bit set, the view is left unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvMenu.setText(mText);
        }
    }
}

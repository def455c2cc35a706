/*
 * Collects the layout's views into the slots the parent class expects. The layout declares no
 * variables, so every binding hook does nothing and reports nothing pending.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.aldevia.device_manage.R;

/**
 * activity_add_sign has no variables: this binding only collects its views.
 */
public class ActivityAddSignBindingImpl extends ActivityAddSignBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The array is sized 4 so
     * it can hold indices up to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.view_sign, 2);
        sViewsWithIds.put(R.id.iv_eraser, 3);
    }

    public ActivityAddSignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and stores each view whose id is in sViewsWithIds
        // at that id's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityAddSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the included title bar's root view, which gets its own binding. A cast
        // throws ClassCastException if a view's type in the layout no longer matches.
        super(bindingComponent, root, 0,
                new ViewBackTitleBarBinding(bindingComponent, (View) bindings[1]),
                (com.aldevia.device_manage.widgets.SignatureView) bindings[2],
                (android.widget.ImageView) bindings[3]);
        // Tags the root with this binding, so a later lookup of the binding for that view returns
        // this object instead of creating another.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // false tells the caller that no variable with that id exists in this layout.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

/*
 * Collects the views of activity_task_inspect_evaluate into the parent's fields. With no variables
 * to bind, each binding method is an empty hook.
 */
package com.aldevia.device_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.aldevia.device_manage.R;

/**
 * activity_task_inspect_evaluate has no variables: this binding only collects its views.
 */
public class ActivityTaskInspectEvaluateBindingImpl extends ActivityTaskInspectEvaluateBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 1 to 7 follow the
     * order of the parent constructor's arguments.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rb_qualified, 2);
        sViewsWithIds.put(R.id.et_evaluate, 3);
        sViewsWithIds.put(R.id.tv_evaluate_count, 4);
        sViewsWithIds.put(R.id.ll_image, 5);
        sViewsWithIds.put(R.id.iv_add, 6);
        sViewsWithIds.put(R.id.btn_next_step, 7);
    }

    public ActivityTaskInspectEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, to hold indices up to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityTaskInspectEvaluateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast throws ClassCastException if a view's type in the layout changes. Slot 1 is the
        // include's root view, which is wrapped in its own title-bar binding.
        super(bindingComponent, root, 0,
                new ViewBackTitleBarBinding(bindingComponent, (View) bindings[1]),
                (android.widget.RadioButton) bindings[2],
                (android.widget.EditText) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.ImageView) bindings[6],
                (android.widget.Button) bindings[7]);
        // Tags the root so that a later lookup of the binding for that view returns this object.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, since the layout declares none.
        return false;
    }

    /**
     * There is no dirty state to reset, so no rebind is requested.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings has nothing to run here.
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

/*
 * Declares the typed view fields of activity_task_inspect_evaluate: the title bar, the qualified
 * choice, the evaluation field and its counter, the photo row with its add button, and the
 * next-step button. The layout declares no variables. inflate builds the concrete binding with the
 * default component, without a parent.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;

/**
 * Typed access to layout activity_task_inspect_evaluate: qualified or not, the evaluation with
 * its counter, the photo row with its add button, and the commit button.
 */
public abstract class ActivityTaskInspectEvaluateBinding extends ViewDataBinding {
    @NonNull
    public final ViewBackTitleBarBinding titleBar;
    /**
     * The qualified radio button. Its checked state is read directly, since no binding variable
     * drives it.
     */
    @NonNull
    public final RadioButton rbQualified;
    @NonNull
    public final EditText etEvaluate;
    @NonNull
    public final TextView tvEvaluateCount;
    /**
     * The container row for photo views. Its children are not part of the binding, so code that
     * adds photos manages them in this layout.
     */
    @NonNull
    public final LinearLayout llImage;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final Button btnNextStep;

    /**
     * _localFieldCount is passed as 0 by the implementation, because nothing in this layout is
     * observed.
     */
    protected ActivityTaskInspectEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewBackTitleBarBinding titleBar, RadioButton rbQualified, EditText etEvaluate,
            TextView tvEvaluateCount, LinearLayout llImage, ImageView ivAdd, Button btnNextStep) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.rbQualified = rbQualified;
        this.etEvaluate = etEvaluate;
        this.tvEvaluateCount = tvEvaluateCount;
        this.llImage = llImage;
        this.ivAdd = ivAdd;
        this.btnNextStep = btnNextStep;
    }

    @NonNull
    public static ActivityTaskInspectEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and not attached, the caller sets the returned root as the content view.
        return ViewDataBinding.<ActivityTaskInspectEvaluateBinding>inflateInternal(inflater,
                R.layout.activity_task_inspect_evaluate, null, false, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Declares the typed view fields of activity_sign: the title bar, the evaluation field with its
 * counter, the add-signature text, the signature image and the commit button. It also declares one
 * bindable flag, isShowSign, whose setter the implementation provides. inflate builds the concrete
 * binding with the default component, with no parent.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;

/**
 * Typed access to layout activity_sign: the evaluation with its counter, the add-signature
 * entry, the signature image (shown when isShowSign) and the commit button.
 */
public abstract class ActivitySignBinding extends ViewDataBinding {
    @NonNull
    public final ViewBackTitleBarBinding titleBar;
    @NonNull
    public final EditText etEvaluate;
    @NonNull
    public final TextView tvEvaluateCount;
    @NonNull
    public final TextView tvAddSign;
    @NonNull
    public final ImageView ivSign;
    @NonNull
    public final Button btnCommit;

    @Bindable
    protected boolean mIsShowSign;

    protected ActivitySignBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewBackTitleBarBinding titleBar, EditText etEvaluate, TextView tvEvaluateCount,
            TextView tvAddSign, ImageView ivSign, Button btnCommit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.etEvaluate = etEvaluate;
        this.tvEvaluateCount = tvEvaluateCount;
        this.tvAddSign = tvAddSign;
        this.ivSign = ivSign;
        this.btnCommit = btnCommit;
    }

    /**
     * The implementation marks the flag dirty and schedules a rebind. The image's visibility
     * changes on the next frame, or at once through executePendingBindings.
     */
    public abstract void setIsShowSign(boolean isShowSign);

    @NonNull
    public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and not attached, the caller sets the returned root as the activity's
        // content.
        return ViewDataBinding.<ActivitySignBinding>inflateInternal(inflater, R.layout.activity_sign, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}

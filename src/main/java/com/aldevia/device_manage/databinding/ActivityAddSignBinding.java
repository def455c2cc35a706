/*
 * Declares the typed view fields of activity_add_sign: the included title bar's own binding, the
 * signature pad and the eraser image. inflate builds the concrete binding with the default
 * data-binding component, without a parent and unattached.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.widgets.SignatureView;

/**
 * Typed access to layout activity_add_sign: the title bar, the signature pad and the eraser.
 */
public abstract class ActivityAddSignBinding extends ViewDataBinding {
    @NonNull
    public final ViewBackTitleBarBinding titleBar;
    @NonNull
    public final SignatureView viewSign;
    @NonNull
    public final ImageView ivEraser;

    /**
     * _localFieldCount is the number of observable fields the base class tracks. The
     * implementation passes 0 because this layout observes nothing.
     */
    protected ActivityAddSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewBackTitleBarBinding titleBar, SignatureView viewSign, ImageView ivEraser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.viewSign = viewSign;
        this.ivEraser = ivEraser;
    }

    @NonNull
    public static ActivityAddSignBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller must set the root as the content view
        // itself.
        return ViewDataBinding.<ActivityAddSignBinding>inflateInternal(inflater, R.layout.activity_add_sign, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}

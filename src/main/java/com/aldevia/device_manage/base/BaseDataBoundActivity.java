/*
 * Base activity that inflates its data-bound layout by reflection in onCreate and sets it as
 * content, with this activity as lifecycle owner, before calling the subclass hooks. It also
 * provides a progress dialog, created on first use and not cancelable, that onDestroy dismisses,
 * along with toast and permission helpers.
 */
package com.aldevia.device_manage.base;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.ParameterizedType;

/**
 * An activity whose content is a data-bound layout: the binding class is the type argument its
 * direct subclass gives, and the binding's static inflate(LayoutInflater) makes the content.
 * onDataBindingCreated runs first, then initData.
 */
public abstract class BaseDataBoundActivity<B extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Null until onCreate runs, so getDataBinding returns null before then.
     */
    private B mDataBinding;
    private Dialog mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = inflateBinding();
        // Lets LiveData bound in the layout update the views while this activity is active.
        mDataBinding.setLifecycleOwner(this);
        setContentView(mDataBinding.getRoot());
        onDataBindingCreated(mDataBinding);
        initData();
    }

    @SuppressWarnings("unchecked")
    private B inflateBinding() {
        // If the direct superclass is not parameterized, as with a raw subclass or a subclass of a
        // concrete subclass, this cast throws ClassCastException.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        Class<?> bindingClass = (Class<?>) type.getActualTypeArguments()[0];
        try {
            // inflate is static, hence the null receiver. A binding class without
            // inflate(LayoutInflater) ends in IllegalStateException.
            return (B) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
        }
    }

    protected abstract void onDataBindingCreated(B binding);

    protected abstract void initData();

    public B getDataBinding() {
        return mDataBinding;
    }

    protected boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void showLoading() {
        if (mLoading == null) {
            mLoading = new Dialog(this);
            mLoading.setContentView(new ProgressBar(this));
            // Not cancelable, so the back key does not hide it; only cancelLoading dismisses it.
            mLoading.setCancelable(false);
        }
        mLoading.show();
    }

    protected void cancelLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed so its window does not outlive
        // the activity.
        cancelLoading();
        super.onDestroy();
    }
}

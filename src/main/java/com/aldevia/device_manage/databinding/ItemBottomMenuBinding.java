/*
 * Declares the typed field of item_bottom_menu, one TextView, and a bindable text property whose
 * setter the implementation provides. inflate takes a parent and an attach flag, which suits rows
 * created inside an adapter.
 */
package com.aldevia.device_manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.R;

/**
 * Typed access to layout item_bottom_menu: one entry of a BottomMenuDialog, showing text.
 */
public abstract class ItemBottomMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMenu;

    @Bindable
    protected String mText;

    protected ItemBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMenu = tvMenu;
    }

    /**
     * null is allowed; the TextView then shows no text.
     */
    public abstract void setText(@Nullable String text);

    @NonNull
    public static ItemBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passing the parent lets the root's layout params come from it, while attachToRoot false
        // leaves adding the view to the caller, as a RecyclerView requires.
        return ViewDataBinding.<ItemBottomMenuBinding>inflateInternal(inflater, R.layout.item_bottom_menu, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

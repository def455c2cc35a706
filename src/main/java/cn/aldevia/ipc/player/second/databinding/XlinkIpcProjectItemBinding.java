/*
 * Holds a project row's check mark and name views plus the name and the chosen flag.
 * XlinkIpcProjectItemBindingImpl stores each value, marks it dirty, and on rebind writes the name
 * text and the check mark's visibility.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to layout xlink_ipc_project_item: a project's name and the check mark shown while it is chosen.
 */
public abstract class XlinkIpcProjectItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final TextView tvName;
    @Bindable
    protected String mName;
    /**
     * True shows ivCheck; false sets it GONE.
     */
    @Bindable
    protected boolean mIsSelect;

    protected XlinkIpcProjectItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCheck, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = ivCheck;
        this.tvName = tvName;
    }

    public abstract void setName(@Nullable String name);

    public abstract void setIsSelect(boolean isSelect);
}

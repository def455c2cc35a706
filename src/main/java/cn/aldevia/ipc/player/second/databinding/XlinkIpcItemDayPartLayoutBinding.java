package cn.aldevia.ipc.player.second.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to layout xlink_ipc_item_day_part_layout: one block of the time line, its label and whether it is chosen.
 */
public abstract class XlinkIpcItemDayPartLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDayPart;
    @Bindable
    protected String mText;
    @Bindable
    protected boolean mIsSelect;

    protected XlinkIpcItemDayPartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDayPart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDayPart = tvDayPart;
    }

    public abstract void setText(@Nullable String text);

    public abstract void setIsSelect(boolean isSelect);
}

/*
 * Holds the live view's player frame, pan-tilt pad and area label, with two bindable values: the
 * area name and whether the pad is shown. The Impl subclass passes the views through the
 * constructor and implements both setters. Each value feeds exactly one view.
 */
package cn.aldevia.ipc.player.second.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to layout xlink_ipc_single_fragment_live: one live device, its area name and the pan-tilt pad that ptzControlEnabled shows.
 */
public abstract class XlinkIpcSingleFragmentLiveBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flPlayer;
    @NonNull
    public final LinearLayout llPtz;
    @NonNull
    public final TextView tvArea;
    /**
     * May be null, since setAreaName accepts null. The label receives it as is.
     */
    @Bindable
    protected String mAreaName;
    /**
     * Defaults to false, so the pad is hidden after the first bind until the setter passes true.
     */
    @Bindable
    protected boolean mPtzControlEnabled;

    protected XlinkIpcSingleFragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flPlayer, LinearLayout llPtz, TextView tvArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flPlayer = flPlayer;
        this.llPtz = llPtz;
        this.tvArea = tvArea;
    }

    public abstract void setAreaName(@Nullable String areaName);

    public abstract void setPtzControlEnabled(boolean ptzControlEnabled);
}

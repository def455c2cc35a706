/*
 * Holds the live view screen's four player containers, the control row and the project title, plus
 * the project name and the control flag. XlinkIpcPlayerFragmentRealtimeBindingImpl writes the name
 * into tvProject and the flag into llYunControl's visibility, while the four containers are left
 * for callers to fill.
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
 * Typed access to layout xlink_ipc_player_fragment_realtime: the project name, the four player slots ipc_1..ipc_4 and the pan-tilt controls that isYunControl shows.
 */
public abstract class XlinkIpcPlayerFragmentRealtimeBinding extends ViewDataBinding {
    /**
     * ipc1 to ipc4 are only found by id; no bound value writes to them.
     */
    @NonNull
    public final FrameLayout ipc1;
    @NonNull
    public final FrameLayout ipc2;
    @NonNull
    public final FrameLayout ipc3;
    @NonNull
    public final FrameLayout ipc4;
    @NonNull
    public final LinearLayout llYunControl;
    @NonNull
    public final TextView tvProject;
    @Bindable
    protected String mProjectName;
    /**
     * True shows llYunControl; false sets it GONE.
     */
    @Bindable
    protected boolean mIsYunControl;

    protected XlinkIpcPlayerFragmentRealtimeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout ipc1, FrameLayout ipc2, FrameLayout ipc3, FrameLayout ipc4, LinearLayout llYunControl, TextView tvProject) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ipc1 = ipc1;
        this.ipc2 = ipc2;
        this.ipc3 = ipc3;
        this.ipc4 = ipc4;
        this.llYunControl = llYunControl;
        this.tvProject = tvProject;
    }

    public abstract void setProjectName(@Nullable String projectName);

    public abstract void setIsYunControl(boolean isYunControl);
}

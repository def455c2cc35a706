package cn.aldevia.ipc.player.second.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to layout xlink_ipc_event_add: the form that names a new event of a device. There are no variables.
 */
public abstract class XlinkIpcEventAddBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etName;
    @NonNull
    public final TextView tvDevice;

    protected XlinkIpcEventAddBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, EditText etName, TextView tvDevice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etName = etName;
        this.tvDevice = tvDevice;
    }
}

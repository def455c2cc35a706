package com.aldevia.device_manage.base.expand;

import com.aldevia.device_manage.ui.task.model.Task;

/**
 * A second-level row that can be chosen for a batch action: a tap toggles its task's selection.
 */
public abstract class SecondCheckableNodeProvider extends SecondNodeProvider {

    protected void dealCheckBoxClick(Task task, int position) {
        task.setSelected(!task.isSelected());
        if (getAdapter() != null) {
            getAdapter().notifyItemChanged(position);
        }
    }
}

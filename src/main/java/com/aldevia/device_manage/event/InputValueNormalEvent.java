package com.aldevia.device_manage.event;

import com.aldevia.device_manage.ui.task.model.Task;

/** Posted by a task row when its typed result changed; position is the row in its adapter. */
public class InputValueNormalEvent {
    public final Task task;
    public final int position;

    public InputValueNormalEvent(Task task, int position) {
        this.task = task;
        this.position = position;
    }
}

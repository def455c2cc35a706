package com.aldevia.device_manage.event;

import com.aldevia.device_manage.ui.task.model.Task;

/** Asks the screen to fetch the url of a task's cloud image. */
public class DownloadImageEvent {
    public final Task task;
    public final String imageId;

    public DownloadImageEvent(Task task, String imageId) {
        this.task = task;
        this.imageId = imageId;
    }
}

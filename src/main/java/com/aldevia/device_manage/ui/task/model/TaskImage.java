package com.aldevia.device_manage.ui.task.model;

import android.text.TextUtils;

/**
 * A photo of a task: a local file (path, name) not yet uploaded, or a cloud image (id) with its
 * download url once the cloud lists one.
 */
public class TaskImage {
    private String id;
    private String url;
    private String path;
    private String name;

    public TaskImage(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    /** What to show: the url when known, else the local file. */
    public String getLoadResource() {
        return TextUtils.isEmpty(url) ? path : url;
    }
}

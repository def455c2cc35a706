package com.aldevia.device_manage.ui.task.model;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One check task of a device, as the cloud lists it. status: 0 to handle, 1 handled, 2 confirmed;
 * termStatus 2: overdue; uploadStatus 1: handled offline and waiting for upload.
 */
public class Task extends BaseNode {
    private String name;
    private String type;
    private String timeLimit;
    private String no;
    private String handlerName;
    private String statusName;
    private int status;
    private int termStatus;
    private int uploadStatus;
    private TaskCheckInfo checkInfo = new TaskCheckInfo();
    private TaskCheckResult checkResult = new TaskCheckResult();
    /** Chosen in a list for a batch action; not sent to the cloud. */
    private transient boolean selected;

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public String getNo() {
        return no;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getStatus() {
        return status;
    }

    public int getTermStatus() {
        return termStatus;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public TaskCheckInfo getCheckInfo() {
        return checkInfo;
    }

    public TaskCheckResult getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(TaskCheckResult checkResult) {
        this.checkResult = checkResult;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

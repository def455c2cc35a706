/*
 * Holds a task's check outcome: the 0/1/2 state, the typed or chosen value, the abnormal reason
 * and remark, and its photos.
 */
package com.aldevia.device_manage.ui.task.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A task's result. checkResult 0: none yet, 1: normal, 2: abnormal.
 */
public class TaskCheckResult {
    private int checkResult;
    private String resultValue;
    private String abnormalReasonName;
    private String abnormalRemark;
    /**
     * Starts as an empty list, and the getter returns this same list, so photos added through it
     * belong to the result.
     */
    private List<TaskImage> imageList = new ArrayList<>();

    public int getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public String getResultValue() {
        return resultValue;
    }

    public void setResultValue(String resultValue) {
        this.resultValue = resultValue;
    }

    public String getAbnormalReasonName() {
        return abnormalReasonName;
    }

    public String getAbnormalRemark() {
        return abnormalRemark;
    }

    public List<TaskImage> getImageList() {
        return imageList;
    }
}

package com.aldevia.device_manage.ui.task.model;

/**
 * What a task checks. valueType 1: a choice between resultRight and resultError; 2: a number
 * that is normal within [minValue, maxValue] (a missing bound is open); else free text.
 */
public class TaskCheckInfo {
    private int valueType;
    private String resultRight;
    private String resultError;
    private Double minValue;
    private Double maxValue;

    public int getValueType() {
        return valueType;
    }

    public String getResultRight() {
        return resultRight;
    }

    public String getResultError() {
        return resultError;
    }

    /** Whether the result is typed in rather than chosen. */
    public boolean isInputType() {
        return valueType != 1;
    }

    public boolean isAbnormal(double value) {
        return (minValue != null && value < minValue) || (maxValue != null && value > maxValue);
    }
}

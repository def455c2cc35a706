/*
 * Request body for the cloud's event queries, serialized by Gson with snake-case keys. deviceKey
 * is fixed at construction; the rest is set through setters.
 */
package cn.aldevia.ipc.player.second.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * 历史回放请求: the body of the cloud's event queries (times in epoch milliseconds)
 */
public class HistoryPlaybackReq {
    @SerializedName("device_key")
    private final String deviceKey;
    /**
     * An Integer, so when unset it stays null, and Gson by default leaves the key out.
     */
    @SerializedName("device_id")
    private Integer deviceId;
    private int offset;
    private int limit;
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private long endTime;

    public HistoryPlaybackReq(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Converts both dates to epoch milliseconds. A null date throws NullPointerException.
     */
    public void setTime(Date start, Date end) {
        this.startTime = start.getTime();
        this.endTime = end.getTime();
    }
}

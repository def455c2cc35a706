/*
 * Read-only form of one playback event as Gson fills it from the cloud. SerializedName maps each
 * snake-case key to a field, and the class has only getters, so its values come from
 * deserialization. It carries the same data as HistoryPlaybackVideoPart, which keeps the times as
 * long milliseconds instead of Date.
 */
package cn.aldevia.ipc.player.second.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * 回放事件 as the cloud gives it
 */
public class HistoryPlaybackVideoEventsModel {
    @SerializedName("event_id")
    private String eventId;
    /**
     * An Integer, so a missing key leaves null. Unboxing that null to int would throw
     * NullPointerException.
     */
    @SerializedName("device_id")
    private Integer deviceId;
    @SerializedName("device_name")
    private String deviceName;
    @SerializedName("project_id")
    private String projectId;
    @SerializedName("product_id")
    private String productId;
    /**
     * One of three Date fields. How the cloud's value becomes a Date depends on the Gson instance
     * that parses it.
     */
    private Date time;
    @SerializedName("playback_start_time")
    private Date playbackStartTime;
    @SerializedName("playback_end_time")
    private Date playbackEndTime;
    @SerializedName("pic_url")
    private String picUrl;
    @SerializedName("video_url")
    private String videoUrl;
    /**
     * A missing boolean key leaves false.
     */
    @SerializedName("exist_pic")
    private boolean existPic;
    @SerializedName("exist_video")
    private boolean existVideo;
    @SerializedName("event_name")
    private String eventName;
    /**
     * A missing key leaves 0.
     */
    @SerializedName("event_state")
    private int eventState;
    @SerializedName("publish_source")
    private String publishSource;

    public String getEventId() {
        return eventId;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProductId() {
        return productId;
    }

    public Date getTime() {
        return time;
    }

    public Date getPlaybackStartTime() {
        return playbackStartTime;
    }

    public Date getPlaybackEndTime() {
        return playbackEndTime;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isExistPic() {
        return existPic;
    }

    public boolean isExistVideo() {
        return existVideo;
    }

    public String getEventName() {
        return eventName;
    }

    public int getEventState() {
        return eventState;
    }

    public String getPublishSource() {
        return publishSource;
    }
}

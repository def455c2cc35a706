/*
 * Mutable form of one playback event, built by setters and read through a few getters: the event
 * id, time span, pic and video flags, and event name. It has the same fields as
 * HistoryPlaybackVideoEventsModel, but the three times are plain longs in epoch milliseconds
 * rather than Date.
 */
package cn.aldevia.ipc.player.second.model;

/**
 * 视频片段 (times in epoch milliseconds)
 */
public class HistoryPlaybackVideoPart {
    private String eventId;
    /**
     * An Integer, so it may stay null.
     */
    private Integer deviceId;
    private String deviceName;
    private String projectId;
    private String productId;
    /**
     * Defaults to 0 until set, as do startTime and endTime.
     */
    private long time;
    private long startTime;
    private long endTime;
    private String picUrl;
    private String videoUrl;
    private boolean existPic;
    private boolean existVideo;
    private String eventName;
    private int eventState;
    private String publishSource;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Together with getEndTime, gives the part's span in milliseconds. For example, startTime 1000
     * and endTime 61000 cover 60000 ms.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Stored as given, with no checks. The same holds for every setter here.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isExistPic() {
        return existPic;
    }

    public void setExistPic(boolean existPic) {
        this.existPic = existPic;
    }

    public boolean isExistVideo() {
        return existVideo;
    }

    public void setExistVideo(boolean existVideo) {
        this.existVideo = existVideo;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventState(int eventState) {
        this.eventState = eventState;
    }

    public void setPublishSource(String publishSource) {
        this.publishSource = publishSource;
    }
}

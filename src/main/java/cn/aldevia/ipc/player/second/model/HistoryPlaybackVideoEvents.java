/*
 * Groups one time-line label with its video parts. The label is fixed at construction and the list
 * is set later.
 */
package cn.aldevia.ipc.player.second.model;

import java.util.List;

/**
 * 时间轴的一段及其中的视频片段
 */
public class HistoryPlaybackVideoEvents {
    private final String timerShaft;
    private List<HistoryPlaybackVideoPart> videoPartList;

    public HistoryPlaybackVideoEvents(String timerShaft) {
        this.timerShaft = timerShaft;
    }

    public String getTimerShaft() {
        return timerShaft;
    }

    /**
     * Returns the stored list itself, which is null until setVideoPartList is called.
     */
    public List<HistoryPlaybackVideoPart> getVideoPartList() {
        return videoPartList;
    }

    public void setVideoPartList(List<HistoryPlaybackVideoPart> videoPartList) {
        this.videoPartList = videoPartList;
    }
}

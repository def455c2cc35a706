package cn.aldevia.ipc.player.second.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One block of the time line (its label, e.g. "09:00") with the events inside it, as the cloud
 * gives it
 */
public class HistoryPlaybackVideoEventsTimerShaftModel {
    @SerializedName("timer_shaft")
    private String timerShaft;
    private List<HistoryPlaybackVideoEventsModel> events;

    public String getTimerShaft() {
        return timerShaft;
    }

    public List<HistoryPlaybackVideoEventsModel> getEvents() {
        return events;
    }
}

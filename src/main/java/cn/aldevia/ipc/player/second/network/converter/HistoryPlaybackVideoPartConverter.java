/*
 * Copies one playback event model field by field into a new HistoryPlaybackVideoPart. Ids, names,
 * URLs, flags, event name, state and publish source are copied as they are; the three time values
 * are each read through their own getTime call.
 */
package cn.aldevia.ipc.player.second.network.converter;

import cn.aldevia.ipc.player.second.model.HistoryPlaybackVideoEventsModel;
import cn.aldevia.ipc.player.second.model.HistoryPlaybackVideoPart;

public class HistoryPlaybackVideoPartConverter extends EntityConverter<HistoryPlaybackVideoEventsModel, HistoryPlaybackVideoPart> {

    @Override
    public HistoryPlaybackVideoPart convert(HistoryPlaybackVideoEventsModel model) {
        HistoryPlaybackVideoPart historyPlaybackVideoPart = new HistoryPlaybackVideoPart();
        historyPlaybackVideoPart.setEventId(model.getEventId());
        historyPlaybackVideoPart.setDeviceId(model.getDeviceId());
        historyPlaybackVideoPart.setDeviceName(model.getDeviceName());
        historyPlaybackVideoPart.setProjectId(model.getProjectId());
        historyPlaybackVideoPart.setProductId(model.getProductId());
        // Each time value is converted only when present; a null leaves that field of the part at
        // its default instead of throwing.
        if (model.getTime() != null) {
            historyPlaybackVideoPart.setTime(model.getTime().getTime());
        }
        if (model.getPlaybackStartTime() != null) {
            historyPlaybackVideoPart.setStartTime(model.getPlaybackStartTime().getTime());
        }
        if (model.getPlaybackEndTime() != null) {
            historyPlaybackVideoPart.setEndTime(model.getPlaybackEndTime().getTime());
        }
        historyPlaybackVideoPart.setPicUrl(model.getPicUrl());
        historyPlaybackVideoPart.setVideoUrl(model.getVideoUrl());
        // The two exist flags are copied next to the URLs, and the URLs themselves are not checked
        // against them.
        historyPlaybackVideoPart.setExistPic(model.isExistPic());
        historyPlaybackVideoPart.setExistVideo(model.isExistVideo());
        historyPlaybackVideoPart.setEventName(model.getEventName());
        historyPlaybackVideoPart.setEventState(model.getEventState());
        historyPlaybackVideoPart.setPublishSource(model.getPublishSource());
        return historyPlaybackVideoPart;
    }
}

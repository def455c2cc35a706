/*
 * Turns a timer-shaft response into a HistoryPlaybackVideoEvents. The timer shaft goes into the
 * constructor, and each event model is converted through HistoryPlaybackVideoPartConverter into
 * the list set on the result.
 */
package cn.aldevia.ipc.player.second.network.converter;

import cn.aldevia.ipc.player.second.model.HistoryPlaybackVideoEvents;
import cn.aldevia.ipc.player.second.model.HistoryPlaybackVideoEventsModel;
import cn.aldevia.ipc.player.second.model.HistoryPlaybackVideoEventsTimerShaftModel;
import cn.aldevia.ipc.player.second.model.HistoryPlaybackVideoPart;

import java.util.ArrayList;
import java.util.List;

public class HistoryPlaybackTimerShaftConverter extends EntityConverter<HistoryPlaybackVideoEventsTimerShaftModel, HistoryPlaybackVideoEvents> {


    @Override
    public HistoryPlaybackVideoEvents convert(HistoryPlaybackVideoEventsTimerShaftModel model) {
        // Obtained once per call through EntityConverter.getConverter and reused for every event
        // in the loop.
        HistoryPlaybackVideoPartConverter historyPlaybackVideoPartConverter = EntityConverter.getConverter(HistoryPlaybackVideoPartConverter.class);
        HistoryPlaybackVideoEvents historyPlaybackVideoEvents = new HistoryPlaybackVideoEvents(model.getTimerShaft());
        List<HistoryPlaybackVideoPart> videoPartList = new ArrayList<>();
        for (HistoryPlaybackVideoEventsModel historyPlaybackVideoEventsModel : model.getEvents()) {
            HistoryPlaybackVideoPart part = historyPlaybackVideoPartConverter.convert(historyPlaybackVideoEventsModel);
            // Parts returned as null are left out, so the list can be shorter than the events it
            // came from.
            if (part != null) {
                videoPartList.add(part);
            }
        }
        historyPlaybackVideoEvents.setVideoPartList(videoPartList);
        return historyPlaybackVideoEvents;
    }
}

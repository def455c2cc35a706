/*
 * Singleton that loads playback events for a HistoryPlaybackReq through IPCApiClient.load, so each
 * call returns a new LiveData that goes from loading to success or failed. The timer-shaft call
 * gives time line blocks and the events call gives video parts. Each maps the response list
 * through its own shared converter.
 */
package cn.aldevia.ipc.player.second.repo;

import androidx.lifecycle.LiveData;

import cn.aldevia.ipc.player.second.model.ApiResponse;
import cn.aldevia.ipc.player.second.model.HistoryPlaybackReq;
import cn.aldevia.ipc.player.second.model.HistoryPlaybackVideoEvents;
import cn.aldevia.ipc.player.second.model.HistoryPlaybackVideoPart;
import cn.aldevia.ipc.player.second.network.IPCApiClient;
import cn.aldevia.ipc.player.second.network.converter.EntityConverter;
import cn.aldevia.ipc.player.second.network.converter.HistoryPlaybackTimerShaftConverter;
import cn.aldevia.ipc.player.second.network.converter.HistoryPlaybackVideoPartConverter;

import java.util.List;

/**
 * 历史回放: a device's events in a time range, as time line blocks or as a page of parts.
 */
public class HistoryPlaybackRepository {
    private static final HistoryPlaybackRepository INSTANCE = new HistoryPlaybackRepository();

    public static HistoryPlaybackRepository getInstance() {
        return INSTANCE;
    }

    public LiveData<ApiResponse<List<HistoryPlaybackVideoEvents>>> getVideoEventsTimerShaftModel(HistoryPlaybackReq req) {
        // The conversion runs in load's map step, before observeOn, so it happens on the io
        // scheduler rather than the main thread.
        return IPCApiClient.load(api -> api.getVideoEventsTimerShaft(req),
                response -> EntityConverter.getConverter(HistoryPlaybackTimerShaftConverter.class).convertList(response.list));
    }

    public LiveData<ApiResponse<List<HistoryPlaybackVideoPart>>> getVideoEventsModel(HistoryPlaybackReq req) {
        // A missing list in the response becomes an empty list in convertList rather than a
        // failure.
        return IPCApiClient.load(api -> api.getVideoEvents(req),
                response -> EntityConverter.getConverter(HistoryPlaybackVideoPartConverter.class).convertList(response.list));
    }
}

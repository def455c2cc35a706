/*
 * Turns playback queries into repository LiveData. Each request method builds a HistoryPlaybackReq
 * and posts it to one of two trigger LiveData, and switchMap replaces the exposed result stream
 * with the repository's stream for that request. Timeline requests always start at offset 0 with
 * the default page size, while page requests take the size and offset from the caller. Observers
 * of each getter see only the stream for the latest request on that trigger.
 */
package cn.aldevia.ipc.player.second.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import cn.aldevia.ipc.player.second.model.ApiResponse;
import cn.aldevia.ipc.player.second.model.HistoryPlaybackReq;
import cn.aldevia.ipc.player.second.model.HistoryPlaybackVideoEvents;
import cn.aldevia.ipc.player.second.model.HistoryPlaybackVideoPart;
import cn.aldevia.ipc.player.second.repo.HistoryPlaybackRepository;

import java.util.Date;
import java.util.List;

/**
 * 历史回放视图 Model
 */
public class HistoryPlaybackViewModel extends ViewModel {

    private static final String TAG = "HistoryPlaybackViewModel";

    // 默认每页请求的数量
    public static final int DEFAULT_PAGE_SIZE = 10;

    private final HistoryPlaybackRepository mRepository = HistoryPlaybackRepository.getInstance();

    private final MutableLiveData<HistoryPlaybackReq> mTimerShaftViewData = new MutableLiveData<>();

    private final MutableLiveData<HistoryPlaybackReq> mVideoEventsMoreViewData = new MutableLiveData<>();

    /**
     * switchMap drops the previous repository LiveData whenever a new request arrives, so a late
     * result from an older timeline request is no longer delivered.
     */
    private final LiveData<ApiResponse<List<HistoryPlaybackVideoEvents>>> mVideoEventsTimerShaft = Transformations.switchMap(mTimerShaftViewData, mRepository::getVideoEventsTimerShaftModel);

    /**
     * Uses its own trigger, separate from the timeline one, so paging requests never replace the
     * timeline stream.
     */
    private final LiveData<ApiResponse<List<HistoryPlaybackVideoPart>>> mVideoPart = Transformations.switchMap(mVideoEventsMoreViewData, mRepository::getVideoEventsModel);

    public LiveData<ApiResponse<List<HistoryPlaybackVideoEvents>>> getVideoEventsTimerShaftViewModel() {
        return mVideoEventsTimerShaft;
    }

    public LiveData<ApiResponse<List<HistoryPlaybackVideoPart>>> getVideoPartViewModel() {
        return mVideoPart;
    }

    /**
     * 请求时间线数据
     * @param deviceKey 设备key
     * @param deviceId 设备id
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    public void requestTimerShaftData(String deviceKey, Integer deviceId, Date startTime, Date endTime) {
        HistoryPlaybackReq req = new HistoryPlaybackReq(deviceKey);
        // 数量
        req.setLimit(DEFAULT_PAGE_SIZE);
        // 设备id
        req.setDeviceId(deviceId);
        // Always the first page; later pages go through requestViewModelData. With
        // DEFAULT_PAGE_SIZE 10, this asks for the first ten entries.
        req.setOffset(0);
        req.setTime(startTime, endTime);

        // postValue lets this run off the main thread; if several requests are posted before the
        // main thread handles them, only the last one reaches switchMap.
        mTimerShaftViewData.postValue(req);
    }

    /**
     * 请求其他页数据
     * @param deviceKey 设备key
     * @param deviceId 设备id
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param size 每页数量
     * @param offset position
     */
    public void requestViewModelData(String deviceKey, Integer deviceId, Date startTime, Date endTime, int size, int offset) {
        HistoryPlaybackReq req = new HistoryPlaybackReq(deviceKey);
        // 数量
        req.setLimit(size);
        // 设备id
        req.setDeviceId(deviceId);
        // size and offset are passed through with no range check, so zero or negative values reach
        // the repository as given.
        req.setOffset(offset);
        req.setTime(startTime, endTime);

        mVideoEventsMoreViewData.postValue(req);
    }

}

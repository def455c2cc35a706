/*
 * Holds one player slot's device and drives its live stream. startLiveStream cancels earlier work,
 * reports loading, then asks the cloud for the stream on the io scheduler and handles the answer
 * on the main thread. On success onStream stores the url, starts a periodic keep-alive and reports
 * success; on failure the listener gets the code and message that IPCApiClient.failure extracts.
 * setModel must be called before startLiveStream, and stopAlive ends both the pending request and
 * the keep-alive.
 */
package cn.aldevia.ipc.player.second.model;

import cn.aldevia.ipc.player.second.db.model.PlayerDevice;
import cn.aldevia.ipc.player.second.network.IPCApi;
import cn.aldevia.ipc.player.second.network.IPCApiClient;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One player slot: its device, the live stream the cloud gives for it, and the keep-alive that
 * holds the stream open while it plays.
 */
public class PlayerModel {

    private final int index;
    private PlayerDevice model;
    private PlayModelStatusListen statusListen;
    private String url;
    private final CompositeDisposable mRequests = new CompositeDisposable();
    /**
     * Keep-alive subscription; it is non-null exactly while a keep-alive runs, which is what
     * isAlive reports.
     */
    private Disposable mAlive;

    public PlayerModel(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setModel(PlayerDevice model) {
        this.model = model;
    }

    public void setStatusListen(PlayModelStatusListen statusListen) {
        this.statusListen = statusListen;
    }

    public String getUrl() {
        return url;
    }

    public synchronized boolean isAlive() {
        return mAlive != null;
    }

    /**
     * Asks the cloud for the device's live stream; a stream already kept alive for this slot is
     * let go first.
     */
    public void startLiveStream() {
        // Stopping first keeps an earlier request's answer or keep-alive from outliving this one,
        // so a second call cannot leave two keep-alives or let an old url overwrite the new one.
        stopAlive();
        url = null;
        if (statusListen != null) {
            statusListen.loading(this);
        }
        // The device id is read on the caller's thread, so the request uses the device set at call
        // time; a null model throws here, before any request starts.
        String deviceId = model.getDeviceId();
        // defer runs getApi at subscription on the io thread, so its IllegalStateException for a
        // missing base URL reaches the error handler below instead of the caller.
        mRequests.add(Observable.defer(() -> IPCApiClient.getApi().getLiveStream(deviceId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStream, error -> {
                    ApiResponse<Object> failure = IPCApiClient.failure(error);
                    if (statusListen != null) {
                        statusListen.loadError(this, failure.code, failure.message);
                    }
                }));
    }

    private void onStream(IPCApi.LiveStream stream) {
        url = stream.url;
        // The keep-alive period is half the expiry and at least one second. For example, expireIn
        // 30 gives 15 s, while expireIn 1 or 0 gives 1 s, because integer division makes it 0.
        startAlive(stream.streamId, Math.max(1, stream.expireIn / 2));
        if (statusListen != null) {
            statusListen.loadSuccess(this);
        }
    }

    private synchronized void startAlive(String streamId, long periodSeconds) {
        // Each tick posts a keep-alive, and a failed call becomes an empty result, so one error
        // does not end the interval.
        mAlive = Observable.interval(periodSeconds, TimeUnit.SECONDS, Schedulers.io())
                .flatMap(tick -> IPCApiClient.getApi().keepAlive(streamId).onErrorResumeNext(Observable.empty()))
                .subscribe();
    }

    /**
     * 停止保活: stops the keep-alive and any request still running.
     */
    public synchronized void stopAlive() {
        // clear disposes pending live-stream requests so their callbacks no longer fire, and the
        // container stays usable for the next request.
        mRequests.clear();
        if (mAlive != null) {
            mAlive.dispose();
            mAlive = null;
        }
    }

    public interface PlayModelStatusListen {
        void loading(PlayerModel data);

        void loadError(PlayerModel data, int errorCode, String errorMessage);

        void loadSuccess(PlayerModel data);
    }
}

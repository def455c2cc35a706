/*
 * Retrofit description of the cloud's IPC endpoints, used through IPCApiClient.getApi. Each method
 * returns an RxJava Observable that makes the HTTP call when subscribed. List endpoints wrap their
 * items in ListResponse, which the repositories convert to module models. getLiveStream and
 * keepAlive both answer with a LiveStream.
 */
package cn.aldevia.ipc.player.second.network;

import cn.aldevia.ipc.player.second.model.HistoryPlaybackReq;
import cn.aldevia.ipc.player.second.model.HistoryPlaybackVideoEventsModel;
import cn.aldevia.ipc.player.second.model.HistoryPlaybackVideoEventsTimerShaftModel;
import cn.aldevia.ipc.player.second.model.OrganizationInfo;
import cn.aldevia.ipc.player.second.model.ProjectInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The IPC API of the cloud, at IPCPlayConfig's base URL.
 */
public interface IPCApi {

    @GET("v2/ipc/organizations")
    Observable<ListResponse<OrganizationInfo>> getOrganizations(@Query("type") int type);

    @POST("v2/ipc/projects")
    Observable<ListResponse<ProjectInfo>> getProjects(@Body ProjectQuery query);

    @POST("v2/ipc/devices/{device_id}/live")
    Observable<LiveStream> getLiveStream(@Path("device_id") String deviceId);

    /**
     * Takes the stream id from an earlier getLiveStream answer, not the device id.
     */
    @POST("v2/ipc/live/{stream_id}/keepalive")
    Observable<LiveStream> keepAlive(@Path("stream_id") String streamId);

    @POST("v2/ipc/events/timer_shaft")
    Observable<ListResponse<HistoryPlaybackVideoEventsTimerShaftModel>> getVideoEventsTimerShaft(@Body HistoryPlaybackReq req);

    @POST("v2/ipc/events")
    Observable<ListResponse<HistoryPlaybackVideoEventsModel>> getVideoEvents(@Body HistoryPlaybackReq req);

    class ListResponse<T> {
        /**
         * Stays null when the JSON has no list key; EntityConverter.convertList turns that into an
         * empty list.
         */
        public List<T> list;
    }

    class ProjectQuery {
        @SerializedName("organization_ids")
        public final List<String> organizationIds;

        public ProjectQuery(List<String> organizationIds) {
            this.organizationIds = organizationIds;
        }
    }

    class LiveStream {
        @SerializedName("stream_id")
        public String streamId;
        public String url;
        @SerializedName("expire_in")
        public int expireIn;
    }
}

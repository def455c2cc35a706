// Stand-in for the maker's REST SDK (not served by any registry), on Retrofit 2.9 + OkHttp 3.14 + Gson:
// push registration and the messages of the member, by application.
package cn.aldevia.restful.api.app;

import cn.aldevia.restful.XLinkRestfulEnum;
import cn.aldevia.restful.api.BaseApiResponse;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MessageApi {

    @POST("v2/user/{user_id}/push/register")
    Call<String> postUserRegisterPush(@Path("user_id") String userId, @Body RegisterPushRequest request);

    @POST("v2/user/{user_id}/push/unregister")
    Call<String> postUserUnregisterPush(@Path("user_id") String userId, @Body UnregisterPushRequest request);

    /** All messages of the member, newest first. */
    @GET("v2/messages/all")
    Observable<BaseApiResponse<BaseApiResponse.CollectionResponse<Message>>> getAllMessageListWithoutPaging();

    /** The unread messages of one application: count and list. */
    @GET("v2/messages/unread")
    Observable<BaseApiResponse<BaseApiResponse.CollectionResponse<Message>>> getUnReadNumByMsgName(@Query("application") String application);

    /** A page of one application's messages, newest first; count is the total. */
    @GET("v2/messages")
    Observable<BaseApiResponse<BaseApiResponse.CollectionResponse<Message>>> getAllMessageList(
            @Query("application") String application, @Query("offset") int offset, @Query("limit") int limit);

    @PUT("v2/messages/{message_id}/read")
    Call<BaseApiResponse<Object>> setMsgRead(@Path("message_id") String messageId);

    class Message {
        public String id;
        public String title;
        public String content;
        @SerializedName("create_time")
        public String createTime;
        public XLinkRestfulEnum.ReadStatus status;
    }

    class RegisterPushRequest {
        @SerializedName("push_type")
        public int pushType;
        @SerializedName("app_id")
        public String appId;
        @SerializedName("device_token")
        public String deviceToken;
        public PushConfig config;
    }

    class UnregisterPushRequest {
        @SerializedName("push_type")
        public int pushType;
        @SerializedName("app_id")
        public String appId;
    }

    class PushConfig {
        @SerializedName("ali_push")
        public AliPush aliPush;
    }

    class AliPush {
        public boolean noticed;
        public String channel;
        @SerializedName("notify_type")
        public XLinkRestfulEnum.PushMessageNotifyType notifyType;
        @SerializedName("open_type")
        public XLinkRestfulEnum.PushMessageOpenType openType;
    }
}

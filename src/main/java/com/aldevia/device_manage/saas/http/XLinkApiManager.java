package com.aldevia.device_manage.saas.http;

import android.text.TextUtils;

import com.aldevia.device_manage.interfaces.OnResponseCallback;
import com.aldevia.device_manage.network.utils.GsonUtils;
import com.aldevia.device_manage.saas.manager.UserManager;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.aldevia.device_manage.ui.task.model.TaskImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The module's client of the device-management cloud, on the host given to
 * DeviceManagerConfig.registerAPIHost. Every request carries the access token and the corp id.
 */
public class XLinkApiManager {
    /** Set by the app after login. */
    public static String corpID;

    private static final XLinkApiManager INSTANCE = new XLinkApiManager();

    private Api mApi;

    public static XLinkApiManager getInstance() {
        return INSTANCE;
    }

    public void init(String apiBaseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    String token = UserManager.getInstance().getAccessToken();
                    if (!TextUtils.isEmpty(token)) {
                        builder.header("Access-Token", token);
                    }
                    if (!TextUtils.isEmpty(corpID)) {
                        builder.header("Corp-Id", corpID);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        mApi = new Retrofit.Builder()
                .baseUrl(apiBaseUrl.endsWith("/") ? apiBaseUrl : apiBaseUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    public Api getApi() {
        return mApi;
    }

    /**
     * Runs the request off the main thread and reports on the main thread; a failure carries the
     * cloud's error code and message, or -1 and the exception's message when the cloud was not
     * reached.
     */
    public static <T> void call(Single<T> request, OnResponseCallback<T> callback) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, e -> {
                    int code = -1;
                    String message = e.getMessage();
                    if (e instanceof HttpException) {
                        code = ((HttpException) e).code();
                        ResponseBody body = ((HttpException) e).response().errorBody();
                        try {
                            JsonObject error = GsonUtils.fromJson(body.string(), JsonObject.class);
                            if (error != null && error.has("error")) {
                                error = error.getAsJsonObject("error");
                                code = error.get("code").getAsInt();
                                message = error.get("msg").getAsString();
                            }
                        } catch (IOException | RuntimeException ignored) {
                            // no error body from the cloud: keep the HTTP status and message
                        }
                    }
                    callback.onFailed(code, message);
                });
    }

    public interface Api {
        @GET("v2/device-manage/members/{id}")
        Single<UserInfo> getUserInfo(@Path("id") String memberId);

        /** Confirms tasks with an evaluation and a signature image; answers {"count": n}. */
        @Multipart
        @POST("v2/device-manage/tasks/ensure")
        Single<JsonObject> ensureTasks(@Part List<MultipartBody.Part> taskIds,
                                       @Part("evaluation") RequestBody evaluation,
                                       @Part MultipartBody.Part sign);

        /** Spot-checks tasks, qualified or not, with an evaluation and photos; answers {"count": n}. */
        @Multipart
        @POST("v2/device-manage/tasks/inspect")
        Single<JsonObject> inspectTasks(@Part List<MultipartBody.Part> taskIds,
                                        @Part("qualified") RequestBody qualified,
                                        @Part("evaluation") RequestBody evaluation,
                                        @Part List<MultipartBody.Part> images);

        /** {"list": [{"time", "type", "content", "handler"}]} */
        @GET("v2/device-manage/devices/{no}/maintain-records")
        Single<JsonObject> getMaintainRecords(@Path("no") String deviceNo);

        /** {"type": {"id", "name"}, "list": [{"id", "title", "answer"}]} */
        @GET("v2/device-manage/device-types/{typeId}/questions")
        Single<JsonObject> getQuestions(@Path("typeId") String typeId, @Query("category") int category);
    }

    /** The task ids as repeated "task_id" parts. */
    public static List<MultipartBody.Part> idParts(List<String> taskIds) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String id : taskIds) {
            parts.add(MultipartBody.Part.createFormData("task_id", id));
        }
        return parts;
    }

    public static RequestBody textPart(String text) {
        return RequestBody.create(MediaType.get("text/plain; charset=utf-8"), text);
    }

    /** A local image file as a JPEG part named name. */
    public static MultipartBody.Part imagePart(String name, TaskImage image) {
        return MultipartBody.Part.createFormData(name, image.getName(),
                RequestBody.create(MediaType.get("image/jpeg"), new File(image.getPath())));
    }

    /** Reads a JSON member as text, "" when absent. */
    public static String text(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}

package cn.aldevia.ipc.player.second.network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.aldevia.ipc.player.second.config.IPCPlayConfig;
import cn.aldevia.ipc.player.second.model.ApiResponse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;

import java.util.Date;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the IPC API on IPCPlayConfig's base URL (anew when it changes) and turns its answers
 * into ApiResponse states. Dates arrive as epoch milliseconds.
 */
public class IPCApiClient {

    // 网络不可用等非接口错误
    public static final int CODE_NETWORK = -1;

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> new Date(json.getAsLong()))
            .create();

    private static String sBaseUrl;
    private static IPCApi sApi;

    public static synchronized IPCApi getApi() {
        String baseUrl = IPCPlayConfig.getThirdPartBaseUrl();
        if (baseUrl == null) {
            throw new IllegalStateException("IPC API base URL not set");
        }
        if (sApi == null || !baseUrl.equals(sBaseUrl)) {
            sBaseUrl = baseUrl;
            sApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(IPCApi.class);
        }
        return sApi;
    }

    /**
     * Runs call on the io scheduler; the LiveData gives loading, then success with the mapped
     * answer or failed with the cloud's code and message, delivered on the main thread.
     */
    public static <R, T> LiveData<ApiResponse<T>> load(Function<IPCApi, Observable<R>> call, Function<R, T> map) {
        MutableLiveData<ApiResponse<T>> result = new MutableLiveData<>();
        result.postValue(ApiResponse.loading(null));
        Observable.defer(() -> call.apply(getApi()))
                .map(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> result.setValue(ApiResponse.success(data)),
                        error -> result.setValue(failure(error)));
        return result;
    }

    /**
     * The cloud answers errors as {"error": {"code": .., "msg": ..}}; anything else is a network
     * error with code CODE_NETWORK.
     */
    public static <T> ApiResponse<T> failure(Throwable error) {
        JsonObject body = errorBody(error);
        if (body != null && body.has("code") && body.has("msg")) {
            return ApiResponse.error(body.get("code").getAsInt(), body.get("msg").getAsString(), null);
        }
        return ApiResponse.error(CODE_NETWORK, String.valueOf(error.getMessage()), null);
    }

    private static JsonObject errorBody(Throwable error) {
        if (!(error instanceof HttpException) || ((HttpException) error).response() == null) {
            return null;
        }
        try {
            okhttp3.ResponseBody body = ((HttpException) error).response().errorBody();
            JsonObject json = body == null ? null : GSON.fromJson(body.string(), JsonObject.class);
            return json != null && json.has("error") ? json.getAsJsonObject("error") : json;
        } catch (Exception e) {
            return null;
        }
    }
}

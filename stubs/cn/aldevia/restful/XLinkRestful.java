// Stand-in for the maker's REST SDK (not served by any registry), on Retrofit 2.9 + OkHttp 3.14 + Gson:
// builds the Retrofit client on the API base URL (again on each init, so another URL takes
// effect), gives the application API, and tells the re-authorization listener once per access
// token that the cloud answers "token invalid" to.
package cn.aldevia.restful;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.aldevia.restful.api.app.ApplicationApi;
import cn.aldevia.restful.interceptor.XLinkAccessTokenInterceptor;
import cn.aldevia.restful.interceptor.XLinkHttpLoggingInterceptor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class XLinkRestful {

    private static volatile Retrofit retrofit;
    private static volatile ApplicationApi applicationApi;
    private static volatile XLinkReauthorizeListener reauthorizeListener;
    private static String invalidToken;

    private XLinkRestful() {
    }

    public static synchronized void init(Context context, String apiBaseUrl, String h5BaseUrl,
                                         XLinkReauthorizeListener listener, NetworkClientProcessor processor, boolean debug) {
        XLinkDataRepo repo = XLinkDataRepo.getInstance();
        repo.attach(context);
        repo.setH5BaseUrl(h5BaseUrl);
        reauthorizeListener = listener;
        Logger.enabled = debug;

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (processor != null) {
            processor.processorClient(client);
        }
        client.addInterceptor(new XLinkAccessTokenInterceptor(repo));
        if (debug) {
            client.addInterceptor(new XLinkHttpLoggingInterceptor(new RetrofitLoggerImpl()).setLevel(XLinkHttpLoggingInterceptor.Level.BODY));
        }
        client.connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).writeTimeout(20, TimeUnit.SECONDS);

        retrofit = new Retrofit.Builder()
                .baseUrl(apiBaseUrl.endsWith("/") ? apiBaseUrl : apiBaseUrl + "/")
                .client(client.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        applicationApi = retrofit.create(ApplicationApi.class);
    }

    public static ApplicationApi getApplicationApi() {
        if (applicationApi == null) {
            throw new IllegalStateException("XLinkRestful.init has not been called");
        }
        return applicationApi;
    }

    public static Retrofit getBaseRetrofit() {
        return retrofit;
    }

    /** Tells the listener on the main thread, once for each token the cloud refused. */
    public static synchronized void onTokenInvalid(String token) {
        XLinkReauthorizeListener listener = reauthorizeListener;
        if (listener != null && !Objects.equals(token, invalidToken)) {
            invalidToken = token;
            new Handler(Looper.getMainLooper()).post(listener::onReauthorize);
        }
    }

    /** Writes the HTTP log through the SDK's Logger. */
    public static class RetrofitLoggerImpl implements XLinkHttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            Logger.d("XLinkRestful", message);
        }
    }
}

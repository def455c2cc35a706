/*
 * Assembles the Retrofit clients for extra endpoints. createRetrofit combines a scalar converter,
 * a Gson converter with an adapter for the UserSource enum, and an OkHttp client. The
 * isUseAccessToken flag decides which interceptor handles auth: either the access-token
 * interceptor or the SSO interceptor that copies tokens from login replies into the provider.
 */
package cn.aldevia.biz.employee.apiext;

import cn.aldevia.restful.NetworkClientProcessor;
import cn.aldevia.restful.XLinkAuthProvider;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.XLinkRestfulEnum;
import cn.aldevia.restful.interceptor.XLinkAccessTokenInterceptor;
import cn.aldevia.restful.interceptor.XLinkHttpLoggingInterceptor;
import cn.aldevia.restful.json.ApplicationEnumJsonAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class XLinkExtRestfulConstructor {

    private XLinkExtRestfulConstructor() {
        // hide
    }

    public static Retrofit createRetrofit(String baseUrl, XLinkAuthProvider provider, NetworkClientProcessor networkClientProcessor, boolean debug, boolean isUseAccessToken) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl);
        // Registered first so that String return types are read as raw text. Retrofit asks
        // converter factories in order, and the Gson factory would otherwise also claim String.
        builder.addConverterFactory(ScalarsConverterFactory.create());// 支持返回String
        builder.addConverterFactory(GsonConverterFactory.create(getGson()));
        builder.client(getOkHttpClient(provider, networkClientProcessor, debug, isUseAccessToken));
        return builder.build();
    }

    private static Gson getGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(XLinkRestfulEnum.UserSource.class, new ApplicationEnumJsonAdapter.UserSourceAdapter());
        return builder.create();
    }

    private static OkHttpClient getOkHttpClient(XLinkAuthProvider provider, NetworkClientProcessor networkClientProcessor, boolean debug, boolean isUseAccessToken) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Lets the caller adjust the builder before the auth and logging interceptors are
        // appended. A null processor is skipped.
        if (networkClientProcessor != null) {
            networkClientProcessor.processorClient(builder);
        }
        if (isUseAccessToken) {
            builder.addInterceptor(new XLinkAccessTokenInterceptor(provider));
        } else {
            builder.addInterceptor(new XLinkSsoAuthInterceptor(provider));
        }

        // Added last, so the body log sees each request after the auth interceptor has handled it,
        // and each response before the auth interceptor does.
        if (debug) {
            XLinkHttpLoggingInterceptor loggingInterceptor = new XLinkHttpLoggingInterceptor(new XLinkRestful.RetrofitLoggerImpl());
            loggingInterceptor.setLevel(XLinkHttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
        // Connect, read and write each give up after 20 seconds.
        builder.connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS);
        return builder.build();
    }
}

// Stand-in for the maker's REST SDK (not served by any registry), on Retrofit 2.9 + OkHttp 3.14 + Gson:
// logs requests and answers (line, headers and text bodies) once set to level BODY.
package cn.aldevia.restful.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class XLinkHttpLoggingInterceptor implements Interceptor {

    public enum Level { NONE, BODY }

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    private volatile Level level = Level.NONE;

    public XLinkHttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public XLinkHttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        logger.log("--> " + request.method() + " " + request.url());
        logger.log(request.headers().toString());
        if (request.body() != null && isText(request.body().contentType())) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            logger.log(buffer.readUtf8());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        logger.log("<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1_000_000 + " ms)");
        logger.log(response.headers().toString());
        if (response.body() != null && isText(response.body().contentType())) {
            logger.log(response.peekBody(64 * 1024).string());
        }
        return response;
    }

    private static boolean isText(MediaType type) {
        return type == null || "json".equals(type.subtype()) || "text".equals(type.type());
    }
}

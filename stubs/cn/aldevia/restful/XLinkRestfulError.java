// Stand-in for the maker's REST SDK (not served by any registry), on Retrofit 2.9 + OkHttp 3.14 + Gson:
// the cloud's error answers, {"error": {"code": .., "msg": ..}} with a non-2xx status.
package cn.aldevia.restful;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.HttpException;
import retrofit2.Response;

public final class XLinkRestfulError {

    /** The cloud's code for an unknown or expired access token. */
    public static final int TOKEN_INVALID = 4031003;

    private XLinkRestfulError() {
    }

    /** The shape of an error answer: its "error" member is an {@link Error}. */
    public static final class ErrorWrapper {
        private ErrorWrapper() {
        }

        public static class Error extends Throwable {
            public final int code;
            public final String msg;

            public Error(int code, String msg) {
                super(msg);
                this.code = code;
                this.msg = msg;
            }
        }
    }

    /** Reads an error answer; one that is not in the cloud's shape keeps the HTTP status. */
    public static ErrorWrapper.Error parse(int status, String body) {
        try {
            JsonObject error = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("error");
            return new ErrorWrapper.Error(error.get("code").getAsInt(), error.get("msg").getAsString());
        } catch (RuntimeException e) {
            return new ErrorWrapper.Error(status, "HTTP " + status);
        }
    }

    static ErrorWrapper.Error from(Response<?> response) {
        String body = "";
        try {
            if (response.errorBody() != null) {
                body = response.errorBody().string();
            }
        } catch (Exception ignored) {
            // keeps the HTTP status
        }
        return parse(response.code(), body);
    }

    /** An HTTP error of the RxJava adapter becomes the cloud's error; others stay as they are. */
    public static Throwable unwrap(Throwable t) {
        if (t instanceof HttpException && ((HttpException) t).response() != null) {
            return from(((HttpException) t).response());
        }
        return t;
    }
}

// Stand-in for the maker's REST SDK (not served by any registry), on Retrofit 2.9 + OkHttp 3.14 + Gson:
// a Retrofit callback that delivers on the main thread: a 2xx answer to onSuccess, an error
// answer to onApiError with the cloud's code and message, a transport failure to onHttpError.
package cn.aldevia.restful;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class XLinkCallback<T> implements Callback<T> {

    public abstract void onSuccess(T body);

    public abstract void onApiError(XLinkRestfulError.ErrorWrapper.Error error);

    public abstract void onHttpError(Throwable t);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            T body = response.body();
            post(() -> onSuccess(body));
        } else {
            XLinkRestfulError.ErrorWrapper.Error error = XLinkRestfulError.from(response);
            post(() -> onApiError(error));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        post(() -> onHttpError(t));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

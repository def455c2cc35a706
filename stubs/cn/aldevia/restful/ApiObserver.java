// Stand-in for the maker's REST SDK (not served by any registry), on Retrofit 2.9 + OkHttp 3.14 + Gson:
// an RxJava observer that gives onSuccess for each item and onFailed for an error, an error
// answer of the cloud unwrapped to its code and message.
package cn.aldevia.restful;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ApiObserver<T> implements Observer<T> {

    public abstract void onSuccess(T data);

    public abstract void onFailed(Throwable e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailed(XLinkRestfulError.unwrap(e));
    }

    @Override
    public void onComplete() {
    }
}

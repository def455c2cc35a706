package cn.aldevia.biz.employee.base.presenter;

import android.app.Activity;
import android.content.Context;

import cn.aldevia.biz.employee.base.activity.AbsBaseActivity;

import java.lang.ref.WeakReference;

/**
 * Presenter holding its view (an activity or a fragment) weakly; getView() is null once the view
 * is detached or gone. getContext, finish and dismissLoading serve presenters of activities.
 */
public class BasePresenter<V> {
    private final WeakReference<V> mView;

    public BasePresenter(V view) {
        mView = new WeakReference<>(view);
    }

    public V getView() {
        return mView.get();
    }

    public void detachView() {
        mView.clear();
    }

    protected Context getContext() {
        return (Context) getView();
    }

    protected void finish() {
        Activity activity = (Activity) getView();
        if (activity != null) {
            activity.finish();
        }
    }

    protected void dismissLoading() {
        AbsBaseActivity<?> activity = (AbsBaseActivity<?>) getView();
        if (activity != null) {
            activity.dismissLoading();
        }
    }
}

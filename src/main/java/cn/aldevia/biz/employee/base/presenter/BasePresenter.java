package cn.aldevia.biz.employee.base.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import cn.aldevia.biz.employee.base.activity.AbsBaseActivity;
import cn.aldevia.biz.employee.base.fragment.BaseFragment;

import java.lang.ref.WeakReference;

/**
 * Presenter holding its view (an activity or a fragment) weakly; getView() is null once the view
 * is detached or gone.
 */
public class BasePresenter<V> {
    private WeakReference<V> mView;

    public BasePresenter(V view) {
        mView = new WeakReference<>(view);
    }

    public V getView() {
        return mView == null ? null : mView.get();
    }

    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }

    protected Context getContext() {
        V view = getView();
        if (view instanceof Context) {
            return (Context) view;
        }
        return view instanceof Fragment ? ((Fragment) view).getContext() : null;
    }

    protected void finish() {
        V view = getView();
        Activity activity = view instanceof Activity ? (Activity) view
                : view instanceof Fragment ? ((Fragment) view).getActivity() : null;
        if (activity != null) {
            activity.finish();
        }
    }

    protected void dismissLoading() {
        V view = getView();
        if (view instanceof AbsBaseActivity) {
            ((AbsBaseActivity<?>) view).dismissLoading();
        } else if (view instanceof BaseFragment) {
            ((BaseFragment<?>) view).dismissLoadingDialog();
        }
    }
}

/*
 * Base for the app's fragments. onCreateView inflates the subclass layout, binds its views,
 * creates the presenter and then calls initView with the new view. onDestroyView undoes the
 * binding and the presenter in step with that view. It also offers a permission check, a
 * back-stack pop that falls back to finishing the host activity, and a loading dialog built on
 * first use.
 */
package cn.aldevia.biz.employee.base.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.aldevia.biz.employee.base.presenter.BasePresenter;
import cn.aldevia.biz.employee.common.utils.DialogUtil;
import cn.aldevia.biz.employee.common.utils.ToastUtil;

import com.berwin.cocoadialog.CocoaDialog;

public abstract class BaseFragment<P extends BasePresenter>
        extends Fragment
{
    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract P createPresenter();

    private Unbinder unbinder;

    public P mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Releases the bindings tied to the destroyed view, while the fragment instance itself may
        // live on, and detaches the presenter, so answers that arrive later no longer reach it; the
        // loading dialog it would have dismissed goes with the view.
        unbinder.unbind();
        // There is no null check here, so createPresenter must return a presenter.
        mPresenter.detachView();
        dismissLoadingDialog();
    }

    protected boolean checkPermission(String permission)
    {
        // Uses the host activity, so the fragment must be attached when this is called.
        int permissionCheck = ActivityCompat.checkSelfPermission(getActivity(), permission);
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    public void finishFragment()
    {
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getView() != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);//强制隐藏键盘
        }
        // popBackStackImmediate returns false when there is nothing to pop, and then the whole
        // host activity finishes.
        if (!getFragmentManager().popBackStackImmediate()) {
            getActivity().finish();
        }
    }

    public void showToast(String str)
    {
        ToastUtil.getInstance().shortToast(str);
    }

    private CocoaDialog mLoadingDialog;

    /**
     * Built once from getContext and then reused by both the show and dismiss methods.
     */
    private CocoaDialog getLoadingDialog()
    {
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogUtil.loading(getContext());
        }
        return mLoadingDialog;
    }

    public void showLoadingDialog()
    {
        // The isShowing check keeps an already visible dialog from being shown again.
        if (getLoadingDialog() != null && !getLoadingDialog().isShowing()) {
            getLoadingDialog().show();
        }
    }

    public void dismissLoadingDialog()
    {
        // Because this goes through getLoadingDialog, a call made before any show still builds the
        // dialog first.
        if (getLoadingDialog() != null && getLoadingDialog().isShowing()) {
            getLoadingDialog().dismiss();
        }
    }
}

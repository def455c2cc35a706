/*
 * Base for the app's activities, where onCreate runs a fixed order of steps: optional status-bar
 * overlay, the subclass layout, ButterKnife binding, the subclass presenter, then initView.
 * Because the presenter is created before initView, initView may use it. A touch-down outside the
 * focused EditText hides the soft keyboard and then notifies an optional HideKeyListener. One
 * loading dialog is built on first use and reused. onDestroy dismisses that dialog and then
 * detaches the presenter.
 */
package cn.aldevia.biz.employee.base.activity;

import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.aldevia.biz.employee.BuildConfig;
import cn.aldevia.biz.employee.base.presenter.BaseActivityPresenter;
import cn.aldevia.biz.employee.common.utils.DialogUtil;
import cn.aldevia.biz.employee.common.utils.StatusBarCompat;
import cn.aldevia.biz.employee.common.utils.StatusBarUtil;
import cn.aldevia.biz.employee.common.utils.ToastUtil;

import com.berwin.cocoadialog.CocoaDialog;

public abstract class AbsBaseActivity<P extends BaseActivityPresenter>
        extends AppCompatActivity
{
    protected String TAG;

    protected P presenter;

    HideKeyListener hideKeyListener;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Holds the runtime subclass name, not this base class name, so log tags name the concrete
        // screen.
        TAG = getClass().getName();
        if (BuildConfig.IS_SHOW_TITLE) {
            StatusBarCompat.appOverlayStatusBar(this, true, false);
        }
        // setContentView must run before ButterKnife.bind, because binding looks up views in the
        // layout just inflated.
        setContentView(getLayoutId());
        // 解析布局注解
        ButterKnife.bind(this);

        // The presenter may be null when a subclass returns none; onDestroy checks for that before
        // detaching.
        presenter = createPresenter();

        initView();

        // Light status-bar mode is applied only when the subclass reports that it is not in dark
        // mode.
        if (!isDarkMode()) {
            StatusBarUtil.StatusBarLightMode(this);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // A loading dialog still showing would leak this activity's window.
        dismissLoading();

        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Subclasses return false to keep the keyboard open when the user taps outside the input
     * field.
     */
    public boolean isAutoHideKeyboard()
    {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {

        // Only ACTION_DOWN is checked, and the event is always passed on to super afterwards, so
        // the tap still reaches its target view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isAutoHideKeyboard()) {
                if (isShouldHideKeyboard(v, ev)) {
                    // v is non-null here, because isShouldHideKeyboard returns false for a null
                    // view.
                    hideKeyboard(v.getWindowToken());
                    if (hideKeyListener != null) {
                        hideKeyListener.onKeyHide();
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its bounds
     * in window coordinates. For example, an EditText at (100, 200) measuring 300x50 gives left
     * 100, right 400, top 200 and bottom 250. A tap at (150, 260) fails y < 250, so the result is
     * true. A tap at (150, 220) is inside, so the result is false. The comparisons are strict, so
     * a tap exactly on an edge counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event)
    {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {
                    0,
                    0
            };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // 保留点击EditText的事件
            return
                    !(event.getX() > left) || !(event.getX() < right)
                            || !(event.getY() > top) || !(event.getY()
                            < bottom);
        }
        return false;
    }


    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param token
     */
    public void hideKeyboard(IBinder token)
    {
        // A null token, for example from a view without a window, is skipped.
        if (token != null) {
            InputMethodManager mInputMethodManager =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void setOnHideKeyListener(HideKeyListener hideKeyListener)
    {
        this.hideKeyListener = hideKeyListener;
    }

    public interface HideKeyListener
    {
        void onKeyHide();
    }

    /**
     * Returning false makes onCreate switch the status bar to light mode.
     */
    abstract protected boolean isDarkMode();

    /**
     * 返回布局文件的ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initView();


    protected abstract P createPresenter();

    public void showToast(String toast)
    {
        ToastUtil.getInstance().shortToast(toast);
    }

    /**
     * Created by the first showLoading and then reused, so repeated calls never stack dialogs.
     */
    private CocoaDialog loadDialog;

    public void showLoading()
    {
        if (loadDialog == null) {
            loadDialog = DialogUtil.loading(this);
        }
        loadDialog.show();
    }

    public void dismissLoading()
    {
        // Does nothing if showLoading was never called or if the dialog is already hidden.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    protected int getStatusBarHeight()
    {
        int result = 0;
        // Looks up the platform status_bar_height dimension by name; if it is not found, the
        // method returns 0.
        int resourceId =
                getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}

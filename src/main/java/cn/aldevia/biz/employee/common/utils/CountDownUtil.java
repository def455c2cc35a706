/*
 * Runs a countdown on a verification-code button: while it ticks, the button is disabled and shows
 * the remaining seconds. On finish, its text, color, background and clickability are restored.
 * Chainable setters, each returning this, choose how the restored state looks, and an optional
 * layout is revealed partway through.
 */
package cn.aldevia.biz.employee.common.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.aldevia.biz.employee.R;

/**
 * Description: 验证码界面倒计时
 */

public class CountDownUtil extends CountDownTimer {

    private Button mGetCodeBtn;
    private LinearLayout codeShow = null;
    /**
     * The default length is 60 000 ms with 1 000 ms ticks, used by the two constructors that take
     * no timing values.
     */
    private static int count = 1 * 60 * 1000;
    private static int countDownInterval = 1 * 1000;
    private Context mContext;
    private int initTextColor;
    private int countDownTextColor;
    private ColorStateList initTextColorState;
    private int btnBgRes;

    public CountDownUtil(Context context, Button button) {
        this(context, count, countDownInterval, button, null);
    }

    public CountDownUtil(Context context, Button button, LinearLayout layout) {
        this(context, count, countDownInterval, button, layout);
    }

    public CountDownUtil(Context context, long millisInFuture, long countDownInterval, Button button) {
        this(context, millisInFuture, countDownInterval, button, null);
    }

    public CountDownUtil(Context context, long millisInFuture, long interval, Button mGetCodeBtn, LinearLayout codeShow) {
        super(millisInFuture, interval);
        this.mGetCodeBtn = mGetCodeBtn;
        this.codeShow = codeShow;
        // Only the application context is kept, and it is used for resources in onFinish.
        this.mContext = context.getApplicationContext();
        // Both the countdown color and the restored color start as the same default color until
        // the setters change them.
        this.countDownTextColor = mContext.getResources().getColor(R.color.xlink_default_color);
        this.initTextColor = mContext.getResources().getColor(R.color.xlink_default_color);
    }


    private String initText;

    public CountDownUtil setInitTextColorState(ColorStateList colorStateList) {
        initTextColorState = colorStateList;
        return this;
    }

    /**
     * The value is passed straight to setTextColor, so it is a color value rather than a resource
     * id.
     */
    public CountDownUtil setInitTextColor(int colorId) {
        initTextColor = colorId;
        return this;
    }

    public CountDownUtil setCountDownTextColor(int countDownTextColor) {
        this.countDownTextColor = countDownTextColor;
        return this;
    }

    public CountDownUtil setInitBtnBackground(int resId) {
        btnBgRes = resId;
        return this;
    }

    public CountDownUtil setInitText(String text) {
        initText = text;
        return this;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mGetCodeBtn.setClickable(false);
        mGetCodeBtn.setTextColor(countDownTextColor);
        mGetCodeBtn.setEnabled(false);

        // Integer division rounds the time down; for example, 59 980 ms left shows "59s".
        mGetCodeBtn.setText(millisUntilFinished / 1000 + "s");
        // 倒计时剩余 45 秒时显示 codeShow
        if (codeShow != null && millisUntilFinished / 1000 == 45) {
            codeShow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish() {
        mGetCodeBtn.setClickable(true);
        // initText, when set, replaces the default verify_button string.
        mGetCodeBtn.setText(initText != null ? initText :
                mContext.getResources().getString(R.string.verify_button));
        // A color state list, if one was given, takes priority over the single restored color.
        if (initTextColorState != null) {
            mGetCodeBtn.setTextColor(initTextColorState);
        } else {
            mGetCodeBtn.setTextColor(initTextColor);
        }
        mGetCodeBtn.setClickable(true);
        mGetCodeBtn.setEnabled(true);
        // Zero means no background was set, so the button keeps its current one.
        if (btnBgRes != 0) {
            mGetCodeBtn.setBackgroundResource(btnBgRes);
        }
    }
}

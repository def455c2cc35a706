package cn.aldevia.biz.employee.auth.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.aldevia.biz.employee.R;

import com.bumptech.glide.Glide;

/**
 * Asks for the code of the captcha image at the given URL; the caller checks the code and decides
 * whether the dialog closes.
 */
public abstract class CaptchaCorpAuthDialog extends Dialog {
    private final String mCaptchaUrl;

    public CaptchaCorpAuthDialog(@NonNull Context context, String captchaUrl) {
        super(context, R.style.AppDialog);
        mCaptchaUrl = captchaUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_captcha);
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        ImageView captcha = findViewById(R.id.iv_captcha);
        Glide.with(captcha).load(mCaptchaUrl).into(captcha);
        EditText code = findViewById(R.id.et_captcha);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> onSuccessBtn(code.getText().toString().trim()));
    }

    /**
     * Called with the typed code (trimmed) when the confirm button is pressed.
     */
    public abstract void onSuccessBtn(String code);
}

/*
 * Shows the agreement text from AgreementText.initText in a dialog 85% of the screen wide. Cancel
 * only dismisses; confirm calls the subclass's onSuccessBtn and leaves the dialog open.
 */
package cn.aldevia.biz.employee.auth.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.auth.util.AgreementText;

/**
 * Asks to accept the service agreement and the privacy policy (both linked) before logging in.
 */
public abstract class AgreementDialog extends Dialog {

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.AppDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        // The int cast truncates the width: a screen 1080 pixels wide gives 918. The height
        // follows the content.
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        AgreementText.initText(findViewById(R.id.tv_content), getContext().getString(R.string.agreement_dialog_content));
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        // Confirm does not dismiss, so onSuccessBtn must close the dialog if it should go.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> onSuccessBtn());
    }

    /**
     * Called when the user agrees.
     */
    public abstract void onSuccessBtn();
}

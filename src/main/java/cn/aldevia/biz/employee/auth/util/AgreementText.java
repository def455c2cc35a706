/*
 * Turns an agreement sentence into tappable text. The first 《…》 pair opens the service-agreement
 * page and the last pair opens the privacy page, both in an in-app H5 screen, and both pairs are
 * recoloured. The movement method set at the end is what lets taps reach the spans.
 */
package cn.aldevia.biz.employee.auth.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.aldevia.biz.employee.h5.DefaultH5Activity;

public class AgreementText {

    public static void initText(TextView textView, String text) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(text);

        // Ranges include both brackets, and the +1 makes each end exclusive. For
        // "我已阅读并同意《服务协议》和《隐私政策》" the first span is 7 to 13 and the second is 14 to 20. Without a 《
        // the start is -1 and setSpan throws. With only one pair, both spans cover the same range.
        int startAgreement = text.indexOf("《");
        int endAgreement = text.indexOf("》")+1;
        int startPrivacy = text.lastIndexOf("《");
        int endPrivacy = text.lastIndexOf("》")+1;

        // Each click uses the tapped widget's context to start DefaultH5Activity with a title and
        // a page path.
        ClickableSpan clickableSpanAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 点击事件的响应逻辑
                widget.getContext().startActivity(DefaultH5Activity.buildIntent(widget.getContext(),"服务协议","/estate-h5-apps/#/agreement/user-agreement-page"));
            }
        };
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 点击事件的响应逻辑
                widget.getContext().startActivity(DefaultH5Activity.buildIntent(widget.getContext(),"隐私政策","/estate-h5-apps/#/agreement/privacy-agreement-page"));

            }
        };
        spannableString.setSpan(clickableSpanAgreement, startAgreement, endAgreement,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
            new ForegroundColorSpan(Color.parseColor("#2b2b2b")),
            startAgreement,
            endAgreement,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(clickableSpanPrivacy, startPrivacy, endPrivacy,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
            new ForegroundColorSpan(Color.parseColor("#2b2b2b")),
            startPrivacy,
            endPrivacy,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        textView.setText(spannableString);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

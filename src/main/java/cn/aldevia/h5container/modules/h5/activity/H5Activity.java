/*
 * open builds the intent and can start this activity from any context. onCreate loads the URL
 * extra with JavaScript and DOM storage on, and onDestroy destroys the WebView as the activity
 * goes.
 */
package cn.aldevia.h5container.modules.h5.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import cn.aldevia.h5container.R;

/**
 * Shows one H5 page in a WebView; links stay inside it and Back goes back in its history first.
 */
public class H5Activity extends AppCompatActivity {
    private static final String EXTRA_URL = "url";
    private WebView mWebView;

    public static void open(Context context, String url) {
        Intent intent = new Intent(context, H5Activity.class).putExtra(EXTRA_URL, url);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an activity, such as the application context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h5_activity_web);
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Without a WebViewClient, tapped links would open in an outside browser instead of this
        // WebView.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // If the WebView has no history left, the activity closes as usual.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}

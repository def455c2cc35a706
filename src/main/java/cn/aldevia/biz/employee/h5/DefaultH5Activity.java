/*
 * buildIntent puts a title and a page path into the intent, and initView reads them back. It shows
 * the title, then loads XLinkDataRepo's H5 base URL joined to the path as H5UrlUtil rewrites it.
 * Back steps through the page history before leaving, and the activity has no presenter.
 */
package cn.aldevia.biz.employee.h5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.base.activity.AbsBaseActivity;
import cn.aldevia.biz.employee.base.presenter.BaseActivityPresenter;
import cn.aldevia.biz.employee.common.widget.BackTitleBar;
import cn.aldevia.restful.XLinkDataRepo;

/**
 * A titled H5 page: its path joined to the H5 base URL.
 */
public class DefaultH5Activity extends AbsBaseActivity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_PATH = "path";

    private WebView mWebView;

    public static Intent buildIntent(Context context, String title, String path) {
        return new Intent(context, DefaultH5Activity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_PATH, path);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        ((BackTitleBar) findViewById(R.id.top_toolbar)).setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        mWebView = findViewById(R.id.web_view);
        // The two parts are joined without adding a slash. For example, a base ending in
        // "/estate-h5-apps" and the path "/estate-h5-apps/x" give base + "/x", which names the
        // folder once.
        String url = XLinkDataRepo.getInstance().getH5BaseUrl() + H5UrlUtil.getUrl(getIntent().getStringExtra(EXTRA_PATH));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_default_h5;
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }

    @Override
    protected BaseActivityPresenter createPresenter() {
        return null;
    }
}

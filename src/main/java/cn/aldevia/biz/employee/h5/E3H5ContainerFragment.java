/*
 * newInstance stores the URL in the fragment's arguments. onCreateView inflates the layout and
 * loads that URL with JavaScript and DOM storage on, and onDestroyView destroys the WebView along
 * with the view.
 */
package cn.aldevia.biz.employee.h5;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.aldevia.biz.employee.R;

/**
 * A main-screen page that shows one H5 URL in a WebView.
 */
public class E3H5ContainerFragment extends Fragment {
    private static final String ARG_URL = "url";
    private WebView mWebView;

    public static E3H5ContainerFragment newInstance(String url) {
        E3H5ContainerFragment fragment = new E3H5ContainerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        // The fragment manager restores arguments, so a recreated fragment still finds its URL.
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_h5_container, container, false);
        mWebView = view.findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        // requireArguments throws if the fragment was built without arguments, which happens when
        // newInstance was not used.
        mWebView.loadUrl(requireArguments().getString(ARG_URL));
        return view;
    }

    @Override
    public void onDestroyView() {
        mWebView.destroy();
        super.onDestroyView();
    }
}

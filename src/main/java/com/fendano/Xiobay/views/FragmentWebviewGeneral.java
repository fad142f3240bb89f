package com.fendano.Xiobay.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.controllers.MainActivity;

/**
 * Web page for the URL passed under Tags.URL_GENERAL (for example a home banner's external link).
 */
public class FragmentWebviewGeneral extends NonCartFragment {

    private MainActivity mainActivity;
    private View fragmentView = null;
    String mStringURL = "";
    WebView webView;
    ProgressBar mProgressBar;

    public FragmentWebviewGeneral() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        Bundle mBundle = this.getArguments();
        if (mBundle != null && mBundle.getString(Tags.URL_GENERAL) != null) {
            mStringURL = mBundle.getString(Tags.URL_GENERAL);
        }
        Utility.debugger("jvs WebviewGeneral URL......" + mStringURL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_webview_general, container, false);
        mProgressBar = fragmentView.findViewById(R.id.fragment_webview_general_progressbar);
        webView = fragmentView.findViewById(R.id.fragment_webview_general_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Links open in this same page, and the progress bar goes once a page has loaded.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(mStringURL);
        return fragmentView;
    }
}

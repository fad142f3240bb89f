/*
 * Loads a URL from the fragment arguments into a JavaScript-enabled WebView and routes its links.
 * WhatsApp and tel: links go to an outside activity through ACTION_VIEW. On the request-based
 * callback, http(s) links stay in the view, and on the older string callback they open outside.
 * When a finished page's URL contains success=true, the view is hidden and the activity's back
 * handling runs. Each resume shows the toolbar and hides the options layout, and the WebView cache
 * is cleared when the view or the fragment is destroyed.
 */
package com.fendano.Xiobay.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.controllers.MainActivity;

public class FragmentYoutubeWebview extends CartFragments{


    public static final String FRAGMENT_ID = "28";
    private MainActivity mainActivity;
    private View fragmentView = null;

    Bundle mBundle;
    String mStringFinalURL="";
    WebView webView;
    ProgressBar mProgressBar;

    public FragmentYoutubeWebview() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();

        mBundle = this.getArguments();
        if (mBundle != null) {
            // The key is the text of the app_name string resource, so the caller must store the
            // URL under that same text.
            mStringFinalURL = mBundle.getString(getString(R.string.app_name));
            Utility.debugger("jvs mStringFinalRequest...."+mStringFinalURL);
        }
    }

    /**
     * Created with the fragment, yet its callbacks use mProgressBar, webView and mainActivity.
     * These are set in onCreate and onCreateView before loadUrl can trigger any callback.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Older two-argument callback: an http(s) link opens an external viewer and is not
            // loaded in the WebView.
            if (url.contains("whatsapp")){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }else if (url.contains("http") || url.contains("https")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }

            // Only reached for URLs that contain neither "whatsapp" nor "http".
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            final String url = request.getUrl().toString();
            // The tests run in order: any URL containing "whatsapp" opens outside, then any URL
            // containing "http" anywhere, query included, loads here, and only what remains is
            // checked for tel:.
            if (url.contains("whatsapp")){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            } else if (url.contains("http") || url.contains("https")) {
                // The load is started explicitly and true is returned, so the WebView does not
                // load the same URL a second time; the bar stays shown until onPageFinished.
                view.loadUrl(request.getUrl().toString());
                mProgressBar.setVisibility(View.VISIBLE);
                return true;
            }

            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }

            // Returning false lets the WebView handle any other scheme itself.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            mProgressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            Utility.debugger("jvs form url "+url);
            // A match anywhere in the URL counts. For example, finishing
            // .../result?success=true&id=5 hides the WebView and runs the activity's back
            // handling.
            if (url.contains("success=true")) {
                webView.setVisibility(View.INVISIBLE);
                mainActivity.onBackPressed();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.webview_pagenew, container, false);

        mProgressBar =  fragmentView.findViewById(R.id.webview_page_new_progressBar);

        webView = fragmentView.findViewById(R.id.webview_page_new_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Together with overview mode, pages are laid out at their declared width and zoomed out
        // to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl(mStringFinalURL);

        return fragmentView;
    }

    public static FragmentYoutubeWebview newInstance() {
        return new FragmentYoutubeWebview();
    }

    @Override
    public void doWork() {
        onResumeData();
    }

    public void onResumeData(){
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        // Unlike in FragmentWebviewPDF, the toolbar stays visible here and only the options layout
        // is hidden.
        mainActivity.toolbar.setVisibility(View.VISIBLE);
    }
    @Override
    public void onResume(){
        super.onResume();
        onResumeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clearCache(true) also removes disk files, and the WebView cache belongs to the whole
        // application, so this clears it for every WebView in the app. The field still refers to
        // the view after onDestroyView.
        webView.clearCache(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView.clearCache(true);
    }


}

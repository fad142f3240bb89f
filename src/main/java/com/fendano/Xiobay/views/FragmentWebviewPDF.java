/*
 * Shows a web page in a WebView whose URL comes from the fragment arguments under
 * Tags.URL_GENERAL, with JavaScript, zoom and DOM and database storage on and caching off.
 * onCreate reads the URL and keeps the activity. onCreateView sets up the view and starts the
 * load. Its WebViewClient keeps navigation inside the view, hides the progress bar when a page
 * finishes and shows load errors as a toast. On each resume or doWork call, the activity's toolbar
 * and options layout are hidden.
 */
package com.fendano.Xiobay.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.controllers.MainActivity;

public class FragmentWebviewPDF extends CartFragments{


    public static final String FRAGMENT_ID = "48";
    private MainActivity mainActivity;
    private View fragmentView = null;

    Bundle mBundle;
    String mStringFinalURL="";
    WebView webView;
    ProgressBar mProgressBar;

    public FragmentWebviewPDF() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();

        // Without arguments the URL keeps its initial value, and getString gives null when the key
        // is absent.
        mBundle = this.getArguments();
        if (mBundle != null) {
            mStringFinalURL = mBundle.getString(Tags.URL_GENERAL);
            Utility.debugger("jvs WebviewPDF URL......"+mStringFinalURL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_webview_pdf, container, false);

        mProgressBar = fragmentView.findViewById(R.id.fragment_payment_webview_webview_progressbar);

        webView = fragmentView.findViewById(R.id.fragment_payment_webview_webview);
        // Every load goes to the network rather than to cached copies.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Pages loaded from file URLs may not read other files or content from any other origin.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {

            // Loading the URL here and returning true keeps every link inside this WebView instead
            // of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                //Loading the same URL
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for each finished page, including pages reached through links, so the bar
                // and the view simply end up in these states.
                mProgressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This older four-argument callback reports errors of the main page, and the toast
                // uses the activity saved in onCreate.
                Toast.makeText(mainActivity, "Oh no! " + description, Toast.LENGTH_SHORT).show();
            }

        });

        webView.loadUrl(mStringFinalURL);
        return fragmentView;
    }

    public static FragmentWebviewPDF newInstance() {
        return new FragmentWebviewPDF();
    }

    @Override
    public void doWork() {
        onResumeData();
    }

    /**
     * Both views become INVISIBLE rather than GONE, so they still take up their space in the
     * layout.
     */
    public void onResumeData(){
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        mainActivity.toolbar.setVisibility(View.INVISIBLE);
    }
    @Override
    public void onResume(){
        super.onResume();
        onResumeData();
    }

}

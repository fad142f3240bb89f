/*
 * Inflates a layout and, at view creation, reads the device's Settings.Secure ANDROID_ID for later
 * page filling. It also defines a JavaScript bridge class, whose processHTML logs the HTML it is
 * given. A WebViewClient keeps link navigation in the WebView. After each page on the same host as
 * mStringURL finishes loading, that client runs JavaScript that writes the device id, device type
 * and push token into the page's form fields.
 */
package com.fendano.Xiobay.views;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.controllers.MainActivity;

/**
 * This Fragment is Used for Coming Soon
 **/

public class FragmentComingSoon extends NonCartFragment {


    private View fragmentView = null;
    WebView webView;
    MainActivity mainActivity ;
    String mStringURL = "http://crm.shop.example/";
    private String mStringAndroidId = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.test_layout, container, false);
        // Until onCreateView runs, mStringAndroidId is still the empty default, so a page
        // finishing earlier would receive an empty device id.
        mStringAndroidId = Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        return fragmentView;
    }

    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    public void onResumeData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public class WebAppInterface {
        Context mContext;

        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            // Keeps the context given at construction; processHTML does not read it.
            mContext = c;
        }

        @JavascriptInterface
        public void processHTML(String html){
            //you can get html content here
            Utility.debugger("jvs get toast..."+html);
        }
    }

    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            Utility.debugger("jvs shouldOverrideUrlLoading");
            // The clicked URL is loaded into this same view instead of being handed to another
            // app.
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after each page load, including pages opened by links. So the fields are
            // refilled on every page of the starting host that has these ids.
            Utility.debugger("jvs url "+url);
            Uri pageUri = Uri.parse(url);
            String startHost = Uri.parse(mStringURL).getHost();
            // Hosts are compared ignoring case, so a host that differs only in letter case still
            // matches. A URL with no host, or any other host, is skipped, and nothing is injected
            // there.
            if (pageUri.getHost() == null || !pageUri.getHost().equalsIgnoreCase(startHost)) {
                return;
            }
            // fill the page's device fields
            String jsLoad = "javascript:document.getElementById('api_device_id').value='"+mStringAndroidId+"';"
                    +"document.getElementById('api_device_type').value='"+Tags.AppDeviceType+"';"
                    +"document.getElementById('api_device_token').value='"+Tags.mStringGCMID+"'";
            view.loadUrl(jsLoad);
        }


    };
}

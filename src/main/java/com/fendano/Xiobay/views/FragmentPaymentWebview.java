/*
 * Shows a payment gateway page in a WebView and checks the payment on the server when the gateway
 * returns or the user taps the check label. onCreate reads the order, the amount and the page
 * address from the arguments. onCreateView loads the page and sends both triggers to
 * verifyPayment, which runs VerifyPaymentExecutor through loader 0. The executor stores the reply
 * in mGetOrderDetailsData, and onPaymentChecked reads it once the loader reports back.
 * bln_Checking is shared by these steps so that only one check runs at a time.
 */
package com.fendano.Xiobay.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager.LoaderCallbacks;
import androidx.loader.content.Loader;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.loaders.LoaderTask;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData.GetLanguage;
import com.fendano.Xiobay.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.Xiobay.comman.services.webservice.Fetchverifypayment;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.controllers.MainActivity;

/**
 * The payment gateway's page for a checkout order, a wallet top-up or pay-later orders. When the
 * gateway sends the browser back (a page whose address names "payment_success", "payment_failure"
 * or "payment_cancel") or the user taps "check payment", the payment is checked on the server
 * (Fetchverifypayment) and the outcome reported: paid -> the order confirmation (checkout) or back to
 * the wallet / pay-later screen; not paid -> the server's message, and the page stays.
 */
public class FragmentPaymentWebview extends CartFragments {
    public static final String FRAGMENT_ID = "28";
    MainActivity mainActivity;
    View fragmentView;
    GetLanguage mGetLanguage;
    WebView webView;
    ProgressBar mProgressBar;
    TextView mTextViewStatus, mTextViewCheck;
    /**
     * Filled from the arguments in onCreate, and each stays "" when its key is absent;
     * mStringPaymentId and mStringOrderNumber are what the check sends to the server.
     */
    public String mStringUrl = "", mStringPaymentId = "", mStringOrderNumber = "", mStringPaymentMethod = "",
            mStringFromWhere = "", mStringTotalProducts = "";
    /**
     * Read with getDouble, so it is 0 when the argument is missing; it is passed on unchanged to
     * the confirmation screen.
     */
    public double mDoubleTotal = 0;
    /** The outcome of the last check: "paid", "unpaid" or "" before any check. */
    public String mStringPaymentStatus = "";
    /**
     * Written by VerifyPaymentExecutor and read by onPaymentChecked after the loader finishes; it
     * is null when the call gave no reply.
     */
    GetOrderDetailsData mGetOrderDetailsData;
    /**
     * True while a check is in flight. verifyPayment returns at once while it is set, so a return
     * page seen by both WebView callbacks starts a single check.
     */
    boolean bln_Checking = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStringPaymentId = bundle.getString(Tags.FINAL_ORDER_ID, "");
            mStringOrderNumber = bundle.getString(Tags.FINAL_ORDER_NUMBER, "");
            mStringPaymentMethod = bundle.getString(Tags.PAYMENT_METHOD, "");
            mStringFromWhere = bundle.getString("FromWhereToCome", "");
            mStringTotalProducts = bundle.getString("totalproducts", "");
            mDoubleTotal = bundle.getDouble("totalprice");
            // The page address comes from "url", falls back to the second argument key, and is ""
            // when neither is present.
            mStringUrl = bundle.getString("url", bundle.getString("amazon_after_loggedin_url", ""));
        }
        Utility.debugger("jvs payment webview url..." + mStringUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_payment_webview, container, false);
        mGetLanguage = new PostParseGet(mainActivity).getLangDataObj(mainActivity);
        mProgressBar = fragmentView.findViewById(R.id.fragment_payment_webview_webview_progressbar);
        mTextViewStatus = fragmentView.findViewById(R.id.fragment_payment_webview_textview_status);
        mTextViewCheck = fragmentView.findViewById(R.id.fragment_payment_webview_textview_check);
        mTextViewCheck.setText(mGetLanguage.getCheckpayment());
        mTextViewCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyPayment();
            }
        });
        webView = fragmentView.findViewById(R.id.fragment_payment_webview_webview);
        // Pages are never served from the cache, and scripts and DOM storage are enabled for the
        // gateway's pages.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the return page itself; the
                // payment is checked instead and the gateway page stays on screen.
                if (isReturnUrl(url)) {
                    verifyPayment();
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is hidden on the first finished page and never shown again. The return
                // check is repeated here because shouldOverrideUrlLoading is not called for the
                // address given to loadUrl, and bln_Checking keeps the two paths from starting two
                // checks.
                mProgressBar.setVisibility(View.GONE);
                if (isReturnUrl(url)) {
                    verifyPayment();
                }
            }
        });
        webView.loadUrl(mStringUrl);
        return fragmentView;
    }

    /** The gateway's way back into the app. */
    public static boolean isReturnUrl(String url) {
        // The match can be anywhere in the address, the query included: a page ending in
        // "/order/payment_cancel?id=7" counts, and null never does.
        return url != null && (url.contains("payment_success") || url.contains("payment_failure")
                || url.contains("payment_cancel"));
    }

    /** Asks the server for the payment's state and reports it. */
    public void verifyPayment() {
        // A tap or return page is ignored while a check runs or after the fragment is detached,
        // since the call needs the loader manager and mainActivity.
        if (bln_Checking || !isAdded()) {
            return;
        }
        bln_Checking = true;
        // restartLoader builds a fresh VerifyPaymentExecutor for each check instead of handing
        // back the finished result of an earlier one.
        getLoaderManager().restartLoader(0, null, new LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask(mainActivity, new VerifyPaymentExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // The flag is cleared before the isAdded test, so a check that ends after
                // detaching does not block later checks.
                bln_Checking = false;
                if (isAdded()) {
                    // Destroying loader 0 keeps the loader manager from delivering this finished
                    // result a second time, which would repeat the report.
                    getLoaderManager().destroyLoader(0);
                    onPaymentChecked();
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    void onPaymentChecked() {
        // With no reply or no data, a generic server message is shown and mStringPaymentStatus
        // keeps its previous value.
        if (mGetOrderDetailsData == null || mGetOrderDetailsData.getData() == null) {
            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
            return;
        }
        GetOrderDetailsData.Data data = mGetOrderDetailsData.getData();
        // Any status other than "paid", in any letter case, counts as unpaid, null included:
        // "PAID" gives "paid", while "pending" or null gives "unpaid".
        mStringPaymentStatus = "paid".equalsIgnoreCase(data.getPayment_status()) ? "paid" : "unpaid";
        mTextViewStatus.setVisibility(View.VISIBLE);
        mTextViewStatus.setText(data.getMsg());
        // When unpaid, the server's message goes both to the status text and to a snackbar, and
        // the page stays so the user can tap check again.
        if (!mStringPaymentStatus.equals("paid")) {
            Snackbar.with(mainActivity).text(data.getMsg()).show(mainActivity);
            return;
        }
        // Only the "Checkout" origin, in any letter case, goes to the confirmation screen; every
        // other origin, an empty one included, goes back.
        if (mStringFromWhere.equalsIgnoreCase("Checkout")) {
            FragmentConfirmOrder mFragmentConfirmOrder = new FragmentConfirmOrder();
            Bundle bundle = new Bundle();
            // The confirmation screen receives the order number under FINAL_ORDER_ID, while this
            // screen read that same key into mStringPaymentId.
            bundle.putString(Tags.FINAL_ORDER_ID, mStringOrderNumber);
            bundle.putString("codsuccess", mGetLanguage.getOrderconfirm());
            bundle.putString("totalproducts", mStringTotalProducts);
            bundle.putDouble("totalprice", mDoubleTotal);
            mFragmentConfirmOrder.setArguments(bundle);
            mainActivity.addFragment(mFragmentConfirmOrder, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                    Tags.TAG_FRAGMENT_PAYMENT_FINAL);
        } else {
            // Wallet or pay-later: back to the screen that opened the payment. The pay-later screens
            // read their data again on resume; the wallet keeps the balance it was opened with.
            Snackbar.with(mainActivity).text(data.getMsg()).show(mainActivity);
            mainActivity.onBackPressed();
        }
    }

    public class VerifyPaymentExecutor extends TaskExecutor {
        protected VerifyPaymentExecutor(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);
        }

        @Override
        protected Object executeTask() {
            // Runs inside LoaderTask and only stores the reply, which onPaymentChecked reads when
            // the loader reports back; the returned value is not used.
            mGetOrderDetailsData = new Fetchverifypayment().cancelOrders(mainActivity, mStringPaymentId, mStringOrderNumber);
            return null;
        }
    }

    @Override
    public void doWork() {
        // The options bar is made invisible, still keeping its space, while the payment page is
        // shown.
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        }
    }
}

/*
 * Lists the logged-in user's pending pay-later orders and starts payment for the selected ones.
 * Each resume runs a list request as loader 0, whose response fills serverResponseVO, the
 * due-amount label and a RecyclerView whose adapter reports checkbox changes to onCheckBoxClick.
 * That callback rebuilds grandTotal and the comma-separated order codes in selectedOrderNo. The
 * pay-now button needs at least one selected row, then runs the payment request through the same
 * loader id with those values and the stored currency. That request replaces serverResponseVO with
 * its own response and, on status "1", opens FragmentPaymentWebview.
 */
package com.fendano.Xiobay.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.adapter.Listing_paylater_pendingorder_Adapter;
import com.fendano.Xiobay.comman.loaders.LoaderTask;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.FetchPaylater_PendingOrderPayment;
import com.fendano.Xiobay.comman.services.webservice.FetchPaylater_PendingOrder_Service;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.CommonHelper;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.vos.PaylaterPendingOrderVOS;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class Fragment_Paylater_PendingOrder extends NonCartFragment implements Listing_paylater_pendingorder_Adapter.OnCheckBoxClickListener {

    private View fragmentView = null;
    private TextView txt_pendingOrderPaynow;
    private TextView txt_TotalAmount;
    private TextView txt_PendingOrderDue;
    CommonHelper mCommonHelper;
    GetLanguageData.GetLanguage mGetLanguage;
    private GetLoginData mGetLoginData;
    private PostParseGet mPostParseGet;
    private RecyclerView rcl_PendingOrder;
    private ServerResponseVO serverResponseVO;
    private Listing_paylater_pendingorder_Adapter rcl_PendingOrderAdapter;
    /**
     * Sum of the selected orders' grand totals rounded to two decimals, sent with the payment
     * request and passed on as totalprice.
     */
    private double grandTotal=0;
    /**
     * Order codes of the selected rows joined by commas, rebuilt on every checkbox change and sent
     * with the payment request.
     */
    private StringBuilder selectedOrderNo = new StringBuilder();
    private String mStringCurrency;
    SharedPreferences mSharedPreferencesCurrency;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_paylater_pendingorder, container, false);

        // Language and login data are fetched again here, replacing the empty objects made in
        // onCreate.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        txt_PendingOrderDue=fragmentView.findViewById(R.id.fragment_dueAmount_value);
        rcl_PendingOrder=fragmentView.findViewById(R.id.rcl_pendingorders);

        txt_pendingOrderPaynow=fragmentView.findViewById(R.id.fragment_paylater_pendingorder);
        txt_TotalAmount=fragmentView.findViewById(R.id.fragment_totalamount);
        // grandTotal is a double, so the label first reads as the dollar sign followed by 0.0.
        txt_TotalAmount.setText(Tags.LABEL_DOLLAR_SIGN+ grandTotal);

        mSharedPreferencesCurrency = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY",Context.MODE_PRIVATE);
        // The currency string is used only as a parameter of the payment request.
        mStringCurrency = mSharedPreferencesCurrency.getString("","");
        Log.v("log_tag", "Currency Details "+mStringCurrency);

        txt_pendingOrderPaynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int totalSelections = 0;

                // Counts the selected rows in the last successful response. Any other status, or a
                // response without the order list, leaves the count at 0, which shows the "select
                // order" message.
                if (serverResponseVO!=null && serverResponseVO.getStatus()!=null && serverResponseVO.getStatus().equalsIgnoreCase("1") && serverResponseVO.getPaylater_Pending_Order_Details()!=null) {
                        for (int i = 0; i < serverResponseVO.getPaylater_Pending_Order_Details().size(); i++) {

                            boolean isSelected = serverResponseVO.getPaylater_Pending_Order_Details().get(i).isBln_SelectionItem();
                            Log.v("log_tag", "List of "+isSelected);

                            if(isSelected){
                                totalSelections++;
                            }

                        }
                    Log.v("log_tag", "Number of selected items: " + totalSelections);

                }

                if(totalSelections==0){
                    Snackbar.with(mainActivity).text("Please select order for payment").show(mainActivity);
                }else{
                    paynow_SelectionPendingOrder();
                }

            }
        });
        return fragmentView;
    }



    /**
     * Runs the payment request as loader 0, which replaces any list load still running under the
     * same id. Its task writes serverResponseVO itself and returns null, so the callback reads
     * that field and not the loader result.
     */
    public void paynow_SelectionPendingOrder() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask(mainActivity, new Paylater_PendingOrder_Payment(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // Does nothing once the fragment is detached, since the Snackbar and the next
                // fragment both need the activity.
                if (isAdded()) {

                    // Destroying the finished loader means its result is not kept and delivered
                    // again, and the next restartLoader starts fresh.
                    getLoaderManager().destroyLoader(0);

                    // The network and other-error flags on mPostParseGet are checked before the
                    // response; either one shows a localized message and the response is ignored.
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    }else {

                        if (serverResponseVO != null && serverResponseVO.getStatus() != null) {
                            if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                                // Always passes "razorpay", so AllPaymentProceed takes the branch
                                // that forwards the plain payment URL.
                                AllPaymentProceed("razorpay");
                            } else {
                                Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                            }
                        }
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    /**
     * Needs a non-empty payment URL in serverResponseVO, and otherwise only shows a message.
     * getData() must hold a String, or the cast below throws ClassCastException.
     */
    private void AllPaymentProceed(String paymentMethod) {

        if ((serverResponseVO.getUrl() != null) && (!serverResponseVO.getUrl().equalsIgnoreCase(""))) {
            FragmentPaymentWebview mFragmentPaymentWebview = new FragmentPaymentWebview();
            Bundle mBundle = new Bundle();

            mBundle.putString(Tags.FINAL_ORDER_ID, (String) serverResponseVO.getData());
            mBundle.putString(Tags.FINAL_ORDER_NUMBER, serverResponseVO.getOrder_id());
            mBundle.putString(Tags.PAYMENT_METHOD, paymentMethod);
            // The product count is fixed at "1" and the price is grandTotal, the rounded sum of
            // the selected orders; FromWhereToCome marks the payment as pay-later.
            mBundle.putString("totalproducts", "1");
            mBundle.putDouble("totalprice", grandTotal);
            mBundle.putString("FromWhereToCome", "PayLater");

            // Only "paywithamazon" forwards the Amazon post-login URL; every other method forwards
            // the payment URL under "url".
            if (paymentMethod.equalsIgnoreCase("paywithamazon")) {
                mBundle.putString("amazon_after_loggedin_url", serverResponseVO.getAmazon_after_loggedin_url());
            } else {
                mBundle.putString("url", serverResponseVO.getUrl());
            }

            mFragmentPaymentWebview.setArguments(mBundle);
            mainActivity.addFragment(mFragmentPaymentWebview, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PAYMENTWEBVIEW);
        } else {
            Snackbar.with(mainActivity).text("URL is not working").show(mainActivity);
        }

    }

    /**
     * Rebuilds the total and the code list from scratch using each item's selection flag and
     * ignores isChecked, so the flags must already reflect the click. For example, selected rows
     * with grand totals "100.5" and "20.25" and codes "A1" and "B2" give grandTotal 120.75 and
     * selectedOrderNo "A1,B2". A grand total that is not a number makes parseDouble throw
     * NumberFormatException.
     */
    @Override
    public void onCheckBoxClick(List<PaylaterPendingOrderVOS> paylaterPendingOrderVOS, boolean isChecked) {

        grandTotal=0;
        selectedOrderNo = new StringBuilder();
        for (int i = 0; i < paylaterPendingOrderVOS.size(); i++) {
            if(paylaterPendingOrderVOS.get(i).isBln_SelectionItem()){
                grandTotal = grandTotal+Double.parseDouble(paylaterPendingOrderVOS.get(i).getGrand_total());
                // A comma goes before every code but the first, so the list never has a leading or
                // trailing comma.
                if(selectedOrderNo.length() > 0) selectedOrderNo.append(",");
                selectedOrderNo.append(paylaterPendingOrderVOS.get(i).getOrder_code());
            }
        }

        // Fixed '.' separator so the rounded text parses back as a double in any locale
        DecimalFormat f = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // The pattern rounds to two places and drops trailing zeros. For example, 3.14159 becomes
        // "3.14", and 120.0 becomes "120", which parses back to 120.0.
        grandTotal=Double.valueOf(f.format(grandTotal));

        Log.v("log_tag", "Final TOtal "+grandTotal);
        Log.v("log_tag", "Final Order No "+selectedOrderNo);

        txt_TotalAmount.setText(Tags.LABEL_DOLLAR_SIGN+ grandTotal);
    }



    /**
     * Runs on the loader thread and returns the list response, which its callback puts in
     * serverResponseVO, so a list load that a payment replaced writes nothing. Exceptions are only
     * logged, so the callback relies on the isNetError and isOtherError flags and on null checks.
     */
    public class Paylater_PendingOrders_Details extends TaskExecutor{


        protected Paylater_PendingOrders_Details(Context context, Bundle args) {
            super(context, args);
        }

        @Override
        protected Object executeTask() {

            try {
                FetchPaylater_PendingOrder_Service fetchpaylaterDetailsService = new FetchPaylater_PendingOrder_Service();
                return fetchpaylaterDetailsService.fetch_Paylater_PendingOrder(mainActivity, AllURL.NEW_CRM1_URL + Tags.getPaylater_PendingOrder,
                        mGetLoginData.getData().getUser().getQes_app_user_id());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * On the loader thread, sends the user id, currency, selected order codes and grandTotal to
     * the payment endpoint and keeps the reply in serverResponseVO for the callback.
     */
    public class Paylater_PendingOrder_Payment extends TaskExecutor{


        protected Paylater_PendingOrder_Payment(Context context, Bundle args) {
            super(context, args);
        }

        @Override
        protected Object executeTask() {

            try {
                FetchPaylater_PendingOrderPayment fetchpaylaterDetailsService = new FetchPaylater_PendingOrderPayment();
                serverResponseVO = fetchpaylaterDetailsService.fetch_Paylater_PendingOrder_Payment(mainActivity, AllURL.NEW_CRM1_URL + Tags.paylater_PendingOrderPayment,
                        mGetLoginData.getData().getUser().getQes_app_user_id(),mStringCurrency,selectedOrderNo.toString(),grandTotal);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns null because the response reaches the callback through serverResponseVO.
            return null;
        }
    }

    /**
     * Loads the list as loader 0, replacing any payment load still running under the same id.
     */
    public void load_Paylater_PendingOrders() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask(mainActivity, new Paylater_PendingOrders_Details(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {

                    getLoaderManager().destroyLoader(0);
                    // Stored before the error flags are checked, so a null result also clears the
                    // previous response, and the pay-now count then stays 0.
                    serverResponseVO = (ServerResponseVO) data.getResult();

                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    }else {

                        if(serverResponseVO !=null && serverResponseVO.getStatus() != null) {
                            // Status "1" shows the due amount in red; any other status shows a
                            // zero due amount and the server's message.
                            if(serverResponseVO.getStatus().equalsIgnoreCase("1")){

                                    txt_PendingOrderDue.setText(Tags.LABEL_DOLLAR_SIGN + serverResponseVO.getPaylater_PendingOrder_DueAmount());
                                    txt_PendingOrderDue.setTextColor(Color.parseColor("#FF0000"));

                                // A missing or empty order list leaves the RecyclerView and any
                                // earlier adapter as they were.
                                if(serverResponseVO.getPaylater_Pending_Order_Details() != null && serverResponseVO.getPaylater_Pending_Order_Details().size() > 0){

                                    // The adapter gets this fragment as its checkbox listener,
                                    // together with the order list of this response.
                                    rcl_PendingOrderAdapter= new Listing_paylater_pendingorder_Adapter(Fragment_Paylater_PendingOrder.this, serverResponseVO.getPaylater_Pending_Order_Details());
                                    rcl_PendingOrder.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                                    rcl_PendingOrder.setHasFixedSize(true);
                                    rcl_PendingOrder.setNestedScrollingEnabled(false);
                                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                    rcl_PendingOrder.setLayoutManager(layoutManager);
                                    rcl_PendingOrder.setAdapter(rcl_PendingOrderAdapter);
                                }

                            }else{
                                //due amount
                                    txt_PendingOrderDue.setText(Tags.LABEL_DOLLAR_SIGN + "0");
                                    Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                            }
                        }
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    public void refreshDetails() {

        load_Paylater_PendingOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list, due amount and orders are fetched afresh every time the fragment resumes.
        refreshDetails();
    }
}

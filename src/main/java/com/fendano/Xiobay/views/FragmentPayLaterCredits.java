/*
 * Shows the user's pay-later credit figures and transaction history. On every resume, loader 0 is
 * restarted. Its task calls the history service and stores the reply in the shared
 * serverResponseVO field, and the loader callback reads that field back once loading finishes. The
 * callback checks the network and server error flags on mPostParseGet first, then the reply
 * status, and then fills the three amount labels and the list. Tapping the pay-now label opens the
 * pending-order fragment. The objects made in onCreate must exist before onCreateView and the
 * loader use them.
 */
package com.fendano.Xiobay.views;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentTransaction;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.adapter.Listing_paylater_trns_history_Adapter;
import com.fendano.Xiobay.comman.loaders.LoaderTask;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.FetchPaylater_Trns_History_Service;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.CommonHelper;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.vos.ServerResponseVO;

/**
 * this fragment is used to check credit details and payment history of user.
 */
public class FragmentPayLaterCredits extends NonCartFragment {
    private View					fragmentView					= null;
    private PostParseGet mPostParseGet;
    GetLanguageData.GetLanguage mGetLanguage;
    private GetLoginData mGetLoginData;
    CommonHelper
            mCommonHelper;

    /**
     * Written by the inner task and read by onLoadFinished, so the task's result travels through
     * this field and not through the loader's return value.
     */
    private ServerResponseVO				serverResponseVO;
    private Listing_paylater_trns_history_Adapter
            rcl_historyAdapter;
    private RecyclerView rcl_TransactionHistory;
    private TextView txt_Total_Avl_CreditAmount,
            txt_Avl_CreditAmount,
            txt_UtilizedCredit_Amount,
            txt_paylater_Paynow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by onCreate, so the activity is available here; mPostParseGet
        // below needs it, so this assignment must come first.
        mainActivity= (MainActivity) getActivity();
        mCommonHelper= new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_paylater_credits_details, container, false);
        // Replaces the empty objects made in onCreate with the stored language and login data;
        // mGetLoginData supplies the user id that executeTask sends.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        txt_Total_Avl_CreditAmount=
                fragmentView.findViewById(R.id.fragment_total_available_credit_amount);
        txt_Avl_CreditAmount=
                fragmentView.findViewById(R.id.fragment_available_credit_amount);
        txt_UtilizedCredit_Amount=fragmentView.findViewById(R.id.fragment_utilize_credit_amount);
        txt_paylater_Paynow=fragmentView.findViewById(R.id.fragment_paylater_paynow);
        rcl_TransactionHistory=fragmentView.findViewById(R.id.rcl_paylater_order);

        // Each click builds a new pending-order fragment and adds it through MainActivity under
        // its class name.
        txt_paylater_Paynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("log_tag","Click on paynow");
                Fragment_Paylater_PendingOrder mFragmentPendingOrder=new Fragment_Paylater_PendingOrder();
                // The pending-order screen is added on top and kept in the back stack.
                mainActivity.addFragment(mFragmentPendingOrder,true,FragmentTransaction.TRANSIT_FRAGMENT_OPEN,mFragmentPendingOrder.getClass().getName());
            }
        });

        return fragmentView;
    }
    /**
     *load paylater transaction history
     */

    public void load_Paylater_Trs_History_Orders() {
        // restartLoader discards any existing loader with id 0 and starts a new one, so each call
        // fetches again instead of reusing an earlier result.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {

                return new LoaderTask<TaskExecutor>(mainActivity,
                        new Paylater_Trs_HistoryOrders(mainActivity,null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor executor) {
                // Skips all UI work if the fragment has been detached while the task ran, because
                // the views and getLoaderManager belong to an attached fragment.
                if(isAdded()){
                    // Destroys loader 0 once its result is used, so the same result is not
                    // delivered again; the next onResume creates a fresh loader.
                    getLoaderManager().destroyLoader(0);

                    // The network error wins over every other outcome, and the server error is
                    // checked before the reply is looked at.
                    if(mPostParseGet.isNetError){
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);


                    }else {

                        if(mPostParseGet.isOtherError){
                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);

                        }else {
                            // A null reply or a null status shows nothing at all: no labels change
                            // and no message appears.
                            if(serverResponseVO!=null){
                                if(serverResponseVO.getStatus()!=null){
                                    // Only the status "1" counts as success; any other status
                                    // shows the server's own message in a snackbar.
                                    if(serverResponseVO.getStatus().equalsIgnoreCase("1")){
                                        // The server can send the text "null" in any letter case.
                                        // That text shows as the dollar label followed by 0, while
                                        // a value such as "250.00" shows as the label followed by
                                        // "250.00". The same rule applies to all three amounts.
                                        if(serverResponseVO.getPaylater_trnshistory_UtilizedCredit().equalsIgnoreCase("null"))
                                            txt_UtilizedCredit_Amount.setText(Tags.LABEL_DOLLAR_SIGN+""+0);
                                        else {
                                            txt_UtilizedCredit_Amount.setText(Tags.LABEL_DOLLAR_SIGN + "" + serverResponseVO.getPaylater_trnshistory_UtilizedCredit());
                                        }
                                        if(serverResponseVO.getPaylater_trnshistory_TotalAvlCredit().equalsIgnoreCase("null"))
                                            txt_Total_Avl_CreditAmount.setText(Tags.LABEL_DOLLAR_SIGN+""+0);
                                        else {
                                            txt_Total_Avl_CreditAmount.setText(Tags.LABEL_DOLLAR_SIGN + "" + serverResponseVO.getPaylater_trnshistory_TotalAvlCredit());
                                        }
                                        if(serverResponseVO.getPaylater_trnshistory_OnlyAvlCredit().equalsIgnoreCase("null"))
                                            txt_Avl_CreditAmount.setText(Tags.LABEL_DOLLAR_SIGN+""+0);
                                        else {
                                            txt_Avl_CreditAmount.setText(Tags.LABEL_DOLLAR_SIGN + "" + serverResponseVO.getPaylater_trnshistory_OnlyAvlCredit());
                                        }

                                        Log.v("log_tag","setpyalter Order History "+(serverResponseVO.getPaylater_Trs_Order_History()!=null ? serverResponseVO.getPaylater_Trs_Order_History().size() : 0));
                                        // The list is set up only when the history has at least
                                        // one entry; an empty or missing history leaves the
                                        // RecyclerView as it was.
                                        if(serverResponseVO.getPaylater_Trs_Order_History()!=null && serverResponseVO.getPaylater_Trs_Order_History().size()>0){
                                            rcl_historyAdapter = new Listing_paylater_trns_history_Adapter(getActivity(),serverResponseVO.getPaylater_Trs_Order_History());
                                            rcl_TransactionHistory.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                                            rcl_TransactionHistory.setHasFixedSize(true);
                                            // Turns off the list's own nested scrolling, so
                                            // scrolling is handled by an enclosing scrolling
                                            // container.
                                            rcl_TransactionHistory.setNestedScrollingEnabled(false);
                                            rcl_TransactionHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
                                            rcl_TransactionHistory.setAdapter(rcl_historyAdapter);
                                        }
                                    }else {
                                        Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                                    }

                                }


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

    @SuppressWarnings("rawtypes")
    public class Paylater_Trs_HistoryOrders extends TaskExecutor {

        protected Paylater_Trs_HistoryOrders(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // Any exception here, including one raised while reading the user id from login data,
            // is printed and swallowed. serverResponseVO then keeps its earlier value, or null if
            // no fetch has succeeded yet.
            try{
                FetchPaylater_Trns_History_Service fetch_history_service=	new FetchPaylater_Trns_History_Service();
                // The endpoint is the base URL joined directly to the history path, and the
                // request is made for the logged-in user's id.
                serverResponseVO	=         fetch_history_service.fetch_TransactionHistory
                        (mainActivity,AllURL.NEW_CRM1_URL+ Tags.getPaylater_Transaction_History,mGetLoginData.getData().getUser().getQes_app_user_id());

            }catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the pending-order screen refreshes the
        // credit figures and history.
        load_Paylater_Trs_History_Orders();
    }
}

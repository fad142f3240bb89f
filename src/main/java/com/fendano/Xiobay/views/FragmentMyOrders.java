/*
 * Lists the logged-in user's orders, fetched from the orders web service, in a RecyclerView.
 * onCreate and onCreateView set up the helpers, the language and login data and the list, and
 * every doWork call runs loadOrders, which uses them, so the view must exist first. loadOrders
 * checks the connection, then restarts loader 0, whose GetOrdersExecutor stores the reply in the
 * shared field mServerResponseVO. onLoadFinished reads that field rather than the loader's result
 * and picks one of three outcomes: a failure message, the server's message, or the filled list.
 */
package com.fendano.Xiobay.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.adapter.Listing_paylater_trns_history_Adapter;
import com.fendano.Xiobay.comman.loaders.LoaderTask;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData.GetLanguage;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.GetOrdersService;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.CommonHelper;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.vos.PaylaterTrsHistoryDeatilsVO;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.util.ArrayList;

/**
 * The user's orders, as the server lists them (GetOrdersService): each order's number, total,
 * payment method, payment status and date. Opened when an order was placed but its payment was
 * put off ("Cancel order").
 */
public class FragmentMyOrders extends NonCartFragment {

    /**
     * The id is fixed, so each restart replaces the previous orders load instead of running a
     * second one beside it.
     */
    private static final int LOADER_ORDERS = 0;

    PostParseGet mPostParseGet;
    GetLanguage mGetLanguage;
    GetLoginData mGetLoginData;
    CommonHelper mCommonHelper;
    ServerResponseVO mServerResponseVO;
    RecyclerView mRecyclerViewOrders;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_my_orders, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        // The saved login is read once per view. GetOrdersExecutor later takes the user id from
        // it, so a user must be logged in before this screen loads.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        ((TextView) fragmentView.findViewById(R.id.fragment_my_orders_textview_title)).setText(mGetLanguage.getMyorders());
        mRecyclerViewOrders = fragmentView.findViewById(R.id.fragment_my_orders_recycler);
        mRecyclerViewOrders.setLayoutManager(new LinearLayoutManager(mainActivity));
        return fragmentView;
    }

    /** MainActivity calls this whenever the screen comes to the front: the orders are read again. */
    @Override
    public void doWork() {
        super.doWork();
        loadOrders();
    }

    public void loadOrders() {
        // Without a connection no load starts, and the list keeps whatever it showed before.
        if (!mCommonHelper.check_Internet(mainActivity)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        getLoaderManager().restartLoader(LOADER_ORDERS, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new GetOrdersExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // A load that finishes after the fragment has left its activity is dropped.
                if (isAdded()) {
                    // Destroying the finished loader means the next loadOrders builds a new
                    // GetOrdersExecutor and fetches again.
                    getLoaderManager().destroyLoader(LOADER_ORDERS);
                    // A missing reply or status counts as no answer from the server. A status
                    // other than "1" is a refusal, and its own message is shown.
                    if (mServerResponseVO == null || mServerResponseVO.getStatus() == null) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else if (!mServerResponseVO.getStatus().equalsIgnoreCase("1")) {
                        Snackbar.with(mainActivity).text(mServerResponseVO.getMsg()).show(mainActivity);
                    } else {
                        @SuppressWarnings("unchecked")
                        ArrayList<PaylaterTrsHistoryDeatilsVO> orders = (ArrayList<PaylaterTrsHistoryDeatilsVO>) mServerResponseVO.getData();
                        mRecyclerViewOrders.setAdapter(new Listing_paylater_trns_history_Adapter(mainActivity, orders));
                        // An empty list still replaces the adapter, which clears older rows, and
                        // the server's message explains the empty screen.
                        if (orders.isEmpty()) {
                            Snackbar.with(mainActivity).text(mServerResponseVO.getMsg()).show(mainActivity);
                        }
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    /** Runs GetOrdersService for the logged-in user; the reply is left in mServerResponseVO. */
    public class GetOrdersExecutor extends TaskExecutor {

        protected GetOrdersExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // The reply is written to the fragment field that onLoadFinished reads. The returned
            // null is never used.
            mServerResponseVO = new GetOrdersService().getOrders(mainActivity, AllURL.NEW_CRM1_URL + Tags.GetOrdersWebservice,
                    mGetLoginData.getData().getUser().getQes_app_user_id());
            return null;
        }
    }
}

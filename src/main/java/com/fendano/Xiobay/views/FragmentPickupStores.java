/*
 * Lists the pickup stores near a point and opens a route to the chosen one. onCreate reads the
 * point and the search radius from the arguments. Each doWork runs GetStoresExecutor through
 * loader 0, which stores the server reply in mServerResponseVOStores. onLoadFinished turns that
 * reply into mStores and one text row per store. Row positions match mStores indexes, so a tap
 * passes mStores.get(position) to mapIntent, which packs the origin and the store's coordinates,
 * address and name into a MapActivity intent.
 */
package com.fendano.Xiobay.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.loaders.LoaderTask;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.webservice.GetAllStoredAddressService;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.vos.ServerResponseVO;
import com.fendano.Xiobay.vos.StoreAddressVO;

import java.util.ArrayList;

/**
 * Lists the pickup stores near a point (arguments "lat", "long" and optionally "distance") from
 * GetAllStoredAddressService; tapping a store opens MapActivity with the route from that point to
 * the store.
 */
public class FragmentPickupStores extends NonCartFragment {

    public static final String ARG_LAT = "lat";
    public static final String ARG_LONG = "long";
    public static final String ARG_DISTANCE = "distance";

    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private GetLanguageData.GetLanguage mGetLanguage;
    private ListView mListView;
    private TextView mTextViewNoData;
    /**
     * Coordinates arrive as strings and are sent as given; the radius is "10" when the argument is
     * absent or null.
     */
    String mStringLat = "", mStringLong = "", mStringDistance = "10";
    ServerResponseVO mServerResponseVOStores;
    /**
     * Kept final and refilled in place. Its order is the order of the list rows, which the tap
     * handler relies on to find the tapped store.
     */
    final ArrayList<StoreAddressVO> mStores = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        Bundle args = getArguments();
        if (args != null) {
            mStringLat = args.getString(ARG_LAT, "");
            mStringLong = args.getString(ARG_LONG, "");
            mStringDistance = args.getString(ARG_DISTANCE, "10");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_pickup_stores, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mListView = fragmentView.findViewById(R.id.fragment_pickup_stores_listview);
        mTextViewNoData = fragmentView.findViewById(R.id.fragment_pickup_stores_textview_nodata);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(mapIntent(mainActivity, mStringLat, mStringLong, mStores.get(position)));
            }
        });
        return fragmentView;
    }

    /**
     * The MapActivity intent for the route from the point (lat, lng) to the store.
     */
    public static Intent mapIntent(Context context, String lat, String lng, StoreAddressVO store) {
        // Static, so any screen holding a store can open the same route. The origin goes in "lat"
        // and "long", and the store in "destlat" and "destlong".
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("long", lng);
        intent.putExtra("destlat", store.getLattitude());
        intent.putExtra("destlong", store.getLongitude());
        intent.putExtra("address", addressOf(store));
        intent.putExtra("store", store.getStore_name());
        return intent;
    }

    static String addressOf(StoreAddressVO store) {
        StringBuilder sb = new StringBuilder();
        // Joins street, city and postcode in that order, skipping null or empty parts and putting
        // ", " only between kept parts. For example, street "S", city "" and postcode "P" give "S,
        // P", and all-empty parts give "".
        for (String part : new String[]{store.getStreet(), store.getCity(), store.getPostcode()}) {
            if (part != null && !part.equals("")) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(part);
            }
        }
        return sb.toString();
    }

    @Override
    public void doWork() {
        super.doWork();
        // Each doWork reloads the stores using the arguments read in onCreate.
        getStores();
    }

    void getStores() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new GetStoresExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // A reply that arrives after the fragment is detached is dropped before any view
                // is touched.
                if (!isAdded())
                    return;
                // Loader 0 is destroyed so that its finished result is not delivered again later.
                getLoaderManager().destroyLoader(0);
                // The error flags of mPostParseGet are tested first. On either flag, or on a reply
                // without a status, the list and the texts are left as they were.
                if (mPostParseGet.isNetError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else if (mPostParseGet.isOtherError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                } else if (mServerResponseVOStores != null && mServerResponseVOStores.getStatus() != null) {
                    mStores.clear();
                    // Status "1" with data fills the list. Any other status puts the server's
                    // message in the empty-list text, and mStores stays empty because it was just
                    // cleared.
                    if (mServerResponseVOStores.getStatus().equalsIgnoreCase("1") && mServerResponseVOStores.getData() != null) {
                        mStores.addAll((ArrayList<StoreAddressVO>) mServerResponseVOStores.getData());
                    } else {
                        mTextViewNoData.setText(mServerResponseVOStores.getMsg());
                    }
                    ArrayList<String> rows = new ArrayList<>();
                    for (StoreAddressVO store : mStores) {
                        // The row text is the name, a newline, the address, then the distance in
                        // km: "Store A" with address "S, P" and distance "2.5" gives "Store A\nS,
                        // P (2.5 km)".
                        rows.add(store.getStore_name() + "\n" + addressOf(store) + " (" + store.getDistance() + " km)");
                    }
                    mListView.setAdapter(new ArrayAdapter<String>(mainActivity, android.R.layout.simple_list_item_1, rows));
                    // Exactly one of the list and the empty-list text is visible.
                    mListView.setVisibility(mStores.isEmpty() ? View.GONE : View.VISIBLE);
                    mTextViewNoData.setVisibility(mStores.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    public class GetStoresExecutor extends TaskExecutor {
        protected GetStoresExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // Runs inside LoaderTask and only stores the reply for onLoadFinished; the two
            // trailing "" arguments are sent as given.
            mServerResponseVOStores = new GetAllStoredAddressService().getAllStoreAddress(mainActivity,
                    AllURL.NEW_CRM1_URL + Tags.PickupAddressWebservice, mStringLat, mStringLong, mStringDistance, "", "");
            return null;
        }
    }
}

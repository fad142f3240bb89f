/*
 * Shows the products of one indent wish list and lets the user open, delete or add them to the
 * cart, one at a time or all together. The list is fetched from the server using the slug passed
 * in the arguments. Fetch, delete and add-to-cart each run a TaskExecutor inside a LoaderTask
 * under loader id 0. The executor writes its reply into a ServerResponseVO field, which the
 * matching onLoadFinished reads back on the main thread. Each product carries a Base64-encoded
 * JSON payload, and JSONResponseHandle turns it into an IndentProductAddCart entry appended to the
 * shared mIndentAllProductAddCart list. That list supplies both the row prices and the items
 * posted to the cart. MyBaseAdapter shares its backing list with mProductLists, so removing a row
 * also changes what setBadge and updateListView count.
 */
package com.fendano.Xiobay.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.db.helpers.DBService;
import com.fendano.Xiobay.comman.loaders.LoaderTask;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.gsonvo.GetOrderData;
import com.fendano.Xiobay.comman.services.webservice.AllIndentProductAddToCart;
import com.fendano.Xiobay.comman.services.webservice.DeleteWishlistService;
import com.fendano.Xiobay.comman.services.webservice.FetchHomeScreenDataIntentService;
import com.fendano.Xiobay.comman.services.webservice.GetAllWishlistService;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.ClickGuard;
import com.fendano.Xiobay.comman.utils.CommonHelper;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.SweetAlertDialog;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.vos.IndentListVO;
import com.fendano.Xiobay.vos.IndentProductAddCart;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen state for one list: the list id, slug and name come from the arguments, the products sit
 * in mProductLists and the parsed cart payloads in mIndentAllProductAddCart. Each server call
 * keeps its last reply in a separate ServerResponseVO field, so a delete reply never overwrites
 * the fetch or cart reply.
 */
public class FragmentWishList_IndentDetails extends NonCartFragment implements BundleInterface {

    public static final String FRAGMENT_ID = "11";
    Bundle mBundle;
    private View fragmentView = null;
    private LinearLayout lnr_AddListCart;
    private TextView mTextViewNoData;
    private TextView mTextViewContinueShopping;
    LinearLayout mLinearLayoutEmpty;
    /**
     * These fields are assigned on the loader's background thread by the executors below and read
     * in onLoadFinished. If an executor throws, its field keeps the reply from the previous call
     * of the same kind.
     */
    ServerResponseVO mServerResponseVOWishlist, mServerResponseVOWishlistDelete, mServerResponseVOAddCart, serverResponseVO;
    private DBService mDBService;
    private PostParseGet mPostParseGet;
    private MyBaseAdapter mBaseAdapter;
    private ListView mListView;
    GetLoginData mGetLoginData;
    private MainActivity mainActivity;
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * JSONResponseHandle appends to this list and returns it. The add-to-cart click handlers
     * replace it with an empty list before parsing, so only the products of that click are posted.
     * Every getView call appends one more parsed payload to it.
     */
    private ArrayList<IndentProductAddCart> mIndentAllProductAddCart;
    /**
     * mGetListID is sent with deletes, mGetListSlugID with the fetch, and mGetListName builds the
     * title. mStringSkuName and mStringSkuEnable come from shared preferences and control the SKU
     * line of each row.
     */
    String mStringSkuName = "", mStringSkuEnable = "", mGetListID, mGetListSlugID, mGetListName;
    SharedPreferences mSharedPreferencesCurrencyValue, mSharedPreferencesZopimKey;
    private CommonHelper mCommonHelper;
    private TextView txt_AddListToCart, mTextIndentTitle;
    private ArrayList<GetOrderData.ProductList> mProductLists;
    /**
     * Stays 0 unless a stored rate string is found in onCreateView. It is passed to every price
     * formatting call in getView.
     */
    double mADoubleCurrencyRate = 0;
    private ArrayList<IndentListVO> mIndentListDetails;
    String str_isDefault = "";
    Dialog mEditicon_Dialog;

    /**
     * Read again from shared preferences on every add-to-cart click, just before the request is
     * built, so a changed group id is picked up without recreating the fragment.
     */
    public SharedPreferences mSharedPreferencesGroupID;
    public SharedPreferences.Editor mEditorGroupID;
    public String mStringGroupID = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must be a MainActivity, otherwise this cast throws ClassCastException. Every
        // toolbar, badge and fragment-navigation call below goes through this reference.
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mDBService = new DBService();

        mProductLists = new ArrayList<>();
        mGetLanguage = new GetLanguageData.GetLanguage();

        mIndentListDetails = new ArrayList<>();
        mIndentAllProductAddCart = new ArrayList<>();

        // Without arguments, all three list fields stay null, and the fetch then sends a null
        // slug.
        mBundle = getArguments();
        if (mBundle != null) {
            mGetListID = mBundle.getString("LisID");
            mGetListSlugID = mBundle.getString("LisSlugID");
            mGetListName = mBundle.getString("LisName");

            Utility.debugger("jvs load mGetListID ..." + mGetListID);
            Utility.debugger("jvs load mGetListSlugID..." + mGetListSlugID);
            Utility.debugger("jvs mGetListName...." + mGetListName);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragment_wishlist, container, false);

        // Replaces the empty GetLanguage built in onCreate with the loaded language object, which
        // every label and Snackbar text below reads.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        // A static marker in Tags that other screens can read to tell which page is on top. It is
        // set each time the view is created.
        Tags.str_isUserHomePage = "WISHLIST_INDENT";

        mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
        mListView = fragmentView.findViewById(R.id.fragment_order_listview);
        mTextViewNoData = fragmentView.findViewById(R.id.fragment_order_textview_nodata);
        mTextViewNoData.setText(mGetLanguage.getNoproductinwishlist());
        mTextIndentTitle = fragmentView.findViewById(R.id.fragment_IndentTitle);
        lnr_AddListCart  = fragmentView.findViewById(R.id.lnr_btn_addListCart);
        txt_AddListToCart = fragmentView.findViewById(R.id.fragment_add_ListCart);
        // Shown at first. The fetch hides it again when the list comes back empty or with a
        // failure status.
        lnr_AddListCart.setVisibility(View.VISIBLE);

        mLinearLayoutEmpty = (LinearLayout) fragmentView
                .findViewById(R.id.fragment_order_linear_empty);
        mTextViewContinueShopping = (TextView) fragmentView
                .findViewById(R.id.fragment_order_textview_cart_shopping);
        mTextViewContinueShopping.setText(mGetLanguage.getContinueshopping());
        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        // Both values default to an empty string when missing. getView prefixes every SKU with
        // mStringSkuName and shows the SKU line only when mStringSkuEnable is "1".
        mStringSkuName = mSharedPreferencesZopimKey.getString("skuname", "");
        mStringSkuEnable = mSharedPreferencesZopimKey.getString("skuenabled", "");

        /*
         * Get User Data Object.
         */
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        // The rate is parsed only when the stored string is non-empty, otherwise it stays 0. A
        // stored value that is not a number would make Double.parseDouble throw here.
        if (!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase("")) {
            mADoubleCurrencyRate = Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));
        }
        // Opens the home screen and passes false under the app-name key as its only argument.
        mTextViewContinueShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentHomeNewTheme mFragmentHome = new FragmentHomeNewTheme();
                Bundle mBundle = new Bundle();
                mBundle.putBoolean(getString(R.string.app_name), false);
                mFragmentHome.setArguments(mBundle);
                // Here false is used for the back-stack argument, while the details screen passes
                // true.
                mainActivity.addFragment(mFragmentHome, false,
                        FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
            }
        });
        // for title
        mTextIndentTitle.setVisibility(View.VISIBLE);
        // Add every product of the list to the cart
        txt_AddListToCart.setOnClickListener(new View.OnClickListener() {
            // Adds every product of the list in one request: it decodes and parses each row's
            // payload, reads the group id, then starts the cart loader.
            @Override
            public void onClick(View v) {

                Log.v("log_tag", "Item Need To Add Cart");

                // Starting from an empty list drops every payload that getView appended while the
                // rows were drawn, so only this loop's results are posted.
                mIndentAllProductAddCart = new ArrayList<>();

                // Each pass appends at most one entry. For example, three products where one has a
                // product_type other than simple or configurable give a final size of 2.
                for (int i = 0; i < mProductLists.size(); i++) {
                    Log.v("log_tag", "ProductID " + mProductLists.get(i).getProductid());
                    Log.v("log_tag", "SKU " + mProductLists.get(i).getSku());

                    // Each payload is Base64 text that decodes to the product's JSON object, with
                    // product_type, ids, quantity and prices.
                    byte[] data = Base64.decode(mProductLists.get(i).getProductBase64_Add(), Base64.DEFAULT);

                    String text = null;
                    try {
                        // JSONResponseHandle returns the same list object it appended to, so
                        // assigning it back keeps the accumulated entries.
                        text = new String(data, "UTF-8");
                        // parse the product JSON
                        mIndentAllProductAddCart = JSONResponseHandle(text);
                    } catch (UnsupportedEncodingException e) {
                        // Every Java platform supports UTF-8, so this catch is not reached for
                        // this charset name.
                        e.printStackTrace();
                    }
                }
                // The size logged here is the number of products that AddAllProductToCart will
                // post.
                Log.v("log_tag", "Final Size " + mIndentAllProductAddCart.size());

                //Add product public group id
                mSharedPreferencesGroupID = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE);
                // Defaults to an empty string when no group id is stored. It is posted as is with
                // the cart request.
                mStringGroupID = mSharedPreferencesGroupID.getString(Tags.GROUP_ID, "");

                // This has to run after the loop and the group-id read, because the loader task
                // copies mIndentAllProductAddCart when it is created and posts mStringGroupID as
                // it is when it executes.
                AddAllProductToCart();

            }
        });
        ClickGuard.guard(mTextViewContinueShopping);
        return fragmentView;
    }

    // Parsing JSON
    ArrayList<IndentProductAddCart> JSONResponseHandle(final String response) {
        // Parses one product JSON string and appends one IndentProductAddCart to
        // mIndentAllProductAddCart, then returns that same list. Example:
        // {"product_type":"simple","productid":"5","sku":"A1","minimum_quantity":"2","price":"10","specialprice":""}
        // adds an entry with id 5, SKU A1, config id "", quantity 2, price 10 and an empty special
        // price.
        IndentProductAddCart mIndentProductAddCart;
        try {
            JSONObject jsonObject = new JSONObject(response);
            mIndentProductAddCart = new IndentProductAddCart();
            // A missing product_type throws JSONException, which the outer catch logs, so nothing
            // is appended. A product_type other than simple or configurable (compared
            // case-insensitively) also appends nothing.
            String productType = jsonObject.getString("product_type");
            if (productType.equalsIgnoreCase("simple")) {
                // Each field sits in its own try. A missing key only leaves that property at its
                // default, and the other fields are still set and the entry is still appended.
                try {
                    mIndentProductAddCart.setPrd_ID(jsonObject.getString("productid"));
                } catch (Exception r) {
                    r.printStackTrace();
                }
                try {
                    mIndentProductAddCart.setPrd_sku(jsonObject.getString("sku"));
                } catch (Exception r) {
                    r.printStackTrace();
                }
                try {
                    // Simple products have no purchase-type id, so the config id is always the
                    // empty string for them.
                    mIndentProductAddCart.setConfig_ID("");
                } catch (Exception r) {
                    r.printStackTrace();
                }
                try {
                    mIndentProductAddCart.setProductType(productType);
                } catch (Exception r) {
                    r.printStackTrace();
                }
                try {
                    // The quantity added to the cart is the product's minimum_quantity, not a
                    // quantity the user chose.
                    mIndentProductAddCart.setQty(jsonObject.getString("minimum_quantity"));
                } catch (Exception r) {
                    r.printStackTrace();
                }
                try {
                    mIndentProductAddCart.setStr_Price(jsonObject.getString("price"));
                } catch (Exception r) {
                    r.printStackTrace();
                }
                try {
                    mIndentProductAddCart.setStr_SpecialPrice(jsonObject.getString("specialprice"));
                } catch (Exception r) {
                    r.printStackTrace();
                }
                mIndentAllProductAddCart.add(mIndentProductAddCart);

            } else if (productType.equalsIgnoreCase("configurable")) {
                try {
                    mIndentProductAddCart.setPrd_ID(jsonObject.getString("productid"));
                } catch (Exception r) {
                    r.printStackTrace();
                }
                // package_details is read as a string and parsed as a JSON array. A missing key,
                // invalid array text or an empty array throws outside the per-field tries, so the
                // outer catch skips the whole product.
                String package_details = jsonObject.getString("package_details");
                Log.v("log_tag", "Package Details - " + package_details);
                JSONArray json = new JSONArray(package_details);
                // This log line alone reads index 0 and throws on an empty array. That is why an
                // empty package_details appends nothing, even though the product id was already
                // set.
                Log.v("log_tag", "Value Here " + json.getJSONObject(0).getString("purchasetypeid"));
                try {
                    // Only the first package is used. Any further packages in the array are
                    // ignored for both the price display and the cart.
                    mIndentProductAddCart.setPrd_sku(json.getJSONObject(0).getString("sku"));
                } catch (Exception r) {
                    r.printStackTrace();
                }
                try {
                    mIndentProductAddCart.setConfig_ID(json.getJSONObject(0).getString("purchasetypeid"));
                } catch (Exception r) {
                    r.printStackTrace();
                }
                try {
                    mIndentProductAddCart.setQty(json.getJSONObject(0).getString("minimum_quantity"));
                } catch (Exception r) {
                    r.printStackTrace();
                }
                try {
                    mIndentProductAddCart.setStr_Price(json.getJSONObject(0).getString("price"));
                } catch (Exception r) {
                    r.printStackTrace();
                }
                try {
                    mIndentProductAddCart.setStr_SpecialPrice(json.getJSONObject(0).getString("specialprice"));
                } catch (Exception r) {
                    r.printStackTrace();
                }
                try {
                    mIndentProductAddCart.setProductType(productType);
                } catch (Exception r) {
                    r.printStackTrace();
                }
                mIndentAllProductAddCart.add(mIndentProductAddCart);
            }
        } catch (Exception jsonException) {
            Log.v("log_tag", "Product tt " + jsonException.getMessage());
        }
        // The returned list is the field itself, not a copy, so callers that keep it see later
        // appends too.
        return mIndentAllProductAddCart;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the whole push-notification preference file each time this view is destroyed.
        // commit writes it synchronously on the main thread.
        mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Hides the keyboard and makes the activity's options bar, search icon and toolbar visible
     * again. Each view is null-checked because the activity may not have created it.
     */
    public void onResumeData() {
        mCommonHelper.hideKeyboard(mainActivity);
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        if (mainActivity.mImageViewSearch != null) {
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike onResume, this path also reloads the list from the server, so in the shown code the
     * fetch starts only from doWork.
     */
    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
        getWishListData();
    }

    @Override
    public void onResume() {
        super.onResume();

        mCommonHelper.hideKeyboard(mainActivity);
        // Keeps the soft keyboard hidden while this screen is in front, on top of the explicit
        // hide call above.
        mainActivity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        onResumeData();
    }

    /**
     * Loads the products of the list identified by mGetListSlugID and rebuilds the list view from
     * the reply.
     */
    void getWishListData() {
        // All loaders in this fragment use id 0. restartLoader replaces whichever loader currently
        // holds that id, so only the newest request's callbacks run.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int i, Bundle bundle) {
                TaskExecutor mGetWishlistList = new GetIndentWishlistList(mainActivity, null);
                return new LoaderTask(mainActivity, mGetWishlistList);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // The reply can arrive after the fragment was removed. The check skips all UI work
                // in that case.
                if (isAdded()) {
                    // The error flags on mPostParseGet are checked before the reply, so a network
                    // or server error shows a message and leaves the current list untouched.
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity)
                                .text(mGetLanguage.getCheckinternet())
                                .show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver())
                                .show(mainActivity);
                    } else {
                        // A null reply or status, for example after the executor threw on its
                        // first run, changes nothing on screen.
                        if (mServerResponseVOWishlist != null && mServerResponseVOWishlist.getStatus() != null) {
                            if (mServerResponseVOWishlist.getStatus().equalsIgnoreCase("1")) {
                                if (mServerResponseVOWishlist.getData() != null) {

                                    // Clears the old list before switching to the server's list.
                                    // At this point the old list is also the current adapter's
                                    // backing list.
                                    mProductLists.clear();
                                    // The raw cast gives the server's list object straight to
                                    // mProductLists. From here the adapter and the badge count
                                    // share that list.
                                    mProductLists = (ArrayList) mServerResponseVOWishlist.getData();
                                    if (mProductLists != null && mProductLists.size() > 0) {
                                        mLinearLayoutEmpty.setVisibility(View.GONE);
                                        mListView.setVisibility(View.VISIBLE);
                                        lnr_AddListCart.setVisibility(View.VISIBLE);

                                        // Stores a copy of the fetched products in the local
                                        // database under the logged-in user's id.
                                        mDBService.insertAllWishlist(mainActivity, mProductLists,
                                                mGetLoginData.getData().getUser().getQes_app_user_id());
                                    } else {
                                        mLinearLayoutEmpty.setVisibility(View.VISIBLE);
                                        mListView.setVisibility(View.GONE);
                                        lnr_AddListCart.setVisibility(View.GONE);
                                        // Swapping in an empty list keeps the later size checks
                                        // and the new adapter working when the server sent no
                                        // products.
                                        mProductLists = new ArrayList<>(0);
                                    }
                                    mainActivity.updateWishListCountNavigation("Normal", "");

                                    // A new adapter is built on every fetch, sharing the
                                    // mProductLists object, so deletes in getView change
                                    // mProductLists as well.
                                    mBaseAdapter = new MyBaseAdapter(mainActivity,
                                            R.layout.row_order_list, mProductLists);
                                    mListView.setAdapter(mBaseAdapter);
                                    // The title is set only on a successful fetch. Example: list
                                    // name "Office" gives "WISHLIST - Office".
                                    mTextIndentTitle.setText("WISHLIST - " + mGetListName);
                                }
                            } else {
                                // A status other than "1" shows the server's message, empties the
                                // screen and deletes every wish-list item from the local database.
                                Snackbar.with(mainActivity).text(mServerResponseVOWishlist.getMsg()).show(mainActivity);
                                mLinearLayoutEmpty.setVisibility(View.VISIBLE);
                                mListView.setVisibility(View.GONE);
                                lnr_AddListCart.setVisibility(View.GONE);
                                mProductLists = new ArrayList<>(0);
                                mDBService.deleteAllWishlistItem(mainActivity);
                                mainActivity.updateWishListCountNavigation("Normal", "");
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
     * Asks the package manager whether the device reports a camera. getActivity must not be null
     * when this is called.
     */
    public boolean isCameraAvailable() {
        return getActivity().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA);
    }

    /**
     * Sorts the given list in place by SKU text. A null list is left alone.
     */
    public void sortByOrderName(List<GetOrderData.ProductList> Items) {
        if (Items != null) {
            Collections.sort(Items, new Comparator<GetOrderData.ProductList>() {
                @Override
                public int compare(GetOrderData.ProductList lhs, GetOrderData.ProductList rhs) {
                    // String.valueOf turns a null SKU into the text "null", and the comparison is
                    // by character. For example, "A9", "A10" and null sort as "A10", "A9", "null".
                    return String.valueOf(lhs.getSku()).compareTo(String.valueOf(rhs.getSku()));
                }
            });
        }
    }

    /**
     * Replaces the adapter's rows with temp, then refreshes the badge and the visible list. The
     * empty check reads mProductLists, which is the adapter's list after a fetch, so it reflects
     * the new rows.
     */
    public void updateListView(ArrayList<GetOrderData.ProductList> temp) {
        mBaseAdapter.getArrayList().clear();
        mBaseAdapter.getArrayList().addAll(temp);
        setBadge();
        mBaseAdapter.notifyDataSetChanged();

        if (mProductLists != null && mProductLists.size() > 0) {
            mLinearLayoutEmpty.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutEmpty.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    /**
     * With 0 products the badge is hidden and reset to "0". Otherwise it shows the count, for
     * example "4" for four products.
     */
    public void setBadge() {
        if (mProductLists.size() == 0) {
            mainActivity.mTextViewWishlistBadge.setVisibility(View.GONE);
            mainActivity.mTextViewWishlistBadge.setText("0");
        } else {
            mainActivity.mTextViewWishlistBadge.setVisibility(View.VISIBLE);
            mainActivity.mTextViewWishlistBadge.setText(String.valueOf(mProductLists.size()));
        }
    }

    /**
     * Posts the items currently in mIndentAllProductAddCart together with mStringGroupID to the
     * cart service, then shows the result. Both callers fill those two fields before calling this.
     */
    void AddAllProductToCart() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int i, Bundle bundle) {
                TaskExecutor mAddToCart = new AddIndentAddCart(mainActivity, null);
                return new LoaderTask(mainActivity, mAddToCart);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity)
                                .text(mGetLanguage.getCheckinternet())
                                .show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver())
                                .show(mainActivity);
                    } else {
                        // A null reply or status, for example when the executor threw before any
                        // reply was stored, shows nothing.
                        if (mServerResponseVOAddCart != null && mServerResponseVOAddCart.getStatus() != null) {
                            if (mServerResponseVOAddCart.getStatus().equalsIgnoreCase("1")) {
                                // If the cart call succeeds but carries no cart count, no message
                                // and no count update is shown.
                                if (mServerResponseVOAddCart.getCartCount() != null) {
                                    // Only a non-empty count that is not the text "null" updates
                                    // the activity's cart count. Example: "3" sets 3, while "3.0"
                                    // throws NumberFormatException, which is ignored, so the count
                                    // stays as it was.
                                    if (!mServerResponseVOAddCart.getCartCount().equalsIgnoreCase("") && !mServerResponseVOAddCart
                                            .getCartCount().equalsIgnoreCase("null")) {
                                        try {
                                            mainActivity.updateCartCount(Integer.parseInt(mServerResponseVOAddCart.getCartCount()));
                                        } catch (NumberFormatException e) {
                                        }
                                    }
                                    // The server text "Error" is swapped for a fixed out-of-stock
                                    // message. Any other message is shown as sent. getMsg must not
                                    // be null here.
                                    if (mServerResponseVOAddCart.getMsg().equalsIgnoreCase("Error")) {
                                        Snackbar.with(mainActivity).text("Some product is out of stock. Please check and try again").show(mainActivity);
                                    } else {
                                        Snackbar.with(mainActivity).text(mServerResponseVOAddCart.getMsg()).show(mainActivity);
                                    }
                                }
                            } else {
                                // On a failure status, the same "Error" swap applies, and no cart
                                // count is touched.
                                if (mServerResponseVOAddCart.getMsg().equalsIgnoreCase("Error")) {
                                    Snackbar.with(mainActivity).text("Some product is out of stock. Please check and try again").show(mainActivity);
                                } else {
                                    Snackbar.with(mainActivity).text(mServerResponseVOAddCart.getMsg()).show(mainActivity);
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

    /**
     * Always returns null for any argument.
     */
    @Override
    public Bundle getBundle(Object object) {
        return null;
    }

    /**
     * Background fetch of the list's products. It sends the user id, the email, the type
     * "indentWishList" and the list slug to the indent wish-list endpoint.
     */
    public class GetIndentWishlistList extends TaskExecutor {
        protected GetIndentWishlistList(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                GetAllWishlistService mGetAllWishlistService = new GetAllWishlistService();
                // The reply goes into a fragment field instead of the return value, because
                // getWishListData's onLoadFinished reads mServerResponseVOWishlist directly.
                mServerResponseVOWishlist = mGetAllWishlistService.getAllWishlist(
                        mainActivity,
                        AllURL.NEW_CRM1_URL + Tags.GetIndentWishlistWebservice,
                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                        mGetLoginData.getData().getUser().getApp_user_email(),
                        "indentWishList", mGetListSlugID);
            } catch (Exception e) {
                // Any exception, including missing login data, is only printed, and
                // mServerResponseVOWishlist keeps its earlier value.
                e.printStackTrace();
            }
            return null;
        }
    }

    public class AddIndentAddCart extends TaskExecutor {
        /**
         * This initializer runs when onCreateLoader builds the task. Entries that getView appends
         * to the fragment's list after that point are not posted.
         */
        private final ArrayList<IndentProductAddCart> mItemsToPost = new ArrayList<>(mIndentAllProductAddCart);

        protected AddIndentAddCart(Context context, Bundle bundle) {
            super(context, bundle);
        }

        /**
         * This posts the product list copied when the task was created and the current group id in
         * a single request. Exceptions are swallowed, so on failure mServerResponseVOAddCart
         * keeps its previous value.
         */
        @Override
        protected Object executeTask() {
            try {

                AllIndentProductAddToCart mAllIndentProductAddToCart = new AllIndentProductAddToCart();
                mServerResponseVOAddCart = mAllIndentProductAddToCart.allIndentProductAddCart(
                        mainActivity, AllURL.NEW_CRM1_URL + Tags.AllProductAddToCart, mGetLoginData.getData().getUser().getQes_app_user_id(),
                        mGetLoginData.getData().getUser().getApp_user_email(), mItemsToPost, mStringGroupID);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Background delete of one product from this list. It takes the product id from the loader
     * bundle and sends it with the type "IndentProduct" and mGetListID.
     */
    public class DeleteWishlistExecutor extends TaskExecutor {
        String stringProductID;

        protected DeleteWishlistExecutor(Context context, Bundle args) {
            super(context, args);
            // The bundle key is the app-name string resource, the same key the delete confirmation
            // uses when it stores the product id.
            stringProductID = args.getString(getString(R.string.app_name));
        }

        @Override
        protected Object executeTask() {

            try {
                DeleteWishlistService mDeleteWishlistService = new DeleteWishlistService();
                // This service takes the email before the user id, the reverse of the order used
                // for the fetch and the cart calls.
                mServerResponseVOWishlistDelete = mDeleteWishlistService.deleteWishlist(mainActivity,
                        AllURL.NEW_CRM1_URL + Tags.DeleteWishlistWebservice,
                        mGetLoginData.getData().getUser().getApp_user_email(),
                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                        stringProductID,"IndentProduct",mGetListID);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Row adapter for the list. Its mArrayList is the same object passed in, which is
     * mProductLists after a fetch.
     */
    public class MyBaseAdapter extends ArrayAdapter<GetOrderData.ProductList> {
        ArrayList<GetOrderData.ProductList> mArrayList;

        public ArrayList<GetOrderData.ProductList> getArrayList() {
            return mArrayList;
        }

        public MyBaseAdapter(Context appActivity, int row, ArrayList<GetOrderData.ProductList> order_list) {
            super(appActivity, row, order_list);
            // Keeps the caller's list itself, so removing an item here also removes it from the
            // list the fragment counts.
            mArrayList = order_list;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // A new row is inflated only when there is no view to recycle. Its child views are
            // stored in a ViewHolder tag, so a recycled row skips the findViewById calls.
            if (convertView == null) {
                convertView = mainActivity.getLayoutInflater().inflate(
                        R.layout.row_wishlist, parent, false);
                holder = new ViewHolder();
                holder.mTextViewOrderTitle = (TextView) convertView
                        .findViewById(R.id.row_order_list_textview_name);
                holder.mTextViewSkuNumber = (TextView) convertView
                        .findViewById(R.id.row_order_list_textview_item_number);
                holder.mImageViewIcon = (ImageView) convertView
                        .findViewById(R.id.row_order_list_imageview_main);
                holder.mImageViewDelete = (ImageView) convertView
                        .findViewById(R.id.row_order_list_imageview_delete);
                holder.txt_ProductPrice = convertView.findViewById(R.id.row_order_list_textview_item_mainprice);
                holder.txt_ProductSpecialPrice = convertView.findViewById(R.id.row_order_list_textview_item_specialprice);
                holder.img_AddCart = convertView.findViewById(R.id.row_order_list_imageview_addToCart);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // An empty or null image URL loads the placeholder drawable itself, so a recycled row
            // never keeps the previous product's picture.
            if (mArrayList.get(position).getImage() != null
                    && !mArrayList.get(position).getImage().equalsIgnoreCase("")) {
                Glide.with(mainActivity)
                        .load(mArrayList.get(position).getImage())
                        .placeholder(R.drawable.bg_placeholder)
                        .into(holder.mImageViewIcon);
            } else {
                Glide.with(mainActivity)
                        .load(R.drawable.bg_placeholder)
                        .placeholder(R.drawable.bg_placeholder)
                        .into(holder.mImageViewIcon);
            }

            holder.mTextViewOrderTitle.setText(mArrayList.get(position).getName());

            // Example: prefix "SKU: " and SKU "A1" give "SKU: A1".
            holder.mTextViewSkuNumber.setText(mStringSkuName +
                    mArrayList.get(position).getSku());

            // "1" shows the SKU line and any other non-empty value hides it. An empty value leaves
            // the visibility as it was, which on a recycled row is the visibility of the last
            // product shown there.
            if (mStringSkuEnable != null) {
                if (!mStringSkuEnable.equalsIgnoreCase("")) {
                    if (mStringSkuEnable.equalsIgnoreCase("1")) {
                        // SKU Enabled
                        holder.mTextViewSkuNumber.setVisibility(View.VISIBLE);
                    } else {
                        holder.mTextViewSkuNumber.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.mTextViewSkuNumber.setVisibility(View.GONE);
            }

            String stringBase64_Add = mArrayList.get(position).getProductBase64_Add();
            Log.v("log_tag", "Here Base 64 -- " + stringBase64_Add);

            // This empty list is replaced by the one JSONResponseHandle returns, which is the
            // fragment-wide list.
            ArrayList<IndentProductAddCart> mIndentAllProductAddCartList = new ArrayList<>();

            byte[] data = Base64.decode(stringBase64_Add, Base64.DEFAULT);

            String text = null;
            try {
                text = new String(data, "UTF-8");
                // JSONResponseHandle appends to the fragment-level mIndentAllProductAddCart, so
                // the list returned here holds every payload parsed so far, not just this row's.
                // Prices are read only when this row's payload was appended by this call.
                int parsedBefore = mIndentAllProductAddCart.size();
                mIndentAllProductAddCartList = JSONResponseHandle(text);
                // The last entry is this row's payload only when the list grew during this call.
                if (mIndentAllProductAddCartList.size() > parsedBefore) {
                IndentProductAddCart rowPayload = mIndentAllProductAddCartList.get(mIndentAllProductAddCartList.size() - 1);
                // An empty special price shows the plain price alone. Otherwise the normal price
                // is struck through and the special price is shown next to it. Example: price
                // "120" and special "99" show 120 struck through and 99 beside it. A price that is
                // not a number throws NumberFormatException, which this catch does not handle.
                if (rowPayload.getStr_SpecialPrice().equalsIgnoreCase("")) {
                    double mPrice = Double.parseDouble(rowPayload.getStr_Price());
                    holder.txt_ProductPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mPrice, mADoubleCurrencyRate, "##,###,##0.##"));
                    // The strike-through flag is removed explicitly, because a recycled row may
                    // still have it from a product with a special price.
                    holder.txt_ProductPrice.setPaintFlags(holder.txt_ProductPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.txt_ProductSpecialPrice.setVisibility(View.GONE);
                } else {
                    double mPrice = Double.parseDouble(rowPayload.getStr_Price());
                    double mSPrice = Double.parseDouble(rowPayload.getStr_SpecialPrice());

                    holder.txt_ProductPrice.setText(Utility.getDecimalFormateForCheckout
                            (mainActivity, mPrice, mADoubleCurrencyRate, "##,###,##0.##"));
                    holder.txt_ProductPrice.setPaintFlags(holder.txt_ProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    holder.txt_ProductSpecialPrice.setVisibility(View.VISIBLE);
                    holder.txt_ProductSpecialPrice.setText(Utility.getDecimalFormateForCheckout(
                            mainActivity, mSPrice, mADoubleCurrencyRate, "##,###,##0.##"));
                    // The special price's text size is set in pixels from the _12sdp dimension
                    // each time the row is drawn.
                    holder.txt_ProductSpecialPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen._12sdp));
                }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Asks for confirmation, then deletes this product on the server through
            // DeleteWishlistExecutor. On success it also removes the product from the local
            // database and from the list.
            holder.mImageViewDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The "%1$s" placeholder in the language text is replaced by the product name,
                    // formatted through the dynamic_val string resource.
                    SweetAlertDialog pDialog = new SweetAlertDialog(mainActivity)
                            .setContentText(mGetLanguage.getRemovefromwishlist()
                                    .replace("%1$s", getString(R.string.dynamic_val,
                                            mArrayList.get(position).getName())))
                            .setConfirmText(mGetLanguage.getYes())
                            .setCancelText(mGetLanguage.getNo())
                            .showCancelButton(true)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                    final Bundle mBundle = new Bundle();
                                    // The product id is stored under the app-name key, which
                                    // DeleteWishlistExecutor reads back in its constructor.
                                    mBundle.putString(getString(R.string.app_name),
                                            mArrayList.get(position).getProductid());

                                    getLoaderManager().restartLoader(0, mBundle,
                                            new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                                                @Override
                                                public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
                                                    TaskExecutor mExecutor = new DeleteWishlistExecutor(
                                                            mainActivity, mBundle);
                                                    return new LoaderTask(mainActivity, mExecutor);
                                                }

                                                @Override
                                                public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {
                                                    if (isAdded()) {
                                                        // The id-0 loader is destroyed as soon as the delete
                                                        // finishes, so the next restart with id 0 builds a
                                                        // new task instead of reusing this one.
                                                        getLoaderManager().destroyLoader(0);
                                                        if (mPostParseGet.isNetError) {
                                                            Snackbar.with(mainActivity)
                                                                    .text(mGetLanguage.getCheckinternet())
                                                                    .show(mainActivity);
                                                        } else if (mPostParseGet.isOtherError) {
                                                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver())
                                                                    .show(mainActivity);
                                                        } else {
                                                            if (mServerResponseVOWishlistDelete != null
                                                                    && mServerResponseVOWishlistDelete.getStatus() != null) {
                                                                if (mServerResponseVOWishlistDelete.getStatus().equalsIgnoreCase("1")) {

                                                                    // Removes the item from the local database and then
                                                                    // from the adapter list. position is the row's index
                                                                    // when it was drawn, so it must still point at the
                                                                    // same product when the reply arrives.
                                                                    mDBService.deleteSingleItem(mainActivity, mArrayList.get(position));

                                                                    mArrayList.remove(mArrayList.get(position));
                                                                    mainActivity.updateWishListCountNavigation("Normal", "");
                                                                    // The same list backs mProductLists, so this one
                                                                    // change updates both the rows and the later badge
                                                                    // count.
                                                                    mBaseAdapter.notifyDataSetChanged();
                                                                    /*
                                                                     * Refresh the home screen data.
                                                                     */
                                                                    Intent mIntent = new Intent(mainActivity, FetchHomeScreenDataIntentService.class);
                                                                    mainActivity.startService(mIntent);

                                                                    if (mArrayList != null
                                                                            && mArrayList.size() > 0) {
                                                                        mLinearLayoutEmpty.setVisibility(View.GONE);
                                                                        mListView.setVisibility(View.VISIBLE);
                                                                    } else {
                                                                        mLinearLayoutEmpty.setVisibility(View.VISIBLE);
                                                                        mListView.setVisibility(View.GONE);
                                                                    }
                                                                    Snackbar.with(mainActivity).text(mServerResponseVOWishlistDelete.getMsg())
                                                                            .show(mainActivity);
                                                                } else {
                                                                    // A failure status switches to the empty view and
                                                                    // hides the list, whatever rows remain in
                                                                    // mArrayList.
                                                                    mLinearLayoutEmpty.setVisibility(View.VISIBLE);
                                                                    mListView.setVisibility(View.GONE);
                                                                    Snackbar.with(mainActivity).text(mServerResponseVOWishlistDelete.getMsg())
                                                                            .show(mainActivity);
                                                                }
                                                            } else {
                                                                // A null status reply shows the server message when
                                                                // there is one, otherwise the generic communication
                                                                // error.
                                                                Snackbar.with(mainActivity).text(mServerResponseVOWishlistDelete != null
                                                                        ? mServerResponseVOWishlistDelete.getMsg()
                                                                        : mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                                                            }
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onLoaderReset(Loader<TaskExecutor> arg0) {

                                                }
                                            });
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            });
                    pDialog.show();
                }
            });

            // Adds this single product to the cart: it parses only this row's payload into a fresh
            // list, reads the group id and posts through AddAllProductToCart.
            holder.img_AddCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.v("log_tag", "Add Cart");

                    // Resetting first means the request holds only this row's product, not the
                    // payloads that getView collected.
                    mIndentAllProductAddCart = new ArrayList<>();
                    byte[] data = Base64.decode(mArrayList.get(position).getProductBase64_Add(), Base64.DEFAULT);

                    String text = null;
                    try {
                        text = new String(data, "UTF-8");
                        // parse the product JSON
                        mIndentAllProductAddCart = JSONResponseHandle(text);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    Log.v("log_tag", "Final Size " + mIndentAllProductAddCart.size());

                    //Add product public group id
                    mSharedPreferencesGroupID = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE);
                    mStringGroupID = mSharedPreferencesGroupID.getString(Tags.GROUP_ID, "");

                    AddAllProductToCart();
                }
            });

            // Tapping the row opens the product details screen for this SKU and product id, with
            // isFromOrder set to true and search not hidden.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentProductDetails mFragmentProductDetails = new FragmentProductDetails();
                    Bundle mBundle = new Bundle();
                    mBundle.putString(Tags.Sku_id, mArrayList.get(position).getSku());
                    mBundle.putString(Tags.Product_id, mArrayList.get(position).getProduct_id());
                    mBundle.putBoolean(Tags.isFromOrder, true);
                    mBundle.putBoolean(Tags.isForSearchHide, false);
                    mFragmentProductDetails.setArguments(mBundle);
                    // true here adds the details screen to the back stack, so going back returns
                    // to this list.
                    mainActivity.addFragment(mFragmentProductDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentProductDetails.getClass().getName());
                }
            });

            ClickGuard.guard(convertView);

            return convertView;
        }
    }

    /**
     * Caches the child views of one row_wishlist row. It is stored as the row's tag and reused
     * whenever the row is recycled.
     */
    static class ViewHolder {
        TextView mTextViewOrderTitle, mTextViewSkuNumber, txt_ProductPrice, txt_ProductSpecialPrice;
        ImageView mImageViewIcon, mImageViewDelete, img_AddCart;
    }
}

/*
 * Lists the products of a category, brand or search, with two strips of categories above them. The
 * first onViewCreated loads the category tree through loader 1, which then asks for page 1 of
 * products through loader 2. showCategoryOf maps the current category id onto the top strip and
 * fills the sub-category strip; taps on either strip change mStringCategoryId and reload from page
 * 1. getProducts keeps mPageNumber, mTotalCount and isLoading, which the scroll listener reads to
 * fetch one page at a time, plus mRequestSerial so that only the newest request's reply reaches
 * the list. The three lists are shared with their adapters and kept when the view is recreated.
 */
package com.fendano.Xiobay.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.adapter.Horizontal_Adapter;
import com.fendano.Xiobay.adapter.Sub_HorizontalAdapter;
import com.fendano.Xiobay.comman.loaders.LoaderTask;
import com.fendano.Xiobay.comman.loaders.LoaderTaskWithoutProgressDialog;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.MultiAttributeProductService;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.GetCategoryInfo;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.GetCategoryProductInfoNew;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.CommonHelper;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.comman.utils.ui.SingleCatlogProductAdapter;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.vos.CategoryModelProductVO;
import com.fendano.Xiobay.vos.ProductDetailVO;
import com.fendano.Xiobay.vos.SubCategoryModelVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Product listing of one category (Tags.CATEGORY_KEY), a brand ("cattype" "brands") or a search
 * word (Tags.PRODUCT_KEY): a strip of the top categories, a strip of the chosen category's
 * sub-categories, and the products page by page (the next page is fetched when the list is
 * scrolled to its end).
 */
public class FragmentProductListing extends NonCartFragment {

    private View fragmentView = null;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private GetLanguageData.GetLanguage mGetLanguage;
    private GetLoginData mGetLoginData;
    private CommonHelper mCommonHelper;

    private RecyclerView mRecyclerViewCategory, mRecyclerViewSubCategory;
    private ListView mListView;
    private TextView mTextViewNoData;
    Horizontal_Adapter mHorizontalAdapter;
    Sub_HorizontalAdapter mSubHorizontalAdapter;
    SingleCatlogProductAdapter mProductAdapter;

    /**
     * These lists are final and handed to the adapters in onCreateView, so they are only cleared
     * and refilled in place, followed by a notify. Replacing a list would leave its adapter
     * showing the old one.
     */
    final ArrayList<CategoryModelProductVO> mCategoryList = new ArrayList<>();
    final ArrayList<SubCategoryModelVO> mSubCategoryList = new ArrayList<>();
    final ArrayList<ProductDetailVO> mProductList = new ArrayList<>();

    /** The category (or brand) whose products are listed. */
    String mStringCategoryId = "";
    /**
     * The search word and type come from the arguments, and sort and price bounds are sent as they
     * stand; all of them are read each time a product request runs.
     */
    String mStringSearch = "", mStringType = "", mStringSortType = "", mStringMinPrice = "", mStringMaxPrice = "";
    /**
     * The last page that loaded successfully; the scroll listener asks for the page after it.
     */
    int mPageNumber = 1;
    /**
     * The server's total_count from the last successful page. Paging stops once mProductList holds
     * that many, and a total of 0 stops it at once.
     */
    int mTotalCount = 0;
    /**
     * isLoading is true from the start of a product request until its reply is handled. isLoaded
     * marks that this instance has already started its first load.
     */
    boolean isLoading = false, isLoaded = false;
    /**
     * Written by GetCategories when the loader runs, and read by the onLoadFinished in
     * getCategories.
     */
    JSONObject mCategoryResponse;
    /** Counts product requests, so a late reply of an earlier request is dropped. */
    int mRequestSerial = 0;

    public FragmentProductListing() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each argument is "" when it is absent.
            mStringCategoryId = bundle.getString(Tags.CATEGORY_KEY, "");
            mStringSearch = bundle.getString(Tags.PRODUCT_KEY, "");
            mStringType = bundle.getString("cattype", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_product_listing, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        mRecyclerViewCategory = fragmentView.findViewById(R.id.fragment_product_listing_recycler_category);
        mRecyclerViewSubCategory = fragmentView.findViewById(R.id.fragment_product_listing_recycler_subcategory);
        mListView = fragmentView.findViewById(R.id.fragment_product_listing_listview);
        mTextViewNoData = fragmentView.findViewById(R.id.fragment_product_listing_textview_nodata);

        mRecyclerViewCategory.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        // The adapters get the fragment's own lists, so a recreated view shows the kept categories
        // and products at once.
        mHorizontalAdapter = new Horizontal_Adapter(mainActivity, mCategoryList);
        mRecyclerViewCategory.setAdapter(mHorizontalAdapter);
        // The position reported by the click callback indexes the same list that the adapter
        // shows.
        ProductCartPicker.setOnRowClick(mRecyclerViewCategory, new ProductCartPicker.OnRowClick() {
            @Override
            public void onClick(int position) {
                selectCategory(position);
            }
        });

        mRecyclerViewSubCategory.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        mSubHorizontalAdapter = new Sub_HorizontalAdapter(mainActivity, mSubCategoryList);
        mRecyclerViewSubCategory.setAdapter(mSubHorizontalAdapter);
        ProductCartPicker.setOnRowClick(mRecyclerViewSubCategory, new ProductCartPicker.OnRowClick() {
            @Override
            public void onClick(int position) {
                selectSubCategory(position);
            }
        });

        mProductAdapter = new SingleCatlogProductAdapter(mainActivity, mProductList, R.layout.row_catlog_product, false);
        mListView.setAdapter(mProductAdapter);
        mListView.setOnScrollListener(mScrollListener);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isLoaded) {
            // Categories load first, and their onLoadFinished then starts page 1, so the category
            // selection is in place before the products arrive.
            isLoaded = true;
            getCategories();
        } else {
            // Back from another screen: the lists are kept, only the new views need the selection.
            showCategoryOf(mStringCategoryId);
        }
    }

    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    public void onResumeData() {
        mCommonHelper.hideKeyboard(mainActivity);
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    /** Fetches the next page once the last row is on screen and more products remain. */
    final AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Example: with 20 rows, the first visible row at 14 and 6 rows visible, 14 + 6 >= 20
            // means the end is reached. If 20 is below mTotalCount, say 45, page mPageNumber + 1
            // is fetched. isLoading keeps the many onScroll calls during one fetch from starting
            // more, and totalItemCount > 0 keeps an empty list from paging.
            if (!isLoading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                    && mProductList.size() < mTotalCount) {
                getProducts(mPageNumber + 1);
            }
        }
    };

    // ------------------------------------------------------------------ categories

    void getCategories() {
        // Loader 1 is separate from the products loader 2, so restarting one never replaces the
        // other.
        getLoaderManager().restartLoader(1, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new GetCategories(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (!isAdded()) {
                    return;
                }
                // Cleared before parsing, so a failed reply leaves an empty strip. Products are
                // requested either way, using the category id from the arguments.
                mCategoryList.clear();
                if (mCategoryResponse != null) {
                    mCategoryList.addAll(parseCategories(mCategoryResponse));
                }
                mHorizontalAdapter.notifyDataSetChanged();
                showCategoryOf(mStringCategoryId);
                getProducts(1);
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    class GetCategories extends TaskExecutor {
        GetCategories(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // Reset first so that a failed call leaves null rather than an earlier reply; any
            // exception is printed and also leaves null.
            mCategoryResponse = null;
            try {
                SharedPreferences mSharedPreferencesGroupID = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE);
                // The request carries an empty first field and the stored customer group id, which
                // is "" when none is stored.
                JSONObject request = new RequestFactory().getFinalRequestObject(new GetCategoryInfo("", mSharedPreferencesGroupID.getString(Tags.GROUP_ID, "")));
                Utility.debugger("jvs categories request..." + request);
                mCategoryResponse = HttpConnector.getJSONObject(AllURL.NEW_CRM1_URL + Tags.CategoryWebservice, request);
                Utility.debugger("jvs categories response..." + mCategoryResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * The top categories of a categories reply, each with its sub-categories; inactive ones
     * (is_active "0") are left out. A reply without status "1" gives an empty list.
     */
    public static ArrayList<CategoryModelProductVO> parseCategories(JSONObject response) {
        ArrayList<CategoryModelProductVO> categories = new ArrayList<>();
        try {
            JSONObject data = response.getJSONObject("data");
            // A missing "data" object throws and is caught, giving an empty list; a status other
            // than "1" also gives an empty list.
            if (!data.optString("status").equalsIgnoreCase("1")) {
                return categories;
            }
            JSONArray jsonArray = data.getJSONArray("categories");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // A missing is_active counts as active; only the value "0" removes a category or
                // sub-category.
                if (object.optString("is_active", "1").equalsIgnoreCase("0")) {
                    continue;
                }
                CategoryModelProductVO categoryVO = new CategoryModelProductVO();
                // getString throws when category_id or category_name is missing. The catch then
                // returns the categories built before that entry, so the list can be cut short.
                categoryVO.setStr_CategoryID(object.getString("category_id"));
                categoryVO.setStr_CategoryName(object.getString("category_name"));
                categoryVO.setStr_IsActive(object.optString("is_active", "1"));
                categoryVO.setStr_Level(object.optString("level", "1"));
                categoryVO.setStr_Type(object.optString("type", ""));
                ArrayList<SubCategoryModelVO> subCategories = new ArrayList<>();
                JSONArray subArray = object.optJSONArray("subcategories");
                // A missing subcategories array gives an empty sub-category list, never null.
                for (int j = 0; subArray != null && j < subArray.length(); j++) {
                    JSONObject sub = subArray.getJSONObject(j);
                    if (sub.optString("is_active", "1").equalsIgnoreCase("0")) {
                        continue;
                    }
                    SubCategoryModelVO subCategoryVO = new SubCategoryModelVO();
                    subCategoryVO.setStr_SubCategoryID(sub.getString("category_id"));
                    subCategoryVO.setStr_SubCategoryName(sub.getString("category_name"));
                    subCategories.add(subCategoryVO);
                }
                categoryVO.setSubCategory(subCategories);
                categories.add(categoryVO);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return categories;
    }

    /**
     * Highlights the top category that is, or holds, the given category id, fills the
     * sub-category strip with its children and highlights the given one among them.
     */
    void showCategoryOf(String categoryId) {
        int categoryIndex = -1, subIndex = -1;
        // The outer loop stops at the first top category that matches, either by its own id or
        // through one of its sub-categories. Example: with A (id 3, subs 7 and 9) and B (id 5), id
        // "9" gives categoryIndex 0 and subIndex 1, id "5" gives 1 and -1, and an unknown id gives
        // -1 for both.
        for (int i = 0; i < mCategoryList.size() && categoryIndex == -1; i++) {
            if (mCategoryList.get(i).getStr_CategoryID().equalsIgnoreCase(categoryId)) {
                categoryIndex = i;
            } else if (mCategoryList.get(i).getSubCategory() != null) {
                for (int j = 0; j < mCategoryList.get(i).getSubCategory().size(); j++) {
                    if (mCategoryList.get(i).getSubCategory().get(j).getStr_SubCategoryID().equalsIgnoreCase(categoryId)) {
                        categoryIndex = i;
                        subIndex = j;
                        break;
                    }
                }
            }
        }
        // When nothing matches, -1 is passed to both adapters, and the sub-category strip is
        // emptied and hidden.
        mHorizontalAdapter.setSelectedIndex(categoryIndex);
        mSubCategoryList.clear();
        if (categoryIndex != -1 && mCategoryList.get(categoryIndex).getSubCategory() != null) {
            mSubCategoryList.addAll(mCategoryList.get(categoryIndex).getSubCategory());
            // The top strip scrolls to the match only when one was found.
            mRecyclerViewCategory.scrollToPosition(categoryIndex);
        }
        mSubHorizontalAdapter.setSelectedIndex(subIndex);
        // The sub-category strip is hidden whenever the selected category has no active
        // sub-categories.
        mRecyclerViewSubCategory.setVisibility(mSubCategoryList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /** A tap on a top category lists all of its products. */
    void selectCategory(int position) {
        mStringCategoryId = mCategoryList.get(position).getStr_CategoryID();
        // The type and the search word are cleared, so the new listing covers the whole category.
        mStringType = "";
        mStringSearch = "";
        showCategoryOf(mStringCategoryId);
        getProducts(1);
    }

    /** A tap on a sub-category lists only its products. */
    void selectSubCategory(int position) {
        mStringCategoryId = mSubCategoryList.get(position).getStr_SubCategoryID();
        // Only the type is cleared, so an active search word still narrows the sub-category's
        // products. The strips are not rebuilt; only the highlight moves.
        mStringType = "";
        mSubHorizontalAdapter.setSelectedIndex(position);
        getProducts(1);
    }

    // ------------------------------------------------------------------ products

    /** Fetches one page of products; page 1 replaces the list, later pages are added to its end. */
    void getProducts(final int pageNumber) {
        isLoading = true;
        // Each call takes a new serial, and the reply handler drops any reply that is no longer
        // the newest. For example, page 2 of the old category arriving after a tap has started
        // page 1 of a new one is dropped.
        final int serial = ++mRequestSerial;
        // The category id is copied now and sent through the bundle, so a tap during the request
        // does not change what this request asks for. Search, type, sort and prices are still read
        // when the executor runs.
        final String categoryId = mStringCategoryId;
        if (pageNumber == 1) {
            // Page 1 empties the list and the total at once, which also keeps the scroll listener
            // from paging while it loads.
            mProductList.clear();
            mTotalCount = 0;
            mProductAdapter.notifyDataSetChanged();
        }
        final Bundle bundle = new Bundle();
        bundle.putInt("page", pageNumber);
        bundle.putString(Tags.CATEGORY_KEY, categoryId);
        getLoaderManager().restartLoader(2, bundle, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                GetProducts executor = new GetProducts(mainActivity, args);
                // Whether the loader is a LoaderTask or a LoaderTaskWithoutProgressDialog is
                // decided by the page number of the call that creates it.
                return pageNumber == 1 ? new LoaderTask<TaskExecutor>(mainActivity, executor)
                        : new LoaderTaskWithoutProgressDialog<TaskExecutor>(mainActivity, executor);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // A stale reply returns before clearing isLoading, because the flag belongs to the
                // newer request still in flight.
                if (!isAdded() || serial != mRequestSerial) {
                    return;
                }
                isLoading = false;
                // The reply is read from the executor that made this request, not from a shared
                // field, so it always belongs to this page.
                JSONObject response = ((GetProducts) data).response;
                if (mPostParseGet.isNetError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else if (mPostParseGet.isOtherError || response == null) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                } else {
                    JSONObject reply = response.optJSONObject("data");
                    if (reply != null && reply.optString("status").equalsIgnoreCase("1")) {
                        // The page number and total change only on success, so after a failed page
                        // 3 the next scroll asks for page 3 again. total_count defaults to 0,
                        // which ends paging.
                        mPageNumber = pageNumber;
                        mTotalCount = reply.optInt("total_count", 0);
                        mProductList.addAll(parseProducts(mainActivity, response));
                        mProductAdapter.notifyDataSetChanged();
                    } else if (reply != null) {
                        // A reply with a status other than "1" shows the server's message and
                        // leaves the list unchanged.
                        Snackbar.with(mainActivity).text(reply.optString("msg")).show(mainActivity);
                    }
                }
                // An empty list shows the reply's msg, or "" when there was no reply or no data
                // object; any rows at all hide the empty text.
                if (mProductList.size() == 0) {
                    mTextViewNoData.setVisibility(View.VISIBLE);
                    mTextViewNoData.setText(response != null && response.optJSONObject("data") != null ? response.optJSONObject("data").optString("msg") : "");
                } else {
                    mTextViewNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    class GetProducts extends TaskExecutor {
        JSONObject response;

        GetProducts(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                SharedPreferences mSharedPreferencesGroupID = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE);
                // The category and page come from the bundle set in getProducts. The user id and
                // email require the stored login data to hold a user.
                GetCategoryProductInfoNew info = new GetCategoryProductInfoNew(bundle.getString(Tags.CATEGORY_KEY), mStringSearch, mStringMinPrice, mStringMaxPrice, "",
                        mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email(),
                        String.valueOf(bundle.getInt("page")), mStringSortType, mSharedPreferencesGroupID.getString(Tags.GROUP_ID, ""), mStringType,
                        Tags.ANDROID_ID, Tags.DeviceType, Tags.mStringGCMID);
                JSONObject request = new RequestFactory().getFinalRequestObject(info);
                Utility.debugger("jvs products request..." + request);
                // Any exception is printed and leaves response null, which onLoadFinished reports
                // as a server error.
                response = HttpConnector.getJSONObject(AllURL.NEW_CRM1_URL + Tags.CategoryProductWebservice, request);
                Utility.debugger("jvs products response..." + response);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * The products of a listing reply. Each product has the product-details shape and is read by
     * MultiAttributeProductService.parseDirectJSONObject; the row-only fields (main image, label
     * array, dates, wish-list flag) are added here, with the defaults the rows need.
     */
    public static ArrayList<ProductDetailVO> parseProducts(Context context, JSONObject response) {
        ArrayList<ProductDetailVO> products = new ArrayList<>();
        // A reply with no data object or no products array gives an empty list, and entries that
        // are not objects are skipped.
        JSONArray jsonArray = response.optJSONObject("data") != null ? response.optJSONObject("data").optJSONArray("products") : null;
        if (jsonArray == null) {
            return products;
        }
        MultiAttributeProductService service = new MultiAttributeProductService();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.optJSONObject(i);
            if (object == null) {
                continue;
            }
            ProductDetailVO productDetailVO = service.parseDirectJSONObject(context, object);
            JSONArray images = object.optJSONArray(MultiAttributeProductService.PARAM_PRODUCT_IMAGES);
            // The main image is the first product image, otherwise the single image field,
            // otherwise ""; setImage gets the same value.
            productDetailVO.setImageMain(images != null && images.length() > 0 ? images.optString(0) : object.optString(MultiAttributeProductService.PARAM_IMAGE, ""));
            productDetailVO.setImage(productDetailVO.getImageMain());
            JSONArray labels = object.optJSONArray(MultiAttributeProductService.PARAM_ATTRIBUTE_LABLE);
            productDetailVO.setLabelArray(labels != null ? labels : new JSONArray());
            productDetailVO.setExpiration_date(object.optString("expiration_date", ""));
            productDetailVO.setRestock_date(object.optString("restock_date", ""));
            // A missing seller_id falls back to Tags.SUPPLIER_ID.
            productDetailVO.setSupplierId(object.optString("seller_id", Tags.SUPPLIER_ID));
            // The wish-list flag is true only for "1", in any letter case, and the cart flag
            // always starts false.
            productDetailVO.setIsInOrderList("1".equalsIgnoreCase(productDetailVO.getIs_in_wishlist()));
            productDetailVO.setIsInCart(false);
            // Fields the service left null get the values the rows expect: stock "1", the simple
            // product type, minimum quantity "1" (also when it is ""), "" for the special codes
            // and ratings, and empty package and attribute lists.
            if (productDetailVO.getStockStatus() == null) {
                productDetailVO.setStockStatus("1");
            }
            if (productDetailVO.getProductHomeType() == null) {
                productDetailVO.setProductHomeType(MultiAttributeProductService.PARAM_PRODUCT_TYPE_SIMPLE);
            }
            if (productDetailVO.getMinimumQty() == null || productDetailVO.getMinimumQty().equalsIgnoreCase("")) {
                productDetailVO.setMinimumQty("1");
            }
            if (productDetailVO.getStr_SpecialCode2() == null) {
                productDetailVO.setStr_SpecialCode2("");
            }
            if (productDetailVO.getStr_SpecialCode3() == null) {
                productDetailVO.setStr_SpecialCode3("");
            }
            if (productDetailVO.getAvg_rating() == null) {
                productDetailVO.setAvg_rating("");
            }
            if (productDetailVO.getTotal_rating() == null) {
                productDetailVO.setTotal_rating("");
            }
            if (productDetailVO.getPackageList() == null) {
                productDetailVO.setPackageList(new ArrayList<>());
            }
            if (productDetailVO.getAttributeList() == null) {
                productDetailVO.setAttributeList(new ArrayList<>());
            }
            products.add(productDetailVO);
        }
        return products;
    }

    public ArrayList<ProductDetailVO> getProductList() {
        // Returns the same list object the adapter shows.
        return mProductList;
    }
}

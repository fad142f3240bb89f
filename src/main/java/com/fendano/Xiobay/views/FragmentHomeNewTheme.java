package com.fendano.Xiobay.views;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DataSetObserver;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.fragment.app.FragmentTransaction;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.db.helpers.DBService;
import com.fendano.Xiobay.comman.loaders.LoaderTask;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.gsonvo.GetOrderData;
import com.fendano.Xiobay.comman.services.webservice.FetchHomeScreenDataIntentService;
import com.fendano.Xiobay.comman.services.webservice.GetAllWishlistService;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.services.webservice.StoreHomePageServiceRecentlyViewed;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.ui.HorizontalListAdapter;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.vos.HomeCategoryTypeVO;
import com.fendano.Xiobay.vos.ServerResponseVO;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The home screen: loads the home rows (banners, video banners, product rows) and the recently
 * viewed products, and shows each row through a HorizontalListAdapter.
 */
public class FragmentHomeNewTheme extends NonCartFragment {

    /** Broadcast sent by DownloadService once the wish list has been downloaded again. */
    public static final String ACTION_WISHLIST_REFRESHED = "com.fendano.Xiobay.HOME_WISHLIST_REFRESHED";

    private MainActivity mainActivity;
    private View fragmentView = null;
    LinearLayout mLinearLayoutRows;
    ProgressBar mProgressBar;

    PostParseGet mPostParseGet;
    GetLoginData mGetLoginData;
    GetLanguageData.GetLanguage mGetLanguage;
    ServerResponseVO mServerResponseVOHome;
    ArrayList<HorizontalListAdapter> mAdapters = new ArrayList<>();

    /**
     * Shows the saved home rows again when FetchHomeScreenDataIntentService has refreshed them, and
     * redraws the rows (wish-list hearts) and the wish-list badge when DownloadService or the
     * wish-list sync (FetchWishlistDataIntentService) has refreshed the wish list.
     */
    private final BroadcastReceiver mHomeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Nothing is drawn once the fragment has left its activity, since the rows and
            // adapters belong to its view.
            if (!isAdded() || mainActivity == null) {
                return;
            }
            // The filter holds only two actions, so anything else here is
            // ACTION_WISHLIST_REFRESHED.
            if (FetchHomeScreenDataIntentService.ACTION_HOME_DATA.equals(intent.getAction())) {
                ShowHomeRows(FetchHomeScreenDataIntentService.getSavedHomeData(mainActivity));
            } else {
                mainActivity.updateWishListCount();
                // Each change goes through the observer BindRow registered, which redraws that
                // row's items.
                for (HorizontalListAdapter adapter : mAdapters) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    public FragmentHomeNewTheme() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_home_new_theme, container, false);
        mLinearLayoutRows = fragmentView.findViewById(R.id.fragment_home_linear_rows);
        mProgressBar = fragmentView.findViewById(R.id.fragment_home_progressbar);

        // The rows saved by the last download show at once; the fresh download replaces them.
        ShowHomeRows(FetchHomeScreenDataIntentService.getSavedHomeData(mainActivity));
        LoadHomeData();
        return fragmentView;
    }

    /** Back on the home screen: the toolbar and the options bar that other screens hid show again. */
    @Override
    public void doWork() {
        super.doWork();
        mainActivity.toolbar.setVisibility(View.VISIBLE);
        mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction(FetchHomeScreenDataIntentService.ACTION_HOME_DATA);
        filter.addAction(ACTION_WISHLIST_REFRESHED);
        // RECEIVER_NOT_EXPORTED exists from API 33 and keeps other apps' broadcasts out;
        // DownloadService addresses its broadcast to this package, so it still arrives.
        if (Build.VERSION.SDK_INT >= 33) {
            mainActivity.registerReceiver(mHomeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mainActivity.registerReceiver(mHomeReceiver, filter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; the receiver only runs while the screen is in
        // front.
        mainActivity.unregisterReceiver(mHomeReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The players sit in static lists in Tags that outlive this view, so they are stopped here
        // rather than left running.
        ReleaseVideoPlayers();
    }

    /** Stops the video banner players the rows registered, and forgets them. */
    private static void ReleaseVideoPlayers() {
        // Only a "Player" value that is a Player is released; other entries are just dropped by
        // the clear below.
        for (HashMap<String, Object> hashMap : Tags.arl_AllHashMapDetails) {
            Object player = hashMap.get("Player");
            if (player instanceof Player) {
                ((Player) player).release();
            }
        }
        Tags.arl_AllHashMapDetails.clear();
        Tags.arl_VideoBannerURL.clear();
    }

    /**
     * Downloads the home rows and the recently viewed products (loader id 0), then shows them.
     */
    public void LoadHomeData() {
        mProgressBar.setVisibility(View.VISIBLE);
        // Restarting id 0 drops a download still running, so repeated calls never deliver two
        // results.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new HomeDataExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor executor) {
                if (isAdded()) {
                    // Destroying the finished loader keeps its result from being delivered again
                    // to a later callback.
                    getLoaderManager().destroyLoader(0);
                    mProgressBar.setVisibility(View.GONE);
                    // Error flags take precedence over the reply; with no reply at all (nobody
                    // logged in, or the download threw) nothing is shown and the saved rows stay.
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else if (mServerResponseVOHome != null && mServerResponseVOHome.getStatus() != null) {
                        if (mServerResponseVOHome.getStatus().equalsIgnoreCase("1")) {
                            ShowHomeRows(mServerResponseVOHome);
                        } else {
                            Snackbar.with(mainActivity).text(mServerResponseVOHome.getMsg()).show(mainActivity);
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
     * Runs the downloads for the loader and leaves the home reply in mServerResponseVOHome.
     */
    public class HomeDataExecutor extends TaskExecutor {

        protected HomeDataExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // Nobody logged in: the rows need the saved login, so there is nothing to fetch.
            if (mGetLoginData == null) {
                return null;
            }
            try {
                // A missing part of the saved login throws here and is caught below, leaving the
                // last home reply in place.
                String userId = mGetLoginData.getData().getUser().getQes_app_user_id();
                String email = mGetLoginData.getData().getUser().getApp_user_email();
                // The rows' hearts and the indent-list sheet read the saved wish list.
                DownloadService.RefreshWishList(mainActivity);
                // Saves the recently viewed list to its file; the recently viewed row reads it.
                new StoreHomePageServiceRecentlyViewed().getRecentlyViewData(mainActivity, AllURL.NEW_CRM1_URL + Tags.RecentlyViewedWebservice, userId, email);
                // The home reply is fetched last, so rows drawn from it see the wish list and
                // recently viewed file saved just before.
                mServerResponseVOHome = FetchHomeScreenDataIntentService.getHomeScreenData(mainActivity, AllURL.NEW_CRM1_URL + Tags.HomeScreenWebservice, userId, email);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The loader's result is unused; onLoadFinished reads mServerResponseVOHome.
            return null;
        }
    }

    /**
     * Builds one section per home row: its title and the row's items drawn by a
     * HorizontalListAdapter with the item layout that holds the ids the adapter looks up for the
     * row type.
     */
    @SuppressWarnings("unchecked")
    public void ShowHomeRows(ServerResponseVO serverResponseVO) {
        // Saved data may be absent or hold no list; the rows on screen then stay as they are.
        if (serverResponseVO == null || !(serverResponseVO.getData() instanceof ArrayList)) {
            return;
        }
        // The row adapters read the saved login when they are created; without one (logged out while
        // the rows loaded) no row is built.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        if (mGetLoginData == null || mGetLoginData.getData() == null || mGetLoginData.getData().getUser() == null) {
            return;
        }
        ArrayList<HomeCategoryTypeVO> rows = (ArrayList<HomeCategoryTypeVO>) serverResponseVO.getData();
        // Both the saved rows and the fresh rows go through here, so the old sections and adapters
        // are cleared rather than appended to.
        mLinearLayoutRows.removeAllViews();
        mAdapters.clear();
        // Video banners register their players again when their row is built.
        ReleaseVideoPlayers();

        for (HomeCategoryTypeVO row : rows) {
            String type = row.getType();
            if (type.equalsIgnoreCase("products_horizontal_recently")) {
                // The server places the recently viewed row; its items come from the saved file.
                FetchHomeScreenDataIntentService.FillRecentlyViewed(mainActivity, row);
            }
            // The recently viewed row is checked after it was filled, so an empty saved file hides
            // it.
            if (row.getStoreProducts() == null || row.getStoreProducts().size() == 0) {
                continue;
            }
            int layoutId = ItemLayoutOf(type);
            // A type with no item layout is logged and skipped rather than drawn.
            if (layoutId == 0) {
                Utility.debugger("home row type not shown: " + type);
                continue;
            }
            View section = LayoutInflater.from(mainActivity).inflate(R.layout.row_home_section, mLinearLayoutRows, false);
            TextView title = section.findViewById(R.id.row_home_section_title);
            LinearLayout items = section.findViewById(R.id.row_home_section_items);
            if (row.getTitle() == null || row.getTitle().equalsIgnoreCase("")) {
                title.setVisibility(View.GONE);
            } else {
                title.setText(row.getTitle());
            }
            // These types stack their items downward; all others keep the section layout's
            // orientation.
            if (type.equalsIgnoreCase("vertical") || type.equalsIgnoreCase("products_vertical") || type.equalsIgnoreCase("singleproduct")) {
                items.setOrientation(LinearLayout.VERTICAL);
            }
            // The flag argument is true only for a bottom_banner row.
            HorizontalListAdapter adapter = new HorizontalListAdapter(mainActivity, layoutId, row.getStoreProducts(),
                    type.equalsIgnoreCase("bottom_banner"), type, row.getProductDetails());
            BindRow(items, adapter);
            mAdapters.add(adapter);
            mLinearLayoutRows.addView(section);
        }
    }

    /** The item layout of a home row type (0 for a type the adapter does not draw). */
    public static int ItemLayoutOf(String type) {
        // Lower-casing makes the match case-insensitive like the checks in ShowHomeRows:
        // "Video_Banner" gives row_video_banner.
        switch (type.toLowerCase()) {
            case "bottom_banner":
                return R.layout.row_product_bottom_banner;
            case "small":
            case "medium":
            case "medium_small":
            case "large":
            case "extra_large_banner":
            case "gif_banner":
                return R.layout.row_banner;
            case "horizontal":
                return R.layout.row_banner_split;
            case "vertical":
                return R.layout.row_banner_split_vertical;
            case "video_banner":
                return R.layout.row_video_banner;
            case "singleproduct":
                return R.layout.row_product_single;
            case "products_horizontal":
            case "products_horizontal_recently":
                return R.layout.row_product_horizontal;
            case "products_vertical":
                return R.layout.row_product_vertical;
            default:
                return 0;
        }
    }

    /** Adds one view per adapter item to the row, and draws the row again when the adapter changes. */
    private static void BindRow(final LinearLayout items, final HorizontalListAdapter adapter) {
        // The same redraw runs for the first drawing and after every data change.
        final Runnable draw = new Runnable() {
            @Override
            public void run() {
                // Each item's view is handed back to the adapter as a list does, so a video banner keeps its one player.
                View[] old = new View[items.getChildCount()];
                for (int i = 0; i < old.length; i++) {
                    old[i] = items.getChildAt(i);
                }
                items.removeAllViews();
                for (int i = 0; i < adapter.getCount(); i++) {
                    // Old views are reused by position; positions past the old count pass null, so
                    // the adapter builds a new view.
                    items.addView(adapter.getView(i, i < old.length ? old[i] : null, items));
                }
            }
        };
        // The row is drawn at once; the observer below redraws it on each notifyDataSetChanged.
        draw.run();
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                draw.run();
            }
        });
    }

    /**
     * Opens what a home row item names: the product's details when it has a product id, otherwise
     * the listing of its category (or brand). The theme id only marks an item that leads to a
     * category page, which is the listing here.
     */
    public static void HomeToNewCategoryHomePageScreen(String categoryId, String productId, String themeId, String skuId,
                                                      String brandOrCategoryId, boolean fromSearch, View view) {
        // The view's context may be a wrapper around the activity, so the chain is walked; with no
        // MainActivity in it nothing opens.
        MainActivity mainActivity = MainActivityOf(view.getContext());
        if (mainActivity == null) {
            return;
        }
        // A non-empty product id always wins over any category or brand id.
        if (productId != null && !productId.equalsIgnoreCase("")) {
            FragmentProductDetails productDetailFragment = new FragmentProductDetails();
            Bundle args = new Bundle();
            args.putString(Tags.Sku_id, skuId);
            args.putString(Tags.Product_id, productId);
            args.putBoolean(Tags.isFromOrder, true);
            args.putBoolean(Tags.isForSearchHide, false);
            productDetailFragment.setArguments(args);
            mainActivity.addFragment(productDetailFragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PRODUCT_DETAIL);
        } else {
            // A non-empty brand/category id is preferred; otherwise the plain category id is used,
            // even if empty.
            String category = (brandOrCategoryId != null && !brandOrCategoryId.equalsIgnoreCase("")) ? brandOrCategoryId : categoryId;
            FragmentProductListing productListing = new FragmentProductListing();
            Bundle args = new Bundle();
            args.putString(Tags.PRODUCT_NAME, "");
            args.putString(Tags.PRODUCT_KEY, "");
            args.putString(Tags.CATEGORY_KEY, category);
            args.putBoolean("FROM_SEARCH", fromSearch);
            args.putBoolean(Tags.isForSearchHide, false);
            productListing.setArguments(args);
            mainActivity.addFragment(productListing, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, productListing.getClass().getName());
        }
    }

    private static MainActivity MainActivityOf(Context context) {
        // The loop stops at the first context that is not a wrapper, returning null if no
        // MainActivity was met.
        while (context instanceof ContextWrapper) {
            if (context instanceof MainActivity) {
                return (MainActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Downloads the user's wish list again after a heart tap on the home page: caches it (the
     * "wishListJSON" the adapters read), stores it in the local database and tells the home screen
     * to redraw its rows.
     */
    public static class DownloadService extends IntentService {

        public DownloadService() {
            // IntentService handles one intent at a time on a worker thread, so the download stays
            // off the main thread and overlapping requests queue.
            super(DownloadService.class.getName());
        }

        @Override
        protected void onHandleIntent(Intent intent) {
            RefreshWishList(DownloadService.this);
            Intent done = new Intent(ACTION_WISHLIST_REFRESHED);
            // Addressing the broadcast to this package matches the not-exported receiver on the
            // home screen.
            done.setPackage(getPackageName());
            // The broadcast goes out even when the refresh failed; the home screen then redraws
            // from what is saved.
            sendBroadcast(done);
        }

        /**
         * Fetches the wish list (GetAllWishlistService saves it as "wishListJSON") and stores its
         * products in the local database, which the rows' hearts are drawn from.
         */
        @SuppressWarnings("unchecked")
        public static void RefreshWishList(Context context) {
            try {
                // Without a saved login the calls below throw and are caught, so nothing saved
                // changes.
                GetLoginData mGetLoginData = new PostParseGet(context).getUserDataObj(context);
                String userId = mGetLoginData.getData().getUser().getQes_app_user_id();
                ServerResponseVO serverResponseVO = new GetAllWishlistService().getAllWishlist(context,
                        AllURL.NEW_CRM1_URL + Tags.GetWishlistWebservice, userId,
                        mGetLoginData.getData().getUser().getApp_user_email(), "WishList", "");
                // Only an answered call replaces the saved products (an empty list empties them).
                if (serverResponseVO.getStatus() != null && serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                    ArrayList<GetOrderData.ProductList> productLists = (ArrayList<GetOrderData.ProductList>) serverResponseVO.getData();
                    // The products are stored under this user's id.
                    new DBService().insertAllWishlist(context, productLists, userId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Acts as the single host activity: addFragment swaps screens in R.id.main_container, and after
 * each change the shown screen gets doWork, either by a posted call after a commit or by the
 * back-stack listener when a screen is popped. The side menu is rebuilt by buildMenu from three
 * things: the saved login, VersionCall.appVersionVO and mInfoPages. mInfoPages is filled
 * asynchronously by a loader, whose executor writes its result into a field that onLoadFinished
 * reads. The wallet uses the same executor-then-field pattern before opening its screen. The
 * badges are recomputed in onResume and after logout from the device database and the saved login.
 */
package com.fendano.Xiobay.controllers;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.fendano.Xiobay.Library.Permission.PermissionHandler;
import com.fendano.Xiobay.Library.Permission.Permissions;
import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.db.helpers.DBService;
import com.fendano.Xiobay.comman.loaders.LoaderTask;
import com.fendano.Xiobay.comman.loaders.LoaderTaskWithoutProgressDialog;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.FetchAboutPagesService;
import com.fendano.Xiobay.comman.services.webservice.FetchWalletAmountInfoService;
import com.fendano.Xiobay.comman.services.webservice.FetchWishlistDataIntentService;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.allcommon.VersionCall;
import com.fendano.Xiobay.views.CartFragments;
import com.fendano.Xiobay.views.FragmentCart;
import com.fendano.Xiobay.views.FragmentComingSoon;
import com.fendano.Xiobay.views.FragmentCommonDescription;
import com.fendano.Xiobay.views.FragmentHomeNewTheme;
import com.fendano.Xiobay.views.FragmentPayLaterCredits;
import com.fendano.Xiobay.views.FragmentPickupStores;
import com.fendano.Xiobay.views.FragmentWebviewPDF;
import com.fendano.Xiobay.views.FragmentWishList;
import com.fendano.Xiobay.views.Fragment_WalletAddMoney;
import com.fendano.Xiobay.views.NonCartFragment;
import com.fendano.Xiobay.views.Login.NewLogin_First;
import com.fendano.Xiobay.vos.AppVersionVO;
import com.fendano.Xiobay.vos.ServerResponseVO;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hosts every screen (addFragment) under one toolbar: the store's name, the options bar (search,
 * wish list with its badge, cart with its count) and a side menu that reaches the screens no other
 * screen opens: home, wish list, wallet, pay-later credits, the store's web catalogue, pickup stores,
 * information pages, and sign-up while nobody is logged in.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /** Intent extra: the saved login is dropped first (a store was picked after logging out). */
    public static final String EXTRA_LOGOUT = "logout";

    /**
     * Information pages get menu ids counting up from MENU_PAGE_FIRST, so onNavigationItemSelected
     * treats any id of 100 or more as a page; the fixed ids, MENU_PICKUP included, stay below 100.
     */
    static final int MENU_HOME = 1, MENU_WISHLIST = 2, MENU_WALLET = 3, MENU_PAYLATER = 4,
            MENU_WEBSTORE = 5, MENU_SIGNUP = 6, MENU_PAGE_FIRST = 100;
    static final int MENU_PICKUP = 13;
    /**
     * Loader ids, kept apart so the page fetch and the wallet fetch never replace each other.
     */
    static final int LOADER_PAGES = 7101, LOADER_WALLET = 7102;

    public Toolbar toolbar;
    public RelativeLayout mRelativeLayoutOptions;
    public ImageView mImageViewSearch;
    public TextView mTextViewWishlistBadge;
    public TextView mTextViewCartBadge;
    public TextView mTextViewTitle;
    public DrawerLayout mDrawerLayout;
    public NavigationView mNavigationView;

    private PostParseGet mPostParseGet;
    private GetLanguageData.GetLanguage mGetLanguage;
    /** Information pages (title -> HTML) from FetchAboutPagesService, in the server's order. */
    private final LinkedHashMap<String, String> mInfoPages = new LinkedHashMap<>();
    private ServerResponseVO mServerResponseVOPages, mServerResponseVOWallet;
    /**
     * Bound to the main thread; used to defer doWork until after a committed transaction has run.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Product rows and banners use Fresco's SimpleDraweeView: Fresco must be ready before any
        // layout inflates one.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(getApplicationContext());
        }
        // The sign-out (LoginManager) and the credit form's download cache need the Facebook SDK started.
        FacebookSdk.sdkInitialize(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mPostParseGet = new PostParseGet(this);
        mGetLanguage = mPostParseGet.getLangDataObj(this);
        if (Tags.ANDROID_ID.isEmpty()) {
            // Started again by the system without the splash screen.
            VersionCall.initDeviceTags(this);
            VersionCall.restoreStoreSelection(this);
        }

        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        mTextViewTitle = findViewById(R.id.main_text_title);
        // The store name was set in Tags by the VersionCall load.
        mTextViewTitle.setText(Tags.str_StoreName);
        mRelativeLayoutOptions = findViewById(R.id.main_relative_options);
        mImageViewSearch = findViewById(R.id.main_image_search);
        mTextViewWishlistBadge = findViewById(R.id.main_text_wishlist_badge);
        mTextViewCartBadge = findViewById(R.id.main_text_cart_badge);
        mDrawerLayout = findViewById(R.id.main_drawer_layout);
        mNavigationView = findViewById(R.id.main_navigation);
        mNavigationView.setNavigationItemSelectedListener(this);
        // The toggle puts the drawer icon on the toolbar; syncState makes that icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar,
                R.string.start_drawer_open, R.string.start_drawer_close);
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        mImageViewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For now, search opens only the coming-soon screen.
                FragmentComingSoon fragment = new FragmentComingSoon();
                addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment.getClass().getName());
            }
        });
        findViewById(R.id.main_frame_wishlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWishList();
            }
        });
        findViewById(R.id.main_frame_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart needs a login; without one the user is sent to sign-up instead.
                if (getLoginData() == null) {
                    openSignup();
                    return;
                }
                FragmentCart fragment = new FragmentCart();
                addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_CART);
            }
        });

        // Back to a screen: it reloads (doWork), as when it was first opened.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            // Holds the previous stack size, so that only shrinking (a pop) triggers doWork.
            // Pushes are already covered by postDoWork in addFragment. Example: a change from 2 to
            // 1 reloads the screen that is now in the container.
            private int mCount = 0;

            @Override
            public void onBackStackChanged() {
                int count = getSupportFragmentManager().getBackStackEntryCount();
                if (count < mCount) {
                    doWork(getSupportFragmentManager().findFragmentById(R.id.main_container));
                }
                mCount = count;
            }
        });

        // The logout extra is handled before the menu is built, so the menu matches the logged-out
        // state.
        if (getIntent().getBooleanExtra(EXTRA_LOGOUT, false)) {
            clearTagsSharedPrefData();
        }
        buildMenu();
        loadInfoPages();
        // On recreation the FragmentManager restores the existing screens, so home is added only
        // on a fresh start.
        if (savedInstanceState == null) {
            enterApplication();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateWishListCount();
        GetLoginData login = getLoginData();
        if (login != null) {
            // The cart count comes from the device database for the current supplier and user.
            updateCartCount(new DBService().getTotalCartCount(this, Tags.SUPPLIER_ID,
                    login.getData().getUser().getQes_app_user_id()));
        } else {
            updateCartCount(0);
        }
    }

    /**
     * Shows a screen in the content area. Without addToBackStack it becomes the new bottom screen
     * (everything stacked above is dropped); with it, back returns to the screen below. The screen
     * gets doWork() once it is in place.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack, int transition, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        // A commit after the state is saved would throw IllegalStateException, so the request is
        // dropped and logged instead.
        if (manager.isStateSaved()) {
            Utility.debugger("jvs addFragment after state saved, ignored: " + tag);
            return;
        }
        if (!addToBackStack) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every stacked entry, which leaves the
            // new screen as the bottom one.
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(transition);
        transaction.replace(R.id.main_container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // commit() runs the transaction later on the main thread, which is why doWork is posted
        // rather than called here. doWork also skips a fragment that is not yet added.
        transaction.commit();
        if (mDrawerLayout != null) {
            // Closed without animation, so the drawer is out of the way as the new screen appears.
            mDrawerLayout.closeDrawer(GravityCompat.START, false);
        }
        postDoWork(fragment);
    }

    private void postDoWork(final Fragment fragment) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                doWork(fragment);
            }
        });
    }

    private void doWork(Fragment fragment) {
        // Screens that are neither NonCartFragment nor CartFragments get no doWork.
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        if (fragment instanceof NonCartFragment) {
            ((NonCartFragment) fragment).doWork();
        } else if (fragment instanceof CartFragments) {
            ((CartFragments) fragment).doWork();
        }
    }

    /** Drops every stacked screen, back to the bottom one. */
    public void RemoveAllFragment() {
        // Popping shrinks the stack, so the back-stack listener also runs doWork on the bottom
        // screen that remains.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Drops the top {@code count} stacked screens (the cart / review / form steps of a checkout),
     * so the screen below them shows again.
     */
    public void onBackPressedRemoveCart_Review(int count) {
        FragmentManager manager = getSupportFragmentManager();
        // Stops early once the stack is empty. Example: count 3 with 2 entries pops 2.
        for (int i = 0; i < count && manager.getBackStackEntryCount() > 0; i++) {
            manager.popBackStackImmediate();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only a second press goes back a screen.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        super.onBackPressed();
    }

    /** The home screen as the only screen, with the toolbar and menu as the login now is. */
    public void enterApplication() {
        toolbar.setVisibility(View.VISIBLE);
        mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        buildMenu();
        FragmentHomeNewTheme home = new FragmentHomeNewTheme();
        Bundle bundle = new Bundle();
        bundle.putBoolean(getString(R.string.app_name), false);
        home.setArguments(bundle);
        // Passing false clears every stacked screen, so home is left as the only one.
        addFragment(home, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
        updateWishListCount();
        if (getLoginData() != null) {
            UpdateWishListingDetails();
        }
    }

    /** Logs the user out on this device: saved login, wish-list mirror and the user's Tags values. */
    public void clearTagsSharedPrefData() {
        mPostParseGet.setUserDataObj(this, null);
        // commit() writes synchronously, so the wish-list mirror is gone before the badge and menu
        // update below.
        getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_WISHLISTING, MODE_PRIVATE).edit().clear().commit();
        Tags.User_Id = "";
        Tags.Email_Id = "";
        // Also resets the sign-up Tags values through the splash screen's static reset.
        ActivitySplashScreen.AllSignupField();
        updateCartCount(0);
        mTextViewWishlistBadge.setVisibility(View.GONE);
        mTextViewWishlistBadge.setText("0");
        buildMenu();
    }

    /** The wish-list badge from the products saved on the device. */
    public void updateWishListCount() {
        // When logged out the count is 0 and the database is not read.
        ArrayList<String> ids = getLoginData() == null ? null
                : new DBService().getAllOrderItemProductId(this, Tags.SUPPLIER_ID);
        setWishlistBadge(ids == null ? 0 : ids.size());
    }

    /**
     * "AddProductIndent": the badge shows the count the server gave for the indent lists; any other
     * type: the count from the device (updateWishListCount).
     */
    public void updateWishListCountNavigation(String type, String count) {
        // Example: type "AddProductIndent" with " 5 " gives a badge of 5 after trim. A count of
        // "abc" is logged and falls through to the device count. Any other type ignores count
        // entirely.
        if ("AddProductIndent".equalsIgnoreCase(type) && count != null && !count.isEmpty()) {
            try {
                setWishlistBadge(Integer.parseInt(count.trim()));
                return;
            } catch (NumberFormatException e) {
                Utility.debugger("jvs wish-list count not a number: " + count);
            }
        }
        updateWishListCount();
    }

    /** Fetches the user's wish list again into the device (FetchWishlistDataIntentService). */
    public void UpdateWishListingDetails() {
        if (getLoginData() != null) {
            startService(new Intent(this, FetchWishlistDataIntentService.class));
        }
    }

    public void updateCartCount(int count) {
        mTextViewCartBadge.setText(String.valueOf(count));
        // A zero count hides the badge instead of showing "0".
        mTextViewCartBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private void setWishlistBadge(int count) {
        mTextViewWishlistBadge.setText(String.valueOf(count));
        mTextViewWishlistBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private GetLoginData getLoginData() {
        GetLoginData login = mPostParseGet.getUserDataObj(this);
        // A login counts only when both its data and its user are present; every caller treats
        // null as "logged out".
        return login != null && login.getData() != null && login.getData().getUser() != null ? login : null;
    }

    // ---------------------------------------------------------------- menu

    /** The side menu, as the login and the store's configuration now are. */
    public void buildMenu() {
        // The texts are read again on every rebuild, so a language loaded since the last build
        // shows up.
        mGetLanguage = mPostParseGet.getLangDataObj(this);
        Menu menu = mNavigationView.getMenu();
        // Clearing first lets buildMenu run any number of times without adding duplicate entries.
        menu.clear();
        AppVersionVO version = VersionCall.appVersionVO;
        menu.add(Menu.NONE, MENU_HOME, 1, mGetLanguage.getHome());
        if (getLoginData() != null) {
            menu.add(Menu.NONE, MENU_WISHLIST, 2, mGetLanguage.getWishlist());
            // The wallet entry needs a login and the configuration's wallet flag equal to "1".
            if (version != null && "1".equals(version.getWallet_feature())) {
                menu.add(Menu.NONE, MENU_WALLET, 3, mGetLanguage.getMywallet());
            }
            if (Tags.bln_pay_later_feature) {
                menu.add(Menu.NONE, MENU_PAYLATER, 4, mGetLanguage.getPaylatercredits());
            }
        } else {
            menu.add(Menu.NONE, MENU_SIGNUP, 2, mGetLanguage.getSignup());
        }
        if (version != null && version.getCheckWebstoreURL() != null && !version.getCheckWebstoreURL().isEmpty()) {
            menu.add(Menu.NONE, MENU_WEBSTORE, 5, mGetLanguage.getWebstore());
        }
        // Pickup stores is always shown, logged in or not.
        menu.add(Menu.NONE, MENU_PICKUP, 5, mGetLanguage.getPickupstores());
        if (!mInfoPages.isEmpty()) {
            SubMenu pages = menu.addSubMenu(Menu.NONE, Menu.NONE, 6, mGetLanguage.getInformation());
            // Pages are numbered in the map's insertion order (the server's order). Example: three
            // pages get ids 100, 101 and 102.
            int id = MENU_PAGE_FIRST;
            for (String title : mInfoPages.keySet()) {
                pages.add(Menu.NONE, id++, Menu.NONE, title);
            }
        }
    }

    /** Titles of the side menu's entries, in order (pages under their heading). */
    public ArrayList<String> getMenuTitles() {
        // Flattened into one list: each submenu's titles follow right after its heading.
        ArrayList<String> titles = new ArrayList<>();
        Menu menu = mNavigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            titles.add(String.valueOf(item.getTitle()));
            if (item.hasSubMenu()) {
                for (int j = 0; j < item.getSubMenu().size(); j++) {
                    titles.add(String.valueOf(item.getSubMenu().getItem(j).getTitle()));
                }
            }
        }
        return titles;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        mDrawerLayout.closeDrawer(GravityCompat.START, false);
        int id = item.getItemId();
        if (id == MENU_HOME) {
            enterApplication();
        } else if (id == MENU_WISHLIST) {
            openWishList();
        } else if (id == MENU_WALLET) {
            openWallet();
        } else if (id == MENU_PAYLATER) {
            FragmentPayLaterCredits fragment = new FragmentPayLaterCredits();
            addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment.getClass().getName());
        } else if (id == MENU_SIGNUP) {
            openSignup();
        } else if (id == MENU_WEBSTORE) {
            FragmentWebviewPDF fragment = FragmentWebviewPDF.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString(Tags.URL_GENERAL, VersionCall.appVersionVO.getCheckWebstoreURL());
            fragment.setArguments(bundle);
            addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment.getClass().getName());
        } else if (id == MENU_PICKUP) {
            // The device's last known location, read as NewLogin_Second reads it.
            Permissions.check(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, null, null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    // Only the GPS provider's last fix is used; that can be null, which
                    // openPickupStores accepts.
                    openPickupStores(((LocationManager) getSystemService(Context.LOCATION_SERVICE))
                            .getLastKnownLocation(LocationManager.GPS_PROVIDER));
                }

                @Override
                public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                    // Without the permission, the screen still opens, just with no coordinates.
                    openPickupStores(null);
                }
            });
        } else if (id >= MENU_PAGE_FIRST) {
            // The page is found by its menu title, since titles are the map's keys; a missing
            // entry gives "" rather than null.
            String html = mInfoPages.get(String.valueOf(item.getTitle()));
            FragmentCommonDescription fragment = FragmentCommonDescription.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.app_name), html == null ? "" : html);
            fragment.setArguments(bundle);
            addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment.getClass().getName());
        }
        // Returning true marks the selection as handled for every id, including ids that match no
        // branch.
        return true;
    }

    private void openWishList() {
        if (getLoginData() == null) {
            openSignup();
            return;
        }
        FragmentWishList fragment = new FragmentWishList();
        addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment.getClass().getName());
    }

    private void openSignup() {
        NewLogin_First fragment = new NewLogin_First();
        addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment.getClass().getName());
    }

    /** The pickup stores near the location; without one the screen shows the server's answer. */
    private void openPickupStores(Location location) {
        FragmentPickupStores fragment = new FragmentPickupStores();
        Bundle bundle = new Bundle();
        if (location != null) {
            // Coordinates are passed as strings and only when a location exists; otherwise the
            // bundle is empty.
            bundle.putString(FragmentPickupStores.ARG_LAT, String.valueOf(location.getLatitude()));
            bundle.putString(FragmentPickupStores.ARG_LONG, String.valueOf(location.getLongitude()));
        }
        fragment.setArguments(bundle);
        addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment.getClass().getName());
    }

    /** Fetches the information pages for the menu; the menu shows them once they are in. */
    private void loadInfoPages() {
        LoaderManager.getInstance(this).restartLoader(LOADER_PAGES, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @NonNull
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                // The executor puts its result in mServerResponseVOPages instead of returning it;
                // onLoadFinished reads that field.
                return new LoaderTaskWithoutProgressDialog<TaskExecutor>(MainActivity.this,
                        new GetInfoPagesExecutor(MainActivity.this, null));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onLoadFinished(@NonNull Loader<TaskExecutor> loader, TaskExecutor data) {
                // The loader is destroyed once its result is used, so the next restartLoader
                // starts a new fetch.
                LoaderManager.getInstance(MainActivity.this).destroyLoader(LOADER_PAGES);
                // Only a status of "1" with Map data replaces the pages; any other reply keeps the
                // current pages and menu.
                if (mServerResponseVOPages != null && "1".equals(mServerResponseVOPages.getStatus())
                        && mServerResponseVOPages.getData() instanceof Map) {
                    mInfoPages.clear();
                    mInfoPages.putAll((Map<String, String>) mServerResponseVOPages.getData());
                    buildMenu();
                }
            }

            @Override
            public void onLoaderReset(@NonNull Loader<TaskExecutor> loader) {
            }
        });
    }

    public class GetInfoPagesExecutor extends TaskExecutor {

        protected GetInfoPagesExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            mServerResponseVOPages = new FetchAboutPagesService().getAboutPages(context,
                    AllURL.NEW_CRM1_URL + Tags.AboutPagesWebservice);
            // The result travels through the field, so onLoadFinished ignores data.
            return null;
        }
    }

    /** Asks the server for the wallet's balance, then opens the wallet with it ("WalletBalance"). */
    private void openWallet() {
        LoaderManager.getInstance(this).restartLoader(LOADER_WALLET, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @NonNull
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(MainActivity.this, new GetWalletBalanceExecutor(MainActivity.this, null));
            }

            @Override
            public void onLoadFinished(@NonNull Loader<TaskExecutor> loader, TaskExecutor data) {
                LoaderManager.getInstance(MainActivity.this).destroyLoader(LOADER_WALLET);
                // Having no reply or no status is treated as a connection problem.
                if (mServerResponseVOWallet == null || mServerResponseVOWallet.getStatus() == null) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                    return;
                }
                // A status other than "1" shows the server's own message, and the wallet does not
                // open.
                if (!mServerResponseVOWallet.getStatus().equalsIgnoreCase("1")) {
                    Snackbar.with(MainActivity.this).text(mServerResponseVOWallet.getMsg()).show(MainActivity.this);
                    return;
                }
                double balance = 0;
                // Example: data {"data":{"wallet_balance":120.5}} gives 120.5; a missing "data"
                // object or balance gives 0.
                if (mServerResponseVOWallet.getData() instanceof JSONObject) {
                    JSONObject reply = ((JSONObject) mServerResponseVOWallet.getData()).optJSONObject("data");
                    balance = reply == null ? 0 : reply.optDouble("wallet_balance", 0);
                }
                Fragment_WalletAddMoney fragment = new Fragment_WalletAddMoney();
                Bundle bundle = new Bundle();
                bundle.putDouble("WalletBalance", balance);
                fragment.setArguments(bundle);
                addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment.getClass().getName());
            }

            @Override
            public void onLoaderReset(@NonNull Loader<TaskExecutor> loader) {
            }
        });
    }

    public class GetWalletBalanceExecutor extends TaskExecutor {

        protected GetWalletBalanceExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // This expects a login: the wallet entry is only added to the menu while one exists,
            // and a null here would fail when reading the user id.
            GetLoginData login = getLoginData();
            // No order yet: total, shipping and amount to use are all 0; the reply carries the balance.
            mServerResponseVOWallet = new FetchWalletAmountInfoService().fetwalletdata(context,
                    AllURL.NEW_CRM1_URL + Tags.GetWalletAmount,
                    login.getData().getUser().getQes_app_user_id(), "0", "0", "0");
            return null;
        }
    }
}

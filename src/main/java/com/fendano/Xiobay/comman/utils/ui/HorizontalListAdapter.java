/*
 * Turns each StoreProduct into a home page row whose shape comes from isBanner and the flag
 * string. The shapes are image banners, autoplaying muted video banners, a single product card,
 * and product-list cards. Banner and single-product branches return on their own, while the three
 * product-list flags fill a shared Holder and fall through to common code for image, title, SKU
 * and price text. Row taps pick a brand or category id, then open a themed category screen or go
 * through performClick. Cart and wishlist actions put one item in an adapter field, run the web
 * call in a loader with id 0, and read the reply from another field in the callback.
 */
package com.fendano.Xiobay.comman.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.db.helpers.DBService;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.CommonHelper;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.allcommon.CommonClass;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.vos.ProductDetailVO;
import com.fendano.Xiobay.vos.ProductTagVO;
import com.fendano.Xiobay.vos.ProductVO;
import com.fendano.Xiobay.vos.ServerResponseVO;
import com.fendano.Xiobay.vos.StoreProduct;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import android.annotation.SuppressLint;
import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.fendano.Xiobay.comman.loaders.LoaderTaskAndroid;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.webservice.AddCartServiceNew;
import com.fendano.Xiobay.comman.utils.ClickGuard;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.controllers.VideoPlayer;
import com.fendano.Xiobay.views.FragmentHomeNewTheme;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.HashMap;
import com.fendano.Xiobay.views.BotomSheet_Dialog;
import com.fendano.Xiobay.views.FragmentProductDetails;
import com.fendano.Xiobay.views.FragmentProductListing;
import com.fendano.Xiobay.views.FragmentWebviewGeneral;
import android.os.SystemClock;
import androidx.fragment.app.FragmentTransaction;
import com.fendano.Xiobay.comman.loaders.LoaderTaskAndroidWithoutProgressDialog;
import com.fendano.Xiobay.comman.services.webservice.AddWishlistService;
import com.fendano.Xiobay.comman.services.webservice.DeleteWishlistService;
import com.fendano.Xiobay.comman.services.webservice.GetAllWishlistService;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.views.BottomSheet_WishList;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Adapter that builds and binds the home page rows for banners, video banners and product lists,
 * with their click handling, price text and stock labels.
 */
// Adapter for horizontal product lists. Holds the view-holder types, the shared state,
// and a constructor that loads preferences and display settings.
public class HorizontalListAdapter extends ArrayAdapter<StoreProduct> {

    /**
     * Same object as mainActivity. The constructor casts it to MainActivity, so the Activity
     * passed in must be a MainActivity or construction fails with ClassCastException.
     */
    Context context;
    /**
     * Rows shown by this adapter. getCount and every branch of getView index into it by position.
     * Product-card binds also rewrite the inCart and inOrderList flags of every element from the
     * local database.
     */
    private ArrayList<StoreProduct> storeProductList;
    /**
     * Cart payload for AddCartData. It is cleared and filled with exactly one product just before
     * each add-to-cart loader starts, and executeTask reads it on the loader's worker. A second
     * add started before the first reply arrives therefore sees only the newer product.
     */
    ArrayList<StoreProduct> storeProductArrayList;
    /**
     * When true, every row uses the bottom-banner branch, and flag is not consulted at all.
     */
    boolean isBanner;
    /**
     * Inflated for every row whatever the flag. The layout must contain the view ids that the
     * chosen branch looks up, or the holder fields come back null.
     */
    int layoutId;
    /**
     * Reassigned on each product-list bind, from a new lookup or from the recycled row's tag,
     * before the shared tail of getView reads it.
     */
    HorizontalListAdapter.Holder holder;
    /**
     * Each of these holds the holder of the row bound most recently in its own branch. getView
     * reassigns the field before using it, so its value between calls means nothing.
     */
    HolderBanner mHolderBanner;
    HolderBannerlarge mHolderBannerlarge;
    HolderBottom mHolderBottom;
    HolderSplit mHolderSplit;
    HolderSplitVertical mHolderSplitVertical;
    HolderVertical mHolderVertical;
    HolderVideoThumb mImageDisplayThumb;
    HolderBannerMultiple mholderBannerMultiple;
    HolderVideoPlay videoBannerPlay;
    MainActivity mainActivity;
    /**
     * Supplies the stored login and language objects. Its isNetError and isOtherError flags are
     * read in the add-to-cart callbacks to choose the error message.
     */
    PostParseGet mPostParseGet;
    DBService dbService;
    /**
     * Read once in the constructor. getData().getUser() must be non-null at that point, since the
     * user id is taken from it immediately and again by every background task.
     */
    GetLoginData mGetLoginData;

    /**
     * Source of every translated string used here: Add, out of stock, the discount suffix, and the
     * network and server error messages.
     */
    private GetLanguageData.GetLanguage mGetLanguage;
    CommonHelper mCommonHelper;
    StoreProduct mStoreProduct;
    /**
     * Total read back from the local cart table after a successful add, then pushed to the
     * activity's cart badge through updateCartCount.
     */
    int  cartCount=0;
    public int currPosition=0;
    /**
     * Settings read once in the constructor. Image size "1" hides titles, and the add button shows
     * only at "1". Scale "0" means FIT_CENTER and any other non-empty value CENTER_CROP. The
     * wishlist-price value selects the price mode, and the SKU label and switch control the SKU
     * line.
     */
    String mStringSize="",flag="",mStringAddButton="",mStringScaleType="",mStringWishlistPrice="",mStringSkuName="",mStringSkuEnable="";
    /**
     * Only passed as the currency to the add-to-cart and add-to-wishlist analytics events.
     */
    String mStringCurrency="";
    /**
     * Multiplier passed with every price to the formatting helper. It stays 1.0 when no rate is
     * stored.
     */
    double mADoubleCurrencyRate=1.0;

    /**
     * Wishlist payload for AddWishlistData. AddWishListDetails clears it and adds exactly one
     * product before starting the loader.
     */
    ArrayList<ProductVO> productVOArrayList;
    /**
     * Tag list of the product being bound, reassigned on each bind. The out-of-stock label
     * placement that follows the tag loop depends on its size.
     */
    ArrayList<ProductTagVO> mProductTagVOS;

    /**
     * Detail records read at the same index as storeProductList for wishlist state, package
     * prices, points and bottom sheets. Every position bound must exist in both lists, and the two
     * must describe the same product at each index.
     */
    private ArrayList<ProductDetailVO>prd_ListingData;
    private String mBrands="Brand";
    /**
     * Replies written by DeleteWishlistExecutor and AddWishlistData on the worker thread, and read
     * in the matching onLoadFinished callbacks on the main thread.
     */
    ServerResponseVO mServerResponseVODelete,serverResponseVOWishlist;

    /**
     * Reply written by AddCartData.executeTask and read by both add-to-cart callbacks. It is null
     * until the first call returns.
     */
    ServerResponseVO serverResponseVOCart;

    /**
     * The field is filled from resources and only used to derive densityDpi. width and height hold
     * the full display size in pixels, taken from the window manager in the constructor.
     */
    DisplayMetrics metrics;
    int height;
    int width,densityDpi;
    /**
     * Counter bumped once per newly built video view. Its value becomes the tag of that view's
     * mute icon, so icons created by this adapter get distinct numbers.
     */
    int videoTag=0;
    ArrayList<String>arl_VideoURL=new ArrayList<>();
    /**
     * elapsedRealtime, in milliseconds, of the last wishlist tap that preventContinuousClick
     * accepted. Starting at 0 means the first tap always updates it.
     */
    private long mLastClickTime = 0;


    /**
     * Static, so the parsed date and its text are shared by every adapter instance. Each use
     * writes them and reads them straight back within one getView call.
     */
    static Date date;
    ServerResponseVO mServerResponseWishList=null;
    @SuppressLint("SimpleDateFormat")
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd");
    @SuppressLint("SimpleDateFormat")
    static SimpleDateFormat newDateFormat = new SimpleDateFormat("MMM yyyy");
    static String mStringDate = "";
    String mStringUserid="";
    /**
     * Opened on demand by getSharedPrefrenceWishListDetails, which reads the cached wishlist JSON
     * from it.
     */
    public SharedPreferences mSharedPrefrencesgetWishList;
    SharedPreferences mSharedPreferencesAddButton,mSharedPreferencesScale,
            mSharedPreferences,mSharedPreferencesCurrencyValue,mPreferencesWishlistPrice;
    SharedPreferences mSharedPreferencesZopimKey,mSharedPreferencesCurrency;
    /**
     * Read from the isTablet boolean resource. The title-visibility code branches on it, but both
     * branches set the same visibility.
     */
    boolean tabletSize;
    /**
     * DeviceWidth is the DeviceWidth_DP result, and the other two are its half and quarter by
     * integer division. For example, 411 gives HalfWidth 205 and Divide4Width 102. These numbers
     * go into the width query of image URLs.
     */
    private int DeviceWidth, HalfWidth, Divide4Width;

    /**
     * ArrayAdapter receives the same list and a stock layout. The stock layout is never inflated,
     * because getView is fully overridden.
     */
    public HorizontalListAdapter(Activity context, int layoutId, ArrayList<StoreProduct> storeProductList, boolean isBanner, String flag, ArrayList<ProductDetailVO> prd_ListingData) {
        super(context, android.R.layout.simple_list_item_1, storeProductList);
        this.context = context;
        this.storeProductList = storeProductList;
        this.isBanner = isBanner;
        this.flag=flag;
        this.prd_ListingData=prd_ListingData;
        storeProductArrayList=new ArrayList<>();
        this.layoutId=layoutId;

        // Every later call that needs the activity goes through this cast reference: fragments,
        // loaders, preferences, the cart badge and broadcasts.
        mainActivity=(MainActivity)this.context;
        mPostParseGet=new PostParseGet(mainActivity);
        dbService=new DBService();
        mGetLoginData=mPostParseGet.getUserDataObj(mainActivity);
        mCommonHelper=new CommonHelper();
        mStoreProduct=new StoreProduct();
        mGetLanguage=new GetLanguageData.GetLanguage();
        mGetLanguage=mPostParseGet.getLangDataObj(mainActivity);
        productVOArrayList=new ArrayList<>();
        mProductTagVOS=new ArrayList<>();
        metrics  = mainActivity.getResources().getDisplayMetrics();
        // Converts the density scale into dots per inch. A scale of 2.75 gives 440 and 3.0 gives
        // 480, the two values getView tests for fixed sizes. The int cast truncates, so 2.625
        // gives 420.
        densityDpi = (int) (metrics.density * 160f);
        Utility.debugger("jvs densiity...."+densityDpi);

        // Kept for the wishlist insert in AddWishListDetails. The cart paths read the id from
        // mGetLoginData again instead.
        mStringUserid = mGetLoginData.getData().getUser().getQes_app_user_id();

        // This local shadows the metrics field. Filling it from the default display gives the
        // screen size in pixels, and that width drives every banner width computed in getView.
        DisplayMetrics metrics = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;

        // Each setting lives in its own private preferences file. Missing keys read as empty
        // strings, which the later checks treat as not set.
        mSharedPreferencesAddButton=mainActivity.getSharedPreferences("SHARED_PREFRENCE_ADD_BUTTON", Context.MODE_PRIVATE);
        mSharedPreferencesScale=mainActivity.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SCALE", Context.MODE_PRIVATE);
        mSharedPreferences=mainActivity.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SIZE",Context.MODE_PRIVATE);

        mSharedPreferencesCurrencyValue=mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE",Context.MODE_PRIVATE);
        // When a rate is stored, it must parse as a double, or Double.parseDouble throws
        // NumberFormatException out of the constructor. When nothing is stored, the 1.0 default
        // stays.
        if(!mSharedPreferencesCurrencyValue.getString("","").equalsIgnoreCase(""))
        {
            mADoubleCurrencyRate= Double.parseDouble(mSharedPreferencesCurrencyValue.getString("",""));
        }

        mStringScaleType=mSharedPreferencesScale.getString(Tags.TAG_SHARED_IMAGE_SCALE,"");
        mStringAddButton=mSharedPreferencesAddButton.getString(Tags.TAG_SHARED_ADD_BUTTON,"");

        mPreferencesWishlistPrice=mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE",Context.MODE_PRIVATE);
        mStringWishlistPrice=mPreferencesWishlistPrice.getString(Tags.TAG_WISHLIST_PRICE,"");
        mSharedPreferencesZopimKey=mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        // The same preferences file supplies the SKU label, which prefixes the SKU text, and the
        // SKU switch, which shows the line only at "1".
        mStringSkuName=mSharedPreferencesZopimKey.getString("skuname","");
        mStringSkuEnable=mSharedPreferencesZopimKey.getString("skuenabled","");

        Utility.debugger("jvs mStringSkuName...."+mStringSkuName);
        Utility.debugger("jvs mStringSkuEnable...."+mStringSkuEnable);

        mSharedPreferencesCurrency=mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE);
        mStringCurrency=mSharedPreferencesCurrency.getString("","");

        mStringSize=mSharedPreferences.getString(Tags.TAG_SHARED_IMAGE_SIZE,"");

        // Reads the boolean resource, so its value depends on the resource qualifiers that match
        // the device.
        tabletSize = context.getResources().getBoolean(R.bool.isTablet);
        CommonClass commonClass = new CommonClass();
        // Width used as the width query on most image URLs. Half and quarter values are kept for
        // the narrower cards.
        DeviceWidth = commonClass.DeviceWidth_DP(mainActivity);
        HalfWidth = DeviceWidth / 2;
        Divide4Width = DeviceWidth / 4;
    }




    /**
     * Row count follows the list passed in, so changing that list and calling notifyDataSetChanged
     * changes the rows shown.
     */
    @Override
    public int getCount() {
        return storeProductList.size();
    }


    /**
     * Picks a branch by isBanner first, then by flag compared ignoring case, and the first match
     * wins. Banner, video and single-product branches return their own view. The three
     * product-list flags fill holder and continue into the shared tail below the chain. Each
     * branch casts a recycled view's tag to its own holder type, which works because flag is set
     * once in the constructor.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        RelativeLayout mRelativeLayout;
        // Bottom banners are image only. The view is inflated without a parent, and no click
        // listener is set on it.
        if (isBanner) {
            if (view == null) {
                view = View.inflate(context, layoutId, null);
                mHolderBottom = new HolderBottom();
                mHolderBottom.mSimpleDraweeView = view.findViewById(R.id.row_product_bottom_banner_imageview_main);
                view.setTag(mHolderBottom);
            } else {
                mHolderBottom = (HolderBottom) view.getTag();
            }

            // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
            mRelativeLayout = (RelativeLayout) view;

            try {
                // Progressive rendering lets a progressive JPEG appear in passes while it
                // downloads. Passing the old controller lets Fresco reuse it when the row is
                // recycled instead of starting from nothing.
                ImageRequest imageRequest = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(storeProductList.get(position).getImgUrl()))
                        .setProgressiveRenderingEnabled(true)
                        .build();

                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .setOldController(mHolderBottom.mSimpleDraweeView.getController()).build();

                mHolderBottom.mSimpleDraweeView.setController(controller);
            } catch (Exception e) {
                e.printStackTrace();

            }
            return mRelativeLayout;

        } else if (flag.equalsIgnoreCase("small")) {
            // Small banners share HolderBanner with the medium styles, but only this branch fills
            // mRelativeSmall.
            if (view == null) {
                view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                mHolderBanner = new HolderBanner();
                mHolderBanner.mImageView = view.findViewById(R.id.row_banner_imageview_main);
                mHolderBanner.mRelativeSmall = view.findViewById(R.id.row_banner_main);
                view.setTag(mHolderBanner);
            } else {
                mHolderBanner = (HolderBanner) view.getTag();
            }

        /** Banner small */
            CommonClass commonClass = new CommonClass();
            // Row width is the screen width in pixels less 20, so 1080 becomes 1060.
            // CommonClass.HeightSmallBanner derives the image height from it. The container gets
            // WRAP_CONTENT height so it follows the image.
            int last_width = width - 20;
            int last_height = commonClass.HeightSmallBanner(last_width);
            RelativeLayout.LayoutParams layoutParams_1 = new RelativeLayout.LayoutParams(last_width, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mHolderBanner.mRelativeSmall.setLayoutParams(layoutParams_1);
            mHolderBanner.mRelativeSmall.requestLayout();

            mHolderBanner.mImageView.getLayoutParams().height = last_height;
            mHolderBanner.mImageView.requestLayout();
            // "0" gives FIT_CENTER and any other non-empty value gives CENTER_CROP. A null or
            // empty setting leaves the scale type from the layout file.
            if (mStringScaleType != null && !mStringScaleType.equalsIgnoreCase("")) {
                if (mStringScaleType.equalsIgnoreCase("0")) {
                    mHolderBanner.mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    mHolderBanner.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
            // The image is requested with the device width appended, so a URL ending in banner.jpg
            // is fetched as banner.jpg?width=411 on a 411-wide device. Any exception from starting
            // the load is printed and swallowed.
            if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                try {
                    Glide
                            .with(mainActivity)
                            .load(storeProductList.get(position).getImgUrl() + "?width=" + DeviceWidth)
                            .placeholder(R.drawable.bg_placeholder)
                            .into(mHolderBanner.mImageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Loading the placeholder, rather than leaving the view alone, replaces the
                // picture a recycled row was still showing.
                Glide.with(mainActivity)
                        .load(R.drawable.bg_placeholder)
                        .into(mHolderBanner.mImageView);
            }
            // The row view is captured in a final local because the anonymous listener needs it,
            // and its own view parameter shadows the outer name.
            final View finalView = view;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A small banner with no product id, no category id, brand id 7, no external
                    // URL and no theme id takes the brand path. The label becomes "Brand" and the
                    // id "7". With every navigation id empty, performClick then opens the brand
                    // listing for 7.
                    String mStringLabelName = "", ForCheckBrandOrCTID = "";
                    // The brand id is used only when both product id and category id are empty and
                    // the brand id is non-empty. Every other case uses the category id, even when
                    // it is empty. Product and category ids must be non-null, while a null brand
                    // id is allowed.
                    if (storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                        if (storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            if (storeProductList.get(position).getBrandID() != null) {
                                if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                                    mStringLabelName = "Brand";
                                    ForCheckBrandOrCTID = storeProductList.get(position).getBrandID();
                                } else {
                                    ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                                }
                            } else {
                                ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                            }
                        } else {
                            ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                        }
                    } else {
                        ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                    }

                    // A non-empty external URL always goes to performClick, which opens it in the
                    // web view screen whatever ids the banner also carries.
                    if (storeProductList.get(position).getExternalURL() != null) {
                        if (!storeProductList.get(position).getExternalURL().equalsIgnoreCase("")) {
                            performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                        } else {
                            // With an empty URL, theme id, category id and product id are tried in
                            // that order. The first non-empty one opens the themed category screen
                            // with all the ids and the row view. getItemThemeID must be non-null.
                            if (!storeProductList.get(position).getItemThemeID().equalsIgnoreCase("")) {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                        storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView);
                            } else if (!storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                        storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView);
                            } else if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                        storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView);
                            } else {
                                // No navigation id is set. performClick opens the brand listing
                                // when a brand id was picked above; otherwise the tap does
                                // nothing.
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                            }
                        }
                    } else {
                        // A null external URL follows the same order of checks as an empty one,
                        // and the final performClick gets a null URL.
                        if (!storeProductList.get(position).getItemThemeID().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView);
                        } else if (!storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView);
                        } else if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView);
                        } else {
                            performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                        }
                    }

                }
            });
            ClickGuard.guard(view);
            return view;
        } else if (flag.equalsIgnoreCase("video_banner")) {
            // A view handed back for another video is built again for this one.
            if (view == null || !storeProductList.get(position).getImgUrl().equals(((HolderVideoPlay) view.getTag()).videoURL)) {
                view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                videoBannerPlay = new HolderVideoPlay();
                // The URL is stored on the holder so that, when this view is recycled, the check
                // above can tell whether it already plays this position's video.
                videoBannerPlay.videoURL = storeProductList.get(position).getImgUrl();
                videoBannerPlay.lnr_VideoPlay = view.findViewById(R.id.lnr_allvideo);
                videoBannerPlay.lnr_Mute_unmute = view.findViewById(R.id.lnr_Mute_Unmute);
                videoBannerPlay.mRelativeVideo = view.findViewById(R.id.row_banner_main);
                view.setTag(videoBannerPlay);

                // A fresh PlayerView and mute icon are created in code for each newly built view.
                // They are added to the layout's containers at the end of this block.
                PlayerView videoplay = new PlayerView(mainActivity);
                ImageView imageView = new ImageView(mainActivity);
                videoTag++;

                // The mute icon is 60 by 60 px, pinned to the bottom end corner. setMargins takes
                // left, top, right and bottom, so the two 35 px margins land on the right and
                // bottom.
                RelativeLayout.LayoutParams layoutParams_1 = new RelativeLayout.LayoutParams(60, 60);
                layoutParams_1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams_1.addRule(RelativeLayout.ALIGN_PARENT_END);
                layoutParams_1.setMargins(0, 0, 35, 35);

                imageView.setLayoutParams(layoutParams_1);
                imageView.setTag(videoTag);
                imageView.setBackgroundResource(R.drawable.mute);

                /*Create Hash Map*/
                HashMap<String, Object> hashMap = new HashMap<>();

                // Only a non-empty URL gets a player. The map then records the player, icon,
                // PlayerView and URL under fixed keys in the static Tags.arl_AllHashMapDetails,
                // which both click handlers scan. Entries are added once per newly built view and
                // are not removed here.
                if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {

                    // The video area gets a fixed 600 px height and the full screen width in
                    // pixels.
                    videoBannerPlay.lnr_VideoPlay.getLayoutParams().height = 600;
                    videoBannerPlay.lnr_VideoPlay.getLayoutParams().width = width;
                    videoBannerPlay.lnr_VideoPlay.requestLayout();
                    // Each newly built view owns its own player. The progressive source streams
                    // the file at the banner URL over HTTP, with a user agent built from the app
                    // name and the given suffix.
                    SimpleExoPlayer mSimpleExoPlayers = new SimpleExoPlayer.Builder(context).build();
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "simpleExoPlayer"));
                    ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(storeProductList.get(position).getImgUrl())));

                    // Repeat-one loops the clip. Play-when-ready starts it as soon as prepare
                    // finishes, and volume 0 keeps it silent until the mute icon is tapped.
                    mSimpleExoPlayers.setRepeatMode(Player.REPEAT_MODE_ONE);
                    mSimpleExoPlayers.setMediaSource(mediaSource);
                    mSimpleExoPlayers.setPlayWhenReady(true);
                    mSimpleExoPlayers.setVolume(0.0f);
                    mSimpleExoPlayers.prepare();


                    // The on-screen controls are turned off, so taps reach the container's click
                    // listener.
                    videoplay.setPlayer(mSimpleExoPlayers);
                    videoplay.setControllerAutoShow(false);
                    videoplay.setUseController(false);

                    // Every URL that gets a player is appended to this static list. The same URL
                    // is appended again each time a view is rebuilt for it.
                    Tags.arl_VideoBannerURL.add(storeProductList.get(position).getImgUrl());
                    hashMap.put("Player", mSimpleExoPlayers);
                    hashMap.put("Button", imageView);
                    hashMap.put("videoplay", videoplay);
                    hashMap.put("videoIndex", storeProductList.get(position).getImgUrl());

                    Tags.arl_AllHashMapDetails.add(hashMap);
                }

                // Opening the full player first mutes every registered player and resets its icon.
                // The content position of an entry whose URL matches this row is passed as
                // VideoSeekPos, so playback continues from there. If several entries match, the
                // last one wins; with no match the position stays 0.
                videoBannerPlay.lnr_VideoPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.v("log_tag", "Click "+storeProductList.get(position).getImgUrl());


                        long pos=0;

                        for (int val = 0; val < Tags.arl_AllHashMapDetails.size(); val++) {
                            HashMap<String, Object> get_hash_Details = Tags.arl_AllHashMapDetails.get(val);
                            SimpleExoPlayer mSimpleExoPlayer_pass = (SimpleExoPlayer) get_hash_Details.get("Player");
                            if (get_hash_Details.get("videoIndex").toString().equalsIgnoreCase(storeProductList.get(position).getImgUrl())) {
                                            pos = mSimpleExoPlayer_pass.getContentPosition();
                            }
                            mSimpleExoPlayer_pass.setVolume(0.0f);
                            ImageView getImage = (ImageView) get_hash_Details.get("Button");
                            getImage.setBackgroundResource(R.drawable.mute);

                        }
                        Log.v("log_tag","Get Data "+pos);
                        Intent intent = new Intent(mainActivity, VideoPlayer.class);
                        intent.putExtra("VideoURL", storeProductList.get(position).getImgUrl());
                        intent.putExtra("VideoSeekPos", pos);
                        mainActivity.startActivity(intent);
                        // Set after the full player activity is started. The flag is a static in
                        // Tags, so other screens can read it.
                        Tags.StopRefreshVideo = 1;
                    }
                });

                // Only entries whose URL matches this row toggle: volume 0 becomes 10 with the
                // unmute icon, and any other volume becomes 0 with the mute icon. Every other
                // registered player is muted and shows the mute icon, so after a tap only this
                // row's URL can be heard.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (int val = 0; val < Tags.arl_AllHashMapDetails.size(); val++) {
                            HashMap<String, Object> get_hash_Details = Tags.arl_AllHashMapDetails.get(val);
                            if (get_hash_Details.get("videoIndex").toString().equalsIgnoreCase(storeProductList.get(position).getImgUrl())) {
                                Log.v("log_tag","Success "+get_hash_Details.get("videoIndex"));
                                SimpleExoPlayer mSimpleExoPlayer_pass = (SimpleExoPlayer) get_hash_Details.get("Player");
                                if (mSimpleExoPlayer_pass.getVolume() == 0.0f) {
                                    mSimpleExoPlayer_pass.setVolume(10.0f);
                                    ImageView getImage = (ImageView) get_hash_Details.get("Button");
                                    getImage.setBackgroundResource(R.drawable.unmute);
                                } else {
                                    mSimpleExoPlayer_pass.setVolume(0.0f);
                                    ImageView getImage = (ImageView) get_hash_Details.get("Button");
                                    getImage.setBackgroundResource(R.drawable.mute);
                                }
                            } else {
                                Log.v("log_tag","Not Success");
                                SimpleExoPlayer mSimpleExoPlayer_pass = (SimpleExoPlayer) get_hash_Details.get("Player");
                                mSimpleExoPlayer_pass.setVolume(0.0f);
                                ImageView getImage = (ImageView) get_hash_Details.get("Button");
                                getImage.setBackgroundResource(R.drawable.mute);
                            }

                        }

                    }
                });
                // The views built in code are attached only here, once per new view. A recycled
                // view keeps the ones it already has.
                videoBannerPlay.lnr_VideoPlay.addView(videoplay);
                videoBannerPlay.lnr_Mute_unmute.addView(imageView);


            } else {
                // A recycled view for the same URL is returned untouched. Its player keeps running
                // and no click listener is replaced.
                videoBannerPlay = (HolderVideoPlay) view.getTag();
            }
            return view;
        } else if (flag.equalsIgnoreCase("large") || flag.equalsIgnoreCase("extra_large_banner") || flag.equalsIgnoreCase("gif_banner")) {/** Banner large */
            if (view == null) {
                view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                mHolderBannerlarge = new HolderBannerlarge();
                mHolderBannerlarge.mImageView = view.findViewById(R.id.row_banner_imageview_main);
                mHolderBannerlarge.mRelativeLayout = view.findViewById(R.id.row_banner_main);
                view.setTag(mHolderBannerlarge);
            } else {
                mHolderBannerlarge = (HolderBannerlarge) view.getTag();
            }


            // Sized like the small banner, starting from the screen width less 20 px. Extra large
            // banners take their height from HeightExtraLargeBanner, while large and gif banners
            // use HeightLargeBanner. The image also gets the fixed width here.
            CommonClass commonClass = new CommonClass();
            int last_width = width - 20;
            int last_height;

            if (flag.equalsIgnoreCase("extra_large_banner")) {
                last_height = commonClass.HeightExtraLargeBanner(last_width);
            } else {
                last_height = commonClass.HeightLargeBanner(last_width);
            }
            RelativeLayout.LayoutParams layoutParams_1 = new RelativeLayout.LayoutParams(last_width, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mHolderBannerlarge.mRelativeLayout.setLayoutParams(layoutParams_1);
            mHolderBannerlarge.mRelativeLayout.requestLayout();
            mHolderBannerlarge.mImageView.getLayoutParams().height = last_height;
            mHolderBannerlarge.mImageView.getLayoutParams().width = last_width;
            mHolderBannerlarge.mImageView.requestLayout();

            Utility.debugger("jvs mStringScaleType in adapter..." + mStringScaleType);
            if (mStringScaleType != null && !mStringScaleType.equalsIgnoreCase("")) {
                if (mStringScaleType.equalsIgnoreCase("0")) {
                    mHolderBannerlarge.mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    mHolderBannerlarge.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }

            if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                try {
                    // GIF banners load the raw URL with no width query. The other two styles
                    // append the device width as the small banner does.
                    if (flag.equalsIgnoreCase("extra_large_banner")) {
                        Glide
                                .with(mainActivity)
                                .load(storeProductList.get(position).getImgUrl() + "?width=" + DeviceWidth)
                                .placeholder(R.drawable.bg_placeholder)
                                .into(mHolderBannerlarge.mImageView);
                    } else if (flag.equalsIgnoreCase("gif_banner")) {

                        Glide
                                .with(mainActivity)
                                .load(storeProductList.get(position).getImgUrl())
                                .placeholder(R.drawable.bg_placeholder)
                                .into(mHolderBannerlarge.mImageView);
                    } else {
                        Log.v("log_tag", "Large Banner " + storeProductList.get(position).getImgUrl() + "?width=" + DeviceWidth);
                        Glide
                                .with(mainActivity)
                                .load(storeProductList.get(position).getImgUrl() + "?width=" + DeviceWidth)
                                .placeholder(R.drawable.bg_placeholder)
                                .into(mHolderBannerlarge.mImageView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide.with(mainActivity)
                        .load(R.drawable.bg_placeholder)
                        .into(mHolderBannerlarge.mImageView);
            }


            final View finalView1 = view;
            // Same tap routing as the small banner: a non-empty external URL first, then theme,
            // category and product ids, and finally performClick.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String mStringLabelName = "", ForCheckBrandOrCTID = "";
                    if (storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                        if (storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            if (storeProductList.get(position).getBrandID() != null) {
                                if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                                    mStringLabelName = "Brand";
                                    ForCheckBrandOrCTID = storeProductList.get(position).getBrandID();
                                } else {
                                    ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                                }
                            } else {
                                ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                            }

                        } else {
                            ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                        }
                    } else {
                        ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                    }

                    if (storeProductList.get(position).getExternalURL() != null) {
                        if (!storeProductList.get(position).getExternalURL().equalsIgnoreCase("")) {
                            performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                        } else {
                            if (!storeProductList.get(position).getItemThemeID().equalsIgnoreCase("")) {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                        storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView1);
                            } else if (!storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                        storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView1);
                            } else if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                        storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView1);
                            } else {
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                            }
                        }
                    } else {
                        if (!storeProductList.get(position).getItemThemeID().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView1);
                        } else if (!storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView1);
                        } else if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView1);
                        } else {
                            performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                        }
                    }

                }
            });

            ClickGuard.guard(view);
            return view;
        } else if (flag.equalsIgnoreCase("medium")) {

            // Medium banners never touch mRelativeSmall, so their layout does not need it.
            if (view == null) {
                view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                mHolderBanner = new HolderBanner();
                mHolderBanner.mImageView = view.findViewById(R.id.row_banner_imageview_main);
                view.setTag(mHolderBanner);
            } else {
                mHolderBanner = (HolderBanner) view.getTag();
            }

            // Only at 440 dpi does the image get fixed padding_160 by padding_370 dimensions.
            // Every other density keeps the size from the layout file.
            if (densityDpi == 440) {
                mHolderBanner.mImageView.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.padding_160);
                mHolderBanner.mImageView.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.padding_370);
                mHolderBanner.mImageView.requestLayout();
            }
            if (mStringScaleType != null && !mStringScaleType.equalsIgnoreCase("")) {
                if (mStringScaleType.equalsIgnoreCase("0")) {
                    mHolderBanner.mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    mHolderBanner.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }

            // Medium banners load the URL without a width query and without a loading placeholder.
            // An empty URL still loads the placeholder image.
            if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                try {
                    Glide
                            .with(mainActivity)
                            .load(storeProductList.get(position).getImgUrl())
                            .into(mHolderBanner.mImageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide.with(mainActivity)
                        .load(R.drawable.bg_placeholder)
                        .into(mHolderBanner.mImageView);
            }
            final View finalView11 = view;
            // Same tap routing as the small banner.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String mStringLabelName = "", ForCheckBrandOrCTID = "";
                    if (storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                        if (storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            if (storeProductList.get(position).getBrandID() != null) {
                                if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                                    mStringLabelName = "Brand";
                                    ForCheckBrandOrCTID = storeProductList.get(position).getBrandID();
                                } else {
                                    ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                                }
                            } else {
                                ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                            }

                        } else {
                            ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                        }
                    } else {
                        ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                    }

                    if (storeProductList.get(position).getExternalURL() != null) {
                        if (!storeProductList.get(position).getExternalURL().equalsIgnoreCase("")) {
                            performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                        } else {
                            if (!storeProductList.get(position).getItemThemeID().equalsIgnoreCase("")) {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                        storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView11);
                            } else if (!storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                        storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView11);
                            } else if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                        storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView11);
                            } else {
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                            }
                        }
                    } else {
                        if (!storeProductList.get(position).getItemThemeID().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView11);
                        } else if (!storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView11);
                        } else if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView11);
                        } else {
                            performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                        }
                    }

                }
            });
            ClickGuard.guard(view);
            return view;
        } else if (flag.equalsIgnoreCase("medium_small")) {
            if (view == null) {
                view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                mHolderBanner = new HolderBanner();
                mHolderBanner.mImageView = view.findViewById(R.id.row_banner_imageview_main);
                view.setTag(mHolderBanner);
            } else {
                mHolderBanner = (HolderBanner) view.getTag();
            }

            if (mStringScaleType != null && !mStringScaleType.equalsIgnoreCase("")) {
                if (mStringScaleType.equalsIgnoreCase("0")) {
                    mHolderBanner.mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    mHolderBanner.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
            if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                try {
                    // Medium-small banners request half the device width, so a 411-wide device
                    // asks for width 205.
                    Glide
                            .with(mainActivity)
                            .load(storeProductList.get(position).getImgUrl() + "?width=" + HalfWidth)
                            .placeholder(R.drawable.bg_placeholder)
                            .into(mHolderBanner.mImageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide.with(mainActivity)
                        .load(R.drawable.bg_placeholder)
                        .into(mHolderBanner.mImageView);
            }
            // The image gets new padding_140 by padding_85 params centered horizontally. New
            // params replace every rule the layout file had set on the image.
            int width_small = (int) context.getResources().getDimension(R.dimen.padding_140);
            int height_small = (int) context.getResources().getDimension(R.dimen.padding_85);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width_small, height_small);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            mHolderBanner.mImageView.setLayoutParams(layoutParams);
            final View finalView2 = view;
            // Same tap routing as the small banner.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String mStringLabelName = "", ForCheckBrandOrCTID = "";
                    if (storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                        if (storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            if (storeProductList.get(position).getBrandID() != null) {
                                if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                                    mStringLabelName = "Brand";
                                    ForCheckBrandOrCTID = storeProductList.get(position).getBrandID();
                                } else {
                                    ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                                }
                            } else {
                                ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                            }

                        } else {
                            ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                        }
                    } else {
                        ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                    }

                    if (storeProductList.get(position).getExternalURL() != null) {
                        if (!storeProductList.get(position).getExternalURL().equalsIgnoreCase("")) {
                            performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                        } else {
                            if (!storeProductList.get(position).getItemThemeID().equalsIgnoreCase("")) {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                        storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView2);
                            } else if (!storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                        storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView2);
                            } else if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                        storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView2);
                            } else {
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                            }
                        }
                    } else {
                        if (!storeProductList.get(position).getItemThemeID().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView2);
                        } else if (!storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView2);
                        } else if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView2);
                        } else {
                            performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                        }

                    }

                }
            });

            ClickGuard.guard(view);
            return view;
        } else if (flag.equalsIgnoreCase("horizontal")) {
            // Horizontal split banners use only the first image of HolderSplit.
            if (view == null) {
                view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                mHolderSplit = new HolderSplit();
                mHolderSplit.mImageViewOne = view.findViewById(R.id.row_banner_imageview_one);
                view.setTag(mHolderSplit);
            } else {
                mHolderSplit = (HolderSplit) view.getTag();
            }

            if (mStringScaleType != null && !mStringScaleType.equalsIgnoreCase("")) {
                if (mStringScaleType.equalsIgnoreCase("0")) {
                    mHolderSplit.mImageViewOne.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    mHolderSplit.mImageViewOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }

            }
            mProductTagVOS = storeProductList.get(position).getProductTagVOS();
            if (mProductTagVOS != null) {

                /*Tag Code Start*/
                for (int i = 0; i < mProductTagVOS.size(); i++) {

                    if (i == 0) {
                        holder.mTextViewTag1.setText(mProductTagVOS.get(i).getTitle());

                        if (mProductTagVOS.get(i).getColor_code() != null && !mProductTagVOS.get(i).getColor_code().equalsIgnoreCase("")) {

                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(i).getColor_code()));
                            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            holder.mTextViewTag1.setBackground(gradientDrawable);
                        } else {
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            gradientDrawable.setColor(Color.GRAY);
                            holder.mTextViewTag1.setBackground(gradientDrawable);
                        }

                    }
                    if (i == 1) {
                        holder.mTextViewTag2.setText(mProductTagVOS.get(i).getTitle());

                        if (mProductTagVOS.get(i).getColor_code() != null && !mProductTagVOS.get(i).getColor_code().equalsIgnoreCase("")) {

                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(i).getColor_code()));
                            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            holder.mTextViewTag2.setBackground(gradientDrawable);
                        } else {
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setColor(Color.GRAY);
                            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            holder.mTextViewTag2.setBackground(gradientDrawable);
                        }

                    }
                }
                /*Tag Code End*/
            }

            // Split images request half the device width, in line with two images sharing a row.
            if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                try {
                    Glide
                            .with(mainActivity)
                            .load(storeProductList.get(position).getImgUrl() + "?width=" + HalfWidth)
                            .placeholder(R.drawable.bg_placeholder)
                            .into(mHolderSplit.mImageViewOne);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide.with(mainActivity)
                        .load(R.drawable.bg_placeholder)
                        .into(mHolderSplit.mImageViewOne);
            }

            final View finalView3 = view;
            // Same tap routing as the small banner.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String mStringLabelName = "", ForCheckBrandOrCTID = "";
                    if (storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                        if (storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            if (storeProductList.get(position).getBrandID() != null) {
                                if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                                    mStringLabelName = "Brand";
                                    ForCheckBrandOrCTID = storeProductList.get(position).getBrandID();
                                } else {
                                    ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                                }
                            } else {
                                ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                            }

                        } else {
                            ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                        }
                    } else {
                        ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                    }

                    if (storeProductList.get(position).getExternalURL() != null) {
                        if (!storeProductList.get(position).getExternalURL().equalsIgnoreCase("")) {
                            performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                        } else {
                            if (!storeProductList.get(position).getItemThemeID().equalsIgnoreCase("")) {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                        storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView3);
                            } else if (!storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                        storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView3);
                            } else if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                        storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView3);
                            } else {
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                            }
                        }
                    } else {
                        if (!storeProductList.get(position).getItemThemeID().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView3);
                        } else if (!storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView3);
                        } else if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView3);
                        } else {
                            performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                        }
                    }

                }
            });

            ClickGuard.guard(view);
            return view;
        } else if (flag.equalsIgnoreCase("vertical")) {
            if (view == null) {
                view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                mHolderSplitVertical = new HolderSplitVertical();
                mHolderSplitVertical.mImageViewOne = view.findViewById(R.id.row_vertical_banner_imageview_one);
                mHolderSplitVertical.rlt_ImageHor_Split = view.findViewById(R.id.row_banner_main);
                view.setTag(mHolderSplitVertical);
            } else {
                mHolderSplitVertical = (HolderSplitVertical) view.getTag();
            }

            // Only the width is forced, to the screen width less 20 px. The image height comes
            // from the layout file.
            int last_width = width - 20;
            RelativeLayout.LayoutParams layoutParams_1 = new RelativeLayout.LayoutParams(last_width, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mHolderSplitVertical.rlt_ImageHor_Split.setLayoutParams(layoutParams_1);
            mHolderSplitVertical.rlt_ImageHor_Split.requestLayout();
            mHolderSplitVertical.mImageViewOne.getLayoutParams().width = last_width;
            mHolderSplitVertical.mImageViewOne.requestLayout();

            if (mStringScaleType != null && !mStringScaleType.equalsIgnoreCase("")) {
                if (mStringScaleType.equalsIgnoreCase("0")) {
                    mHolderSplitVertical.mImageViewOne.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    mHolderSplitVertical.mImageViewOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }


            if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                try {
                    // Vertical split banners request the full device width.
                    Glide
                            .with(mainActivity)
                            .load(storeProductList.get(position).getImgUrl() + "?width=" + DeviceWidth)
                            .placeholder(R.drawable.bg_placeholder)
                            .into(mHolderSplitVertical.mImageViewOne);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide.with(mainActivity)
                        .load(R.drawable.bg_placeholder)
                        .into(mHolderSplitVertical.mImageViewOne);
            }

            final View finalView4 = view;
            // Same tap routing as the small banner.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String mStringLabelName = "", ForCheckBrandOrCTID = "";
                    if (storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                        if (storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            if (storeProductList.get(position).getBrandID() != null) {
                                if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                                    mStringLabelName = "Brand";
                                    ForCheckBrandOrCTID = storeProductList.get(position).getBrandID();
                                } else {
                                    ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                                }
                            } else {
                                ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                            }

                        } else {
                            ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                        }
                    } else {
                        ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                    }

                    if (storeProductList.get(position).getExternalURL() != null) {
                        if (!storeProductList.get(position).getExternalURL().equalsIgnoreCase("")) {
                            performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                        } else {
                            if (!storeProductList.get(position).getItemThemeID().equalsIgnoreCase("")) {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                        storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView4);
                            } else if (!storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                        storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView4);
                            } else if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                        storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView4);
                            } else {
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                            }
                        }
                    } else {
                        if (!storeProductList.get(position).getItemThemeID().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView4);
                        } else if (!storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView4);
                        } else if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView4);
                        } else {
                            performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                        }
                    }

                }
            });

            ClickGuard.guard(view);
            return view;
        } else if (flag.equalsIgnoreCase("singleproduct")) {/** Products up down and large */

            // The single product card. mTextviewOutOfStock and mTextViewOutofStock are looked up
            // from the same id, so both names refer to one view.
            if (view == null) {
                view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                mHolderVertical = new HolderVertical();
                mHolderVertical.mSimpleDraweeView = view.findViewById(R.id.row_product_imageview_main);
                mHolderVertical.mTextViewSKU = view.findViewById(R.id.row_product_textview_sku);
                mHolderVertical.mTextViewTitle = view.findViewById(R.id.row_product_textview_name);
                mHolderVertical.mTextViewDiscount = view.findViewById(R.id.row_product_textview_item_price);
                mHolderVertical.mTextViewSpecialPrice = view.findViewById(R.id.row_product_textview_item_price_main);
                mHolderVertical.mTextViewTotalPrice = view.findViewById(R.id.row_product_textview_item_main);
                mHolderVertical.mTextviewOutOfStock = view.findViewById(R.id.row_product_grid_textview_outofstock);
                mHolderVertical.lnr_Orientation = view.findViewById(R.id.row_product_linear_price);
                mHolderVertical.btn_AddBagQuick = view.findViewById(R.id.btn_addBag_quick);
                mHolderVertical.mTextViewTag1 = view.findViewById(R.id.row_product_grid_textview_tag1);
                mHolderVertical.mTextViewTag2 = view.findViewById(R.id.row_product_grid_textview_tag2);
                mHolderVertical.mTextViewOutofStock = view.findViewById(R.id.row_product_grid_textview_outofstock);
                mHolderVertical.mVeg_NonVeg_Icon = view.findViewById(R.id.row_product_label);
                mHolderVertical.lnr_GetPoints = view.findViewById(R.id.lnr_allpoint);
                mHolderVertical.txt_AllPoints = view.findViewById(R.id.row_productwise_points);
                mHolderVertical.mImg_Favourite = view.findViewById(R.id.row_catlog_imageview_favorite);
                mHolderVertical.lnr_DisplayPrice = view.findViewById(R.id.display_additional_price);
                mHolderVertical.txt_prd_MRP_Price = view.findViewById(R.id.row_prd_MRP_Price);
                view.setTag(mHolderVertical);
            } else {
                mHolderVertical = (HolderVertical) view.getTag();
            }

            if (mStringScaleType != null && !mStringScaleType.equalsIgnoreCase("")) {
                if (mStringScaleType.equalsIgnoreCase("0")) {
                    mHolderVertical.mSimpleDraweeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    mHolderVertical.mSimpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }

            // Size setting "1" hides the product name. Any other value, or none, shows it.
            if (mStringSize != null && !mStringSize.equalsIgnoreCase("")) {
                if (mStringSize.equalsIgnoreCase("1")) {
                    mHolderVertical.mTextViewTitle.setVisibility(View.GONE);
                } else {
                    mHolderVertical.mTextViewTitle.setVisibility(View.VISIBLE);
                }

            } else {
                mHolderVertical.mTextViewTitle.setVisibility(View.VISIBLE);
            }

            /*Find Product in Database Cart And Order*/
            ArrayList<String> mArrayList_Bag = dbService.getAllCartProductSku(mainActivity, Tags.SUPPLIER_ID);
            // On every product-card bind, the flags of the whole list are recomputed from two
            // database reads. A product counts as in the cart when its SKU is among the cart SKUs,
            // and as on the order list when its product id is among the order-item product ids.
            ArrayList<String> mAllOrderProductIds = dbService.getAllOrderItemProductId(mainActivity, Tags.SUPPLIER_ID);
            for (int val = 0; val < storeProductList.size(); val++) {
                if (mAllOrderProductIds.contains(storeProductList.get(val).getProduct_id())) {
                    storeProductList.get(val).setInOrderList(true);
                } else {
                    storeProductList.get(val).setInOrderList(false);

                }

                if (mArrayList_Bag.contains(storeProductList.get(val).getSku())) {
                    storeProductList.get(val).setInCart(true);
                } else {
                    storeProductList.get(val).setInCart(false);
                }
            }
            // The heart icon carries this row's ProductDetailVO as its tag, and the wishlist
            // methods read and update that object through the tag. The icon colour follows the
            // StoreProduct's inOrderList flag computed above. That flag reflects the order-item
            // table that the wishlist success paths write to.
            mHolderVertical.mImg_Favourite.setTag(prd_ListingData.get(position));
            if (storeProductList.get(position).isInOrderList()) {
                mHolderVertical.mImg_Favourite.setImageResource(R.drawable.ic_wish_list_red);
            } else {
                mHolderVertical.mImg_Favourite.setImageResource(R.drawable.ic_wish_list_grey);
            }

            mHolderVertical.mImg_Favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WishListClick(v, prd_ListingData, position, mHolderVertical.mImg_Favourite);
                }
            });

            // The extra MRP line shows the first package's TwoWSPPrice when package pricing is on
            // and packages exist. Otherwise it shows special code 3. Either value must be
            // non-null.
            if (Tags.bln_Display_High_Configuration_Price) {
                if (prd_ListingData.get(position).getPackageList().size() > 0) {
                    GetAllAdditionalPrice_SpecialCode_3_MRP(prd_ListingData.get(position).getPackageList().get(0).getTwoWSPPrice(), mHolderVertical.lnr_DisplayPrice, mHolderVertical.txt_prd_MRP_Price);
                } else {
                    GetAllAdditionalPrice_SpecialCode_3_MRP(prd_ListingData.get(position).getStr_SpecialCode3(), mHolderVertical.lnr_DisplayPrice, mHolderVertical.txt_prd_MRP_Price);
                }
            } else {
                GetAllAdditionalPrice_SpecialCode_3_MRP(prd_ListingData.get(position).getStr_SpecialCode3(), mHolderVertical.lnr_DisplayPrice, mHolderVertical.txt_prd_MRP_Price);
            }

            /*Quick Add Bag*/
            mHolderVertical.btn_AddBagQuick.setTextColor(mainActivity.getResources().getColor(R.color.blue_color));
            // The button's colour, background and text are reset on every bind, so a recycled
            // button starts from one look. CartBtnChangeBG then sets its visibility and tap
            // handler.
            mHolderVertical.btn_AddBagQuick.setBackground(mainActivity.getResources().getDrawable(R.drawable.shape_blue_transparent));
            mHolderVertical.btn_AddBagQuick.setText(mGetLanguage.getAdd());
            CartBtnChangeBG(position, mHolderVertical.btn_AddBagQuick);

            if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {

                try {
                    // The single product image requests the full device width, unlike the
                    // product-list cards, which ask for half.
                    Glide.with(mainActivity).load(storeProductList.get(position).getImgUrl() + "?width=" + DeviceWidth).placeholder(R.drawable.bg_placeholder).into(mHolderVertical.mSimpleDraweeView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                    Glide.with(mainActivity).load(R.drawable.bg_placeholder).into(mHolderVertical.mSimpleDraweeView);

            }

            mHolderVertical.mTextViewTitle.setText(storeProductList.get(position).getName());

            /*Set Point*/
            Log.v("log_tag", "Printing Points -- " + storeProductList.get(position).getSpecial_code2());
            // Special code 2 holds the points count shown on the card. It must be non-null, since
            // the helper compares it with equalsIgnoreCase.
            CheckAllProductWisePoints(storeProductList.get(position).getSpecial_code2(), mHolderVertical.lnr_GetPoints, mHolderVertical.txt_AllPoints);

            // This label follows the custom stock attribute. The tag-slot label further down
            // follows the stock status instead.
            FunctionOutOfStock(mHolderVertical.mTextviewOutOfStock, storeProductList.get(position).getCustomAttributeStock());
            // With the switch at "1" and a SKU that is neither empty nor the text "null", the line
            // shows the label followed by the SKU, so a label "SKU: " and SKU A100 give "SKU:
            // A100". An empty switch changes nothing, and any other value hides the line.
            if (mStringSkuEnable != null) {
                if (!mStringSkuEnable.equalsIgnoreCase("")) {
                    if (mStringSkuEnable.equalsIgnoreCase("1")) {
                        if (storeProductList.get(position).getSku() != null) {
                            if (!storeProductList.get(position).getSku().equalsIgnoreCase("") && !storeProductList.get(position).getSku().equalsIgnoreCase("null")) {
                                mHolderVertical.mTextViewSKU.setVisibility(View.VISIBLE);
                                mHolderVertical.mTextViewSKU.setText(mStringSkuName + storeProductList.get(position).getSku());
                            } else {
                                mHolderVertical.mTextViewSKU.setVisibility(View.GONE);
                            }

                        } else {
                            mHolderVertical.mTextViewSKU.setVisibility(View.GONE);
                        }


                    } else {
                        mHolderVertical.mTextViewSKU.setVisibility(View.GONE);
                    }
                }
            } else {
                mHolderVertical.mTextViewSKU.setVisibility(View.GONE);
            }

            // Price mode "1" depends on the discount. A null discount writes nothing. "" or "0"
            // shows the list price alone. Any other discount with a non-empty special price shows
            // the discount and both prices, and the remaining case shows the list price alone.
            if (mStringWishlistPrice.equalsIgnoreCase("1")) {
                if (storeProductList.get(position).getDiscount() != null) {
                    if (storeProductList.get(position).getDiscount().equalsIgnoreCase("") || storeProductList.get(position).getDiscount().equalsIgnoreCase("0")) {

                        // With the MRP/WSP option on, prices carry the PRICE_MRP or PRICE_WSP
                        // prefix and go to ShowAllWSP_MRP_With_STRIKE_HOMEPAGE. Otherwise the
                        // plain formatted numbers go to Hide_Show_HomePagePriceAndDiscount.
                        if (Tags.ShowWSPMSPPrice) {
                            String str_MainPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            mHolderVertical.mTextViewSpecialPrice.setText(str_MainPrice);
                            mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                            mHolderVertical.mTextViewTotalPrice.setVisibility(View.GONE);
                            Log.v("log_tag", "MRP Price 1 " + str_MainPrice);
                            CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, mHolderVertical.mTextViewTotalPrice, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MainPrice, "");
                        } else {
                            String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            mHolderVertical.mTextViewSpecialPrice.setText(str_MainPrice);
                            mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                            mHolderVertical.mTextViewTotalPrice.setVisibility(View.GONE);
                            CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewTotalPrice, mHolderVertical.mTextViewDiscount, str_MainPrice, "");
                        }
                    } else if (storeProductList.get(position).getSpecialprice() != null && !storeProductList.get(position).getSpecialprice().equalsIgnoreCase("")) {
                        if (Tags.ShowRedDiscountPrice) {
                            mHolderVertical.mTextViewDiscount.setVisibility(View.VISIBLE);
                        } else {
                            mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                        }
                        mHolderVertical.mTextViewTotalPrice.setVisibility(View.VISIBLE);
                        // With package pricing on and at least one package, the discount comes
                        // from the first package. Otherwise it comes from the product itself.
                        if (Tags.bln_Display_High_Configuration_Price) {
                            if (prd_ListingData.get(position).getPackageList().size() > 0) {
                                // DecimalFormat("##.##") keeps at most two decimals and drops
                                // trailing zeros: "12.50" gives 12.5, "33.333" gives 33.33 and
                                // "10" gives 10. The translated off suffix is then appended. The
                                // discount must parse as a number, or Double.valueOf throws
                                // NumberFormatException.
                                mHolderVertical.mTextViewDiscount.setText(new DecimalFormat("##.##").format(Double.valueOf(prd_ListingData.get(position).getPackageList().get(0).getDiscount())) + mGetLanguage.getStroff());
                            } else {
                                mHolderVertical.mTextViewDiscount.setText(new DecimalFormat("##.##").format(Double.valueOf(storeProductList.get(position).getDiscount())) + mGetLanguage.getStroff());
                            }
                        } else {
                            mHolderVertical.mTextViewDiscount.setText(new DecimalFormat("##.##").format(Double.valueOf(storeProductList.get(position).getDiscount())) + mGetLanguage.getStroff());
                        }
                        if (Tags.ShowWSPMSPPrice) {
                            String str_MainPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            // The special price must parse as a double. Both strings are formatted
                            // with the stored currency rate and the same pattern as the list
                            // price.
                            String str_SpecialPrice = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(storeProductList.get(position).getSpecialprice()), mADoubleCurrencyRate, "##,###,##0.##");
                            mHolderVertical.mTextViewTotalPrice.setText(str_MainPrice);
                            mHolderVertical.mTextViewSpecialPrice.setText(str_SpecialPrice);
                            Log.v("log_tag", "Single Product");
                            // Wrap-content params with zero margins replace the layout's params on
                            // both price views. The price container switches to vertical, so the
                            // two prefixed prices stack.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(0, 0, 0, 0);
                            mHolderVertical.mTextViewSpecialPrice.setLayoutParams(layoutParams);
                            mHolderVertical.mTextViewTotalPrice.setLayoutParams(layoutParams);

                            mHolderVertical.lnr_Orientation.setOrientation(LinearLayout.VERTICAL);
                            CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewTotalPrice, mHolderVertical.mTextViewDiscount, Tags.PRICE_MRP,
                                    Tags.PRICE_WSP, str_MainPrice, str_SpecialPrice);
                        } else {
                            String str_MainPrice;
                            String str_SpecialPrice;
                            // Package pricing takes the main and special prices from the first
                            // package. Without packages, the product's own price and special price
                            // are used.
                            if (Tags.bln_Display_High_Configuration_Price) {
                                if (prd_ListingData.get(position).getPackageList().size() > 0) {
                                    str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, prd_ListingData.get(position).getPackageList().get(0).getPackagePrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                    str_SpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity, prd_ListingData.get(position).getPackageList().get(0).getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                } else {
                                    str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                    str_SpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(storeProductList.get(position).getSpecialprice()), mADoubleCurrencyRate, "##,###,##0.##");
                                }
                            } else {
                                str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                str_SpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(storeProductList.get(position).getSpecialprice()), mADoubleCurrencyRate, "##,###,##0.##");
                            }

                            mHolderVertical.mTextViewSpecialPrice.setText(str_SpecialPrice);
                            mHolderVertical.mTextViewTotalPrice.setText(str_MainPrice);
                            // The strike-through flag is ORed into the existing paint flags, so
                            // other flags such as anti-aliasing survive while the list price gets
                            // a line through it.
                            mHolderVertical.mTextViewTotalPrice.setPaintFlags(mHolderVertical.mTextViewTotalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewTotalPrice, mHolderVertical.mTextViewDiscount, str_MainPrice, str_SpecialPrice);

                        }

                    } else {
                        mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                        mHolderVertical.mTextViewTotalPrice.setVisibility(View.GONE);
                        if (Tags.ShowWSPMSPPrice) {
                            String str_MainPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            mHolderVertical.mTextViewSpecialPrice.setText(str_MainPrice);
                            Log.v("log_tag", "MRP Price 3 " + str_MainPrice);
                            CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, mHolderVertical.mTextViewTotalPrice, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MainPrice, "");
                        } else {
                            String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            Log.v("log_tag", "All Price Single Productstr_MainPrice 3 " + str_MainPrice);
                            mHolderVertical.mTextViewSpecialPrice.setText(str_MainPrice);
                            CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewTotalPrice, mHolderVertical.mTextViewDiscount, str_MainPrice, "");
                        }
                    }
                }
            } else if (mStringWishlistPrice.equalsIgnoreCase("3")) {
                // Price mode "3" hides all three price views for a user whose is_active value is
                // "2". Any other user gets the same discount-driven layout as mode "1", minus
                // package pricing.
                if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                    mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                    mHolderVertical.mTextViewSpecialPrice.setVisibility(View.GONE);
                    mHolderVertical.mTextViewTotalPrice.setVisibility(View.GONE);
                } else {
                    if (storeProductList.get(position).getDiscount() != null) {
                        if (storeProductList.get(position).getDiscount().equalsIgnoreCase("") || storeProductList.get(position).getDiscount().equalsIgnoreCase("0")) {

                            if (Tags.ShowWSPMSPPrice) {
                                String str_MainPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                mHolderVertical.mTextViewSpecialPrice.setText(str_MainPrice);
                                mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                                mHolderVertical.mTextViewTotalPrice.setVisibility(View.GONE);
                                Log.v("log_tag", "MRP Price 4 " + str_MainPrice);
                                CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, mHolderVertical.mTextViewTotalPrice, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MainPrice, "");
                            } else {
                                String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                Log.v("log_tag", "All Price Single Productstr_MainPrice 4 " + str_MainPrice);
                                mHolderVertical.mTextViewSpecialPrice.setText(str_MainPrice);
                                mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                                mHolderVertical.mTextViewTotalPrice.setVisibility(View.GONE);
                                CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewTotalPrice, mHolderVertical.mTextViewDiscount, str_MainPrice, "");
                            }
                            // Both views are hidden again after the helper call, so with no
                            // discount the discount and total price stay hidden whatever the
                            // helper did with them.
                            mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                            mHolderVertical.mTextViewTotalPrice.setVisibility(View.GONE);
                        } else if (storeProductList.get(position).getSpecialprice() != null && !storeProductList.get(position).getSpecialprice().equalsIgnoreCase("")) {
                            if (Tags.ShowRedDiscountPrice) {
                                mHolderVertical.mTextViewDiscount.setVisibility(View.VISIBLE);
                            } else {
                                mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                            }
                            mHolderVertical.mTextViewTotalPrice.setVisibility(View.VISIBLE);
                            mHolderVertical.mTextViewDiscount.setText(new DecimalFormat("##.##").format(Double.valueOf(storeProductList.get(position).getDiscount())) + mGetLanguage.getStroff());

                            if (Tags.ShowWSPMSPPrice) {
                                String str_MainPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                String str_SpecialPrice = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(storeProductList.get(position).getSpecialprice()), mADoubleCurrencyRate, "##,###,##0.##");
                                Log.v("log_tag", "Single Product 2");
                                mHolderVertical.mTextViewTotalPrice.setText(str_MainPrice);
                                mHolderVertical.mTextViewSpecialPrice.setText(str_SpecialPrice);
                                mHolderVertical.lnr_Orientation.setOrientation(LinearLayout.VERTICAL);
                                CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewTotalPrice, mHolderVertical.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MainPrice, str_SpecialPrice);
                            } else {
                                String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                String str_SpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(storeProductList.get(position).getSpecialprice()), mADoubleCurrencyRate, "##,###,##0.##");
                                Log.v("log_tag", "All Price Single Productstr_MainPrice 5 " + str_MainPrice);
                                mHolderVertical.mTextViewSpecialPrice.setText(str_SpecialPrice);
                                mHolderVertical.mTextViewTotalPrice.setText(str_MainPrice);
                                mHolderVertical.mTextViewTotalPrice.setPaintFlags(mHolderVertical.mTextViewTotalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewTotalPrice, mHolderVertical.mTextViewDiscount, str_MainPrice, str_SpecialPrice);
                            }

                            // The total price view is written last with the plain formatted list
                            // price, struck through. This replaces whatever the branch above put
                            // there, including any MRP prefix.
                            String str2 = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            mHolderVertical.mTextViewTotalPrice.setText(str2);
                            mHolderVertical.mTextViewTotalPrice.setPaintFlags(mHolderVertical.mTextViewTotalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                            mHolderVertical.mTextViewTotalPrice.setVisibility(View.GONE);
                            if (Tags.ShowWSPMSPPrice) {
                                String str_MainPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                mHolderVertical.mTextViewSpecialPrice.setText(str_MainPrice);
                                Log.v("log_tag", "MRP Price 5 " + str_MainPrice);
                                CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, mHolderVertical.mTextViewTotalPrice, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MainPrice, "");
                            } else {
                                String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                Log.v("log_tag", "All Price Single Productstr_MainPrice 6 " + str_MainPrice);
                                mHolderVertical.mTextViewSpecialPrice.setText(str_MainPrice);
                                CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewTotalPrice, mHolderVertical.mTextViewDiscount, str_MainPrice, "");
                            }
                        }
                    }
                }
            } else if (mStringWishlistPrice.equalsIgnoreCase("4")) {

                // Price mode "4" shows the discount text when the product has one. It always shows
                // the list price, with the total price view visible.
                if (storeProductList.get(position).getDiscount() != null && !storeProductList.get(position).getDiscount().equalsIgnoreCase("")) {

                    if (Tags.ShowRedDiscountPrice) {
                        mHolderVertical.mTextViewDiscount.setVisibility(View.VISIBLE);
                    } else {
                        mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                    }
                    mHolderVertical.mTextViewDiscount.setText(new DecimalFormat("##.##").format(Double.valueOf(storeProductList.get(position).getDiscount())) + mGetLanguage.getStroff());
                }

                if (Tags.ShowWSPMSPPrice) {
                    String str_MainPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                    mHolderVertical.mTextViewSpecialPrice.setVisibility(View.VISIBLE);
                    mHolderVertical.mTextViewSpecialPrice.setText(str_MainPrice);
                    mHolderVertical.mTextViewTotalPrice.setVisibility(View.VISIBLE);
                    Log.v("log_tag", "MRP Price 6 " + str_MainPrice);
                    CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, mHolderVertical.mTextViewTotalPrice, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MainPrice, "");
                } else {
                    String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                    mHolderVertical.mTextViewSpecialPrice.setVisibility(View.VISIBLE);
                    mHolderVertical.mTextViewSpecialPrice.setText(str_MainPrice);
                    Log.v("log_tag", "All Price Single Productstr_MainPrice 7 " + str_MainPrice);
                    mHolderVertical.mTextViewTotalPrice.setVisibility(View.VISIBLE);
                    CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewTotalPrice, mHolderVertical.mTextViewDiscount, str_MainPrice, "");
                }

            } else {
                // Any other mode, including "0" and "2", hides the discount and both price views
                // on this card.
                mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                mHolderVertical.mTextViewSpecialPrice.setVisibility(View.GONE);
                mHolderVertical.mTextViewTotalPrice.setVisibility(View.GONE);
            }


            CommonClass.Display_Veg_NonVeg_Icon(storeProductList.get(position).getSpecial_code1(), mHolderVertical.mVeg_NonVeg_Icon);

            final View finalView5 = view;
            // Same tap routing as the small banner.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String mStringLabelName = "", ForCheckBrandOrCTID = "";
                    if (storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                        if (storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            if (storeProductList.get(position).getBrandID() != null) {
                                if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                                    mStringLabelName = "Brand";
                                    ForCheckBrandOrCTID = storeProductList.get(position).getBrandID();
                                } else {
                                    ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                                }
                            } else {
                                ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                            }

                        } else {
                            ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                        }
                    } else {
                        ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                    }

                    if (storeProductList.get(position).getExternalURL() != null) {
                        if (!storeProductList.get(position).getExternalURL().equalsIgnoreCase("")) {
                            performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                        } else {
                            if (!storeProductList.get(position).getItemThemeID().equalsIgnoreCase("")) {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                        storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView5);
                            } else if (!storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                        storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView5);
                            } else if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                        storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView5);
                            } else {
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                            }
                        }
                    } else {
                        if (!storeProductList.get(position).getItemThemeID().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView5);
                        } else if (!storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView5);
                        } else if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView5);
                        } else {
                            performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                        }
                    }
                }
            });

            /*Tag Code Start*/
            mProductTagVOS = storeProductList.get(position).getProductTagVOS();
            // Only the first two tags are drawn: tag 0 goes to Tag1 and tag 1 to Tag2, and later
            // tags are skipped. A non-empty colour code must be something Color.parseColor
            // accepts, such as "#FF5722", or it throws IllegalArgumentException. Empty or null
            // codes fall back to grey.
            if (mProductTagVOS != null) {
                for (int i = 0; i < mProductTagVOS.size(); i++) {

                    if (i == 0) {
                        mHolderVertical.mTextViewTag1.setText(mProductTagVOS.get(i).getTitle());

                        if (mProductTagVOS.get(i).getColor_code() != null && !mProductTagVOS.get(i).getColor_code().equalsIgnoreCase("")) {

                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(i).getColor_code()));
                            // The eight radii are x,y pairs for the top-left, top-right,
                            // bottom-right and bottom-left corners. The label is therefore square
                            // on the left and rounded by 20 px on the right.
                            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            mHolderVertical.mTextViewTag1.setBackground(gradientDrawable);
                        } else {
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            gradientDrawable.setColor(Color.GRAY);
                            mHolderVertical.mTextViewTag1.setBackground(gradientDrawable);
                        }

                    }
                    if (i == 1) {
                        mHolderVertical.mTextViewTag2.setText(mProductTagVOS.get(i).getTitle());

                        if (mProductTagVOS.get(i).getColor_code() != null && !mProductTagVOS.get(i).getColor_code().equalsIgnoreCase("")) {

                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(i).getColor_code()));
                            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            mHolderVertical.mTextViewTag2.setBackground(gradientDrawable);
                        } else {
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setColor(Color.GRAY);
                            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            mHolderVertical.mTextViewTag2.setBackground(gradientDrawable);
                        }

                    }
                }
            }
            /*Tag Code End*/

            if (storeProductList.get(position).getStock_status().equalsIgnoreCase("0")) {
                // Stock status "0" puts a red out-of-stock label in the first free slot. No tags
                // uses Tag1, one tag uses Tag2, and two or more use the separate out-of-stock
                // view; a null list also uses Tag1. getStock_status must be non-null.
                if (mProductTagVOS != null) {
                    if (mProductTagVOS.size() == 0) {
                        mHolderVertical.mTextViewTag1.setText(mGetLanguage.getOutofstock());
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                        gradientDrawable.setColor(Color.RED);
                        mHolderVertical.mTextViewTag1.setBackground(gradientDrawable);
                    } else if (mProductTagVOS.size() == 1) {
                        mHolderVertical.mTextViewTag2.setText(mGetLanguage.getOutofstock());
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                        gradientDrawable.setColor(Color.RED);
                        mHolderVertical.mTextViewTag2.setBackground(gradientDrawable);
                    } else {
                        mHolderVertical.mTextViewOutofStock.setText(mGetLanguage.getOutofstock());
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                        gradientDrawable.setColor(Color.RED);
                        mHolderVertical.mTextViewOutofStock.setBackground(gradientDrawable);
                    }


                } else {
                    mHolderVertical.mTextViewTag1.setText(mGetLanguage.getOutofstock());
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                    gradientDrawable.setColor(Color.RED);
                    mHolderVertical.mTextViewTag1.setBackground(gradientDrawable);
                }
            }

            ClickGuard.guard(view);
            return view;
        } else if (flag.equalsIgnoreCase("products_horizontal_recently")) {
            // Recently viewed cards share Holder with the other two product-list styles. After
            // this branch they continue into the shared tail for title, SKU and prices.
            if (view == null) {
                view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                holder = new Holder();
                holder.mSimpleDraweeView = view.findViewById(R.id.row_product_imageview_main);
                holder.mTextViewTitle = view.findViewById(R.id.row_product_textview_name);
                holder.mTextViewSKU = view.findViewById(R.id.row_product_textview_sku);
                holder.mTextViewDiscount = view.findViewById(R.id.row_product_textview_item_price);
                holder.mTextViewSpecialPrice = view.findViewById(R.id.row_product_textview_item_price_main);
                holder.mTextViewTotalPrice = view.findViewById(R.id.row_product_textview_item_main);
                holder.mRelativeMain = view.findViewById(R.id.row_product_relative_main);
                holder.mLinearLayoutDiscount = view.findViewById(R.id.row_product_linear_discount);
                holder.mTextViewExpiryDate = view.findViewById(R.id.row_product_expiry_date);
                holder.mTextViewTag1 = view.findViewById(R.id.row_product_grid_textview_tag1);
                holder.mTextViewTag2 = view.findViewById(R.id.row_product_grid_textview_tag2);
                holder.mTextViewOutofStock = view.findViewById(R.id.row_product_grid_textview_outofstock);
                holder.btn_AddBagQuick = view.findViewById(R.id.btn_addBag_quick);
                holder.mVeg_NonVeg_Icon = view.findViewById(R.id.row_product_label);
                holder.lnr_GetPoints = view.findViewById(R.id.lnr_allpoint);
                holder.txt_AllPoints = view.findViewById(R.id.row_productwise_points);
                holder.mImg_Favourite = view.findViewById(R.id.row_catlog_imageview_favorite);
                holder.lnr_DisplayPrice = view.findViewById(R.id.display_additional_price);
                holder.txt_prd_MRP_Price = view.findViewById(R.id.row_prd_MRP_Price);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            // The tablet flag makes no difference here: both paths hide the title for size "1" and
            // show it otherwise.
            if (mStringSize != null && !mStringSize.equalsIgnoreCase("")) {
                if (mStringSize.equalsIgnoreCase("1")) {
                    if (!tabletSize) {
                        holder.mTextViewTitle.setVisibility(View.GONE);
                    } else {
                        holder.mTextViewTitle.setVisibility(View.GONE);
                    }
                } else {
                    if (!tabletSize) {
                        holder.mTextViewTitle.setVisibility(View.VISIBLE);
                    } else {
                        holder.mTextViewTitle.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (!tabletSize) {
                    holder.mTextViewTitle.setVisibility(View.VISIBLE);
                } else {
                    holder.mTextViewTitle.setVisibility(View.VISIBLE);
                }
            }


            /*Product Label*/
            CommonClass.Display_Veg_NonVeg_Icon(storeProductList.get(position).getSpecial_code1(), holder.mVeg_NonVeg_Icon);

            /*Tag Code Start*/
            mProductTagVOS = storeProductList.get(position).getProductTagVOS();
            // Same two-slot tag drawing as the single product card.
            if (mProductTagVOS != null) {
                for (int i = 0; i < mProductTagVOS.size(); i++) {

                    if (i == 0) {
                        holder.mTextViewTag1.setText(mProductTagVOS.get(i).getTitle());

                        if (mProductTagVOS.get(i).getColor_code() != null && !mProductTagVOS.get(i).getColor_code().equalsIgnoreCase("")) {

                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(i).getColor_code()));
                            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            holder.mTextViewTag1.setBackground(gradientDrawable);
                        } else {
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            gradientDrawable.setColor(Color.GRAY);
                            holder.mTextViewTag1.setBackground(gradientDrawable);
                        }

                    }
                    if (i == 1) {
                        holder.mTextViewTag2.setText(mProductTagVOS.get(i).getTitle());

                        if (mProductTagVOS.get(i).getColor_code() != null && !mProductTagVOS.get(i).getColor_code().equalsIgnoreCase("")) {

                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(i).getColor_code()));
                            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            holder.mTextViewTag2.setBackground(gradientDrawable);
                        } else {
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setColor(Color.GRAY);
                            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            holder.mTextViewTag2.setBackground(gradientDrawable);
                        }

                    }
                }
            }
            /*Tag Code End*/

            if (storeProductList.get(position).getStock_status().equalsIgnoreCase("0")) {
                // Same out-of-stock slot choice as the single product card.
                if (mProductTagVOS != null) {
                    if (mProductTagVOS.size() == 0) {
                        holder.mTextViewTag1.setText(mGetLanguage.getOutofstock());
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                        gradientDrawable.setColor(Color.RED);
                        holder.mTextViewTag1.setBackground(gradientDrawable);
                    } else if (mProductTagVOS.size() == 1) {
                        holder.mTextViewTag2.setText(mGetLanguage.getOutofstock());
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                        gradientDrawable.setColor(Color.RED);
                        holder.mTextViewTag2.setBackground(gradientDrawable);
                    } else {
                        holder.mTextViewOutofStock.setText(mGetLanguage.getOutofstock());
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                        gradientDrawable.setColor(Color.RED);
                        holder.mTextViewOutofStock.setBackground(gradientDrawable);
                    }


                } else {
                    holder.mTextViewTag1.setText(mGetLanguage.getOutofstock());
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                    gradientDrawable.setColor(Color.RED);
                    holder.mTextViewTag1.setBackground(gradientDrawable);
                }
            }

            // With a URL, the image is requested here only when a scale setting is stored. "0"
            // fits the image, and other values center-crop both the view and Glide's output. With
            // no setting, nothing is requested here, but the shared tail loads the image for every
            // product-list row anyway.
            if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {

                if (mStringScaleType != null && !mStringScaleType.equalsIgnoreCase("")) {
                    if (mStringScaleType.equalsIgnoreCase("0")) {
                        holder.mSimpleDraweeView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                        try {
                            Glide.with(mainActivity).load(storeProductList.get(position).getImgUrl() + "?width=" + HalfWidth).placeholder(R.drawable.bg_placeholder).into(holder.mSimpleDraweeView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        holder.mSimpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        try {
                            Glide.with(mainActivity).load(storeProductList.get(position).getImgUrl() + "?width=" + HalfWidth).placeholder(R.drawable.bg_placeholder).centerCrop().into(holder.mSimpleDraweeView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                Glide.with(mainActivity).load(R.drawable.bg_placeholder).into(holder.mSimpleDraweeView);
            }

            // Same whole-list refresh of the cart and order flags from the database as the single
            // product card.
            ArrayList<String> mArrayList_Bag = dbService.getAllCartProductSku(mainActivity, Tags.SUPPLIER_ID);
            ArrayList<String> mAllOrderProductIds = dbService.getAllOrderItemProductId(mainActivity, Tags.SUPPLIER_ID);
            for (int val = 0; val < storeProductList.size(); val++) {
                if (mAllOrderProductIds.contains(storeProductList.get(val).getProduct_id())) {
                    storeProductList.get(val).setInOrderList(true);
                } else {
                    storeProductList.get(val).setInOrderList(false);
                }

                if (mArrayList_Bag.contains(storeProductList.get(val).getSku())) {
                    storeProductList.get(val).setInCart(true);
                } else {
                    storeProductList.get(val).setInCart(false);
                }
            }

            // Same heart tagging and colouring as the single product card.
            holder.mImg_Favourite.setTag(prd_ListingData.get(position));
            if (storeProductList.get(position).isInOrderList()) {
                holder.mImg_Favourite.setImageResource(R.drawable.ic_wish_list_red);
            } else {
                holder.mImg_Favourite.setImageResource(R.drawable.ic_wish_list_grey);
            }

            holder.mImg_Favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WishListClick(v, prd_ListingData, position, holder.mImg_Favourite);
                }
            });


            // Same choice of extra MRP text as the single product card.
            if (Tags.bln_Display_High_Configuration_Price) {
                if (prd_ListingData.get(position).getPackageList().size() > 0) {
                    GetAllAdditionalPrice_SpecialCode_3_MRP(prd_ListingData.get(position).getPackageList().get(0).getTwoWSPPrice(), holder.lnr_DisplayPrice, holder.txt_prd_MRP_Price);
                } else {
                    GetAllAdditionalPrice_SpecialCode_3_MRP(prd_ListingData.get(position).getStr_SpecialCode3(), holder.lnr_DisplayPrice, holder.txt_prd_MRP_Price);
                }
            } else {
                GetAllAdditionalPrice_SpecialCode_3_MRP(prd_ListingData.get(position).getStr_SpecialCode3(), holder.lnr_DisplayPrice, holder.txt_prd_MRP_Price);
            }

            /*Set Point*/
            CheckAllProductWisePoints(storeProductList.get(position).getSpecial_code2(), holder.lnr_GetPoints, holder.txt_AllPoints);

            // Recently viewed cards never show the quick add button. The local width shadows the
            // screen-width field for the rest of this branch.
            holder.btn_AddBagQuick.setVisibility(View.GONE);
            int width_large = (int) context.getResources().getDimension(R.dimen._140sdp);
            int height_large = (int) context.getResources().getDimension(R.dimen._180sdp);
            int width = (int) context.getResources().getDimension(R.dimen._150sdp);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width_large, height_large);
            holder.mRelativeMain.setLayoutParams(new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT));
            holder.mSimpleDraweeView.setLayoutParams(layoutParams);
            // The rule is added after setLayoutParams, but the view keeps a reference to this same
            // params object, so the centering applies at the next layout pass.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        } else if (flag.equalsIgnoreCase("products_horizontal")) {/// Horizontal Product List
            // The main horizontal product card. It fills the same Holder fields as the recently
            // viewed card.
            if (view == null) {
                view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                holder = new Holder();
                holder.mSimpleDraweeView = view.findViewById(R.id.row_product_imageview_main);
                holder.mTextViewTitle = view.findViewById(R.id.row_product_textview_name);
                holder.mTextViewSKU = view.findViewById(R.id.row_product_textview_sku);
                holder.mTextViewDiscount = view.findViewById(R.id.row_product_textview_item_price);
                holder.mTextViewSpecialPrice = view.findViewById(R.id.row_product_textview_item_price_main);
                holder.mTextViewTotalPrice = view.findViewById(R.id.row_product_textview_item_main);
                holder.mRelativeMain = view.findViewById(R.id.row_product_relative_main);
                holder.mLinearLayoutDiscount = view.findViewById(R.id.row_product_linear_discount);
                holder.mTextViewExpiryDate = view.findViewById(R.id.row_product_expiry_date);
                holder.mTextViewTag1 = view.findViewById(R.id.row_product_grid_textview_tag1);
                holder.mTextViewTag2 = view.findViewById(R.id.row_product_grid_textview_tag2);
                holder.mTextViewOutofStock = view.findViewById(R.id.row_product_grid_textview_outofstock);
                holder.btn_AddBagQuick = view.findViewById(R.id.btn_addBag_quick);
                holder.mVeg_NonVeg_Icon = view.findViewById(R.id.row_product_label);
                holder.lnr_GetPoints = view.findViewById(R.id.lnr_allpoint);
                holder.txt_AllPoints = view.findViewById(R.id.row_productwise_points);
                holder.mImg_Favourite = view.findViewById(R.id.row_catlog_imageview_favorite);
                holder.lnr_DisplayPrice = view.findViewById(R.id.display_additional_price);
                holder.txt_prd_MRP_Price = view.findViewById(R.id.row_prd_MRP_Price);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }


            // For a non-empty stock status, "1" shows the expiry date in red after "Exp :-", and
            // any other status shows the restock date after "Res :-" in the cart colour. Null,
            // empty and "0000-00-00" dates are skipped, and a ParseException leaves the text
            // unchanged.
            if (storeProductList != null && !storeProductList.equals(" ") && !storeProductList.get(position).getStock_status().equalsIgnoreCase("")) {
                if (storeProductList.get(position).getStock_status().equalsIgnoreCase("1")) {
                    if (storeProductList.get(position).getExpiration_date() != null && !storeProductList.get(position).getExpiration_date().equalsIgnoreCase("0000-00-00") && !storeProductList.get(position).getExpiration_date().equalsIgnoreCase("")) {
                        try {
                            // dateFormat parses the year-month-day value, and newDateFormat writes
                            // it back as a short month name and year in the default locale.
                            date = dateFormat.parse(storeProductList.get(position).getExpiration_date());
                            mStringDate = newDateFormat.format(date);
                            holder.mTextViewExpiryDate.setText("Exp :-" + mStringDate);
                            holder.mTextViewExpiryDate.setTextColor(Color.RED);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (storeProductList.get(position).getRestock_date() != null && !storeProductList.get(position).getRestock_date().equalsIgnoreCase("0000-00-00") && !storeProductList.get(position).getRestock_date().equalsIgnoreCase("")) {
                        try {
                            date = dateFormat.parse(storeProductList.get(position).getRestock_date());
                            mStringDate = newDateFormat.format(date);
                            holder.mTextViewExpiryDate.setText("Res :-" + mStringDate);
                            holder.mTextViewExpiryDate.setTextColor(getContext().getResources().getColor(R.color.color_cart));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

            if (mStringScaleType != null && !mStringScaleType.equalsIgnoreCase("")) {
                if (mStringScaleType.equalsIgnoreCase("0")) {
                    holder.mSimpleDraweeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    holder.mSimpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }

            /*Product Label*/
            CommonClass.Display_Veg_NonVeg_Icon(storeProductList.get(position).getSpecial_code1(), holder.mVeg_NonVeg_Icon);

            /*Tag Code Start*/
            mProductTagVOS = storeProductList.get(position).getProductTagVOS();
            // Both tags are blanked before drawing, so a recycled card for a product with fewer
            // tags does not keep the previous product's labels or colours.
            holder.mTextViewTag1.setText("");
            holder.mTextViewTag1.setBackground(null);
            holder.mTextViewTag2.setText("");
            holder.mTextViewTag2.setBackground(null);
            if (mProductTagVOS != null) {
                for (int i = 0; i < mProductTagVOS.size(); i++) {

                    if (i == 0) {
                        holder.mTextViewTag1.setText(mProductTagVOS.get(i).getTitle());

                        if (mProductTagVOS.get(i).getColor_code() != null && !mProductTagVOS.get(i).getColor_code().equalsIgnoreCase("")) {

                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(i).getColor_code()));
                            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            holder.mTextViewTag1.setBackground(gradientDrawable);
                        } else {
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            gradientDrawable.setColor(Color.GRAY);
                            holder.mTextViewTag1.setBackground(gradientDrawable);
                        }

                    }
                    if (i == 1) {
                        holder.mTextViewTag2.setText(mProductTagVOS.get(i).getTitle());

                        if (mProductTagVOS.get(i).getColor_code() != null && !mProductTagVOS.get(i).getColor_code().equalsIgnoreCase("")) {

                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(i).getColor_code()));
                            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            holder.mTextViewTag2.setBackground(gradientDrawable);
                        } else {
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setColor(Color.GRAY);
                            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            holder.mTextViewTag2.setBackground(gradientDrawable);
                        }

                    }
                }
            }
            /*Tag Code End*/

            if (storeProductList.get(position).getStock_status().equalsIgnoreCase("0")) {
                // Same out-of-stock slot choice as the single product card.
                if (mProductTagVOS != null) {
                    if (mProductTagVOS.size() == 0) {
                        holder.mTextViewTag1.setText(mGetLanguage.getOutofstock());
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                        gradientDrawable.setColor(Color.RED);
                        holder.mTextViewTag1.setBackground(gradientDrawable);
                    } else if (mProductTagVOS.size() == 1) {
                        holder.mTextViewTag2.setText(mGetLanguage.getOutofstock());
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                        gradientDrawable.setColor(Color.RED);
                        holder.mTextViewTag2.setBackground(gradientDrawable);
                    } else {
                        holder.mTextViewOutofStock.setText(mGetLanguage.getOutofstock());
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                        gradientDrawable.setColor(Color.RED);
                        holder.mTextViewOutofStock.setBackground(gradientDrawable);
                    }


                } else {
                    holder.mTextViewTag1.setText(mGetLanguage.getOutofstock());
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                    gradientDrawable.setColor(Color.RED);
                    holder.mTextViewTag1.setBackground(gradientDrawable);
                }
            }

            /*Find Product in Database Cart And Order*/
            ArrayList<String> mArrayList_Bag = dbService.getAllCartProductSku(mainActivity, Tags.SUPPLIER_ID);
            // Same whole-list refresh of cart and order flags as the other product cards.
            ArrayList<String> mAllOrderProductIds = dbService.getAllOrderItemProductId(mainActivity, Tags.SUPPLIER_ID);
            for (int val = 0; val < storeProductList.size(); val++) {
                if (mAllOrderProductIds.contains(storeProductList.get(val).getProduct_id())) {
                    storeProductList.get(val).setInOrderList(true);
                } else {
                    storeProductList.get(val).setInOrderList(false);
                }
                if (mArrayList_Bag.contains(storeProductList.get(val).getSku())) {
                    storeProductList.get(val).setInCart(true);
                } else {
                    storeProductList.get(val).setInCart(false);
                }
            }

                /*Quick Add Bag*/
            holder.btn_AddBagQuick.setTextColor(mainActivity.getResources().getColor(R.color.blue_color));
            // The quick add button is reset to blue before CartBtnChangeBG decides visibility, and
            // its tap opens the bottom sheet or adds directly.
            holder.btn_AddBagQuick.setBackground(mainActivity.getResources().getDrawable(R.drawable.shape_blue_transparent));
            holder.btn_AddBagQuick.setText(mGetLanguage.getAdd());
            CartBtnChangeBG(position, holder.btn_AddBagQuick);

            /*Set Point*/
            CheckAllProductWisePoints(storeProductList.get(position).getSpecial_code2(), holder.lnr_GetPoints, holder.txt_AllPoints);

            // The out-of-stock view follows the custom stock attribute only when the
            // display-to-all-pages switch is on.
            FunctionOutOfStock(holder.mTextViewOutofStock, storeProductList.get(position).getCustomAttributeStock());
            // Same heart tagging and colouring as the single product card.
            holder.mImg_Favourite.setTag(prd_ListingData.get(position));
            if (storeProductList.get(position).isInOrderList()) {
                holder.mImg_Favourite.setImageResource(R.drawable.ic_wish_list_red);
            } else {
                holder.mImg_Favourite.setImageResource(R.drawable.ic_wish_list_grey);
            }

            holder.mImg_Favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WishListClick(v, prd_ListingData, position, holder.mImg_Favourite);
                }
            });

            // Same choice of extra MRP text as the single product card.
            if (Tags.bln_Display_High_Configuration_Price) {
                if (prd_ListingData.get(position).getPackageList().size() > 0) {
                    GetAllAdditionalPrice_SpecialCode_3_MRP(prd_ListingData.get(position).getPackageList().get(0).getTwoWSPPrice(), holder.lnr_DisplayPrice, holder.txt_prd_MRP_Price);
                } else {
                    GetAllAdditionalPrice_SpecialCode_3_MRP(prd_ListingData.get(position).getStr_SpecialCode3(), holder.lnr_DisplayPrice, holder.txt_prd_MRP_Price);
                }
            } else {
                GetAllAdditionalPrice_SpecialCode_3_MRP(prd_ListingData.get(position).getStr_SpecialCode3(), holder.lnr_DisplayPrice, holder.txt_prd_MRP_Price);
            }

            // The title rule is applied a second time for this style. The tablet flag changes
            // nothing.
            if (mStringSize != null && !mStringSize.equalsIgnoreCase("")) {
                if (mStringSize.equalsIgnoreCase("1")) {
                    if (!tabletSize) {
                        holder.mTextViewTitle.setVisibility(View.GONE);
                    } else {
                        holder.mTextViewTitle.setVisibility(View.GONE);
                    }
                } else {
                    if (!tabletSize) {
                        holder.mTextViewTitle.setVisibility(View.VISIBLE);
                    } else {
                        holder.mTextViewTitle.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (!tabletSize) {
                    holder.mTextViewTitle.setVisibility(View.VISIBLE);
                } else {
                    holder.mTextViewTitle.setVisibility(View.VISIBLE);
                }
            }
            int width_large = (int) context.getResources().getDimension(R.dimen._140sdp);
            int height_large = (int) context.getResources().getDimension(R.dimen._180sdp);
            int width = (int) context.getResources().getDimension(R.dimen._150sdp);
            // Half the device width is requested for the card image. The shared tail repeats the
            // same request.
            if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {

                try {
                    Glide.with(mainActivity).load(storeProductList.get(position).getImgUrl() + "?width=" + HalfWidth)
                            .placeholder(R.drawable.bg_placeholder)
                            .into(holder.mSimpleDraweeView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide.with(mainActivity).load(R.drawable.bg_placeholder).into(holder.mSimpleDraweeView);
            }
            // The image gets _140sdp by _180sdp, and the card is _150sdp wide with wrap-content
            // height. The centering rule is added to the params object the view already holds.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width_large, height_large);
            holder.mRelativeMain.setLayoutParams(new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT));
            holder.mSimpleDraweeView.setLayoutParams(layoutParams);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        } else if (flag.equalsIgnoreCase("products_vertical")) {
            // Vertical product cards add an add-to-cart text view and a top container, and use
            // different ids for the card root and expiry line than the horizontal cards.
            if (view == null) {
                view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                holder = new Holder();
                holder.mSimpleDraweeView = view.findViewById(R.id.row_product_imageview_main);
                holder.mTextViewTitle = view.findViewById(R.id.row_product_textview_name);
                holder.mTextViewSKU = view.findViewById(R.id.row_product_textview_sku);
                holder.mTextViewDiscount = view.findViewById(R.id.row_product_textview_item_price);
                holder.mTextViewSpecialPrice = view.findViewById(R.id.row_product_textview_item_price_main);
                holder.mTextViewTotalPrice = view.findViewById(R.id.row_product_textview_item_main);
                holder.mTextViewAddCart = view.findViewById(R.id.row_product_textview_add_cart);
                holder.mRelativeMain = view.findViewById(R.id.row_product_relative_main_vertical);
                holder.mLinearLayoutDiscount = view.findViewById(R.id.row_product_linear_discount);
                holder.mRelativeLayoutTop = view.findViewById(R.id.row_product_relative_top);
                holder.mTextViewExpiryDate = view.findViewById(R.id.row_product_textview_expiry_date);
                holder.mTextViewTag1 = view.findViewById(R.id.row_product_grid_textview_tag1);
                holder.mTextViewTag2 = view.findViewById(R.id.row_product_grid_textview_tag2);
                holder.mTextViewOutofStock = view.findViewById(R.id.row_product_grid_textview_outofstock);
                holder.mVeg_NonVeg_Icon = view.findViewById(R.id.row_product_label);
                holder.lnr_GetPoints = view.findViewById(R.id.lnr_allpoint);
                holder.txt_AllPoints = view.findViewById(R.id.row_productwise_points);
                holder.mImg_Favourite = view.findViewById(R.id.row_catlog_imageview_favorite);
                holder.lnr_DisplayPrice = view.findViewById(R.id.display_additional_price);
                holder.txt_prd_MRP_Price = view.findViewById(R.id.row_prd_MRP_Price);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

                // The add-to-cart view is tagged with the product for the position being bound. Its
                // click handler later reads that tag back as the product to send.
                holder.mTextViewAddCart.setTag(storeProductList.get(position));


                // The top container gets a fixed dimension-based width only at 480 dpi and 440
                // dpi. Other densities keep the layout's width.
                if (densityDpi == 480) {
                    int layout_width = (int) context.getResources().getDimension(R.dimen.padding_350);
                    RelativeLayout.LayoutParams layoutParams_1 = new RelativeLayout.LayoutParams(layout_width, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    holder.mRelativeLayoutTop.setLayoutParams(layoutParams_1);
                } else if(densityDpi==440) {
                    int layout_width= (int) context.getResources().getDimension(R.dimen.new_theme_width_vertical_view);
                    RelativeLayout.LayoutParams layoutParams_1 = new RelativeLayout.LayoutParams(layout_width, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    holder.mRelativeLayoutTop.setLayoutParams(layoutParams_1);
                }

                /*Add to cart button shown only when mStringAddButton is "1"*/
                if (!mStringAddButton.equalsIgnoreCase("")) {
                    if (mStringAddButton.equalsIgnoreCase("1")) {
                        holder.mTextViewAddCart.setVisibility(View.VISIBLE);
                    } else {
                        holder.mTextViewAddCart.setVisibility(View.GONE);
                    }
                } else {
                    holder.mTextViewAddCart.setVisibility(View.GONE);
                }

                /*Product Label*/
                CommonClass.Display_Veg_NonVeg_Icon(storeProductList.get(position).getSpecial_code1(), holder.mVeg_NonVeg_Icon);

                // The expiry line is blanked first, so a recycled card whose product has no usable
                // date shows nothing.
                holder.mTextViewExpiryDate.setText("");
                // Status "1" shows the expiry date in red. Any other status, including empty,
                // shows the restock date in the cart colour.
                if (storeProductList.get(position).getStock_status().equalsIgnoreCase("1") && !storeProductList.get(position).getStock_status().equalsIgnoreCase("")) {
                    if (storeProductList.get(position).getExpiration_date() != null && !storeProductList.get(position).getExpiration_date().equalsIgnoreCase("0000-00-00") && !storeProductList.get(position).getExpiration_date().equalsIgnoreCase("")) {
                        try {
                            date = dateFormat.parse(storeProductList.get(position).getExpiration_date());
                            mStringDate = newDateFormat.format(date);
                            holder.mTextViewExpiryDate.setText("Exp :-" + mStringDate);
                            holder.mTextViewExpiryDate.setTextColor(Color.RED);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (storeProductList.get(position).getRestock_date() != null && !storeProductList.get(position).getRestock_date().equalsIgnoreCase("0000-00-00") && !storeProductList.get(position).getRestock_date().equalsIgnoreCase("")) {
                        try {
                            date = dateFormat.parse(storeProductList.get(position).getRestock_date());
                            mStringDate = newDateFormat.format(date);
                            holder.mTextViewExpiryDate.setText("Res :-" + mStringDate);
                            holder.mTextViewExpiryDate.setTextColor(getContext().getResources().getColor(R.color.color_cart));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Same heart tagging and colouring as the single product card.
                holder.mImg_Favourite.setTag(prd_ListingData.get(position));
                if (storeProductList.get(position).isInOrderList()) {
                    holder.mImg_Favourite.setImageResource(R.drawable.ic_wish_list_red);
                } else {
                    holder.mImg_Favourite.setImageResource(R.drawable.ic_wish_list_grey);
                }

                holder.mImg_Favourite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WishListClick(v, prd_ListingData, position, holder.mImg_Favourite);
                    }
                });

                // Same choice of extra MRP text as the single product card.
                if (Tags.bln_Display_High_Configuration_Price) {
                    if (prd_ListingData.get(position).getPackageList().size() > 0) {
                        GetAllAdditionalPrice_SpecialCode_3_MRP(prd_ListingData.get(position).getPackageList().get(0).getTwoWSPPrice(), holder.lnr_DisplayPrice, holder.txt_prd_MRP_Price);
                    } else {
                        GetAllAdditionalPrice_SpecialCode_3_MRP(prd_ListingData.get(position).getStr_SpecialCode3(), holder.lnr_DisplayPrice, holder.txt_prd_MRP_Price);
                    }
                } else {
                    GetAllAdditionalPrice_SpecialCode_3_MRP(prd_ListingData.get(position).getStr_SpecialCode3(), holder.lnr_DisplayPrice, holder.txt_prd_MRP_Price);
                }


                FunctionOutOfStock(holder.mTextViewOutofStock, storeProductList.get(position).getCustomAttributeStock());


                /*Tag Code Start*/
                mProductTagVOS = storeProductList.get(position).getProductTagVOS();
                // Tags are blanked before drawing so a recycled card does not keep another
                // product's labels.
                holder.mTextViewTag1.setText("");
                holder.mTextViewTag1.setBackground(null);
                holder.mTextViewTag2.setText("");
                holder.mTextViewTag2.setBackground(null);
                if (mProductTagVOS != null) {
                    for (int i = 0; i < mProductTagVOS.size(); i++) {

                        if (i == 0) {
                            holder.mTextViewTag1.setText(mProductTagVOS.get(i).getTitle());

                            if (mProductTagVOS.get(i).getColor_code() != null && !mProductTagVOS.get(i).getColor_code().equalsIgnoreCase("")) {

                                GradientDrawable gradientDrawable = new GradientDrawable();
                                gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(i).getColor_code()));
                                gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                                holder.mTextViewTag1.setBackground(gradientDrawable);
                            } else {
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                                gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                                gradientDrawable.setColor(Color.GRAY);
                                holder.mTextViewTag1.setBackground(gradientDrawable);
                            }

                        }
                        if (i == 1) {
                            holder.mTextViewTag2.setText(mProductTagVOS.get(i).getTitle());

                            if (mProductTagVOS.get(i).getColor_code() != null && !mProductTagVOS.get(i).getColor_code().equalsIgnoreCase("")) {

                                GradientDrawable gradientDrawable = new GradientDrawable();
                                gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(i).getColor_code()));
                                gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                                holder.mTextViewTag2.setBackground(gradientDrawable);
                            } else {
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                gradientDrawable.setColor(Color.GRAY);
                                gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                                holder.mTextViewTag2.setBackground(gradientDrawable);
                            }

                        }
                    }
                }
                /*Tag Code End*/

                if (storeProductList.get(position).getStock_status().equalsIgnoreCase("0")) {
                    // Same out-of-stock slot choice as the single product card.
                    if (mProductTagVOS != null) {
                        if (mProductTagVOS.size() == 0) {
                            holder.mTextViewTag1.setText(mGetLanguage.getOutofstock());
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            gradientDrawable.setColor(Color.RED);
                            holder.mTextViewTag1.setBackground(gradientDrawable);
                        } else if (mProductTagVOS.size() == 1) {
                            holder.mTextViewTag2.setText(mGetLanguage.getOutofstock());
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            gradientDrawable.setColor(Color.RED);
                            holder.mTextViewTag2.setBackground(gradientDrawable);
                        } else {
                            holder.mTextViewOutofStock.setText(mGetLanguage.getOutofstock());
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            gradientDrawable.setColor(Color.RED);
                            holder.mTextViewOutofStock.setBackground(gradientDrawable);
                        }


                    } else {
                        holder.mTextViewTag1.setText(mGetLanguage.getOutofstock());
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                        gradientDrawable.setColor(Color.RED);
                        holder.mTextViewTag1.setBackground(gradientDrawable);
                    }
                }


                // The price mode then overrides the add-button setting. "0" and "2" hide prices
                // and the button. "3" hides them only for a user whose is_active is "2". "1"
                // reapplies the add-button setting. "4" shows both price views and hides the
                // discount and the button. Other values keep the earlier state.
                if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("2")) {
                    /** Hide Special and MRP*/
                    holder.mTextViewDiscount.setVisibility(View.GONE);
                    holder.mTextViewSpecialPrice.setVisibility(View.GONE);
                    holder.mTextViewTotalPrice.setVisibility(View.GONE);
                    holder.mTextViewAddCart.setVisibility(View.GONE);
                } else if (mStringWishlistPrice.equalsIgnoreCase("3")) {
                    // Unlike the shared tail, this check walks the login data with null checks, so
                    // a missing user leaves the views as they were.
                    if (mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {
                        if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                            holder.mTextViewDiscount.setVisibility(View.GONE);
                            holder.mTextViewSpecialPrice.setVisibility(View.GONE);
                            holder.mTextViewTotalPrice.setVisibility(View.GONE);
                            holder.mTextViewAddCart.setVisibility(View.GONE);
                        }
                    }

                } else if (mStringWishlistPrice.equalsIgnoreCase("1")) {
                    if (!mStringAddButton.equalsIgnoreCase("")) {
                        if (mStringAddButton.equalsIgnoreCase("1")) {
                            holder.mTextViewAddCart.setVisibility(View.VISIBLE);
                        } else {
                            holder.mTextViewAddCart.setVisibility(View.GONE);
                        }
                    } else {
                        holder.mTextViewAddCart.setVisibility(View.GONE);
                    }
                } else if (mStringWishlistPrice.equalsIgnoreCase("4")) {
                    holder.mTextViewDiscount.setVisibility(View.GONE);
                    holder.mTextViewSpecialPrice.setVisibility(View.VISIBLE);
                    holder.mTextViewTotalPrice.setVisibility(View.VISIBLE);
                    holder.mTextViewAddCart.setVisibility(View.GONE);
                }


                // Same scale rule as the banners: "0" fits and other non-empty values crop.
                if (mStringScaleType != null && !mStringScaleType.equalsIgnoreCase("")) {
                    if (mStringScaleType.equalsIgnoreCase("0")) {
                        holder.mSimpleDraweeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        holder.mSimpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }

                // Same whole-list refresh of cart and order flags from the database.
                ArrayList<String> mArrayList_Bag = dbService.getAllCartProductSku(mainActivity, Tags.SUPPLIER_ID);
                ArrayList<String> mAllOrderProductIds = dbService.getAllOrderItemProductId(mainActivity, Tags.SUPPLIER_ID);
                for (int val = 0; val < storeProductList.size(); val++) {
                    if (mAllOrderProductIds.contains(storeProductList.get(val).getProduct_id())) {
                        storeProductList.get(val).setInOrderList(true);
                    } else {
                        storeProductList.get(val).setInOrderList(false);
                    }
                    if (mArrayList_Bag.contains(storeProductList.get(val).getSku())) {
                        storeProductList.get(val).setInCart(true);
                    } else {
                        storeProductList.get(val).setInCart(false);
                    }
                }

                /*Set Point*/
                CheckAllProductWisePoints(storeProductList.get(position).getSpecial_code2(), holder.lnr_GetPoints, holder.txt_AllPoints);

                // The add-to-cart text is restyled on every bind, so recycled cards look the same
                // before the tap handler is attached.
                holder.mTextViewAddCart.setTextColor(mainActivity.getResources().getColor(R.color.blue_color));
                holder.mTextViewAddCart.setBackground(mainActivity.getResources().getDrawable(R.drawable.shape_blue_transparent));
                holder.mTextViewAddCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Nothing is sent without a connection; a translated snackbar explains
                        // why.
                        if (!mCommonHelper.check_Internet(mainActivity)) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        } else {

                            // Products whose home type is not "simple" go to
                            // OpenCustomBottomSheet. That method checks the matching detail
                            // record's own home type before choosing between the option sheet and
                            // a direct add. getHomeType must be non-null.
                            if (!storeProductList.get(position).getHomeType().equalsIgnoreCase("simple")) {
                                OpenCustomBottomSheet(position, view);
                            } else {
                                // The tag is the StoreProduct set for this position in the same
                                // bind. It is marked as in the cart and has its fields copied from
                                // the list entry before becoming the cart payload. This local
                                // shadows the mStoreProduct field.
                                final StoreProduct mStoreProduct = (StoreProduct) view.getTag();
                                ((StoreProduct) view.getTag()).setInCart(true);
                                mStoreProduct.setImgUrl(storeProductList.get(position).getImgUrl());
                                mStoreProduct.setAvailable_stock(storeProductList.get(position).getAvailable_stock());
                                mStoreProduct.setProductDetailType(storeProductList.get(position).getProductDetailType());
                                mStoreProduct.setStringPickupOnly(storeProductList.get(position).getStringPickupOnly());
                                mStoreProduct.setMinimum_qty(storeProductList.get(position).getMinimum_qty());
                                mStoreProduct.setMaximum_qty(storeProductList.get(position).getMaximum_qty());
                                mStoreProduct.setQty_increment(storeProductList.get(position).getQty_increment());
                                mStoreProduct.setSpecialprice(storeProductList.get(position).getSpecialprice());
                                mStoreProduct.setSku(storeProductList.get(position).getSku());
                                mStoreProduct.setStringPickup_COD(storeProductList.get(position).getStringPickup_COD());
                                mStoreProduct.setProduct_id(storeProductList.get(position).getProduct_id());
                                mStoreProduct.setProductHomeType(storeProductList.get(position).getProductHomeType());
                                mStoreProduct.setName(storeProductList.get(position).getName());
                                mStoreProduct.setMagentoId(storeProductList.get(position).getProduct_id());
                                mStoreProduct.setTypeId(storeProductList.get(position).getTypeId());
                                mStoreProduct.setInCart(true);
                                // The cart entry is keyed to the logged-in user's id from the
                                // stored login data.
                                mStoreProduct.setUniqueId(mGetLoginData.getData().getUser().getQes_app_user_id());
                                mStoreProduct.setCashondelivery(storeProductList.get(position).getCashondelivery());
                                mStoreProduct.setPrice(storeProductList.get(position).getPrice());
                                mStoreProduct.setUpcNumber(storeProductList.get(position).getUpcNumber());
                                mStoreProduct.setTaxRate(storeProductList.get(position).getTaxRate());

                                Log.v("log_tag", "All Po " + prd_ListingData.get(position).getStr_SpecialCode2());

                                // With product points on, points come from special code 2 of the
                                // matching detail record, and "0" or empty becomes "0". With
                                // points off, the value is empty.
                                if(Tags.bln_ShowProduct_WisePoints) {
                                    if (!prd_ListingData.get(position).getStr_SpecialCode2().equalsIgnoreCase("0") && !prd_ListingData.get(position).getStr_SpecialCode2().equalsIgnoreCase("")) {
                                        mStoreProduct.setStr_Prd_points(prd_ListingData.get(position).getStr_SpecialCode2());
                                    } else {
                                        mStoreProduct.setStr_Prd_points("0");
                                    }
                                }else{
                                    mStoreProduct.setStr_Prd_points("");
                                }

                                // The payload holds exactly this product when AddCartData runs,
                                // since the list is cleared first.
                                storeProductArrayList.clear();
                                storeProductArrayList.add(mStoreProduct);
                                /*Add to cart service call*/
                                mainActivity.getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                                    @Override
                                    public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                                        // The loader bundle is null; AddCartData reads
                                        // storeProductArrayList instead. restartLoader discards
                                        // any loader with id 0 still running, and cart and
                                        // wishlist actions all use that id.
                                        AddCartData addProductToCart = new AddCartData(mainActivity, args);
                                        return new LoaderTaskAndroid<>(mainActivity, addProductToCart);
                                    }

                                    @Override
                                    public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                                        try {
                                            // The loader is destroyed first so the manager does
                                            // not deliver this same result again when the activity
                                            // restarts.
                                            mainActivity.getLoaderManager().destroyLoader(0);
                                            // Network and other errors are read from shared flags
                                            // on mPostParseGet and take precedence over any cart
                                            // reply.
                                            if (mPostParseGet.isNetError) {
                                                Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                                            } else if (mPostParseGet.isOtherError) {
                                                Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                                            } else {
                                                // Only status "1" counts as success. The server's
                                                // message is shown in both cases, and a missing
                                                // reply or status shows nothing.
                                                if (serverResponseVOCart != null && serverResponseVOCart.getStatus() != null) {
                                                    if (serverResponseVOCart.getStatus().equalsIgnoreCase("1")) {
                                                        mCommonHelper.logAddedToCartEvent(mainActivity, storeProductList.get(position).getSku(), "Product", mStringCurrency, storeProductList.get(position).getPrice());
                                                        DBService dbService = new DBService();
                                                        // On success the product is written to the local
                                                        // cart table and the badge is refreshed from the new
                                                        // total.
                                                        dbService.addOrUpdateSingleItemToCartHomeScreen(mainActivity, mStoreProduct, mGetLoginData.getData().getUser().getQes_app_user_id());
                                                        cartCount = dbService.getTotalCartCount(mainActivity, Tags.SUPPLIER_ID, mGetLoginData.getData().getUser().getQes_app_user_id());
                                                        mainActivity.updateCartCount(cartCount);
                                                        Snackbar.with(mainActivity).text(serverResponseVOCart.getMsg()).show(mainActivity);
                                                        Intent intent = new Intent();
                                                        // A broadcast with action "verticalview" tells
                                                        // registered receivers that the cart changed.
                                                        intent.setAction("verticalview");
                                                        mainActivity.sendBroadcast(intent);
                                                    } else

                                                    {
                                                        Snackbar.with(mainActivity).text(serverResponseVOCart.getMsg()).show(mainActivity);
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    @Override
                                    public void onLoaderReset(Loader<TaskExecutor> loader) {

                                    }
                                });
                            }
                            // The rebind runs right after the request starts, not after it
                            // finishes. It runs for both the bottom-sheet and direct-add paths.
                            notifyDataSetChanged();

                        }

                    }
                });

                /*ClickGuard*/

                ClickGuard.guard(holder.mTextViewAddCart);

        }
        // The shared tail for the three product-list flags: image, title, SKU, prices by mode, and
        // the tap routing.
        getCurrentPosition();

        // The card image is requested at half the device width, with the placeholder shown while
        // it loads, or loaded in place of a missing URL.
        if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
            try {
                Glide.with(mainActivity).
                        load(storeProductList.get(position).getImgUrl() + "?width=" + HalfWidth)
                        .placeholder(R.drawable.bg_placeholder)
                        .into(holder.mSimpleDraweeView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Glide.with(mainActivity).load(R.drawable.bg_placeholder).into(holder.mSimpleDraweeView);
        }

        // A null name, an empty one, or the text "null" hides the title. Any other name is written
        // into it.
        if (storeProductList.get(position).getName() != null) {
            if (storeProductList.get(position).getName().equalsIgnoreCase("") || storeProductList.get(position).getName().equalsIgnoreCase("null")) {
                holder.mTextViewTitle.setVisibility(View.GONE);
            } else {
                holder.mTextViewTitle.setText(storeProductList.get(position).getName());
            }
        } else {
            holder.mTextViewTitle.setVisibility(View.GONE);
        }

        // Same SKU rule as the single product card.
        if (mStringSkuEnable != null) {
            if (!mStringSkuEnable.equalsIgnoreCase("")) {
                if (mStringSkuEnable.equalsIgnoreCase("1")) {
                    if (storeProductList.get(position).getSku() != null) {
                        if (!storeProductList.get(position).getSku().equalsIgnoreCase("") && !storeProductList.get(position).getSku().equalsIgnoreCase("null")) {
                            holder.mTextViewSKU.setVisibility(View.VISIBLE);
                            holder.mTextViewSKU.setText(mStringSkuName + storeProductList.get(position).getSku());
                        } else {
                            holder.mTextViewSKU.setVisibility(View.GONE);
                        }

                    } else {
                        holder.mTextViewSKU.setVisibility(View.GONE);
                    }
                } else {
                    holder.mTextViewSKU.setVisibility(View.GONE);
                }
            }
        } else {
            holder.mTextViewSKU.setVisibility(View.GONE);
        }


        // In price mode "1", a discount of "" or "0" shows the list price alone. A real discount
        // with a special price shows both prices, or just the list price when TAG_ONLY_PRICE is
        // on. A real discount without a special price, or a null discount, shows the list price
        // alone.
        if (mStringWishlistPrice.equalsIgnoreCase("1")) {
            if (storeProductList.get(position).getDiscount() != null) {
                if (storeProductList.get(position).getDiscount().equalsIgnoreCase("") || storeProductList.get(position).getDiscount().equalsIgnoreCase("0")) {
                    // ProductBelowPart places the discount block under the special price, and
                    // MarginSetTextView gives the total price a 9 px top margin.
                    holder.mLinearLayoutDiscount.setVisibility(View.VISIBLE);
                    if (Tags.ShowWSPMSPPrice) {
                        String str_MainPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                        holder.mTextViewSpecialPrice.setText(str_MainPrice);
                        ProductBelowPart(holder.mLinearLayoutDiscount, holder.mTextViewSpecialPrice);
                        MarginSetTextView(holder.mTextViewTotalPrice);
                        CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice, holder.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MainPrice, "");
                    } else {
                        String str_SpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                        holder.mTextViewSpecialPrice.setText(str_SpecialPrice);
                        CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice, holder.mTextViewDiscount, str_SpecialPrice, "");
                    }
                    // The rule is added to the existing params object, so the special price is
                    // centered vertically in its parent.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mTextViewSpecialPrice.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    holder.mTextViewSpecialPrice.setLayoutParams(layoutParams);
                } else {
                    if (storeProductList.get(position).getSpecialprice() != null && !storeProductList.get(position).getSpecialprice().equalsIgnoreCase("")) {
                        // TAG_ONLY_PRICE shows just the formatted list price. The discount block
                        // is INVISIBLE, so it keeps its space.
                        if (Tags.TAG_ONLY_PRICE) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mTextViewSpecialPrice.getLayoutParams();
                            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                            holder.mTextViewSpecialPrice.setLayoutParams(layoutParams);
                            holder.mLinearLayoutDiscount.setVisibility(View.INVISIBLE);
                            String str_SpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            holder.mTextViewSpecialPrice.setText(str_SpecialPrice);
                        } else {
                            holder.mLinearLayoutDiscount.setVisibility(View.VISIBLE);
                            // A discount of exactly "0.00" still enters this branch, but its label
                            // is hidden; only "" and "0" take the no-discount path.
                            if (storeProductList.get(position).getDiscount().equalsIgnoreCase("0.00")) {
                                holder.mTextViewDiscount.setVisibility(View.GONE);
                            } else {
                                if (Tags.ShowRedDiscountPrice) {
                                    holder.mTextViewDiscount.setVisibility(View.VISIBLE);
                                } else {
                                    holder.mTextViewDiscount.setVisibility(View.GONE);
                                }
                            }
                            if (Tags.bln_Display_High_Configuration_Price) {
                                if (prd_ListingData.get(position).getPackageList().size() > 0) {
                                    holder.mTextViewDiscount.setText(new DecimalFormat("##.##").format(Double.valueOf(prd_ListingData.get(position).getPackageList().get(0).getDiscount())) + mGetLanguage.getStroff());
                                } else {
                                    holder.mTextViewDiscount.setText(new DecimalFormat("##.##").format(Double.valueOf(storeProductList.get(position).getDiscount())) + mGetLanguage.getStroff());
                                }
                            } else {
                                holder.mTextViewDiscount.setText(new DecimalFormat("##.##").format(Double.valueOf(storeProductList.get(position).getDiscount())) + mGetLanguage.getStroff());
                            }
                            // The existing params are reused without adding vertical centering, so
                            // the special price sits where the discount layout places it.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mTextViewSpecialPrice.getLayoutParams();
                            if (Tags.ShowWSPMSPPrice) {
                                holder.mTextViewSpecialPrice.setLayoutParams(layoutParams);
                                String str_MainPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                String str_SpecialPrice = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(storeProductList.get(position).getSpecialprice()), mADoubleCurrencyRate, "##,###,##0.##");
                                holder.mTextViewTotalPrice.setText(str_MainPrice);
                                holder.mTextViewSpecialPrice.setText(str_SpecialPrice);
                                ProductBelowPart(holder.mLinearLayoutDiscount, holder.mTextViewSpecialPrice);
                                CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, holder.mTextViewSpecialPrice, holder.mTextViewTotalPrice, holder.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MainPrice, str_SpecialPrice);
                            } else {

                                String str_MainPrice;
                                String str_SpecialPrice;
                                if (Tags.bln_Display_High_Configuration_Price) {
                                    if (prd_ListingData.get(position).getPackageList().size() > 0) {
                                        str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, prd_ListingData.get(position).getPackageList().get(0).getPackagePrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                        str_SpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity, prd_ListingData.get(position).getPackageList().get(0).getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");

                                    } else {
                                        str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                        str_SpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(storeProductList.get(position).getSpecialprice()), mADoubleCurrencyRate, "##,###,##0.##");
                                    }
                                } else {
                                    str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                    str_SpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(storeProductList.get(position).getSpecialprice()), mADoubleCurrencyRate, "##,###,##0.##");
                                }

                                holder.mTextViewSpecialPrice.setLayoutParams(layoutParams);
                                holder.mTextViewSpecialPrice.setText(str_SpecialPrice);
                                holder.mTextViewTotalPrice.setText(str_MainPrice);
                                // The list price is struck through, with the flag ORed onto the
                                // current paint flags.
                                holder.mTextViewTotalPrice.setPaintFlags(holder.mTextViewTotalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, holder.mTextViewSpecialPrice, holder.mTextViewTotalPrice, holder.mTextViewDiscount, str_MainPrice, str_SpecialPrice);

                            }
                        }
                    } else {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mTextViewSpecialPrice.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                        holder.mTextViewSpecialPrice.setLayoutParams(layoutParams);
                        holder.mLinearLayoutDiscount.setVisibility(View.INVISIBLE);
                        if (Tags.ShowWSPMSPPrice) {
                            String str_MainPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            holder.mTextViewSpecialPrice.setText(str_MainPrice);
                            Log.v("log_tag", "MRP Price 8 " + str_MainPrice);
                            CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice, holder.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MainPrice, "");
                        } else {
                            String str_SpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            holder.mTextViewSpecialPrice.setText(str_SpecialPrice);
                            CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice, holder.mTextViewDiscount, str_SpecialPrice, "");
                        }

                    }
                }
            } else {
                // A null discount hides the discount block but keeps its space, and shows only the
                // list price.
                holder.mLinearLayoutDiscount.setVisibility(View.INVISIBLE);
                if (Tags.ShowWSPMSPPrice) {
                    String str_MainPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                    holder.mTextViewSpecialPrice.setText(str_MainPrice);
                    Log.v("log_tag", "MRP Price 9 " + str_MainPrice);
                    ProductBelowPart(holder.mLinearLayoutDiscount, holder.mTextViewSpecialPrice);
                    MarginSetTextView(holder.mTextViewTotalPrice);
                    CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice, holder.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MainPrice, "");
                } else {
                    String str_SpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                    holder.mTextViewSpecialPrice.setText(str_SpecialPrice);
                    CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice, holder.mTextViewDiscount, str_SpecialPrice, "");
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mTextViewSpecialPrice.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                holder.mTextViewSpecialPrice.setLayoutParams(layoutParams);
            }
        } else if (mStringWishlistPrice.equalsIgnoreCase("3")) {
            // Here the login data is walked without null checks. It must hold a user, or the
            // is_active lookup throws.
            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                holder.mTextViewDiscount.setVisibility(View.GONE);
                holder.mTextViewSpecialPrice.setVisibility(View.GONE);
                holder.mTextViewTotalPrice.setVisibility(View.GONE);
            } else {
                if (storeProductList.get(position).getDiscount() != null) {
                    if (storeProductList.get(position).getDiscount().equalsIgnoreCase("") || storeProductList.get(position).getDiscount().equalsIgnoreCase("0")) {
                        // Mode "3" with no discount shows the list price alone, centered
                        // vertically, with the discount block invisible.
                        holder.mLinearLayoutDiscount.setVisibility(View.INVISIBLE);
                        if (Tags.ShowWSPMSPPrice) {
                            String str_MainPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            holder.mTextViewSpecialPrice.setText(str_MainPrice);
                            Log.v("log_tag", "MRP Price 10 " + str_MainPrice);
                            CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice, holder.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MainPrice, "");
                        } else {
                            String str_SpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            holder.mTextViewSpecialPrice.setText(str_SpecialPrice);
                            CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice, holder.mTextViewDiscount, str_SpecialPrice, "");
                        }
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mTextViewSpecialPrice.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                        holder.mTextViewSpecialPrice.setLayoutParams(layoutParams);

                    } else {
                        if (storeProductList.get(position).getSpecialprice() != null && !storeProductList.get(position).getSpecialprice().equalsIgnoreCase("")) {
                            if (Tags.TAG_ONLY_PRICE) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mTextViewSpecialPrice.getLayoutParams();
                                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                                holder.mTextViewSpecialPrice.setLayoutParams(layoutParams);
                                holder.mLinearLayoutDiscount.setVisibility(View.INVISIBLE);
                                String str_SpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                holder.mTextViewSpecialPrice.setText(str_SpecialPrice);
                            } else {
                                holder.mLinearLayoutDiscount.setVisibility(View.VISIBLE);
                                if (storeProductList.get(position).getDiscount().equalsIgnoreCase("0.00")) {
                                    holder.mTextViewDiscount.setVisibility(View.GONE);
                                } else {
                                    if (Tags.ShowRedDiscountPrice) {
                                        holder.mTextViewDiscount.setVisibility(View.VISIBLE);
                                    } else {
                                        holder.mTextViewDiscount.setVisibility(View.GONE);
                                    }
                                }
                                if (Tags.ShowWSPMSPPrice) {
                                    String str_MainPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                    String str_SpecialPrice = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(storeProductList.get(position).getSpecialprice()), mADoubleCurrencyRate, "##,###,##0.##");
                                    holder.mTextViewTotalPrice.setText(str_MainPrice);
                                    holder.mTextViewSpecialPrice.setText(str_SpecialPrice);
                                    ProductBelowPart(holder.mLinearLayoutDiscount, holder.mTextViewSpecialPrice);
                                    CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, holder.mTextViewSpecialPrice, holder.mTextViewTotalPrice, holder.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MainPrice, str_SpecialPrice);
                                } else {
                                    String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                    String str_SpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(storeProductList.get(position).getSpecialprice()), mADoubleCurrencyRate, "##,###,##0.##");
                                    holder.mTextViewSpecialPrice.setText(str_SpecialPrice);
                                    holder.mTextViewTotalPrice.setText(str_MainPrice);
                                    holder.mTextViewTotalPrice.setPaintFlags(holder.mTextViewTotalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, holder.mTextViewSpecialPrice, holder.mTextViewTotalPrice, holder.mTextViewDiscount, str_MainPrice, str_SpecialPrice);
                                }

                                // The discount text is written after the prices, whichever price
                                // path ran above.
                                holder.mTextViewDiscount.setText(new DecimalFormat("##.##").format(Double.valueOf(storeProductList.get(position).getDiscount())) + mGetLanguage.getStroff());
                            }
                        } else {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mTextViewSpecialPrice.getLayoutParams();
                            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                            holder.mTextViewSpecialPrice.setLayoutParams(layoutParams);
                            holder.mLinearLayoutDiscount.setVisibility(View.INVISIBLE);
                            if (Tags.ShowWSPMSPPrice) {
                                String str_MainPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                holder.mTextViewSpecialPrice.setText(str_MainPrice);
                                Log.v("log_tag", "MRP Price 11 " + str_MainPrice);
                                CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice, holder.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MainPrice, "");
                            } else {
                                String str_SpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                holder.mTextViewSpecialPrice.setText(str_SpecialPrice);
                                CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice, holder.mTextViewDiscount, str_SpecialPrice, "");
                            }

                        }
                    }
                } else {
                    holder.mLinearLayoutDiscount.setVisibility(View.INVISIBLE);
                    if (Tags.ShowWSPMSPPrice) {
                        String str_MainPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                        holder.mTextViewSpecialPrice.setText(str_MainPrice);
                        ProductBelowPart(holder.mLinearLayoutDiscount, holder.mTextViewSpecialPrice);
                        // The only-price case gives the total price a 2 px top margin instead of
                        // the 9 px that mode "1" uses.
                        MarginOnlyPriceTextView(holder.mTextViewTotalPrice);
                        Log.v("log_tag", "MRP Price 12 " + str_MainPrice);
                        CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice, holder.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MainPrice, "");
                    } else {
                        String str_SpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                        holder.mTextViewSpecialPrice.setText(str_SpecialPrice);
                        CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice, holder.mTextViewDiscount, str_SpecialPrice, "");
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mTextViewSpecialPrice.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    holder.mTextViewSpecialPrice.setLayoutParams(layoutParams);
                }
            }
        } else if (mStringWishlistPrice.equalsIgnoreCase("4")) {
            // In mode "4", a non-empty discount either shows the price alone when TAG_ONLY_PRICE
            // is on, or shows the discount block with its label. The list price is written after
            // this in every case.
            if (storeProductList.get(position).getDiscount() != null && !storeProductList.get(position).getDiscount().equalsIgnoreCase("")) {
                if (Tags.TAG_ONLY_PRICE) {
                    holder.mTextViewSpecialPrice.setVisibility(View.VISIBLE);
                    String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                    holder.mTextViewSpecialPrice.setText(str_MainPrice);
                    holder.mTextViewTotalPrice.setVisibility(View.VISIBLE);

                } else {
                    holder.mLinearLayoutDiscount.setVisibility(View.VISIBLE);

                    if (storeProductList.get(position).getDiscount().equalsIgnoreCase("0.00")) {
                        holder.mTextViewDiscount.setVisibility(View.GONE);
                    } else {
                        if (Tags.ShowRedDiscountPrice) {
                            holder.mTextViewDiscount.setVisibility(View.VISIBLE);
                        } else {
                            holder.mTextViewDiscount.setVisibility(View.GONE);
                        }
                    }
                    holder.mTextViewDiscount.setText(new DecimalFormat("##.##").format(Double.valueOf(storeProductList.get(position).getDiscount())) + mGetLanguage.getStroff());
                }

            }

            if (Tags.ShowWSPMSPPrice) {
                String str_MainPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                holder.mTextViewSpecialPrice.setVisibility(View.VISIBLE);
                holder.mTextViewSpecialPrice.setText(str_MainPrice);
                holder.mTextViewTotalPrice.setVisibility(View.VISIBLE);
                Log.v("log_tag", "MRP Price 13 " + str_MainPrice);
                CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice, holder.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MainPrice, "");
            } else {
                String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                holder.mTextViewSpecialPrice.setVisibility(View.VISIBLE);
                holder.mTextViewSpecialPrice.setText(str_MainPrice);
                holder.mTextViewTotalPrice.setVisibility(View.VISIBLE);
                CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice, holder.mTextViewDiscount, str_MainPrice, "");
            }
            // The total price view is visible in mode "4" whatever the helper calls above set.
            holder.mTextViewTotalPrice.setVisibility(View.VISIBLE);
        } else {
            // Any other mode, including "0" and "2", hides the discount block and both price
            // views.
            holder.mLinearLayoutDiscount.setVisibility(View.GONE);
            holder.mTextViewSpecialPrice.setVisibility(View.GONE);
            holder.mTextViewTotalPrice.setVisibility(View.GONE);
        }

        final View finalView6 = view;
        // Same tap routing as the small banner, with the product row itself as the view passed
        // along.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String mStringLabelName = "", ForCheckBrandOrCTID = "";
                if (storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                    if (storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                        if (storeProductList.get(position).getBrandID() != null) {
                            if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                                mStringLabelName = "Brand";
                                ForCheckBrandOrCTID = storeProductList.get(position).getBrandID();
                            } else {
                                ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                            }
                        } else {
                            ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                        }

                    } else {
                        ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                    }
                } else {
                    ForCheckBrandOrCTID = storeProductList.get(position).getCategoryId();
                }

                if (storeProductList.get(position).getExternalURL() != null) {
                    if (!storeProductList.get(position).getExternalURL().equalsIgnoreCase("")) {
                        performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                    } else {
                        if (!storeProductList.get(position).getItemThemeID().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView6);
                        } else if (!storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView6);
                        } else if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                    storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView6);
                        } else {
                            performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                        }
                    }
                } else {
                    if (!storeProductList.get(position).getItemThemeID().equalsIgnoreCase("")) {
                        FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView6);
                    } else if (!storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                        FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView6);
                    } else if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                        FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(), storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(),
                                storeProductList.get(position).getSku(), ForCheckBrandOrCTID, false, finalView6);
                    } else {
                        performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(), ForCheckBrandOrCTID, storeProductList.get(position).getSku(), mStringLabelName);
                    }
                }

            }
        });
        ClickGuard.guard(view);
        return view;

    }

    /**
     * Non-simple detail records open BotomSheet_Dialog for the product. A simple record is added
     * to the cart straight away through the same loader flow as the direct add. The cart entry is
     * built from prd_ListingData, while the analytics event uses storeProductList at the same
     * index.
     */
    public void OpenCustomBottomSheet(final int position, View v) {
        if(!prd_ListingData.get(position).getProductHomeType().equalsIgnoreCase("simple")){
            BotomSheet_Dialog bottomSheetDialog = new BotomSheet_Dialog(mainActivity, prd_ListingData.get(position));
            bottomSheetDialog.show(mainActivity.getSupportFragmentManager(), bottomSheetDialog.getTag());

        }
        else {
            // The cart payload is built from the detail record rather than the StoreProduct, with
            // its price taken from the each-price field.
            final StoreProduct mStoreAll = new StoreProduct();
            Log.v("log_tag","Image  "+prd_ListingData.get(position).getImageMain());
            mStoreAll.setImgUrl(prd_ListingData.get(position).getImageMain());
            mStoreAll.setAvailable_stock(String.valueOf(prd_ListingData.get(position).getAvailableStock()));
            mStoreAll.setProductDetailType(prd_ListingData.get(position).getProductdetailtype());
            mStoreAll.setStringPickupOnly(prd_ListingData.get(position).getProductPickuponly());
            mStoreAll.setDiscount(String.valueOf(prd_ListingData.get(position).getDiscount()));
            mStoreAll.setCashondelivery(prd_ListingData.get(position).getCashondelivery());
            mStoreAll.setTaxRate(prd_ListingData.get(position).getTaxRate());
            mStoreAll.setMinimum_qty(prd_ListingData.get(position).getMinimumQty());
            mStoreAll.setMaximum_qty(prd_ListingData.get(position).getMaximumQty());
            mStoreAll.setQty_increment(prd_ListingData.get(position).getQtyIncrement());
            mStoreAll.setSpecialprice(String.valueOf(prd_ListingData.get(position).getSpecialPrice()));
            mStoreAll.setSku(prd_ListingData.get(position).getSku());
            mStoreAll.setStringPickup_COD(prd_ListingData.get(position).getPickupCod());
            mStoreAll.setProduct_id(prd_ListingData.get(position).getProductId());
            mStoreAll.setProductHomeType(prd_ListingData.get(position).getProductHomeType());
            mStoreAll.setName(prd_ListingData.get(position).getProduct_name());
            mStoreAll.setMagentoId(prd_ListingData.get(position).getProductId());
            mStoreAll.setTypeId(prd_ListingData.get(position).getTypeId());
            mStoreAll.setPrice(prd_ListingData.get(position).getEachPrice());
            mStoreAll.setUpcNumber(prd_ListingData.get(position).getUpcNumber());
            mStoreAll.setInCart(true);
            // The entry is keyed to the logged-in user's id.
            mStoreAll.setUniqueId(mGetLoginData.getData().getUser().getQes_app_user_id());

            Log.v("log_tag","All Po "+prd_ListingData.get(position).getStr_SpecialCode2());

            // Same points rule as the direct add: special code 2, "0" when empty or zero, and
            // empty when points are off.
            if(Tags.bln_ShowProduct_WisePoints){
                if(!prd_ListingData.get(position).getStr_SpecialCode2().equalsIgnoreCase("0") && !prd_ListingData.get(position).getStr_SpecialCode2().equalsIgnoreCase("")){
                    mStoreAll.setStr_Prd_points(prd_ListingData.get(position).getStr_SpecialCode2());
                }
                else {
                    mStoreAll.setStr_Prd_points("0");
                }

            }
            else {
                mStoreAll.setStr_Prd_points("");
            }

            // Exactly one product is in the payload when AddCartData runs.
            storeProductArrayList.clear();
            storeProductArrayList.add(mStoreAll);

            mainActivity.getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                @Override
                public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                    // The bundle is null; the task reads the payload list from the adapter.
                    AddCartData ic = new AddCartData(mainActivity, args);
                    return new LoaderTaskAndroid<>(mainActivity, ic);
                }

                @Override
                public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {

                    try {
                        // The loader is destroyed before anything else so its result is not
                        // delivered again later.
                        mainActivity.getLoaderManager().destroyLoader(0);
                        if (mPostParseGet.isNetError)
                            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        else if (mPostParseGet.isOtherError)
                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                        else {
                            if (serverResponseVOCart != null && serverResponseVOCart.getStatus() != null) {
                                if (serverResponseVOCart.getStatus().equalsIgnoreCase("1")) {

                                    // The event's SKU and price come from storeProductList at this
                                    // index, so it must match the detail record that was added.
                                    mCommonHelper.logAddedToCartEvent(mainActivity, storeProductList.get(position).getSku(), "Product", mStringCurrency, storeProductList.get(position).getPrice());

                                        DBService dbService = new DBService();

                                        // The detail-built entry is written to the local cart
                                        // table, and the badge shows the new total.
                                        dbService.addOrUpdateSingleItemToCartHomeScreen(mainActivity, mStoreAll, mGetLoginData.getData().getUser().getQes_app_user_id());

                                        cartCount = dbService.getTotalCartCount(mainActivity,Tags.SUPPLIER_ID,mGetLoginData.getData().getUser().getQes_app_user_id());
                                        mainActivity.updateCartCount(cartCount);

                                        Snackbar.with(mainActivity).text(serverResponseVOCart.getMsg()).show(mainActivity);


                                        Intent broadcastIntent = new Intent();
                                        broadcastIntent.setAction("verticalview");
                                        mainActivity.sendBroadcast(broadcastIntent);

                                }
                                else
                                    Snackbar.with(mainActivity).text(serverResponseVOCart.getMsg()).show(mainActivity);
                            }
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Unlike the direct add, the rebind here waits for the reply and runs on
                    // success, failure and exceptions alike.
                    notifyDataSetChanged();
                }

                @Override
                public void onLoaderReset(Loader<TaskExecutor> loader) {

                }
            });
        }

    }

    /**
     * Runs the add-to-cart web call on the loader's worker. It sends storeProductArrayList with
     * the user's email, user id and Tags.SUPPLIER_ID, and stores the reply in
     * serverResponseVOCart.
     */
    public class AddCartData extends TaskExecutor
    {
        protected AddCartData(Context context, Bundle data) {
            super(context, data);
        }

        @Override
        protected Object executeTask() {

            AddCartServiceNew acs = new AddCartServiceNew();
            serverResponseVOCart = acs.addCart(mainActivity, storeProductArrayList, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(),Tags.SUPPLIER_ID);

            // The return value is not used; the callback reads serverResponseVOCart instead.
            return null;
        }
    }


    /**
     * URL first, then product id, then brand or category. With url "", productId "" and str_url
     * "12" of type "", the category listing opens for 12. With url null and productId "55",
     * product details open for 55. A non-empty url always opens the web view, whatever the ids.
     */
    public void performClick(int position,String url, String productId, String str_url, String skuId, String str_type)
    {

        // With no productId, no str_url and no url the tap does nothing. productId and
        // str_url must be non-null.
        if(productId.equalsIgnoreCase("") && str_url.equalsIgnoreCase("") && (url == null || url.equalsIgnoreCase(""))){

        }
        else if(url!=null){
            // A non-empty URL is handed to the general web view screen under the Tags.URL_GENERAL
            // argument.
            if(!url.equalsIgnoreCase("")){
                FragmentWebviewGeneral fWeb = new FragmentWebviewGeneral();
                Bundle bundle = new Bundle();
                bundle.putString(Tags.URL_GENERAL, url);
                fWeb.setArguments(bundle);
                mainActivity.addFragment(fWeb, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fWeb.getClass().getName());

            }
            else if(!productId.equalsIgnoreCase("")){

                // Product details get both the SKU and the product id, with isFromOrder true and
                // isForSearchHide false.
                FragmentProductDetails productDetailFragment = new FragmentProductDetails();
                Bundle args = new Bundle();
                args.putString(Tags.Sku_id, skuId);
                args.putString(Tags.Product_id, productId);
                args.putBoolean(Tags.isFromOrder, true);
                args.putBoolean(Tags.isForSearchHide, false);
                productDetailFragment.setArguments(args);
                mainActivity.addFragment(productDetailFragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PRODUCT_DETAIL);

            }
            else {

                // Type "Brand" opens the listing with cattype "brands" and the brand id under
                // CATEGORY_KEY. Any other type opens a plain category listing.
                if(str_type.equalsIgnoreCase("Brand")){

                    FragmentProductListing productListing = new FragmentProductListing();
                    Bundle args = new Bundle();
                    args.putBoolean("FROM_SEARCH", false);
                    args.putString("cattype","brands");
                    args.putString(Tags.CATEGORY_KEY, str_url);
                    productListing.setArguments(args);
                    mainActivity.addFragment(productListing, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, productListing.getClass().getName());

                }
                else {

                    // The category listing gets empty product name and key, the id under
                    // CATEGORY_KEY, and the search flags off.
                    FragmentProductListing productListing = new FragmentProductListing();
                    Bundle args = new Bundle();
                    args.putString(Tags.PRODUCT_NAME, "");
                    args.putString(Tags.PRODUCT_KEY, "");
                    args.putString(Tags.CATEGORY_KEY, str_url);
                    args.putBoolean("FROM_SEARCH", false);
                    args.putBoolean(Tags.isForSearchHide, false);
                    productListing.setArguments(args);
                    mainActivity.addFragment(productListing, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, productListing.getClass().getName());

                }



            }

        }
        else if(!productId.equalsIgnoreCase("")){
            // A null URL with a product id opens product details with the same arguments as the
            // empty-URL case.
            FragmentProductDetails productDetailFragment = new FragmentProductDetails();
            Bundle args = new Bundle();
            args.putString(Tags.Sku_id, skuId);
            args.putString(Tags.Product_id, productId);
            args.putBoolean(Tags.isFromOrder, true);
            args.putBoolean(Tags.isForSearchHide, false);
            productDetailFragment.setArguments(args);
            mainActivity.addFragment(productDetailFragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PRODUCT_DETAIL);

        }
        else {
            // A null URL and no product id fall back to the brand or category listing, chosen by
            // str_type.
            if(str_type.equalsIgnoreCase("Brand")){

                FragmentProductListing productListing = new FragmentProductListing();
                Bundle args = new Bundle();
                args.putBoolean("FROM_SEARCH", false);
                args.putString("cattype","brands");
                args.putString(Tags.CATEGORY_KEY, str_url);
                productListing.setArguments(args);
                mainActivity.addFragment(productListing, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, productListing.getClass().getName());

            }
            else {

                FragmentProductListing productListing = new FragmentProductListing();
                Bundle args = new Bundle();
                args.putString(Tags.PRODUCT_NAME, "");
                args.putString(Tags.PRODUCT_KEY, "");
                args.putString(Tags.CATEGORY_KEY, str_url);
                args.putBoolean("FROM_SEARCH", false);
                args.putBoolean(Tags.isForSearchHide, false);
                productListing.setArguments(args);
                mainActivity.addFragment(productListing, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, productListing.getClass().getName());

            }



        }

    }

    /**
     * Returns the public currPosition field as it stands. getView calls this once per product-list
     * bind.
     */
    public int getCurrentPosition(){
        return currPosition;
    }

    /**
     * The add button first follows the add-button setting, "1" showing it. Price mode "3" then
     * hides it for users whose is_active is "2". Mode "1" repeats the first rule, while "4", "0"
     * and "2" hide it. Other modes keep the first result. For example, setting "1" with mode "4"
     * hides the button.
     */
    private void CartBtnChangeBG(final int position,  Button add_txt) {

        //Add to Cart
        if (!mStringAddButton.equalsIgnoreCase("")) {

            if (mStringAddButton.equalsIgnoreCase("1"))
                add_txt.setVisibility(View.VISIBLE);
            else
                add_txt.setVisibility(View.GONE);
        } else {
            add_txt.setVisibility(View.GONE);
        }

        //Wishlist Price
        if (!mStringWishlistPrice.equalsIgnoreCase("0") && !mStringWishlistPrice.equalsIgnoreCase("2"))
        {
            // In mode "3" the button is hidden only when the full login chain exists and is_active
            // is "2"; otherwise it keeps the add-button result.
            if (mStringWishlistPrice.equalsIgnoreCase("3") ) {
                if(mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null  && mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                    add_txt.setVisibility(View.GONE);
                }
            }
            else if (mStringWishlistPrice.equalsIgnoreCase("1")) {
                //Add To Cart
                if (!mStringAddButton.equalsIgnoreCase("")) {

                    if (mStringAddButton.equalsIgnoreCase("1"))
                        add_txt.setVisibility(View.VISIBLE);
                    else
                        add_txt.setVisibility(View.GONE);
                } else {
                    add_txt.setVisibility(View.GONE);
                }
            }else if (mStringWishlistPrice.equalsIgnoreCase("4")) {
                add_txt.setVisibility(View.GONE);
            }
        }
        else {
            add_txt.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so the tap always uses the position of the
        // current bind.
        add_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenCustomBottomSheet(position, view);
            }
        });

    }

    /**
     * Acts only when the display-to-all-pages switch is on. Stock "0" shows the translated label
     * on a red background rounded on the right. Any other non-null value hides the view. A null
     * stock, or the switch off, leaves the view's visibility as it was.
     */
    private void  FunctionOutOfStock(TextView txt_outOfStock, String AvaStock){

        if (Tags.bln_OutOfStockDisplayToAllPage){
            if(AvaStock != null)
            {
                if (AvaStock.equalsIgnoreCase("0")){
                    txt_outOfStock.setVisibility(View.VISIBLE);
                    txt_outOfStock.setText(mGetLanguage.getOutofstock());

                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.RECTANGLE);
                    shape.setCornerRadii(new float[] { 0, 0, 20, 20, 20, 20, 0, 0});
                    shape.setColor(Color.RED);
                    txt_outOfStock.setBackground(shape);
                }
                else {
                    txt_outOfStock.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * New match-parent, wrap-content params place the block below the given view's id. Replacing
     * the params drops every rule the layout file had set on the block.
     */
    private void ProductBelowPart(RelativeLayout rly_last_below, TextView txtTitle) {
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.BELOW, txtTitle.getId());
        rly_last_below.setLayoutParams(params2);
    }

    /**
     * New match-parent params with a 9 px top margin replace the view's layout rules.
     */
    private void MarginSetTextView(TextView allret) {
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.setMargins(0,9,0,0);
        allret.setLayoutParams(params2);
    }

    /**
     * Same as MarginSetTextView but with a 2 px top margin, used when only the price is shown.
     */
    private void MarginOnlyPriceTextView(TextView allret) {
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.setMargins(0,2,0,0);
        allret.setLayoutParams(params2);
    }

    //Check All Product Wise Points
    private void CheckAllProductWisePoints(String allPointsVideo ,LinearLayout ll_allPrd, TextView allretpoints){
        // With points on, a value such as "25" shows " 25 Points". "0" or empty hides the block
        // but keeps its space. With points off the block is GONE. The value must be non-null.
        if (Tags.bln_ShowProduct_WisePoints){
            if(!allPointsVideo.equalsIgnoreCase("0") && !allPointsVideo.equalsIgnoreCase("")){
                ll_allPrd.setVisibility(View.VISIBLE);
                allretpoints.setText(" "+allPointsVideo+" Points");
            }
            else {
                ll_allPrd.setVisibility(View.INVISIBLE);
            }
        }
        else{
            ll_allPrd.setVisibility(View.GONE);
        }
    }

    /**
     * With the MRP field option on, a non-zero, non-empty value is shown. In every other case,
     * including the option off, the block is INVISIBLE and keeps its space. price must be
     * non-null.
     */
    private void GetAllAdditionalPrice_SpecialCode_3_MRP(String price,LinearLayout ll_price,TextView txt_price){
        if (Tags.show_Additional_Field_MRP){
            if(!price.equalsIgnoreCase("0") && !price.equalsIgnoreCase("")){
                ll_price.setVisibility(View.VISIBLE);
                txt_price.setText(price);
            }
            else {
                ll_price.setVisibility(View.INVISIBLE);
            }
        }
        else {
            ll_price.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The current state comes from the ProductDetailVO tagged on the heart. With the list feature
     * on and a user whose is_active is "1", a BottomSheet_WishList opens with "Remove" or "Add".
     * Any other user, or the feature off, removes or adds directly. Without a connection only a
     * snackbar is shown.
     */
    private void WishListClick(View view, ArrayList<ProductDetailVO> prd_ListingData, int position, ImageView mImg_Fav) {

        if (mCommonHelper.check_Internet(mainActivity)) {
            // Only refreshes the last-click time. Its early return ends that method alone, so this
            // method continues whatever it decides.
            preventContinuousClick();
            // The tag must be the ProductDetailVO that getView set, or the cast throws
            // ClassCastException.
            boolean isItemInList = ((ProductDetailVO) (view.getTag())).isInOrderList();

            // With the list feature on, the cached wishlist JSON is parsed again before every tap,
            // so the sheet sees the latest cached lists.
            if (Tags.bln_indentListFeature) {
                getSharedPrefrenceWishListDetails();
            }

            if (isItemInList) {
                if (Tags.bln_indentListFeature) {

                    if (mGetLoginData != null && mGetLoginData.getData() != null) {
                        if (mGetLoginData.getData().getUser() != null) {
                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                                // The sheet is told "No" when the cached reply has at least one
                                // list entry, and "Yes" when it has none or when no reply was
                                // cached.
                                if (mServerResponseWishList != null && mServerResponseWishList.getIndentListFeatureDetails() != null) {
                                    if (mServerResponseWishList.getIndentListFeatureDetails().size() > 0) {
                                        BottomSheet_WishList bottomSheet_wishList = new BottomSheet_WishList(context, prd_ListingData.get(position), mServerResponseWishList, mImg_Fav, view, "HomePage", "No", "Remove");
                                        bottomSheet_wishList.show(mainActivity.getSupportFragmentManager(), bottomSheet_wishList.getTag());
                                    } else {
                                        Log.v("log_tag", "Indent List Not Aval 1");
                                        BottomSheet_WishList bottomSheet_wishList = new BottomSheet_WishList(context, prd_ListingData.get(position), mServerResponseWishList, mImg_Fav, view, "HomePage", "Yes", "Remove");
                                        bottomSheet_wishList.show(mainActivity.getSupportFragmentManager(), bottomSheet_wishList.getTag());
                                    }
                                } else {
                                    Log.v("log_tag", "It is blank 1");
                                    BottomSheet_WishList bottomSheet_wishList = new BottomSheet_WishList(context, prd_ListingData.get(position), mServerResponseWishList, mImg_Fav, view, "HomePage", "Yes", "Remove");
                                    bottomSheet_wishList.show(mainActivity.getSupportFragmentManager(), bottomSheet_wishList.getTag());
                                }
                            } else {
                                // Users whose is_active is not "1", or missing login data, skip
                                // the sheet and remove directly.
                                RemoveFromWishList(position, mImg_Fav, view);
                            }
                        } else {
                            RemoveFromWishList(position, mImg_Fav, view);
                        }
                    } else {
                        RemoveFromWishList(position, mImg_Fav, view);
                    }
                } else {
                    RemoveFromWishList(position, mImg_Fav, view);
                }
            } else {
                // Adding mirrors removing: the same sheet rules with "Add", and a direct add for
                // other users or with the feature off.
                if (Tags.bln_indentListFeature) {
                    if (mGetLoginData != null && mGetLoginData.getData() != null) {
                        if (mGetLoginData.getData().getUser() != null) {
                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                                if (mServerResponseWishList != null && mServerResponseWishList.getIndentListFeatureDetails() != null) {
                                    if (mServerResponseWishList.getIndentListFeatureDetails().size() > 0) {
                                        BottomSheet_WishList bottomSheet_wishList = new BottomSheet_WishList(context, prd_ListingData.get(position), mServerResponseWishList, mImg_Fav, view, "HomePage", "No", "Add");
                                        bottomSheet_wishList.show(mainActivity.getSupportFragmentManager(), bottomSheet_wishList.getTag());
                                    } else {
                                        Log.v("log_tag", "Indent List Not Aval 2");
                                        BottomSheet_WishList bottomSheet_wishList = new BottomSheet_WishList(context, prd_ListingData.get(position), mServerResponseWishList, mImg_Fav, view, "HomePage", "Yes", "Add");
                                        bottomSheet_wishList.show(mainActivity.getSupportFragmentManager(), bottomSheet_wishList.getTag());
                                    }
                                } else {
                                    Log.v("log_tag", "It is Blank 2");
                                    BottomSheet_WishList bottomSheet_wishList = new BottomSheet_WishList(context, prd_ListingData.get(position), mServerResponseWishList, mImg_Fav, view, "HomePage", "Yes", "Add");
                                    bottomSheet_wishList.show(mainActivity.getSupportFragmentManager(), bottomSheet_wishList.getTag());
                                }
                            } else {
                                AddWishListDetails(view, mImg_Fav, position);
                            }
                        } else {
                            AddWishListDetails(view, mImg_Fav, position);
                        }
                    } else {
                        AddWishListDetails(view, mImg_Fav, position);
                    }
                } else {
                    AddWishListDetails(view, mImg_Fav, position);
                }
            }
            // The rebind runs right away, before either web call finishes, and redraws the hearts
            // from the database flags.
            notifyDataSetChanged();
        } else {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
        }
    }

    /**
     * For example, with a last accepted tap at 5000 ms, a tap at 5600 ms is 600 ms later, under
     * 1000, so the time stays 5000. A tap at 6200 ms is 1200 ms later, and the time becomes 6200.
     */
    public void preventContinuousClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
    }


    // Reads the cached wishlist JSON from preferences and parses it into mServerResponseWishList
    void getSharedPrefrenceWishListDetails() {
        mSharedPrefrencesgetWishList = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_WISHLISTING, Context.MODE_PRIVATE);
        String strJsonResponse = mSharedPrefrencesgetWishList.getString("wishListJSON", "");
        Utility.debugger("Get Wishlist Adapter Details " + strJsonResponse);

        JSONObject jsonObject = null;
        try {
            // When nothing is cached, the default text is not valid JSON and the constructor
            // throws. The exception is printed, and mServerResponseWishList keeps its earlier
            // value, possibly null.
            jsonObject = new JSONObject(strJsonResponse);
            mServerResponseWishList = GetAllWishlistService.parseAllWishlist(context, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Updates the heart, the tagged record and a snackbar before the delete request runs. On
     * success it clears the record's wishlist state, deletes the local order item, refreshes
     * counts and restarts the download service. Failure changes nothing further, so the grey heart
     * stays.
     */
    void RemoveFromWishList(int pos, ImageView mImg_Fav, View view) {
        Bundle bundle = new Bundle();
        // The product id is stored under the app_name string as its key. DeleteWishlistExecutor
        // reads it back with the same key, so the two must match.
        bundle.putString(context.getString(R.string.app_name), prd_ListingData.get(pos).getProductId());

        ((ProductDetailVO) (view.getTag())).setIsInOrderList(false);
        mImg_Fav.setImageResource(R.drawable.ic_wish_list_grey);
        Snackbar.with(mainActivity).text("Product removed from Wishlist").show(mainActivity);

        // Unlike the add path, this loader gets the bundle, and onCreateLoader passes it to the
        // executor.
        mainActivity.getLoaderManager().restartLoader(0, bundle, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int i, final Bundle bundle) {
                DeleteWishlistExecutor mTask = new DeleteWishlistExecutor(mainActivity, bundle);
                return new LoaderTaskAndroidWithoutProgressDialog(mainActivity, mTask);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {

                try {
                    // The loader is destroyed first so the same result is not redelivered when the
                    // activity restarts.
                    mainActivity.getLoaderManager().destroyLoader(0);
                    // Only status "1" counts as success. A missing reply, or any other status,
                    // runs none of the updates below.
                    if (mServerResponseVODelete != null && mServerResponseVODelete.getStatus() != null && mServerResponseVODelete.getStatus().equalsIgnoreCase("1")) {

                        ((ProductDetailVO) (view.getTag())).setIsInOrderList(false);
                        prd_ListingData.get(pos).setIs_in_wishlist("0");

                        DBService dbService = new DBService();
                        ProductVO productVO = new ProductVO();
                        productVO.setProduct_id(((ProductDetailVO) (view.getTag())).getProductId());
                        productVO.setProductdetailtype(((ProductDetailVO) (view.getTag())).getProductdetailtype());
                        // Deleting the local order item removes the product from the id list that
                        // getView reads, so the heart stays grey on later binds.
                        dbService.deleteSingleOrderItem(mainActivity, productVO);

                        mainActivity.updateWishListCount();
                        mainActivity.UpdateWishListingDetails();

                        notifyDataSetChanged();

                        // FragmentHomeNewTheme.DownloadService is started after each successful
                        // wishlist change.
                        Intent mServiceIntent = new Intent(mainActivity, FragmentHomeNewTheme.DownloadService.class);
                        mainActivity.startService(mServiceIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    /**
     * Marks the tagged record, builds a ProductVO from it, and turns the heart red with a snackbar
     * before the add request runs. On status "1" it logs the event, inserts the local order item
     * and refreshes the wishlist count.
     */
    void AddWishListDetails(View view, ImageView mImg_Fav, int pos) {
        ((ProductDetailVO) (view.getTag())).setIsInOrderList(true);

        // Every field comes from the tagged detail record, and the product is marked available.
        final ProductVO productVO = new ProductVO();
        productVO.setIsAvailable(true);
        productVO.setProduct_id(((ProductDetailVO) (view.getTag())).getProductId());
        productVO.setSupplier_id(((ProductDetailVO) (view.getTag())).getSupplierId());
        productVO.setProductdetailtype(((ProductDetailVO) (view.getTag())).getProductdetailtype());
        productVO.setImage(((ProductDetailVO) (view.getTag())).getImage());
        productVO.setSku(((ProductDetailVO) (view.getTag())).getSku());
        productVO.setName(((ProductDetailVO) (view.getTag())).getProduct_name());
        productVO.setUpc(((ProductDetailVO) (view.getTag())).getUpcNumber());

        // The payload holds exactly this product when AddWishlistData runs.
        productVOArrayList.clear();
        productVOArrayList.add(productVO);

        mImg_Fav.setImageResource(R.drawable.ic_wish_list_red);
        Snackbar.with(mainActivity).text(mGetLanguage.getProductaddedwishlist()).show(mainActivity);

        // The bundle is null; AddWishlistData reads productVOArrayList instead of task arguments.
        mainActivity.getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int i, final Bundle bundle) {
                AddWishlistData mTask = new AddWishlistData(mainActivity, null);
                return new LoaderTaskAndroidWithoutProgressDialog(mainActivity, mTask);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {
                try {
                    mainActivity.getLoaderManager().destroyLoader(0);
                    if (serverResponseVOWishlist != null && serverResponseVOWishlist.getStatus() != null && serverResponseVOWishlist.getStatus().equalsIgnoreCase("1")) {

                        // The event uses the SKU and each-price of the detail record at this
                        // position.
                        mCommonHelper.logAddedToWishlistEvent(mainActivity, prd_ListingData.get(pos).getSku(), "Product", mStringCurrency, prd_ListingData.get(pos).getEachPrice());
                        DBService dbService = new DBService();
                        // Inserting the order item puts the product id in the list getView reads,
                        // so later binds draw the heart red.
                        dbService.insertSingleOrderItem(mainActivity, productVO, mStringUserid);
                        mainActivity.updateWishListCount();

                        Intent mServiceIntent = new Intent(mainActivity, FragmentHomeNewTheme.DownloadService.class);
                        mainActivity.startService(mServiceIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });

    }

    /**
     * Runs the add-wishlist web call on the loader's worker with the one-item productVOArrayList
     * and the user's email and id, and stores the reply in serverResponseVOWishlist.
     */
    public class AddWishlistData extends TaskExecutor {
        protected AddWishlistData(Context context, Bundle data) {
            super(context, data);
        }

        @Override
        protected Object executeTask() {
            AddWishlistService mAddToWishlistService = new AddWishlistService();
            serverResponseVOWishlist = mAddToWishlistService.addWishlist(mainActivity, productVOArrayList, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
            return null;
        }
    }

    /**
     * Runs the wishlist delete call on the loader's worker for the product id taken from the
     * loader bundle.
     */
    public class DeleteWishlistExecutor extends TaskExecutor {
        String stringProductID;

        protected DeleteWishlistExecutor(Context context, Bundle data) {
            super(context, data);
            // The bundle must be non-null, and the id is read under the same app_name key
            // RemoveFromWishList used.
            stringProductID = data.getString(context.getString(R.string.app_name));
        }

        @Override
        protected Object executeTask() {
            try {
                DeleteWishlistService mDeleteWishService = new DeleteWishlistService();
                // The endpoint is AllURL.NEW_CRM1_URL followed by Tags.DeleteWishlistWebservice.
                // An exception is printed and leaves mServerResponseVODelete as it was.
                mServerResponseVODelete = mDeleteWishService.deleteWishlist(mainActivity, AllURL.NEW_CRM1_URL + Tags.DeleteWishlistWebservice, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), stringProductID, "WishListDelete", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Each holder caches the views looked up once when a row is inflated. getView stores it as the
     * row's tag and reads it back when the row is recycled.
     */
    private class HolderSplit
    {
        ImageView mImageViewOne;
    }

    private class HolderSplitVertical
    {
        ImageView mImageViewOne;
        RelativeLayout rlt_ImageHor_Split;
    }

    private class HolderBottom
    {
        SimpleDraweeView mSimpleDraweeView;
    }

    /**
     * Shared by the three product-list flags. mTextViewAddCart and mRelativeLayoutTop are filled
     * only for products_vertical, and mLinearLayoutDiscount holds a RelativeLayout.
     */
    private class Holder
    {
        ImageView mSimpleDraweeView,mImg_Favourite,mVeg_NonVeg_Icon;
        TextView mTextViewTitle,mTextViewSKU,mTextViewTag1,mTextViewTag2,mTextViewTotalPrice,mTextViewDiscount,mTextViewAddCart,
                mTextViewExpiryDate,mTextViewOutofStock,mTextViewSpecialPrice,txt_prd_MRP_Price,txt_AllPoints;

        RelativeLayout mRelativeMain,mRelativeLayoutTop,mLinearLayoutDiscount;

        Button btn_AddBagQuick;
        LinearLayout lnr_DisplayPrice,lnr_GetPoints;

    }

    /**
     * Used only by the single product card. Its two out-of-stock fields point at the same view.
     */
    private class HolderVertical
    {
        ImageView mSimpleDraweeView,mImg_Favourite,mVeg_NonVeg_Icon;
        TextView mTextViewTitle,mTextViewSKU,mTextViewTag1,mTextViewTag2,mTextViewTotalPrice,mTextViewDiscount,mTextviewOutOfStock,
                txt_prd_MRP_Price,txt_AllPoints,mTextViewOutofStock,mTextViewSpecialPrice;

        Button btn_AddBagQuick;
        LinearLayout lnr_DisplayPrice,lnr_GetPoints,lnr_Orientation;

    }


    private class HolderBannerlarge
    {
        ImageView mImageView;
        RelativeLayout mRelativeLayout;
    }

    private class HolderBanner
    {
        ImageView mImageView;
        RelativeLayout mRelativeSmall;
    }


    private class HolderVideoThumb
    {
        ImageView mDisplayThumbImage;
        RelativeLayout mRelativeLayout;
    }

    /**
     * videoURL is the key getView compares against, to decide whether a recycled video view can be
     * returned as it is.
     */
    private class HolderVideoPlay
    {
        ImageView img_VideoMute;
        RelativeLayout mRelativeVideo,lnr_Mute_unmute;
        LinearLayout lnr_VideoPlay;
        String videoURL;
    }

    private class HolderBannerMultiple
    {
        GridView grd_Image;
    }

}

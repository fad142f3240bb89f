/*
 * Binds product records into catalog list rows or grid cells and connects each row's wishlist
 * icon, cart icon and row tap to network work. getView inflates a row once, caches its child views
 * in a ViewHolder, re-reads several display settings from SharedPreferences on every call, and
 * then fills in the name, tags, stock and date labels, ratings, prices, image size and icon states
 * for the record at that position. The cart icon leads to AddCart_SpinnerItem, which puts a single
 * record in productDetailVOArrayListCart and restarts loader 0 so that AddCartData posts it off
 * the main thread. The wishlist icon either opens BottomSheet_WishList or calls AddWishListDetails
 * or RemoveFromWishList, and those two methods also use loader id 0 with their own executors. Each
 * executor writes the server reply into an adapter field, and the matching onLoadFinished reads
 * that field once the loader is done.
 */
package com.fendano.Xiobay.comman.utils.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fendano.Xiobay.R;
import com.fendano.Xiobay.adapter.spinner_adapter;
import com.fendano.Xiobay.comman.db.helpers.DBService;
import com.fendano.Xiobay.comman.loaders.LoaderTaskAndroid;
import com.fendano.Xiobay.comman.loaders.LoaderTaskAndroidWithoutProgressDialog;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.AddCartService;
import com.fendano.Xiobay.comman.services.webservice.AddWishlistService;
import com.fendano.Xiobay.comman.services.webservice.DeleteWishlistService;
import com.fendano.Xiobay.comman.services.webservice.FetchHomeScreenDataIntentService;
import com.fendano.Xiobay.comman.services.webservice.GetAllWishlistService;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.ClickGuard;
import com.fendano.Xiobay.comman.utils.CommonHelper;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.allcommon.CommonClass;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.views.BotomSheet_Dialog;
import com.fendano.Xiobay.views.BottomSheet_WishList;
import com.fendano.Xiobay.views.FragmentCart;
import com.fendano.Xiobay.views.FragmentProductDetails;
import com.fendano.Xiobay.vos.PackageVO;
import com.fendano.Xiobay.vos.ProductDetailVO;
import com.fendano.Xiobay.vos.ProductTagVO;
import com.fendano.Xiobay.vos.ProductVO;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ArrayAdapter whose backing list is the same ArrayList that getView indexes. ArrayAdapter
 * supplies the item count, so each position passed to getView is a valid index into
 * productDetailVOArrayList while that list is not changed elsewhere. The class-level deprecation
 * suppression covers the old single-argument Resources.getColor calls and the platform
 * LoaderManager used below.
 */
@SuppressWarnings("deprecation")
public class SingleCatlogProductAdapter extends ArrayAdapter<ProductDetailVO> {

    /**
     * Holds the Activity used for resources, bottom sheets and price formatting. The constructor
     * also casts this Activity to MainActivity, so any other Activity type fails with a
     * ClassCastException when the adapter is built.
     */
    final Activity context;
    /**
     * The layout resource that every new row inflates, for grid and list alike. It must contain
     * each view id that getView looks up and then uses.
     */
    int layoutId = 0;
    /**
     * Chooses between the grid and list image-size tables. It also hides the rating block when the
     * platform setting is "Free" and the layout is a grid.
     */
    boolean isGrid;
    /**
     * The first list is the adapter's data, shared with ArrayAdapter. The second list holds the
     * one record that AddCartData sends. It is cleared and refilled before each add-to-cart loader
     * starts.
     */
    ArrayList<ProductDetailVO> productDetailVOArrayList, productDetailVOArrayListCart;
    /**
     * A static field, so every instance of this adapter shares it. It only carries a parsed date
     * from the parse step to the format step within one getView call.
     */
    static Date date;
    MainActivity mainActivity;
    CommonHelper mCommonHelper;
    GetLoginData mGetLoginData;
    ArrayList<PackageVO> mProductAttribute;
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * The cart total read back from DBService after a successful add. It is passed to
     * MainActivity.updateCartCount.
     */
    int cartCount = 0;
    private spinner_adapter mAttributeAdapter;
    /**
     * The spinner index picked last. AddCart_SpinnerItem overwrites it with the cart icon's
     * spinner selection before it reads any package.
     */
    private int pos;
    /**
     * The elapsedRealtime value of the last recorded wishlist tap. It is compared and updated by
     * preventContinuousClick.
     */
    private long mLastClickTime = 0;
    /**
     * The user id, captured once in the constructor. AddWishListDetails passes it to the local
     * wishlist insert.
     */
    String mStringUserid = "";
    String mStringSize = "";
    /**
     * Read from preferences on every bind. "0" gives FIT_CENTER, and any other value, including
     * empty, gives CENTER_CROP.
     */
    String mStringScaleType = "";
    /**
     * The setting that chooses which icons and price views show, with branches for "0" to "4". Its
     * default is a single space, which matches no branch, so a row keeps whatever visibility it
     * had when none is stored.
     */
    String mStringWishlistPrice = "";
    DBService dbService, mDbService;
    String mStringCallNumber = "";
    ArrayList<ProductVO> productVOArrayList;
    String mStringAddButton = "";
    String mStringAppPlatform = "";
    /**
     * A prefix put in front of each SKU in the SKU label. It is read from the "skuname" key.
     */
    String mStringSkuName = "";
    /**
     * Controls the SKU label. Only "1" can show it, and then only when the record's SKU is neither
     * empty nor the literal text "null".
     */
    String mStringSkuEnable = "";
    String mStringCurrency = "";
    /**
     * The currency rate passed to every Utility price-format call. It changes only when the stored
     * value is non-empty, so it starts at 0 and otherwise keeps the value parsed in an earlier
     * bind.
     */
    double mADoubleCurrencyRate = 0;
    /**
     * The preference file that getSharedPrefrenceWishListDetails reads the stored wishlist JSON
     * from.
     */
    public SharedPreferences mSharedPrefrencesgetWishList;
    /**
     * The reply written by DeleteWishlistExecutor and read by RemoveFromWishList after the loader
     * finishes.
     */
    ServerResponseVO mServerResponseVODelete;
    /**
     * serverResponseVOWishlist is written by AddWishlistData and serverResponseVOCart by
     * AddCartData. Both are read by the onLoadFinished callback that started the matching task.
     */
    ServerResponseVO serverResponseVOWishlist, serverResponseVOCart;
    boolean isAlreadyAddedCart = false;
    static String mStringDate = "";
    /**
     * Parses the dash-separated expiration and restock strings from the records. It is static, so
     * every adapter instance uses one parser.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd");
    /**
     * Renders a parsed date as an abbreviated month name followed by the year, for the "Exp :-"
     * and "Res :-" labels.
     */
    static SimpleDateFormat newDateFormat = new SimpleDateFormat("MMM yyyy");

    /**
     * These preference handles are reassigned on every getView call. They only serve to read the
     * strings stored beside them.
     */
    SharedPreferences mPreferencesAppPlatform, mPreferencesNumber, mPreferencesWishlistPrice;
    SharedPreferences mSharedPreferencesImageSize, mSharedPreferencesZopimKey, mSharedPreferencesScale, mSharedPreferencesCurrency, mSharedPreferencesCurrencyValue, mSharedPreferencesAddButton;

    /**
     * Formats discount numbers with at most two decimals and no trailing zeros. For example, 12.5
     * gives "12.5", 10.0 gives "10" and 7.456 gives "7.46".
     */
    DecimalFormat precision = new DecimalFormat("##.##");
    /**
     * Replaced with the current record's tag list in each getView. ProductAllTags reads this field
     * by index, so the field must be assigned before that method runs.
     */
    ArrayList<ProductTagVO> mProductTagVOS;
    /**
     * Loads the stored login and language objects for the constructor. Its isNetError and
     * isOtherError flags are read after an add-to-cart task finishes.
     */
    PostParseGet mPostParseGet;
    /**
     * The wishlist reply parsed from preferences by getSharedPrefrenceWishListDetails. It is null
     * until that method succeeds once, and a later parse failure leaves the older value in place.
     */
    ServerResponseVO mServerResponseWishList = null;

    /**
     * Stores the row data and layout, creates the helpers, and loads the logged-in user and the
     * language strings once. The chained getData().getUser() calls require a stored login with a
     * user object at construction time.
     */
    public SingleCatlogProductAdapter(Activity context, ArrayList<ProductDetailVO> productDetailVOArrayList, int layoutId, boolean isGrid) {
        // Gives ArrayAdapter the same list object, so notifyDataSetChanged redraws from the
        // records that the click handlers change in place.
        super(context, layoutId, productDetailVOArrayList);
        this.context = context;
        this.layoutId = layoutId;
        this.isGrid = isGrid;
        this.productDetailVOArrayList = productDetailVOArrayList;
        productDetailVOArrayListCart = new ArrayList<ProductDetailVO>();
        mainActivity = (MainActivity) context;
        mCommonHelper = new CommonHelper();
        dbService = new DBService();
        mDbService=new DBService();
        mPostParseGet = new PostParseGet(mainActivity);
        productVOArrayList = new ArrayList<ProductVO>();
        mProductTagVOS = new ArrayList<>();
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        mStringUserid = mGetLoginData.getData().getUser().getQes_app_user_id();
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
    }

    /**
     * Builds or recycles one row and binds everything from the record at position. Every visible
     * property is set again on each call because a recycled view still holds the last product's
     * state. Later steps override earlier ones: the stock badge is set before the tag loop, and
     * the spinner price block near the end rewrites the prices set by the main price block.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A null view means no row is available for reuse, so the layout is inflated and each
        // child is looked up once. Recycled rows get their holder back from the tag instead, which
        // avoids repeated findViewById calls.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
            viewHolder.textViewItemName = view.findViewById(R.id.row_catlog_textview_name);
            viewHolder.mTextViewSKU = view.findViewById(R.id.row_catlog_textview_price);
            viewHolder.textViewItemPrice = view.findViewById(R.id.row_catlog_textview_item_each);
            viewHolder.textViewMainPrice = view.findViewById(R.id.row_catlog_textview_item_price_main);
            viewHolder.textViewDiscount = view.findViewById(R.id.row_catlog_textview_item_each_cancel);
            viewHolder.imageViewMain = view.findViewById(R.id.row_catlog_imageview_main);
            viewHolder.imageViewFavorite = view.findViewById(R.id.row_catlog_imageview_favorite);
            viewHolder.mImageViewCart = view.findViewById(R.id.row_catlog_imageview_cart);
            viewHolder.mViewBottom = view.findViewById(R.id.row_product_grid_relative_bottom);
            viewHolder.mViewRight = view.findViewById(R.id.row_product_grid_relative_right);
            viewHolder.mRelativeLayoutGridMain = view.findViewById(R.id.row_product_grid_relative_top);
            viewHolder.mRelativeLayoutRatings = view.findViewById(R.id.row_catlog_relative_star);
            viewHolder.mRelativeLayoutStars = view.findViewById(R.id.row_catlog_star);
            viewHolder.mTextViewAvgRating = view.findViewById(R.id.row_catlog_textview_start);
            viewHolder.mTextViewTotalRating = view.findViewById(R.id.row_catlog_textview_total_rating);
            viewHolder.mTextViewTag1 = view.findViewById(R.id.row_product_grid_textview_tag);
            viewHolder.mTextViewTag2 = view.findViewById(R.id.row_product_grid_textview_tag2);
            viewHolder.mTextViewExpiryDate = view.findViewById(R.id.row_product_grid_textview_expiry_date);
            viewHolder.mTextviewVarientText = view.findViewById(R.id.row_catlog_textview_item_varient_name);
            viewHolder.mTextViewOutofStock = view.findViewById(R.id.row_product_grid_textview_outofstock);
            viewHolder.lnr_Price_And_WithLabel=view.findViewById(R.id.lnr_price_and_all);
            // The spinner is tagged onto the cart icon further down, under the key
            // row_item_spinner. That lets AddCart_SpinnerItem read this row's current selection
            // from the clicked view.
            viewHolder.spn_MainNewAttribute = view.findViewById(R.id.row_item_spinner);
            viewHolder.mainRLT = view.findViewById(R.id.mainRLT);
            viewHolder.mainLines = view.findViewById(R.id.lineView);
            viewHolder.img_ProductLabel=view.findViewById(R.id.row_product_label);
            viewHolder.lnr_AllPoints=view.findViewById(R.id.lnr_allpoint);
            viewHolder.txt_productPoints=view.findViewById(R.id.row_productwise_points);
            viewHolder.lnr_DisplayAdditionalPrice=view.findViewById(R.id.display_additional_price);
            viewHolder.txt_AdditonalPrice=view.findViewById(R.id.row_prd_MRP_Price);

            // Storing the holder on the view is what allows the else branch below to find it when
            // Android hands this view back for reuse.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // All display settings are read again on each bind, so a change saved elsewhere in the app
        // shows up on the next row drawn, without rebuilding the adapter.
        mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
        mSharedPreferencesImageSize = mainActivity.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SIZE", Context.MODE_PRIVATE);
        // A value of "1" selects the first image-size table further down. Any other value,
        // including empty, selects the second table.
        mStringSize = mSharedPreferencesImageSize.getString(Tags.TAG_SHARED_IMAGE_SIZE, "");
        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        // The SKU prefix and the SKU switch come from the preference file named by
        // TAG_SHARED_PREFERENCE_ZOPIM_KEY, under the keys "skuname" and "skuenabled".
        mStringSkuName = mSharedPreferencesZopimKey.getString("skuname", "");
        mStringSkuEnable = mSharedPreferencesZopimKey.getString("skuenabled", "");
        mSharedPreferencesScale = mainActivity.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SCALE", Context.MODE_PRIVATE);
        mStringScaleType = mSharedPreferencesScale.getString(Tags.TAG_SHARED_IMAGE_SCALE, "");
        mPreferencesAppPlatform = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, Context.MODE_PRIVATE);
        mStringAppPlatform = mPreferencesAppPlatform.getString(Tags.PLATFORMKEY, "");
        mSharedPreferencesAddButton = mainActivity.getSharedPreferences("SHARED_PREFRENCE_ADD_BUTTON", Context.MODE_PRIVATE);
        mStringAddButton = mSharedPreferencesAddButton.getString(Tags.TAG_SHARED_ADD_BUTTON, "");
        mPreferencesWishlistPrice = mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE);
        // A single space is the default when no value is stored. It matches none of the "0" to "4"
        // branches below.
        mStringWishlistPrice = mPreferencesWishlistPrice.getString(Tags.TAG_WISHLIST_PRICE, " ");
        mPreferencesNumber = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CALL_FOR_PRICE", Context.MODE_PRIVATE);
        mStringCallNumber = mPreferencesNumber.getString(Tags.TAG_CALL_FOR_PRICE, "");
        mSharedPreferencesCurrency = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE);
        mStringCurrency = mSharedPreferencesCurrency.getString("", "");

        if (mStringSize != null && !mStringSize.equalsIgnoreCase("")) {
            if (mStringSize.equalsIgnoreCase("1")) {
                if (isGrid) {
                    viewHolder.textViewItemName.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.textViewItemName.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.textViewItemName.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.textViewItemName.setVisibility(View.VISIBLE);
        }

        // Double.parseDouble throws NumberFormatException if the stored text is not a number, so
        // this preference must hold a plain numeric string whenever it is non-empty.
        if (!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase("")) {
            mADoubleCurrencyRate = Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));
        }

        if (productDetailVOArrayList.size() < 3) {
            viewHolder.mViewBottom.setVisibility(View.VISIBLE);
            viewHolder.mViewRight.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mViewBottom.setVisibility(View.VISIBLE);
            viewHolder.mViewRight.setVisibility(View.VISIBLE);
        }

        // Each icon carries its record as the view tag. The click handlers then get the product
        // from the tapped view with v.getTag(), which stays correct after the row has been rebound
        // to another position.
        viewHolder.imageViewFavorite.setTag(productDetailVOArrayList.get(position)); //favorite icon
        viewHolder.mImageViewCart.setTag(productDetailVOArrayList.get(position)); // Cart icon

        viewHolder.textViewItemName.setText(productDetailVOArrayList.get(position).getProduct_name());
        CommonClass.Display_Veg_NonVeg_Icon(productDetailVOArrayList.get(position).getStr_SpecialCode1(), viewHolder.img_ProductLabel);

        // Points show only when the feature flag is on and SpecialCode2 is neither "0" nor "". For
        // example, "25" is displayed as " 25 Points". INVISIBLE keeps the row height stable for
        // products without points, while GONE removes the block when the feature is off.
        if (Tags.bln_ShowProduct_WisePoints) {
            if (!productDetailVOArrayList.get(position).getStr_SpecialCode2().equalsIgnoreCase("0")
                    && !productDetailVOArrayList.get(position).getStr_SpecialCode2().equalsIgnoreCase("")) {
                viewHolder.lnr_AllPoints.setVisibility(View.VISIBLE);
                viewHolder.txt_productPoints.setText(" "+productDetailVOArrayList.get(position).getStr_SpecialCode2()+" Points");
            }else {
                viewHolder.lnr_AllPoints.setVisibility(View.INVISIBLE);
            }
        } else {
            viewHolder.lnr_AllPoints.setVisibility(View.GONE);
        }

        // When the high-configuration flag is on and the product has packages, the extra price
        // shown is the first package's TwoWSPPrice. Otherwise it is SpecialCode3.
        // GetAllAdditionalPrice_SpecialCode_3_MRP then hides the block when that string is "0" or
        // empty.
        if(Tags.bln_Display_High_Configuration_Price){
            if(productDetailVOArrayList.get(position).getPackageList().size()>0){
                GetAllAdditionalPrice_SpecialCode_3_MRP(productDetailVOArrayList.get(position).getPackageList().get(0).getTwoWSPPrice(),viewHolder.lnr_DisplayAdditionalPrice,viewHolder.txt_AdditonalPrice);
            }else{
                GetAllAdditionalPrice_SpecialCode_3_MRP(productDetailVOArrayList.get(position).getStr_SpecialCode3(),viewHolder.lnr_DisplayAdditionalPrice,viewHolder.txt_AdditonalPrice);
            }
        }else {
            GetAllAdditionalPrice_SpecialCode_3_MRP(productDetailVOArrayList.get(position).getStr_SpecialCode3(),viewHolder.lnr_DisplayAdditionalPrice,viewHolder.txt_AdditonalPrice);
        }

        /* Check Out Of Stock And Expiration Date or Restock Date Tags */
        if (productDetailVOArrayList != null) {
            // A stock status of "1" leads to the expiration date, and any other status leads to
            // the restock date. Both branches clear the label when the date is "0000-00-00" or
            // empty, so a recycled row does not show the previous product's date.
            if (productDetailVOArrayList.get(position).getStockStatus().equalsIgnoreCase("1")
                    && !productDetailVOArrayList.get(position).getStockStatus().equalsIgnoreCase("")
                    && productDetailVOArrayList.get(position).getStockStatus() != null) {
                if (productDetailVOArrayList.get(position).getExpiration_date().equalsIgnoreCase("0000-00-00")
                        || productDetailVOArrayList.get(position).getExpiration_date().length() == 0) {
                    viewHolder.mTextViewExpiryDate.setText("");
                } else
                if (isGrid) {
                    try {
                        // The record's dash-separated date is parsed and reformatted as month and
                        // year, then shown in red behind "Exp :-". The grid and list branches
                        // produce the same output.
                        date = dateFormat.parse(productDetailVOArrayList.get(position).getExpiration_date());
                        mStringDate = newDateFormat.format(date);
                        viewHolder.mTextViewExpiryDate.setText("Exp :-" + mStringDate);
                        viewHolder.mTextViewExpiryDate.setTextColor(Color.RED);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        date = dateFormat.parse(productDetailVOArrayList.get(position).getExpiration_date());
                        mStringDate = newDateFormat.format(date);
                        viewHolder.mTextViewExpiryDate.setText("Exp :-" + mStringDate);
                        viewHolder.mTextViewExpiryDate.setTextColor(Color.RED);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }else {
                // For products whose stock status is not "1", the restock date appears behind "Res
                // :-" in the color_cart colour, using the same parse and format steps as the
                // expiration date.
                if (productDetailVOArrayList.get(position).getRestock_date().equalsIgnoreCase("0000-00-00")
                        || productDetailVOArrayList.get(position).getRestock_date().length() == 0) {
                    viewHolder.mTextViewExpiryDate.setText("");
                } else
                if (isGrid) {
                    try {
                        date = dateFormat.parse(productDetailVOArrayList.get(position).getRestock_date());
                        mStringDate = newDateFormat.format(date);
                        viewHolder.mTextViewExpiryDate.setText("Res :-" + mStringDate);
                        viewHolder.mTextViewExpiryDate.setTextColor(getContext().getResources().getColor(R.color.color_cart));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        date = dateFormat.parse(productDetailVOArrayList.get(position).getRestock_date());
                        mStringDate = newDateFormat.format(date);
                        viewHolder.mTextViewExpiryDate.setText("Res :-" + mStringDate);
                        viewHolder.mTextViewExpiryDate.setTextColor(getContext().getResources().getColor(R.color.color_cart));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // A status of "0" shows the localized out-of-stock badge and hides both tag labels, and
        // any other status hides all three. The tag loop below runs after this, so it can show the
        // tags again on an out-of-stock product that has tags.
        if (productDetailVOArrayList.get(position).getStockStatus().equalsIgnoreCase("0")) {
            viewHolder.mTextViewOutofStock.setText(mGetLanguage.getOutofstock());
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // GradientDrawable radii come in x,y pairs for the top-left, top-right, bottom-right
            // and bottom-left corners. This array rounds only the two right-hand corners, by 20
            // pixels each.
            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
            gradientDrawable.setColor(Color.RED);
            viewHolder.mTextViewOutofStock.setBackground(gradientDrawable);
            viewHolder.mTextViewOutofStock.setVisibility(View.VISIBLE);
            viewHolder.mTextViewTag1.setVisibility(View.GONE);
            viewHolder.mTextViewTag2.setVisibility(View.GONE);
        } else {
            viewHolder.mTextViewTag1.setVisibility(View.GONE);
            viewHolder.mTextViewTag2.setVisibility(View.GONE);
            viewHolder.mTextViewOutofStock.setVisibility(View.GONE);
        }

        // With this flag on, Prd_OutofStock overrides the badge decided above. "0" shows the
        // badge, any other non-null value hides it, and null leaves the earlier result unchanged.
        if(Tags.bln_OutOfStockDisplayToAllPage){
            if(productDetailVOArrayList.get(position).getPrd_OutofStock()!=null){
                Log.v("log_tag", "Product SKU   " + productDetailVOArrayList.get(position).getSku());
                Log.v("log_tag", "Product Stock   " + productDetailVOArrayList.get(position).getPrd_OutofStock());
                if(productDetailVOArrayList.get(position).getPrd_OutofStock().equalsIgnoreCase("0")){
                    viewHolder.mTextViewOutofStock.setText(mGetLanguage.getOutofstock());
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                    gradientDrawable.setColor(Color.RED);
                    viewHolder.mTextViewOutofStock.setBackground(gradientDrawable);
                    viewHolder.mTextViewOutofStock.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.mTextViewOutofStock.setVisibility(View.GONE);
                }
            }
        }

        mProductTagVOS = productDetailVOArrayList.get(position).getProductTagVOS();

        // Only tag lists of size one or two are drawn. With two tags, pass 0 fills Tag1 and pass 1
        // fills Tag2. With one tag, only Tag1 is filled. An empty list or a list of three or more
        // leaves both labels as the stock step set them.
        if (mProductTagVOS != null) {
            for (int i = 0; i < mProductTagVOS.size(); i++) {
                if (mProductTagVOS.size() == 2) {
                    if (i == 0) {
                        ProductAllTags(viewHolder.mTextViewTag1, i);
                    }
                    if (i == 1) {
                        ProductAllTags(viewHolder.mTextViewTag2, i);
                    }
                    viewHolder.mTextViewTag1.setVisibility(View.VISIBLE);
                    viewHolder.mTextViewTag2.setVisibility(View.VISIBLE);
                } else if (mProductTagVOS.size() == 1) {
                    if (i == 0) {
                        ProductAllTags(viewHolder.mTextViewTag1, i);
                    }
                    viewHolder.mTextViewTag1.setVisibility(View.VISIBLE);
                }
            }
        }

        // The SKU text is always set here, but whether it shows depends on the checks below. When
        // skuenabled is an empty string, none of the inner branches run and the label keeps the
        // visibility from its previous bind.
        viewHolder.mTextViewSKU.setText(mStringSkuName + productDetailVOArrayList.get(position).getSku());

        if (mStringSkuEnable != null) {
            if (!mStringSkuEnable.equalsIgnoreCase("")) {
                if (mStringSkuEnable.equalsIgnoreCase("1")) {
                    if (productDetailVOArrayList.get(position).getSku() != null) {
                        if (!productDetailVOArrayList.get(position).getSku().equalsIgnoreCase("") &&
                                !productDetailVOArrayList.get(position).getSku().equalsIgnoreCase("null")) {
                            viewHolder.mTextViewSKU.setVisibility(View.VISIBLE);
                            viewHolder.mTextViewSKU.setText(mStringSkuName + productDetailVOArrayList.get(position).getSku());
                        } else {
                            viewHolder.mTextViewSKU.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.mTextViewSKU.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.mTextViewSKU.setVisibility(View.GONE);
                }
            }
        } else {
            viewHolder.mTextViewSKU.setVisibility(View.GONE);
        }

        // Ratings appear only when the platform setting is "Free" and the row is in list mode, and
        // only for an average rating that is neither empty nor "0.00". Double.valueOf throws
        // NumberFormatException for non-numeric text.
        if (mStringAppPlatform.equalsIgnoreCase("Free")) {
            if (isGrid) {
                viewHolder.mRelativeLayoutRatings.setVisibility(View.GONE);
            } else {
                if (productDetailVOArrayList.get(position).getAvg_rating() != null &&
                        !productDetailVOArrayList.get(position).getAvg_rating().equalsIgnoreCase("")) {
                    if (!productDetailVOArrayList.get(position).getAvg_rating().equalsIgnoreCase("0.00")) {
                        viewHolder.mRelativeLayoutRatings.setVisibility(View.VISIBLE);
                        Double avgRating = Double.valueOf((productDetailVOArrayList.get(position).getAvg_rating()));
                        // The star background follows the average. Exactly 1 gives red_color,
                        // values above 1 and below 3 give color_cart, and 3 or more gives
                        // dark_green. For example, "3.50" becomes dark green with the text "3.5"
                        // from the "##.#" pattern. Averages above 0 and below 1 keep the previous
                        // background.
                        if (avgRating == 1) {
                            viewHolder.mRelativeLayoutStars.setBackgroundColor(mainActivity.getResources().getColor(R.color.red_color));
                        } else if (avgRating > 1 && avgRating < 3) {
                            viewHolder.mRelativeLayoutStars.setBackgroundColor(mainActivity.getResources().getColor(R.color.color_cart));
                        } else if (avgRating >= 3) {
                            viewHolder.mRelativeLayoutStars.setBackgroundColor(mainActivity.getResources().getColor(R.color.dark_green));
                        }

                        // A stored average such as "0" passes the "0.00" text check but parses to
                        // 0.0. That case hides the number and the star block while the surrounding
                        // rating layout stays visible.
                        if (avgRating != 0.0) {
                            viewHolder.mTextViewAvgRating.setVisibility(View.VISIBLE);
                            viewHolder.mRelativeLayoutStars.setVisibility(View.VISIBLE);
                            DecimalFormat format = new DecimalFormat("##.#");
                            viewHolder.mTextViewAvgRating.setText(format.format(avgRating));
                        } else {
                            viewHolder.mTextViewAvgRating.setVisibility(View.GONE);
                            viewHolder.mRelativeLayoutStars.setVisibility(View.GONE);
                        }

                        // The total count is shown in brackets, so "12" becomes "(12)".
                        if (!productDetailVOArrayList.get(position).getTotal_rating().equalsIgnoreCase("")) {
                            viewHolder.mTextViewTotalRating.setVisibility(View.VISIBLE);
                            viewHolder.mTextViewTotalRating.setText("(" + productDetailVOArrayList.get(position).getTotal_rating() + ")");
                        } else {
                            viewHolder.mTextViewTotalRating.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.mRelativeLayoutRatings.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.mRelativeLayoutRatings.setVisibility(View.GONE);
                }
            }
        } else {
            viewHolder.mRelativeLayoutRatings.setVisibility(View.GONE);
        }

        // Sets icon visibility by the wishlist-price setting. "0" hides both icons, "1" shows
        // both, "2" shows only the heart, and "3" and "4" show both only when the user's is_active
        // value is "1". INVISIBLE keeps the icons' space in the layout.
        if (mStringWishlistPrice.equalsIgnoreCase("0")) {
            viewHolder.imageViewFavorite.setVisibility(View.INVISIBLE);
            viewHolder.mImageViewCart.setVisibility(View.INVISIBLE);
        } else if (mStringWishlistPrice.equalsIgnoreCase("1")) {
            viewHolder.imageViewFavorite.setVisibility(View.VISIBLE);
            viewHolder.mImageViewCart.setVisibility(View.VISIBLE);
        } else if (mStringWishlistPrice.equalsIgnoreCase("2")) {
            viewHolder.imageViewFavorite.setVisibility(View.VISIBLE);
            viewHolder.mImageViewCart.setVisibility(View.INVISIBLE);
        } else if (mStringWishlistPrice.equalsIgnoreCase("3")) {
            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                viewHolder.imageViewFavorite.setVisibility(View.VISIBLE);
                viewHolder.mImageViewCart.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imageViewFavorite.setVisibility(View.INVISIBLE);
                viewHolder.mImageViewCart.setVisibility(View.INVISIBLE);
            }
        } else if (mStringWishlistPrice.equalsIgnoreCase("4")) {
            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                viewHolder.imageViewFavorite.setVisibility(View.VISIBLE);
                viewHolder.mImageViewCart.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imageViewFavorite.setVisibility(View.INVISIBLE);
                viewHolder.mImageViewCart.setVisibility(View.INVISIBLE);
            }
        }

        // With setting "1", a product whose discount is zero shows only its each-price. A
        // discounted product shows the special price and the struck-through each-price, unless
        // TAG_ONLY_PRICE is on, in which case only the each-price shows. Every amount is formatted
        // by Utility with the current currency rate and the "##,###,##0.##" pattern.
        if (mStringWishlistPrice.equalsIgnoreCase("1")) {
            if (productDetailVOArrayList.get(position).getDiscount() == 0) {
                viewHolder.textViewDiscount.setVisibility(View.INVISIBLE);
                viewHolder.textViewItemPrice.setVisibility(View.VISIBLE);
                viewHolder.textViewMainPrice.setVisibility(View.VISIBLE);

                // With ShowWSPMSPPrice on, the amounts get the PRICE_MRP and PRICE_WSP prefixes
                // and the price container is stacked vertically. SetMarginAll also resets the main
                // price view's layout. CommonClass then arranges the labelled views.
                if(Tags.ShowWSPMSPPrice){
                    String mstringMRp=Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                    viewHolder.textViewItemPrice.setText(mstringMRp);
                    viewHolder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                    SetMarginAll(viewHolder.textViewMainPrice);
                    CommonClass.ShowWSP_MRP_With_STRIKE(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,Tags.PRICE_MRP,Tags.PRICE_WSP,mstringMRp,"");
                }else{
                    String mstringMRp=Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                    viewHolder.textViewItemPrice.setText(mstringMRp);
                    CommonClass.Hide_Show_WholeAppPriceAndDiscount(context,viewHolder.textViewItemPrice,viewHolder.textViewMainPrice,viewHolder.textViewDiscount,mstringMRp,"","1");
                }
            } else if (productDetailVOArrayList.get(position).getSpecialPrice() == 0.0 && String.valueOf(productDetailVOArrayList.get(position).getSpecialPrice()).equalsIgnoreCase("")) {
                viewHolder.textViewItemPrice.setVisibility(View.VISIBLE);
                viewHolder.textViewDiscount.setVisibility(View.GONE);
                viewHolder.textViewMainPrice.setVisibility(View.GONE);

                if(Tags.ShowWSPMSPPrice){
                    String mstringMRp=Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                    viewHolder.textViewItemPrice.setText(mstringMRp);
                    viewHolder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                    CommonClass.ShowWSP_MRP_With_STRIKE(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,Tags.PRICE_MRP,Tags.PRICE_WSP,mstringMRp,"");
                }else{
                    viewHolder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                    String mstringMRp=Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                    CommonClass.Hide_Show_WholeAppPriceAndDiscount(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,mstringMRp,"","1");
                }
            } else {
                // TAG_ONLY_PRICE shows just the each-price, even for a discounted product. The
                // discount label and the main price view are hidden.
                if (Tags.TAG_ONLY_PRICE) {
                    viewHolder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                    viewHolder.textViewDiscount.setVisibility(View.GONE);
                    viewHolder.textViewItemPrice.setVisibility(View.VISIBLE);
                    viewHolder.textViewMainPrice.setVisibility(View.GONE);
                } else {
                    viewHolder.textViewItemPrice.setVisibility(View.VISIBLE);
                    if(Tags.ShowRedDiscountPrice){
                        viewHolder.textViewDiscount.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.textViewDiscount.setVisibility(View.GONE);
                    }
                    viewHolder.textViewMainPrice.setVisibility(View.VISIBLE);
                    DecimalFormat format = new DecimalFormat("##.##");
                    // With the high-configuration flag on, the discount label uses the first
                    // package's discount when the product has packages, so it matches the package
                    // prices chosen a few lines below. Otherwise it uses the product's own
                    // discount.
                    if(Tags.bln_Display_High_Configuration_Price){
                        if(productDetailVOArrayList.get(position).getPackageList().size()>0){
                            viewHolder.textViewDiscount.setText(format.format(productDetailVOArrayList.get(position).getPackageList().get(0).getDiscount()) + mGetLanguage.getStroff());
                        }else {
                            viewHolder.textViewDiscount.setText(format.format(productDetailVOArrayList.get(position).getDiscount()) + mGetLanguage.getStroff());
                        }
                    }else {
                        viewHolder.textViewDiscount.setText(format.format(productDetailVOArrayList.get(position).getDiscount()) + mGetLanguage.getStroff());
                    }

                    if(Tags.ShowWSPMSPPrice){
                        String mstringMRp=Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                        String mstringWSP=Tags.PRICE_WSP+Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                        viewHolder.textViewMainPrice.setText(mstringMRp);
                        viewHolder.textViewItemPrice.setText(mstringWSP);
                        viewHolder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                        SetMarginAll(viewHolder.textViewMainPrice);
                        CommonClass.ShowWSP_MRP_With_STRIKE(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,Tags.PRICE_MRP,Tags.PRICE_WSP,mstringMRp,mstringWSP);
                    }else {
                        String mstringMRp;
                        String mstringWSP="";
                        if(Tags.bln_Display_High_Configuration_Price){
                            // For products with packages, both amounts come from the first
                            // package: its price becomes the struck main price and its special
                            // price becomes the selling price.
                            if(productDetailVOArrayList.get(position).getPackageList().size()>0){
                                Log.v("log_tag","Price "+ productDetailVOArrayList.get(position).getPackageList().get(0).getPrice());
                                mstringMRp=Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getPackageList().get(0).getPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                mstringWSP=Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getPackageList().get(0).getSpecialPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                            }else {
                                mstringMRp=Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                mstringWSP=Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                            }
                        }else{
                            mstringMRp=Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                            mstringWSP=Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                        }
                        viewHolder.textViewMainPrice.setText(mstringMRp);
                        // OR-ing STRIKE_THRU_TEXT_FLAG into the current paint flags adds the
                        // strike-through and keeps any flags the view already has.
                        viewHolder.textViewMainPrice.setPaintFlags(viewHolder.textViewMainPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        viewHolder.textViewItemPrice.setText(mstringWSP);
                        CommonClass.Hide_Show_WholeAppPriceAndDiscount(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,mstringMRp,mstringWSP,"1");
                    }
                }
            }
        }else if (mStringWishlistPrice.equalsIgnoreCase("3")) {
            // In setting "3", an is_active value of "2" hides all three price views. Every other
            // value shows them. This differs from the icon rule above, which checks for "1".
            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                viewHolder.textViewItemPrice.setVisibility(View.GONE);
                viewHolder.textViewDiscount.setVisibility(View.GONE);
                viewHolder.textViewMainPrice.setVisibility(View.GONE);
            } else {
                viewHolder.textViewItemPrice.setVisibility(View.VISIBLE);
                if(Tags.ShowRedDiscountPrice){
                    viewHolder.textViewDiscount.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.textViewDiscount.setVisibility(View.GONE);
                }
                viewHolder.textViewMainPrice.setVisibility(View.VISIBLE);
                // A zero discount shows the each-price and then hides the discount label, whatever
                // ShowRedDiscountPrice says.
                if (productDetailVOArrayList.get(position).getDiscount() == 0) {
                    if(Tags.ShowWSPMSPPrice){
                        String mstringMRp=Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                        viewHolder.textViewItemPrice.setText(mstringMRp);
                        viewHolder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                        CommonClass.ShowWSP_MRP_With_STRIKE(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,Tags.PRICE_MRP,Tags.PRICE_WSP,mstringMRp,"");
                    }else {
                        viewHolder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                        String mstringMRp = Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                        CommonClass.Hide_Show_WholeAppPriceAndDiscount(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,mstringMRp,"","1");
                    }
                    viewHolder.textViewDiscount.setVisibility(View.GONE);
                } else if (productDetailVOArrayList.get(position).getSpecialPrice() != 0.0) {
                    if (Tags.TAG_ONLY_PRICE) {
                        viewHolder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                        viewHolder.textViewDiscount.setVisibility(View.GONE);
                    } else {
                        if(Tags.ShowWSPMSPPrice){
                            String mstringMRp=Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                            String mstringWSP=Tags.PRICE_WSP+Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                            viewHolder.textViewItemPrice.setText(mstringWSP);
                            viewHolder.textViewMainPrice.setText(mstringMRp);
                            viewHolder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                            SetMarginAll(viewHolder.textViewMainPrice);
                            CommonClass.ShowWSP_MRP_With_STRIKE(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,Tags.PRICE_MRP,Tags.PRICE_WSP,mstringMRp,mstringWSP);
                        }else{
                            viewHolder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                            viewHolder.textViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                            viewHolder.textViewMainPrice.setPaintFlags(viewHolder.textViewMainPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            String mstringMRp = Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                            String mstringWSP = Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                            CommonClass.Hide_Show_WholeAppPriceAndDiscount(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,mstringMRp,mstringWSP,"1");
                        }
                        viewHolder.textViewDiscount.setText(precision.format(productDetailVOArrayList.get(position).getDiscount()) + mGetLanguage.getStroff());
                    }
                } else {
                    if(Tags.ShowWSPMSPPrice){
                        String mstringMRp=Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                        viewHolder.textViewItemPrice.setText(Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                        viewHolder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                        CommonClass.ShowWSP_MRP_With_STRIKE(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,Tags.PRICE_MRP,Tags.PRICE_WSP,mstringMRp,"");
                    }else{
                        viewHolder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                        String  mstringMRp = Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                        CommonClass.Hide_Show_WholeAppPriceAndDiscount(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,mstringMRp,"","1");
                    }
                }
            }
        } else if (mStringWishlistPrice.equalsIgnoreCase("4")) {
            // In setting "4", the discount label is updated only when the discount is non-zero.
            // With a zero discount, the label keeps its earlier text and visibility.
            if (productDetailVOArrayList.get(position).getDiscount() != 0) {
                if(Tags.ShowRedDiscountPrice){
                    viewHolder.textViewDiscount.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.textViewDiscount.setVisibility(View.GONE);
                }
                viewHolder.textViewDiscount.setText(precision.format(productDetailVOArrayList.get(position).getDiscount()) + mGetLanguage.getStroff());
            }
            viewHolder.textViewItemPrice.setVisibility(View.VISIBLE);
            viewHolder.textViewMainPrice.setVisibility(View.VISIBLE);

            if(Tags.ShowWSPMSPPrice){
                String mstringMRp=Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                viewHolder.textViewMainPrice.setText(mstringMRp);
                viewHolder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                CommonClass.ShowWSP_MRP_With_STRIKE(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,Tags.PRICE_MRP,Tags.PRICE_WSP,mstringMRp,"");
            }else{
                viewHolder.textViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                String mstringMRp = Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                CommonClass.Hide_Show_WholeAppPriceAndDiscount(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,mstringMRp,"","1");
            }
        } else if (mStringWishlistPrice.equalsIgnoreCase("0")) {
            // Setting "0" removes both price texts. The discount view is made INVISIBLE rather
            // than GONE, so its space stays in the row.
            viewHolder.textViewItemPrice.setVisibility(View.GONE);
            viewHolder.textViewDiscount.setVisibility(View.INVISIBLE);
            viewHolder.textViewMainPrice.setVisibility(View.GONE);
        }

        CommonClass comClass = new CommonClass();

        comClass.DeviceWidth(context);
        // The device width in dp is added to the image URL as a width query. For example, a width
        // of 360 gives "<imageMain>?width=360". When there is no image URL, Glide loads the
        // placeholder drawable itself.
        int DevideWidth = CommonClass.DeviceWidth_DP(context);

        if (productDetailVOArrayList.get(position).getImageMain() != null && !productDetailVOArrayList.get(position).getImageMain().equalsIgnoreCase("")) {
            Glide.with(mainActivity).load(productDetailVOArrayList.get(position).getImageMain() + "?width=" + DevideWidth).placeholder(R.drawable.bg_placeholder).into(viewHolder.imageViewMain);
        } else {
            Glide.with(mainActivity).load(R.drawable.bg_placeholder).placeholder(R.drawable.bg_placeholder).into(viewHolder.imageViewMain);
        }
        if (mStringScaleType.equalsIgnoreCase("0")) {
            viewHolder.imageViewMain.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            viewHolder.imageViewMain.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // The image size comes from the image-size setting, the grid or list mode and two Tags
        // switches. For example, setting "1" in a grid with neither switch on uses the padding_200
        // and padding_220 dimensions, while any other setting uses padding_175 and padding_230. In
        // list mode, setting "1" uses padding_110 by padding_130, and any other setting uses
        // padding_105 by padding_140.
        if (mStringSize.equalsIgnoreCase("1")) {
            if (isGrid) {
                int width;
                int height;
                if (Tags.Gridview_ImageSize_Increase) {
                    width = (int) mainActivity.getResources().getDimension(R.dimen.padding_250);
                    height = (int) mainActivity.getResources().getDimension(R.dimen.padding_400);
                } else if (Tags.Gridview_Small_ImageSize_Decrease) {
                    width = (int) mainActivity.getResources().getDimension(R.dimen.padding_110);
                    height = (int) mainActivity.getResources().getDimension(R.dimen.padding_130);
                } else {
                    width = (int) mainActivity.getResources().getDimension(R.dimen.padding_200);
                    height = (int) mainActivity.getResources().getDimension(R.dimen.padding_220);
                }
                final RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(width, height);
                // Grid images get a 10-pixel top margin. List images get none.
                imageParams.setMargins(0, 10, 0, 0);
                viewHolder.imageViewMain.setLayoutParams(imageParams);
                // addRule runs after setLayoutParams, but it changes the same params object, so
                // the centring rule still applies when the view is next laid out.
                imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                final int width = (int) mainActivity.getResources().getDimension(R.dimen.padding_110);
                final int height = (int) mainActivity.getResources().getDimension(R.dimen.padding_130);
                final RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(width, height);
                viewHolder.imageViewMain.setLayoutParams(imageParams);
                imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
            }
        } else {
            if (isGrid) {
                int width;
                int height;
                if (Tags.Gridview_ImageSize_Increase) {
                    width = (int) mainActivity.getResources().getDimension(R.dimen.padding_250);
                    height = (int) mainActivity.getResources().getDimension(R.dimen.padding_400);
                } else if (Tags.Gridview_Small_ImageSize_Decrease) {
                    width = (int) mainActivity.getResources().getDimension(R.dimen.padding_110);
                    height = (int) mainActivity.getResources().getDimension(R.dimen.padding_130);
                } else {
                    width = (int) mainActivity.getResources().getDimension(R.dimen.padding_175);
                    height = (int) mainActivity.getResources().getDimension(R.dimen.padding_230);
                }
                final RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(width, height);
                imageParams.setMargins(0, 10, 0, 0);
                viewHolder.imageViewMain.setLayoutParams(imageParams);
                imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                final int width = (int) mainActivity.getResources().getDimension(R.dimen.padding_105);
                final int height = (int) mainActivity.getResources().getDimension(R.dimen.padding_140);
                final RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(width, height);
                viewHolder.imageViewMain.setLayoutParams(imageParams);
                imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
            }
        }

        // A red heart marks a record whose isInOrderList flag is set, and a grey heart marks the
        // rest. The flag is changed in place by the wishlist methods, so a redraw picks up the new
        // state.
        if (productDetailVOArrayList.get(position).isInOrderList()) {
            viewHolder.imageViewFavorite.setImageResource(R.drawable.ic_wish_list_red);
        } else {
            viewHolder.imageViewFavorite.setImageResource(R.drawable.ic_wish_list_grey);
        }

        // Wishlist tap. With no connection, it shows a snackbar and does nothing else. Otherwise
        // it reads the record from the tapped icon's tag, decides between removing and adding, and
        // sends active users into BottomSheet_WishList when the indent-list feature is on.
        viewHolder.imageViewFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    preventContinuousClick();
                    boolean isInOrderList = ((ProductDetailVO) v.getTag()).isInOrderList();
                    if (Tags.bln_indentListFeature) {
                        // The stored wishlist reply is parsed again before each tap, because the
                        // bottom sheet receives mServerResponseWishList as an argument.
                        getSharedPrefrenceWishListDetails();
                    }
                    if (isInOrderList) {
                        if (Tags.bln_indentListFeature) {
                            if(mGetLoginData != null && mGetLoginData.getData() != null){
                                if(mGetLoginData.getData().getUser() != null){
                                    // Only users whose is_active value is "1" get the bottom
                                    // sheet. It is passed "No" when the stored indent-list details
                                    // contain entries, and "Yes" when the list is empty or
                                    // missing. Every other user removes directly.
                                    if(mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")){
                                        if (mServerResponseWishList != null && mServerResponseWishList.getIndentListFeatureDetails() != null) {
                                            if (mServerResponseWishList.getIndentListFeatureDetails().size() > 0) {
                                                BottomSheet_WishList bottomSheetPickup = new BottomSheet_WishList(context,productDetailVOArrayList.get(position),
                                                        mServerResponseWishList,viewHolder.imageViewFavorite,v,"ProductListing","No","Remove");
                                                bottomSheetPickup.show(mainActivity.getSupportFragmentManager(), bottomSheetPickup.getTag());
                                            } else {
                                                Log.v("log_tag", "Indent List Not Aval 1");
                                                BottomSheet_WishList bottomSheetPickup = new BottomSheet_WishList(context,productDetailVOArrayList.get(position),
                                                        mServerResponseWishList,viewHolder.imageViewFavorite,v,"ProductListing","Yes","Remove");
                                                bottomSheetPickup.show(mainActivity.getSupportFragmentManager(), bottomSheetPickup.getTag());
                                            }
                                        } else {
                                            Log.v("log_tag", "It is blank 1");
                                            BottomSheet_WishList bottomSheetPickup = new BottomSheet_WishList(context,productDetailVOArrayList.get(position),
                                                    mServerResponseWishList,viewHolder.imageViewFavorite,v,"ProductListing","Yes","Remove");
                                            bottomSheetPickup.show(mainActivity.getSupportFragmentManager(), bottomSheetPickup.getTag());
                                        }
                                    }else{
                                        // Users who are inactive or lack user data remove the
                                        // product straight away, without the sheet.
                                        RemoveFromWishList(position,viewHolder.imageViewFavorite,v);
                                    }
                                }else{
                                    RemoveFromWishList(position,viewHolder.imageViewFavorite,v);
                                }
                            }else {
                                RemoveFromWishList(position,viewHolder.imageViewFavorite,v);
                            }
                        } else {
                            RemoveFromWishList(position,viewHolder.imageViewFavorite,v);
                        }
                    } else {
                        // The add path mirrors the remove path. Active users with the indent-list
                        // feature get the sheet in "Add" mode, and all others call
                        // AddWishListDetails directly.
                        if (Tags.bln_indentListFeature) {
                            if(mGetLoginData != null && mGetLoginData.getData() != null){
                                if(mGetLoginData.getData().getUser() != null){
                                    if(mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")){
                                        if (mServerResponseWishList != null && mServerResponseWishList.getIndentListFeatureDetails() != null) {
                                            if (mServerResponseWishList.getIndentListFeatureDetails().size() > 0) {
                                                BottomSheet_WishList bottomSheetPickup = new BottomSheet_WishList(context,productDetailVOArrayList.get(position),
                                                        mServerResponseWishList,viewHolder.imageViewFavorite,v,"ProductListing","No","Add");
                                                bottomSheetPickup.show(mainActivity.getSupportFragmentManager(), bottomSheetPickup.getTag());
                                            } else {
                                                Log.v("log_tag", "Indent List Not Aval 2");
                                                BottomSheet_WishList bottomSheetPickup = new BottomSheet_WishList(context,productDetailVOArrayList.get(position),
                                                        mServerResponseWishList,viewHolder.imageViewFavorite,v,"ProductListing","Yes","Add");
                                                bottomSheetPickup.show(mainActivity.getSupportFragmentManager(), bottomSheetPickup.getTag());
                                            }
                                        } else {
                                            Log.v("log_tag", "It is Blank 2");
                                            BottomSheet_WishList bottomSheetPickup = new BottomSheet_WishList(context,productDetailVOArrayList.get(position),
                                                    mServerResponseWishList,viewHolder.imageViewFavorite,v,"ProductListing","Yes","Add");
                                            bottomSheetPickup.show(mainActivity.getSupportFragmentManager(), bottomSheetPickup.getTag());
                                        }
                                    }else {
                                        AddWishListDetails(v,viewHolder.imageViewFavorite,position);
                                    }
                                }else {
                                    AddWishListDetails(v,viewHolder.imageViewFavorite,position);
                                }
                            }else {
                                AddWishListDetails(v,viewHolder.imageViewFavorite,position);
                            }
                        } else {
                            AddWishListDetails(v,viewHolder.imageViewFavorite,position);
                        }
                    }
                    // Redraws all rows so that the heart icon and any state changed in place are
                    // shown again from the records.
                    notifyDataSetChanged();
                }
            }
        });

        // A record already in the cart shows the ic_blue icon, and the others show the plain cart
        // icon. AddCart_SpinnerItem sets this flag before its request finishes and puts it back if
        // the request fails.
        if (productDetailVOArrayList.get(position).isInCart()) {
            viewHolder.mImageViewCart.setImageResource(R.drawable.ic_blue);
        } else {
            viewHolder.mImageViewCart.setImageResource(R.drawable.ic_cart);
        }

        // Cart tap. It checks the connection first, then blocks simple products whose stock status
        // is "0", and then picks between the bottom sheet and a direct add by product type and by
        // the number of entries in the label array.
        viewHolder.mImageViewCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    if (productDetailVOArrayList.get(position).getProductHomeType().equalsIgnoreCase("simple") &&
                            productDetailVOArrayList.get(position).getStockStatus().equalsIgnoreCase("0")) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
                    } else {
                        // getLabelArray().length() is read for every product, so each record must
                        // carry a non-null label array. Two or more labels count as
                        // multi-attribute and go to BotomSheet_Dialog. Fewer can be added straight
                        // from the row's spinner.
                        int length=productDetailVOArrayList.get(position).getLabelArray().length();
                        if (!productDetailVOArrayList.get(position).getProductHomeType().equalsIgnoreCase("simple")) {
                            Log.v("log_tag","Configurable "+productDetailVOArrayList.get(position).getPackageList().size());
                            Log.v("log_tag","getAttributeList "+productDetailVOArrayList.get(position).getAttributeList().size());
                            // When the per-row spinner flag is off, every non-simple product opens
                            // the bottom sheet, whatever its label count.
                            if(Tags.Spinner_Needed_ProductListingPage_EachRow){
                                if(length>=2){
                                    BotomSheet_Dialog bottomSheetPickup = new BotomSheet_Dialog(context,productDetailVOArrayList.get(position));
                                    bottomSheetPickup.show(mainActivity.getSupportFragmentManager(), bottomSheetPickup.getTag());
                                }else {
                                    AddCart_SpinnerItem(position,true,v);
                                }
                            }else {
                                BotomSheet_Dialog bottomSheetPickup = new BotomSheet_Dialog(context,productDetailVOArrayList.get(position));
                                bottomSheetPickup.show(mainActivity.getSupportFragmentManager(), bottomSheetPickup.getTag());
                            }
                        }else {
                            // Simple products are added directly. The false argument makes
                            // AddCart_SpinnerItem copy the product's own prices instead of a
                            // package's.
                            AddCart_SpinnerItem(position, false, v);
                        }
                    }
                }
            }
        });


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    // Row tap opens the detail page. detailPageClick does nothing for records
                    // without a SKU.
                    detailPageClick(position);
                }
            }
        });

        ClickGuard.guard(view);
        ClickGuard.guard(viewHolder.mImageViewCart);
        // The icon's tag is set again to the current record, and the row's spinner is stored under
        // the key row_item_spinner. This lets AddCart_SpinnerItem read both from the clicked view.
        viewHolder.mImageViewCart.setTag(productDetailVOArrayList.get(position));
        viewHolder.mImageViewCart.setTag(R.id.row_item_spinner, viewHolder.spn_MainNewAttribute);
        // Kept in a field because the spinner block below builds its adapter from it.
        // AddCart_SpinnerItem later reloads the field from the clicked position before using it.
        mProductAttribute = productDetailVOArrayList.get(position).getPackageList();
        int length=productDetailVOArrayList.get(position).getLabelArray().length();
        // With ShowWarient_Options on, multi-attribute products hide the variant title. Products
        // with packages show the first label's title and the spinner container. Products with an
        // empty package list keep the title view visible but hide the container.
        if(Tags.ShowWarient_Options){
            if(length>=2){
                viewHolder.mTextviewVarientText.setVisibility(View.INVISIBLE);
            }else {
                if (mProductAttribute != null) {
                    if (mProductAttribute.size() > 0) {
                        viewHolder.mTextviewVarientText.setVisibility(View.VISIBLE);
                        viewHolder.mainRLT.setVisibility(View.VISIBLE);
                        SetAttributeVarientText(viewHolder.mTextviewVarientText,productDetailVOArrayList.get(position).getLabelArray());
                    } else {
                        viewHolder.mTextviewVarientText.setVisibility(View.VISIBLE);
                        viewHolder.mainRLT.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        // With the per-row spinner flag on, simple products have their prices bound again here,
        // which replaces the main price block above. Unlike that block, a zero discount hides the
        // main price view. Non-simple products instead get the package spinner, and its selection
        // listener rebinds the prices.
        if(Tags.Spinner_Needed_ProductListingPage_EachRow){
            if(productDetailVOArrayList.get(position).getProductHomeType().equalsIgnoreCase("simple")){
                if (mStringWishlistPrice.equalsIgnoreCase("1")) {
                    if (productDetailVOArrayList.get(position).getDiscount() == 0) {
                        viewHolder.textViewDiscount.setVisibility(View.GONE);
                        viewHolder.textViewItemPrice.setVisibility(View.VISIBLE);
                        viewHolder.textViewMainPrice.setVisibility(View.GONE);

                        if(Tags.ShowWSPMSPPrice){
                            String mstringMRp=Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                            viewHolder.textViewItemPrice.setText(mstringMRp);
                            viewHolder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                            CommonClass.ShowWSP_MRP_With_STRIKE(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,Tags.PRICE_MRP,Tags.PRICE_WSP,mstringMRp,"");
                        }else{
                            viewHolder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                            String mstringMRp = Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                            CommonClass.Hide_Show_WholeAppPriceAndDiscount(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,mstringMRp,"","1");
                        }
                    } else if (productDetailVOArrayList.get(position).getSpecialPrice() == 0.0 && String.valueOf(productDetailVOArrayList.get(position).getSpecialPrice()).equalsIgnoreCase("")) {
                        viewHolder.textViewItemPrice.setVisibility(View.VISIBLE);
                        viewHolder.textViewDiscount.setVisibility(View.GONE);
                        viewHolder.textViewMainPrice.setVisibility(View.GONE);

                        if(Tags.ShowWSPMSPPrice){
                            String mstringMRp=Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                            viewHolder.textViewItemPrice.setText(mstringMRp);
                            viewHolder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                            CommonClass.ShowWSP_MRP_With_STRIKE(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,Tags.PRICE_MRP,Tags.PRICE_WSP,mstringMRp,"");
                        }else{
                            viewHolder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                            String mstringMRp=Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                            CommonClass.Hide_Show_WholeAppPriceAndDiscount(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,mstringMRp,"","1");
                        }
                    } else {
                        // A discounted simple product shows the special price, and the each-price
                        // is struck through when the labelled layout is off. The discount label
                        // uses "##.##" and the localized "off" suffix, so a discount of 15 reads
                        // "15" followed by that suffix.
                        viewHolder.textViewItemPrice.setVisibility(View.VISIBLE);
                        if(Tags.ShowRedDiscountPrice){
                            viewHolder.textViewDiscount.setVisibility(View.VISIBLE);
                        }else {
                            viewHolder.textViewDiscount.setVisibility(View.GONE);
                        }
                        viewHolder.textViewMainPrice.setVisibility(View.VISIBLE);

                        if(Tags.ShowWSPMSPPrice){
                            String mstringMRp=Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                            String mstringWSP=Tags.PRICE_WSP+Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                            viewHolder.textViewItemPrice.setText(mstringWSP);
                            viewHolder.textViewMainPrice.setText(mstringMRp);
                            viewHolder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                            SetMarginAll(viewHolder.textViewMainPrice);
                            CommonClass.ShowWSP_MRP_With_STRIKE(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,Tags.PRICE_MRP,Tags.PRICE_WSP,mstringMRp,mstringWSP);
                        }else{
                            viewHolder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                            viewHolder.textViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                            viewHolder.textViewMainPrice.setPaintFlags(viewHolder.textViewMainPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            String mstringMRp = Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                            String mstringWSP = Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                            CommonClass.Hide_Show_WholeAppPriceAndDiscount(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,mstringMRp,mstringWSP,"1");
                        }
                        DecimalFormat format = new DecimalFormat("##.##");
                        viewHolder.textViewDiscount.setText(format.format(productDetailVOArrayList.get(position).getDiscount()) + mGetLanguage.getStroff());
                    }
                } else if (mStringWishlistPrice.equalsIgnoreCase("3")) {
                    // Same is_active rule as the main block: "2" hides all prices, and any other
                    // value shows them.
                    if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                        viewHolder.textViewItemPrice.setVisibility(View.GONE);
                        viewHolder.textViewDiscount.setVisibility(View.GONE);
                        viewHolder.textViewMainPrice.setVisibility(View.GONE);
                    } else {
                        viewHolder.textViewItemPrice.setVisibility(View.VISIBLE);
                        if(Tags.ShowRedDiscountPrice){
                            viewHolder.textViewDiscount.setVisibility(View.VISIBLE);
                        }else {
                            viewHolder.textViewDiscount.setVisibility(View.GONE);
                        }
                        viewHolder.textViewMainPrice.setVisibility(View.VISIBLE);
                        if (productDetailVOArrayList.get(position).getDiscount() == 0) {
                            if(Tags.ShowWSPMSPPrice){
                                String mstringMRp=Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                viewHolder.textViewItemPrice.setText(mstringMRp);
                                viewHolder.textViewDiscount.setVisibility(View.GONE);
                                viewHolder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                                CommonClass.ShowWSP_MRP_With_STRIKE(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,Tags.PRICE_MRP,Tags.PRICE_WSP,mstringMRp,"");
                            }else{
                                viewHolder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                                viewHolder.textViewDiscount.setVisibility(View.GONE);
                                String mstringMRp = Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                CommonClass.Hide_Show_WholeAppPriceAndDiscount(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,mstringMRp,"","1");
                            }
                        } else if (productDetailVOArrayList.get(position).getSpecialPrice() != 0.0) {
                            if(Tags.ShowWSPMSPPrice){
                                String mstringMRp=Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                String mstringWSP=Tags.PRICE_WSP+Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                viewHolder.textViewItemPrice.setText(mstringWSP);
                                viewHolder.textViewMainPrice.setText(mstringMRp);
                                viewHolder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                                SetMarginAll(viewHolder.textViewMainPrice);
                                CommonClass.ShowWSP_MRP_With_STRIKE(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,Tags.PRICE_MRP,Tags.PRICE_WSP,mstringMRp,mstringWSP);
                            }else {
                                viewHolder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                                viewHolder.textViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                                viewHolder.textViewMainPrice.setPaintFlags(viewHolder.textViewMainPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                String mstringMRp = Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                String mstringWSP = Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                CommonClass.Hide_Show_WholeAppPriceAndDiscount(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,mstringMRp,mstringWSP,"1");
                            }
                            viewHolder.textViewDiscount.setText(precision.format(productDetailVOArrayList.get(position).getDiscount()) + mGetLanguage.getStroff());
                            if(Tags.ShowRedDiscountPrice){
                                viewHolder.textViewDiscount.setVisibility(View.VISIBLE);
                            }else {
                                viewHolder.textViewDiscount.setVisibility(View.GONE);
                            }

                        } else {
                            if(Tags.ShowWSPMSPPrice){
                                String mstringMRp=Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                viewHolder.textViewItemPrice.setText(Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                                viewHolder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                                CommonClass.ShowWSP_MRP_With_STRIKE(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,Tags.PRICE_MRP,Tags.PRICE_WSP,mstringMRp,"");
                            }else {
                                viewHolder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                                String mstringMRp = Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                CommonClass.Hide_Show_WholeAppPriceAndDiscount(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,mstringMRp,"","1");
                            }
                        }
                    }
                } else if (mStringWishlistPrice.equalsIgnoreCase("4")) {
                    // Setting "4" here writes only the each-price into the main price view. The
                    // discount label is updated only when the discount is non-zero.
                    if (productDetailVOArrayList.get(position).getDiscount() != 0) {
                        if(Tags.ShowRedDiscountPrice){
                            viewHolder.textViewDiscount.setVisibility(View.VISIBLE);
                        }else {
                            viewHolder.textViewDiscount.setVisibility(View.GONE);
                        }
                        viewHolder.textViewDiscount.setText(precision.format(productDetailVOArrayList.get(position).getDiscount()) + mGetLanguage.getStroff());
                    }
                    viewHolder.textViewItemPrice.setVisibility(View.VISIBLE);
                    viewHolder.textViewMainPrice.setVisibility(View.VISIBLE);
                    viewHolder.textViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                } else if (mStringWishlistPrice.equalsIgnoreCase("0")) {
                    viewHolder.textViewItemPrice.setVisibility(View.GONE);
                    viewHolder.textViewDiscount.setVisibility(View.INVISIBLE);
                    viewHolder.textViewMainPrice.setVisibility(View.GONE);
                }
            }else {
                // A multi-attribute product hides the spinner container because its cart tap opens
                // the bottom sheet. Products with packages get a new spinner_adapter over this
                // row's package list on every bind. An empty list hides the container and the
                // spinner. A null list leaves both as they were.
                if(length>=2){
                    viewHolder.mainRLT.setVisibility(View.INVISIBLE);
                }else {
                    if (mProductAttribute != null) {
                        if (mProductAttribute.size() > 0) {
                            viewHolder.spn_MainNewAttribute.setVisibility(View.VISIBLE);
                            viewHolder.mainRLT.setVisibility(View.VISIBLE);
                            mAttributeAdapter = new spinner_adapter(context, mProductAttribute);
                            mAttributeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            viewHolder.spn_MainNewAttribute.setAdapter(mAttributeAdapter);
                        } else {
                            viewHolder.mainRLT.setVisibility(View.INVISIBLE);
                            viewHolder.spn_MainNewAttribute.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                // The listener is replaced on each bind, so it always captures this bind's
                // viewHolder. Android also calls onItemSelected for the first item once the
                // adapter is attached, so the row starts out showing the first package's prices.
                viewHolder.spn_MainNewAttribute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, final int positionn, long id) {
                        // The PackageVO at the chosen index provides the prices. getPrice plays
                        // the part that getEachPrice plays for a simple product, and the same "0"
                        // to "4" rules follow.
                        PackageVO itemDetailVO = (PackageVO) parent.getItemAtPosition(positionn);
                        // Saved for reference only. AddCart_SpinnerItem reads the index again from
                        // the spinner itself when the cart icon is tapped.
                        pos = positionn;
                        Log.v("log_tag", "Value " + itemDetailVO.getSku());
                        Log.v("log_tag", "price " + itemDetailVO.getPrice());
                        Log.v("log_tag", "special price " + itemDetailVO.getDiscount());

                        // With setting "1", a package with a zero discount shows only its price.
                        // Otherwise it shows the special price with the struck price and the
                        // "##.##" discount label.
                        if (mStringWishlistPrice.equalsIgnoreCase("1")) {
                            if (itemDetailVO.getDiscount() == 0) {
                                viewHolder.textViewDiscount.setVisibility(View.GONE);
                                viewHolder.textViewItemPrice.setVisibility(View.VISIBLE);
                                viewHolder.textViewMainPrice.setVisibility(View.GONE);

                                if(Tags.ShowWSPMSPPrice){
                                    String mstringMRp=Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                    viewHolder.textViewItemPrice.setText(mstringMRp);
                                    viewHolder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                                    CommonClass.ShowWSP_MRP_With_STRIKE(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,Tags.PRICE_MRP,Tags.PRICE_WSP,mstringMRp,"");
                                }else{
                                    viewHolder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                                    String mstringMRp = Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                    CommonClass.Hide_Show_WholeAppPriceAndDiscount(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,mstringMRp,"","1");
                                }
                            } else if (itemDetailVO.getSpecialPrice() == 0.0 && String.valueOf(itemDetailVO.getSpecialPrice()).equalsIgnoreCase("")) {
                                viewHolder.textViewItemPrice.setVisibility(View.VISIBLE);
                                viewHolder.textViewDiscount.setVisibility(View.GONE);
                                viewHolder.textViewMainPrice.setVisibility(View.GONE);

                                if(Tags.ShowWSPMSPPrice){
                                    String mstringMRp=Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                    viewHolder.textViewItemPrice.setText(mstringMRp);
                                    viewHolder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                                    CommonClass.ShowWSP_MRP_With_STRIKE(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,Tags.PRICE_MRP,Tags.PRICE_WSP,mstringMRp,"");
                                }else{
                                    viewHolder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                                    String mstringMRp = Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                    CommonClass.Hide_Show_WholeAppPriceAndDiscount(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,mstringMRp,"","1");
                                }
                            } else {
                                viewHolder.textViewItemPrice.setVisibility(View.VISIBLE);
                                if(Tags.ShowRedDiscountPrice){
                                    viewHolder.textViewDiscount.setVisibility(View.VISIBLE);
                                }else {
                                    viewHolder.textViewDiscount.setVisibility(View.GONE);
                                }
                                viewHolder.textViewMainPrice.setVisibility(View.VISIBLE);

                                if(Tags.ShowWSPMSPPrice){
                                    String mstringMRp=Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                    String mstringWSP=Tags.PRICE_WSP+Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getSpecialPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                    viewHolder.textViewItemPrice.setText(mstringWSP);
                                    viewHolder.textViewMainPrice.setText(mstringMRp);
                                    viewHolder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                                    SetMarginAll(viewHolder.textViewMainPrice);
                                    CommonClass.ShowWSP_MRP_With_STRIKE(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,Tags.PRICE_MRP,Tags.PRICE_WSP,mstringMRp,mstringWSP);
                                }else{
                                    viewHolder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getSpecialPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                                    viewHolder.textViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                                    viewHolder.textViewMainPrice.setPaintFlags(viewHolder.textViewMainPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    String mstringMRp = Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                    String mstringWSP = Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getSpecialPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                    CommonClass.Hide_Show_WholeAppPriceAndDiscount(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,mstringMRp,mstringWSP,"1");
                                }

                                DecimalFormat format = new DecimalFormat("##.##");
                                viewHolder.textViewDiscount.setText(format.format(itemDetailVO.getDiscount()) + mGetLanguage.getStroff());
                            }
                        } else if (mStringWishlistPrice.equalsIgnoreCase("3")) {
                            // The same is_active rule as above: "2" hides the prices, and any
                            // other value shows them, using the selected package's values.
                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                viewHolder.textViewItemPrice.setVisibility(View.GONE);
                                viewHolder.textViewDiscount.setVisibility(View.GONE);
                                viewHolder.textViewMainPrice.setVisibility(View.GONE);
                            } else {
                                viewHolder.textViewItemPrice.setVisibility(View.VISIBLE);
                                if(Tags.ShowRedDiscountPrice){
                                    viewHolder.textViewDiscount.setVisibility(View.VISIBLE);
                                }else {
                                    viewHolder.textViewDiscount.setVisibility(View.GONE);
                                }
                                viewHolder.textViewMainPrice.setVisibility(View.VISIBLE);

                                if (itemDetailVO.getDiscount() == 0) {

                                    if(Tags.ShowWSPMSPPrice){
                                        String mstringMRp=Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                        viewHolder.textViewItemPrice.setText(mstringMRp);
                                        viewHolder.textViewDiscount.setVisibility(View.GONE);
                                        viewHolder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                                        CommonClass.ShowWSP_MRP_With_STRIKE(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,Tags.PRICE_MRP,Tags.PRICE_WSP,mstringMRp,"");
                                    }else{
                                        viewHolder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                                        viewHolder.textViewDiscount.setVisibility(View.GONE);
                                        String mstringMRp = Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                        CommonClass.Hide_Show_WholeAppPriceAndDiscount(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,mstringMRp,"","1");
                                    }
                                } else if (itemDetailVO.getSpecialPrice() != 0.0) {

                                    if(Tags.ShowWSPMSPPrice){
                                        String mstringMRp=Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                        String mstringWSP=Tags.PRICE_WSP+Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getSpecialPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                        viewHolder.textViewItemPrice.setText(mstringWSP);
                                        viewHolder.textViewMainPrice.setText(mstringMRp);
                                        viewHolder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                                        SetMarginAll(viewHolder.textViewMainPrice);
                                        CommonClass.ShowWSP_MRP_With_STRIKE(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,Tags.PRICE_MRP,Tags.PRICE_WSP,mstringMRp,mstringWSP);
                                    }else {
                                        viewHolder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getSpecialPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                                        viewHolder.textViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                                        viewHolder.textViewMainPrice.setPaintFlags(viewHolder.textViewMainPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                        String mstringMRp = Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                        String mstringWSP = Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getSpecialPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                        CommonClass.Hide_Show_WholeAppPriceAndDiscount(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,mstringMRp,mstringWSP,"1");
                                    }

                                    viewHolder.textViewDiscount.setText(precision.format(itemDetailVO.getDiscount()) + mGetLanguage.getStroff());
                                    if(Tags.ShowRedDiscountPrice){
                                        viewHolder.textViewDiscount.setVisibility(View.VISIBLE);
                                    }else {
                                        viewHolder.textViewDiscount.setVisibility(View.GONE);
                                    }
                                } else {
                                    if(Tags.ShowWSPMSPPrice){
                                        String mstringMRp=Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                        viewHolder.textViewItemPrice.setText(Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                                        viewHolder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                                        CommonClass.ShowWSP_MRP_With_STRIKE(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,Tags.PRICE_MRP,Tags.PRICE_WSP,mstringMRp,"");
                                    }else{
                                        viewHolder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                                        String mstringMRp = Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getPrice(), mADoubleCurrencyRate,"##,###,##0.##");
                                        CommonClass.Hide_Show_WholeAppPriceAndDiscount(context,viewHolder.textViewMainPrice,viewHolder.textViewItemPrice,viewHolder.textViewDiscount,mstringMRp,"","1");
                                    }
                                }
                            }
                        } else if (mStringWishlistPrice.equalsIgnoreCase("4")) {
                            // Setting "4" writes only the package price into the main price view.
                            // The discount label is updated only for a non-zero discount.
                            if (itemDetailVO.getDiscount() != 0) {
                                if(Tags.ShowRedDiscountPrice){
                                    viewHolder.textViewDiscount.setVisibility(View.VISIBLE);
                                }else {
                                    viewHolder.textViewDiscount.setVisibility(View.GONE);
                                }
                                viewHolder.textViewDiscount.setText(precision.format(itemDetailVO.getDiscount()) + mGetLanguage.getStroff());
                            }
                            viewHolder.textViewItemPrice.setVisibility(View.VISIBLE);
                            viewHolder.textViewMainPrice.setVisibility(View.VISIBLE);
                            viewHolder.textViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,itemDetailVO.getPrice(), mADoubleCurrencyRate,"##,###,##0.##"));
                        } else if (mStringWishlistPrice.equalsIgnoreCase("0")) {
                            // Setting "0" hides both prices and makes the discount label
                            // INVISIBLE, matching the non-spinner block.
                            viewHolder.textViewItemPrice.setVisibility(View.GONE);
                            viewHolder.textViewDiscount.setVisibility(View.INVISIBLE);
                            viewHolder.textViewMainPrice.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        }

        return view;
    }

    /**
     * Writes the "title" of the array's first object into the text view. An empty array gives an
     * empty string. A JSONException is logged, and the text is set to the title read so far, which
     * is "" if none was read.
     */
    private void SetAttributeVarientText(TextView textView, JSONArray jsonArray){
        String TitleStr="";
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObj1 = jsonArray.getJSONObject(0);
                TitleStr=jsonObj1.getString("title");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        textView.setText(TitleStr);
    }

    /**
     * Opens FragmentProductDetails for the record at position through MainActivity.addFragment. It
     * passes the SKU and product id, sets isFromOrder to true and isForSearchHide to false, and
     * leaves the product JSON empty. Records with a null or empty SKU open nothing.
     */
    public void detailPageClick(int position){
        if (productDetailVOArrayList != null) {
            if (productDetailVOArrayList.get(position).getSku() != null && !productDetailVOArrayList.get(position).getSku().equalsIgnoreCase("")) {
                FragmentProductDetails fragmentProductDetails = new FragmentProductDetails();
                Bundle bundleSKU = new Bundle();
                bundleSKU.putString(Tags.Sku_id, productDetailVOArrayList.get(position).getSku());
                bundleSKU.putString(Tags.Product_id, productDetailVOArrayList.get(position).getProductId());
                bundleSKU.putBoolean(Tags.isFromOrder, true);
                bundleSKU.putString(Tags.Product_json, "");
                bundleSKU.putBoolean(Tags.isForSearchHide, false);
                fragmentProductDetails.setArguments(bundleSKU);
                mainActivity.addFragment(fragmentProductDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentProductDetails.getClass().getName());
            }
        }
    }

    /**
     * Compares the monotonic elapsedRealtime clock with the last recorded time. It stores a new
     * time only when 1000 ms or more have passed. For example, taps at 5000 ms and 5400 ms leave
     * 5000 stored, and a tap at 6100 ms stores 6100.
     */
    public void preventContinuousClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * Draws tag number position from mProductTagVOS, its text and background. The caller must
     * assign that field for the current record first, and position must be below the list size.
     */
    private void ProductAllTags(TextView textView, int position) {
        textView.setText(mProductTagVOS.get(position).getTitle());

        // A non-empty colour code is given to Color.parseColor, which accepts forms such as
        // #RRGGBB and throws IllegalArgumentException for text it cannot read. A new
        // GradientDrawable is rectangular by default, so both branches draw the same right-rounded
        // shape.
        if (mProductTagVOS.get(position).getColor_code() != null && !mProductTagVOS.get(position).getColor_code().equalsIgnoreCase("")) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(position).getColor_code()));
            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
            textView.setBackground(gradientDrawable);
        } else {
            // Tags without a colour code get a grey background with the same corner radii as the
            // out-of-stock badge.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
            gradientDrawable.setColor(Color.GRAY);
            textView.setBackground(gradientDrawable);
        }
    }

    /**
     * Replaces the view's layout params with full width, wrapped height and zero margins, and
     * clears its padding. The params are LinearLayout ones, so this suits a view whose parent is a
     * LinearLayout.
     */
    private void SetMarginAll(TextView textView) {
        LinearLayout.LayoutParams textFrecuentSearchBusinessParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textFrecuentSearchBusinessParam.setMargins(0, 0, 0, 0);
        textView.setPadding(0, 0, 0, 0);
        textView.setLayoutParams(textFrecuentSearchBusinessParam);
    }

    /**
     * Prepares the single cart line for the tapped product and posts it through loader 0.
     * isSpinner chooses whether the prices, stock and ids come from the row's selected package or
     * from the product itself. The cart icon and the in-cart flag change at once, and
     * onLoadFinished puts the flag back if the server does not accept the add.
     */
    private void AddCart_SpinnerItem(final int position,boolean isSpinner,View v) {

        // A product with an each-price of zero cannot be bought. The method stops after the
        // snackbar, so nothing changes and no request is sent.
        if (productDetailVOArrayList.get(position).getEachPrice() == 0) {
            Snackbar.with(mainActivity).text(mGetLanguage.getYoucannotpurchaseproduct()).show(mainActivity);
            return;
        }
        // The tag is the same ProductDetailVO object stored in productDetailVOArrayList at this
        // position, not a copy. Every setter below therefore changes the listed record itself, and
        // the row is drawn from the changed values.
        final ProductDetailVO mStoreProduct=(ProductDetailVO) v.getTag();
        // The in-cart state from before this tap is saved so that the failure branches in
        // onLoadFinished can put it back.
        final boolean wasInCart = mStoreProduct.isInCart();
        // With the per-row spinner flag on, the record is filled either from the selected package
        // (isSpinner) or from its own fields. With the flag off, a product already in the cart
        // opens the cart screen instead of being added again.
        if (Tags.Spinner_Needed_ProductListingPage_EachRow) {
            if(isSpinner){
                // The package list is reloaded from the tapped position, because the field may
                // still hold the list of whichever row was bound last.
                mProductAttribute = productDetailVOArrayList.get(position).getPackageList();
                ((ProductDetailVO) v.getTag()).setIsInCart(true);
                mStoreProduct.setSetPackageImageURL(((ProductDetailVO) v.getTag()).getImage());
                mStoreProduct.setUid(mGetLoginData.getData().getUser().getQes_app_user_id());
                // pos is the index currently chosen in this row's spinner, which getView tags on
                // the cart icon. The package values copied below come from that index of this
                // row's package list.
                pos = ((Spinner) v.getTag(R.id.row_item_spinner)).getSelectedItemPosition();
                // The stock, quantity rules, ids and prices come from the selected package, so the
                // record now carries that package's values. For example, choosing a package priced
                // 120 sets the record's each-price to 120 for the add request and for the redraw.
                mStoreProduct.setAvailableStock(mProductAttribute.get(pos).getAvailableStock());
                mStoreProduct.setProductdetailtype(((ProductDetailVO) v.getTag()).getProductdetailtype());
                mStoreProduct.setQtyIncrement(String.valueOf(mProductAttribute.get(pos).getIncrementQuantity()));
                mStoreProduct.setMinimumQty(String.valueOf(mProductAttribute.get(pos).getMinimumQuantity()));
                mStoreProduct.setCashondelivery(((ProductDetailVO) v.getTag()).getCashondelivery());
                mStoreProduct.setSku(((ProductDetailVO) v.getTag()).getSku());
                mStoreProduct.setProductId(((ProductDetailVO) v.getTag()).getProductId());
                mStoreProduct.setProduct_name(((ProductDetailVO) v.getTag()).getProduct_name());
                mStoreProduct.setMagentoId(mProductAttribute.get(pos).getSubProductId());
                mStoreProduct.setEachPrice(mProductAttribute.get(pos).getPrice());
                mStoreProduct.setSpecialPrice(mProductAttribute.get(pos).getSpecialPrice());
                mStoreProduct.setTypeId(((ProductDetailVO) v.getTag()).getTypeId());
                mStoreProduct.setProductHomeType(((ProductDetailVO) v.getTag()).getProductHomeType());
                mStoreProduct.setAttribute_string(mProductAttribute.get(pos).getAttributeString());
                // "1" marks a line added from a package. The simple-product paths below set "0".
                mStoreProduct.setVarient_Direct("1");
                Log.v("log_tag","Configurable in Attribute "+mProductAttribute.get(pos).getSku());
                mStoreProduct.setIsInCart(true);
                mStoreProduct.setDiscount(mProductAttribute.get(pos).getDiscount());
                // getMinimumQty returns the value just written from the package. If that minimum
                // is a decimal type, String.valueOf gives text such as "2.0", and parseDouble
                // followed by the cast turns it into 2.
                mStoreProduct.setSelectedQuantity((int) Double.parseDouble(((ProductDetailVO) v.getTag()).getMinimumQty()));
                mStoreProduct.setMaximumQty(mProductAttribute.get(pos).getMaximumQty());
                mStoreProduct.setChildID(mProductAttribute.get(pos).getChildID());
                mStoreProduct.setUpcNumber(((ProductDetailVO) v.getTag()).getUpcNumber());
                // The colour JSON carries the package's attribute id and its size as the value.
                // The size JSON stays empty, and the single-or-multi marker is set to "0".
                JSONObject mainAttributeColor=new JSONObject();
                try {
                    mainAttributeColor.put("attribute_id",mProductAttribute.get(pos).getAttributeId());
                    mainAttributeColor.put("value",mProductAttribute.get(pos).getSize());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONObject mainAttributeSize=new JSONObject();
                mStoreProduct.setSingleAttribute_or_MultiAttribute("0");
                mStoreProduct.setJSONCOlor(mainAttributeColor);
                mStoreProduct.setJSONSize(mainAttributeSize);
                mStoreProduct.setOilMRP("");
                mStoreProduct.setOilWSP("");
                mStoreProduct.setSetPieces("");
                // The send list is cleared and refilled, so it holds this one record when
                // AddCartData reads it.
                productDetailVOArrayListCart.clear();
                productDetailVOArrayListCart.add(mStoreProduct);
            }else{
                Log.v("log_tag","Product Atrribute false");
                ((ProductDetailVO) v.getTag()).setIsInCart(true);
                mStoreProduct.setImageMain(((ProductDetailVO) v.getTag()).getImage());
                mStoreProduct.setUid(mGetLoginData.getData().getUser().getQes_app_user_id());
                mStoreProduct.setAvailableStock(((ProductDetailVO) v.getTag()).getAvailableStock());
                mStoreProduct.setProductdetailtype(((ProductDetailVO) v.getTag()).getProductdetailtype());
                mStoreProduct.setQtyIncrement(((ProductDetailVO) v.getTag()).getQtyIncrement());
                mStoreProduct.setMinimumQty(((ProductDetailVO) v.getTag()).getMinimumQty());
                mStoreProduct.setSku(((ProductDetailVO) v.getTag()).getSku());
                mStoreProduct.setProductId(((ProductDetailVO) v.getTag()).getProductId());
                mStoreProduct.setProduct_name(((ProductDetailVO) v.getTag()).getProduct_name());
                mStoreProduct.setMagentoId(((ProductDetailVO) v.getTag()).getProductId());
                mStoreProduct.setEachPrice(((ProductDetailVO) v.getTag()).getEachPrice());
                mStoreProduct.setSpecialPrice(((ProductDetailVO) v.getTag()).getSpecialPrice());
                mStoreProduct.setTypeId(((ProductDetailVO) v.getTag()).getTypeId());
                mStoreProduct.setProductHomeType(((ProductDetailVO) v.getTag()).getProductHomeType());
                mStoreProduct.setIsInCart(true);
                mStoreProduct.setVarient_Direct("0");
                // Integer.parseInt needs a whole-number string here. A minimum quantity stored as
                // "2.0" would throw NumberFormatException.
                mStoreProduct.setSelectedQuantity(Integer.parseInt(((ProductDetailVO) v.getTag()).getMinimumQty()));
                mStoreProduct.setMaximumQty(((ProductDetailVO) v.getTag()).getMaximumQty());
                // Product points go into the OilMRP field. When the points feature is on,
                // SpecialCode2 is copied, or "0" when it is "0" or empty. When the feature is off,
                // an empty string is stored.
                if(Tags.bln_ShowProduct_WisePoints){
                    if (!((ProductDetailVO) v.getTag()).getStr_SpecialCode2().equalsIgnoreCase("0")
                            && !((ProductDetailVO) v.getTag()).getStr_SpecialCode2().equalsIgnoreCase("")) {
                        mStoreProduct.setOilMRP(((ProductDetailVO) v.getTag()).getStr_SpecialCode2());
                    } else {
                        mStoreProduct.setOilMRP("0");
                    }
                }else{
                    mStoreProduct.setOilMRP("");
                }
                productDetailVOArrayListCart.clear();
                productDetailVOArrayListCart.add(mStoreProduct);
            }
        }else {
            // With the spinner flag off, a product not yet in the cart is added with its own
            // values. A product already in the cart opens FragmentCart and returns before any
            // request starts.
            if (!productDetailVOArrayList.get(position).isInCart()) {
                // The same object as mStoreProduct, taken again from the tag. The failure handling
                // below resets that shared record.
                final ProductDetailVO mStoreProductNew=(ProductDetailVO) v.getTag();
                ((ProductDetailVO) v.getTag()).setIsInCart(true);
                mStoreProductNew.setImageMain(((ProductDetailVO) v.getTag()).getImage());
                mStoreProductNew.setUid(mGetLoginData.getData().getUser().getQes_app_user_id());
                mStoreProductNew.setAvailableStock(((ProductDetailVO) v.getTag()).getAvailableStock());
                mStoreProductNew.setProductdetailtype(((ProductDetailVO) v.getTag()).getProductdetailtype());
                mStoreProductNew.setQtyIncrement(((ProductDetailVO) v.getTag()).getQtyIncrement());
                mStoreProductNew.setMinimumQty(((ProductDetailVO) v.getTag()).getMinimumQty());
                mStoreProductNew.setSku(((ProductDetailVO) v.getTag()).getSku());
                mStoreProductNew.setProductId(((ProductDetailVO) v.getTag()).getProductId());
                mStoreProductNew.setProduct_name(((ProductDetailVO) v.getTag()).getProduct_name());
                mStoreProductNew.setMagentoId(((ProductDetailVO) v.getTag()).getProductId());
                mStoreProductNew.setEachPrice(((ProductDetailVO) v.getTag()).getEachPrice());
                mStoreProductNew.setSpecialPrice(((ProductDetailVO) v.getTag()).getSpecialPrice());
                mStoreProductNew.setTypeId(((ProductDetailVO) v.getTag()).getTypeId());
                mStoreProductNew.setProductHomeType(((ProductDetailVO) v.getTag()).getProductHomeType());
                mStoreProductNew.setIsInCart(true);
                mStoreProductNew.setVarient_Direct("0");
                mStoreProductNew.setSelectedQuantity(Integer.parseInt(((ProductDetailVO) v.getTag()).getMinimumQty()));
                mStoreProductNew.setMaximumQty(((ProductDetailVO) v.getTag()).getMaximumQty());
                if(Tags.bln_ShowProduct_WisePoints){
                    if (!((ProductDetailVO) v.getTag()).getStr_SpecialCode2().equalsIgnoreCase("0")
                            && !((ProductDetailVO) v.getTag()).getStr_SpecialCode2().equalsIgnoreCase("")) {
                        mStoreProductNew.setOilMRP(((ProductDetailVO) v.getTag()).getStr_SpecialCode2());
                    } else {
                        mStoreProductNew.setOilMRP("0");
                    }
                }else{
                    mStoreProductNew.setOilMRP("");
                }
                productDetailVOArrayListCart.clear();
                productDetailVOArrayListCart.add(mStoreProductNew);
            } else {
                FragmentCart cartXLargeFragment = new FragmentCart();
                mainActivity.addFragment(cartXLargeFragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, cartXLargeFragment.getClass().getName());
                return;
            }
        }

        // On every path that gets this far, this is the record placed in the send list. The
        // callbacks reset its in-cart flag on failure.
        final ProductDetailVO finalMStoreProduct = mStoreProduct;
        // Restarting id 0 replaces whatever loader currently holds that id, including one started
        // by the wishlist methods, since they share the id. No bundle is passed, because
        // AddCartData reads the send list from the adapter.
        mainActivity.getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {

                try {
                    // Loader 0 is destroyed before the reply is handled, so the same finished
                    // result is not delivered to these callbacks a second time.
                    mainActivity.getLoaderManager().destroyLoader(0);
                    // A network or communication failure puts back the saved in-cart state,
                    // redraws, and shows the matching localized message.
                    if (mPostParseGet.isNetError) {
                        finalMStoreProduct.setIsInCart(wasInCart);
                        notifyDataSetChanged();
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        finalMStoreProduct.setIsInCart(wasInCart);
                        notifyDataSetChanged();
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {
                        // The local cart database and the badge count change only when the server
                        // answers with status "1". Any other answer puts the row's in-cart mark back
                        // as it was.
                        if (serverResponseVOCart != null && serverResponseVOCart.getStatus() != null) {
                            if (serverResponseVOCart.getStatus().equalsIgnoreCase("1")) {

                                // Logs the add with the record's SKU and each-price. After the
                                // spinner path, this is the chosen package's price, because that
                                // path wrote it into the same record.
                                mCommonHelper.logAddedToCartEvent(mainActivity, productDetailVOArrayList.get(position).getSku(), "Product", mStringCurrency, productDetailVOArrayList.get(position).getEachPrice());
                                DBService dbService = new DBService();
                                // The line is written to the local cart table for this user. The
                                // badge count is then read back from the database for SUPPLIER_ID,
                                // not counted from the list.
                                dbService.addOrUpdateSingleItemToCartDetail(mainActivity, finalMStoreProduct,mGetLoginData.getData().getUser().getQes_app_user_id());
                                cartCount = dbService.getTotalCartCount(mainActivity,Tags.SUPPLIER_ID,mGetLoginData.getData().getUser().getQes_app_user_id());
                                mainActivity.updateCartCount(cartCount);
                                Snackbar.with(mainActivity).text(serverResponseVOCart.getMsg()).show(mainActivity);
                            } else {
                                finalMStoreProduct.setIsInCart(wasInCart);
                                notifyDataSetChanged();
                                Snackbar.with(mainActivity).text(serverResponseVOCart.getMsg()).show(mainActivity);
                            }
                        } else {
                            // A missing reply or a missing status counts as a failure. The icon
                            // returns to its earlier state, and no message is shown.
                            finalMStoreProduct.setIsInCart(wasInCart);
                            notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                // The args bundle here is the null passed to restartLoader. LoaderTaskAndroid
                // wraps the executor, and going by its name it shows a progress dialog, unlike the
                // wishlist loaders.
                AddCartData executor = new AddCartData(mainActivity, args);
                return new LoaderTaskAndroid<TaskExecutor>(mainActivity, executor);
            }
        });
        // Redraws immediately after starting the request, so the cart icon turns blue before the
        // server answers.
        notifyDataSetChanged();
    }

    /**
     * Background task for the add-to-cart request. It returns null and leaves the reply in
     * serverResponseVOCart, which onLoadFinished reads.
     */
    public class AddCartData extends TaskExecutor {
        protected AddCartData(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            AddCartService service = new AddCartService();
            // Sends the one-record productDetailVOArrayListCart with the user's email and id for
            // Tags.SUPPLIER_ID.
            serverResponseVOCart = service.addCart(mainActivity, productDetailVOArrayListCart, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
            return null;
        }
    }

    /****************************************** AddWishlist Start  **************************************************************/

    void getSharedPrefrenceWishListDetails() {
        // Reads the wishlist JSON saved under "wishListJSON". new JSONObject throws JSONException
        // for an empty or malformed string, and the catch then leaves mServerResponseWishList
        // unchanged.
        mSharedPrefrencesgetWishList = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_WISHLISTING, Context.MODE_PRIVATE);
        String wishListJSON = mSharedPrefrencesgetWishList.getString("wishListJSON", "");
        Utility.debugger("Get Wishlist Adapter Details " + wishListJSON);
        JSONObject jsonObjectRes = null;
        try {
            jsonObjectRes = new JSONObject(wishListJSON);
            // GetAllWishlistService converts the stored JSON into the same reply type that the
            // wishlist bottom sheet receives.
            mServerResponseWishList = GetAllWishlistService.parseAllWishlist(context, jsonObjectRes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Background task that asks the server to delete one product from the wishlist. It stores the
     * reply in mServerResponseVODelete.
     */
    public class DeleteWishlistExecutor extends TaskExecutor {

        String stringProductID;

        protected DeleteWishlistExecutor(Context context, Bundle bundle) {
            super(context, bundle);
            // The product id is stored under the key given by the app_name string resource, the
            // same key that RemoveFromWishList writes. The bundle must be non-null.
            stringProductID = bundle.getString(context.getString(R.string.app_name));
        }

        @Override
        protected Object executeTask() {
            try {
                DeleteWishlistService service = new DeleteWishlistService();
                // The delete request goes to NEW_CRM1_URL plus the delete service path, with the
                // user's email and id and the "WishListDelete" action. Any exception is logged,
                // and the reply field keeps its earlier value.
                mServerResponseVODelete = service.deleteWishlist(mainActivity, AllURL.NEW_CRM1_URL + Tags.DeleteWishlistWebservice, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), stringProductID, "WishListDelete", "");

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Removes the product from the wishlist. It clears the flag, greys the icon and shows the
     * message at once, then sends the delete through loader 0. Only a server status of "1" goes on
     * to clear the local record and database row, refresh the counts and restart the home-screen
     * data service.
     */
    void RemoveFromWishList(int position,ImageView icon,View v) {
        Bundle bundleProductId = new Bundle();
        // The product id travels in the loader's bundle under the app_name key, where
        // DeleteWishlistExecutor reads it.
        bundleProductId.putString(context.getString(R.string.app_name), productDetailVOArrayList.get(position).getProductId());
        ((ProductDetailVO) v.getTag()).setIsInOrderList(false);
        icon.setImageResource(R.drawable.ic_wish_list_grey);
        Snackbar.with(mainActivity).text("Product removed from Wishlist").show(mainActivity);
        // Loader id 0 is shared with the cart and add-wishlist tasks, so this restart replaces
        // whichever of them is still running.
        mainActivity.getLoaderManager().restartLoader(0, bundleProductId, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle bundleProductId) {
                DeleteWishlistExecutor executor = new DeleteWishlistExecutor(mainActivity, bundleProductId);
                return new LoaderTaskAndroidWithoutProgressDialog<TaskExecutor>(mainActivity, executor);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                try {
                    mainActivity.getLoaderManager().destroyLoader(0);
                    if (mServerResponseVODelete != null && mServerResponseVODelete.getStatus() != null &&
                            mServerResponseVODelete.getStatus().equalsIgnoreCase("1")) {
                        ((ProductDetailVO) v.getTag()).setIsInOrderList(false);
                        // On success, both the in-memory flag and the record's is_in_wishlist
                        // field are cleared, so later rebinds and other screens agree.
                        productDetailVOArrayList.get(position).setIs_in_wishlist("0");
                        DBService dbService = new DBService();
                        ProductVO productVO = new ProductVO();
                        productVO.setProduct_id(((ProductDetailVO) v.getTag()).getProductId());
                        productVO.setProductdetailtype(((ProductDetailVO) v.getTag()).getProductdetailtype());
                        // The local wishlist row is deleted by product id and detail type.
                        // MainActivity then refreshes its count and stored details before this
                        // list is redrawn.
                        dbService.deleteSingleOrderItem(mainActivity, productVO);
                        mainActivity.updateWishListCount();
                        mainActivity.UpdateWishListingDetails();
                        notifyDataSetChanged();

                        // Restarts the home-screen fetch service so the data loaded there reflects
                        // the change.
                        Intent intentOffersTypes = new Intent(mainActivity, FetchHomeScreenDataIntentService.class);
                        mainActivity.startService(intentOffersTypes);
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
     * Background task for the add-to-wishlist request. It sends productVOArrayList and leaves the
     * reply in serverResponseVOWishlist.
     */
    public class AddWishlistData extends TaskExecutor {

        protected AddWishlistData(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            AddWishlistService service = new AddWishlistService();
            serverResponseVOWishlist = service.addWishlist(mainActivity, productVOArrayList, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
            return null;
        }

    }

    /**
     * Adds the product to the wishlist. It sets the flag, turns the icon red and shows the message
     * before the request. Only a server status of "1" logs the event, inserts the local row and
     * restarts the home-screen service.
     */
    void AddWishListDetails(View v,ImageView icon,int position) {
        ((ProductDetailVO) v.getTag()).setIsInOrderList(true);
        // A ProductVO is built from the tapped record's id, supplier, detail type, image, SKU,
        // name and UPC. The same object is later inserted into the local database.
        ProductVO productVO = new ProductVO();
        productVO.setIsAvailable(true);
        productVO.setProduct_id(((ProductDetailVO) v.getTag()).getProductId());
        productVO.setSupplier_id(((ProductDetailVO) v.getTag()).getSupplierId());
        productVO.setProductdetailtype(((ProductDetailVO) v.getTag()).getProductdetailtype());
        productVO.setImage(((ProductDetailVO) v.getTag()).getImage());
        productVO.setSku(((ProductDetailVO) v.getTag()).getSku());
        productVO.setName(((ProductDetailVO) v.getTag()).getProduct_name());
        productVO.setUpc(((ProductDetailVO) v.getTag()).getUpcNumber());

        // The send list is cleared first, so AddWishlistData posts only this product.
        productVOArrayList.clear();
        productVOArrayList.add(productVO);
        icon.setImageResource(R.drawable.ic_wish_list_red);
        Snackbar.with(mainActivity).text(mGetLanguage.getProductaddedwishlist()).show(mainActivity);

        // Loader id 0 again, so this add replaces any cart or wishlist task still running under
        // that id.
        mainActivity.getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                // The executor gets a null bundle because it reads its product from
                // productVOArrayList.
                AddWishlistData executor = new AddWishlistData(mainActivity, null);
                return new LoaderTaskAndroidWithoutProgressDialog<TaskExecutor>(mainActivity, executor);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                try {
                    mainActivity.getLoaderManager().destroyLoader(0);
                    // Success requires a non-null reply whose status is "1". Any other reply
                    // leaves the red icon and the flag that were set before the request.
                    if (serverResponseVOWishlist != null && serverResponseVOWishlist.getStatus() != null &&
                            serverResponseVOWishlist.getStatus().equalsIgnoreCase("1")) {
                        mCommonHelper.logAddedToWishlistEvent(mainActivity, productDetailVOArrayList.get(position).getSku(), "Product", mStringCurrency, productDetailVOArrayList.get(position).getEachPrice());
                        DBService dbService = new DBService();
                        // The insert uses mStringUserid, the user id captured when the adapter was
                        // created.
                        dbService.insertSingleOrderItem(mainActivity, productVO,mStringUserid);

                        Intent intentOffersTypes = new Intent(mainActivity, FetchHomeScreenDataIntentService.class);
                        mainActivity.startService(intentOffersTypes);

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
     * Declared static so that it keeps no reference to the adapter. There is one holder per
     * inflated row, stored in the row's tag, and every field is filled once at inflation.
     */
    static class ViewHolder {
        TextView textViewItemName;
        TextView mTextViewSKU;
        TextView textViewItemPrice;
        TextView textViewMainPrice;
        TextView textViewDiscount;
        ImageView imageViewMain;
        ImageView imageViewFavorite;
        ImageView mImageViewCart;
        View mViewBottom;
        View mViewRight;
        View mainLines;
        RelativeLayout mRelativeLayoutGridMain;
        RelativeLayout mRelativeLayoutRatings;
        RelativeLayout mRelativeLayoutStars;
        TextView mTextViewAvgRating;
        TextView mTextViewTotalRating;
        TextView mTextViewTag1;
        TextView mTextViewTag2;
        TextView mTextViewExpiryDate;
        TextView mTextViewOutofStock;
        TextView mTextviewVarientText;
        LinearLayout lnr_Price_And_WithLabel;
        Spinner spn_MainNewAttribute;
        RelativeLayout mainRLT;
        ImageView img_ProductLabel;
        LinearLayout lnr_AllPoints;
        TextView txt_productPoints;
        LinearLayout lnr_DisplayAdditionalPrice;
        TextView txt_AdditonalPrice;
    }

    /**
     * Shows or hides the extra price block for one row. The value is shown exactly as given, with
     * no currency formatting. INVISIBLE rather than GONE keeps the block's space, so rows stay the
     * same height whether or not they show the price.
     */
    private void GetAllAdditionalPrice_SpecialCode_3_MRP(String get_additionalFieldValue,LinearLayout lnr_MRP_Price,TextView txt_MRP_Value) {
        if (Tags.show_Additional_Field_MRP) {
            // Both "0" and an empty string count as no value. For example, "0" hides the block and
            // "450" shows the text "450".
            if (get_additionalFieldValue.equalsIgnoreCase("0") || get_additionalFieldValue.equalsIgnoreCase("")) {
                lnr_MRP_Price.setVisibility(View.INVISIBLE);
            } else {
                lnr_MRP_Price.setVisibility(View.VISIBLE);
                txt_MRP_Value.setText(get_additionalFieldValue);
            }
        } else {
            // When show_Additional_Field_MRP is off, the block is hidden for every row, whatever
            // value is passed.
            lnr_MRP_Price.setVisibility(View.INVISIBLE);
        }
    }

}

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

// Adapter for horizontal product lists. Holds the view-holder types, the shared state,
// and a constructor that loads preferences and display settings.
public class HorizontalListAdapter extends ArrayAdapter<StoreProduct> {

    Context context;
    private ArrayList<StoreProduct> storeProductList;
    ArrayList<StoreProduct> storeProductArrayList;
    boolean isBanner;
    int layoutId;
    HorizontalListAdapter.Holder holder;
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
    PostParseGet mPostParseGet;
    DBService dbService;
    GetLoginData mGetLoginData;

    private GetLanguageData.GetLanguage mGetLanguage;
    CommonHelper mCommonHelper;
    StoreProduct mStoreProduct;
    int  cartCount=0;
    public int currPosition=0;
    String mStringSize="",flag="",mStringAddButton="",mStringScaleType="",mStringWishlistPrice="",mStringSkuName="",mStringSkuEnable="";
    String mStringCurrency="";
    double mADoubleCurrencyRate=1.0;

    ArrayList<ProductVO> productVOArrayList;
    ArrayList<ProductTagVO> mProductTagVOS;

    private ArrayList<ProductDetailVO>prd_ListingData;
    private String mBrands="Brand";
    ServerResponseVO mServerResponseVODelete,serverResponseVOWishlist;

    ServerResponseVO serverResponseVOCart;

    DisplayMetrics metrics;
    int height;
    int width,densityDpi;
    int videoTag=0;
    ArrayList<String>arl_VideoURL=new ArrayList<>();
    private long mLastClickTime = 0;


    static Date date;
    ServerResponseVO mServerResponseWishList=null;
    /**
     * These date formats are static and shared by every adapter. SimpleDateFormat is not
     * thread-safe, so they should be used only from one thread. The pattern "yyy" still formats
     * and parses a full four-digit year.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd");
    static SimpleDateFormat newDateFormat = new SimpleDateFormat("MMM yyyy");
    static String mStringDate = "";
    String mStringUserid="";
    public SharedPreferences mSharedPrefrencesgetWishList;
    SharedPreferences mSharedPreferencesAddButton,mSharedPreferencesScale,
            mSharedPreferences,mSharedPreferencesCurrencyValue,mPreferencesWishlistPrice;
    SharedPreferences mSharedPreferencesZopimKey,mSharedPreferencesCurrency;
    boolean tabletSize;
    private int DeviceWidth, HalfWidth, Divide4Width;

    /**
     * Builds the adapter for one horizontal product row. The context must be a MainActivity,
     * because it is cast to one below and that cast throws otherwise.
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
        // This gives density in dpi. Android's baseline density is 160, so a density factor of 2.0
        // gives 320.
        densityDpi = (int) (metrics.density * 160f);
        Utility.debugger("jvs densiity...."+densityDpi);

        // The user id is read through a chain of getters with no null checks. The adapter
        // therefore needs saved login data before it is created.
        mStringUserid = mGetLoginData.getData().getUser().getQes_app_user_id();

        // This local DisplayMetrics hides the field of the same name. The field keeps the resource
        // metrics that were used for densityDpi, and this local holds the real display size in
        // pixels.
        DisplayMetrics metrics = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;

        mSharedPreferencesAddButton=mainActivity.getSharedPreferences("SHARED_PREFRENCE_ADD_BUTTON", Context.MODE_PRIVATE);
        mSharedPreferencesScale=mainActivity.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SCALE", Context.MODE_PRIVATE);
        mSharedPreferences=mainActivity.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SIZE",Context.MODE_PRIVATE);

        mSharedPreferencesCurrencyValue=mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE",Context.MODE_PRIVATE);
        // The currency rate is read from the empty-string key. When nothing is stored there, the
        // rate stays at 1.0, so prices are left unscaled. A stored value that is not numeric makes
        // parseDouble throw NumberFormatException and the adapter is never built.
        if(!mSharedPreferencesCurrencyValue.getString("","").equalsIgnoreCase(""))
        {
            mADoubleCurrencyRate= Double.parseDouble(mSharedPreferencesCurrencyValue.getString("",""));
        }

        mStringScaleType=mSharedPreferencesScale.getString(Tags.TAG_SHARED_IMAGE_SCALE,"");
        mStringAddButton=mSharedPreferencesAddButton.getString(Tags.TAG_SHARED_ADD_BUTTON,"");

        mPreferencesWishlistPrice=mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE",Context.MODE_PRIVATE);
        mStringWishlistPrice=mPreferencesWishlistPrice.getString(Tags.TAG_WISHLIST_PRICE,"");
        mSharedPreferencesZopimKey=mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        mStringSkuName=mSharedPreferencesZopimKey.getString("skuname","");
        mStringSkuEnable=mSharedPreferencesZopimKey.getString("skuenabled","");

        Utility.debugger("jvs mStringSkuName...."+mStringSkuName);
        Utility.debugger("jvs mStringSkuEnable...."+mStringSkuEnable);

        mSharedPreferencesCurrency=mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE);
        // The currency symbol is also read from the empty-string key of its own preference file.
        mStringCurrency=mSharedPreferencesCurrency.getString("","");

        mStringSize=mSharedPreferences.getString(Tags.TAG_SHARED_IMAGE_SIZE,"");

        // isTablet comes from a resource boolean. Its value depends on the resource qualifiers of
        // the device configuration.
        tabletSize = context.getResources().getBoolean(R.bool.isTablet);
        CommonClass commonClass = new CommonClass();
        DeviceWidth = commonClass.DeviceWidth_DP(mainActivity);
        // HalfWidth and Divide4Width are derived from the device width in dp by integer division.
        // For example, 411 dp gives 205 and 102, because the remainder is dropped.
        HalfWidth = DeviceWidth / 2;
        Divide4Width = DeviceWidth / 4;
    }




    @Override
    public int getCount() {
        // The count comes from the list handed to the constructor. That is the same list the
        // superclass holds, so it has to be changed in one place only.
        return storeProductList.size();
    }


    /**
     * The holder types below cache the child views for each item layout, so that recycled rows do
     * not look them up again.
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

    private class Holder
    {
        ImageView mSimpleDraweeView,mImg_Favourite,mVeg_NonVeg_Icon;
        TextView mTextViewTitle,mTextViewSKU,mTextViewTag1,mTextViewTag2,mTextViewTotalPrice,mTextViewDiscount,mTextViewAddCart,
                mTextViewExpiryDate,mTextViewOutofStock,mTextViewSpecialPrice,txt_prd_MRP_Price,txt_AllPoints;

        RelativeLayout mRelativeMain,mRelativeLayoutTop,mLinearLayoutDiscount;

        Button btn_AddBagQuick;
        LinearLayout lnr_DisplayPrice,lnr_GetPoints;

    }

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

    private class HolderVideoPlay
    {
        ImageView img_VideoMute;
        RelativeLayout mRelativeVideo,lnr_Mute_unmute;
        LinearLayout lnr_VideoPlay;
    }

    /**
     * This holder covers a banner that shows several images in a grid.
     */
    private class HolderBannerMultiple
    {
        GridView grd_Image;
    }

}

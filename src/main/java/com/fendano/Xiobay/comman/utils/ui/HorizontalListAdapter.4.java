package com.fendano.Xiobay.comman.utils.ui;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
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
import com.fendano.Xiobay.comman.loaders.LoaderTaskAndroidWithoutProgressDialog;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.AddCartServiceNew;
import com.fendano.Xiobay.comman.services.webservice.AddWishlistService;
import com.fendano.Xiobay.comman.services.webservice.DeleteWishlistService;
import com.fendano.Xiobay.comman.services.webservice.GetAllWishlistService;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.CommonHelper;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.views.BottomSheet_WishList;
import com.fendano.Xiobay.views.FragmentHomeNewTheme;
import com.fendano.Xiobay.vos.ProductDetailVO;
import com.fendano.Xiobay.vos.ProductVO;
import com.fendano.Xiobay.vos.ServerResponseVO;
import com.fendano.Xiobay.vos.StoreProduct;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HorizontalListAdapter extends ArrayAdapter<StoreProduct> {

    Context context;
    private ArrayList<ProductDetailVO> prd_ListingData;
    CommonHelper mCommonHelper;
    private GetLanguageData.GetLanguage mGetLanguage;
    MainActivity mainActivity;
    GetLoginData mGetLoginData;
    ArrayList<StoreProduct> storeProductArrayList;
    ArrayList<ProductVO> productVOArrayList;
    ServerResponseVO serverResponseVOCart;
    String mStringCurrency = "";
    private long mLastClickTime = 0;
    ServerResponseVO mServerResponseWishList = null;
    public SharedPreferences mSharedPrefrencesgetWishList;
    ServerResponseVO mServerResponseVODelete, serverResponseVOWishlist;
    String mStringUserid = "";

    /**
     * Routes a heart tap to add or remove. With the indent-list feature on and an active user
     * (is_active "1"), it shows the bottom sheet, with "Yes" when the cached wishlist has no
     * indent-list details and "No" when it has some. In every other case it calls the service
     * directly.
     */
    private void WishListClick(View view, ArrayList<ProductDetailVO> prd_ListingData, int position, ImageView mImg_Fav) {

        // Without a connection nothing changes; only the no-internet snackbar is shown.
        if (mCommonHelper.check_Internet(mainActivity)) {
            preventContinuousClick();
            // The in-list state comes from the ProductDetailVO held in the view's tag, not from
            // prd_ListingData, so the tag must be set to the row's product before this runs.
            boolean isItemInList = ((ProductDetailVO) (view.getTag())).isInOrderList();

            if (Tags.bln_indentListFeature) {
                // The cached wishlist is parsed again on every tap so the bottom sheet sees the
                // latest saved copy.
                getSharedPrefrenceWishListDetails();
            }

            if (isItemInList) {
                if (Tags.bln_indentListFeature) {

                    if (mGetLoginData != null && mGetLoginData.getData() != null) {
                        if (mGetLoginData.getData().getUser() != null) {
                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                                if (mServerResponseWishList.getIndentListFeatureDetails() != null) {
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
                if (Tags.bln_indentListFeature) {
                    if (mGetLoginData != null && mGetLoginData.getData() != null) {
                        if (mGetLoginData.getData().getUser() != null) {
                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                                if (mServerResponseWishList.getIndentListFeatureDetails() != null) {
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
            // Refreshes the list at once so the icon state drawn from the tag shows before any
            // server reply arrives.
            notifyDataSetChanged();
        } else {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
        }
    }

    /**
     * Only records the click time when at least 1000 ms have passed since the last one it
     * recorded.
     */
    public void preventContinuousClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
    }


    // Reads the cached wishlist JSON from preferences and parses it into mServerResponseWishList
    void getSharedPrefrenceWishListDetails() {
        // Mode 0 is Context.MODE_PRIVATE.
        mSharedPrefrencesgetWishList = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_WISHLISTING, 0);
        // When no wishlist has been cached the default is an empty string, which JSONObject
        // rejects, so mServerResponseWishList keeps its previous value.
        String strJsonResponse = mSharedPrefrencesgetWishList.getString("wishListJSON", "");
        Utility.debugger("Get Wishlist Adapter Details " + strJsonResponse);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(strJsonResponse);
            mServerResponseWishList = GetAllWishlistService.parseAllWishlist(context, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    void RemoveFromWishList(int pos, ImageView mImg_Fav, View view) {
        Bundle bundle = new Bundle();
        // The product id travels in the Bundle under the app-name string as key;
        // DeleteWishlistExecutor reads it back with the same key, so both sides must change
        // together.
        bundle.putString(context.getString(R.string.app_name), prd_ListingData.get(pos).getProductId());

        ((ProductDetailVO) (view.getTag())).setIsInOrderList(false);
        mImg_Fav.setImageResource(R.drawable.ic_wish_list_grey);
        Snackbar.with(mainActivity).text("Product removed from Wishlist").show(mainActivity);

        // Loader id 0 is shared with AddWishListDetails, so restarting it here replaces any add
        // request still pending on that id, and the reverse.
        mainActivity.getLoaderManager().restartLoader(0, bundle, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int i, final Bundle bundle) {
                DeleteWishlistExecutor mTask = new DeleteWishlistExecutor(mainActivity, bundle);
                return new LoaderTaskAndroidWithoutProgressDialog(mainActivity, mTask);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {

                try {
                    // The loader is destroyed as soon as it delivers, so a later config change
                    // does not deliver this result again into the callback.
                    mainActivity.getLoaderManager().destroyLoader(0);
                    // Local state, the database row and the counts change only when the delete
                    // response has status "1"; a null response or any other status leaves them as
                    // they are.
                    if (mServerResponseVODelete != null && mServerResponseVODelete.getStatus() != null && mServerResponseVODelete.getStatus().equalsIgnoreCase("1")) {

                        ((ProductDetailVO) (view.getTag())).setIsInOrderList(false);
                        // Both flags are kept in step: the tag's in-order-list flag and the list
                        // item's is_in_wishlist string "0".
                        prd_ListingData.get(pos).setIs_in_wishlist("0");

                        DBService dbService = new DBService();
                        ProductVO productVO = new ProductVO();
                        productVO.setProduct_id(((ProductDetailVO) (view.getTag())).getProductId());
                        productVO.setProductdetailtype(((ProductDetailVO) (view.getTag())).getProductdetailtype());
                        // The local row is found by product id together with product detail type,
                        // so both must be set on the lookup object.
                        dbService.deleteSingleOrderItem(mainActivity, productVO);

                        mainActivity.updateWishListCount();
                        mainActivity.UpdateWishListingDetails();

                        notifyDataSetChanged();

                        // DownloadService is started again after a successful change, which gives
                        // the home screen a fresh copy of wishlist data.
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
     * Adds the tapped product to the wishlist. The tag flag, icon and snackbar change at once; the
     * server call and the local insert follow through the loader.
     */
    void AddWishListDetails(View view, ImageView mImg_Fav, int pos) {
        ((ProductDetailVO) (view.getTag())).setIsInOrderList(true);

        final ProductVO productVO = new ProductVO();
        productVO.setIsAvailable(true);
        productVO.setProduct_id(((ProductDetailVO) (view.getTag())).getProductId());
        productVO.setSupplier_id(((ProductDetailVO) (view.getTag())).getSupplierId());
        productVO.setProductdetailtype(((ProductDetailVO) (view.getTag())).getProductdetailtype());
        productVO.setImage(((ProductDetailVO) (view.getTag())).getImage());
        productVO.setSku(((ProductDetailVO) (view.getTag())).getSku());
        productVO.setName(((ProductDetailVO) (view.getTag())).getProduct_name());
        productVO.setUpc(((ProductDetailVO) (view.getTag())).getUpcNumber());

        // productVOArrayList is cleared and refilled with one item, so each add request sends
        // exactly the product that was tapped.
        productVOArrayList.clear();
        productVOArrayList.add(productVO);

        mImg_Fav.setImageResource(R.drawable.ic_wish_list_red);
        Snackbar.with(mainActivity).text(mGetLanguage.getProductaddedwishlist()).show(mainActivity);

        // This uses the same loader id 0 as RemoveFromWishList, and passes a null Bundle because
        // the product goes through productVOArrayList instead.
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
                    // The analytics event and the local database insert run only when the add
                    // response has status "1".
                    if (serverResponseVOWishlist != null && serverResponseVOWishlist.getStatus() != null && serverResponseVOWishlist.getStatus().equalsIgnoreCase("1")) {

                        mCommonHelper.logAddedToWishlistEvent(mainActivity, prd_ListingData.get(pos).getSku(), "Product", mStringCurrency, prd_ListingData.get(pos).getEachPrice());
                        DBService dbService = new DBService();
                        dbService.insertSingleOrderItem(mainActivity, productVO, mStringUserid);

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
     * Runs on the loader's worker; its result is passed back through the adapter field
     * serverResponseVOWishlist, which onLoadFinished reads.
     */
    public class AddWishlistData extends TaskExecutor {
        protected AddWishlistData(Context context, Bundle data) {
            super(context, data);
        }

        @Override
        protected Object executeTask() {
            AddWishlistService mAddToWishlistService = new AddWishlistService();
            // Needs a logged-in user, because it dereferences mGetLoginData's data and user with
            // no null check.
            serverResponseVOWishlist = mAddToWishlistService.addWishlist(mainActivity, productVOArrayList, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
            return null;
        }
    }

    /**
     * Sends a delete for a single product id; the result is left in mServerResponseVODelete for
     * onLoadFinished.
     */
    public class DeleteWishlistExecutor extends TaskExecutor {
        String stringProductID;

        protected DeleteWishlistExecutor(Context context, Bundle data) {
            super(context, data);
            // The Bundle must be non-null and carry the id under the app-name key;
            // RemoveFromWishList always provides it.
            stringProductID = data.getString(context.getString(R.string.app_name));
        }

        @Override
        protected Object executeTask() {
            try {
                DeleteWishlistService mDeleteWishService = new DeleteWishlistService();
                // Any exception here is printed, and then mServerResponseVODelete keeps its
                // previous value.
                mServerResponseVODelete = mDeleteWishService.deleteWishlist(mainActivity, AllURL.NEW_CRM1_URL + Tags.DeleteWishlistWebservice, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), stringProductID, "WishListDelete", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Sends storeProductArrayList to the cart service and leaves the reply in
     * serverResponseVOCart.
     */
    public class AddCartData extends TaskExecutor {
        protected AddCartData(Context context, Bundle data) {
            super(context, data);
        }

        @Override
        protected Object executeTask() {
            AddCartServiceNew mCartService = new AddCartServiceNew();
            serverResponseVOCart = mCartService.addCart(mainActivity, storeProductArrayList, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
            return null;
        }
    }

    /**
     * View holders for the different row layouts; each keeps the views it looks up so they are not
     * found again on reuse.
     */
    private class HolderBottom {
        SimpleDraweeView mSimpleDraweeView;
    }

    private class Holder {
        TextView mTextViewTitle, mTextViewSKU, mTextViewSpecialPrice, mTextViewTag1, mTextViewTag2, mTextViewTotalPrice, mTextViewExpiryDate;
        ImageView mVeg_NonVeg_Icon, mImg_Favourite;
        RelativeLayout mRelativeMain, mRelativeLayoutTop;
        RelativeLayout mLinearLayoutDiscount;
        TextView mTextViewDiscount;
        TextView mTextViewOutofStock;
        TextView mTextViewAddCart, txt_AllPoints, txt_prd_MRP_Price;
        Button btn_AddBagQuick;
        ImageView mSimpleDraweeView;
        LinearLayout lnr_DisplayPrice, lnr_GetPoints;

    }

    private class HolderVertical {
        LinearLayout lnr_Orientation, lnr_GetPoints;
        TextView mTextViewTitle, mTextViewSKU, mTextViewSpecialPrice, mTextViewTag1, mTextViewTag2, mTextViewTotalPrice;
        ImageView mVeg_NonVeg_Icon, mSimpleDraweeView, mImg_Favourite;
        TextView mTextViewDiscount;
        TextView mTextViewOutofStock;
        TextView txt_AllPoints, txt_prd_MRP_Price, mTextviewOutOfStock;
        Button btn_AddBagQuick;
        LinearLayout lnr_DisplayPrice;

    }

    private class HolderBanner {
        ImageView mImageView;
        RelativeLayout mRelativeSmall;
    }

    private class HolderBannerlarge {
        ImageView mImageView;
        RelativeLayout mRelativeLayout;
    }

    private class HolderSplit {
        ImageView mImageViewOne;
    }

    private class HolderSplitVertical {
        ImageView mImageViewOne;
        RelativeLayout rlt_ImageHor_Split;
    }

    private class HolderVideoPlay {
        RelativeLayout mRelativeVideo, lnr_Mute_unmute;
        ImageView img_VideoMute;
        LinearLayout lnr_VideoPlay;

    }

    private class HolderVideoThumb {
        RelativeLayout mRelativeLayout;
        ImageView mDisplayThumbImage;
    }

    private class HolderBannerMultiple {
        GridView grd_Image;
    }
}

package com.fendano.Xiobay.comman.utils.ui;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.fendano.Xiobay.comman.db.helpers.DBService;
import com.fendano.Xiobay.comman.loaders.LoaderTaskAndroid;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.AddCartServiceNew;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.CommonHelper;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.views.BotomSheet_Dialog;
import com.fendano.Xiobay.views.FragmentProductDetails;
import com.fendano.Xiobay.views.FragmentProductListing;
import com.fendano.Xiobay.views.FragmentWebviewGeneral;
import com.fendano.Xiobay.vos.ProductDetailVO;
import com.fendano.Xiobay.vos.ServerResponseVO;
import com.fendano.Xiobay.vos.StoreProduct;
import java.util.ArrayList;

public class HorizontalListAdapter extends ArrayAdapter<StoreProduct>
{
    private ArrayList<StoreProduct> storeProductList;

    MainActivity mainActivity;
    GetLoginData mGetLoginData;
    private GetLanguageData.GetLanguage mGetLanguage;
    CommonHelper mCommonHelper;
    PostParseGet mPostParseGet;
    public int currPosition = 0;
    String mStringAddButton = "";

    ArrayList<StoreProduct> storeProductArrayList;

    ServerResponseVO serverResponseVOCart;

    String mStringWishlistPrice = "";
    String mStringCurrency = "";
    private ArrayList<ProductDetailVO> prd_ListingData;
    int cartCount = 0;

    /**
     * Shows options for a product in the listing. Non-"simple" products open a bottom sheet
     * dialog. "simple" products are added to the cart straight away through loader id 0.
     */
    public void OpenCustomBottomSheet(final int position, View v) {
        // Throws if getProductHomeType() returns null.
        if(!prd_ListingData.get(position).getProductHomeType().equalsIgnoreCase("simple")){
            BotomSheet_Dialog bottomSheetDialog = new BotomSheet_Dialog(mainActivity, prd_ListingData.get(position));
            bottomSheetDialog.show(mainActivity.getSupportFragmentManager(), bottomSheetDialog.getTag());

        }
        else {
            // Copies the listing entry into a StoreProduct, the shape the cart request and the
            // local cart table expect. The product id is stored both as product id and as Magento
            // id.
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
            // Ties the cart row to the logged-in user. mGetLoginData and its user must be non-null
            // here.
            mStoreAll.setUniqueId(mGetLoginData.getData().getUser().getQes_app_user_id());

            Log.v("log_tag","All Po "+prd_ListingData.get(position).getStr_SpecialCode2());

            // Same points rule as CheckAllProductWisePoints. "0" or empty becomes "0", and an
            // empty string means the points feature is off.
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

            // The background task sends the whole storeProductArrayList. Clearing it first makes
            // each request carry exactly this one product, not items left over from an earlier
            // tap.
            storeProductArrayList.clear();
            storeProductArrayList.add(mStoreAll);

            // restartLoader replaces any running loader with id 0. A second quick tap restarts the
            // request instead of queuing another one. args is null, so AddCartData gets a null
            // Bundle.
            mainActivity.getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                @Override
                public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                    AddCartData ic = new AddCartData(mainActivity, args);
                    return new LoaderTaskAndroid<>(mainActivity, ic);
                }

                @Override
                public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {

                    try {
                        // Destroying the loader first stops it from delivering this result again,
                        // for example after a configuration change. The next tap then builds a
                        // fresh task.
                        mainActivity.getLoaderManager().destroyLoader(0);
                        // Network errors are reported before other server errors. Only when
                        // neither flag is set is serverResponseVOCart read, which the background
                        // task filled in.
                        if (mPostParseGet.isNetError)
                            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        else if (mPostParseGet.isOtherError)
                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                        else {
                            if (serverResponseVOCart != null && serverResponseVOCart.getStatus() != null) {
                                // Status "1" means the server accepted the item. Only then is the
                                // local cart updated and the badge recounted.
                                if (serverResponseVOCart.getStatus().equalsIgnoreCase("1")) {

                                    mCommonHelper.logAddedToCartEvent(mainActivity, storeProductList.get(position).getSku(), "Product", mStringCurrency, storeProductList.get(position).getPrice());

                                        DBService dbService = new DBService();

                                        dbService.addOrUpdateSingleItemToCartHomeScreen(mainActivity, mStoreAll, mGetLoginData.getData().getUser().getQes_app_user_id());

                                        // The count is read back from the database after the
                                        // write, so the badge matches stored rows rather than a
                                        // local increment.
                                        cartCount = dbService.getTotalCartCount(mainActivity,Tags.SUPPLIER_ID,mGetLoginData.getData().getUser().getQes_app_user_id());
                                        mainActivity.updateCartCount(cartCount);

                                        Snackbar.with(mainActivity).text(serverResponseVOCart.getMsg()).show(mainActivity);


                                        // Tells receivers registered for the "verticalview" action
                                        // to refresh their cart state.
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
                        // Any failure while handling the result is only logged. The user then gets
                        // no message.
                        e.printStackTrace();
                    }

                    // Runs whether or not the request succeeded, so rows are always redrawn after
                    // a response.
                    notifyDataSetChanged();
                }

                @Override
                public void onLoaderReset(Loader<TaskExecutor> loader) {

                }
            });
        }

    }

    /**
     * Background part of the add-to-cart loader. It writes its result into the adapter's
     * serverResponseVOCart field instead of returning it, so onLoadFinished must read that field.
     */
    public class AddCartData extends TaskExecutor
    {
        protected AddCartData(Context context, Bundle data) {
            super(context, data);
        }

        @Override
        protected Object executeTask() {

            AddCartServiceNew acs = new AddCartServiceNew();
            // Network call made off the main thread. It reads storeProductArrayList, which must
            // not change until the loader finishes.
            serverResponseVOCart = acs.addCart(mainActivity, storeProductArrayList, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(),Tags.SUPPLIER_ID);

            return null;
        }
    }


    /**
     * Routes a tap by priority. A non-empty url opens a web view, then a non-empty productId opens
     * details. Otherwise str_type "Brand" opens a brand listing, and anything else opens a
     * category listing keyed by str_url.
     */
    public void performClick(int position,String url, String productId, String str_url, String skuId, String str_type)
    {

        // With no productId and no str_url the tap does nothing, even if url is set. productId and
        // str_url must be non-null.
        if(productId.equalsIgnoreCase("") && str_url.equalsIgnoreCase("")){

        }
        else if(url!=null){
            // An empty url falls through to the same productId and listing rules as a null url.
            if(!url.equalsIgnoreCase("")){
                FragmentWebviewGeneral fWeb = new FragmentWebviewGeneral();
                Bundle bundle = new Bundle();
                bundle.putString(Tags.URL_GENERAL, url);
                fWeb.setArguments(bundle);
                mainActivity.addFragment(fWeb, true, 4097, fWeb.getClass().getName());

            }
            else if(!productId.equalsIgnoreCase("")){

                FragmentProductDetails productDetailFragment = new FragmentProductDetails();
                Bundle args = new Bundle();
                args.putString(Tags.Sku_id, skuId);
                args.putString(Tags.Product_id, productId);
                args.putBoolean(Tags.isFromOrder, true);
                args.putBoolean(Tags.isForSearchHide, false);
                productDetailFragment.setArguments(args);
                mainActivity.addFragment(productDetailFragment, true, 4097, Tags.TAG_FRAGMENT_PRODUCT_DETAIL);

            }
            else {

                // str_type must be non-null whenever productId is empty.
                if(str_type.equalsIgnoreCase("Brand")){

                    FragmentProductListing productListing = new FragmentProductListing();
                    Bundle args = new Bundle();
                    args.putBoolean("FROM_SEARCH", false);
                    args.putString("cattype","brands");
                    args.putString(Tags.CATEGORY_KEY, str_url);
                    productListing.setArguments(args);
                    mainActivity.addFragment(productListing, true, 4097, productListing.getClass().getName());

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
                    mainActivity.addFragment(productListing, true, 4097, productListing.getClass().getName());

                }



            }

        }
        else if(!productId.equalsIgnoreCase("")){
            FragmentProductDetails productDetailFragment = new FragmentProductDetails();
            Bundle args = new Bundle();
            args.putString(Tags.Sku_id, skuId);
            args.putString(Tags.Product_id, productId);
            args.putBoolean(Tags.isFromOrder, true);
            args.putBoolean(Tags.isForSearchHide, false);
            productDetailFragment.setArguments(args);
            mainActivity.addFragment(productDetailFragment, true, 4097, Tags.TAG_FRAGMENT_PRODUCT_DETAIL);

        }
        else {
            if(str_type.equalsIgnoreCase("Brand")){

                FragmentProductListing productListing = new FragmentProductListing();
                Bundle args = new Bundle();
                args.putBoolean("FROM_SEARCH", false);
                args.putString("cattype","brands");
                args.putString(Tags.CATEGORY_KEY, str_url);
                productListing.setArguments(args);
                mainActivity.addFragment(productListing, true, 4097, productListing.getClass().getName());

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
                mainActivity.addFragment(productListing, true, 4097, productListing.getClass().getName());

            }



        }

    }

    public int getCurrentPosition(){
        return currPosition;
    }

    /**
     * Sets visibility of the add-to-cart button from two settings. mStringAddButton "1" shows it,
     * and any other or empty value hides it. mStringWishlistPrice can then override that.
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
            if (mStringWishlistPrice.equalsIgnoreCase("3") ) {
                // For "3" the button is hidden only for users whose is_active is "2". Otherwise
                // the earlier add-button result stays.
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
        // The listener is attached even when the button is hidden, so making it visible elsewhere
        // makes it live.
        add_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenCustomBottomSheet(position, view);
            }
        });

    }

    /**
     * Does nothing when the out-of-stock feature is off or the stock value is null. The label then
     * keeps whatever state the row view already had.
     */
    private void  FunctionOutOfStock(TextView txt_outOfStock, String AvaStock){

        if (Tags.bln_OutOfStockDisplayToAllPage){
            if(AvaStock != null)
            {
                if (AvaStock.equalsIgnoreCase("0")){
                    txt_outOfStock.setText(mGetLanguage.getOutofstock());

                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.RECTANGLE);
                    // Radii go in x/y pairs for top-left, top-right, bottom-right and bottom-left.
                    // This rounds only the right-hand corners, by 20 px.
                    shape.setCornerRadii(new float[] { 0, 0, 20, 20, 20, 20, 0, 0});
                    shape.setColor(Color.RED);
                    txt_outOfStock.setBackground(shape);
                }
                else {
                    // Any stock value other than exactly "0" hides the label, including
                    // non-numeric text.
                    txt_outOfStock.setVisibility(View.GONE);
                }
            }
        }
    }

    private void ProductBelowPart(RelativeLayout rly_last_below, TextView txtTitle) {
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Anchors the lower block under the title. The title view must have an id for the BELOW
        // rule to apply.
        params2.addRule(RelativeLayout.BELOW, txtTitle.getId());
        rly_last_below.setLayoutParams(params2);
    }

    private void MarginSetTextView(TextView allret) {
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels, not dp, so the gap looks smaller on denser screens.
        params2.setMargins(0,9,0,0);
        allret.setLayoutParams(params2);
    }

    private void MarginOnlyPriceTextView(TextView allret) {
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.setMargins(0,2,0,0);
        allret.setLayoutParams(params2);
    }

    //Check All Product Wise Points
    private void CheckAllProductWisePoints(String allPointsVideo ,LinearLayout ll_allPrd, TextView allretpoints){
        // INVISIBLE keeps the row's space when a product has no points, so rows stay aligned. GONE
        // removes the space only when the feature is off everywhere. allPointsVideo must be
        // non-null.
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

    private void GetAllAdditionalPrice_SpecialCode_3_MRP(String price,LinearLayout ll_price,TextView txt_price){
        // The MRP row is INVISIBLE, never GONE, in both the feature-off and no-price cases, so its
        // space is always kept. price must be non-null when the feature is on.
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


}

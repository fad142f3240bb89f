/*
 * Shows one product and hosts the picker that adds it to the cart. onViewCreated fetches the
 * product once through loader 0. GetProductDetails calls MultiAttributeProductService and keeps
 * the reply in mServerResponseVODetails, which onLoadFinished checks and hands to showProduct.
 * showProduct keeps the product in mProductDetailVO, fills the views and builds a
 * ProductCartPicker over the picker view. When the view is recreated, the kept product is shown
 * again without a second request.
 */
package com.fendano.Xiobay.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.bumptech.glide.Glide;
import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.loaders.LoaderTask;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.MultiAttributeProductService;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.CommonHelper;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.vos.ProductDetailVO;
import com.fendano.Xiobay.vos.ResponseVO;
import com.fendano.Xiobay.vos.ServerResponseVO;

/**
 * Product details: fetches the product (MultiAttributeProductService, by Tags.Product_id), shows
 * its image, name, price and description, and lets the user pick a variant, the custom options
 * and a quantity and add them to the cart (ProductCartPicker).
 */
public class FragmentProductDetails extends NonCartFragment {

    private View fragmentView = null;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private GetLanguageData.GetLanguage mGetLanguage;
    private GetLoginData mGetLoginData;
    private CommonHelper mCommonHelper;
    private View mLinearMain;
    private ImageView mImageViewMain;
    private TextView mTextViewName, mTextViewSku, mTextViewDescription;

    String mStringProductId = "";
    ServerResponseVO mServerResponseVODetails;
    ProductDetailVO mProductDetailVO;
    ProductCartPicker mProductCartPicker;
    /**
     * Set when the request starts, not when it succeeds, so each fragment instance requests the
     * product at most once.
     */
    boolean isLoaded = false;

    public FragmentProductDetails() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        if (getArguments() != null) {
            mStringProductId = getArguments().getString(Tags.Product_id, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_product_details, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        mLinearMain = fragmentView.findViewById(R.id.fragment_product_details_linear_main);
        mImageViewMain = fragmentView.findViewById(R.id.fragment_product_details_imageview_main);
        mTextViewName = fragmentView.findViewById(R.id.fragment_product_details_textview_name);
        mTextViewSku = fragmentView.findViewById(R.id.fragment_product_details_textview_sku);
        mTextViewDescription = fragmentView.findViewById(R.id.fragment_product_details_textview_description);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isLoaded) {
            // If the first request failed, mProductDetailVO is still null when the view is
            // recreated, so neither branch runs and the view stays without a product.
            getProductDetails();
        } else if (mProductDetailVO != null) {
            // Back from another screen: the product is kept, only the new views need it.
            showProduct(mProductDetailVO);
        }
    }

    @Override
    public void doWork() {
        super.doWork();
        // doWork and onResume share onResumeData, which closes the keyboard and shows the toolbar
        // each time the screen comes to the front.
        onResumeData();
    }

    public void onResumeData() {
        mCommonHelper.hideKeyboard(mainActivity);
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    /** Loads the product from the server (loader 0) and shows it. */
    void getProductDetails() {
        isLoaded = true;
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new GetProductDetails(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // A reply for a detached fragment is dropped before any view is touched.
                if (!isAdded()) {
                    return;
                }
                // The checks run in this order: network flag, other-error flag, missing reply or
                // status, then a status other than "1" or missing data, which shows the server's
                // own message. Only a status "1" reply with data reaches showProduct.
                if (mPostParseGet.isNetError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else if (mPostParseGet.isOtherError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                } else if (mServerResponseVODetails == null || mServerResponseVODetails.getStatus() == null) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                } else if (!mServerResponseVODetails.getStatus().equalsIgnoreCase("1") || mServerResponseVODetails.getData() == null) {
                    Snackbar.with(mainActivity).text(mServerResponseVODetails.getMsg()).show(mainActivity);
                } else {
                    showProduct((ProductDetailVO) mServerResponseVODetails.getData());
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    void showProduct(ProductDetailVO productDetailVO) {
        mProductDetailVO = productDetailVO;
        // The main image is the first entry of the image list, or the small image when that list
        // is null or empty. A null or empty result loads only the placeholder.
        if (mProductDetailVO.getImageUrls() != null && mProductDetailVO.getImageUrls().size() > 0) {
            mProductDetailVO.setImageMain(mProductDetailVO.getImageUrls().get(0));
        } else {
            mProductDetailVO.setImageMain(mProductDetailVO.getSmallImageUrl());
        }
        if (mProductDetailVO.getImageMain() != null && !mProductDetailVO.getImageMain().equalsIgnoreCase("")) {
            Glide.with(mainActivity).load(mProductDetailVO.getImageMain()).placeholder(R.drawable.bg_placeholder).into(mImageViewMain);
        } else {
            Glide.with(mainActivity).load(R.drawable.bg_placeholder).into(mImageViewMain);
        }
        mTextViewName.setText(mProductDetailVO.getProduct_name());
        mTextViewSku.setText(mProductDetailVO.getSku());
        if (mProductDetailVO.getDescription() != null) {
            // The description is rendered as HTML; a null description leaves the text view as it
            // was.
            mTextViewDescription.setText(Html.fromHtml(mProductDetailVO.getDescription()));
        }
        // A new picker is built on every call and replaces the earlier one. It is bound to the
        // picker view inside the current fragmentView, so it can only be built after onCreateView.
        mProductCartPicker = new ProductCartPicker(mainActivity, mProductDetailVO, fragmentView.findViewById(R.id.fragment_product_details_picker));
        // The main block becomes visible only once a product has been shown.
        mLinearMain.setVisibility(View.VISIBLE);
    }

    public ProductCartPicker getProductCartPicker() {
        // Null until showProduct has run.
        return mProductCartPicker;
    }

    /** Fetches the product on the loader thread; the reply is kept in mServerResponseVODetails. */
    class GetProductDetails extends TaskExecutor {
        GetProductDetails(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // The customer group id comes from shared preferences and is "" when none is stored.
            SharedPreferences mSharedPreferencesGroupID = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE);
            String mStringGroupID = mSharedPreferencesGroupID.getString(Tags.GROUP_ID, "");
            ResponseVO responseVO = new ResponseVO();
            // The response id is built from the product id: product "42" gives
            // "product_details_42".
            responseVO.setResponseId("product_details_" + mStringProductId);
            // The request also sends the user id and email from the stored login data, so that
            // data must hold a user when this runs.
            MultiAttributeProductService service = new MultiAttributeProductService();
            // The service's request holds product, user, seller, email, group and device fields in this order.
            mServerResponseVODetails = service.getProductDetailVONamePare(mainActivity, responseVO, mStringProductId,
                    mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email(),
                    mStringGroupID, Tags.ANDROID_ID, Tags.DeviceType, Tags.mStringGCMID, true);
            // The reply travels in mServerResponseVODetails, not in the loader result, which
            // onLoadFinished does not read.
            return null;
        }
    }
}

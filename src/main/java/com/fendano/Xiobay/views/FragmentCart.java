/*
 * Shows the signed-in user's cart and its checkout summary from three server reads: cart,
 * addresses and coupon pricing. Each read runs in a loader whose executor stores the reply in a
 * field, and the matching onLoadFinished reads that field on the main thread. doWork reads the
 * cart each time the screen comes to the front. A good reply redraws the rows and totals, then
 * loads addresses and prices the pending or applied coupon again. Quantity buttons never edit the
 * list locally: changeQuantity starts UpdatecartIntentService, and its ACTION_CART_UPDATED
 * broadcast, received only between onResume and onPause, reads the cart again. mCartProducts,
 * mTaxChargeVO2, mStringCouponCode and mDoubleDiscount are the shared state that the totals,
 * payment arguments and checkout request are all built from.
 */
package com.fendano.Xiobay.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager.LoaderCallbacks;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.fendano.Xiobay.R;
import com.fendano.Xiobay.adapter.address_spin_adap;
import com.fendano.Xiobay.comman.loaders.LoaderTask;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData.GetLanguage;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.GetAllCartService;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.services.webservice.UpdatecartIntentService;
import com.fendano.Xiobay.comman.services.webservice.UploadCart;
import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.UpdateCartVO;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.CommonHelper;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.vos.ProductDetailVO;
import com.fendano.Xiobay.vos.ServerResponseVO;
import com.fendano.Xiobay.vos.TaxChargeVO2;
import com.fendano.Xiobay.vos.UserDetailsVO;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The cart: its lines with quantity buttons (each change goes to the server through
 * UpdatecartIntentService; when it is done the cart and totals are read again), then the summary:
 * delivery address, promo code and the coupon list, the totals, and "proceed to payment", which
 * opens FragmentPaymentFinal with the checkout request.
 */
public class FragmentCart extends CartFragments {
    public static final String FRAGMENT_ID = "5";
    /** Coupon picked on the coupon list; the next cart screen to resume applies it. */
    public static String str_PendingCoupon = null;

    /**
     * Each remote read has its own loader id, so restarting one, such as a new coupon price, does
     * not replace a cart or address read in flight.
     */
    private static final int LOADER_CART = 0, LOADER_ADDRESS = 1, LOADER_COUPON = 3;

    public MainActivity mainActivity;
    public View fragmentView;
    PostParseGet mPostParseGet;
    GetLoginData mGetLoginData;
    GetLanguage mGetLanguage;
    CommonHelper mCommonHelper;
    /**
     * At most two decimals, none if zero, and groups of three: 1234567.891 shows as "1,234,567.89"
     * and 12.0 as "12".
     */
    DecimalFormat decimalFormat = new DecimalFormat("##,###,##0.##");

    /** The cart as the server last sent it. */
    public TaxChargeVO2 mTaxChargeVO2;
    /**
     * Replaced as a whole by each good cart reply; the rows hold references into the current list,
     * and changeQuantity finds the changed line by identity.
     */
    public ArrayList<ProductDetailVO> mCartProducts = new ArrayList<>();
    /**
     * Filled by loadAddresses in the spinner adapter's order, so a spinner position indexes this
     * list directly.
     */
    public ArrayList<UserDetailsVO> mAddresses = new ArrayList<>();
    /** Applied coupon ("" for none) and the discount the server priced it at (negative or 0). */
    public String mStringCouponCode = "";
    public double mDoubleDiscount = 0;
    /**
     * Written by the executors while their loaders run and read in the matching onLoadFinished;
     * null means no reply has been stored yet.
     */
    ServerResponseVO mServerResponseVOCart, mServerResponseVOAddress, mServerResponseVOCoupon;
    /**
     * Code taken over from str_PendingCoupon and held until the next good, non-empty cart reply
     * prices it; it is cleared before that pricing starts.
     */
    String mStringPendingCode = "";

    ScrollView mScrollView;
    LinearLayout mLinearLayoutItems, mLinearLayoutSummary;
    TextView mTextViewEmpty, mTextViewSubTotal, mTextViewTax, mTextViewShipping, mTextViewDiscount,
            mTextViewGrandTotal, mTextViewProceed, mTextViewApply, mTextViewCoupons, mTextViewCouponMsg,
            mTextViewAddressLabel;
    Spinner mSpinnerAddress;
    TextInputLayout mTextInputLayoutPromocode;
    EditText mEditTextPromoCode;
    /**
     * Any cart-updated broadcast, whatever its extras, just reads the cart again, so after a
     * quantity change the screen shows the server's cart and totals.
     */
    BroadcastReceiver mCartUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadCart();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be MainActivity; this screen uses its addFragment, updateCartCount and
        // options bar.
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_cart, container, false);
        // Language and login data are read again each time the view is built; every label below
        // and each request's user id and email come from them.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        mScrollView = fragmentView.findViewById(R.id.fragment_cart_scrollview);
        mLinearLayoutItems = fragmentView.findViewById(R.id.fragment_cart_linear_items);
        mLinearLayoutSummary = fragmentView.findViewById(R.id.fragment_payment_linear_summary);
        mTextViewEmpty = fragmentView.findViewById(R.id.fragment_cart_textview_empty);
        mTextViewEmpty.setText(mGetLanguage.getCartempty());
        ((TextView) fragmentView.findViewById(R.id.fragment_cart_textview_title)).setText(mGetLanguage.getMycart());
        mTextViewAddressLabel = fragmentView.findViewById(R.id.fragment_payment_textview_address_label);
        mTextViewAddressLabel.setText(mGetLanguage.getDeliveryaddress());
        mSpinnerAddress = fragmentView.findViewById(R.id.fragment_payment_spinner_address);
        mTextInputLayoutPromocode = fragmentView.findViewById(R.id.fragment_review_textinput);
        mTextInputLayoutPromocode.setHint(mGetLanguage.getEntercode());
        mEditTextPromoCode = fragmentView.findViewById(R.id.fragment_review_edittext_promocode);
        mTextViewApply = fragmentView.findViewById(R.id.fragment_payment_textview_apply);
        mTextViewApply.setText(mGetLanguage.getApply());
        mTextViewCoupons = fragmentView.findViewById(R.id.fragment_payment_textview_coupons);
        mTextViewCoupons.setText(mGetLanguage.getViewcoupons());
        mTextViewCouponMsg = fragmentView.findViewById(R.id.fragment_payment_textview_coupon_msg);
        ((TextView) fragmentView.findViewById(R.id.fragment_payment_textview_subtotal_label)).setText(mGetLanguage.getSubtotal());
        ((TextView) fragmentView.findViewById(R.id.fragment_payment_textview_tax_label)).setText(mGetLanguage.getTax());
        ((TextView) fragmentView.findViewById(R.id.fragment_payment_textview_shipping_label)).setText(mGetLanguage.getShipping());
        ((TextView) fragmentView.findViewById(R.id.fragment_payment_textview_discount_label)).setText(mGetLanguage.getDiscount());
        ((TextView) fragmentView.findViewById(R.id.fragment_payment_textview_grandtotal_label)).setText(mGetLanguage.getGrandtotal());
        mTextViewSubTotal = fragmentView.findViewById(R.id.fragment_payment_textview_subtotal);
        mTextViewTax = fragmentView.findViewById(R.id.fragment_payment_textview_tax);
        mTextViewShipping = fragmentView.findViewById(R.id.fragment_payment_textview_shipping);
        mTextViewDiscount = fragmentView.findViewById(R.id.fragment_payment_textview_discount);
        mTextViewGrandTotal = fragmentView.findViewById(R.id.fragment_payment_textview_grandtotal);
        mTextViewProceed = fragmentView.findViewById(R.id.fragment_payment_textview_proceed);
        mTextViewProceed.setText(mGetLanguage.getProceedtopayment());

        mTextViewApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyCoupon(mEditTextPromoCode.getText().toString().trim());
            }
        });
        mTextViewCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCouponList();
            }
        });
        mTextViewProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceedToPayment();
            }
        });
        // Draws the cart already held: nothing on a first build, the last reply when the view is
        // rebuilt after back navigation. The server read itself starts from doWork.
        showCart();
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(UpdatecartIntentService.ACTION_CART_UPDATED);
        // The overload with an export flag exists from API 33; RECEIVER_NOT_EXPORTED limits the
        // receiver to broadcasts from inside the app.
        if (Build.VERSION.SDK_INT >= 33) {
            mainActivity.registerReceiver(mCartUpdatedReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mainActivity.registerReceiver(mCartUpdatedReceiver, filter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume; updates finished while paused are not heard, but doWork reads the
        // cart again when the screen returns.
        mainActivity.unregisterReceiver(mCartUpdatedReceiver);
    }

    /** MainActivity calls this whenever the screen comes to the front (opened, or back to it). */
    @Override
    public void doWork() {
        super.doWork();
        // Every return to the front reads the cart again, so changes made on other screens show up
        // here.
        onResumeData();
    }

    /** Hides the options bar, applies a coupon picked on the coupon list and reads the cart again. */
    public void onResumeData() {
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        }
        // Moving the static into a field and clearing it means a picked coupon is taken up once,
        // by the first cart screen that comes to the front.
        if (str_PendingCoupon != null) {
            mStringPendingCode = str_PendingCoupon;
            str_PendingCoupon = null;
        }
        loadCart();
    }

    // ------------------------------------------------------------------ cart

    public void loadCart() {
        // With no connection the held cart and totals stay on screen unchanged.
        if (!mCommonHelper.check_Internet(mainActivity)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        // restartLoader drops a cart read still running under the same id, so only the latest
        // read's reply is shown.
        getLoaderManager().restartLoader(LOADER_CART, null, new LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask(mainActivity, new GetCartExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    // The loader is destroyed once its reply is used, so the next loadCart always
                    // starts a fresh read.
                    getLoaderManager().destroyLoader(LOADER_CART);
                    onCartReply(mServerResponseVOCart);
                    // Addresses and coupons matter only with lines to check out; an empty or
                    // failed cart skips both.
                    if (mCartProducts.size() > 0) {
                        loadAddresses();
                        // A freshly picked code goes before the applied one, and it is written
                        // into the promo field so the user sees which code was priced.
                        if (!mStringPendingCode.equalsIgnoreCase("")) {
                            String code = mStringPendingCode;
                            mStringPendingCode = "";
                            mEditTextPromoCode.setText(code);
                            applyCoupon(code);
                        } else if (!mStringCouponCode.equalsIgnoreCase("")) {
                            // the cart changed: price the applied coupon again
                            applyCoupon(mStringCouponCode);
                        }
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    /** Takes a cart reply (read or update) into the screen; a failed reply keeps the last cart. */
    void onCartReply(ServerResponseVO serverResponseVO) {
        // No reply or no status means the request itself failed; the last good cart stays.
        if (serverResponseVO == null || serverResponseVO.getStatus() == null) {
            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
            return;
        }
        // Only status "1" is a good cart; any other status shows the server's message and keeps
        // the last cart.
        if (!serverResponseVO.getStatus().equalsIgnoreCase("1")) {
            Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
            return;
        }
        mTaxChargeVO2 = (TaxChargeVO2) serverResponseVO.getData();
        mCartProducts = mTaxChargeVO2.getCartProducts();
        // Emptying the cart drops the coupon, so a later cart does not start with an old discount.
        if (mCartProducts.size() == 0) {
            mStringCouponCode = "";
            mDoubleDiscount = 0;
        }
        // The payment screen compares the re-priced cart with this copy.
        SharedPreferences sharedPreferencesCart = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CART_OLD", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the copy is stored before the rows are redrawn.
        sharedPreferencesCart.edit().putString("OLDCartData", new Gson().toJson(mCartProducts)).commit();
        // The payment screen prices the order again at the cart's address.
        mainActivity.getSharedPreferences("PREFRENCE_URLS", Context.MODE_PRIVATE).edit()
                .putString("PREFRENCE_CART_URL", AllURL.NEW_CRM1_URL).commit();
        // Keeps the host's cart count equal to the number of lines, not the sum of quantities.
        mainActivity.updateCartCount(mCartProducts.size());
        showCart();
    }

    void showCart() {
        // Guards calls made before the view has been built.
        if (fragmentView == null) {
            return;
        }
        // Rows are rebuilt from scratch on every draw, so each button's listener holds the line
        // object from the current list.
        mLinearLayoutItems.removeAllViews();
        if (mCartProducts.size() == 0) {
            mTextViewEmpty.setVisibility(View.VISIBLE);
            mLinearLayoutSummary.setVisibility(View.GONE);
            return;
        }
        mTextViewEmpty.setVisibility(View.GONE);
        mLinearLayoutSummary.setVisibility(View.VISIBLE);
        LayoutInflater inflater = mainActivity.getLayoutInflater();
        // Each row prints the unit price, the quantity and their product; a unit price of 12.5
        // with quantity 3 gives "12.5 x 3 = 37.5" after the currency label.
        for (int i = 0; i < mCartProducts.size(); i++) {
            final ProductDetailVO product = mCartProducts.get(i);
            View row = inflater.inflate(R.layout.row_cart, mLinearLayoutItems, false);
            ((TextView) row.findViewById(R.id.row_cart_textview_name)).setText(product.getProduct_name());
            ((TextView) row.findViewById(R.id.row_cart_textview_price)).setText(
                    Tags.LABEL_DOLLAR_SIGN + decimalFormat.format(product.getEachPrice()) + " x " + product.getSelectedQuantity()
                            + " = " + Tags.LABEL_DOLLAR_SIGN + decimalFormat.format(product.getEachPrice() * product.getSelectedQuantity()));
            ((TextView) row.findViewById(R.id.row_cart_textview_qty)).setText(String.valueOf(product.getSelectedQuantity()));
            row.findViewById(R.id.row_cart_textview_minus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Minus may fall below the line's minimum; changeQuantity then turns it into a
                    // removal.
                    changeQuantity(product, product.getSelectedQuantity() - 1);
                }
            });
            row.findViewById(R.id.row_cart_textview_plus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeQuantity(product, product.getSelectedQuantity() + 1);
                }
            });
            row.findViewById(R.id.row_cart_textview_remove).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A quantity of 0 removes the line from the server cart.
                    changeQuantity(product, 0);
                }
            });
            mLinearLayoutItems.addView(row);
        }
        // Totals are drawn only when there are lines; an empty cart hides the summary instead.
        showTotals();
    }

    /** The server's totals with the applied coupon's discount. */
    void showTotals() {
        // Totals come only from the server's last priced cart; before the first good reply nothing
        // is shown.
        if (mTaxChargeVO2 == null) {
            return;
        }
        mTextViewSubTotal.setText(Tags.LABEL_DOLLAR_SIGN + decimalFormat.format(mTaxChargeVO2.getSubTotal()));
        mTextViewTax.setText(Tags.LABEL_DOLLAR_SIGN + decimalFormat.format(mTaxChargeVO2.getTaxAmount()));
        mTextViewShipping.setText(Tags.LABEL_DOLLAR_SIGN + decimalFormat.format(mTaxChargeVO2.getShipmentAmount()));
        mTextViewDiscount.setText(Tags.LABEL_DOLLAR_SIGN + decimalFormat.format(mDoubleDiscount));
        mTextViewGrandTotal.setText(Tags.LABEL_DOLLAR_SIGN + decimalFormat.format(getGrandTotal()));
    }

    /** Subtotal + discount (negative) + tax + shipping, as the payment screen adds them up. */
    public double getGrandTotal() {
        if (mTaxChargeVO2 == null) {
            return 0;
        }
        // Example: subtotal 100, discount -10, tax 8 and shipping 5 give 103; with no coupon the
        // discount is 0 and the sum is 113.
        return mTaxChargeVO2.getSubTotal() + mDoubleDiscount + mTaxChargeVO2.getTaxAmount() + mTaxChargeVO2.getShipmentAmount();
    }

    /**
     * Sends the whole cart with one line's new quantity (0 removes it) through UpdatecartIntentService,
     * whose broadcast reads the cart again. A quantity below the line's minimum removes the line.
     */
    public void changeQuantity(ProductDetailVO product, int quantity) {
        // A missing, unreadable or zero minimum is treated as 1, so a quantity of 0 still removes
        // the line.
        int minimum = 1;
        try {
            minimum = Math.max(1, Integer.parseInt(product.getMinimumQty()));
        } catch (Exception e) {
            minimum = 1;
        }
        // Example: with a minimum of "2" and quantity 2, minus asks for 1, which is below 2, so
        // the line is sent as 0 and removed.
        if (quantity < minimum) {
            quantity = 0;
        }
        // Example: with a maximum of "5" and quantity 5, plus asks for 6, which shows the limit
        // message and sends nothing. An unreadable maximum is ignored.
        if (product.getMaximumQty() != null && !product.getMaximumQty().equalsIgnoreCase("")) {
            try {
                if (quantity > Integer.parseInt(product.getMaximumQty())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getMaximumqty().replace("%1$s", product.getMaximumQty())).show(mainActivity);
                    return;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        final ArrayList<ProductDetailVO> request = new ArrayList<>();
        // The server takes the whole cart, so every line is re-sent with its current quantity and
        // only the tapped line, matched by identity, gets the new one.
        for (ProductDetailVO vo : mCartProducts) {
            ProductDetailVO line = new ProductDetailVO();
            line.setProductId(vo.getProductId());
            line.setSupplierId(vo.getSupplierId());
            line.setSelectedQuantity(vo == product ? quantity : vo.getSelectedQuantity());
            request.add(line);
        }
        // Without a connection nothing is sent, so no broadcast follows and the rows keep their
        // old quantities.
        if (!mCommonHelper.check_Internet(mainActivity)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        // The request carries the user's email, user id and the app's supplier id along with the
        // lines.
        UpdateCartVO updateCartVO = new UpdateCartVO(request, mGetLoginData.getData().getUser().getApp_user_email(),
                mGetLoginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
        JSONObject requestJSON = new RequestFactory().getFinalRequestObject(updateCartVO);
        Utility.debugger("jvs cart update request..." + requestJSON);
        // The service does the network call; FragmentCart hears the result only through its
        // cart-updated broadcast.
        mainActivity.startService(new Intent(mainActivity, UpdatecartIntentService.class)
                .putExtra(UpdatecartIntentService.EXTRA_REQUEST_STRING, requestJSON.toString()));
    }

    // ------------------------------------------------------------------ addresses

    public void loadAddresses() {
        getLoaderManager().restartLoader(LOADER_ADDRESS, null, new LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask(mainActivity, new GetAddressExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(LOADER_ADDRESS);
                    if (mServerResponseVOAddress != null && "1".equalsIgnoreCase(mServerResponseVOAddress.getStatus())) {
                        // The spinner position is read before setAdapter resets it, so a reload
                        // keeps the user's pick.
                        int selected = mSpinnerAddress.getSelectedItemPosition();
                        mAddresses = (ArrayList<UserDetailsVO>) mServerResponseVOAddress.getData();
                        mSpinnerAddress.setAdapter(new address_spin_adap(mainActivity, R.layout.custom_spinner_address, mAddresses));
                        // Position 0 is the spinner's default after setAdapter, so only a later
                        // position that still exists in the new list is restored.
                        if (selected > 0 && selected < mAddresses.size()) {
                            mSpinnerAddress.setSelection(selected);
                        }
                    } else if (mServerResponseVOAddress != null && mServerResponseVOAddress.getMsg() != null) {
                        Snackbar.with(mainActivity).text(mServerResponseVOAddress.getMsg()).show(mainActivity);
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    /** The address picked in the spinner (the adapter's getItem gives null, so read the list). */
    public UserDetailsVO getSelectedAddress() {
        // A position of -1 (nothing selected) or one past the list gives null, which
        // proceedToPayment treats as no address.
        int position = mSpinnerAddress.getSelectedItemPosition();
        if (position < 0 || position >= mAddresses.size()) {
            return null;
        }
        return mAddresses.get(position);
    }

    // ------------------------------------------------------------------ coupons

    /** Prices the cart with a code on the server; a refused code is dropped with the server's message. */
    public void applyCoupon(final String code) {
        // An empty code sends nothing and shows the "enter code" hint in the coupon message.
        if (code.equalsIgnoreCase("")) {
            mTextViewCouponMsg.setVisibility(View.VISIBLE);
            mTextViewCouponMsg.setText(mGetLanguage.getEntercode());
            return;
        }
        // Restarting under one id replaces a coupon price still running, so only the last code
        // asked for is applied.
        getLoaderManager().restartLoader(LOADER_COUPON, null, new LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask(mainActivity, new ApplyCouponExecutor(mainActivity, null, code));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(LOADER_COUPON);
                    if (mServerResponseVOCoupon == null || mServerResponseVOCoupon.getStatus() == null) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                        return;
                    }
                    // A reply whose data is not a priced cart shows the server's message and
                    // leaves the held coupon and discount unchanged.
                    if (!(mServerResponseVOCoupon.getData() instanceof TaxChargeVO2)) {
                        Snackbar.with(mainActivity).text(mServerResponseVOCoupon.getMsg()).show(mainActivity);
                        return;
                    }
                    TaxChargeVO2 priced = (TaxChargeVO2) mServerResponseVOCoupon.getData();
                    mTextViewCouponMsg.setVisibility(View.VISIBLE);
                    mTextViewCouponMsg.setText(priced.getCouponMessage());
                    // Only coupon status "1" keeps the code and its discount; any other status
                    // clears both, but the server's coupon message is shown either way.
                    if ("1".equalsIgnoreCase(priced.getCouponStatus())) {
                        mStringCouponCode = code;
                        mDoubleDiscount = priced.getDiscount();
                    } else {
                        mStringCouponCode = "";
                        mDoubleDiscount = 0;
                    }
                    // Only the totals change; the rows stay as the cart reply drew them.
                    showTotals();
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    /** Opens the coupons on offer; picking one opens the review (FragmentProductReview), which applies it through str_PendingCoupon. */
    public void openCouponList() {
        // The coupon list is given the whole priced cart, so it does not open before a cart has
        // been read.
        if (mTaxChargeVO2 == null) {
            return;
        }
        FragmentCouponCode mFragmentCouponCode = new FragmentCouponCode();
        Bundle bundle = new Bundle();
        bundle.putParcelable("coupon_code", mTaxChargeVO2);
        mFragmentCouponCode.setArguments(bundle);
        mainActivity.addFragment(mFragmentCouponCode, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                mFragmentCouponCode.getClass().getName());
    }

    // ------------------------------------------------------------------ checkout

    /**
     * The checkout request the payment screen re-prices and completes:
     * {"data":[{seller, user, address, coupon, lines, totals}]}.
     */
    public String buildFinalRequest(String couponCode, double discount) {
        // If building fails part way the exception is printed and whatever was added so far is
        // returned; a failure before "data" is set gives "{}".
        JSONObject root = new JSONObject();
        try {
            JSONObject order = new JSONObject();
            order.put("seller_id", Tags.SUPPLIER_ID);
            order.put("userid", mGetLoginData.getData().getUser().getQes_app_user_id());
            order.put("email", mGetLoginData.getData().getUser().getApp_user_email());
            UserDetailsVO address = getSelectedAddress();
            // Sent as "" when no address is picked; proceedToPayment refuses that case, but coupon
            // pricing may still send it.
            order.put("address_id", address == null ? "" : address.getAddress_id());
            order.put("coupon_code", couponCode);
            // getString needs the fragment attached; callers reach here from click handlers and
            // from a loader running for this screen.
            order.put("delivery_type", getString(R.string.key_delivery));
            JSONArray lines = new JSONArray();
            for (ProductDetailVO vo : mCartProducts) {
                JSONObject line = new JSONObject();
                line.put("product_id", vo.getProductId());
                line.put("qty", vo.getSelectedQuantity());
                line.put("price", vo.getEachPrice());
                lines.put(line);
            }
            order.put("products", lines);
            // Before any cart reply the totals go as 0.
            order.put("subtotal", mTaxChargeVO2 == null ? 0 : mTaxChargeVO2.getSubTotal());
            order.put("tax", mTaxChargeVO2 == null ? 0 : mTaxChargeVO2.getTaxAmount());
            order.put("shipping", mTaxChargeVO2 == null ? 0 : mTaxChargeVO2.getShipmentAmount());
            // The payment screen gets the held discount; coupon pricing passes 0 so that the
            // server computes its own.
            order.put("discount", discount);
            JSONArray data = new JSONArray();
            data.put(order);
            root.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root.toString();
    }

    /** Hands the summary to the payment screen; an address must be picked first. */
    public void proceedToPayment() {
        // Both checks are needed: getPaymentArguments reads mTaxChargeVO2 directly and would fail
        // without it.
        if (mCartProducts.size() == 0 || mTaxChargeVO2 == null) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCartempty()).show(mainActivity);
            return;
        }
        // Checked after the cart so that an empty cart gets the empty message first.
        if (getSelectedAddress() == null) {
            Snackbar.with(mainActivity).text(mGetLanguage.getSelectaddress()).show(mainActivity);
            return;
        }
        FragmentPaymentFinal mFragmentPaymentFinal = new FragmentPaymentFinal();
        mFragmentPaymentFinal.setArguments(getPaymentArguments());
        mainActivity.addFragment(mFragmentPaymentFinal, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                Tags.TAG_FRAGMENT_PAYMENT_FINAL);
    }

    /** Every argument FragmentPaymentFinal reads. */
    public Bundle getPaymentArguments() {
        Bundle bundle = new Bundle();
        // The same total the summary shows, discount included.
        bundle.putDouble(Tags.REVIEW_TOTAL, getGrandTotal());
        bundle.putDouble("subtotalamt", mTaxChargeVO2.getSubTotal());
        bundle.putDouble("shipamt", mTaxChargeVO2.getShipmentAmount());
        bundle.putDouble("taxamt", mTaxChargeVO2.getTaxAmount());
        bundle.putDouble("discamt", mDoubleDiscount);
        // Counts units, not lines: lines of quantity 2 and 3 give "5".
        int items = 0;
        for (ProductDetailVO vo : mCartProducts) {
            items += vo.getSelectedQuantity();
        }
        bundle.putString(Tags.FINAL_TOAL_PRODUCT, String.valueOf(items));
        // The checkout request is built with the applied coupon and discount held at the moment of
        // tapping.
        bundle.putString(Tags.FINAL_REQUEST_STRING, buildFinalRequest(mStringCouponCode, mDoubleDiscount));
        bundle.putString("wallet_amt", mTaxChargeVO2.getWalletAmount());
        bundle.putString("shipprice", String.valueOf(mTaxChargeVO2.getShipmentAmount()));
        bundle.putString("PromoCode", mStringCouponCode);
        bundle.putString("ShippingID", getString(R.string.key_delivery));
        bundle.putString("PayLater_UserArraySize", mTaxChargeVO2.getPayLaterUserCount());
        // The order fields are sent empty from the cart screen.
        bundle.putString("OrderNo", "");
        bundle.putString("OrderStatus", "");
        bundle.putString("Email", "");
        bundle.putString("Name", "");
        bundle.putString("PaymentStatus", "");
        bundle.putString("PaymentMode", "");
        bundle.putString("updateDate", "");
        return bundle;
    }

    // ------------------------------------------------------------------ executors

    public class GetCartExecutor extends TaskExecutor {
        protected GetCartExecutor(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);
        }

        @Override
        protected Object executeTask() {
            // The reply travels through the field rather than the return value; onLoadFinished
            // reads mServerResponseVOCart.
            mServerResponseVOCart = new GetAllCartService().getAllCart(mainActivity,
                    AllURL.NEW_CRM1_URL + Tags.GetAllCartWebservice,
                    mGetLoginData.getData().getUser().getQes_app_user_id(),
                    mGetLoginData.getData().getUser().getApp_user_email());
            return null;
        }
    }

    public class GetAddressExecutor extends TaskExecutor {
        protected GetAddressExecutor(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);
        }

        @Override
        protected Object executeTask() {
            // The addresses go to mServerResponseVOAddress for loadAddresses' onLoadFinished.
            mServerResponseVOAddress = new GetAllCartService().getAllAddress(mainActivity,
                    AllURL.NEW_CRM1_URL + Tags.GetAllAddressWebservice,
                    mGetLoginData.getData().getUser().getQes_app_user_id(),
                    mGetLoginData.getData().getUser().getApp_user_email());
            return null;
        }
    }

    public class ApplyCouponExecutor extends TaskExecutor {
        String code;

        protected ApplyCouponExecutor(Context mContext, Bundle mBundle, String code) {
            super(mContext, mBundle);
            this.code = code;
        }

        @Override
        protected Object executeTask() {
            try {
                // Coupon pricing reuses the checkout request with this code and a discount of 0,
                // so the server prices the cart, address and code together.
                mServerResponseVOCoupon = new UploadCart().uploadCartPhase1(mainActivity,
                        new JSONObject(buildFinalRequest(code, 0)),
                        AllURL.NEW_CRM1_URL + AllURL.GET_INFO_METHOD_VERSION);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}

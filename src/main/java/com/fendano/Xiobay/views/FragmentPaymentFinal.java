/*
 * Runs the last checkout step: it lists the seller's payment methods as radio buttons, shows the
 * amount to pay with any method surcharge or wallet deduction, and submits the order. onCreate
 * reads the amounts and the cart request from the arguments, onCreateView builds the method list
 * from DBService and recomputes finalVal on each selection, and every resume asks the wallet
 * service for the credit limit. Place order passes the pay-later checks, then PaymentProcess, an
 * optional cart re-check (onAgainRequestData, FinalPopupandBack), the customer-status check, an
 * optional OTP send and verify, and finally placeOrder. Background tasks hand back results through
 * shared response fields that UI-thread callbacks read afterwards.
 */
package com.fendano.Xiobay.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager.BackStackEntry;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager.LoaderCallbacks;
import androidx.loader.content.Loader;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.db.helpers.DBService;
import com.fendano.Xiobay.comman.loaders.LoaderTask;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData.GetLanguage;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.FetchCODOTPService;
import com.fendano.Xiobay.comman.services.webservice.FetchCustomerCheckService;
import com.fendano.Xiobay.comman.services.webservice.FetchLogoutInfoService;
import com.fendano.Xiobay.comman.services.webservice.FetchUserOTPService;
import com.fendano.Xiobay.comman.services.webservice.FetchWalletAmountInfoService;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.services.webservice.UploadCart;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.ClickGuard;
import com.fendano.Xiobay.comman.utils.CommonHelper;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.SweetAlertDialog;
import com.fendano.Xiobay.comman.utils.SweetAlertDialogSingleButton;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.TransparentProgressDialog;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.allcommon.CommonClass;
import com.fendano.Xiobay.comman.utils.ui.FloatingViewService;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.vos.PaymentRequestVO;
import com.fendano.Xiobay.vos.PaymentTypeVO;
import com.fendano.Xiobay.vos.PaymentVO;
import com.fendano.Xiobay.vos.ProductDataVO;
import com.fendano.Xiobay.vos.ProductDetailVO;
import com.fendano.Xiobay.vos.ServerResponseVO;
import com.fendano.Xiobay.vos.TaxChargeVO2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Screen is used when we proceed to payment from
 * cart summary Screen
 * 
 */
public class FragmentPaymentFinal extends CartFragments {
    /**
     * Host activity, cast in onCreate. Every preference read, service call, dialog and fragment
     * switch below goes through it, so this screen works only when MainActivity hosts it.
     */
    public MainActivity mainActivity;
    public View         fragmentView = null;
    public static final String FRAGMENT_ID = "26";
    /** Variables. */
    Bundle         mBundle;
    /**
     * Trimmed text of the note field, read on each place-order click and sent as the order note.
     * An empty note is sent as empty text.
     */
    public String  mStringAdditionalNotes = "";
    public String  mStringSupplierId      = "";
    /**
     * Item count text from the arguments, shown in the total line. FinalPopupandBack replaces it
     * with the refreshed product count, and it is passed on to the web-view and confirmation
     * screens.
     */
    public String  mStringTotalProducts   = "";
    /**
     * Cart request JSON built by the previous screen. Its data array supplies the discount, it is
     * re-sent unchanged to the get-info service, and PaymentRequestVO wraps it for the final order
     * request.
     */
    public String  mStringFinalRequest    = "";
    /**
     * Device ANDROID_ID, read in onCreateView and sent with the logout request.
     */
    public String  mStringAndroidId       = "";
    /**
     * Surcharge of the checked payment method, formatted without currency; the radio listener
     * strips its grouping commas. Empty means the method has no surcharge. Otherwise it is added
     * to the grand total to form finalVal.
     */
    public String  mStringCODPrice        = "";
    /**
     * Platform value from preferences. The text Free switches PlaceOrderOnServer to a grand-total
     * rule that depends on codVal.
     */
    public String  mStringAppPlatform     = "";
    /**
     * Seller country phone code from the supplier preferences. For OTP mode 1 it must equal the
     * user's phone code before an OTP is sent or a verified number is attached.
     */
    public String  mStringSellerCountry   = "";
    /**
     * OTP typed into the dialog, read by VerifyOTPProcess.
     */
    public String  mStringOTP             = "";
    /**
     * Wallet balance text from the arguments. Exactly 0 hides the wallet checkbox, and the value
     * is also sent to the wallet service.
     */
    public String  mStringWalletAmount    = "";
    /**
     * Shipping price text sent to the wallet service. Before re-querying the wallet, the
     * update-and-proceed path replaces it with the refreshed shipment amount.
     */
    public String  mStringShippingPrice   = "";
    /**
     * wallet_feature preference. Only 1 shows the wallet checkbox; any other value hides it.
     */
    public String  mStringWallet          = "";
    /**
     * Wallet amount the service says to use, stored by WalletAmountUse. It is sent as
     * wallet_amt_use while the checkbox is checked, and 0 is sent otherwise.
     */
    public String  mStringGetWalletDiscount=          "";
    /**
     * Promo code from the arguments. When it is empty, the coupon status from get-info is ignored
     * and no coupon dialog is shown.
     */
    public String  mStringCoupenCode      = "";
    /**
     * Shipping method id, used to pick the payment types mapped to it. Repay mode queries with 0
     * instead.
     */
    public String  mStringShippingID      = "";
    /**
     * Order fields from the arguments, shown in the order-details block in repay mode
     * (Tags.bln_PaymentWithMyOrderPage). The number and the payment mode are also used to resend
     * payment for that order.
     */
    private String MyOrderNo              = "";
    private String MyOrderStatus          = "";
    private String MyOrderCustomerEmail   = "";
    private String MyOrderCustomerName    = "";
    private String MyOrderPaymentStatus   = "";
    private String MyOrderPaymentMode     = "";
    private String MyOrderDate            = "";
    /**
     * Pay-later registration count text. 0 means the user has not registered: the Register Now
     * link is shown and a Pay Later order is refused.
     */
    private String payLaterArray_UserSize = "0";
    /**
     * Label of the checked method, compared case-insensitively with Pay Later in both the radio
     * listener and the place-order click.
     */
    private String str_PaymentName = "";
    /**
     * True while an OTP is being resent from the open dialog, so a successful send does not open a
     * second dialog.
     */
    boolean        isFromResend           = false;
    /**
     * Index of the checked method in the payment-type list. Only the radio listener sets it, and
     * the customer check and the order request read the method's OTP mode through it.
     */
    int            paymentMethodPosition  = 0;
    /**
     * Currency rate handed to the checkout formatters. It stays 0 unless the currency preference
     * holds a value.
     */
    double         mADoubleCurrencyRate   = 0;
    /**
     * Grand total plus surcharge, the amount shown while no wallet cash is applied. It is also
     * sent to the wallet service and passed on as totalprice. Example: a total of 100 and a
     * surcharge of 5 give 105.
     */
    float          finalVal               = 0;
    /**
     * Surcharge of the checked method as a number; 0 means none. PlaceOrderOnServer sends it as
     * the COD price and, on the Free platform, uses it to choose the grand total.
     */
    float          codVal                 = 0;
    /**
     * Amount left after the wallet deduction, computed by WalletAmountUse. It is 0 when the wallet
     * amount exceeds finalVal.
     */
    float          finalWalletAmount      = 0;
    /**
     * Set by WalletAmountUse and cleared when the checkbox is unchecked. It decides whether the
     * radio listener shows finalVal or finalWalletAmount.
     */
    boolean        isWalletUsed           = false;
    /**
     * Coupon status from the get-info response, read only when a promo code exists. 0 sends
     * FinalPopupandBack and MainFunctionForMismatchData to the coupon dialog.
     */
    private String couponStatus           = "0";
    private String coupenMsg              = "";
    /**
     * Set when the refreshed cart differs from the saved one. PlaceOrderOnServer then sends the
     * refreshed subtotal, shipping, tax and discount instead of the amounts from the arguments.
     */
    boolean        bln_UpdateCart         = false;
    /**
     * Set by the update-and-proceed dialog before a wallet re-query, so WalletAmountUse continues
     * straight to the customer check. WalletAmountUse clears it.
     */
    boolean        bln_WalletDirectPlaceOrder = false;
    /**
     * True once a COD entry is found in bypass mode. While it is false, PaymentProcess shows the
     * gateway-issue dialog.
     */
    private boolean bln_Payment = false;
    /**
     * Available credit limit text from the wallet service. It is null until a wallet response with
     * status 1 arrives, and Pay Later is refused while it is null.
     */
    private String str_AvlCredtLimit;
    /**
     * The pattern ##,###,##0.## groups thousands and keeps at most two decimals, so 1234.5 shows
     * as 1,234.5.
     */
    DecimalFormat  decimalFormat;
    /** Components. */
    ScrollView         mScrollView;
    TextView           mTextView;
    RelativeLayout     mRltFragmentOrderDetails, mRelativeLayoutCheckbox;
    TextView           mTextViewTotalPrice, mTextViewTotalItems, mTextViewPlaceOrder, mTextViewTax, mTextViewShipping, mTextViewSubTotal, mTextViewDiscount;
    TextView           mTextViewTaxLabel, mTextViewMyOrderNo, mTextViewMyOrderStatus, mTextViewMyOrderCustomerEmail, mTextViewMyOrderCustomerName,
            mTextViewMyOrderPaymentStatus, mTextViewMyOrderPaymentMode, mTextViewMyOrderDate, mTextViewWalletAmount;
    EditText           mEditTextAdditionalNote;
    TextInputLayout    mTextInputLayoutNote;
    LinearLayout       mLinearLayout, lnr_PayLaterBtn;
    TextView           mTextViewPriceLable,txt_PaylaterRegister;
    public RadioGroup  mRadioGroup;
    CheckBox           mCheckBoxWalletAmount;
    RadioGroup.LayoutParams mRadioGroupLayoutParams;
    public PostParseGet     mPostParseGet;
    public GetLoginData     mGetLoginData;
    public GetLanguage      mGetLanguage;
    CommonHelper      mCommonHelper;
    DBService         mDbService;
    PaymentVO         mPaymentVO;
    Dialog            mDialog;
    // Supplier Shared Preferences
    SharedPreferences mSharedPreferencesSupplier;
    SharedPreferences.Editor mEditorSupplierId;
    SharedPreferences mPreferencesAppPlatform;
    SharedPreferences mSharedPreferencesGroupID;
    SharedPreferences.Editor mEditorGroupID;
    private SharedPreferences.Editor mEditorZopimKey;
    private SharedPreferences mSharedPreferencesZopimKey;
    SharedPreferences mSharedPreferencesCurrencyValue;
    /**
     * Amounts from the arguments. The grand total drives finalVal; subtotal, shipping and tax are
     * sent when the cart was not updated, and shipping is also added to refreshed totals.
     */
    double         mADoubleGrandTotal, mADoubleSubTotal, mADoubleShipping, mADoubleTax,mADoubleDisc;
    /**
     * Refreshed cart from the get-info response. It starts as an empty instance so its getters can
     * be read before the first refresh.
     */
    TaxChargeVO2   tempTaxChargeVO2;
    /**
     * Discount read from the cart request JSON in onCreateView, sent when the cart was not
     * updated.
     */
    double mStringDisc;
    /**
     * One progress dialog field shared by the three AsyncTasks. Each task replaces it before
     * showing it and dismisses it when done.
     */
    TransparentProgressDialog mProgressDialog;
    /**
     * Responses written by background tasks and read afterwards by UI callbacks. Both the wallet
     * query and order placement fill serverResponseVO, so it holds whichever reply arrived last.
     */
    ServerResponseVO      serverResponseVO, mServerResponseVOOTP, serverResponseVOLogout,
            mServerResponseVOCODOTP, mServerResponseVOUser;
    /**
     * Get-info response written by GetInfoRequestData. It is created in onCreate, so it is
     * non-null until the first call replaces it.
     */
    private ServerResponseVO serverResponseVOAnotherPaymentRequest;
    /**
     * Shipping for gift-box variant carts: the per-piece rate times the total pieces, computed in
     * MainFunctionForMismatchData.
     */
    private Double Final_ShippingCharges_PerPieces;
    /**
     * Payment value of the first COD entry in bypass mode. It is sent as the payment method
     * instead of the checked radio button's value.
     */
    private String PaymentMethod_ONLYCOD;
    /**
     * Pickup and minimum-order results from the get-info response. FinalPopupandBack proceeds only
     * when pickupCheck is 0 and no MOQ error applies.
     */
    String           pickupCheck, pickupMsg,CartMOQErrorCount,CartMOQErrorMsg;
    /**
     * Gateway list section, hidden in bypass mode, and the note box, shown or hidden by flags.
     */
    private RelativeLayout rlt_PaymentGatewayMain, rlt_PaymentCommentBox;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All helpers and argument values are set here before onCreateView uses them. mainActivity
        // comes first because PostParseGet is built with it.
        mainActivity = (MainActivity) getActivity();
        decimalFormat = new DecimalFormat("##,###,##0.##");
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        mCommonHelper = new CommonHelper();
        mPaymentVO = new PaymentVO();
        mDbService = new DBService();
        mGetLanguage = new GetLanguage();
        // Response
        serverResponseVOAnotherPaymentRequest = new ServerResponseVO();
        tempTaxChargeVO2 = new TaxChargeVO2();
        mBundle = getArguments();
        // Without arguments every amount stays 0 and every string stays empty. A missing key gives
        // 0 for a double and null for a string.
        if (mBundle != null) {
            mADoubleGrandTotal = mBundle.getDouble(Tags.REVIEW_TOTAL);
            mADoubleSubTotal = mBundle.getDouble("subtotalamt");
            mADoubleShipping = mBundle.getDouble("shipamt");
            mADoubleTax = mBundle.getDouble("taxamt");
            // discount
            mADoubleDisc=mBundle.getDouble("discamt");
            mStringTotalProducts = mBundle.getString(Tags.FINAL_TOAL_PRODUCT);
            mStringFinalRequest = mBundle.getString(Tags.FINAL_REQUEST_STRING);
            mStringWalletAmount = mBundle.getString("wallet_amt");
            mStringShippingPrice=mBundle.getString("shipprice");
            mStringCoupenCode = mBundle.getString("PromoCode");
            mStringShippingID = mBundle.getString("ShippingID");
            MyOrderNo=mBundle.getString("OrderNo");
            MyOrderStatus=mBundle.getString("OrderStatus");
            MyOrderCustomerEmail=mBundle.getString("Email");
            MyOrderCustomerName=mBundle.getString("Name");
            MyOrderPaymentStatus=mBundle.getString("PaymentStatus");
            MyOrderPaymentMode=mBundle.getString("PaymentMode");
            MyOrderDate=mBundle.getString("updateDate");
            payLaterArray_UserSize=mBundle.getString("PayLater_UserArraySize");
            Utility.debugger("jvs final mADoubleDisc....."+mADoubleDisc);
            Utility.debugger("jvs final req before payment....."+mStringFinalRequest);
            Utility.debugger("jvs final mADoubleGrandTotal..."+mADoubleGrandTotal);
            Utility.debugger("jvs final mStringWalletAmount..."+mStringWalletAmount);
            Utility.debugger("jvs final mStringShippingPrice..."+mStringShippingPrice);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflating the layout
        fragmentView = inflater.inflate(R.layout.fragment_payment_final, container, false);
        // Replaces the empty language object from onCreate with the stored language data; every
        // label below reads from it.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        // Link xml components
        mScrollView = fragmentView.findViewById(R.id.fragment_payment_final_scrollview);
        mTextView = fragmentView.findViewById(R.id.fragment_payment_final_textview_no_data);
        mTextView.setText(mGetLanguage.getPaymentmethodnotavailable());
        rlt_PaymentGatewayMain = fragmentView.findViewById(R.id.fragment_payment_final_relative_main);

        rlt_PaymentCommentBox = ((RelativeLayout) fragmentView.findViewById(R.id.fragment_review_relative_additional_notes));
        // When this flag is true the note box is shown; otherwise it is removed from the layout.
        if (Tags.bln_HidePaymentCommentBox) {
            rlt_PaymentCommentBox.setVisibility(View.VISIBLE);
        } else {
            rlt_PaymentCommentBox.setVisibility(View.GONE);
        }
        mLinearLayout = fragmentView.findViewById(R.id.fragment_payment_final_linear_bottom);
        mRadioGroup = fragmentView.findViewById(R.id.fragment_payment_final_radiogroup);
        mTextInputLayoutNote = fragmentView.findViewById(R.id.fragment_review_textinput_note);
        // An empty rename tag keeps the localized comment hint; any other text replaces it.
        if (Tags.str_PaymentPage_Rename_Comment_Section
                .equalsIgnoreCase("")) {
            mTextInputLayoutNote.setHint(mGetLanguage.getComment());
        } else {
            mTextInputLayoutNote.setHint(Tags.str_PaymentPage_Rename_Comment_Section);
        }
        mEditTextAdditionalNote = fragmentView.findViewById(R.id.fragment_review_edittext_note);
        mTextViewPriceLable = fragmentView.findViewById(R.id.fragment_payment_final_textview_lable);
        mTextViewPriceLable.setText(mGetLanguage.getSelectpaymentmethod());
        mTextViewTotalPrice = fragmentView.findViewById(R.id.fragment_payment_final_textview_grand_total);
        mTextViewTotalItems = fragmentView.findViewById(R.id.fragment_payment_final_textview_grand_total_items);
        mTextViewPlaceOrder = fragmentView.findViewById(R.id.fragment_payment_final_textview_place_order);
        mTextViewPlaceOrder.setText(mGetLanguage.getPlaceorder());
        mTextViewTax = fragmentView.findViewById(R.id.fragment_payment_final_textview_item_tax_total);
        mTextViewTaxLabel = fragmentView.findViewById(R.id.fragment_payment_final_textview_tax);
        mTextViewShipping = fragmentView.findViewById(R.id.fragment_payment_final_textview_item_shipment_total);
        mTextViewSubTotal = fragmentView.findViewById(R.id.fragment_payment_final_textview_item_subtotal_total);
        mTextViewDiscount = fragmentView.findViewById(R.id.fragment_payment_final_textview_item_discount);
        // MyOrder Details in Payment
        mRltFragmentOrderDetails = fragmentView.findViewById(R.id.fragment_payment_final_myorder_details);
        // Pay-later register row. The radio listener shows it only for unregistered Pay Later
        // users.
        lnr_PayLaterBtn = fragmentView.findViewById(R.id.lnr_register_paylater);
        txt_PaylaterRegister = fragmentView.findViewById(R.id.fragment_register_paylater_text);

        mTextViewMyOrderNo = fragmentView.findViewById(R.id.fragment_payment_final_textview_item_OrderNo);
        mTextViewMyOrderStatus = fragmentView.findViewById(R.id.fragment_payment_final_textview_item_OrderStatus);
        mTextViewMyOrderCustomerEmail = fragmentView.findViewById(R.id.fragment_payment_final_textview_item_Email);
        mTextViewMyOrderCustomerName = fragmentView.findViewById(R.id.fragment_payment_final_textview_Name);
        mTextViewMyOrderPaymentStatus = fragmentView.findViewById(R.id.fragment_payment_final_textview_item_PaymentStatus);
        mTextViewMyOrderPaymentMode = fragmentView.findViewById(R.id.fragment_payment_final_textview_item_PaymentMode);
        mTextViewMyOrderDate = fragmentView.findViewById(R.id.fragment_payment_final_textview_item_Date);
        mRelativeLayoutCheckbox=fragmentView.findViewById(R.id.fragment_review_relative_wallet_value);
        mCheckBoxWalletAmount=fragmentView.findViewById(R.id.fragment_review_relative_wallet_checkBox);
        mTextViewWalletAmount=fragmentView.findViewById(R.id.fragment_payment_final_textview_WalletUse_amount);

        // Get Data from Shared Prefrences
        mStringAndroidId = Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The supplier preferences give the supplier id used to look up payment types and the
        // seller country code used for OTP. The editor is kept for the logout reset.
        mSharedPreferencesSupplier = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);
        mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, "");
        mEditorSupplierId = mSharedPreferencesSupplier.edit();
        mStringSellerCountry = mSharedPreferencesSupplier.getString("sellercountrycode", "");
        mPreferencesAppPlatform = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, Context.MODE_PRIVATE);
        mStringAppPlatform = mPreferencesAppPlatform.getString(Tags.PLATFORMKEY, "");
        mSharedPreferencesGroupID = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE);
        mEditorGroupID = mSharedPreferencesGroupID.edit();
        // The zopim-key preferences hold the wallet feature switch read here and the stable
        // version read by Stableversion.
        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        mEditorZopimKey = mSharedPreferencesZopimKey.edit();
        mStringWallet = mSharedPreferencesZopimKey.getString("wallet_feature", "");
        // The currency rate is parsed only when stored text is present; otherwise it stays 0.
        mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
        if (!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase("")) {
            mADoubleCurrencyRate = Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));
        }

        // Repay mode hides the note box and the wallet option and shows the existing order's
        // details instead.
        if (Tags.bln_PaymentWithMyOrderPage) {
            rlt_PaymentCommentBox.setVisibility(View.GONE);
            mRelativeLayoutCheckbox.setVisibility(View.GONE);
            mRltFragmentOrderDetails.setVisibility(View.VISIBLE);
            mTextViewMyOrderNo.setText("#" + MyOrderNo);
            mTextViewMyOrderStatus.setText(MyOrderStatus);
            mTextViewMyOrderCustomerEmail.setText(MyOrderCustomerEmail);
            mTextViewMyOrderCustomerName.setText(MyOrderCustomerName);
            mTextViewMyOrderPaymentStatus.setText(MyOrderPaymentStatus);
            mTextViewMyOrderPaymentMode.setText(MyOrderPaymentMode);
            mTextViewMyOrderDate.setText(MyOrderDate);
        } else {
            // The automation-tool flag hides the wallet option in checkout mode as well.
            if (Tags.bln_ISAutomationTool){
                mRelativeLayoutCheckbox.setVisibility(View.GONE);
            }
        }
        // The login data must hold a user: getData().getUser() is dereferenced here and in the
        // later phone and OTP steps.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        Utility.debugger("jvs SellerCountryCode..."+ mStringSellerCountry);
        Utility.debugger("jvs SellerPhoneCode..."+mGetLoginData.getData().getUser().getPhone_code());
        // Total Items
        mTextViewTotalItems.setText(mGetLanguage.getStrtotal().replace("%1$s", getString(R.string.dynamic_val, mStringTotalProducts)));
        //new wallet
        if (mStringWallet.equalsIgnoreCase("1")){
            // Only the exact text 0 hides the checkbox; a balance such as 0.00 still shows it.
            if (mStringWalletAmount.equals("0")){
                mRelativeLayoutCheckbox.setVisibility(View.GONE);
            }else{
                if (Tags.bln_ISAutomationTool){
                    mRelativeLayoutCheckbox.setVisibility(View.GONE);
                }
                // The checkbox label shows the dollar-sign tag followed by the raw balance text.
                mCheckBoxWalletAmount.setVisibility(View.VISIBLE);
                mCheckBoxWalletAmount.setText("Your Wallet Balance:- " + Tags.LABEL_DOLLAR_SIGN+mStringWalletAmount);
                mCheckBoxWalletAmount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checking does not apply the wallet at once. GetWalletAmount(false)
                        // queries the service, and WalletAmountUse updates the total when the
                        // reply arrives. Unchecking rebuilds finalVal from the grand total and the
                        // surcharge; for example, 100 and 5 give 105.
                        if (mCheckBoxWalletAmount.isChecked()) {
                            GetWalletAmount(false);
                        } else {
                            // if cod value not zero then put mStringCODPrice in finalval
                            isWalletUsed = false;
                            if (!mStringCODPrice.equalsIgnoreCase("")) {
                                finalVal = (float) (mADoubleGrandTotal + Float.parseFloat(mStringCODPrice));
                            } else {
                                finalVal = (float) (mADoubleGrandTotal);
                            }
                            Utility.debugger("jvs finalVal..."+ finalVal);
                            mTextViewWalletAmount.setVisibility(View.GONE);
                            mTextViewTotalPrice.setText(Tags.LABEL_DOLLAR_SIGN + decimalFormat.format(finalVal));
                        }
                    }
                });
            }
        }else{
            mRelativeLayoutCheckbox.setVisibility(View.GONE);
        }

        // Opens the pay-later registration form on the back stack, tagged as coming from this
        // page.
        txt_PaylaterRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayLater_Credits_Form mPaylater_Credits = new PayLater_Credits_Form();
                Bundle bundle = new Bundle();
                bundle.putString("FromWhichPage", "PaymentFinalPage");
                mPaylater_Credits.setArguments(bundle);
                mainActivity.addFragment(mPaylater_Credits, true,
                        FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mPaylater_Credits.getClass().getName());
            }
        });

        // Place Order button click
        mTextViewPlaceOrder.setOnClickListener(new View.OnClickListener() {
            // Place-order click: it stops when offline. Otherwise a Pay Later order must pass the
            // registration and credit-limit checks before PaymentProcess, and every other method
            // goes straight to PaymentProcess.
            @Override
            public void onClick(View arg0) {
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                } else {
                    // The button is kept enabled here; CheckUserActiveProcess disables it later in
                    // the flow.
                    mTextViewPlaceOrder.setEnabled(true);
                    // The note is captured at click time, so edits made while a later dialog is
                    // open are not sent.
                    mStringAdditionalNotes = mEditTextAdditionalNote.getText().toString().trim();
                    Log.v("log_tag","Click Submit "+bln_Payment);
                    Log.v("log_tag","Payment Method Name "+PaymentMethod_ONLYCOD);
                    Log.v("log_tag","Payment Name "+codVal);
                    Log.v("log_tag","Payment Price "+mStringCODPrice);
                    Log.v("log_tag","PayLater User ArraySize "+payLaterArray_UserSize);

                    // Pay Later needs the feature flag, a known credit limit and a registration.
                    // The limit is compared with the wallet-reduced amount when the checkbox is
                    // checked, and with finalVal otherwise.
                    if(Tags.bln_pay_later_feature){
                        if (str_PaymentName.trim().equalsIgnoreCase("Pay Later")){
                            if (str_AvlCredtLimit == null) {
                                Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                                return;
                            }
                            // parseFloat requires the limit text to be numeric.
                            float valueACl = Float.parseFloat(str_AvlCredtLimit);
                            if (payLaterArray_UserSize.equalsIgnoreCase("0")){
                                //Opening only when customer have not have register status
                                Snackbar.with(mainActivity).text("Please register for the pay-later option by clicking \"Register Now\". If already submitted, please allow 24 hours for activation process.").show(mainActivity);
                            }else {
                                //Condition go here when user registered there pay later amount, so now we have to check that amount validation
                                if (mCheckBoxWalletAmount.isChecked()) {
                                    Log.v("log_tag","Wallet Checkbox Slect -- "+finalWalletAmount);
                                    Log.v("log_tag","Wallet Checkbox Final -- "+finalVal);
                                    // A wallet-covered order leaves 0 to pay, and Pay Later
                                    // refuses it. Example: a limit of 50 passes when 40 is left
                                    // after the wallet, and is refused when 60 is left.
                                    if (finalWalletAmount>0){
                                        if (valueACl < finalWalletAmount) {
                                            Log.v("log_tag","Greater Amount ");
                                            Snackbar.with(mainActivity).text("You are not authorized for pay later as your credit limit reached").show(mainActivity);
                                        } else {
                                            Log.v("log_tag","Less Amount ");
                                            PaymentProcess();
                                        }
                                    }else{
                                        Snackbar.with(mainActivity).text("Pay Later is not applicable for 0 total").show(mainActivity);
                                    }
                                } else {
                                    Log.v("log_tag","There is no wallet select");
                                    // Example: a limit of 100 with a finalVal of 105 is refused. A
                                    // finalVal of exactly 100 passes, because only a smaller limit
                                    // is refused.
                                    if (valueACl < finalVal) {
                                        Log.v("log_tag","Greater Amount ");
                                        Snackbar.with(mainActivity).text("You are not authorized for pay later as your credit limit reached").show(mainActivity);
                                    } else {
                                        Log.v("log_tag","Less Amount ");
                                        PaymentProcess();
                                    }
                                }
                            }
                        }else{
                            PaymentProcess();
                        }
                    }else{
                        PaymentProcess();
                    }
                }
            }
        });

        // Get all payment methods from database which is mapped to that seller
        if (Tags.bln_PaymentWithMyOrderPage) {
            mPaymentVO = mDbService.getPaymentTypes(mainActivity,
                    mStringSupplierId, "0");
        } else {
            mPaymentVO = mDbService.getPaymentTypes(mainActivity,
                    mStringSupplierId, mStringShippingID);
        }
        if (mPaymentVO != null) {
            if (mPaymentVO.getPaymentTypeVOs() != null) {
                if (mPaymentVO.getPaymentTypeVOs().size() == 0) {
                    mLinearLayout.setVisibility(View.GONE);
                    mScrollView.setVisibility(View.GONE);
                    mTextView.setVisibility(View.VISIBLE);
                } else {
                    // Bypass mode hides the method list and picks the first entry whose value is
                    // COD, in any case. Its surcharge becomes codVal and mStringCODPrice, and the
                    // loop stops there. Without a COD entry, bln_Payment stays false.
                    if (Tags.bln_ByPassPaymentMethod) {
                        rlt_PaymentGatewayMain.setVisibility(View.GONE);
                        if (mPaymentVO!=null && mPaymentVO.getPaymentTypeVOs().size()>0){
                            for (int i = 0; i < mPaymentVO.getPaymentTypeVOs().size(); i++) {
                                Log.v("log_tag","Value Here "+mPaymentVO.getPaymentTypeVOs().get(i).getPaymentValue());
                                if (mPaymentVO.getPaymentTypeVOs().get(i).getPaymentValue().equalsIgnoreCase("COD")){
                                    bln_Payment=true;
                                    PaymentMethod_ONLYCOD = mPaymentVO.getPaymentTypeVOs().get(i).getPaymentValue();
                                    Log.v("log_tag","Value if "+PaymentMethod_ONLYCOD);
                                    if (!mPaymentVO.getPaymentTypeVOs().get(i)
                                            .getPrice()
                                            .equalsIgnoreCase("")) {
                                        // codVal keeps the raw price, while mStringCODPrice holds
                                        // the text converted with the currency rate and formatted.
                                        codVal = Float.parseFloat(mPaymentVO.getPaymentTypeVOs().get(i).getPrice());
                                        mStringCODPrice = Utility
                                                .getDecimalFormateForCheckoutWithoutCurrency(
                                                        mainActivity,
                                                        Float.parseFloat(mPaymentVO.getPaymentTypeVOs().get(i).getPrice()),
                                                        mADoubleCurrencyRate, "##,###,##0.##");
                                    } else {
                                        mStringCODPrice = "";
                                    }
                                    break;
                                }else{
                                    Log.v("log_tag","Value else "+PaymentMethod_ONLYCOD);
                                }
                            }
                        }
                    } else {
                        mLinearLayout.setVisibility(View.VISIBLE);
                        mScrollView.setVisibility(View.VISIBLE);
                        mTextView.setVisibility(View.GONE);
                    }
                }
            } else {
                mLinearLayout.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
                mTextView.setVisibility(View.VISIBLE);
            }
        } else {
            mLinearLayout.setVisibility(View.GONE);
            mScrollView.setVisibility(View.GONE);
            mTextView.setVisibility(View.VISIBLE);
        }
        // Radio buttons are built in bypass mode too, so the listener and placeOrder can use child
        // 0. Any exception here, including one from a null method list, disables the place-order
        // button and dims it to half opacity.
        try {
            // Add value to radio group and sets selected value
            if (mPaymentVO!=null && mPaymentVO.getPaymentTypeVOs().size()>0) {
                mTextViewPlaceOrder.setEnabled(true);
                mTextViewPlaceOrder.setClickable(true);
                mTextViewPlaceOrder.setAlpha(1.0f);
                // Index of the method that matches the order's payment mode in repay mode. It
                // stays -1 when none matches, and then nothing is pre-checked.
                int myOrderCheckedId = -1;
                for (int i = 0; i < mPaymentVO.getPaymentTypeVOs().size(); i++) {
                    RadioButton mRadioButton = new RadioButton(mainActivity);
                   Log.v("log_tag","Lable My Order "+MyOrderPaymentMode);
                    Log.v("log_tag","Lable "+mPaymentVO.getPaymentTypeVOs().get(i).getPaymentLbl());


                    if (Tags.bln_PaymentWithMyOrderPage) {
                        // The order's payment mode is matched against the labels
                        // case-insensitively. The total shown here uses the surcharge from before
                        // any selection, which is still empty unless bypass mode set it.
                        if (MyOrderPaymentMode.equalsIgnoreCase(mPaymentVO.getPaymentTypeVOs().get(i).getPaymentLbl())) {
                            myOrderCheckedId = i;
                            if (!isWalletUsed){
                                // if cod value not zero then put mStringCODPrice in finalval
                                if (!mStringCODPrice.equalsIgnoreCase("")) {
                                    finalVal = (float) (mADoubleGrandTotal + Float.parseFloat(mStringCODPrice));
                                }else{
                                    finalVal = (float) (mADoubleGrandTotal);
                                }
                                Utility.debugger("jvs finalVal..."+ finalVal);
                                mTextViewTotalPrice.setText(Tags.LABEL_DOLLAR_SIGN + decimalFormat.format(finalVal));
                            }else {
                                mTextViewTotalPrice.setText(Tags.LABEL_DOLLAR_SIGN + decimalFormat.format(finalWalletAmount));
                            }

                        }
                    }

                    // Methods without a surcharge show only their label. Others append " (+ ", the
                    // price formatted with the currency rate, and ")".
                    if (mPaymentVO.getPaymentTypeVOs().get(i).getPrice().equalsIgnoreCase("")) {
                        mRadioButton.setText(mPaymentVO.getPaymentTypeVOs().get(i).getPaymentLbl());
                    } else {
                        Utility.debugger("jvs extra price...."+Utility.getDecimalFormateForCheckout(
                                mainActivity,
                                Double.parseDouble(mPaymentVO.getPaymentTypeVOs().get(i).getPrice()),
                                mADoubleCurrencyRate, "##,###,##0.##"));
                        mRadioButton.setText(mPaymentVO.getPaymentTypeVOs()
                                .get(i).getPaymentLbl()
                                + " (+ "+ Utility.getDecimalFormateForCheckout(
                                mainActivity,
                                Double.parseDouble(mPaymentVO.getPaymentTypeVOs().get(i).getPrice()),
                                mADoubleCurrencyRate, "##,###,##0.##")+")");
                    }

                    // The selector drawable sits to the right of the text, sized by the
                    // radiobutton integer, while the default button image is made transparent.
                    Drawable drawable = getResources().getDrawable(
                            R.drawable.radio_button_selector);
                    drawable.setBounds(0, 0, getResources().getInteger(R.integer.radiobutton), getResources().getInteger(R.integer.radiobutton));
                    mRadioButton.setCompoundDrawables(null, null, drawable, null);
                    // The id equals the list index. The radio listener uses it with getChildAt and
                    // get, and placeOrder and PlaceOrderOnServer use getCheckedRadioButtonId as a
                    // list index.
                    mRadioButton.setId(i);
                    mRadioButton.setButtonDrawable(android.R.color.transparent);
                    mRadioButton.setBackgroundDrawable(null);
                    mRadioButton.setTextSize(13);
                    mRadioButton.setTextColor(Color.BLACK);
                    mRadioButton.setGravity(Gravity.LEFT);
                    mRadioButton.setPadding(10, 12, 10, 12);
                    mRadioButton.setBackground(getResources().getDrawable(R.drawable.custom_divider));
                    mRadioGroupLayoutParams = new RadioGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);

                    // Each button is added to fill the width of the group.
                    mRadioGroup.addView(mRadioButton, mRadioGroupLayoutParams);
                }
                mRadioGroup
                        .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                // checkedId serves as both the child index and the list index
                                // because the ids were set to positions.
                                RadioButton checkedRadioButton = (RadioButton) mRadioGroup .getChildAt(checkedId);
                                checkedRadioButton.setChecked(true);
                                // Position is Fetched here for adding that custom price into Payment request.
                                paymentMethodPosition = checkedId;
                                // Both values are reset so that a method without a surcharge does
                                // not keep the previous method's surcharge.
                                finalVal = 0;
                                codVal=0;
                                // Each pass reads the checked entry, so the loop leaves codVal and
                                // mStringCODPrice set from that entry's price.
                                for (int i = 0; i < mPaymentVO .getPaymentTypeVOs().size(); i++) {
                                    if (!mPaymentVO.getPaymentTypeVOs().get(checkedId).getPrice().equalsIgnoreCase("")) {
                                        codVal = Float.parseFloat(mPaymentVO .getPaymentTypeVOs().get(checkedId).getPrice());
                                        mStringCODPrice = Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Float.parseFloat(mPaymentVO .getPaymentTypeVOs().get(checkedId).getPrice()),
                                                        mADoubleCurrencyRate, "##,###,##0.##");
                                    } else {
                                        mStringCODPrice = "";
                                    }
                                }
                                // Grouping commas are removed so parseFloat can read the
                                // surcharge; for example, 1,250 becomes 1250.
                                mStringCODPrice=mStringCODPrice.replaceAll(",","");
                                Utility.debugger("jvs wallet isWalletUsed..."+ isWalletUsed);
                                Utility.debugger("jvs Selection Payment..."+ mPaymentVO .getPaymentTypeVOs().get(checkedId).getPaymentLbl());
                                str_PaymentName = mPaymentVO.getPaymentTypeVOs().get(checkedId).getPaymentLbl();
                                // While wallet cash is applied, switching methods keeps showing
                                // finalWalletAmount as WalletAmountUse last computed it.
                                if (!isWalletUsed) {
                                    // if cod value not zero then put mStringCODPrice in finalval
                                    if (!mStringCODPrice.equalsIgnoreCase("")) {
                                        finalVal = (float) (mADoubleGrandTotal + Float.parseFloat(mStringCODPrice));
                                    }else{
                                        finalVal = (float) (mADoubleGrandTotal);
                                    }
                                    Utility.debugger("jvs finalVal..."+ finalVal);
                                    mTextViewTotalPrice.setText(Tags.LABEL_DOLLAR_SIGN + decimalFormat.format(finalVal));
                                }else {
                                    mTextViewTotalPrice.setText(Tags.LABEL_DOLLAR_SIGN + decimalFormat.format(finalWalletAmount));
                                }
                                // The register link appears only for Pay Later when the user has
                                // no registration.
                                if (str_PaymentName.equalsIgnoreCase("Pay Later")) {
                                    if (payLaterArray_UserSize.equalsIgnoreCase("0")) {
                                        lnr_PayLaterBtn.setVisibility(View.VISIBLE);
                                    } else {
                                        lnr_PayLaterBtn.setVisibility(View.GONE);
                                    }
                                } else {
                                    lnr_PayLaterBtn.setVisibility(View.GONE);
                                }
                            }
                        });
                // Checking a button fires the listener above, which computes finalVal and shows
                // the total. Checkout mode preselects the first method; repay mode preselects the
                // order's own method when one matched.
                if ( ! Tags.bln_PaymentWithMyOrderPage) {
                    ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
                } else if (myOrderCheckedId != -1) {
                    ((RadioButton) mRadioGroup.getChildAt(myOrderCheckedId)).setChecked(true);
                }
            }
        } catch ( Exception e1) {
            e1.printStackTrace();
            mTextViewPlaceOrder.setEnabled(false);
            mTextViewPlaceOrder.setClickable(false);
            mTextViewPlaceOrder.setAlpha(0.5f);
        }

        // Read the discount from the final request
        try {
            JSONArray jArrFinalProduct = new JSONObject(mStringFinalRequest).getJSONArray("data");
            for (int i = 0; i < jArrFinalProduct.length(); i++) {
                mStringDisc = jArrFinalProduct.getJSONObject(i).getDouble("discount");
                Utility.debugger("jvs final disc...."+mStringDisc);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // ClickGuard is applied to the place-order button after its click listener has been set.
        ClickGuard.guard(mTextViewPlaceOrder);
        return fragmentView;
    }

    /**
     * Chooses the next step. Repay mode goes straight to the customer check, while checkout first
     * re-fetches the cart through onAgainRequestData. In bypass mode a COD entry is required;
     * otherwise a dialog with the store's contact details is shown.
     */
    private void PaymentProcess() {
        if (Tags.bln_ByPassPaymentMethod) {
            if (bln_Payment) {
                if (Tags.bln_PaymentWithMyOrderPage){
                    new CheckUserActiveProcess().execute();
                }else{
                    // final pop-up before go to WebView
                    onAgainRequestData();
                }
            }else{
                // The message takes the store name, phone and email from Tags, and back cannot
                // cancel the dialog.
                SweetAlertDialogSingleButton n = new SweetAlertDialogSingleButton(mainActivity).setContentText("Sorry, There is some issue with the payment gateway.\nPlease call "+Tags.str_StoreName+" on "+Tags.str_StorePhoneNo+" or write to them on "+Tags.str_StoreEmail+".").setConfirmText(mGetLanguage.getOk()).setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialogSingleButton sDialog) {
                        sDialog.dismiss();
                    }
                });
                n.setCancelable(false);
                n.show();
            }
        } else {
            if (Tags.bln_PaymentWithMyOrderPage){
                new CheckUserActiveProcess().execute();
            }else{
                // final pop-up before go to WebView
                onAgainRequestData();
            }
        }
    }

    /**
     * Builds and shows the OTP dialog: the email and password rows are hidden, the OTP row is
     * shown, and the label names the number the code went to. Submit starts VerifyOTPProcess,
     * which closes the dialog and places the order on success. Resend reruns PlaceOrderOTPProcess.
     */
    public void dialogOTP() {
        mDialog = new Dialog(mainActivity);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.popup_order_password);
        mDialog.setCanceledOnTouchOutside(false);
        // Clearing these flags lets the dialog's field take keyboard input.
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView mTextViewCancelOrder = mDialog.findViewById(R.id.popup_order_password_textview_cancel_order);
        TextView mTextViewAlert = mDialog.findViewById(R.id.popup_order_password_textview_alert);
        TextView mTextViewPasswordLable = mDialog.findViewById(R.id.popup_order_password_textview_password_lable);
        TextInputLayout mTextInputLayoutEmail = mDialog.findViewById(R.id.popup_order_password_input_layout_email);
        final EditText mEditTextOTP = mDialog.findViewById(R.id.popup_order_password_edittext_otp);
        TextInputLayout mTextInputLayoutOTP = mDialog.findViewById(R.id.popup_order_password_input_layout_otp);

        RelativeLayout mRelativeLayoutOTP = mDialog.findViewById(R.id.popup_order_password_relative_otp);
        RelativeLayout mRelativeLayoutPassword = mDialog.findViewById(R.id.popup_order_password_relative_password);
        TextView mTextViewResend = mDialog.findViewById(R.id.popup_order_password_textview_resend);
        mTextViewResend.setVisibility(View.VISIBLE);
        // Focus goes to the OTP field, whose focus listener forces the keyboard visible.
        mEditTextOTP.requestFocus();
        mTextInputLayoutEmail.setVisibility(View.GONE);
        mRelativeLayoutOTP.setVisibility(View.VISIBLE);
        mRelativeLayoutPassword.setVisibility(View.GONE);
        // The phone code gets a + prefix unless it already contains one; for example, code 44 and
        // number 7000 give +447000.
        if (mGetLoginData.getData().getUser().getPhone_code().contains("+")) {
            String string = mGetLanguage.getSendotpon().replace("%1$s", getString(R.string.dynamic_val, mGetLoginData.getData().getUser().getPhone_code()
                    + mGetLoginData.getData().getUser().getApp_user_mobileno()));
            mTextViewPasswordLable.setText(string);
        } else {
            String string = mGetLanguage.getSendotpon().replace("%1$s", getString(R.string.dynamic_val, "+" + mGetLoginData.getData().getUser().getPhone_code()
                    + mGetLoginData.getData().getUser().getApp_user_mobileno()));
            mTextViewPasswordLable.setText(string);
        }
        mTextInputLayoutOTP.setHint(mGetLanguage.getOtpvalue());
        mTextViewCancelOrder.setText(mGetLanguage.getSubmit());
        mTextViewAlert.setText(mGetLanguage.getPleaseenterotp());
        // The alert text is red, but it becomes visible only after an empty submit.
        mTextViewAlert.setTextColor(mainActivity.getResources().getColor( R.color.red_color));

        // Cancelling re-enables place order, which CheckUserActiveProcess had disabled.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                arg0.dismiss();
                mTextViewPlaceOrder.setEnabled(true);
            }
        });
        mEditTextOTP.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mDialog.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        // Forces the keyboard open for the OTP field when the dialog appears.
        InputMethodManager imm = (InputMethodManager) mainActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        // Resend OTP button Click
        mTextViewResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity)
                            .text(mGetLanguage.getCheckinternet())
                            .show(mainActivity);
                    return;
                } else {
                    // Marks the send as a resend, so PlaceOrderOTPProcess does not open a second
                    // dialog over this one.
                    isFromResend = true;
                    new PlaceOrderOTPProcess().execute();
                }
            }
        });
        // Submit OTP Button Click
        mTextViewCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity)
                            .text(mGetLanguage.getCheckinternet())
                            .show(mainActivity);
                    return;
                } else {
                    // Get Data from edittext
                    mStringOTP = mEditTextOTP.getText().toString().trim();
                    // An empty OTP shows the red alert and sends nothing.
                    if (mStringOTP.equalsIgnoreCase("")) {
                        mTextViewAlert.setVisibility(View.VISIBLE);
                        return;
                    }
                    mTextViewAlert.setVisibility(View.GONE);
                    // Hide soft key-board
                    InputMethodManager immHide = (InputMethodManager) mainActivity
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before verification starts.
                    immHide.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                    // The server compares the entered OTP with the one it sent; the dialog stays
                    // until the server accepts it
                    new VerifyOTPProcess().execute();
                }
            }
        });
        // Alert Dialog with visible
        mDialog.show();
    }

    /**
     * Execute Logout
     */
    public void logoutUser() {
        // Logs out after the server blocks the customer. The call runs on loader 0, which the
        // wallet, get-info and order calls also use, so it replaces any of them in progress. On
        // status 1 the badge, supplier, phone code, social sessions and stored user are reset to a
        // guest before home opens.
        getLoaderManager().restartLoader(0, null,
                new LoaderCallbacks<TaskExecutor>() {
                    @Override
                    public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                        LogoutExecutor mLogoutExecutor = new LogoutExecutor( mainActivity, null);
                        return new LoaderTask(mainActivity, mLogoutExecutor);
                    }

                    @Override
                    public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                        // The result is ignored once the fragment is detached, and destroying the
                        // loader keeps it from redelivering the old result.
                        if (isAdded()) {
                            getLoaderManager().destroyLoader(0);
                            if (serverResponseVOLogout != null && serverResponseVOLogout.getStatus() != null
                                            && serverResponseVOLogout.getStatus().equalsIgnoreCase("1")) {
                                // Set Cart_count
                                Intent mIntent = new Intent();
                                // Broadcasts an empty notification count so the cart badge is
                                // cleared.
                                mIntent.putExtra(getString(R.string.notification_count), "");
                                mIntent.setAction(getString(R.string.notification_action));
                                mainActivity.sendBroadcast(mIntent);
                                // update supplier id
                                mEditorSupplierId.putString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);
                                mEditorSupplierId.putString(Tags.TAG_SUP_NAME, getString(R.string.app_name));
                                mEditorSupplierId.commit();

                                // Reset Country Code
                                SharedPreferences mSharedCountry = mainActivity.getSharedPreferences("SHARED_PREFRENCE_PHONE_CODE_SLECTED", Context.MODE_PRIVATE);
                                mSharedCountry.edit().clear().commit();

                                // signout of google
                                FragmentLoginScreen.gPlusSignOut();
                                // signout of facebook
                                LoginManager.getInstance().logOut();
                                AccessToken.setCurrentAccessToken(null);

                                try {
                                    // Create Root Json
                                    JSONObject mainjjsonobj = new JSONObject();
                                    // Create data Json
                                    JSONObject datajsonobj = new JSONObject();
                                    // Create user Json
                                    JSONObject userjsonobj = new JSONObject();
                                    // Stores a guest user with the id, group and active flag from
                                    // the logout response and an empty email.
                                    userjsonobj.put("qes_app_user_id", serverResponseVOLogout.getQes_app_user_id());
                                    userjsonobj.put("app_user_firstname", Tags.GUEST_USER_NAME);
                                    userjsonobj.put("group_id", serverResponseVOLogout.getGroup_id());
                                    userjsonobj.put("app_user_email", "");
                                    userjsonobj.put("is_active", serverResponseVOLogout.getIs_active());
                                    datajsonobj.put("user", userjsonobj);
                                    mainjjsonobj.put("data", datajsonobj);
                                    // Pass json object to insert function
                                    mPostParseGet.setUserDataObj(mainActivity,mainjjsonobj);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mEditorGroupID.putString(Tags.GROUP_ID, serverResponseVOLogout.getGroup_id());
                                mEditorGroupID.commit();

                                // Sent as a message, so the clearing and the home navigation run
                                // after this callback returns. Home opens only when an app theme
                                // is set.
                                new Handler() {
                                    public void handleMessage(Message msg) {
                                        if (msg.what == 1) {
                                            mainActivity.clearTagsSharedPrefData();
                                            mDbService.deleteAllAdressCartAndWishlistItem(mainActivity);
                                            // Open Home Screen
                                            if (!Tags.AppTheme.equalsIgnoreCase("")) {
                                                FragmentHomeNewTheme f = new FragmentHomeNewTheme();
                                                Bundle b = new Bundle();
                                                b.putBoolean(getString(R.string.app_name),
                                                        false);
                                                f.setArguments(b);
                                                mainActivity.addFragment(f, false,
                                                        FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                                                        Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                                            }
                                        }
                                    }
                                }.sendEmptyMessage(1);
                            }
                        }
                    }
                    @Override
                    public void onLoaderReset(Loader<TaskExecutor> loader) {
                    }
                });
    }

    /**
     * Execute Place Order.
     */
    public void placeOrder() {
        // Sends the order through PlaceOrderOnServer on loader 0. The checked radio id must be a
        // valid list index; it picks the payment value and the popup flag used once the server
        // replies.
        int selectedId = mRadioGroup.getCheckedRadioButtonId();
        final String string = mPaymentVO.getPaymentTypeVOs().get(selectedId) .getPaymentValue();
        final String popup=mPaymentVO.getPaymentTypeVOs().get(selectedId).getPopup();
        Log.v("log_tag","Payment "+string);
        Log.v("log_tag","Popup "+mPaymentVO.getPaymentTypeVOs().get(selectedId).getPrice());
        // Copies the stored stable version into Tags before the request is built.
        Stableversion();
        getLoaderManager().restartLoader( 0, null,
                new LoaderCallbacks<TaskExecutor>() {
                    @Override
                    public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                        PlaceOrderOnServer mPlaceOrderOnServer = new PlaceOrderOnServer( mainActivity, null);
                        return new LoaderTask(mainActivity, mPlaceOrderOnServer);
                    }
                    @Override
                    public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                        if (serverResponseVO != null && serverResponseVO.getStatus() != null) {
                            // Status 7 shows the server message, and one second later pops back to
                            // the cart fragment.
                            if (serverResponseVO.getStatus().equalsIgnoreCase("7")) {
                                Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                                new  Handler() {
                                    public void handleMessage( android.os.Message msg) {
                                        if (msg.what == 1) {
                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    mainActivity.getSupportFragmentManager().popBackStack(Tags.TAG_FRAGMENT_CART, 0);
                                                }
                                            }, 1000);
                                        }
                                    }
                                }.sendEmptyMessage(1);
                            } else if (serverResponseVO.getStatus()
                                    .equalsIgnoreCase("1")) {
                                // Status 1 means the order exists. In checkout with popup 1, the
                                // user either proceeds to payment or cancels to My Orders;
                                // otherwise AllPaymentProceed runs at once.
                                mTextViewPlaceOrder.setEnabled(true);
                                new Handler() {
                                    public void handleMessage(Message msg) {
                                        if (msg.what == 1) {
                                            if (popup.equalsIgnoreCase("1")) {
                                                if (Tags.bln_PaymentWithMyOrderPage){
                                                    AllPaymentProceed(string);
                                                }else{
                                                    new SweetAlertDialog(getActivity())
                                                            .setContentText("Order " + serverResponseVO.getOrder_id() + " has been created successfully, please proceed to payment")
                                                            .setConfirmText(getString(R.string.proceed_to_pay))
                                                            .setCancelText(getString(R.string.cancel_order))
                                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                                @Override
                                                                public void onClick(SweetAlertDialog sDialog) {
                                                                    sDialog.dismissWithAnimation();
                                                                    AllPaymentProceed(string);

                                                                }
                                                            })
                                                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                                @Override
                                                                public void onClick(SweetAlertDialog sDialog) {
                                                                    sDialog.dismissWithAnimation();
                                                                    // Cancelling clears the fragment stack and opens My
                                                                    // Orders.
                                                                    mainActivity.RemoveAllFragment();
                                                                    FragmentMyOrders mFragmentMyOrders = new FragmentMyOrders();
                                                                    mainActivity.addFragment(mFragmentMyOrders, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentMyOrders.getClass().getName());
                                                                }
                                                            })
                                                    .show();
                                                }
                                            } else{
                                                AllPaymentProceed(string);
                                            }
                                            }
                                    }
                                }.sendEmptyMessage(1);
                            } else {
                                // Any other status re-enables the button and shows the server's
                                // message.
                                mTextViewPlaceOrder.setEnabled(true);
                                Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                            }
                        } else {
                            // Failed to place order alert
                            mTextViewPlaceOrder.setEnabled(true);
                            // A null response, including the null that a failed request leaves,
                            // shows the failed-to-place message.
                            Snackbar.with(mainActivity).text(mGetLanguage.getFailedtoplaceorder()).show(mainActivity);
                        }
                    }

                    @Override
                    public void onLoaderReset(Loader<TaskExecutor> loader) {
                    }
                });
    }

    /**
     * Pops the back stack down to and including the entry at entryIndex, and does nothing for an
     * index at or beyond the count. Example: with 5 entries and index 2, entries 2 to 4 are
     * removed.
     */
    public void popBackStackTillEntry(int entryIndex) {
        if (getActivity().getSupportFragmentManager() == null) {
            return;
        }
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() <= entryIndex) {
            return;
        }
        BackStackEntry entry = getActivity().getSupportFragmentManager().getBackStackEntryAt(entryIndex);
        if (entry != null) {
            getActivity().getSupportFragmentManager().popBackStackImmediate(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Shows the keyboard only if the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            mainActivity.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Hook from CartFragments: reruns the resume work, re-enables place order, stops the floating
     * widget service and hides the activity's options bar.
     */
    @Override
    public void doWork() {
        onResumeData();
        Utility.debugger("jvs do work called...");
        if (mTextViewPlaceOrder !=null) {
            mTextViewPlaceOrder .setEnabled(true);
        }
        // Stop floating widget
        mainActivity.stopService(new Intent(mainActivity,FloatingViewService.class));
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
    }

    /**
     * Refreshes on each resume: hides the keyboard and options bar, re-queries the wallet in
     * first-time mode (which only stores the credit limit), and reloads the login data so a
     * profile changed on another screen is picked up.
     */
    public void onResumeData() {
        Utility.debugger("jvs on resume called...");
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        mCommonHelper.hideKeyboard(mainActivity);
        GetWalletAmount(true);
        if (mGetLoginData!=null) {
            mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
            Utility.debugger("jvs SellerPhoneCode onresume..."+mGetLoginData.getData().getUser().getApp_user_mobileno());
        }
    }

    /**
     * Also forces the keyboard hidden after onResumeData.
     */
    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
        mCommonHelper.hideKeyboard(mainActivity);
        mainActivity
                .getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
    /**
     * Execute to get Wallet Amount
     */

    public void GetWalletAmount(final boolean bln_FirstTime) {
        // Queries the wallet service on loader 0 with finalVal, shipping and balance. With
        // bln_FirstTime true, a status-1 reply only stores the credit limit. With false,
        // WalletAmountUse applies the wallet unless a minimum order amount is set and not reached.
        getLoaderManager().restartLoader(0, null,
                new LoaderCallbacks<TaskExecutor>() {
                    @Override
                    public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                        GetWalletAmount mGetWalletAmount = new GetWalletAmount( mainActivity, null);
                        return new LoaderTask(mainActivity, mGetWalletAmount);
                    }

                    @Override
                    public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                        if (isAdded()) {
                            getLoaderManager().destroyLoader(0);
                            // Network and other errors are read from flags on the shared
                            // PostParseGet.
                            if (mPostParseGet.isNetError) {
                                Snackbar.with(mainActivity)
                                        .text(mGetLanguage
                                                .getCheckinternet())
                                        .show(mainActivity);
                            } else if (mPostParseGet.isOtherError) {
                                Snackbar.with(mainActivity)
                                        .text(mGetLanguage
                                                .getNotabletocommunicatewithserver())
                                        .show(mainActivity);
                            } else {
                                if (serverResponseVO!=null && serverResponseVO.getStatus() != null && serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                                        if (bln_FirstTime) {
                                            // First-time calls leave the total and the checkbox
                                            // unchanged.
                                            str_AvlCredtLimit = serverResponseVO.getAvl_creditLimit();
                                            Log.v("log_tag","AVL Cr IF -- "+str_AvlCredtLimit);
                                        }else{
                                            // 0 means no minimum. Example: a minimum of 500 with a
                                            // finalVal of 420 gives 80.0, so the box is unchecked
                                            // and the message asks for 80.0 more; a finalVal of
                                            // 520 gives -20 and the wallet is applied.
                                            if (Tags.show_Order_Amount_Greater.equalsIgnoreCase("0")) {
                                                WalletAmountUse();
                                            } else {
                                                float server_Amount = Float.parseFloat(Tags.show_Order_Amount_Greater);
                                                Log.v("log_tag","Wallet Amount Check --> "+finalVal);
                                                Log.v("log_tag","Server Amount --> "+server_Amount);
                                                float order_validation = (server_Amount - finalVal);
                                                Log.v("log_tag","Order Minus --> "+order_validation);
                                                if (order_validation > 0) {
                                                    Log.v("log_tag","Not Use This Wallet ");
                                                    mCheckBoxWalletAmount.setChecked(false);
                                                    mTextViewWalletAmount.setVisibility(View.VISIBLE);
                                                    mTextViewWalletAmount.setTextColor(Color.RED);
                                                    mTextViewWalletAmount.setText("Please buy more items worth " + Tags.LABEL_DOLLAR_SIGN+order_validation + " to make use of the wallet.");
                                                } else {
                                                    Log.v("log_tag","Wallet Will be used ");
                                                    WalletAmountUse();
                                                }
                                            }
                                    }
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
     * Applies the wallet reply held in serverResponseVO: shows the amount used, refreshes the
     * credit limit and sets finalWalletAmount = finalVal - wallet use. Example: 105 and 30 give
     * 75, while 20 and 30 give 0 with usedWalletAmount 0. The reply must hold a numeric
     * wallet_amt_use.
     */
    private void WalletAmountUse(){
        serverResponseVO.getData();
        mTextViewWalletAmount.setVisibility(View.VISIBLE);

        mStringGetWalletDiscount = serverResponseVO.getWallet_amt_use();
        mTextViewWalletAmount.setText(Tags.LABEL_DOLLAR_SIGN + Float.parseFloat(serverResponseVO.getWallet_amt_use())+ " Wallet Cash Will be used For this order");

        str_AvlCredtLimit = serverResponseVO.getAvl_creditLimit();
        Log.v("log_tag","AVL Cr Else -- "+str_AvlCredtLimit);
        System.out.println("jvs come in 0 finalVal------->"+finalVal);
        System.out.println("jvs come in 0 wallet amy------->"+mStringWalletAmount);
        float usedWalletAmount;
        // A wallet amount larger than the payable total zeroes both the remainder and the used
        // amount.
        if(finalVal < Float.parseFloat(serverResponseVO.getWallet_amt_use())){ // < condtion
            System.out.println("jvs come in 1------->");
            finalWalletAmount = 0;
            usedWalletAmount = 0;
            isWalletUsed = true;
        }else{ // > condtion
            finalWalletAmount = finalVal - Float.parseFloat(serverResponseVO.getWallet_amt_use());
            usedWalletAmount = Float.parseFloat(serverResponseVO.getWallet_amt_use());
            isWalletUsed = true;
            System.out.println("jvs come in 2------->");
        }
        System.out.println("jvs wallet final value ------->"+finalWalletAmount);
        // show final wallet amount as final total amount
        mTextViewTotalPrice.setText(Tags.LABEL_DOLLAR_SIGN + decimalFormat.format(finalWalletAmount));
        // Keeps the box checked when this runs from the update-and-proceed path rather than from a
        // tap.
        mCheckBoxWalletAmount.setChecked(true);
        // update cart wallet amount value
        if (bln_WalletDirectPlaceOrder){
            bln_WalletDirectPlaceOrder=false;
            double FinalTotalAmounts =tempTaxChargeVO2.getSubTotal() + tempTaxChargeVO2.getDiscount() + tempTaxChargeVO2.getTaxAmount() + mADoubleShipping -usedWalletAmount;
            Log.v("log_tag","Coupen Status Data "+ FinalTotalAmounts);
            mTextViewTotalPrice.setText( Tags.LABEL_DOLLAR_SIGN + decimalFormat.format(FinalTotalAmounts));
            // Total Items
            mTextViewTotalItems.setText(mGetLanguage.getStrtotal().replace("%1$s", getString(R.string.dynamic_val, mStringTotalProducts)));
            new CheckUserActiveProcess().execute();
        }

    }

    /**
     * Routes after a successful order. A non-empty URL opens the payment web view with the order
     * id, number, method, item count, finalVal and request; without a URL the confirmation screen
     * opens.
     */
    private void AllPaymentProceed(String string){
        if (serverResponseVO.getUrl()!=null && !serverResponseVO.getUrl().equalsIgnoreCase("")){
            final FragmentPaymentWebview mFragmentPaymentWebview = new FragmentPaymentWebview();
            Bundle bundle = new Bundle();
            bundle.putString(Tags.FINAL_ORDER_ID, (String) serverResponseVO.getData());
            bundle.putString(Tags.FINAL_ORDER_NUMBER, serverResponseVO.getOrder_id());
            bundle.putString(Tags.PAYMENT_METHOD, string);
            bundle.putString("totalproducts", mStringTotalProducts);
            bundle.putDouble("totalprice", finalVal);
            bundle.putString("FromWhereToCome", "Checkout");
            // paywithamazon gets the after-login URL under its own key instead of url.
            if (string.equalsIgnoreCase("paywithamazon")) {
                bundle.putString("amazon_after_loggedin_url", serverResponseVO.getAmazon_after_loggedin_url());
            } else {
                bundle.putString("url", serverResponseVO.getUrl());
            }
            // If the request cannot be rebuilt, the web view opens without it.
            try {
                PaymentRequestVO mPaymentRequestVO = new PaymentRequestVO(mStringFinalRequest, mainActivity);
                mPaymentRequestVO.setPaymentMethod(string);
                bundle.putString(Tags.FINAL_REQUEST_STRING, mPaymentRequestVO.generateFinalObject().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mFragmentPaymentWebview.setArguments(bundle);
            mainActivity.addFragment(mFragmentPaymentWebview, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PAYMENTWEBVIEW);
        } else{
            // Load confirm order success screen
            FragmentConfirmOrder mFragmentConfirmOrder = new FragmentConfirmOrder();
            Bundle mBundle = new Bundle();
            mBundle.putString(Tags.FINAL_ORDER_ID, serverResponseVO.getOrder_id());
            mBundle.putString("codsuccess", mGetLanguage.getOrderconfirm());
            mBundle.putString("totalproducts", mStringTotalProducts);
            mBundle.putDouble("totalprice", finalVal);
            mBundle.putBoolean("codthankyou", true);
            mBundle.putBoolean("final_order_status_code", true);
            mFragmentConfirmOrder.setArguments(mBundle);
            mainActivity.addFragment(mFragmentConfirmOrder,
                    false,
                    FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                    Tags.TAG_FRAGMENT_PAYMENT_FINAL);
        }
    }

    /**
     * Copies stable_version from the zopim-key preferences into Tags; an absent value becomes
     * empty text.
     */
    private void Stableversion(){
        SharedPreferences sharedPref = getActivity().getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        String stableversion = sharedPref.getString("stable_version", "");
        Log.v("log_tag", "Stable Version " + stableversion);
        Tags.str_STABLE_VERSIOn_AUTHORIZE_PAYMENT = stableversion;
    }

    /**
     * Execute to get Request Data Again
     */
    public void onAgainRequestData() {
        // Re-sends the cart request to get-info on loader 0. Status 1 with TaxChargeVO2 data
        // stores the refreshed cart, the coupon result (only when a promo code exists) and the
        // pickup and MOQ results. It then goes to the customer check for Magento and to
        // FinalPopupandBack otherwise.
        getLoaderManager().restartLoader(0, null,
                new LoaderCallbacks<TaskExecutor>() {
                    @Override
                    public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                        GetInfoRequestData mGetInfoRequestData = new GetInfoRequestData(mainActivity, null);
                        return new LoaderTask(mainActivity, mGetInfoRequestData);
                    }

                    @Override
                    public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                        if (isAdded()) {
                            getLoaderManager().destroyLoader(0);
                            if (mPostParseGet.isNetError) {
                                Snackbar.with(mainActivity)
                                        .text(mGetLanguage.getCheckinternet())
                                        .show(mainActivity);
                            } else if (mPostParseGet.isOtherError) {
                                Snackbar.with(mainActivity)
                                        .text(mGetLanguage.getNotabletocommunicatewithserver())
                                        .show(mainActivity);
                            } else {
                                mCommonHelper.hideKeyboard(mainActivity);
                                // A null response only re-enables place order; a status other than
                                // 1 shows the server message.
                                if (serverResponseVOAnotherPaymentRequest != null) {
                                    Log.v("log_tag", "Check " + serverResponseVOAnotherPaymentRequest.getStatus());
                                    if (serverResponseVOAnotherPaymentRequest.getStatus().equalsIgnoreCase("1")) {
                                        if (serverResponseVOAnotherPaymentRequest.getData() instanceof TaxChargeVO2) {
                                            tempTaxChargeVO2 = (TaxChargeVO2) serverResponseVOAnotherPaymentRequest.getData();
                                            if (tempTaxChargeVO2 != null) {
                                                if (!mStringCoupenCode.equalsIgnoreCase("")) {
                                                    couponStatus = tempTaxChargeVO2.getCouponStatus();
                                                    coupenMsg = tempTaxChargeVO2.getCouponMessage();
                                                }
                                                pickupCheck = serverResponseVOAnotherPaymentRequest.getPickupCheck();
                                                pickupMsg = serverResponseVOAnotherPaymentRequest.getPickupCheckMsg();
                                                CartMOQErrorCount = serverResponseVOAnotherPaymentRequest.getErrorCountPaymentPage();
                                                CartMOQErrorMsg = serverResponseVOAnotherPaymentRequest.getCartMOQErrorPaymentPage();
                                                Log.v("log_tag", "Cart Count " + CartMOQErrorCount);
                                                Log.v("log_tag", "Cart Msg " + CartMOQErrorMsg);
                                                // Magento skips the cart comparison and goes
                                                // straight to the customer check.
                                                if (Tags.str_Magento_GetInfoURL.equalsIgnoreCase("Magento")) {
                                                    new CheckUserActiveProcess().execute();
                                                } else {
                                                    FinalPopupandBack(tempTaxChargeVO2.getAllProductData());
                                                }
                                            }
                                        }
                                    } else {
                                        Snackbar.with(mainActivity)
                                                .text(serverResponseVOAnotherPaymentRequest.getMsg())
                                                .show(mainActivity);
                                    }
                                } else {
                                    mTextViewPlaceOrder.setEnabled(true);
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
     * Compare the refreshed cart with the old cart and decide how to continue.
     */
    private void FinalPopupandBack(ArrayList<ProductDataVO> mProductData) {
        // Shows the refreshed total and count, then picks one outcome: the MOQ error dialog, the
        // pickup dialog when pickupCheck is not 0, the coupon dialog when the coupon failed, or
        // the cart comparison in MainFunctionForMismatchData.
        boolean isMismatch = true;
        mTextViewPlaceOrder.setEnabled(true);
        Log.v("log_tag", "Product Data Size " + mProductData.size());
        mStringTotalProducts = String.valueOf(mProductData.size());
        // The previous cart is read as JSON from OLDCartData and compared position by position
        // with the refreshed product list.
        SharedPreferences sharedPreferencesCart = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CART_OLD", Context.MODE_PRIVATE);
        List<ProductDetailVO> mOldCartData = new Gson().fromJson(sharedPreferencesCart.getString("OLDCartData", ""),
                new TypeToken<List<ProductDetailVO>>() {}.getType());
        Log.v("log_tag", "Listing Data " + mOldCartData.size());
        // Displayed total = subtotal + discount + tax + shipping from the arguments; for example,
        // 80 + 0 + 8 + 12 shows 100.
        double FinalTotalAmounts = tempTaxChargeVO2.getSubTotal() + tempTaxChargeVO2.getDiscount() + tempTaxChargeVO2.getTaxAmount() + mADoubleShipping;
        Log.v("log_tag", "Coupen Status Data " + couponStatus);
        mTextViewTotalPrice.setText(Tags.LABEL_DOLLAR_SIGN + decimalFormat.format(FinalTotalAmounts));
        // Total Items
        mTextViewTotalItems.setText(mGetLanguage.getStrtotal().replace("%1$s", getString(R.string.dynamic_val, mStringTotalProducts)));
        // The MOQ dialog takes priority. It needs both flags, a non-zero error count and a
        // non-empty message.
        if (Tags.Listing_Varient_Product_DetailsPage && Tags.bln_CartMinOrderQuantity
                && !CartMOQErrorCount.equalsIgnoreCase("0") && !CartMOQErrorMsg.equalsIgnoreCase("")) {
            HomePickupMismatch(CartMOQErrorMsg);
        } else if (pickupCheck.equalsIgnoreCase("0")) {
            if (mStringCoupenCode.equalsIgnoreCase("")) {
                MainFunctionForMismatchData(mOldCartData, mProductData);
            } else if (couponStatus.equalsIgnoreCase("0")) {
                Log.v("log_tag", "Coupen Status is Zero So Go To Cart Screen " + coupenMsg);
                // With a failed coupon, equal size plus identical ids and quantities at every
                // position lead to choice 2 (go back and refresh the review). Any difference,
                // including a reordering, leads to choice 1 (open the cart).
                if (mOldCartData.size() == mProductData.size()) {
                    isMismatch = false;
                    for (int i = 0; i < mProductData.size(); i++) {
                        if (!mProductData.get(i).getPrdProductID().equalsIgnoreCase(mOldCartData.get(i).getProductId())
                                || mProductData.get(i).getPrdQty().doubleValue() != mOldCartData.get(i).getSelectedQuantity()) {
                            isMismatch = true;
                            break;
                        }
                    }
                }
                Log.v("log_tag", "Update Mismatch " + isMismatch);
                if (isMismatch) {
                    CoupenisnotWorking(coupenMsg, "1");
                } else {
                    CoupenisnotWorking(coupenMsg, "2");
                }
            } else {
                Log.v("log_tag", "Coupen Status is One " + coupenMsg);
                MainFunctionForMismatchData(mOldCartData, mProductData);
            }
        } else {
            HomePickupMismatch(pickupMsg);
        }
    }

    /**
     * For gift-box variant carts, total pieces = sum of pieces times quantity, and shipping =
     * stored per-piece charge times pieces. For example, 6 x 2 + 4 x 1 = 16 pieces, which at 1.5
     * gives 24.0. The carts are then compared: no change goes to the customer check, a change to
     * the update dialog.
     */
    private void MainFunctionForMismatchData(List<ProductDetailVO> mOldCartData, ArrayList<ProductDataVO> mProductData) {
        Double finalPiecesData = 0.0;
        for (int i = 0; i < mProductData.size(); i++) {
            if (Tags.bln_GiftboxCalculation && Tags.Listing_Varient_Product_DetailsPage) {
                Log.v("log_tag", "All Details Pieces " + mProductData.get(i).getAllPiecesData());
                finalPiecesData = finalPiecesData + mProductData.get(i).getAllPiecesData() * mProductData.get(i).getPrdQty();
                Log.v("log_tag", "FinalPiecesData " + finalPiecesData);
            }
        }
        if (Tags.bln_GiftboxCalculation && Tags.Listing_Varient_Product_DetailsPage) {
            String shippingCharges = CommonClass.RetriveShippingCharges(getActivity());
            Final_ShippingCharges_PerPieces = Double.valueOf(shippingCharges) * finalPiecesData;
            Log.v("log_tag", "Final_ShippingCharges_PerPieces " + Final_ShippingCharges_PerPieces);
            Log.v("log_tag", "FinalPiecesData " + finalPiecesData);
            Log.v("log_tag", "mADoubleShipping " + shippingCharges);
        }
        if (mOldCartData.size() == mProductData.size()) {
            Log.v("log_tag", "Equal ");
            for (int i = 0; i < mProductData.size(); i++) {
                // Any differing id or quantity at the same position marks the cart as updated and
                // ends the scan.
                if (!mProductData.get(i).getPrdProductID().equalsIgnoreCase(mOldCartData.get(i).getProductId())) {
                    bln_UpdateCart = true;
                    break;
                }
                if (mProductData.get(i).getPrdQty().doubleValue() != mOldCartData.get(i).getSelectedQuantity()) {
                    bln_UpdateCart = true;
                    break;
                }
            }
            Log.v("log_tag", "Update " + bln_UpdateCart);
            if (bln_UpdateCart) {
                callCartOrder_UpdateProceed();
            } else {
                new CheckUserActiveProcess().execute();
            }
        } else {
            Log.v("log_tag", "Not Equal Then Dialog Box Review Cart and Update and Proceed.");
            // Different sizes always count as updated. A failed coupon then shows the coupon
            // dialog with choice 2 instead of the update dialog.
            bln_UpdateCart = true;
            if (mStringCoupenCode.equalsIgnoreCase("")) {
                callCartOrder_UpdateProceed();
            } else if (couponStatus.equalsIgnoreCase("0")) {
                Log.v("log_tag", "Coupen Status is Zero ggg " + coupenMsg);
                CoupenisnotWorking(coupenMsg, "2");
            } else {
                Log.v("log_tag", "Coupen Status is One " + coupenMsg);
                callCartOrder_UpdateProceed();
            }
        }
    }

    /**
     * Single-button dialog that back cannot cancel. Confirming opens the cart and calls
     * onBackPressedRemoveCart_Review with 2.
     */
    private void HomePickupMismatch(String message) {
        SweetAlertDialogSingleButton n = new SweetAlertDialogSingleButton(mainActivity).setContentText(message).setConfirmText(mGetLanguage.getUpdatecartYes()).setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialogSingleButton sDialog) {
                sDialog.dismiss();
                FragmentCart mFragmentCart = new FragmentCart();
                mainActivity.addFragment(mFragmentCart, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentCart.getClass().getName());
                mainActivity.onBackPressedRemoveCart_Review(2);
            }
        });
        n.setCancelable(false);
        n.show();
    }

    /**
     * ValueCHeck 1 opens the cart. Any other value sets the flag that makes the review page reload
     * the cart, then goes back.
     */
    private void CoupenisnotWorking(String message, final String ValueCHeck) {
        SweetAlertDialogSingleButton n = new SweetAlertDialogSingleButton(mainActivity).setContentText(message).setConfirmText(mGetLanguage.getUpdateordercoupen()).setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialogSingleButton sDialog) {
                sDialog.dismiss();
                if (ValueCHeck.equalsIgnoreCase("1")) {
                    FragmentCart mFragmentCart = new FragmentCart();
                    mainActivity.addFragment(mFragmentCart, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentCart.getClass().getName());
                    mainActivity.onBackPressedRemoveCart_Review(2);
                } else {
                    Tags.bln_Update_Review_Page_Call_GetcartAPI = true;
                    mainActivity.onBackPressed();
                }
            }
        });
        n.setCancelable(false);
        n.show();
    }

    /**
     * Asks whether to proceed with the updated cart. Proceeding with the wallet checked sets
     * finalVal to the refreshed subtotal alone and the shipping price to the refreshed shipment
     * amount, then re-queries the wallet with bln_WalletDirectPlaceOrder set so WalletAmountUse
     * continues the order. Without the wallet it goes to the customer check. Cancelling opens the
     * cart.
     */
    public void callCartOrder_UpdateProceed() {
        new SweetAlertDialog(mainActivity)
                .setContentText(mGetLanguage.getUpdatecart())
                .setConfirmText(mGetLanguage.getUpdatecartproceed())
                .setCancelText(mGetLanguage.getUpdatecartYes())
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        if (mCheckBoxWalletAmount.isChecked()) {
                            finalVal = (float) tempTaxChargeVO2.getSubTotal();
                            Log.v("log_tag", "Total " + finalVal);
                            mStringShippingPrice = String.valueOf(tempTaxChargeVO2.getShipmentAmount());
                            bln_WalletDirectPlaceOrder = true;
                            GetWalletAmount(false);
                        } else {
                            new CheckUserActiveProcess().execute();
                        }
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        FragmentCart mFragmentCart = new FragmentCart();
                        mainActivity.addFragment(mFragmentCart, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentCart.getClass().getName());
                        mainActivity.onBackPressedRemoveCart_Review(2);
                        Log.v("log_tag", "Go To Cart ");
                    }
                })
                .show();
    }

    /**
     * Loader task behind logoutUser. It writes serverResponseVOLogout; on an exception the field
     * keeps its previous value.
     */
    public class LogoutExecutor extends TaskExecutor {
        protected LogoutExecutor(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);
        }
        @Override
        protected Object executeTask() {
            // Web service interface
            try {
                // Json Parsing
                FetchLogoutInfoService mFetchLogoutInfoService = new FetchLogoutInfoService();
                serverResponseVOLogout = mFetchLogoutInfoService .fetchLogoutInformation(mainActivity, AllURL.NEW_CRM1_URL
                                + Tags.SignOutWebservice, mStringAndroidId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    /**
     * Loader task that builds and posts the order, leaving the reply in serverResponseVO, or null
     * when anything throws. Repay mode sends a small JSON to the repay endpoint. Checkout builds a
     * PaymentRequestVO from the cart request with the method, OTP number, surcharge, totals, slot,
     * wallet use and note.
     */
    public class PlaceOrderOnServer extends TaskExecutor {
        protected PlaceOrderOnServer(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);
        }
        @Override
        protected Object executeTask() {
            String string = "";
            // Bypass mode sends the stored COD value; otherwise the checked radio button's value
            // is sent.
            if (Tags.bln_ByPassPaymentMethod) {
                string = PaymentMethod_ONLYCOD;
            } else {
                int selectedId = mRadioGroup.getCheckedRadioButtonId();
                string = mPaymentVO.getPaymentTypeVOs().get(selectedId) .getPaymentValue();
            }
            try {
                // Web service interface
                Utility.debugger("jvs  paymentMethod "+string);
                Log.v("log_tag","Payment "+Tags.bln_PaymentWithMyOrderPage);
                // Repay request: a single data element carrying the seller, user, order number,
                // method, email and device details.
                if (Tags.bln_PaymentWithMyOrderPage){
                    JSONArray JSONArray = new JSONArray();
                    JSONObject mJSONObject = new JSONObject();
                    // Final request to Json
                    JSONObject mainjjsonobj = new JSONObject();
                    try {
                        mJSONObject.put("seller_id", Tags.SUPPLIER_ID);
                        mJSONObject.put("userid", mGetLoginData.getData().getUser().getQes_app_user_id());
                        mJSONObject.put("orderid", MyOrderNo);
                        mJSONObject.put("payment_method", string);
                        mJSONObject.put("email", mGetLoginData.getData().getUser().getApp_user_email());
                        mJSONObject.put("device_type", Tags.DeviceType);
                        mJSONObject.put("device_name", Tags.DeviceName);
                        mJSONObject.put("deviceos_version", Tags.DeviceOSVersion);
                        mJSONObject.put("app_version", Tags.AppVersion);
                        mJSONObject.put("ip_address", Tags.IPAddress);
                        mJSONObject.put("location_id", Tags.LOCATIONWITHID);
                        mJSONObject.put("device_id", Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Add data Json to json array
                    JSONArray.put(mJSONObject);
                    mainjjsonobj.put("data", JSONArray);
                    Log.v("log_tag","Payment "+mainjjsonobj.toString());
                    UploadCart mUploadCart = new UploadCart();
                    String url = AllURL.NEW_CRM1_URL + Tags.RepayOrder;
                    Utility.debugger("jvs  URL  "+url);
                    Utility.debugger("jvs  Request  "+mainjjsonobj);
                    serverResponseVO = mUploadCart.uploadCartNewPaymentMethod(mainActivity, mainjjsonobj, url);
                } else{
                    Double final_TotalAmt = 0.0, final_ShipAmt = 0.0, final_TaxAmt = 0.0, final_DiscAmt = 0.0, final_SubTotalAmt = 0.0, final_Total_Calculated = 0.0;
                    // With an updated cart, the refreshed amounts replace the ones from the
                    // arguments; shipping is the per-piece value only for gift-box variant carts.
                    // Total = subtotal + discount + shipping + tax.
                    if (bln_UpdateCart) {
                        if (tempTaxChargeVO2.getAllProductData() != null && tempTaxChargeVO2.getAllProductData().size() > 0) {
                            final_SubTotalAmt = tempTaxChargeVO2.getSubTotal();
                            Log.v("log_tag", "Set Price " + mADoubleShipping);
                            // Shipping Charges Condition Handle
                            if (Tags.bln_GiftboxCalculation) {
                                if (Tags.Listing_Varient_Product_DetailsPage) {
                                    final_ShipAmt = Final_ShippingCharges_PerPieces;
                                } else {
                                    final_ShipAmt = mADoubleShipping;
                                }
                            } else {
                                final_ShipAmt = mADoubleShipping;
                            }
                            final_TaxAmt = tempTaxChargeVO2.getTaxAmount();
                            final_DiscAmt = tempTaxChargeVO2.getDiscount();
                            final_Total_Calculated = tempTaxChargeVO2.getSubTotal() + final_DiscAmt + final_ShipAmt + final_TaxAmt;
                        }
                    }
                    PaymentRequestVO mPaymentRequestVO = new PaymentRequestVO(mStringFinalRequest, mainActivity);
                    mPaymentRequestVO.setPaymentMethod(string);
                    // OTP mode 1 attaches the verified number and the COD flag only when the
                    // seller country matches the user's phone code. Mode 2 attaches them whatever
                    // the country, and any other mode sends both empty. A null mode leaves them
                    // unset.
                    if (mPaymentVO.getPaymentTypeVOs().get(paymentMethodPosition).getOtp() != null) {
                        if (mPaymentVO.getPaymentTypeVOs().get(paymentMethodPosition).getOtp().equalsIgnoreCase("1")) {
                            if (mStringSellerCountry.equalsIgnoreCase(mGetLoginData.getData().getUser().getPhone_code())) {
                                if (mGetLoginData.getData().getUser().getPhone_code().contains("+")) {
                                    try {
                                        mPaymentRequestVO.setVerifiedMobileNo( mGetLoginData.getData().getUser().getPhone_code()
                                                        + mGetLoginData.getData().getUser().getApp_user_mobileno());
                                        mPaymentRequestVO.setVerifiedCOD("1");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        mPaymentRequestVO.setVerifiedMobileNo("+" + mGetLoginData.getData().getUser().getPhone_code() + mGetLoginData.getData().getUser().getApp_user_mobileno());
                                        mPaymentRequestVO.setVerifiedCOD("1");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                try {
                                    mPaymentRequestVO.setVerifiedMobileNo("");
                                    mPaymentRequestVO.setVerifiedCOD("");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (mPaymentVO.getPaymentTypeVOs().get(paymentMethodPosition).getOtp()
                                .equalsIgnoreCase("2")) {
                            if (mGetLoginData.getData().getUser().getPhone_code().contains("+")) {
                                try {
                                    mPaymentRequestVO.setVerifiedMobileNo(mGetLoginData.getData().getUser()
                                                    .getPhone_code()
                                                    + mGetLoginData.getData().getUser().getApp_user_mobileno());
                                    mPaymentRequestVO.setVerifiedCOD("1");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    mPaymentRequestVO.setVerifiedMobileNo("+" + mGetLoginData.getData().getUser().getPhone_code() + mGetLoginData.getData().getUser().getApp_user_mobileno());
                                    mPaymentRequestVO.setVerifiedCOD("1");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                mPaymentRequestVO.setVerifiedMobileNo("");
                                mPaymentRequestVO.setVerifiedCOD("");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    Utility.debugger("jvs  float price" + Float.toString(codVal).replace(",", ""));
                    // Cod Price Currency
                    mPaymentRequestVO.setCODPrice(Utility .getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Double.parseDouble(Float.toString(codVal).replace(",", "")), mADoubleCurrencyRate, "##,###,##0.##"));
                    Utility.debugger("jvs mStringAppPlatform..." + mStringAppPlatform);
                    // Grand total: with the wallet checked it is finalWalletAmount, plus the
                    // refreshed discount when the cart was updated. Otherwise it is the updated or
                    // argument total formatted at rate 1, except on the Free platform with a
                    // surcharge, where finalVal is sent.
                    if (!mStringAppPlatform.equalsIgnoreCase("Free")) {
                        Utility.debugger("jvs in if platform.." + mADoubleGrandTotal);
                        if (mCheckBoxWalletAmount.isChecked()) {
                            if (bln_UpdateCart) {
                                mPaymentRequestVO.setGrandTotal(finalWalletAmount+final_DiscAmt);
                            } else {
                                mPaymentRequestVO.setGrandTotal(finalWalletAmount);
                            }
                        } else {
                            // updatecart api hit then change the grand total calculation
                            if (bln_UpdateCart) {
                                mPaymentRequestVO.setGrandTotal(Double.parseDouble(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, final_Total_Calculated, 1, "0.##")));
                            } else {
                                mPaymentRequestVO.setGrandTotal(Double.parseDouble(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, mADoubleGrandTotal, 1, "0.##")));
                            }
                        }
                    } else {
                        if (codVal!=0) {
                            if (mCheckBoxWalletAmount.isChecked()) {
                                if (bln_UpdateCart) {
                                    mPaymentRequestVO.setGrandTotal(finalWalletAmount + final_DiscAmt);
                                } else {
                                    mPaymentRequestVO.setGrandTotal(finalWalletAmount);
                                }
                            } else {
                                Utility.debugger("jvs in else platform free1.." + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, finalVal, 1, "##,###,##0.##"));
                                if (bln_UpdateCart) {
                                    mPaymentRequestVO.setGrandTotal(Double.parseDouble(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, finalVal, 1, "0.##")));
                                } else {
                                    mPaymentRequestVO.setGrandTotal(Double.parseDouble(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, finalVal, 1, "0.##")));
                                }
                            }
                        } else {
                            if (mCheckBoxWalletAmount.isChecked()) {
                                if (bln_UpdateCart) {
                                    mPaymentRequestVO.setGrandTotal(finalWalletAmount + final_DiscAmt);
                                } else {
                                    mPaymentRequestVO.setGrandTotal(finalWalletAmount);
                                }
                            } else {
                                // updatecart api hit then change the grand total calculation
                                Utility.debugger("jvs in else platform free2.." + mADoubleGrandTotal);
                                if (bln_UpdateCart) {
                                    mPaymentRequestVO.setGrandTotal(Double.parseDouble(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, final_Total_Calculated, 1, "0.##")));
                                } else {
                                    mPaymentRequestVO.setGrandTotal(Double.parseDouble(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, mADoubleGrandTotal, 1, "0.##")));
                                }
                            }
                        }
                    }
                    if (bln_UpdateCart) {
                        // Updated carts send the refreshed subtotal, shipping and tax converted at
                        // the currency rate, and the discount unconverted.
                        mPaymentRequestVO.setSubTotal(Double.parseDouble(Utility .getDecimalFormateForCheckoutWithoutCurrency(mainActivity, final_SubTotalAmt, mADoubleCurrencyRate, "0.##")));
                        mPaymentRequestVO.setShippingAmount(Double.parseDouble( Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, final_ShipAmt, mADoubleCurrencyRate, "0.##")));
                        mPaymentRequestVO.setTax(Double.parseDouble(Utility .getDecimalFormateForCheckoutWithoutCurrency(mainActivity, final_TaxAmt, mADoubleCurrencyRate, "0.##")));
                        mPaymentRequestVO.setDiscount(final_DiscAmt);
                        mPaymentRequestVO.setDeliverySlotDate(Tags.str_DeliverySlotDayPARAMETER);
                        mPaymentRequestVO.setDeliverySlotTime(Tags.str_DeliverySlotTime);
                        if (mCheckBoxWalletAmount.isChecked()){
                            mPaymentRequestVO.setWallet_amt_use(mStringGetWalletDiscount);
                        }else{
                            mPaymentRequestVO.setWallet_amt_use("0");
                        }
                        System.out.println("jvs mStringGetWalletDiscount ---------->"+mStringGetWalletDiscount);
                    }else{
                        // Unchanged carts send the argument amounts at the currency rate and the
                        // discount read from the request JSON.
                        mPaymentRequestVO.setSubTotal(Double.parseDouble(Utility .getDecimalFormateForCheckoutWithoutCurrency(mainActivity, mADoubleSubTotal, mADoubleCurrencyRate, "0.##")));
                        mPaymentRequestVO.setShippingAmount(Double.parseDouble(Utility .getDecimalFormateForCheckoutWithoutCurrency(mainActivity, mADoubleShipping, mADoubleCurrencyRate, "0.##")));
                        mPaymentRequestVO.setTax(Double.parseDouble(Utility .getDecimalFormateForCheckoutWithoutCurrency(mainActivity, mADoubleTax, mADoubleCurrencyRate, "0.##")));
                        // discount from API
                        mPaymentRequestVO.setDiscount(mStringDisc);
                        mPaymentRequestVO.setDeliverySlotDate(Tags.str_DeliverySlotDayPARAMETER);
                        mPaymentRequestVO.setDeliverySlotTime(Tags.str_DeliverySlotTime);
                        if (mCheckBoxWalletAmount.isChecked()){
                            mPaymentRequestVO.setWallet_amt_use(mStringGetWalletDiscount);
                        }else{
                            mPaymentRequestVO.setWallet_amt_use("0");
                        }
                        System.out.println("jvs mStringGetWalletDiscount ---------->"+mStringGetWalletDiscount);
                    }
                    // An empty note is sent as empty text rather than left unset.
                    if (!mStringAdditionalNotes.equalsIgnoreCase("")) {
                        mPaymentRequestVO.setOrderNote(mStringAdditionalNotes);
                    } else {
                        // Empty Order Notes
                        mPaymentRequestVO.setOrderNote("");
                    }
                    // The assembled request is posted to the payment-method endpoint, and
                    // placeOrder's callback reads the reply.
                    JSONObject mainjjsonobj = mPaymentRequestVO.generateFinalObject();
                    Log.v("log_tag", "Final Request " + mainjjsonobj.toString());
                    UploadCart mUploadCart = new UploadCart();
                    String url = AllURL.NEW_CRM1_URL + AllURL.PAYMENT_METHOD_URL;
                    serverResponseVO = mUploadCart.uploadCartNewPaymentMethod( mainActivity, mainjjsonobj, url);
                }
            } catch (Exception e) {
                // A null reply makes placeOrder show the failed-to-place message.
                e.printStackTrace();
                serverResponseVO = null;
            }
            return null;
        }
    }
    /**
     * Execute to get Request Data Again
     */
    public class GetInfoRequestData extends TaskExecutor {
        /**
         * Loader task behind onAgainRequestData: posts the cart request to get-info and stores the
         * reply. A malformed request is sent as an empty object. Magento uses the CRM base URL;
         * otherwise the base comes from the PREFRENCE_CART_URL preference.
         */
        protected GetInfoRequestData(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);
        }
        @Override
        protected Object executeTask() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject = new JSONObject(mStringFinalRequest);
            } catch (Throwable t) {
                Log.e("My App", "Could not parse malformed JSON: \"\"");
            }
            System.out.println("jvs Get Info Reqest Object " + jsonObject .toString());
            // API Calling
            UploadCart mPlaceOrder = new UploadCart();
            SharedPreferences sharedPrefrencesUrls = mainActivity.getSharedPreferences("PREFRENCE_URLS", Context.MODE_PRIVATE);
            String commonpart = sharedPrefrencesUrls.getString( "PREFRENCE_CART_URL", "");
            String url;
            if (Tags.str_Magento_GetInfoURL.equalsIgnoreCase("Magento")){
                url = AllURL.NEW_CRM1_URL + AllURL.GET_INFO_METHOD_VERSION;
            }else{
                url = commonpart + AllURL.GET_INFO_METHOD_VERSION;
            }
            serverResponseVOAnotherPaymentRequest = mPlaceOrder.uploadCartPhase1(mainActivity, jsonObject, url);
            return null;
        }
    }
    /**
     * Execute to get Wallet Amount
     */
    public class GetWalletAmount extends TaskExecutor {

        /**
         * Loader task behind GetWalletAmount: sends the user id, finalVal as text, the shipping
         * price and the balance, and writes the reply into serverResponseVO. An exception leaves
         * the field unchanged, so the callback may read an older reply.
         */
        protected GetWalletAmount(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);
        }

        @Override
        protected Object executeTask() {

            try {
                // Json Parsing
                FetchWalletAmountInfoService mFetchWalletAmountInfoService = new FetchWalletAmountInfoService();
                serverResponseVO = mFetchWalletAmountInfoService.fetwalletdata(mainActivity,AllURL.NEW_CRM1_URL + Tags.GetWalletAmount,mGetLoginData.getData().getUser().getQes_app_user_id(),String.valueOf(finalVal),mStringShippingPrice,mStringWalletAmount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    /**
     * Execute Customer Active Check.
     */
    public class CheckUserActiveProcess extends AsyncTask<Void, Void, Void> {

        /**
         * Customer-status check that gates ordering. Status 5 shows the message and logs out on
         * OK. Any other status disables place order and follows the method's OTP mode: send an
         * OTP, open the profile when there is no mobile number, or place the order directly.
         */
        @Override
        protected void onPreExecute() {
            mProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            mProgressDialog.show();
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            FetchCustomerCheckService mFetchCustomerCheckService = new FetchCustomerCheckService();
            // Sends the user id and email to the customer-status endpoint; the reply goes to
            // mServerResponseVOUser.
            mServerResponseVOUser = mFetchCustomerCheckService.fetchCustomerCheckInformation(mainActivity, AllURL.NEW_CRM1_URL + Tags.CheckCustomerStatusWebservice, mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email());

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (isAdded()) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                // Connectivity is checked after the call, so being offline ends the flow here with
                // a message.
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                } else {
                    mCommonHelper.hideKeyboard(mainActivity);

                    if (mServerResponseVOUser != null && mServerResponseVOUser.getStatus() != null) {

                        if (mServerResponseVOUser.getStatus().equalsIgnoreCase("5")) {

                            mTextViewPlaceOrder.setEnabled(true);
                            SweetAlertDialogSingleButton n = new SweetAlertDialogSingleButton(mainActivity).setContentText(mServerResponseVOUser.getMsg()).setConfirmText(mGetLanguage.getOk()).setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialogSingleButton sDialog) {
                                    sDialog.dismiss();
                                    logoutUser();
                                }
                            });
                            n.setCancelable(false);
                            n.show();

                        } else {
                            // The button stays disabled until an OTP error, a dialog cancel or an
                            // order reply re-enables it.
                            mTextViewPlaceOrder.setEnabled(false);
                            if (mPaymentVO != null && mPaymentVO.getPaymentTypeVOs() != null && mPaymentVO.getPaymentTypeVOs().size() > 0) {
                                if (mPaymentVO.getPaymentTypeVOs().get(paymentMethodPosition).getOtp() != null &&
                                        !mPaymentVO.getPaymentTypeVOs().get(paymentMethodPosition).getOtp().equalsIgnoreCase("")) {
                                    Utility.debugger("jvs place order in if...");
                                    if (mPaymentVO.getPaymentTypeVOs().get(paymentMethodPosition).getOtp().equalsIgnoreCase("1")) {
                                        // Mode 1 with no mobile number opens the profile screen
                                        // after 800 ms. With a number, an OTP is sent only when
                                        // the seller country equals the user's phone code;
                                        // otherwise the order is placed without one.
                                        if (mGetLoginData.getData().getUser().getApp_user_mobileno().equalsIgnoreCase("")) {
                                            Snackbar.with(mainActivity).text(mGetLanguage.getFillalluservalue()).show(mainActivity);
                                            new Handler() {
                                                public void handleMessage( android.os.Message msg) {
                                                    if (msg.what == 1) {
                                                        new Handler().postDelayed(new Runnable() { public void run() {
                                                            FragmentUpdateProfile mFragmentUpdateProfile = new FragmentUpdateProfile();
                                                            Bundle bundle = new Bundle();
                                                            bundle.putBoolean("frompayment", true);
                                                            mFragmentUpdateProfile.setArguments(bundle);
                                                            mainActivity.addFragment( mFragmentUpdateProfile, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentUpdateProfile.getClass().getName());
                                                        }
                                                        }, 800);
                                                    }
                                                }
                                            }.sendEmptyMessage(1);
                                        } else {
                                            if (mStringSellerCountry.equalsIgnoreCase(mGetLoginData.getData().getUser().getPhone_code())) {
                                                Utility.debugger("jvs place order in if 0000...");
                                                isFromResend = false;
                                                new PlaceOrderOTPProcess().execute();
                                            } else {
                                                Utility.debugger("jvs place order in if 11111...");
                                                placeOrder();
                                            }
                                        }
                                    } else if (mPaymentVO.getPaymentTypeVOs().get(paymentMethodPosition)
                                            .getOtp().equalsIgnoreCase("2")) {
                                        // Mode 2 requires an OTP whatever the seller country, and
                                        // again opens the profile when no mobile number exists.
                                        if (mGetLoginData.getData().getUser().getApp_user_mobileno().equalsIgnoreCase("")) {
                                            Snackbar.with(mainActivity).text(mGetLanguage.getFillalluservalue()).show(mainActivity);
                                            new Handler() {
                                                public void handleMessage( android.os.Message msg) {
                                                    if (msg.what == 1) {
                                                        new Handler().postDelayed(new Runnable() {
                                                            public void run() {
                                                                FragmentUpdateProfile mFragmentUpdateProfile = new FragmentUpdateProfile();
                                                                Bundle bundle = new Bundle();
                                                                bundle.putBoolean("frompayment", true);
                                                                mFragmentUpdateProfile.setArguments(bundle);
                                                                mainActivity.addFragment(mFragmentUpdateProfile, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentUpdateProfile.getClass().getName());
                                                            }
                                                        }, 800);
                                                    }
                                                }
                                            }.sendEmptyMessage(1);
                                        } else {
                                            isFromResend = false;
                                            new PlaceOrderOTPProcess().execute();
                                        }
                                    } else {
                                        placeOrder();
                                    }
                                } else {
                                    Utility.debugger("jvs place order in else...");
                                    placeOrder();
                                }
                            }
                        }

                    }
                }
            }
            super.onPostExecute(result);
        }
    }
    /**
     * Execute Place Order Process.
     */
    public class PlaceOrderOTPProcess extends AsyncTask<Void, Void, Void> {

        /**
         * Asks the server to send an OTP to the user's number. Status 1 opens the OTP dialog
         * unless this is a resend; other statuses show the message and re-enable place order.
         */
        @Override
        protected void onPreExecute() {
            mProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            mProgressDialog.show();

            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            FetchUserOTPService mFetchUserOTP = new FetchUserOTPService();
            // The request carries the email, user id, device type, ANDROID_ID, mobile number and
            // phone code.
            mServerResponseVOOTP = mFetchUserOTP.verifyOTP(mainActivity, AllURL.NEW_CRM1_URL + Tags.VerifyUserOTPWebservice, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), getString(R.string.device_type), Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID), mGetLoginData.getData().getUser().getApp_user_mobileno(), mGetLoginData.getData().getUser().getPhone_code());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (isAdded()) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                } else {
                    if (mServerResponseVOOTP != null && mServerResponseVOOTP.getStatus() != null) {
                        if (mServerResponseVOOTP.getStatus().equalsIgnoreCase("1")) {
                            Utility.debugger("jvs otp sent...");
                            Utility.debugger("jvs isFromResend..." + isFromResend);

                            if (!isFromResend) {
                                dialogOTP();
                            }

                        } else {
                            Snackbar.with(mainActivity).text(mServerResponseVOOTP.getMsg()).show(mainActivity);
                            mTextViewPlaceOrder.setEnabled(true);
                        }
                    }
                }
            }

            super.onPostExecute(result);
        }
    }
    /**
     * Execute:: Verify OTP .
     */
    public class VerifyOTPProcess extends AsyncTask<Void, Void, Void> {

        /**
         * Sends the typed OTP for verification. Status 1 closes the dialog and places the order;
         * any other status shows the message and leaves the dialog open for another try.
         */
        @Override
        protected void onPreExecute() {
            mProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            mProgressDialog.show();

            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            FetchCODOTPService mFetchCODOTPService = new FetchCODOTPService();
            // The request carries the typed OTP together with the user's email, id, mobile number
            // and device details.
            mServerResponseVOCODOTP = mFetchCODOTPService.verifyCODOTP(mainActivity, AllURL.NEW_CRM1_URL + Tags.VerifyOTPWebservice, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_mobileno(), mStringOTP, getString(R.string.device_type), Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID));

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (isAdded()) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity)
                            .text(mGetLanguage.getCheckinternet())
                            .show(mainActivity);
                    return;
                } else {
                    if (mServerResponseVOCODOTP != null && mServerResponseVOCODOTP.getStatus() != null) {
                        if (mServerResponseVOCODOTP.getStatus().equalsIgnoreCase("1")) {
                            mDialog.dismiss();
                            placeOrder();
                        } else {

                            Snackbar.with(mainActivity).text(mServerResponseVOCODOTP.getMsg()).show(mainActivity);

                        }
                    }
                }
            }

            super.onPostExecute(result);
        }
    }
}

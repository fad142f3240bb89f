/*
 * Holds app-wide static values that screens and services read and write directly. They include the
 * store and device identity sent with requests, and the feature switches and texts that
 * VersionCall.applyConfiguration overwrites from the store configuration. They also include the
 * values the signup pages collect before the last page sends them. VersionCall.initDeviceTags and
 * restoreStoreSelection fill the device and store fields, so a request built before those run
 * carries the defaults written here. The constant strings name preference files, preference keys,
 * bundle keys and webservice paths; renaming a preference file or key here loses what installed
 * apps saved under the old name.
 */
package com.fendano.Xiobay.comman.utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Names shared across the app: bundle and preference keys, webservice names (each is the path that
 * follows AllURL.NEW_CRM1_URL), the store's feature switches and the signup values that one page
 * sets and a later page sends.
 */
public class Tags {

    // ---- Store and app identity ----
    public static String SUPPLIER_ID = "1";
    /**
     * Final, unlike most identity fields, so no configuration step can change it.
     */
    public static final String PACKAGENAME = "com.fendano.Xiobay";
    /**
     * VersionCall.loadLanguage sends this with the language request, so the server sees this value
     * and not the installed build's version.
     */
    public static String AppVersion = "1.0";
    /**
     * Replaced from the configuration's app_theme, and becomes empty when the configuration has
     * none.
     */
    public static String AppTheme = "";
    /**
     * Same value as DeviceType; the language request in VersionCall sends DeviceType, not this
     * field.
     */
    public static String AppDeviceType = "android";
    /**
     * restoreStoreSelection sets this with SUPPLIER_ID, and only when a saved supplier id is
     * non-empty; otherwise it keeps its last value.
     */
    public static String AUTHKEY = "";
    public static String LOCATIONWITHID = "";
    /**
     * Display name for a user who has not signed in.
     */
    public static String GUEST_USER_NAME = "Guest";
    /**
     * Ends with a space, like PRICE_MRP and PRICE_WSP, so a number appended directly stays apart
     * from the label.
     */
    public static String LABEL_DOLLAR_SIGN = "\u20B9 ";
    public static String PRICE_MRP = "MRP: ";
    public static String PRICE_WSP = "WSP: ";
    /**
     * Starts and ends with a slash, so it joins a base directory on one side and a file name on
     * the other without extra separators.
     */
    public static final String FOLDERPATH = "/Xiobay/";

    // ---- Device fields sent with every request (RequestWrapper) ----
    public static String DeviceType = "android";
    /**
     * initDeviceTags copies ANDROID_DEVICE_NAME into this, so both hold the same
     * manufacturer-and-model text.
     */
    public static String DeviceName = "";
    /**
     * initDeviceTags fills this from Build.VERSION.RELEASE; until then the configuration request
     * sends an empty value.
     */
    public static String DeviceOSVersion = "";
    public static String IPAddress = "";
    /**
     * initDeviceTags fills this through String.valueOf, so a missing id becomes the text "null"
     * rather than a null reference.
     */
    public static String ANDROID_ID = "";
    /**
     * Manufacturer and model joined by one space, as built by initDeviceTags.
     */
    public static String ANDROID_DEVICE_NAME = "";
    public static String mStringGCMID = "";

    // ---- Webservice names ----
    public static final String SignupWebservice = "signup";
    /**
     * Each value is appended to a base URL, so it must match the server path exactly, including
     * case and underscores.
     */
    public static final String ViewUserProfileWebservice = "view_profile";
    public static final String SignOutWebservice = "sign_out";
    public static final String getAddressFromZip = "get_address_from_zip";
    public static final String GetWishlistWebservice = "get_wishlist";
    public static final String GetIndentWishlistWebservice = "get_indent_wishlist";
    public static final String DeleteWishlistWebservice = "delete_wishlist";
    public static final String AddUpdateIndentList = "add_update_indent_list";
    public static final String AllProductAddToCart = "all_product_add_to_cart";
    public static final String UpdateCartWebservice = "update_cart";
    public static final String ProductDetailsWebservice = "product_details";
    public static final String NewGETProductDetailsWebservice = "get_product_details";
    public static final String GetWalletAmount = "get_wallet_amount";
    public static final String AddWalletURL = "add_wallet_money";
    public static final String CancelOrderWebservice = "cancel_order";
    public static final String RepayOrder = "repay_order";
    public static final String GetOrdersWebservice = "get_orders";
    public static final String CheckCustomerStatusWebservice = "check_customer_status";
    /**
     * This path and VerifyUserOTPWebservice below are separate server calls; the user OTP request
     * posts phone_code, while the COD variant posts an otp field instead.
     */
    public static final String VerifyOTPWebservice = "verify_cod_otp";
    public static final String VerifyUserOTPWebservice = "verify_user_otp";
    public static final String AddUpdatePayLater = "add_update_paylater";
    public static final String getPaylater_Transaction_History = "get_paylater_transaction_history";
    public static final String getPaylater_PendingOrder = "get_paylater_pending_order";
    public static final String paylater_PendingOrderPayment = "paylater_pending_order_payment";
    public static final String UpdateNotificationWebservice = "update_notification";

    // ---- Bundle keys ----
    public static final String CATEGORY_KEY = "category_key";
    public static final String PRODUCT_KEY = "product_key";
    public static final String PRODUCT_NAME = "product_name";
    public static final String Product_id = "product_id";
    public static final String Sku_id = "sku_id";
    public static final String Product_json = "product_json";
    public static final String isForSearchHide = "isForSearchHide";
    public static final String isFromOrder = "isFromOrder";
    public static final String CART_TOTAL = "cart_total";
    public static final String REVIEW_TOTAL = "review_total";
    public static final String DELIVERY_TYPE = "delivery_type";
    public static final String PAYMENT_METHOD = "payment_method";
    public static final String FINAL_ORDER_ID = "final_order_id";
    public static final String FINAL_ORDER_NUMBER = "final_order_number";
    public static final String FINAL_REQUEST_STRING = "final_request_string";
    public static final String FINAL_TOAL_PRODUCT = "final_total_product";
    public static final String URL_GENERAL = "url_general";

    // ---- Fragment tags ----
    public static final String TAG_FRAGMENT_CART = "TAG_FRAGMENT_CART";
    public static final String TAG_FRAGMENT_HOME_NEW_THEME = "TAG_FRAGMENT_HOME_NEW_THEME";
    public static final String TAG_FRAGMENT_PAYMENTWEBVIEW = "TAG_FRAGMENT_PAYMENTWEBVIEW";
    public static final String TAG_FRAGMENT_PAYMENT_FINAL = "TAG_FRAGMENT_PAYMENT_FINAL";
    public static final String TAG_FRAGMENT_PRODUCT_DETAIL = "TAG_FRAGMENT_PRODUCT_DETAIL";

    // ---- Preference files ----
    public static final String TAG_SHARED_PREFERENCE_APP_FIRSTTIME_DATA_SAVE = "pref_app_firsttime_data_save";
    /**
     * applyConfiguration stores the configuration's platform here under PLATFORMKEY.
     */
    public static final String TAG_SHARED_PREFERENCE_APP_PLATFORM = "pref_app_platform";
    /**
     * restoreStoreSelection reads TAG_SUPPLIERID and TAG_AUTHKEY from this file.
     */
    public static final String TAG_SHARED_PREFERENCE_APP_STORE_SELECTION = "pref_app_store_selection";
    /**
     * applyConfiguration stores the CRM base address here under CRMURL, even though the file's
     * name speaks of a theme.
     */
    public static final String TAG_SHARED_PREFERENCE_APP_THEME = "pref_app_theme";
    public static final String TAG_SHARED_PREFERENCE_APP_VIEW = "pref_app_view";
    public static final String TAG_SHARED_PREFERENCE_DEEPLINK = "pref_deeplink";
    /**
     * applyConfiguration stores the configuration's group id here under GROUP_ID.
     */
    public static final String TAG_SHARED_PREFERENCE_GROUP_ID = "pref_group_id";
    public static final String TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION = "pref_push_notification";
    public static final String TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA = "pref_push_notification_data";
    public static final String TAG_SHARED_PREFERENCE_SUPPLIER_ID = "pref_supplier_id";
    public static final String TAG_SHARED_PREFERENCE_WISHLISTING = "pref_wishlisting";
    /**
     * applyConfiguration writes the SKU switches and the signup field switches into this file,
     * each under a literal key rather than a constant from this class.
     */
    public static final String TAG_SHARED_PREFERENCE_ZOPIM_KEY = "pref_zopim_key";
    public static final String TAG_GROUP_ID_WITH_GET_METHOD = "pref_group_id_get_method";

    // ---- Preference keys ----
    public static final String CRMURL = "crm_url";
    public static final String PLATFORMKEY = "platform";
    public static final String PUSH_NOTIFICATION_KEY = "push_notification";
    public static final String GROUP_ID = "group_id";
    public static final String GROUP_ID_GET_METHOD = "group_id_get_method";
    public static final String VIEWTYPE = "viewtype";
    public static final String TAG_AUTHKEY = "auth_key";
    public static final String TAG_COUNTRY = "country";
    public static final String TAG_DEFAULT_STORE = "default_store";
    /**
     * The key restoreStoreSelection reads the saved supplier id from; an empty or missing value
     * leaves SUPPLIER_ID as it was.
     */
    public static final String TAG_SUPPLIERID = "supplier_id";
    public static final String TAG_TWO_STORE = "store_selection";
    public static final String TAG_SUP_ID = "sup_id";
    public static final String TAG_SUP_NAME = "sup_name";
    public static final String TAG_CALL_FOR_PRICE = "call_for_price";
    public static final String TAG_GUEST_LOGIN = "guest_login";
    public static final String TAG_WISHLIST_PRICE = "wishlist_price";
    /**
     * Only the key lives here; applyConfiguration writes it into a preference file whose name is a
     * literal in VersionCall.
     */
    public static final String TAG_SHARED_ADD_BUTTON = "add_button";
    public static final String TAG_SHARED_IMAGE_SCALE = "image_scale";
    public static final String TAG_SHARED_IMAGE_SIZE = "image_size";

    // ---- Store feature switches ----
    public static boolean bln_indentListFeature = true;
    public static boolean bln_pay_later_feature = true;
    public static boolean bln_pay_later_form_aadharcard = true;
    public static boolean bln_pay_later_form_addressproof = true;
    public static boolean bln_pay_later_form_businesscategory = true;
    public static boolean bln_pay_later_form_businesstype = true;
    public static boolean bln_pay_later_form_creditlimit = true;
    public static boolean bln_pay_later_form_monthlyturnover = true;
    public static boolean bln_pay_later_form_pancard = true;
    public static boolean bln_pay_later_form_paymentterms = true;
    /**
     * applyConfiguration does not set this switch, so it keeps its default unless other code
     * assigns it.
     */
    public static boolean bln_AlmanaValue = false;
    public static boolean bln_ByPassPaymentMethod = false;
    public static boolean bln_CartMinOrderQuantity = false;
    public static boolean bln_CountryValue = false;
    public static boolean bln_Display_High_Configuration_Price = false;
    public static boolean bln_GetCategoryAllTime = false;
    public static boolean bln_GiftboxCalculation = false;
    public static boolean bln_HidePaymentCommentBox = false;
    public static boolean bln_ISAutomationTool = false;
    public static boolean bln_IsCreditRequired = false;
    public static boolean bln_OutOfStockDisplayToAllPage = false;
    public static boolean bln_PaymentWithMyOrderPage = false;
    public static boolean bln_SameAs_Billing_Address = false;
    public static boolean bln_ShowProduct_WisePoints = false;
    public static boolean bln_SignupBusinessCategory = false;
    public static boolean bln_SignupDocument_BMC_Permit = false;
    public static boolean bln_SignupDocument_BusinessPancard = false;
    public static boolean bln_SignupDocument_FSSAI = false;
    public static boolean bln_SignupDocument_GST = false;
    public static boolean bln_SignupDocument_ShopACT_Licence = false;
    public static boolean bln_Spinner_NameOnly = false;
    /**
     * A boolean despite the prefix; applyConfiguration sets it from the configuration's
     * signup_postcode value.
     */
    public static boolean str_Zipcode_Check = false;
    public static boolean show_Additional_Field_MRP = false;
    public static boolean Gridview_ImageSize_Increase = false;
    public static boolean Gridview_Small_ImageSize_Decrease = false;
    public static boolean Listing_Varient_Product_DetailsPage = false;
    public static boolean ShowAnoraFashionMultiple = false;
    public static boolean ShowRedDiscountPrice = false;
    public static boolean ShowWSPMSPPrice = false;
    public static boolean ShowWarient_Options = false;
    public static boolean Spinner_Needed_ProductListingPage_EachRow = false;
    public static boolean TAG_ONLY_PRICE = false;
    public static boolean TAG_PRICE_DISPLAY_ANOTHER_USER = false;
    /**
     * Kept as a string holding a number; applyConfiguration does not set it.
     */
    public static String show_Order_Amount_Greater = "0";
    public static String str_Magento_GetInfoURL = "";
    public static String str_PaymentPage_Rename_Comment_Section = "";
    /**
     * applyConfiguration replaces this only with a non-empty configured title, so an empty value
     * keeps the text already here.
     */
    public static String Show_BusinessProofTitle = "Business Proof";
    public static String Show_CompanyNameText = "Company Name";
    public static String FirstDisplayInDetailsPage = "";
    public static String SecondDisplayInDetailsPage = "";
    /**
     * Replaced only by a non-empty configured store name; an empty one keeps the previous name.
     */
    public static String str_StoreName = "Xiobay";
    /**
     * Unlike the store name, applyConfiguration overwrites this with an empty string when the
     * configuration has no phone number, and str_StoreEmail the same way.
     */
    public static String str_StorePhoneNo = "";
    public static String str_StoreEmail = "";
    /**
     * A missing or empty configured bonus becomes "0" in applyConfiguration, so this always holds
     * some text that can be parsed.
     */
    public static String str_WalletWelcomeBonus = "0";

    // ---- State shared between screens ----
    public static boolean bln_AdapterCall = false;
    public static boolean bln_DeliverySlotData = false;
    public static boolean bln_Update_Review_Page_Call_GetcartAPI = false;
    public static int StopRefreshVideo = 0;
    /**
     * The live value, which the parsing code may change; applyConfiguration resets it to
     * HideZolaAttribute_Options_Configured on every configuration load.
     */
    public static String HideZolaAttribute_Options = "0";
    /** The configured HideZolaAttribute_Options, which each product detail parse starts from. */
    public static String HideZolaAttribute_Options_Configured = "0";
    public static String str_isUserHomePage = "";
    /**
     * Set from the configuration's stable_version, which applyConfiguration also saves as
     * "stable_version" in the preference file.
     */
    public static String str_STABLE_VERSIOn_AUTHORIZE_PAYMENT = "";
    public static String str_CartInfoData = "";
    public static String str_DeliverySlotDayPARAMETER = "";
    public static String str_DeliverySlotTime = "";
    /**
     * One list object shared across the process, so every reader sees changes made through this
     * reference.
     */
    public static ArrayList<HashMap<String, Object>> arl_AllHashMapDetails = new ArrayList<>();
    public static ArrayList<String> arl_VideoBannerURL = new ArrayList<>();

    // ---- Signup values (set by the signup pages, sent by the last one) ----
    public static String User_Id = "";
    public static String Email_Id = "";
    public static String str_EmailID = "";
    public static String str_Password = "";
    public static String str_FName = "";
    public static String str_LName = "";
    public static String str_PhoneCode = "";
    public static String str_MobileNo = "";
    public static String str_SignupNewsLetter = "0";
    public static String str_RefrellCode = "";
    public static String str_CompanyName = "";
    public static String str_GST_Pancard = "";
    public static String str_OnlyPancard = "";
    public static String str_AadharCard = "";
    public static String str_taxID = "";
    public static String str_Address1 = "";
    public static String str_Address2 = "";
    public static String str_City = "";
    public static String str_District = "";
    public static String str_State = "";
    public static String str_StateID = "";
    public static String str_Country = "";
    public static String str_CountryID = "";
    public static String str_Zipcode = "";
    public static String str_Shipping = "";
    public static String str_Billing = "";
    public static String str_CustomerCode = "";
    /**
     * Lists shared by all signup pages through these static references.
     */
    public static ArrayList<HashMap<String, String>> mGlobalThirdPage = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mGlobalFourthPage = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mainGSTList = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mainFSSAIList = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mainPancardList = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mainBMCPermitList = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mainACTLicenceList = new ArrayList<>();

    // ---- Signup place look-ups (signup helper) ----
    public static final String GetStateWebservice = "get_state";
    public static final String GetCityWebservice = "get_city";
    public static final String GetZoneWebservice = "get_zone";
    public static final String GetCountryWebservice = "get_country";

    // ---- Home screen (helper "home") ----
    public static final String HomeScreenWebservice = "get_home_screen";
    public static final String RecentlyViewedWebservice = "get_recently_viewed";
    public static final String TAG_SHARED_PREFERENCE_HOME_DATA = "pref_home_data";

    // ---- Wish list, info pages, pickup stores (helper "wishlist") ----
    public static final String AddIndentWishlistWebservice = "add_indent_wishlist";
    public static final String AboutPagesWebservice = "get_about_pages";
    public static final String PickupAddressWebservice = "get_pickup_address";
    // ---- Product listing, details, add to cart / wish list (helper "catalogue") ----
    public static final String CategoryWebservice = "get_categories";
    public static final String CategoryProductWebservice = "get_category_products";
    public static final String AddCartWebservice = "add_to_cart";
    public static final String AddWishlistWebservice = "add_wishlist";
    // start: the language strings call (ActivitySplashScreen / VersionCall)
    public static final String GetLanguageWebservice = "get_language";

    // ---- Cart area (cart helper) ----
    public static final String GetAllCartWebservice = "get_cart";
    public static final String GetAllAddressWebservice = "get_address";
    // wallet area (cart helper): bank details calls (SendBankRequestInfoService, UpdateBankInfoService)
    public static final String SendBankRequestWebservice = "send_bank_request";
    public static final String UpdateBankInfoWebservice = "update_bank_info";
}

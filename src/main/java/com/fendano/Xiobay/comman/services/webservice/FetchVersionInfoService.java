/*
 * Downloads the app's remote settings from the version endpoint and turns the reply into an
 * AppVersionVO held inside a ServerResponseVO. fetchVersionInformation first reads the stored
 * group id into the static str_GroupID. It then builds a GET URL from AllURL and Tags values and
 * passes it to sendRequest, which returns the parsed JSON or rethrows any failure. Parsing goes in
 * a fixed order: "data.status" and "data.msg" first, then the fixed fields under "data.details",
 * then a long run of optional flags read straight from "data". Each flag either copies the server
 * string or falls back to "0", "" or the value object's own initial value. The guest login and
 * wishlist values are also written into two SharedPreferences files.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.FetchDeviceInfo;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.AppVersionVO;
import com.fendano.Xiobay.vos.MultiStore;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every PARAM_ constant below is a JSON key name in the version response, not a value. Most are
 * looked up on the "data" object, and a few on "data.details". The class has no instance fields,
 * so one instance can be reused for many calls, but str_GroupID is static and every instance
 * shares it.
 */
public class FetchVersionInfoService {

	/**
	 * This key is read from "data.details" with getString, which throws when the key is absent. A
	 * reply without it therefore stops the parse before any flag is set, and the response carries
	 * status and msg but no data.
	 */
	public static final String PARAM_VERSION_ID = "version_id";

	/**
	 * This key is read from "data", and when it is absent the category image flag falls back to
	 * "0". Callers see "0" in both cases, whether the server sent "0" or sent nothing.
	 */
	public static final String PARAM_SHOW_CATEGORY_IMAGE = "show_product_category_icon";

	/**
	 * This key names a JSON array of strings, read last in the parse. If the array is missing or
	 * malformed, only the image list stays unset; the rest of the parsed value object is still
	 * attached to the response.
	 */
	public static final String PARAM_PRODUCT_IMAGES = "splash_images";

	/**
	 * app_theme is the only "data.details" field read inside its own try. If it is missing, a
	 * stack trace is printed and parsing goes on, while the other details fields stay mandatory.
	 */
	public static final String PARAM_APP_THEME = "app_theme";

	/**
	 * login_with_otp falls back to an empty string, not "0", when the server leaves it out. A
	 * caller testing for "0" will not match a missing key.
	 */
	public static final String PARAM_LOGGIN_WITH_OTP = "login_with_otp";

	/**
	 * show_discount feeds setRedPriceHideOffer and falls back to "0" when absent. It is read from
	 * "data", not from "data.details".
	 */
	public static final String PARAM_SHOW_REDPRICE_OFFER = "show_discount";

	public static final String PARAM_IS_PRICE = "is_price_hide";

	/**
	 * This has the same string as PARAM_STORE_SELLER_ID. Here it is read from "data.details" with
	 * getString, so it is mandatory there. Each entry of the "store" array carries its own
	 * "seller_id", which the store loop reads separately.
	 */
	public static final String PARAM_SELLER_ID = "seller_id";

	public static final String PARAM_DEVICE_TYPE = "device_type";

	public static final String PARAM_DEVICE_VERSION = "device_version";

	/**
	 * baseurl is a mandatory "data.details" field. The request URL uses the baseURL argument, not
	 * this response value, for its device_type parameter.
	 */
	public static final String PARAM_BASE_URL = "baseurl";

	public static final String PARAM_UPDATE_STATUS = "update_status";

	public static final String PARAM_UPDATE_MESSAGE = "update_message";

	public static final String PARAM_CREATED_AT = "created_at";

	/**
	 * wishlist_price is read twice. It is first read with getString into the value object, where a
	 * missing key stops the parse. Later it is copied into its own SharedPreferences file, which
	 * can therefore only fail on storage errors.
	 */
	public static final String PARAM_WISHLIST_PRICE = "wishlist_price";

	/**
	 * The group_id returned by the server is copied into the value object only. Neither
	 * str_GroupID nor the preference that supplied the request's group_id parameter is changed
	 * here.
	 */
	public static final String PARAM_GROUP_ID = "group_id";

	/**
	 * The zopim key and zopim guest flag have no fallback. When absent, the value object keeps
	 * whatever its own initial value is.
	 */
	public static final String PARAM_ZOPIM_KEY = "zopim_account_key";

	public static final String PARAM_ZOPIM_GUEST = "zopim_guest";

	public static final String PARAM_PULL_TO_REFRESH = "pull_to_refresh";

	/**
	 * platform falls back to an empty string when absent. It is read near the end of the parse,
	 * just before the store list.
	 */
	public static final String PARAM_PLATFORM = "platform";

	public static final String PARAM_SIGNUP_FLAG = "signup_status";

	public static final String PARAM_POWEREDBY = "powered_by_qes";

	public static final String PARAM_MULTI_LANGUAGE = "multi_language";

	/**
	 * shopify and the other has-checked flags next to it are copied only when present. No else
	 * branch supplies a default for them.
	 */
	public static final String PARAM_SHOPIFY = "shopify";

	public static final String PARAM_ENLARGE_IMAGE_PRODUCT_DETAIL = "enlarge_image_productdetail";

	public static final String PARAM_COMPANYNAME_TEXT = "company_name_text";

	public static final String PARAM_ENABLE_COMPANY_NAME = "company_name";

	public static final String PARAM_ENABLE_SALES_REPRESENTATIVE = "enable_sales_representative";

	public static final String PARAM_ENABLE_HELP_US = "enable_help_us_serve";

	public static final String PARAM_ENABLE_RESALEID = "enable_resale_id";

	public static final String PARAM_ENABLE_RESALE_CERTIFICATE = "enable_resale_certificate";

	public static final String PARAM_SKU_ENABLED = "sku_enable";

	public static final String PARAM_SKU_NAME = "sku_name";

	// POPUP Website
	public static final String PARAM_SHOW_POPUP = "webstore_popup_enabled";

	public static final String PARAM_WEBSTORE_URL = "webstore_url";

	public static final String PARAM_SHOW_SUBCATEGORY_PRODUCT_LISTING_PAGE = "show_subcategories";

	public static final String PARAM_SOCIAL_SIGNUP = "enable_social_media";

	/**
	 * guest_login is copied into the value object without a fallback. It is also saved later into
	 * its own SharedPreferences file under Tags.TAG_GUEST_LOGIN, and that save keeps the old
	 * stored value when the key is absent.
	 */
	public static final String PARAM_GUEST_LOGIN = "guest_login";

	public static final String PARAM_HideOffer = "Hide_Offer";

	/**
	 * stable_version is a mandatory top-level key in "data". Its absence throws before any of the
	 * later flags are read, so all of them stay unset on that reply.
	 */
	public static final String PARAM_STABLE_VERSION = "stable_version";

	/**
	 * signup_agree_checkbox falls back to "0" when the server leaves it out.
	 */
	public static final String PARAM_SIGNUP_AGREE_CHECKBOX = "signup_agree_checkbox";

	// Shop by Brands and Manufacturer in the left slider
	public static final String PARAM_LEFT_MENU_BRAND = "enable_leftmenu_brands";
	/**
	 * The brand and manufacturer menu flags both fall back to an empty string when absent.
	 */
	public static final String PARAM_LEFT_MENU_MENUFACTIOR = "enable_leftmenu_manufacturer";

	// Signup extra fields
	public static final String PARAM_DOB = "signup_birth_date";
	/**
	 * signup_birth_date and signup_gender both fall back to an empty string rather than "0".
	 */
	public static final String PARAM_GENDER = "signup_gender";
	/**
	 * The wallet flag falls back to an empty string, while most other wallet settings further down
	 * fall back to "0".
	 */
	public static final String PARAM_SHOW_WALLET = "wallet_feature";

	public static final String PARAM_HIDE_COMMENTBOX = "hide_comment_Box";
	/**
	 * change_carticon_to_text_variantlist feeds setDisplayText_To_Icon and falls back to "0".
	 */
	public static final String PARAM_DISPLAY_TEXT_ON_PRODUCTDETAILS_VARIENT = "change_carticon_to_text_variantlist";

	/**
	 * show_referral_code falls back to an empty string when the server omits it.
	 */
	public static final String PARAM_SHOW_CODE = "show_referral_code";

	public static final String PARAM_NOTIFIY_PRICE = "show_notify_price_drop";

	// Pan Card Field
	public static final String PARAM_PAN_CARD = "signup_pancard";
	/**
	 * Whatever the server sends here is replaced with "1" when the "credit" flag equals "1". That
	 * override runs after all flags have been read.
	 */
	public static final String PARAM_PAN_CARD_REQUIRE = "signup_pancard_required";
	public static final String PARAM_PAN_CARD_CHOOSE = "signup_office_photo";
	/**
	 * The office photo flag and its required flag both fall back to "0" when absent.
	 */
	public static final String PARAM_REQUIRE_PAN_CARD_CHOOSE = "signup_office_photo_required";

	public static final String PARAM_SHOW_PRODUCT_DETAIL_ZIPCODE = "show_product_detail_zipcode";
	/**
	 * image_load_option is passed to setImageSize_Difference and falls back to "0".
	 */
	public static final String PARAM_IMAGE_SIZE = "image_load_option";

	public static final String PARAM_DISPLAY_GUEST_NOTIFY_PRICE_DROP = "show_notify_enable_guest";

	public static final String PARAM_ZERO_VALUE_ADD_CART = "cart_zero_product";
	/**
	 * zola_hide_attribute_options falls back to "0" when absent.
	 */
	public static final String PARAM_HIDE_ZOLA_ATTRIBUTE_VALUE = "zola_hide_attribute_options";

	public static final String PARAM_CONFIG_LISTWISE_PACKAGE_SKU = "show_sku_config_package_listwise";

	/**
	 * JSON keys are matched case-sensitively, so the server must send
	 * "Cart_Minimum_Order_Quantity" with this exact capitalisation. The same applies to
	 * "Minimum_Order_Quantity" further down. If the case differs, the "0" default is used.
	 */
	public static final String PARAM_CART_MINIMUM_ORDER_QUANTITY = "Cart_Minimum_Order_Quantity";

	// Customer Code..Is Customer Drop Down
	public static final String PARAM_SINGUP_CUSTOMER_CODE = "signup_customer_code";
	public static final String PARAM_SINGUP_CUSTOMER_CODE_REQUIRED = "signup_customer_code_required";
	/**
	 * signup_is_customer and its required flag fall back to "0". The neighbouring customer code
	 * fields have no fallback at all.
	 */
	public static final String PARAM_SINGUP_IS_CUSTOMER_CODE = "signup_is_customer";
	public static final String PARAM_SINGUP_IS_CUSTOMER_CODE_REQUIRED = "signup_is_customer_required";

	public static final String PARAM_SEPESICIFATION_TAG = "show_product_specification";

	/**
	 * app_autologout has no fallback. A reply without it leaves the value object's initial value
	 * in place.
	 */
	public static final String PARAM_APP_AUTOLOGOUT_TAG = "app_autologout";

	/**
	 * This is static and mutable: each call to fetchVersionInformation overwrites it with the
	 * stored group id, or with an empty string. Every instance and any other reader of the class
	 * shares the value. The response's own group_id never updates it.
	 */
	public static String str_GroupID = "";

	/**
	 * The main and special price label texts both fall back to an empty string when absent.
	 */
	public static final String PARAM_MAIN_PRICE_TEXT = "str_main_price";
	public static final String PARAM_SPECIAL_PRICE_TEXT = "str_special_price";
	public static final String PARAM_UPDATEAPI_DISABLE_EVERYTIME = "disable_everytime_updatecart";
	public static final String PARAM_SHOW_ENABLE_BARCODE_SEARCHPAGE = "enable_barcode_scan";
	public static final String PARAM_Busines_card = "business_card";
	public static final String PARAM_SHOW_WATSAPP_CHAT_DATA = "whatsapp_chat";
	public static final String PARAM_SHOW_STOCK_MIN_ORDER = "show_in_stock_and_minimum_order";
	public static final String PARAM_FILTER_PRICE_TEXT = "filter_price_text";
	public static final String PARAM_SHOW_WATSAPP_CHAT_NO = "whatsapp_chat_no";
	public static final String PARAM_SHOW_AGENT = "signup_agent";
	public static final String PARAM_ENABLE_GUEST_CHECKOUT = "enable_guest_checkout";
	public static final String PARAM_SHOW_AGENTNO = "signup_agent_number";
	public static final String PARAM_SHOW_LOAD_CATEGORY_EVERYTIME = "load_categories";
	public static final String PARAM_SHOW_REQURED_FIELD_SIGNUP = "required_field_signup";
	/**
	 * The key wallet_max_withdrawal is passed to setMin_Wallet_Amount and falls back to an empty
	 * string.
	 */
	public static final String PARAM_SHOW_WALLET_MIN_AMOUNT = "wallet_max_withdrawal";
	public static final String PARAM_SHOW_DECIMAL = "show_price_with_decimal";
	public static final String PARAM_SHOW_EXTRA_FIELD = "registration_extra_fields";
	public static final String PARAM_SHOW_COMMENT_IN_ORDER_CANCEL = "order_cancel_comment";
	/**
	 * show_large_gride_view feeds setIncreaseGridviewCellSize. The small-grid key below feeds
	 * setStr_Gridview_Image_Small_Size, and both fall back to "0".
	 */
	public static final String PARAM_SHOW_GRIDVIEW_CELL_SIZE = "show_large_gride_view";
	public static final String PARAM_SHOW_GRIDVIEW_SMALL_CELL_SIZE = "show_small_gride_view";

	public static final String PARAM_SHOW_VARIENT_DATA_PRODUCT_LISTING_PAGE = "show_varient_list";
	public static final String PARAM_TAMBOLI_CUSTOM_PRODUCT = "custom_product";
	/**
	 * show_wsp_price and show_wspprice are two different keys. The first feeds setShowWSPPrice and
	 * is read early; the second feeds setShow_WSP_PPRICE. Both fall back to "0".
	 */
	public static final String PARAM_SHOW_WSP_PRICE = "show_wsp_price";
	public static final String PARAM_SHOW_WSPPRICE = "show_wspprice";
	public static final String PARAM_SHOW_SHARE_WITH_OTHER_OPTIONS = "share_specific_details";
	public static final String PARAM_SHOW_SHARE_WITH_PRICE = "share_price_withdiscount";
	public static final String PARAM_SHOW_SHARE_WITHOUT_DISCOUNT_PRICE = "share_price_withoutdiscount";

	/**
	 * Same_Billing_Shipping_Address must match this capitalisation exactly, and falls back to "0"
	 * when absent.
	 */
	public static final String PARAM_BILLING_SHIIPING_ADDRESS = "Same_Billing_Shipping_Address";

	public static final String PARAM_SHOW_PRODUCT_DETAIL_ORDER_RETURNABLE = "order_returnable";
	public static final String PARAM_DISABLE_OIS_PRICE = "disable_ois_price";
	public static final String PARAM_SHOW_GST_ALL_SCREEN = "show_gst_product_detail";
	/**
	 * ip_country_code is passed to setMultiStoreCountry and falls back to an empty string.
	 */
	public static final String PARAM_SHOW_MULTISTORE_COUNTRY = "ip_country_code";
	public static final String PARAM_QUICK_CHECKOUT_FEATURE = "quickcheckout";
	public static final String PARAM_QUICK_CHECKOUT_NAME = "quickcheckout_button_text";
	public static final String PARAM_QUICK_CHECKOUT_BUTTON_BG_COLOR = "quickcheckout_button_color";
	public static final String PARAM_QUICK_CHECKOUT_BUTTON_TEXT_COLOR = "quickcheckout_text_color";
	public static final String PARAM_QUICK_CHECKOUT_PRODUCT_DETAILS_PAGE = "quickcheckout_product_page";
	public static final String PARAM_CUSTOMER_VIRTUAL_ACCOUNT = "customer_virtual_account";
	public static final String PARAM_SHOW_MULTIPLE_COUPON = "show_multiple_coupons";

	public static final String PARAM_SHOW_WALLET_WITHDRAW_DATE = "wallet_withdrawal_date";

	public static final String PARAM_SHOW_WALLET_USE_CONDITIONS = "wallet_use_condition";
	/**
	 * multi_store is read twice. It is first stored as a plain flag with a "0" fallback. Later, if
	 * it equals "1" ignoring case, the "store" array becomes mandatory and is turned into
	 * MultiStore entries.
	 */
	public static final String PARAM_SHOW_STORE_SELECTION = "multi_store";
	public static final String PARAM_SHOW_MINIMUM_ORDER_QUANTITY = "Minimum_Order_Quantity";
	/**
	 * When "credit" equals "1" ignoring case, several signup flags are overwritten after parsing:
	 * PAN card on and required, GST name on but not required, and setSignupAadharNo set to "1".
	 */
	public static final String PARAM_IS_CREDIT_REQUIRE = "credit";
	public static final String PARAM_ALMANA_SHOW_RETURN_POLICY_PRODUCT_DETAILS = "show_return_policy_productdetail";
	public static final String PARAM_ALMANA_SHOW_RETURN_POLICY_MSG_PRODUCT_DETAILS = "return_policy_msg_productdetail";
	public static final String PARAM_ALMANA_PICKUP_PRODUCT_DETAILS = "show_pickup_productdetail";
	public static final String PARAM_ALMANA_PRODUCT_MSG_PRODUCTDETAILS = "show_pickup_msg_productdetail";

	public static final String PARAM_ALMANA_ADDADDRESS_STATESHOW = "add_address_state_show";

	public static final String PARAM_ALMANA_ADDADDRESS_STATE_DEFAULT = "add_address_state_default";

	public static final String PARAM_ALMANA_CITY_SELECTION = "unable_city_selection";
	public static final String PARAM_ALMANA_ZONE_SELECTION = "unable_zone_selection";
	public static final String PARAM_ALMANA_COUNTRYONLY = "registration_countries";
	public static final String PARAM_FIRST_MRP_IN_PRODUCT_DETAILS_PAGE = "show_mrp_first_detail";
	public static final String PARAM_DISPLAY_RED_PRICE_IN_PRODUCT_DETAILS_PAGE = "show_discount_detail";
	public static final String PARAM_ONLY_PRICE_IN_PRODUCT_DETAILS_PAGE = "show_only_price_detail";
	public static final String PARAM_STRIKE_MRP_IN_PRODUCT_DETAILS_PAGE = "strike_mrp_detail";
	public static final String PARAM_FEEDBACK_FORM_IN_AFTER_SUCCESS = "order_feedback_form";
	public static final String PARAM_SHOW_HIDE_TOTAL_SAVING_CHECKOUT = "show_total_saving_checkout";
	public static final String PARAM_PRODUCT_WISE_POINTS_FEATURE = "show_product_points";
	public static final String PARAM_ADD_BUTTON = "add_button";
	public static final String PARAM_BYPASS_PAYMENT_METHOD_KEY = "checkout_bypass_payment";
	public static final String PARAM_SHOW_ONLY_PRICE_HOME_LISTING_PAGE = "show_only_price_home_list";
	public static final String PARAM_SHOW_STRIKE_IN_HOMEPAGE_LISTINGPAGE = "strike_mrp_home_list";
	public static final String PARAM_SHOW_MRP_FIRST_IN_HOMEPAGE_LISTING_PAGE = "show_mrp_first_home_list";
	/**
	 * product_unit_detailscreen falls back to an empty string; most neighbouring display flags
	 * fall back to "0".
	 */
	public static final String PARAM_PRODUCT_DETAILS_UNIT_LABEL = "product_unit_detailscreen";

	public static final String PARAM_SHOW_ADDITIONAL_PRICE_MRP = "show_additional_price_mrp";

	public static final String PARAM_GIFTBOX_CALCULATION = "giftbox_calculation";

	public static final String PARAM_SHOW_PRODUCTWISE_YOURSAVING_CARTPAGE = "show_productwise_yoursaving_label_cartpage";
	public static final String PARAM_SHOW_VEG_NON_VEG_ICON = "show_veg_nonveg_icon";

	public static final String PARAM_MULTIPLE_CAT_BNR = "multiple_category_banner";

	/**
	 * The pay-later feature flag and each paylater_ form field fall back to "0" on their own. A
	 * reply may enable the feature while leaving any single form field at its default.
	 */
	public static final String PARAM_PAY_LATER_FEATURE = "pay_later_feature";
	public static final String PARAM_PAY_LATER_FORM_BUSINESS_CATEGORY = "paylater_business_category";
	public static final String PARAM_PAY_LATER_FORM_AADHAR_CARD = "paylater_aadharcard";
	public static final String PARAM_PAY_LATER_FORM_ADDRESS_PROOF = "paylater_address_proof";
	public static final String PARAM_PAY_LATER_FORM_BUSINESS_TYPE = "paylater_business_type";
	public static final String PARAM_PAY_LATER_FORM_CREDIT_LIMIT = "paylater_credit_limit";
	public static final String PARAM_PAY_LATER_FORM_MONTHLY_TURNOVER = "paylater_monthly_turnover";
	public static final String PARAM_PAY_LATER_FORM_PANCARD = "paylater_pancard";
	public static final String PARAM_PAY_LATER_FORM_PAYMENT_TERMS = "paylater_payment_terms";

	public static final String PARAM_INDENT_LIST_FEATURE = "indent_feature";

	public static final String PARAM_DISPLAY_CONFIGURATION_HIGH_PRICE = "show_product_config_high_price";
	public static final String PARAM_DISBALE_SHARE_HTML_DETAILS = "disable_share_html_details";
	public static final String PARAM_DISPLAY_COMMENT_ON_PAYMENT_PAGE = "rename_comment_section";
	public static final String PARAM_SIGNUP_MOBILE_OTP_VERIFICATION = "signup_mobile_otp_verification";

	public static final String PARAM_BUSINESS_CATEGORY = "signup_business_category";
	public static final String PARAM_BUSINESS_PROOF_TITLE = "business_proof_title";
	public static final String PARAM_SIGNUP_DISPLAY_DOCUMENT_GST = "document_gst_certification";
	public static final String PARAM_SIGNUP_DISPLAY_DOCUMENT_FSSAI = "document_fssai_license";
	public static final String PARAM_SIGNUP_DISPLAY_DOCUMENT_BUSINESS_PANCARD = "document_business_pancard";
	public static final String PARAM_SIGNUP_DISPLAY_DOCUMENT_BMC_PERMIT = "document_bmc_permit";
	public static final String PARAM_SIGNUP_DISPLAY_DOCUMENT_SHOP_ACT_LICENCE = "document_shop_act_license";
	/**
	 * wallet_welcome_bonus falls back to "0" when absent.
	 */
	public static final String PARAM_SIGNUP_WALLET_WELCOME_BONUS = "wallet_welcome_bonus";

	public static final String PARAM_AADHAR_NUMBER = "aadhar_number";
	public static final String PARAM_ADDRESS1 = "signup_address1";
	public static final String PARAM_ADDRESS2 = "signup_address2";
	public static final String PARAM_BIOMETRIC_LOGIN = "enable_biometric_login";
	public static final String PARAM_FIRST_CONFIG_VALUE = "first_display_varient_package_list";
	public static final String PARAM_SECOND_CONFIG_VALUE = "second_display_varient_package_list";
	public static final String PARAM_GST_NAME = "signup_gstname";
	/**
	 * The GST name and its required flag fall back to an empty string when absent. When "credit"
	 * is "1" they are overwritten with "1" and "0".
	 */
	public static final String PARAM_GST_NAME_REQUIREs = "signup_gstname_required";
	public static final String PARAM_LEFT_Distrci = "signup_district";
	public static final String PARAM_SHOW_CHAT_HOMEPAGE = "Show_chat_Home";
	public static final String PARAM_SHOW_PRODUCT_DETAILPAGE_LISTING = "show_config_package_list_wise";

	public static final String PARAM_SINGUP_BILLING = "signup_billing";
	public static final String PARAM_SINGUP_BILLING_REQUIRED = "signup_billing_required";
	public static final String PARAM_SINGUP_BUSINESS_TYPE = "signup_business_type";
	public static final String PARAM_SINGUP_BUSINESS_TYPE_REQUIRES = "signup_business_type_required";
	public static final String PARAM_SINGUP_CITY = "signup_city";
	public static final String PARAM_SINGUP_CITY_REQUIRED = "signup_city_required";
	public static final String PARAM_SINGUP_COUNTRY = "signup_country";
	public static final String PARAM_SINGUP_COUNTRY_REQUIRED = "signup_country_required";
	public static final String PARAM_SINGUP_FAX = "signup_fax";
	public static final String PARAM_SINGUP_FAX_REQUIRED = "signup_fax_required";
	public static final String PARAM_SINGUP_LANGUAGE = "signup_language";
	public static final String PARAM_SINGUP_LANGUAGE_REQUIRED = "signup_language_required";
	public static final String PARAM_SINGUP_POSTCODE = "signup_postcode";
	public static final String PARAM_SINGUP_POSTCODE_REQUIRED = "signup_postcode_required";
	public static final String PARAM_SINGUP_SHIPPING = "signup_shipping";
	public static final String PARAM_SINGUP_SHIPPING_REQUIRED = "signup_shipping_required";
	public static final String PARAM_SINGUP_STATE = "signup_state";
	public static final String PARAM_SINGUP_STATE_REQUIRED = "signup_state_required";
	public static final String PARAM_SINGUP_TAXTID = "signup_taxid";
	public static final String PARAM_SINGUP_TAXTID_REQUIRES = "signup_taxid_required";
	public static final String PARAM_SINGUP_TELEPHONE = "signup_telephone";
	public static final String PARAM_SINGUP_TELEPHONE_REQUIRES = "signup_telephone_required";
	public static final String PARAM_SINGUP_WEBSITE = "signup_website";
	public static final String PARAM_SINGUP_WEBSITE_REQUIRES = "signup_website_required";

	// Store details and multi store entries
	public static final String PARAM_STORE_DEFAULT_STORE = "default_store";
	/**
	 * The top-level store_name, store_email and store_phone lookups use string literals with these
	 * same values. Inside the store loop, each entry's fields are also read by literal names.
	 */
	public static final String PARAM_STORE_EMAIL = "store_email";
	public static final String PARAM_STORE_NAME = "store_name";
	public static final String PARAM_STORE_PHONE_NUMBER = "store_phone";
	public static final String PARAM_STORE_SELLER_AUTHKEY = "auth_key";
	public static final String PARAM_STORE_SELLER_COUNTRY = "country_code";
	public static final String PARAM_STORE_SELLER_ID = "seller_id";
	/**
	 * This has the same value as PARAM_STORE_NAME, so both constants refer to one JSON key.
	 */
	public static final String PARAM_STORE_SELLER_NAME = "store_name";

	/**
	 * Builds the request object without any network activity: the arguments are wrapped in a
	 * FetchDeviceInfo, and RequestFactory turns that into the final JSONObject. The annotation
	 * silences deprecation warnings raised inside this method.
	 */
	@SuppressWarnings("deprecation")
	public JSONObject generateRequestJSON(String vaersionID, String sellerID, String deviceType, String deviceVersion, String baseURL,
			String update_Message, String update_status, String create_At

	) {

		// A new FetchDeviceInfo and RequestFactory are created on every call, so nothing is cached
		// between requests. The arguments are passed by position, so their order must match the
		// FetchDeviceInfo constructor.
		FetchDeviceInfo fetchDeviceInfo = new FetchDeviceInfo(vaersionID, sellerID, deviceType, deviceVersion, baseURL, update_status, update_Message,
				create_At);

		RequestFactory requestFactory = new RequestFactory();
		JSONObject mainRequestParam = requestFactory
				.getFinalRequestObject(fetchDeviceInfo);
		// The factory's object is returned as it is, with nothing added here.
		return mainRequestParam;
	}

	/**
	 * Always returns a ServerResponseVO and does not throw once inside the try. It returns an
	 * empty object when the reply is null or the request fails. It returns status and msg only
	 * when status is not "1" or a mandatory key is missing. It returns status, msg and data only
	 * when every mandatory step succeeds. The context must be non-null, because the preference
	 * read below runs outside the try.
	 */
	public ServerResponseVO fetchVersionInformation(Context context, String vaersionID, String sellerID, String deviceType, String deviceVersion, String baseURL,
			String update_status, String update_Message, String create_At, String updateat) {

		JSONObject jsonObjectReq;

		// Created before any network work so that every early exit can return the same object. Its
		// status, msg and data start with whatever ServerResponseVO's constructor gives them.
		ServerResponseVO serverResponseVO = new ServerResponseVO();

		// A missing group id yields "", so the URL then carries an empty group_id parameter.
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				Tags.TAG_GROUP_ID_WITH_GET_METHOD, Context.MODE_PRIVATE);
		// This runs outside the try, so a null context or a preference failure propagates to the
		// caller instead of being swallowed by the catch below.
		str_GroupID = sharedPreferences.getString(Tags.GROUP_ID_GET_METHOD, "");
		Log.v("log_tag", "Group ID Version " + str_GroupID);

		try {
			// The request object is built from the call's arguments and then logged. It is passed
			// to sendRequest along with the URL, and sendRequest issues the request by calling
			// HttpConnector with the URL.
			jsonObjectReq = generateRequestJSON(sellerID, deviceType, deviceVersion, baseURL, update_status, create_At, update_Message,
					updateat);
			Utility.debugger("jvs fetchVersion request...." + jsonObjectReq);
			// Query values are joined without URL encoding, so a group id or baseURL containing
			// "&", "=" or spaces would change the parameters. For example, a group id "12" and
			// baseURL "x" give
			// "...?supplierid=S&group_id=12&device_type=x&app_version=V&package_name=P", where S,
			// V and P are the Tags constants.
			final String url = AllURL.BASE_URL + AllURL.GET_API_VERSION
					+ "?supplierid=" + Tags.SUPPLIER_ID + "&group_id="
					+ str_GroupID + "&device_type=" + baseURL
					+ "&app_version=" + Tags.AppVersion + "&package_name="
					+ Tags.PACKAGENAME;
			Utility.debugger("jvs fetchVersion URL...." + url);
			// sendRequest rethrows every failure, whether a malformed URL, a timeout, I/O or JSON.
			// Each one lands in the outer catch here, so the caller gets the still-empty
			// ServerResponseVO rather than an exception.
			JSONObject jsonObjectResponse = sendRequest(url, jsonObjectReq,
					context);
			Utility.debugger("jvs fetchVersion response...."
					+ jsonObjectResponse);

			/*
			 * if jsonObjectResponse is null that means response not found from
			 * server
			 */
			if (jsonObjectResponse == null) {
				// A null reply returns the untouched response object: no status, no msg and no
				// data.
				return serverResponseVO;
			}

			// status is stored before msg is read. If "data" has status but no msg, getString
			// throws and the returned object carries the status only.
			serverResponseVO.setStatus(jsonObjectResponse.getJSONObject("data")
					.getString("status"));
			serverResponseVO.setMsg(jsonObjectResponse.getJSONObject("data")
					.getString("msg"));

			// getString in org.json turns a JSON number 1 into "1", so both "1" and 1 pass this
			// test. Any other value, for example "0", returns status and msg with no data
			// attached.
			if (!serverResponseVO.getStatus().equalsIgnoreCase("1")) {
				return serverResponseVO;
			}
			// "data.details" is mandatory. If it is missing or is not an object, the parse stops
			// here and data stays unset.
			JSONObject jsonObject = jsonObjectResponse.getJSONObject("data")
					.getJSONObject("details");
			// The value object is attached to the response only at the very end. Any exception
			// before then discards everything parsed into it.
			AppVersionVO appverion = new AppVersionVO();

			appverion.setVersion_id(jsonObject
					.getString(PARAM_VERSION_ID));

			try {
				appverion.setApp_theme(jsonObject.getString(PARAM_APP_THEME));
			} catch (Exception e) {
				e.printStackTrace();
			}

			// These details fields are all mandatory, unlike app_theme just above. One missing key
			// abandons the whole parse.
			appverion.setSeller_id(jsonObject.getString(PARAM_SELLER_ID));
			appverion.setDevice_type(jsonObject.getString(PARAM_DEVICE_TYPE));
			appverion.setDevice_version(jsonObject
					.getString(PARAM_DEVICE_VERSION));
			appverion.setBaseurl(jsonObject.getString(PARAM_BASE_URL));
			appverion.setUpdate_status(jsonObject
					.getString(PARAM_UPDATE_STATUS));
			appverion.setUpdate_message(jsonObject
					.getString(PARAM_UPDATE_MESSAGE));

			appverion.setCreated_at(jsonObject.getString(PARAM_CREATED_AT));


			// From here on, keys are read from "data" itself, not from "details". Each lookup
			// fetches the same nested object again.
			if (jsonObjectResponse.getJSONObject("data").has(PARAM_SHOW_WSP_PRICE)) {
				appverion.setShowWSPPrice(jsonObjectResponse.getJSONObject("data").getString(PARAM_SHOW_WSP_PRICE));
			} else {
				appverion.setShowWSPPrice("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(PARAM_SHOW_REDPRICE_OFFER)) {
				appverion.setRedPriceHideOffer(jsonObjectResponse.getJSONObject("data").getString(PARAM_SHOW_REDPRICE_OFFER));
			} else {
				appverion.setRedPriceHideOffer("0");
			}

			// stable_version and enable_social_media have no has() guard, so a reply missing
			// either one stops the parse at that point.
			appverion.setStable_version(jsonObjectResponse.getJSONObject(
					"data").getString(PARAM_STABLE_VERSION));

			appverion.setEnable_social_media(jsonObjectResponse.getJSONObject(
					"data").getString(PARAM_SOCIAL_SIGNUP));

			// This guarded lookup and the several that follow fall back to an empty string. Later
			// groups mostly fall back to "0", so callers must know which default applies to each
			// flag.
			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_NOTIFIY_PRICE)) {
			appverion.setShow_nofity_price_drop(jsonObjectResponse.getJSONObject(
					"data").getString(PARAM_NOTIFIY_PRICE));
			} else {
				appverion.setShow_nofity_price_drop("");
			}

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_LOGGIN_WITH_OTP)) {
				appverion.setLogin_with_otp(jsonObjectResponse.getJSONObject(
						"data").getString(PARAM_LOGGIN_WITH_OTP));
			} else {
				appverion.setLogin_with_otp("");
			}

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SHOW_CODE)) {
				appverion.setShow_referral_code(jsonObjectResponse.getJSONObject(
						"data").getString(PARAM_SHOW_CODE));
			} else {
				appverion.setShow_referral_code("");
			}

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SHOW_WALLET)) {
				appverion.setWallet_feature(jsonObjectResponse.getJSONObject(
						"data").getString(PARAM_SHOW_WALLET));
			} else {
				appverion.setWallet_feature("");
			}

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SHOW_MULTIPLE_COUPON)) {
				appverion.setShow_multiple_coupons(jsonObjectResponse.getJSONObject(
						"data").getString(PARAM_SHOW_MULTIPLE_COUPON));
			} else {
				appverion.setShow_multiple_coupons("");
			}


			// The GST values stored here can be replaced later by the credit override. That
			// override leaves the GST name flag at "1" and its required flag at "0".
			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_GST_NAME)) {
				appverion.setSignup_gstname(jsonObjectResponse.getJSONObject(
						"data").getString(PARAM_GST_NAME));
			} else {
				appverion.setSignup_gstname("");
			}

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_GST_NAME_REQUIREs)) {
				appverion.setSignup_gstname_required(jsonObjectResponse.getJSONObject(
						"data").getString(PARAM_GST_NAME_REQUIREs));
			} else {
				appverion.setSignup_gstname_required("");
			}



			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_DOB)) {
				appverion.setSignup_birth_date(jsonObjectResponse.getJSONObject(
						"data").getString(PARAM_DOB));
			} else {
				appverion.setSignup_birth_date("");
			}

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_GENDER)) {
				appverion.setSignup_gender(jsonObjectResponse.getJSONObject(
						"data").getString(PARAM_GENDER));
			} else {
				appverion.setSignup_gender("");
			}

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_LEFT_MENU_BRAND)) {
				appverion.setEnable_leftmenu_brands(jsonObjectResponse.getJSONObject(
						"data").getString(PARAM_LEFT_MENU_BRAND));
			} else {
				appverion.setEnable_leftmenu_brands("");
			}

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_LEFT_MENU_MENUFACTIOR)) {
				appverion.setEnable_leftmenu_manufacturer(jsonObjectResponse.getJSONObject(
						"data").getString(PARAM_LEFT_MENU_MENUFACTIOR));
			} else {
				appverion.setEnable_leftmenu_manufacturer("");
			}

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_LEFT_Distrci)) {
				appverion.setSignup_district(jsonObjectResponse.getJSONObject(
						"data").getString(PARAM_LEFT_Distrci));
			} else {
				appverion.setSignup_district("");
			}

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_Busines_card)) {
				appverion.setBusiness_card(jsonObjectResponse.getJSONObject(
						"data").getString(PARAM_Busines_card));
			} else {
				appverion.setBusiness_card("");
			}

			// The two address fields fall back to an empty string when absent.
			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_ADDRESS1)) {
				appverion.setSignup_address1(jsonObjectResponse.getJSONObject(
						"data").getString(PARAM_ADDRESS1));
			} else {
				appverion.setSignup_address1("");
			}


			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_ADDRESS2)) {
				appverion.setSignup_address2(jsonObjectResponse.getJSONObject(
						"data").getString(PARAM_ADDRESS2));
			} else {
				appverion.setSignup_address2("");
			}



			// wishlist_price has no has() guard. Its absence stops the parse here, before group
			// id, chat keys and all later flags are read.
			appverion.setDisable_wishlist(jsonObjectResponse.getJSONObject(
					"data").getString(PARAM_WISHLIST_PRICE));

			// This guarded lookup and the ones that follow have no else branch. When the key is
			// absent, the field keeps the value object's own initial value, which may be neither
			// "0" nor an empty string.
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_GROUP_ID)) {
				appverion
						.setGroup_id(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_GROUP_ID));
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_ZOPIM_KEY)) {
				appverion
						.setZopimKey(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_ZOPIM_KEY));

			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_ZOPIM_GUEST)) {
				appverion
						.setZopimGuest(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_ZOPIM_GUEST));

			}


			if (jsonObjectResponse.getJSONObject("data").has(
			PARAM_PULL_TO_REFRESH)) {
				appverion.setPull_to_refresh(jsonObjectResponse
				.getJSONObject("data")
			.getString(PARAM_PULL_TO_REFRESH));

			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SIGNUP_FLAG)) {
				appverion.setSignupflag(jsonObjectResponse
						.getJSONObject("data").getString(
								PARAM_SIGNUP_FLAG));
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_POWEREDBY)) {
				appverion.setPoweredby(jsonObjectResponse
						.getJSONObject("data").getString(
								PARAM_POWEREDBY));
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_MULTI_LANGUAGE)) {
				appverion.setMultilanguage(jsonObjectResponse
						.getJSONObject("data").getString(
								PARAM_MULTI_LANGUAGE));
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOPIFY)) {
				appverion
						.setShopify(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SHOPIFY));
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_ENABLE_COMPANY_NAME)) {
				appverion
						.setCompanyname(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_ENABLE_COMPANY_NAME));
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_ENABLE_SALES_REPRESENTATIVE)) {
				appverion
						.setSalesrepresentative(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_ENABLE_SALES_REPRESENTATIVE));
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_ENABLE_HELP_US)) {
				appverion
						.setHelpus(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_ENABLE_HELP_US));
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_ENABLE_RESALEID)) {
				appverion
						.setResaleid(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_ENABLE_RESALEID));
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_ENABLE_RESALE_CERTIFICATE)) {
				appverion
						.setResalecertificate(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_ENABLE_RESALE_CERTIFICATE));
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SKU_ENABLED)) {
				appverion
						.setSkuenable(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SKU_ENABLED));
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SKU_NAME)) {
				appverion
						.setSkuname(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SKU_NAME));
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_GUEST_LOGIN)) {
				appverion
						.setGuest_login(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_GUEST_LOGIN));
			}

			// The signup state, city, postcode, tax id, language, billing, shipping, fax, business
			// type, website and customer code pairs all use this no-fallback pattern. Both the
			// field and its required flag stay at their initial values when absent.
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_STATE)) {
				appverion
						.setSignup_state(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_STATE));
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_STATE_REQUIRED)) {
				appverion
						.setSignup_state_required(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_STATE_REQUIRED));
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_CITY)) {
				appverion
						.setSignup_city(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_CITY));

			}
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_CITY_REQUIRED)) {
				appverion
						.setSignup_city_required(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_CITY_REQUIRED));

			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_POSTCODE)) {
				appverion
						.setSignup_postcode(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_POSTCODE));

			}
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_POSTCODE_REQUIRED)) {
				appverion
						.setSignup_postcode_required(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_POSTCODE_REQUIRED));

			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_TAXTID)) {
				appverion
						.setSignup_taxid(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_TAXTID));

			}
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_TAXTID_REQUIRES)) {
				appverion
						.setSignup_taxid_required(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_TAXTID_REQUIRES));

			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_LANGUAGE)) {
				appverion
						.setSignup_language(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_LANGUAGE));
			}
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_LANGUAGE_REQUIRED)) {
				appverion
						.setSignup_language_required(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_LANGUAGE_REQUIRED));

			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_BILLING)) {
				appverion
						.setSignup_billing(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_BILLING));

			}
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_BILLING_REQUIRED)) {
				appverion
						.setSignup_billing_required(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_BILLING_REQUIRED));

			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_SHIPPING)) {
				appverion
						.setSignup_shipping(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_SHIPPING));

			}
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_SHIPPING_REQUIRED)) {
				appverion
						.setSignup_shipping_required(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_SHIPPING_REQUIRED));

			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_FAX)) {
				appverion
						.setSignup_fax(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_FAX));

			}
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_FAX_REQUIRED)) {
				appverion
						.setSignup_fax_required(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_FAX_REQUIRED));

			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_BUSINESS_TYPE)) {
				appverion
						.setSignup_business_type(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_BUSINESS_TYPE));

			}
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_BUSINESS_TYPE_REQUIRES)) {
				appverion
						.setSignup_business_type_required(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_BUSINESS_TYPE_REQUIRES));

			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_WEBSITE)) {
				appverion
						.setSignup_website(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_WEBSITE));

			}
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_WEBSITE_REQUIRES)) {
				appverion
						.setSignup_website_required(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_WEBSITE_REQUIRES));

			}
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_CUSTOMER_CODE)) {
				appverion
						.setSignup_customer_code(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_CUSTOMER_CODE));

			}
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_CUSTOMER_CODE_REQUIRED)) {
				appverion
						.setSignup_customer_code_required(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_CUSTOMER_CODE_REQUIRED));

			}

			// Unlike the customer code pair just above, the is-customer pair falls back to "0", so
			// callers can always compare these two fields with a string.
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_IS_CUSTOMER_CODE)) {
				appverion
						.setSignupIsCustomer(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_IS_CUSTOMER_CODE));
			}
			else
			{
				appverion .setSignupIsCustomer("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SINGUP_IS_CUSTOMER_CODE_REQUIRED)) {
				appverion
						.setSignupIsCustomerRequired(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_IS_CUSTOMER_CODE_REQUIRED));

			}
			else
			{
				appverion .setSignupIsCustomerRequired("0");
			}

			// Product Details Page List of Attributes.. Item Specification

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SEPESICIFATION_TAG)) {
				appverion
						.setShow_product_specification(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SEPESICIFATION_TAG));
			}

			// app_autologout is copied only when present. There is no default.
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_APP_AUTOLOGOUT_TAG)) {
				appverion
						.setAppAutoLogout(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_APP_AUTOLOGOUT_TAG));
			}

				//Auto Load POPUP Website
			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SHOW_POPUP)) {
				// webstore_popup_enabled falls back to an empty string. The related webstore_url
				// is read much later, with the same fallback.
				appverion
						.setWebstore_popup_enabled(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SHOW_POPUP));
			}else
			{
				appverion.setWebstore_popup_enabled("");
			}

			// tax_id is looked up by a literal key rather than a constant, and falls back to an
			// empty string.
			if (jsonObjectResponse.getJSONObject(
					"data").has("tax_id")) {
				appverion
						.setTax_id(jsonObjectResponse.getJSONObject("data")
								.getString("tax_id"));
			}else
			{
				appverion.setTax_id("");
			}



			// The telephone field and its required flag fall back to "0", unlike most of the other
			// signup fields, which have no fallback.
			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SINGUP_TELEPHONE)) {
				appverion
						.setSignup_telephone(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_TELEPHONE));
			}
			else
				appverion
						.setSignup_telephone("0");

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SINGUP_TELEPHONE_REQUIRES)) {
				appverion
						.setSignup_telephone_required(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SINGUP_TELEPHONE_REQUIRES));
			}
			else
				appverion
						.setSignup_telephone_required("0");

			//Hide Chat Bot
			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SHOW_CHAT_HOMEPAGE)) {
				appverion
						.setHideChatBox_HomePage(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SHOW_CHAT_HOMEPAGE));
			}
			else
				appverion.setHideChatBox_HomePage("0");

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SHOW_CATEGORY_IMAGE)) {
				appverion
						.setShowCategoryImage(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SHOW_CATEGORY_IMAGE));
			}
			else
				appverion.setShowCategoryImage("0");

			// Pan Card Field
			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_PAN_CARD)) {
				// The PAN card flag and its required flag both fall back to "0" here. When
				// "credit" is "1", both are forced to "1" after parsing.
				appverion
						.setPancard(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_PAN_CARD));
			}
			else
				appverion.setPancard("0");

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_PAN_CARD_REQUIRE)) {
				appverion
						.setPancardRequire(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_PAN_CARD_REQUIRE));
			}
			else
				appverion.setPancardRequire("0");

			// Hide Comment Box
			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_HIDE_COMMENTBOX)) {
				appverion
						.setHideCommentBox(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_HIDE_COMMENTBOX));
			}
			else
				appverion.setHideCommentBox("0");

			// Agent Information

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SHOW_AGENT)) {
				// The agent name and agent number fields fall back to an empty string.
				appverion
						.setSignupAgentName(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SHOW_AGENT));
			}
			else
				appverion.setSignupAgentName("");

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SHOW_AGENTNO)) {
				appverion
						.setSignupAgentMobileNo(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SHOW_AGENTNO));
			}
			else
				appverion.setSignupAgentMobileNo("");

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SHOW_PRODUCT_DETAILPAGE_LISTING)) {
				appverion
						.setProductDetails_Varient(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SHOW_PRODUCT_DETAILPAGE_LISTING));
			}
			else
			{
				appverion.setProductDetails_Varient("0");

			}

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_PAN_CARD_CHOOSE)) {
				appverion
						.setSignupPancardChoose(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_PAN_CARD_CHOOSE));
			}
			else
				appverion.setSignupPancardChoose("0");


			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_REQUIRE_PAN_CARD_CHOOSE)) {
				appverion
						.setSignupPancardChooseRequire(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_REQUIRE_PAN_CARD_CHOOSE));
			}
			else
				appverion
						.setSignupPancardChooseRequire("0");

			// The agent name and agent number required flags are always set to "0", whatever the
			// response contains. There is no key for them in the reply.
			appverion.setSignupAgentNameRequire("0");
			appverion.setSignupAgentMobileNoRequire("0");

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SHOW_ENABLE_BARCODE_SEARCHPAGE)) {
				appverion
						.setEnableBarcodeSearchPage(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SHOW_ENABLE_BARCODE_SEARCHPAGE));
			}
			else
				appverion.setEnableBarcodeSearchPage("0");

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SHOW_WALLET_WITHDRAW_DATE)) {
				appverion
						.setWallet_WithdrawDate(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SHOW_WALLET_WITHDRAW_DATE));
			}
			else
				appverion
						.setWallet_WithdrawDate("");

			// The key wallet_max_withdrawal lands in setMin_Wallet_Amount and falls back to an
			// empty string, like the withdrawal date above.
			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SHOW_WALLET_MIN_AMOUNT)) {
				appverion
						.setMin_Wallet_Amount(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SHOW_WALLET_MIN_AMOUNT));
			}
			else
				appverion
						.setMin_Wallet_Amount("");

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SHOW_WATSAPP_CHAT_DATA)) {
				appverion
						.setWatsappChat(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SHOW_WATSAPP_CHAT_DATA));
			}
			else
				appverion
						.setWatsappChat("0");

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SHOW_STOCK_MIN_ORDER)) {
				appverion
						.setStock_MinOrder(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SHOW_STOCK_MIN_ORDER));
			}
			else
				appverion
						.setStock_MinOrder("0");

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_MAIN_PRICE_TEXT)) {
				appverion
						.setMainPrice_Text(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_MAIN_PRICE_TEXT));
			}
			else
				appverion
						.setMainPrice_Text("");

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SPECIAL_PRICE_TEXT)) {
				appverion
						.setWSPPrice_Text(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SPECIAL_PRICE_TEXT));
			}
			else
				appverion
						.setWSPPrice_Text("");

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SHOW_LOAD_CATEGORY_EVERYTIME)) {
				appverion
						.setLoadCategoryEveryTime(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SHOW_LOAD_CATEGORY_EVERYTIME));
			}
			else
				appverion
						.setLoadCategoryEveryTime("0");

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SHOW_WATSAPP_CHAT_NO)) {
				appverion
						.setWatsappChatNo(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SHOW_WATSAPP_CHAT_NO));
			}
			else
				appverion
						.setWatsappChatNo("");

			// registration_extra_fields falls back to "0" when the server leaves it out.
			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SHOW_EXTRA_FIELD)) {
				appverion
						.setRegisterExtraField(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SHOW_EXTRA_FIELD));
			}
			else
				appverion
						.setRegisterExtraField("0");


			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SHOW_SUBCATEGORY_PRODUCT_LISTING_PAGE)) {
				appverion
						.setShowCategoryInProductListingPage(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SHOW_SUBCATEGORY_PRODUCT_LISTING_PAGE));
			}
			else
				appverion.setShowCategoryInProductListingPage("0");

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SHOW_DECIMAL)) {
				appverion
						.setShowdecimalformate(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SHOW_DECIMAL));
			}
			else
				appverion.setShowdecimalformate("0");


			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SHOW_HIDE_TOTAL_SAVING_CHECKOUT)) {
				appverion
						.setTotalSavingCheckout(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SHOW_HIDE_TOTAL_SAVING_CHECKOUT));
			}
			else
				appverion.setTotalSavingCheckout("0");

			if (jsonObjectResponse.getJSONObject(
					"data").has(PARAM_SHOW_REQURED_FIELD_SIGNUP)) {
				appverion
						.setRequiredFieldSignup(jsonObjectResponse.getJSONObject("data")
								.getString(PARAM_SHOW_REQURED_FIELD_SIGNUP));
			}
			else
				appverion.setRequiredFieldSignup("0");

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOW_COMMENT_IN_ORDER_CANCEL)) {
				appverion
						.setRequredOrderCancel(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SHOW_COMMENT_IN_ORDER_CANCEL));
			}
			else
			{
				appverion.setRequredOrderCancel("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOW_PRODUCT_DETAIL_ZIPCODE)) {
				appverion
						.setShowZipCodeProductDetails(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SHOW_PRODUCT_DETAIL_ZIPCODE));
			}
			else
			{
				appverion.setShowZipCodeProductDetails("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOW_GRIDVIEW_CELL_SIZE)) {
				appverion
						.setIncreaseGridviewCellSize(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SHOW_GRIDVIEW_CELL_SIZE));
			}
			else
			{
				appverion.setIncreaseGridviewCellSize("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOW_VARIENT_DATA_PRODUCT_LISTING_PAGE)) {
				appverion
						.setShowSpinner_Varient(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SHOW_VARIENT_DATA_PRODUCT_LISTING_PAGE));
			}
			else
			{
				appverion.setShowSpinner_Varient("0");
			}


			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOW_WSPPRICE)) {
				appverion
						.setShow_WSP_PPRICE(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SHOW_WSPPRICE));
			}
			else
			{
				appverion.setShow_WSP_PPRICE("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOW_SHARE_WITH_OTHER_OPTIONS)) {
				appverion
						.setShow_ShareWith_Other_Options(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SHOW_SHARE_WITH_OTHER_OPTIONS));
			}
			else
			{
				appverion.setShow_ShareWith_Other_Options("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOW_SHARE_WITH_PRICE)) {
				appverion
						.setShare_Price_With_Discount(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SHOW_SHARE_WITH_PRICE));
			}
			else
			{
				appverion.setShare_Price_With_Discount("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOW_SHARE_WITHOUT_DISCOUNT_PRICE)) {
				appverion
						.setShare_Price_Without_Discount_Price(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SHOW_SHARE_WITHOUT_DISCOUNT_PRICE));
			}
			else
			{
				appverion.setShare_Price_Without_Discount_Price("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_BILLING_SHIIPING_ADDRESS)) {
				appverion
						.setSameAsBillingAddress(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_BILLING_SHIIPING_ADDRESS));
			}
			else
			{
				appverion.setSameAsBillingAddress("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_TAMBOLI_CUSTOM_PRODUCT)) {
				appverion
						.setTamboli_Behaviour(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_TAMBOLI_CUSTOM_PRODUCT));
			}
			else
			{
				appverion.setTamboli_Behaviour("0");
			}


			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOW_GST_ALL_SCREEN)) {
				appverion
						.setShow_GST_AllPages(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SHOW_GST_ALL_SCREEN));
			}
			else
			{
				appverion.setShow_GST_AllPages("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOW_PRODUCT_DETAIL_ORDER_RETURNABLE)) {
				appverion
						.setShowOrderReturnable(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SHOW_PRODUCT_DETAIL_ORDER_RETURNABLE));
			}
			else
			{
				appverion.setShowOrderReturnable("0");
			}

			// This stores the multi_store flag only. The "store" array is parsed near the end,
			// once the same key equals "1".
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOW_STORE_SELECTION)) {
				appverion
						.setMultoStore(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SHOW_STORE_SELECTION));
			}
			else
			{
				appverion.setMultoStore("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOW_MULTISTORE_COUNTRY)) {
				appverion
						.setMultiStoreCountry(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SHOW_MULTISTORE_COUNTRY));
			}
			else
			{
				appverion.setMultiStoreCountry("");
			}

			// Minimum_Order_Quantity is passed to setShowFashionMsgMultiple and falls back to "0".
			// The capital letters in the key must match exactly.
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOW_MINIMUM_ORDER_QUANTITY)) {
				appverion
						.setShowFashionMsgMultiple(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SHOW_MINIMUM_ORDER_QUANTITY));
			}
			else
			{
				appverion.setShowFashionMsgMultiple("0");
			}

			// This "credit" value is the one the override after the flag list tests. Because the
			// else branch sets "0", that test never meets a missing value.
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_IS_CREDIT_REQUIRE)) {
				appverion
						.setSignupIsCreditRequire(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_IS_CREDIT_REQUIRE));
			}
			else
			{
				appverion.setSignupIsCreditRequire("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_ALMANA_ZONE_SELECTION)) {
				appverion
						.setAlmanaFlagZone(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_ALMANA_ZONE_SELECTION));
			}
			else
			{
				appverion.setAlmanaFlagZone("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_ALMANA_CITY_SELECTION)) {
				appverion
						.setAlmanaFlagCity(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_ALMANA_CITY_SELECTION));
			}
			else
			{
				appverion.setAlmanaFlagCity("0");
			}


			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_ALMANA_COUNTRYONLY)) {
				appverion
						.setCountryOnlyDisplay(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_ALMANA_COUNTRYONLY));
			}
			else
			{
				appverion.setCountryOnlyDisplay("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_ALMANA_ADDADDRESS_STATESHOW)) {
				appverion
						.setAddaddress_State_Show(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_ALMANA_ADDADDRESS_STATESHOW));
			}
			else
			{
				appverion.setAddaddress_State_Show("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_ALMANA_ADDADDRESS_STATE_DEFAULT)) {
				appverion
						.setAddAddress_State_Default(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_ALMANA_ADDADDRESS_STATE_DEFAULT));
			}
			else
			{
				appverion.setAddAddress_State_Default("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_ALMANA_SHOW_RETURN_POLICY_PRODUCT_DETAILS)) {
				appverion
						.setShow_ReturnPolicy_ProductDetails(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_ALMANA_SHOW_RETURN_POLICY_PRODUCT_DETAILS));
			}
			else
			{
				appverion.setShow_ReturnPolicy_ProductDetails("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_ALMANA_SHOW_RETURN_POLICY_MSG_PRODUCT_DETAILS)) {
				appverion
						.setShow_ReturnPolicyMsg_ProductDetails(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_ALMANA_SHOW_RETURN_POLICY_MSG_PRODUCT_DETAILS));
			}
			else
			{
				appverion.setShow_ReturnPolicyMsg_ProductDetails("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_ALMANA_PICKUP_PRODUCT_DETAILS)) {
				appverion
						.setShow_Pickup_ProductDetails(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_ALMANA_PICKUP_PRODUCT_DETAILS));
			}
			else
			{
				appverion.setShow_Pickup_ProductDetails("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_ALMANA_PRODUCT_MSG_PRODUCTDETAILS)) {
				appverion
						.setShow_PickupMsg_MsgProductDetails(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_ALMANA_PRODUCT_MSG_PRODUCTDETAILS));
			}
			else
			{
				appverion.setShow_PickupMsg_MsgProductDetails("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_ENLARGE_IMAGE_PRODUCT_DETAIL)) {
				appverion
						.setEnlarge_Image_ProductDetail(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_ENLARGE_IMAGE_PRODUCT_DETAIL));
			}
			else
			{
				appverion.setEnlarge_Image_ProductDetail("0");
			}

			// filter_price_text falls back to an empty string.
			if (jsonObjectResponse.getJSONObject("data").has(PARAM_FILTER_PRICE_TEXT)) {
				appverion
						.setFilterPriceText(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_FILTER_PRICE_TEXT));
			}
			else
			{
				appverion.setFilterPriceText("");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_FEEDBACK_FORM_IN_AFTER_SUCCESS)) {
				appverion
						.setFeedbackForm_AfterPayment(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_FEEDBACK_FORM_IN_AFTER_SUCCESS));
			}
			else
			{
				appverion.setFeedbackForm_AfterPayment("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_ENABLE_GUEST_CHECKOUT)) {
				appverion
						.setEnableGuestCheckout(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_ENABLE_GUEST_CHECKOUT));
			}
			else
			{
				appverion.setEnableGuestCheckout("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_CUSTOMER_VIRTUAL_ACCOUNT)) {
				appverion
						.setCustomerVirtualAccount(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_CUSTOMER_VIRTUAL_ACCOUNT));
			}
			else
			{
				appverion.setCustomerVirtualAccount("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOW_ONLY_PRICE_HOME_LISTING_PAGE)) {
				appverion
						.setShow_only_Price_homePage_ListingPage(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SHOW_ONLY_PRICE_HOME_LISTING_PAGE));
			}
			else
			{
				appverion.setShow_only_Price_homePage_ListingPage("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOW_STRIKE_IN_HOMEPAGE_LISTINGPAGE)) {
				appverion
						.setShow_StrikeOnHomePage_LisitngPage(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SHOW_STRIKE_IN_HOMEPAGE_LISTINGPAGE));
			}
			else
			{
				appverion.setShow_StrikeOnHomePage_LisitngPage("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOW_MRP_FIRST_IN_HOMEPAGE_LISTING_PAGE)) {
				appverion
						.setShow_MRP_FIRST_HOMEPAGE_LISTINGPAGE(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SHOW_MRP_FIRST_IN_HOMEPAGE_LISTING_PAGE));
			}
			else
			{
				appverion.setShow_MRP_FIRST_HOMEPAGE_LISTINGPAGE("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_DISPLAY_RED_PRICE_IN_PRODUCT_DETAILS_PAGE)) {
				appverion
						.setHideDiscount_InProductDetailsPage(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_DISPLAY_RED_PRICE_IN_PRODUCT_DETAILS_PAGE));
			}
			else
			{
				appverion.setHideDiscount_InProductDetailsPage("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_ONLY_PRICE_IN_PRODUCT_DETAILS_PAGE)) {
				appverion
						.setShowOnlyPrice_DetailsPage(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_ONLY_PRICE_IN_PRODUCT_DETAILS_PAGE));
			}
			else
			{
				appverion.setShowOnlyPrice_DetailsPage("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_FIRST_MRP_IN_PRODUCT_DETAILS_PAGE)) {
				appverion
						.setShowMRP_First_DetailsPage(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_FIRST_MRP_IN_PRODUCT_DETAILS_PAGE));
			}
			else
			{
				appverion.setShowMRP_First_DetailsPage("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_STRIKE_MRP_IN_PRODUCT_DETAILS_PAGE)) {
				appverion
						.setShow_Strike_MRP_DetailsPage(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_STRIKE_MRP_IN_PRODUCT_DETAILS_PAGE));
			}
			else
			{
				appverion.setShow_Strike_MRP_DetailsPage("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_ZERO_VALUE_ADD_CART)) {
				appverion
						.setAdd_CART_WHEN_ZERO_SET(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_ZERO_VALUE_ADD_CART));
			}
			else
			{
				appverion.setAdd_CART_WHEN_ZERO_SET("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_FIRST_CONFIG_VALUE)) {
				appverion
						.setFirstVarientPackageList(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_FIRST_CONFIG_VALUE));
			}
			else
			{
				appverion.setFirstVarientPackageList("");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SECOND_CONFIG_VALUE)) {
				appverion
						.setSecondVarientPackageList(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SECOND_CONFIG_VALUE));
			}
			else
			{
				appverion.setSecondVarientPackageList("");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_DISBALE_SHARE_HTML_DETAILS)) {
				appverion
						.setDisbale_Share_HTML_Details(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_DISBALE_SHARE_HTML_DETAILS));
			}
			else
			{
				appverion.setDisbale_Share_HTML_Details("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_BIOMETRIC_LOGIN)) {
				appverion
						.setBiometric_Login(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_BIOMETRIC_LOGIN));
			}
			else
			{
				appverion.setBiometric_Login("0");
			}

			// webstore_url goes to setCheckWebstoreURL and falls back to an empty string.
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_WEBSTORE_URL)) {
				appverion
						.setCheckWebstoreURL(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_WEBSTORE_URL));
			}
			else
			{
				appverion.setCheckWebstoreURL("");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_PRODUCT_DETAILS_UNIT_LABEL)) {
				appverion
						.setProductUnitDetailScreen(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_PRODUCT_DETAILS_UNIT_LABEL));
			}
			else
			{
				appverion.setProductUnitDetailScreen("");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_UPDATEAPI_DISABLE_EVERYTIME)) {
				appverion
						.setUpdateCartAPIEverytime(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_UPDATEAPI_DISABLE_EVERYTIME));
			}
			else
			{
				appverion.setUpdateCartAPIEverytime("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_BYPASS_PAYMENT_METHOD_KEY)) {
				appverion
						.setCheckByPassPaymentMethod(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_BYPASS_PAYMENT_METHOD_KEY));
			}
			else
			{
				appverion.setCheckByPassPaymentMethod("0");
			}

			// The store name, email and phone are read from "data" by literal keys and fall back
			// to an empty string. These are separate from the per-store fields in the "store"
			// array.
			if (jsonObjectResponse.getJSONObject("data").has(
					"store_name")) {
				appverion
						.setStoreName(jsonObjectResponse
								.getJSONObject("data").getString(
										"store_name"));
			}
			else
			{
				appverion.setStoreName("");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					"store_email")) {
				appverion
						.setStoreEmail(jsonObjectResponse
								.getJSONObject("data").getString(
										"store_email"));
			}
			else
			{
				appverion.setStoreEmail("");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					"store_phone")) {
				appverion
						.setStorePhoneNo(jsonObjectResponse
								.getJSONObject("data").getString(
										"store_phone"));
			}
			else
			{
				appverion.setStorePhoneNo("");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_IMAGE_SIZE)) {
				appverion
						.setImageSize_Difference(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_IMAGE_SIZE));
			}
			else
			{
				appverion.setImageSize_Difference("0");
			}

			// The quick checkout flag falls back to "0". Its button text, colours and product page
			// setting fall back to an empty string.
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_QUICK_CHECKOUT_FEATURE)) {
				appverion
						.setQuickCheckoutFeature(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_QUICK_CHECKOUT_FEATURE));
			}
			else
			{
				appverion.setQuickCheckoutFeature("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_QUICK_CHECKOUT_NAME)) {
				appverion
						.setQuickcheckoutFeatureName(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_QUICK_CHECKOUT_NAME));
			}
			else
			{
				appverion.setQuickcheckoutFeatureName("");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_QUICK_CHECKOUT_BUTTON_BG_COLOR)) {
				appverion
						.setQuickCheckoutButtonBGColor(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_QUICK_CHECKOUT_BUTTON_BG_COLOR));
			}
			else
			{
				appverion.setQuickCheckoutButtonBGColor("");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_QUICK_CHECKOUT_BUTTON_TEXT_COLOR)) {
				appverion
						.setQuickCheckoutTextColor(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_QUICK_CHECKOUT_BUTTON_TEXT_COLOR));
			}
			else
			{
				appverion.setQuickCheckoutTextColor("");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_QUICK_CHECKOUT_PRODUCT_DETAILS_PAGE)) {
				appverion
						.setQuickCheckoutProductDetailsPage(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_QUICK_CHECKOUT_PRODUCT_DETAILS_PAGE));
			}
			else
			{
				appverion.setQuickCheckoutProductDetailsPage("");
			}

			// disable_ois_price falls back to an empty string, not "0".
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_DISABLE_OIS_PRICE)) {
				appverion
						.setDisableOISPrice(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_DISABLE_OIS_PRICE));
			}
			else
			{
				appverion.setDisableOISPrice("");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_DISPLAY_TEXT_ON_PRODUCTDETAILS_VARIENT)) {
				appverion
						.setDisplayText_To_Icon(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_DISPLAY_TEXT_ON_PRODUCTDETAILS_VARIENT));
			}
			else
			{
				appverion.setDisplayText_To_Icon("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_DISPLAY_COMMENT_ON_PAYMENT_PAGE)) {
				appverion
						.setRename_Comment_PaymentPage(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_DISPLAY_COMMENT_ON_PAYMENT_PAGE));
			}
			else
			{
				appverion.setRename_Comment_PaymentPage("");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_DISPLAY_GUEST_NOTIFY_PRICE_DROP)) {
				appverion
						.setNotifyEnable_Guest(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_DISPLAY_GUEST_NOTIFY_PRICE_DROP));
			}
			else
			{
				appverion.setNotifyEnable_Guest("");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_HIDE_ZOLA_ATTRIBUTE_VALUE)) {
				appverion
						.setZola_Hide_Attribute_Options(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_HIDE_ZOLA_ATTRIBUTE_VALUE));
			}
			else
			{
				appverion.setZola_Hide_Attribute_Options("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_CART_MINIMUM_ORDER_QUANTITY)) {
				appverion
						.setCartMinOrderQuantity(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_CART_MINIMUM_ORDER_QUANTITY));
			}
			else
			{
				appverion.setCartMinOrderQuantity("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_GIFTBOX_CALCULATION)) {
				appverion
						.setGiftBoxCalculation(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_GIFTBOX_CALCULATION));
			}
			else
			{
				appverion.setGiftBoxCalculation("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOW_VEG_NON_VEG_ICON)) {
				appverion
						.setVegNonVegIcon(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SHOW_VEG_NON_VEG_ICON));
			}
			else
			{
				appverion.setVegNonVegIcon("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOW_PRODUCTWISE_YOURSAVING_CARTPAGE)) {
				appverion
						.setProductWise_YourSavingLabel_Cartpage(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SHOW_PRODUCTWISE_YOURSAVING_CARTPAGE));
			}
			else
			{
				appverion.setProductWise_YourSavingLabel_Cartpage("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SIGNUP_AGREE_CHECKBOX)) {
				appverion
						.setSignup_agree_checkbox(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SIGNUP_AGREE_CHECKBOX));
			}
			else
			{
				appverion.setSignup_agree_checkbox("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_MULTIPLE_CAT_BNR)) {
				appverion
						.setMultiple_cat_bnr(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_MULTIPLE_CAT_BNR));
			}
			else
			{
				appverion.setMultiple_cat_bnr("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_PAY_LATER_FEATURE)) {
				appverion
						.setPay_later_feature(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_PAY_LATER_FEATURE));
			}
			else
			{
				appverion.setPay_later_feature("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_PAY_LATER_FORM_BUSINESS_CATEGORY)) {
				appverion
						.setPaylater_form_businesscategory(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_PAY_LATER_FORM_BUSINESS_CATEGORY));
			}
			else
			{
				appverion.setPaylater_form_businesscategory("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_PAY_LATER_FORM_AADHAR_CARD)) {
				appverion
						.setPaylater_form_aadharcard(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_PAY_LATER_FORM_AADHAR_CARD));
			}
			else
			{
				appverion.setPaylater_form_aadharcard("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_PAY_LATER_FORM_ADDRESS_PROOF)) {
				appverion
						.setPaylater_form_addressproof(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_PAY_LATER_FORM_ADDRESS_PROOF));
			}
			else
			{
				appverion.setPaylater_form_addressproof("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_PAY_LATER_FORM_BUSINESS_TYPE)) {
				appverion
						.setPaylater_form_businesstype(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_PAY_LATER_FORM_BUSINESS_TYPE));
			}
			else
			{
				appverion.setPaylater_form_businesstype("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_PAY_LATER_FORM_CREDIT_LIMIT)) {
				appverion
						.setPaylater_form_creditlimit(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_PAY_LATER_FORM_CREDIT_LIMIT));
			}
			else
			{
				appverion.setPaylater_form_creditlimit("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_PAY_LATER_FORM_MONTHLY_TURNOVER)) {
				appverion
						.setPaylater_form_monthlyTurnover(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_PAY_LATER_FORM_MONTHLY_TURNOVER));
			}
			else
			{
				appverion.setPaylater_form_monthlyTurnover("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_PAY_LATER_FORM_PANCARD)) {
				appverion
						.setPaylater_form_pancard(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_PAY_LATER_FORM_PANCARD));
			}
			else
			{
				appverion.setPaylater_form_pancard("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_PAY_LATER_FORM_PAYMENT_TERMS)) {
				appverion
						.setPaylater_form_paymentTerms(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_PAY_LATER_FORM_PAYMENT_TERMS));
			}
			else
			{
				appverion.setPaylater_form_paymentTerms("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_INDENT_LIST_FEATURE)) {
				appverion
						.setIndentListFeature(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_INDENT_LIST_FEATURE));
			}
			else
			{
				appverion.setIndentListFeature("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_PRODUCT_WISE_POINTS_FEATURE)) {
				appverion
						.setProduct_wise_points(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_PRODUCT_WISE_POINTS_FEATURE));
			}
			else
			{
				appverion.setProduct_wise_points("0");
			}

			// add_button has no default. When it is absent, the value object keeps its initial
			// value.
			if (jsonObjectResponse.getJSONObject("data").has(PARAM_ADD_BUTTON)) {
				appverion.setAdd_button(jsonObjectResponse.getJSONObject("data").getString(PARAM_ADD_BUTTON));
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_COMPANYNAME_TEXT)) {
				appverion
						.setCompanyNameText(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_COMPANYNAME_TEXT));
			}
			else
			{
				appverion.setCompanyNameText("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_BUSINESS_PROOF_TITLE)) {
				appverion
						.setBusinessProofTitle(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_BUSINESS_PROOF_TITLE));
			}
			else
			{
				appverion.setBusinessProofTitle("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_BUSINESS_CATEGORY)) {
				appverion
						.setSignup_BusinessCategory(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_BUSINESS_CATEGORY));
			}
			else
			{
				appverion.setSignup_BusinessCategory("0");
			}

			// signup_mobile_otp_verification falls back to "0". It is separate from
			// login_with_otp, which is read near the top.
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SIGNUP_MOBILE_OTP_VERIFICATION)) {
				appverion
						.setSignup_OTPVerification(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SIGNUP_MOBILE_OTP_VERIFICATION));
			}
			else
			{
				appverion.setSignup_OTPVerification("0");
			}

			// Each signup document flag below (GST, FSSAI, business PAN, BMC permit, shop act
			// licence) falls back to "0" on its own.
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SIGNUP_DISPLAY_DOCUMENT_GST)) {
				appverion
						.setSignup_DocumentUpload_GST(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SIGNUP_DISPLAY_DOCUMENT_GST));
			}
			else
			{
				appverion.setSignup_DocumentUpload_GST("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SIGNUP_DISPLAY_DOCUMENT_FSSAI)) {
				appverion
						.setSignup_DocumentFSSAI(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SIGNUP_DISPLAY_DOCUMENT_FSSAI));
			}
			else
			{
				appverion.setSignup_DocumentFSSAI("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SIGNUP_DISPLAY_DOCUMENT_BUSINESS_PANCARD)) {
				appverion
						.setSignup_DocumentPancard(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SIGNUP_DISPLAY_DOCUMENT_BUSINESS_PANCARD));
			}
			else
			{
				appverion.setSignup_DocumentPancard("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SIGNUP_DISPLAY_DOCUMENT_BMC_PERMIT)) {
				appverion
						.setSignup_DocumentBMCPermit(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SIGNUP_DISPLAY_DOCUMENT_BMC_PERMIT));
			}
			else
			{
				appverion.setSignup_DocumentBMCPermit("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SIGNUP_DISPLAY_DOCUMENT_SHOP_ACT_LICENCE)) {
				appverion
						.setSignup_SHOP_Act_Licence(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SIGNUP_DISPLAY_DOCUMENT_SHOP_ACT_LICENCE));
			}
			else
			{
				appverion.setSignup_SHOP_Act_Licence("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SIGNUP_WALLET_WELCOME_BONUS)) {
				appverion
						.setWallet_welcomeBonus(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SIGNUP_WALLET_WELCOME_BONUS));
			}
			else
			{
				appverion.setWallet_welcomeBonus("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_DISPLAY_CONFIGURATION_HIGH_PRICE)) {
				appverion
						.setStr_DisplayConfig_HighPrice(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_DISPLAY_CONFIGURATION_HIGH_PRICE));
			}
			else
			{
				appverion.setStr_DisplayConfig_HighPrice("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOW_GRIDVIEW_SMALL_CELL_SIZE)) {
				appverion
						.setStr_Gridview_Image_Small_Size(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SHOW_GRIDVIEW_SMALL_CELL_SIZE));
			}
			else
			{
				appverion.setStr_Gridview_Image_Small_Size("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOW_ADDITIONAL_PRICE_MRP)) {
				appverion
						.setStr_Show_AdditionalPrice_MRP(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SHOW_ADDITIONAL_PRICE_MRP));
			}
			else
			{
				appverion.setStr_Show_AdditionalPrice_MRP("0");
			}

			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_SHOW_WALLET_USE_CONDITIONS)) {
				appverion
						.setStr_Wallet_Use_Conditions(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_SHOW_WALLET_USE_CONDITIONS));
			}
			else
			{
				appverion.setStr_Wallet_Use_Conditions("0");
			}

			// This must run after the PAN card, PAN card required, GST name and GST required flags
			// have been read. If it ran earlier, the server's values would overwrite the forced
			// ones. For example, "credit":"1" with "signup_pancard":"0" ends with the PAN card
			// flag at "1".
			if (appverion.getSignupIsCreditRequire().equalsIgnoreCase("1")) {

				appverion.setPancard("1"); // Call PANcard Also
				appverion.setPancardRequire("1");

				appverion.setSignup_gstname("1"); // Call GST Also
				// The GST name is switched on but not required, while the PAN card is both on and
				// required.
				appverion.setSignup_gstname_required("0");

				// setSignupAadharNo is set only in this branch. When "credit" is not "1", the
				// field keeps the value object's initial value.
				appverion.setSignupAadharNo("1");

			}

			// show_sku_config_package_listwise falls back to "0" when absent.
			if (jsonObjectResponse.getJSONObject("data").has(
					PARAM_CONFIG_LISTWISE_PACKAGE_SKU)) {
				appverion
						.setSHowSKUConfigPackageListwise(jsonObjectResponse
								.getJSONObject("data").getString(
										PARAM_CONFIG_LISTWISE_PACKAGE_SKU));
			}
			else
			{
				appverion.setSHowSKUConfigPackageListwise("0");
			}

			// platform falls back to an empty string when the key is absent.
			if (jsonObjectResponse.getJSONObject("data").has(PARAM_PLATFORM)) {
				appverion.setPlatform((jsonObjectResponse
						.getJSONObject("data").getString(PARAM_PLATFORM)));
			}
			else
			{
				appverion.setPlatform("");
			}


			// The store list is built only when multi_store is present and equals "1" ignoring
			// case. Otherwise setArl_MultiStore is never called, and the list stays at the value
			// object's initial value.
			if (jsonObjectResponse.getJSONObject("data").has(PARAM_SHOW_STORE_SELECTION)) {

				if ((jsonObjectResponse
						.getJSONObject("data").getString(PARAM_SHOW_STORE_SELECTION)).equalsIgnoreCase("1")) {


					// getJSONArray throws when "store" is missing or is not an array. With
					// multi_store at "1", that abandons the whole parse, including every flag
					// already read.
					JSONArray jsonArray = jsonObjectResponse
							.getJSONObject("data").getJSONArray("store");
					if (jsonArray != null) {

						ArrayList<MultiStore> arl_MultiStore = new ArrayList<>();

						// Each element is cast to JSONObject and must carry seller_id, auth_key,
						// store_name, country_code and default_store. A missing field throws
						// JSONException, and a non-object element throws ClassCastException; both
						// reach the outer catch.
						for (int i = 0; i < jsonArray.length(); i++) {
							MultiStore store = new MultiStore();
							store.setSellerID((((JSONObject) jsonArray.get(i))
									.getString("seller_id")));
							store.setAuthKey((((JSONObject) jsonArray.get(i))
									.getString("auth_key")));
							store.setSellerName((((JSONObject) jsonArray.get(i))
									.getString("store_name")));
							store.setSellerCountry((((JSONObject) jsonArray
									.get(i)).getString("country_code")));
							store.setDefaultStore((((JSONObject) jsonArray
									.get(i)).getString("default_store")));

							arl_MultiStore.add(store);
						}
						// The list is set only after every entry parses, so a failure partway
						// through leaves no partial list on the value object.
						appverion.setArl_MultiStore(arl_MultiStore);

					}
				}
			}


			// Mode 0 is the value of Context.MODE_PRIVATE. Any exception here is dropped without
			// logging, so a reply missing guest_login keeps whatever value was stored before.
			try {
				SharedPreferences sharedPreferencesGuestLogin = context
						.getSharedPreferences(
								"SHARED_PREFRENCE_GUESST_LOGIN",
								0);
				SharedPreferences.Editor editor = sharedPreferencesGuestLogin
						.edit();
				String is_GuestLoginMsg = jsonObjectResponse.getJSONObject(
						"data").getString("guest_login");
				editor.putString(Tags.TAG_GUEST_LOGIN, is_GuestLoginMsg);
				// commit writes synchronously on the calling thread and returns a success flag,
				// which is ignored here.
				editor.commit();
			} catch (Exception e) {
			}


			// wishlist_price already passed the mandatory read earlier, so by this point the key
			// exists. This block can only fail on a storage error, which is dropped silently.
			try {
				SharedPreferences sharedPreferencesWislistPrice = context
						.getSharedPreferences(
								"SHARED_PREFRENCE_WISHLIST_PRICE",
								0);
				SharedPreferences.Editor editor = sharedPreferencesWislistPrice
						.edit();
				String is_GuestLoginMsg = jsonObjectResponse.getJSONObject(
						"data").getString("wishlist_price");
				editor.putString(Tags.TAG_WISHLIST_PRICE, is_GuestLoginMsg);
				editor.commit();
			} catch (Exception e) {
			}
			// splash_images is expected to be an array of strings. A missing key or a bad element
			// is printed and skipped, and the image list stays unset.
			try {
				JSONArray jsonArray = jsonObjectResponse
						.getJSONObject("data").getJSONArray(PARAM_PRODUCT_IMAGES);
				// The list starts with capacity 0 and grows as each string is added, one per array
				// element, in array order.
				ArrayList<String> imageUrls = new ArrayList<String>(0);
				for (int i = 0; i < jsonArray.length(); i++) {
					imageUrls.add(jsonArray.getString(i));
				}
				appverion.setImageUrls(imageUrls);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The value object is attached to the response here and nowhere else. Reaching this
			// line means every mandatory key, and the store array when multi_store is "1", was
			// parsed.
			serverResponseVO.setData(appverion);

		} catch (Exception e) {
			// Any failure from the request or the mandatory parsing is printed here and swallowed.
			// The response object goes back in whatever state it had reached.
			e.printStackTrace();
		}
		// The same object is returned on the success path and after any exception caught above.
		return serverResponseVO;
	}

	/**
	 * Returns the JSON that HttpConnector.getMethodForAllData yields for the URL and passes every
	 * exception up. The caller treats a null result as no response.
	 */
	public JSONObject sendRequest(String url, JSONObject jsonObjectReq,
			Context context) throws Exception {
		ArrayList<Object> nameValuePairs = new ArrayList<>(0);
		try {
			// The false argument's meaning is decided inside HttpConnector. The result is returned
			// unchanged, with no null check here.
			return HttpConnector.getMethodForAllData(url, false);

		} catch (MalformedURLException exceptio) {
			// Java needs subclass catches before their parent types, so the MalformedURLException
			// and SocketTimeoutException handlers come before the IOException handler. Each one
			// logs a tag and rethrows the same exception.
			Utility.debugger("MalformedURLException");
			exceptio.printStackTrace();
			throw exceptio;

		} catch (SocketTimeoutException socketTimeoutException) {
			Utility.debugger("SocketTimeoutException");
			socketTimeoutException.printStackTrace();
			throw socketTimeoutException;
		} catch (IOException e) {
			Utility.debugger("IOException");
			e.printStackTrace();
			throw e;
		} catch (JSONException jsonException) {
			Utility.debugger("JSONException");
			jsonException.printStackTrace();
			throw jsonException;
		} catch (Exception jsonException) {
			// The final handler catches anything the narrower clauses missed, logs it and rethrows
			// it, so no failure is turned into a null return.
			Utility.debugger("Exception");
			jsonException.printStackTrace();
			throw jsonException;
		}
	}

}

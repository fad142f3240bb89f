/*
 * Holds a flat set of configuration values as a mutable bean: one String field per setting, plus a
 * list of MultiStore entries and a list of image URL strings, each reached through its own getter
 * and setter pair. No method parses, validates, defaults or links one value to another, so every
 * rule about what a value means lives in the code that reads it. A new instance has every String
 * field null, imageUrls an empty list and arl_MultiStore null. Setters may run any number of times
 * and in any order, and the last call wins. Getters hand back the stored reference itself, so both
 * lists are shared with whoever reads them.
 */
package com.fendano.Xiobay.vos;

import java.util.ArrayList;

/**
 * The server's app configuration (FetchVersionInfoService maps the configuration reply's "data" onto it):
 * feature flags as text ("1" on, "0" off unless noted), sign-up field switches, the splash images and the store list.
 */
public class AppVersionVO {

	/**
	 * Like every String field below, this one has no initializer, so it is null until its setter
	 * runs. Readers that test it as "1".equals(getGroup_id()) get false for a value that was never
	 * set. A call written as getGroup_id().equals("1") throws NullPointerException in that case
	 * instead.
	 */
	private String group_id;
	private String version_id;
	private String app_theme;
	private String seller_id;
	private String device_type;
	private String device_version;
	/**
	 * Stored exactly as set: no trimming, no check that it is a well-formed URL and no
	 * trailing-slash handling, so whatever text arrives is what callers concatenate with.
	 */
	private String baseurl;
	private String update_status;
	private String update_message;
	/**
	 * Kept as raw text; nothing here converts it to a date or checks its format, so any date
	 * handling and its failure cases belong to the reader.
	 */
	private String created_at;
	/**
	 * showWSPPrice, show_WSP_PPRICE further down and WSPPrice_Text are three separate fields with
	 * separate accessors; setting one leaves the others untouched.
	 */
	private String showWSPPrice;
	private String redPriceHideOffer;
	private String stable_version;
	private String enable_social_media;
	private String show_nofity_price_drop;
	private String login_with_otp;
	private String show_referral_code;
	private String wallet_feature;
	private String show_multiple_coupons;
	/**
	 * Each sign-up field switch and its matching "_required" field are independent Strings with
	 * independent setters. Nothing here stops a "required" value from being set while the matching
	 * show value is null or off, so code building a form must read and reconcile both.
	 */
	private String signup_gstname;
	private String signup_gstname_required;
	private String signup_birth_date;
	private String signup_gender;
	private String enable_leftmenu_brands;
	private String enable_leftmenu_manufacturer;
	private String signup_district;
	private String business_card;
	private String signup_address1;
	private String signup_address2;
	private String disable_wishlist;
	private String zopimKey;
	private String zopimGuest;
	private String pull_to_refresh;
	private String signupflag;
	private String poweredby;
	private String multilanguage;
	private String shopify;
	private String companyname;
	private String salesrepresentative;
	private String helpus;
	private String resaleid;
	private String resalecertificate;
	private String skuenable;
	private String skuname;
	private String guest_login;
	/**
	 * This run of signup_X / signup_X_required pairs follows the same layout as the gstname pair
	 * above. Adding a new sign-up field means adding both fields and all four accessors, since no
	 * shared structure or map holds them.
	 */
	private String signup_state;
	private String signup_state_required;
	private String signup_city;
	private String signup_city_required;
	private String signup_postcode;
	private String signup_postcode_required;
	private String signup_taxid;
	private String signup_taxid_required;
	private String signup_language;
	private String signup_language_required;
	private String signup_billing;
	private String signup_billing_required;
	private String signup_shipping;
	private String signup_shipping_required;
	private String signup_fax;
	private String signup_fax_required;
	private String signup_business_type;
	private String signup_business_type_required;
	private String signup_website;
	private String signup_website_required;
	private String signup_customer_code;
	private String signup_customer_code_required;
	/**
	 * Same two-field pattern as the signup_X pairs, but in camelCase with a "Required" suffix. The
	 * accessors follow each field's own spelling, so callers must use these exact names rather
	 * than the underscore style used just above.
	 */
	private String signupIsCustomer;
	private String signupIsCustomerRequired;
	private String show_product_specification;
	private String appAutoLogout;
	private String webstore_popup_enabled;
	private String tax_id;
	private String signup_telephone;
	private String signup_telephone_required;
	private String hideChatBox_HomePage;
	private String showCategoryImage;
	/**
	 * pancard / pancardRequire, signupPancardChoose / signupPancardChooseRequire and the two agent
	 * pairs below use a "Require" suffix rather than "Required". Each value is still a separate
	 * field with no link to its partner.
	 */
	private String pancard;
	private String pancardRequire;
	private String hideCommentBox;
	private String signupAgentName;
	private String signupAgentMobileNo;
	private String productDetails_Varient;
	private String signupPancardChoose;
	private String signupPancardChooseRequire;
	private String signupAgentNameRequire;
	private String signupAgentMobileNoRequire;
	private String enableBarcodeSearchPage;
	/**
	 * Held as text like every other field. Any reading of it as a date or an amount happens in the
	 * caller, which must cope with null, empty or non-numeric text because nothing here rejects
	 * such input.
	 */
	private String wallet_WithdrawDate;
	private String min_Wallet_Amount;
	private String watsappChat;
	/**
	 * stock_MinOrder here and cartMinOrderQuantity further down are distinct fields. A reader that
	 * turns either into a number should guard against null and parse errors, since the setter
	 * accepts any String.
	 */
	private String stock_MinOrder;
	private String mainPrice_Text;
	/**
	 * This field starts with capital letters, unlike most fields here. Its accessors are
	 * getWSPPrice_Text and setWSPPrice_Text, and the JavaBeans property name stays "WSPPrice_Text"
	 * (see the getter).
	 */
	private String WSPPrice_Text;
	private String loadCategoryEveryTime;
	private String watsappChatNo;
	private String registerExtraField;
	private String showCategoryInProductListingPage;
	private String showdecimalformate;
	private String totalSavingCheckout;
	/**
	 * A single value separate from all the per-field "_required" switches above. Nothing in this
	 * class combines them, so any precedence between this value and those switches is decided by
	 * the reader.
	 */
	private String requiredFieldSignup;
	private String requredOrderCancel;
	private String showZipCodeProductDetails;
	private String increaseGridviewCellSize;
	private String showSpinner_Varient;
	private String show_WSP_PPRICE;
	private String show_ShareWith_Other_Options;
	private String share_Price_With_Discount;
	private String share_Price_Without_Discount_Price;
	private String sameAsBillingAddress;
	private String tamboli_Behaviour;
	private String show_GST_AllPages;
	private String showOrderReturnable;
	private String multoStore;
	private String multiStoreCountry;
	private String showFashionMsgMultiple;
	private String signupIsCreditRequire;
	private String almanaFlagZone;
	private String almanaFlagCity;
	private String countryOnlyDisplay;
	/**
	 * addaddress_State_Show and addAddress_State_Default differ in the case of the second "a".
	 * They are two distinct fields, and each accessor pair follows its own field's spelling.
	 */
	private String addaddress_State_Show;
	private String addAddress_State_Default;
	private String show_ReturnPolicy_ProductDetails;
	private String show_ReturnPolicyMsg_ProductDetails;
	private String show_Pickup_ProductDetails;
	private String show_PickupMsg_MsgProductDetails;
	private String enlarge_Image_ProductDetail;
	private String filterPriceText;
	private String feedbackForm_AfterPayment;
	private String enableGuestCheckout;
	private String customerVirtualAccount;
	private String show_only_Price_homePage_ListingPage;
	private String show_StrikeOnHomePage_LisitngPage;
	private String show_MRP_FIRST_HOMEPAGE_LISTINGPAGE;
	private String hideDiscount_InProductDetailsPage;
	private String showOnlyPrice_DetailsPage;
	private String showMRP_First_DetailsPage;
	private String show_Strike_MRP_DetailsPage;
	private String add_CART_WHEN_ZERO_SET;
	private String firstVarientPackageList;
	private String secondVarientPackageList;
	private String disbale_Share_HTML_Details;
	private String biometric_Login;
	private String checkWebstoreURL;
	private String productUnitDetailScreen;
	private String updateCartAPIEverytime;
	private String checkByPassPaymentMethod;
	private String storeName;
	private String storeEmail;
	private String storePhoneNo;
	private String imageSize_Difference;
	private String quickCheckoutFeature;
	/**
	 * quickcheckoutFeatureName uses a lower-case "c" in "checkout", unlike its neighbours. The
	 * getter is getQuickcheckoutFeatureName, so a search for "QuickCheckout" alone misses it.
	 */
	private String quickcheckoutFeatureName;
	/**
	 * Colour settings are stored as plain text. Whatever turns them into a colour must handle null
	 * and malformed strings, because the setter neither parses nor checks the format.
	 */
	private String quickCheckoutButtonBGColor;
	private String quickCheckoutTextColor;
	private String quickCheckoutProductDetailsPage;
	private String disableOISPrice;
	private String displayText_To_Icon;
	private String rename_Comment_PaymentPage;
	private String notifyEnable_Guest;
	private String zola_Hide_Attribute_Options;
	/**
	 * Stored as text, with no minimum, maximum or number check, so "0", "-1", "" and null all pass
	 * through the setter unchanged.
	 */
	private String cartMinOrderQuantity;
	private String giftBoxCalculation;
	private String vegNonVegIcon;
	private String productWise_YourSavingLabel_Cartpage;
	private String signup_agree_checkbox;
	private String multiple_cat_bnr;
	private String pay_later_feature;
	private String paylater_form_businesscategory;
	/**
	 * The paylater_form_* fields are independent Strings in the same flat layout as the sign-up
	 * switches. None of them depends on pay_later_feature inside this class.
	 */
	private String paylater_form_aadharcard;
	private String paylater_form_addressproof;
	private String paylater_form_businesstype;
	private String paylater_form_creditlimit;
	private String paylater_form_monthlyTurnover;
	private String paylater_form_pancard;
	private String paylater_form_paymentTerms;
	private String indentListFeature;
	private String product_wise_points;
	private String add_button;
	private String companyNameText;
	private String businessProofTitle;
	private String signup_BusinessCategory;
	private String signup_OTPVerification;
	private String signup_DocumentUpload_GST;
	private String signup_DocumentFSSAI;
	private String signup_DocumentPancard;
	private String signup_DocumentBMCPermit;
	private String signup_SHOP_Act_Licence;
	private String wallet_welcomeBonus;
	private String str_DisplayConfig_HighPrice;
	private String str_Gridview_Image_Small_Size;
	private String str_Show_AdditionalPrice_MRP;
	private String str_Wallet_Use_Conditions;
	private String signupAadharNo;
	/**
	 * Begins with two capital letters, so the JavaBeans rule keeps this property name exactly as
	 * written (see getSHowSKUConfigPackageListwise).
	 */
	private String SHowSKUConfigPackageListwise;
	private String platform;
	/**
	 * Unlike imageUrls, this list has no initializer and is null on a new instance. Callers must
	 * null-check it before iterating unless they know the setter has already run.
	 */
	private ArrayList<MultiStore> arl_MultiStore;
	/**
	 * Starts as an empty list with capacity 0 rather than null, so getImageUrls on a fresh
	 * instance returns a list that can be iterated or sized at once. ArrayList grows its backing
	 * array on the first add.
	 */
	private ArrayList<String> imageUrls = new ArrayList<String>(0);

	public String getGroup_id() {
		return group_id;
	}

	/**
	 * Like every String setter in this class, it stores the reference as given. Passing null
	 * returns the field to its initial unset state, and no listener or dependent field is updated.
	 */
	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public String getVersion_id() {
		return version_id;
	}

	public void setVersion_id(String version_id) {
		this.version_id = version_id;
	}

	public String getApp_theme() {
		return app_theme;
	}

	public void setApp_theme(String app_theme) {
		this.app_theme = app_theme;
	}

	public String getSeller_id() {
		return seller_id;
	}

	public void setSeller_id(String seller_id) {
		this.seller_id = seller_id;
	}

	public String getDevice_type() {
		return device_type;
	}

	public void setDevice_type(String device_type) {
		this.device_type = device_type;
	}

	public String getDevice_version() {
		return device_version;
	}

	public void setDevice_version(String device_version) {
		this.device_version = device_version;
	}

	public String getBaseurl() {
		return baseurl;
	}

	/**
	 * Replaces the stored value outright; a later call overwrites an earlier one with no merge.
	 */
	public void setBaseurl(String baseurl) {
		this.baseurl = baseurl;
	}

	public String getUpdate_status() {
		return update_status;
	}

	public void setUpdate_status(String update_status) {
		this.update_status = update_status;
	}

	public String getUpdate_message() {
		return update_message;
	}

	public void setUpdate_message(String update_message) {
		this.update_message = update_message;
	}

	public String getCreated_at() {
		return created_at;
	}

	/**
	 * Accepts any text, in whatever format arrives, without conversion.
	 */
	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public String getShowWSPPrice() {
		return showWSPPrice;
	}

	public void setShowWSPPrice(String showWSPPrice) {
		this.showWSPPrice = showWSPPrice;
	}

	public String getRedPriceHideOffer() {
		return redPriceHideOffer;
	}

	public void setRedPriceHideOffer(String redPriceHideOffer) {
		this.redPriceHideOffer = redPriceHideOffer;
	}

	public String getStable_version() {
		return stable_version;
	}

	public void setStable_version(String stable_version) {
		this.stable_version = stable_version;
	}

	public String getEnable_social_media() {
		return enable_social_media;
	}

	public void setEnable_social_media(String enable_social_media) {
		this.enable_social_media = enable_social_media;
	}

	public String getShow_nofity_price_drop() {
		return show_nofity_price_drop;
	}

	public void setShow_nofity_price_drop(String show_nofity_price_drop) {
		this.show_nofity_price_drop = show_nofity_price_drop;
	}

	public String getLogin_with_otp() {
		return login_with_otp;
	}

	public void setLogin_with_otp(String login_with_otp) {
		this.login_with_otp = login_with_otp;
	}

	public String getShow_referral_code() {
		return show_referral_code;
	}

	public void setShow_referral_code(String show_referral_code) {
		this.show_referral_code = show_referral_code;
	}

	public String getWallet_feature() {
		return wallet_feature;
	}

	public void setWallet_feature(String wallet_feature) {
		this.wallet_feature = wallet_feature;
	}

	public String getShow_multiple_coupons() {
		return show_multiple_coupons;
	}

	public void setShow_multiple_coupons(String show_multiple_coupons) {
		this.show_multiple_coupons = show_multiple_coupons;
	}

	public String getSignup_gstname() {
		return signup_gstname;
	}

	public void setSignup_gstname(String signup_gstname) {
		this.signup_gstname = signup_gstname;
	}

	public String getSignup_gstname_required() {
		return signup_gstname_required;
	}

	public void setSignup_gstname_required(String signup_gstname_required) {
		this.signup_gstname_required = signup_gstname_required;
	}

	public String getSignup_birth_date() {
		return signup_birth_date;
	}

	public void setSignup_birth_date(String signup_birth_date) {
		this.signup_birth_date = signup_birth_date;
	}

	public String getSignup_gender() {
		return signup_gender;
	}

	public void setSignup_gender(String signup_gender) {
		this.signup_gender = signup_gender;
	}

	public String getEnable_leftmenu_brands() {
		return enable_leftmenu_brands;
	}

	public void setEnable_leftmenu_brands(String enable_leftmenu_brands) {
		this.enable_leftmenu_brands = enable_leftmenu_brands;
	}

	public String getEnable_leftmenu_manufacturer() {
		return enable_leftmenu_manufacturer;
	}

	public void setEnable_leftmenu_manufacturer(String enable_leftmenu_manufacturer) {
		this.enable_leftmenu_manufacturer = enable_leftmenu_manufacturer;
	}

	public String getSignup_district() {
		return signup_district;
	}

	public void setSignup_district(String signup_district) {
		this.signup_district = signup_district;
	}

	public String getBusiness_card() {
		return business_card;
	}

	public void setBusiness_card(String business_card) {
		this.business_card = business_card;
	}

	public String getSignup_address1() {
		return signup_address1;
	}

	public void setSignup_address1(String signup_address1) {
		this.signup_address1 = signup_address1;
	}

	public String getSignup_address2() {
		return signup_address2;
	}

	public void setSignup_address2(String signup_address2) {
		this.signup_address2 = signup_address2;
	}

	public String getDisable_wishlist() {
		return disable_wishlist;
	}

	public void setDisable_wishlist(String disable_wishlist) {
		this.disable_wishlist = disable_wishlist;
	}

	public String getZopimKey() {
		return zopimKey;
	}

	public void setZopimKey(String zopimKey) {
		this.zopimKey = zopimKey;
	}

	public String getZopimGuest() {
		return zopimGuest;
	}

	public void setZopimGuest(String zopimGuest) {
		this.zopimGuest = zopimGuest;
	}

	public String getPull_to_refresh() {
		return pull_to_refresh;
	}

	public void setPull_to_refresh(String pull_to_refresh) {
		this.pull_to_refresh = pull_to_refresh;
	}

	public String getSignupflag() {
		return signupflag;
	}

	public void setSignupflag(String signupflag) {
		this.signupflag = signupflag;
	}

	public String getPoweredby() {
		return poweredby;
	}

	public void setPoweredby(String poweredby) {
		this.poweredby = poweredby;
	}

	public String getMultilanguage() {
		return multilanguage;
	}

	public void setMultilanguage(String multilanguage) {
		this.multilanguage = multilanguage;
	}

	public String getShopify() {
		return shopify;
	}

	public void setShopify(String shopify) {
		this.shopify = shopify;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getSalesrepresentative() {
		return salesrepresentative;
	}

	public void setSalesrepresentative(String salesrepresentative) {
		this.salesrepresentative = salesrepresentative;
	}

	public String getHelpus() {
		return helpus;
	}

	public void setHelpus(String helpus) {
		this.helpus = helpus;
	}

	public String getResaleid() {
		return resaleid;
	}

	public void setResaleid(String resaleid) {
		this.resaleid = resaleid;
	}

	public String getResalecertificate() {
		return resalecertificate;
	}

	public void setResalecertificate(String resalecertificate) {
		this.resalecertificate = resalecertificate;
	}

	public String getSkuenable() {
		return skuenable;
	}

	public void setSkuenable(String skuenable) {
		this.skuenable = skuenable;
	}

	public String getSkuname() {
		return skuname;
	}

	public void setSkuname(String skuname) {
		this.skuname = skuname;
	}

	public String getGuest_login() {
		return guest_login;
	}

	public void setGuest_login(String guest_login) {
		this.guest_login = guest_login;
	}

	public String getSignup_state() {
		return signup_state;
	}

	public void setSignup_state(String signup_state) {
		this.signup_state = signup_state;
	}

	public String getSignup_state_required() {
		return signup_state_required;
	}

	/**
	 * Changes only the "required" half of the state pair; signup_state keeps whatever value it
	 * already had.
	 */
	public void setSignup_state_required(String signup_state_required) {
		this.signup_state_required = signup_state_required;
	}

	public String getSignup_city() {
		return signup_city;
	}

	public void setSignup_city(String signup_city) {
		this.signup_city = signup_city;
	}

	public String getSignup_city_required() {
		return signup_city_required;
	}

	public void setSignup_city_required(String signup_city_required) {
		this.signup_city_required = signup_city_required;
	}

	public String getSignup_postcode() {
		return signup_postcode;
	}

	public void setSignup_postcode(String signup_postcode) {
		this.signup_postcode = signup_postcode;
	}

	public String getSignup_postcode_required() {
		return signup_postcode_required;
	}

	public void setSignup_postcode_required(String signup_postcode_required) {
		this.signup_postcode_required = signup_postcode_required;
	}

	public String getSignup_taxid() {
		return signup_taxid;
	}

	public void setSignup_taxid(String signup_taxid) {
		this.signup_taxid = signup_taxid;
	}

	public String getSignup_taxid_required() {
		return signup_taxid_required;
	}

	public void setSignup_taxid_required(String signup_taxid_required) {
		this.signup_taxid_required = signup_taxid_required;
	}

	public String getSignup_language() {
		return signup_language;
	}

	public void setSignup_language(String signup_language) {
		this.signup_language = signup_language;
	}

	public String getSignup_language_required() {
		return signup_language_required;
	}

	public void setSignup_language_required(String signup_language_required) {
		this.signup_language_required = signup_language_required;
	}

	public String getSignup_billing() {
		return signup_billing;
	}

	public void setSignup_billing(String signup_billing) {
		this.signup_billing = signup_billing;
	}

	public String getSignup_billing_required() {
		return signup_billing_required;
	}

	public void setSignup_billing_required(String signup_billing_required) {
		this.signup_billing_required = signup_billing_required;
	}

	public String getSignup_shipping() {
		return signup_shipping;
	}

	public void setSignup_shipping(String signup_shipping) {
		this.signup_shipping = signup_shipping;
	}

	public String getSignup_shipping_required() {
		return signup_shipping_required;
	}

	public void setSignup_shipping_required(String signup_shipping_required) {
		this.signup_shipping_required = signup_shipping_required;
	}

	public String getSignup_fax() {
		return signup_fax;
	}

	public void setSignup_fax(String signup_fax) {
		this.signup_fax = signup_fax;
	}

	public String getSignup_fax_required() {
		return signup_fax_required;
	}

	public void setSignup_fax_required(String signup_fax_required) {
		this.signup_fax_required = signup_fax_required;
	}

	public String getSignup_business_type() {
		return signup_business_type;
	}

	public void setSignup_business_type(String signup_business_type) {
		this.signup_business_type = signup_business_type;
	}

	public String getSignup_business_type_required() {
		return signup_business_type_required;
	}

	public void setSignup_business_type_required(String signup_business_type_required) {
		this.signup_business_type_required = signup_business_type_required;
	}

	public String getSignup_website() {
		return signup_website;
	}

	public void setSignup_website(String signup_website) {
		this.signup_website = signup_website;
	}

	public String getSignup_website_required() {
		return signup_website_required;
	}

	public void setSignup_website_required(String signup_website_required) {
		this.signup_website_required = signup_website_required;
	}

	public String getSignup_customer_code() {
		return signup_customer_code;
	}

	public void setSignup_customer_code(String signup_customer_code) {
		this.signup_customer_code = signup_customer_code;
	}

	public String getSignup_customer_code_required() {
		return signup_customer_code_required;
	}

	public void setSignup_customer_code_required(String signup_customer_code_required) {
		this.signup_customer_code_required = signup_customer_code_required;
	}

	public String getSignupIsCustomer() {
		return signupIsCustomer;
	}

	public void setSignupIsCustomer(String signupIsCustomer) {
		this.signupIsCustomer = signupIsCustomer;
	}

	public String getSignupIsCustomerRequired() {
		return signupIsCustomerRequired;
	}

	public void setSignupIsCustomerRequired(String signupIsCustomerRequired) {
		this.signupIsCustomerRequired = signupIsCustomerRequired;
	}

	public String getShow_product_specification() {
		return show_product_specification;
	}

	public void setShow_product_specification(String show_product_specification) {
		this.show_product_specification = show_product_specification;
	}

	public String getAppAutoLogout() {
		return appAutoLogout;
	}

	public void setAppAutoLogout(String appAutoLogout) {
		this.appAutoLogout = appAutoLogout;
	}

	public String getWebstore_popup_enabled() {
		return webstore_popup_enabled;
	}

	public void setWebstore_popup_enabled(String webstore_popup_enabled) {
		this.webstore_popup_enabled = webstore_popup_enabled;
	}

	public String getTax_id() {
		return tax_id;
	}

	public void setTax_id(String tax_id) {
		this.tax_id = tax_id;
	}

	public String getSignup_telephone() {
		return signup_telephone;
	}

	public void setSignup_telephone(String signup_telephone) {
		this.signup_telephone = signup_telephone;
	}

	public String getSignup_telephone_required() {
		return signup_telephone_required;
	}

	public void setSignup_telephone_required(String signup_telephone_required) {
		this.signup_telephone_required = signup_telephone_required;
	}

	public String getHideChatBox_HomePage() {
		return hideChatBox_HomePage;
	}

	public void setHideChatBox_HomePage(String hideChatBox_HomePage) {
		this.hideChatBox_HomePage = hideChatBox_HomePage;
	}

	public String getShowCategoryImage() {
		return showCategoryImage;
	}

	public void setShowCategoryImage(String showCategoryImage) {
		this.showCategoryImage = showCategoryImage;
	}

	public String getPancard() {
		return pancard;
	}

	public void setPancard(String pancard) {
		this.pancard = pancard;
	}

	public String getPancardRequire() {
		return pancardRequire;
	}

	public void setPancardRequire(String pancardRequire) {
		this.pancardRequire = pancardRequire;
	}

	public String getHideCommentBox() {
		return hideCommentBox;
	}

	public void setHideCommentBox(String hideCommentBox) {
		this.hideCommentBox = hideCommentBox;
	}

	public String getSignupAgentName() {
		return signupAgentName;
	}

	public void setSignupAgentName(String signupAgentName) {
		this.signupAgentName = signupAgentName;
	}

	public String getSignupAgentMobileNo() {
		return signupAgentMobileNo;
	}

	public void setSignupAgentMobileNo(String signupAgentMobileNo) {
		this.signupAgentMobileNo = signupAgentMobileNo;
	}

	public String getProductDetails_Varient() {
		return productDetails_Varient;
	}

	public void setProductDetails_Varient(String productDetails_Varient) {
		this.productDetails_Varient = productDetails_Varient;
	}

	public String getSignupPancardChoose() {
		return signupPancardChoose;
	}

	public void setSignupPancardChoose(String signupPancardChoose) {
		this.signupPancardChoose = signupPancardChoose;
	}

	public String getSignupPancardChooseRequire() {
		return signupPancardChooseRequire;
	}

	public void setSignupPancardChooseRequire(String signupPancardChooseRequire) {
		this.signupPancardChooseRequire = signupPancardChooseRequire;
	}

	public String getSignupAgentNameRequire() {
		return signupAgentNameRequire;
	}

	public void setSignupAgentNameRequire(String signupAgentNameRequire) {
		this.signupAgentNameRequire = signupAgentNameRequire;
	}

	public String getSignupAgentMobileNoRequire() {
		return signupAgentMobileNoRequire;
	}

	public void setSignupAgentMobileNoRequire(String signupAgentMobileNoRequire) {
		this.signupAgentMobileNoRequire = signupAgentMobileNoRequire;
	}

	public String getEnableBarcodeSearchPage() {
		return enableBarcodeSearchPage;
	}

	public void setEnableBarcodeSearchPage(String enableBarcodeSearchPage) {
		this.enableBarcodeSearchPage = enableBarcodeSearchPage;
	}

	public String getWallet_WithdrawDate() {
		return wallet_WithdrawDate;
	}

	/**
	 * No date parsing happens here; the String is kept verbatim for the caller to interpret.
	 */
	public void setWallet_WithdrawDate(String wallet_WithdrawDate) {
		this.wallet_WithdrawDate = wallet_WithdrawDate;
	}

	public String getMin_Wallet_Amount() {
		return min_Wallet_Amount;
	}

	/**
	 * Accepts any String, including one that does not parse as a number. Validation belongs to
	 * whoever reads getMin_Wallet_Amount.
	 */
	public void setMin_Wallet_Amount(String min_Wallet_Amount) {
		this.min_Wallet_Amount = min_Wallet_Amount;
	}

	public String getWatsappChat() {
		return watsappChat;
	}

	public void setWatsappChat(String watsappChat) {
		this.watsappChat = watsappChat;
	}

	public String getStock_MinOrder() {
		return stock_MinOrder;
	}

	public void setStock_MinOrder(String stock_MinOrder) {
		this.stock_MinOrder = stock_MinOrder;
	}

	public String getMainPrice_Text() {
		return mainPrice_Text;
	}

	public void setMainPrice_Text(String mainPrice_Text) {
		this.mainPrice_Text = mainPrice_Text;
	}

	/**
	 * The JavaBeans rule drops "get" and lower-cases the first letter only when the second letter
	 * is not also a capital. Here "WSPPrice_Text" starts with two capitals, so the property stays
	 * "WSPPrice_Text" and matches the field. Renaming either the field or this pair alone would
	 * leave them out of step.
	 */
	public String getWSPPrice_Text() {
		return WSPPrice_Text;
	}

	/**
	 * The parameter name repeats the field name, so this.WSPPrice_Text is needed to write the
	 * field. Without "this." the assignment would only rewrite the parameter.
	 */
	public void setWSPPrice_Text(String WSPPrice_Text) {
		this.WSPPrice_Text = WSPPrice_Text;
	}

	public String getLoadCategoryEveryTime() {
		return loadCategoryEveryTime;
	}

	public void setLoadCategoryEveryTime(String loadCategoryEveryTime) {
		this.loadCategoryEveryTime = loadCategoryEveryTime;
	}

	public String getWatsappChatNo() {
		return watsappChatNo;
	}

	public void setWatsappChatNo(String watsappChatNo) {
		this.watsappChatNo = watsappChatNo;
	}

	public String getRegisterExtraField() {
		return registerExtraField;
	}

	public void setRegisterExtraField(String registerExtraField) {
		this.registerExtraField = registerExtraField;
	}

	public String getShowCategoryInProductListingPage() {
		return showCategoryInProductListingPage;
	}

	public void setShowCategoryInProductListingPage(String showCategoryInProductListingPage) {
		this.showCategoryInProductListingPage = showCategoryInProductListingPage;
	}

	public String getShowdecimalformate() {
		return showdecimalformate;
	}

	public void setShowdecimalformate(String showdecimalformate) {
		this.showdecimalformate = showdecimalformate;
	}

	public String getTotalSavingCheckout() {
		return totalSavingCheckout;
	}

	public void setTotalSavingCheckout(String totalSavingCheckout) {
		this.totalSavingCheckout = totalSavingCheckout;
	}

	public String getRequiredFieldSignup() {
		return requiredFieldSignup;
	}

	/**
	 * Stores the value without reference to any per-field "_required" setting.
	 */
	public void setRequiredFieldSignup(String requiredFieldSignup) {
		this.requiredFieldSignup = requiredFieldSignup;
	}

	public String getRequredOrderCancel() {
		return requredOrderCancel;
	}

	public void setRequredOrderCancel(String requredOrderCancel) {
		this.requredOrderCancel = requredOrderCancel;
	}

	public String getShowZipCodeProductDetails() {
		return showZipCodeProductDetails;
	}

	public void setShowZipCodeProductDetails(String showZipCodeProductDetails) {
		this.showZipCodeProductDetails = showZipCodeProductDetails;
	}

	public String getIncreaseGridviewCellSize() {
		return increaseGridviewCellSize;
	}

	public void setIncreaseGridviewCellSize(String increaseGridviewCellSize) {
		this.increaseGridviewCellSize = increaseGridviewCellSize;
	}

	public String getShowSpinner_Varient() {
		return showSpinner_Varient;
	}

	public void setShowSpinner_Varient(String showSpinner_Varient) {
		this.showSpinner_Varient = showSpinner_Varient;
	}

	/**
	 * "Show_WSP_PPRICE" has a lower-case second letter, so the JavaBeans rule gives property
	 * "show_WSP_PPRICE", which matches the field. This value is independent of getShowWSPPrice.
	 */
	public String getShow_WSP_PPRICE() {
		return show_WSP_PPRICE;
	}

	public void setShow_WSP_PPRICE(String show_WSP_PPRICE) {
		this.show_WSP_PPRICE = show_WSP_PPRICE;
	}

	public String getShow_ShareWith_Other_Options() {
		return show_ShareWith_Other_Options;
	}

	public void setShow_ShareWith_Other_Options(String show_ShareWith_Other_Options) {
		this.show_ShareWith_Other_Options = show_ShareWith_Other_Options;
	}

	public String getShare_Price_With_Discount() {
		return share_Price_With_Discount;
	}

	public void setShare_Price_With_Discount(String share_Price_With_Discount) {
		this.share_Price_With_Discount = share_Price_With_Discount;
	}

	public String getShare_Price_Without_Discount_Price() {
		return share_Price_Without_Discount_Price;
	}

	public void setShare_Price_Without_Discount_Price(String share_Price_Without_Discount_Price) {
		this.share_Price_Without_Discount_Price = share_Price_Without_Discount_Price;
	}

	public String getSameAsBillingAddress() {
		return sameAsBillingAddress;
	}

	public void setSameAsBillingAddress(String sameAsBillingAddress) {
		this.sameAsBillingAddress = sameAsBillingAddress;
	}

	public String getTamboli_Behaviour() {
		return tamboli_Behaviour;
	}

	public void setTamboli_Behaviour(String tamboli_Behaviour) {
		this.tamboli_Behaviour = tamboli_Behaviour;
	}

	public String getShow_GST_AllPages() {
		return show_GST_AllPages;
	}

	public void setShow_GST_AllPages(String show_GST_AllPages) {
		this.show_GST_AllPages = show_GST_AllPages;
	}

	public String getShowOrderReturnable() {
		return showOrderReturnable;
	}

	public void setShowOrderReturnable(String showOrderReturnable) {
		this.showOrderReturnable = showOrderReturnable;
	}

	public String getMultoStore() {
		return multoStore;
	}

	/**
	 * multoStore and multiStoreCountry are separate Strings. Setting one has no effect on the
	 * other or on arl_MultiStore.
	 */
	public void setMultoStore(String multoStore) {
		this.multoStore = multoStore;
	}

	public String getMultiStoreCountry() {
		return multiStoreCountry;
	}

	public void setMultiStoreCountry(String multiStoreCountry) {
		this.multiStoreCountry = multiStoreCountry;
	}

	public String getShowFashionMsgMultiple() {
		return showFashionMsgMultiple;
	}

	public void setShowFashionMsgMultiple(String showFashionMsgMultiple) {
		this.showFashionMsgMultiple = showFashionMsgMultiple;
	}

	public String getSignupIsCreditRequire() {
		return signupIsCreditRequire;
	}

	public void setSignupIsCreditRequire(String signupIsCreditRequire) {
		this.signupIsCreditRequire = signupIsCreditRequire;
	}

	public String getAlmanaFlagZone() {
		return almanaFlagZone;
	}

	public void setAlmanaFlagZone(String almanaFlagZone) {
		this.almanaFlagZone = almanaFlagZone;
	}

	public String getAlmanaFlagCity() {
		return almanaFlagCity;
	}

	public void setAlmanaFlagCity(String almanaFlagCity) {
		this.almanaFlagCity = almanaFlagCity;
	}

	public String getCountryOnlyDisplay() {
		return countryOnlyDisplay;
	}

	public void setCountryOnlyDisplay(String countryOnlyDisplay) {
		this.countryOnlyDisplay = countryOnlyDisplay;
	}

	/**
	 * "Addaddress_State_Show" has a lower-case second letter, so the JavaBeans rule gives property
	 * "addaddress_State_Show", matching this field and not addAddress_State_Default.
	 */
	public String getAddaddress_State_Show() {
		return addaddress_State_Show;
	}

	public void setAddaddress_State_Show(String addaddress_State_Show) {
		this.addaddress_State_Show = addaddress_State_Show;
	}

	public String getAddAddress_State_Default() {
		return addAddress_State_Default;
	}

	public void setAddAddress_State_Default(String addAddress_State_Default) {
		this.addAddress_State_Default = addAddress_State_Default;
	}

	public String getShow_ReturnPolicy_ProductDetails() {
		return show_ReturnPolicy_ProductDetails;
	}

	public void setShow_ReturnPolicy_ProductDetails(String show_ReturnPolicy_ProductDetails) {
		this.show_ReturnPolicy_ProductDetails = show_ReturnPolicy_ProductDetails;
	}

	public String getShow_ReturnPolicyMsg_ProductDetails() {
		return show_ReturnPolicyMsg_ProductDetails;
	}

	public void setShow_ReturnPolicyMsg_ProductDetails(String show_ReturnPolicyMsg_ProductDetails) {
		this.show_ReturnPolicyMsg_ProductDetails = show_ReturnPolicyMsg_ProductDetails;
	}

	public String getShow_Pickup_ProductDetails() {
		return show_Pickup_ProductDetails;
	}

	public void setShow_Pickup_ProductDetails(String show_Pickup_ProductDetails) {
		this.show_Pickup_ProductDetails = show_Pickup_ProductDetails;
	}

	public String getShow_PickupMsg_MsgProductDetails() {
		return show_PickupMsg_MsgProductDetails;
	}

	public void setShow_PickupMsg_MsgProductDetails(String show_PickupMsg_MsgProductDetails) {
		this.show_PickupMsg_MsgProductDetails = show_PickupMsg_MsgProductDetails;
	}

	public String getEnlarge_Image_ProductDetail() {
		return enlarge_Image_ProductDetail;
	}

	public void setEnlarge_Image_ProductDetail(String enlarge_Image_ProductDetail) {
		this.enlarge_Image_ProductDetail = enlarge_Image_ProductDetail;
	}

	public String getFilterPriceText() {
		return filterPriceText;
	}

	public void setFilterPriceText(String filterPriceText) {
		this.filterPriceText = filterPriceText;
	}

	public String getFeedbackForm_AfterPayment() {
		return feedbackForm_AfterPayment;
	}

	public void setFeedbackForm_AfterPayment(String feedbackForm_AfterPayment) {
		this.feedbackForm_AfterPayment = feedbackForm_AfterPayment;
	}

	public String getEnableGuestCheckout() {
		return enableGuestCheckout;
	}

	public void setEnableGuestCheckout(String enableGuestCheckout) {
		this.enableGuestCheckout = enableGuestCheckout;
	}

	public String getCustomerVirtualAccount() {
		return customerVirtualAccount;
	}

	public void setCustomerVirtualAccount(String customerVirtualAccount) {
		this.customerVirtualAccount = customerVirtualAccount;
	}

	public String getShow_only_Price_homePage_ListingPage() {
		return show_only_Price_homePage_ListingPage;
	}

	public void setShow_only_Price_homePage_ListingPage(String show_only_Price_homePage_ListingPage) {
		this.show_only_Price_homePage_ListingPage = show_only_Price_homePage_ListingPage;
	}

	public String getShow_StrikeOnHomePage_LisitngPage() {
		return show_StrikeOnHomePage_LisitngPage;
	}

	public void setShow_StrikeOnHomePage_LisitngPage(String show_StrikeOnHomePage_LisitngPage) {
		this.show_StrikeOnHomePage_LisitngPage = show_StrikeOnHomePage_LisitngPage;
	}

	public String getShow_MRP_FIRST_HOMEPAGE_LISTINGPAGE() {
		return show_MRP_FIRST_HOMEPAGE_LISTINGPAGE;
	}

	public void setShow_MRP_FIRST_HOMEPAGE_LISTINGPAGE(String show_MRP_FIRST_HOMEPAGE_LISTINGPAGE) {
		this.show_MRP_FIRST_HOMEPAGE_LISTINGPAGE = show_MRP_FIRST_HOMEPAGE_LISTINGPAGE;
	}

	public String getHideDiscount_InProductDetailsPage() {
		return hideDiscount_InProductDetailsPage;
	}

	public void setHideDiscount_InProductDetailsPage(String hideDiscount_InProductDetailsPage) {
		this.hideDiscount_InProductDetailsPage = hideDiscount_InProductDetailsPage;
	}

	public String getShowOnlyPrice_DetailsPage() {
		return showOnlyPrice_DetailsPage;
	}

	public void setShowOnlyPrice_DetailsPage(String showOnlyPrice_DetailsPage) {
		this.showOnlyPrice_DetailsPage = showOnlyPrice_DetailsPage;
	}

	public String getShowMRP_First_DetailsPage() {
		return showMRP_First_DetailsPage;
	}

	public void setShowMRP_First_DetailsPage(String showMRP_First_DetailsPage) {
		this.showMRP_First_DetailsPage = showMRP_First_DetailsPage;
	}

	public String getShow_Strike_MRP_DetailsPage() {
		return show_Strike_MRP_DetailsPage;
	}

	public void setShow_Strike_MRP_DetailsPage(String show_Strike_MRP_DetailsPage) {
		this.show_Strike_MRP_DetailsPage = show_Strike_MRP_DetailsPage;
	}

	/**
	 * Worked through the JavaBeans rule, "Add_CART_WHEN_ZERO_SET" becomes property
	 * "add_CART_WHEN_ZERO_SET", because only its first letter is a capital. That result is exactly
	 * the field name.
	 */
	public String getAdd_CART_WHEN_ZERO_SET() {
		return add_CART_WHEN_ZERO_SET;
	}

	public void setAdd_CART_WHEN_ZERO_SET(String add_CART_WHEN_ZERO_SET) {
		this.add_CART_WHEN_ZERO_SET = add_CART_WHEN_ZERO_SET;
	}

	public String getFirstVarientPackageList() {
		return firstVarientPackageList;
	}

	public void setFirstVarientPackageList(String firstVarientPackageList) {
		this.firstVarientPackageList = firstVarientPackageList;
	}

	public String getSecondVarientPackageList() {
		return secondVarientPackageList;
	}

	public void setSecondVarientPackageList(String secondVarientPackageList) {
		this.secondVarientPackageList = secondVarientPackageList;
	}

	public String getDisbale_Share_HTML_Details() {
		return disbale_Share_HTML_Details;
	}

	public void setDisbale_Share_HTML_Details(String disbale_Share_HTML_Details) {
		this.disbale_Share_HTML_Details = disbale_Share_HTML_Details;
	}

	public String getBiometric_Login() {
		return biometric_Login;
	}

	public void setBiometric_Login(String biometric_Login) {
		this.biometric_Login = biometric_Login;
	}

	public String getCheckWebstoreURL() {
		return checkWebstoreURL;
	}

	public void setCheckWebstoreURL(String checkWebstoreURL) {
		this.checkWebstoreURL = checkWebstoreURL;
	}

	public String getProductUnitDetailScreen() {
		return productUnitDetailScreen;
	}

	public void setProductUnitDetailScreen(String productUnitDetailScreen) {
		this.productUnitDetailScreen = productUnitDetailScreen;
	}

	public String getUpdateCartAPIEverytime() {
		return updateCartAPIEverytime;
	}

	public void setUpdateCartAPIEverytime(String updateCartAPIEverytime) {
		this.updateCartAPIEverytime = updateCartAPIEverytime;
	}

	public String getCheckByPassPaymentMethod() {
		return checkByPassPaymentMethod;
	}

	public void setCheckByPassPaymentMethod(String checkByPassPaymentMethod) {
		this.checkByPassPaymentMethod = checkByPassPaymentMethod;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getStoreEmail() {
		return storeEmail;
	}

	public void setStoreEmail(String storeEmail) {
		this.storeEmail = storeEmail;
	}

	public String getStorePhoneNo() {
		return storePhoneNo;
	}

	public void setStorePhoneNo(String storePhoneNo) {
		this.storePhoneNo = storePhoneNo;
	}

	public String getImageSize_Difference() {
		return imageSize_Difference;
	}

	public void setImageSize_Difference(String imageSize_Difference) {
		this.imageSize_Difference = imageSize_Difference;
	}

	public String getQuickCheckoutFeature() {
		return quickCheckoutFeature;
	}

	public void setQuickCheckoutFeature(String quickCheckoutFeature) {
		this.quickCheckoutFeature = quickCheckoutFeature;
	}

	public String getQuickcheckoutFeatureName() {
		return quickcheckoutFeatureName;
	}

	/**
	 * Replaces only the name field; quickCheckoutFeature and the two colour fields are left as
	 * they were.
	 */
	public void setQuickcheckoutFeatureName(String quickcheckoutFeatureName) {
		this.quickcheckoutFeatureName = quickcheckoutFeatureName;
	}

	public String getQuickCheckoutButtonBGColor() {
		return quickCheckoutButtonBGColor;
	}

	/**
	 * Accepts any text, including empty or null; no colour parsing happens here.
	 */
	public void setQuickCheckoutButtonBGColor(String quickCheckoutButtonBGColor) {
		this.quickCheckoutButtonBGColor = quickCheckoutButtonBGColor;
	}

	public String getQuickCheckoutTextColor() {
		return quickCheckoutTextColor;
	}

	public void setQuickCheckoutTextColor(String quickCheckoutTextColor) {
		this.quickCheckoutTextColor = quickCheckoutTextColor;
	}

	public String getQuickCheckoutProductDetailsPage() {
		return quickCheckoutProductDetailsPage;
	}

	public void setQuickCheckoutProductDetailsPage(String quickCheckoutProductDetailsPage) {
		this.quickCheckoutProductDetailsPage = quickCheckoutProductDetailsPage;
	}

	public String getDisableOISPrice() {
		return disableOISPrice;
	}

	public void setDisableOISPrice(String disableOISPrice) {
		this.disableOISPrice = disableOISPrice;
	}

	public String getDisplayText_To_Icon() {
		return displayText_To_Icon;
	}

	public void setDisplayText_To_Icon(String displayText_To_Icon) {
		this.displayText_To_Icon = displayText_To_Icon;
	}

	public String getRename_Comment_PaymentPage() {
		return rename_Comment_PaymentPage;
	}

	public void setRename_Comment_PaymentPage(String rename_Comment_PaymentPage) {
		this.rename_Comment_PaymentPage = rename_Comment_PaymentPage;
	}

	public String getNotifyEnable_Guest() {
		return notifyEnable_Guest;
	}

	public void setNotifyEnable_Guest(String notifyEnable_Guest) {
		this.notifyEnable_Guest = notifyEnable_Guest;
	}

	public String getZola_Hide_Attribute_Options() {
		return zola_Hide_Attribute_Options;
	}

	public void setZola_Hide_Attribute_Options(String zola_Hide_Attribute_Options) {
		this.zola_Hide_Attribute_Options = zola_Hide_Attribute_Options;
	}

	public String getCartMinOrderQuantity() {
		return cartMinOrderQuantity;
	}

	/**
	 * Accepts any String without range or number checks, so the reader decides what null, empty or
	 * non-numeric text means.
	 */
	public void setCartMinOrderQuantity(String cartMinOrderQuantity) {
		this.cartMinOrderQuantity = cartMinOrderQuantity;
	}

	public String getGiftBoxCalculation() {
		return giftBoxCalculation;
	}

	public void setGiftBoxCalculation(String giftBoxCalculation) {
		this.giftBoxCalculation = giftBoxCalculation;
	}

	public String getVegNonVegIcon() {
		return vegNonVegIcon;
	}

	public void setVegNonVegIcon(String vegNonVegIcon) {
		this.vegNonVegIcon = vegNonVegIcon;
	}

	public String getProductWise_YourSavingLabel_Cartpage() {
		return productWise_YourSavingLabel_Cartpage;
	}

	public void setProductWise_YourSavingLabel_Cartpage(String productWise_YourSavingLabel_Cartpage) {
		this.productWise_YourSavingLabel_Cartpage = productWise_YourSavingLabel_Cartpage;
	}

	public String getSignup_agree_checkbox() {
		return signup_agree_checkbox;
	}

	public void setSignup_agree_checkbox(String signup_agree_checkbox) {
		this.signup_agree_checkbox = signup_agree_checkbox;
	}

	public String getMultiple_cat_bnr() {
		return multiple_cat_bnr;
	}

	public void setMultiple_cat_bnr(String multiple_cat_bnr) {
		this.multiple_cat_bnr = multiple_cat_bnr;
	}

	public String getPay_later_feature() {
		return pay_later_feature;
	}

	public void setPay_later_feature(String pay_later_feature) {
		this.pay_later_feature = pay_later_feature;
	}

	public String getPaylater_form_businesscategory() {
		return paylater_form_businesscategory;
	}

	public void setPaylater_form_businesscategory(String paylater_form_businesscategory) {
		this.paylater_form_businesscategory = paylater_form_businesscategory;
	}

	public String getPaylater_form_aadharcard() {
		return paylater_form_aadharcard;
	}

	public void setPaylater_form_aadharcard(String paylater_form_aadharcard) {
		this.paylater_form_aadharcard = paylater_form_aadharcard;
	}

	public String getPaylater_form_addressproof() {
		return paylater_form_addressproof;
	}

	public void setPaylater_form_addressproof(String paylater_form_addressproof) {
		this.paylater_form_addressproof = paylater_form_addressproof;
	}

	public String getPaylater_form_businesstype() {
		return paylater_form_businesstype;
	}

	public void setPaylater_form_businesstype(String paylater_form_businesstype) {
		this.paylater_form_businesstype = paylater_form_businesstype;
	}

	public String getPaylater_form_creditlimit() {
		return paylater_form_creditlimit;
	}

	public void setPaylater_form_creditlimit(String paylater_form_creditlimit) {
		this.paylater_form_creditlimit = paylater_form_creditlimit;
	}

	public String getPaylater_form_monthlyTurnover() {
		return paylater_form_monthlyTurnover;
	}

	public void setPaylater_form_monthlyTurnover(String paylater_form_monthlyTurnover) {
		this.paylater_form_monthlyTurnover = paylater_form_monthlyTurnover;
	}

	public String getPaylater_form_pancard() {
		return paylater_form_pancard;
	}

	public void setPaylater_form_pancard(String paylater_form_pancard) {
		this.paylater_form_pancard = paylater_form_pancard;
	}

	public String getPaylater_form_paymentTerms() {
		return paylater_form_paymentTerms;
	}

	public void setPaylater_form_paymentTerms(String paylater_form_paymentTerms) {
		this.paylater_form_paymentTerms = paylater_form_paymentTerms;
	}

	public String getIndentListFeature() {
		return indentListFeature;
	}

	public void setIndentListFeature(String indentListFeature) {
		this.indentListFeature = indentListFeature;
	}

	public String getProduct_wise_points() {
		return product_wise_points;
	}

	public void setProduct_wise_points(String product_wise_points) {
		this.product_wise_points = product_wise_points;
	}

	public String getAdd_button() {
		return add_button;
	}

	public void setAdd_button(String add_button) {
		this.add_button = add_button;
	}

	public String getCompanyNameText() {
		return companyNameText;
	}

	public void setCompanyNameText(String companyNameText) {
		this.companyNameText = companyNameText;
	}

	public String getBusinessProofTitle() {
		return businessProofTitle;
	}

	public void setBusinessProofTitle(String businessProofTitle) {
		this.businessProofTitle = businessProofTitle;
	}

	public String getSignup_BusinessCategory() {
		return signup_BusinessCategory;
	}

	public void setSignup_BusinessCategory(String signup_BusinessCategory) {
		this.signup_BusinessCategory = signup_BusinessCategory;
	}

	public String getSignup_OTPVerification() {
		return signup_OTPVerification;
	}

	public void setSignup_OTPVerification(String signup_OTPVerification) {
		this.signup_OTPVerification = signup_OTPVerification;
	}

	public String getSignup_DocumentUpload_GST() {
		return signup_DocumentUpload_GST;
	}

	public void setSignup_DocumentUpload_GST(String signup_DocumentUpload_GST) {
		this.signup_DocumentUpload_GST = signup_DocumentUpload_GST;
	}

	public String getSignup_DocumentFSSAI() {
		return signup_DocumentFSSAI;
	}

	public void setSignup_DocumentFSSAI(String signup_DocumentFSSAI) {
		this.signup_DocumentFSSAI = signup_DocumentFSSAI;
	}

	public String getSignup_DocumentPancard() {
		return signup_DocumentPancard;
	}

	public void setSignup_DocumentPancard(String signup_DocumentPancard) {
		this.signup_DocumentPancard = signup_DocumentPancard;
	}

	public String getSignup_DocumentBMCPermit() {
		return signup_DocumentBMCPermit;
	}

	public void setSignup_DocumentBMCPermit(String signup_DocumentBMCPermit) {
		this.signup_DocumentBMCPermit = signup_DocumentBMCPermit;
	}

	public String getSignup_SHOP_Act_Licence() {
		return signup_SHOP_Act_Licence;
	}

	public void setSignup_SHOP_Act_Licence(String signup_SHOP_Act_Licence) {
		this.signup_SHOP_Act_Licence = signup_SHOP_Act_Licence;
	}

	public String getWallet_welcomeBonus() {
		return wallet_welcomeBonus;
	}

	public void setWallet_welcomeBonus(String wallet_welcomeBonus) {
		this.wallet_welcomeBonus = wallet_welcomeBonus;
	}

	public String getStr_DisplayConfig_HighPrice() {
		return str_DisplayConfig_HighPrice;
	}

	public void setStr_DisplayConfig_HighPrice(String str_DisplayConfig_HighPrice) {
		this.str_DisplayConfig_HighPrice = str_DisplayConfig_HighPrice;
	}

	public String getStr_Gridview_Image_Small_Size() {
		return str_Gridview_Image_Small_Size;
	}

	public void setStr_Gridview_Image_Small_Size(String str_Gridview_Image_Small_Size) {
		this.str_Gridview_Image_Small_Size = str_Gridview_Image_Small_Size;
	}

	public String getStr_Show_AdditionalPrice_MRP() {
		return str_Show_AdditionalPrice_MRP;
	}

	public void setStr_Show_AdditionalPrice_MRP(String str_Show_AdditionalPrice_MRP) {
		this.str_Show_AdditionalPrice_MRP = str_Show_AdditionalPrice_MRP;
	}

	public String getStr_Wallet_Use_Conditions() {
		return str_Wallet_Use_Conditions;
	}

	public void setStr_Wallet_Use_Conditions(String str_Wallet_Use_Conditions) {
		this.str_Wallet_Use_Conditions = str_Wallet_Use_Conditions;
	}

	public String getSignupAadharNo() {
		return signupAadharNo;
	}

	public void setSignupAadharNo(String signupAadharNo) {
		this.signupAadharNo = signupAadharNo;
	}

	/**
	 * "SHowSKUConfigPackageListwise" starts with two capitals, so the JavaBeans rule keeps it
	 * unchanged as the property name. A reflection-based reader would look for exactly that
	 * spelling, not a version with a lower-case first letter.
	 */
	public String getSHowSKUConfigPackageListwise() {
		return SHowSKUConfigPackageListwise;
	}

	/**
	 * As with WSPPrice_Text, the parameter name matches the field, so the "this." prefix is what
	 * makes the assignment reach the field.
	 */
	public void setSHowSKUConfigPackageListwise(String SHowSKUConfigPackageListwise) {
		this.SHowSKUConfigPackageListwise = SHowSKUConfigPackageListwise;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	/**
	 * Returns the stored list itself, or null if the setter never ran. Adding or removing entries
	 * through the returned list changes this object's state directly, with no copy in between.
	 */
	public ArrayList<MultiStore> getArl_MultiStore() {
		return arl_MultiStore;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
	 * that list show through getArl_MultiStore. Passing null makes the getter return null again.
	 */
	public void setArl_MultiStore(ArrayList<MultiStore> arl_MultiStore) {
		this.arl_MultiStore = arl_MultiStore;
	}

	/**
	 * On a fresh instance this returns the empty list created at declaration, never null, until
	 * setImageUrls is called with null. The returned list is the live field, so callers that add
	 * to it change this object.
	 */
	public ArrayList<String> getImageUrls() {
		return imageUrls;
	}

	/**
	 * Stores the given reference directly. Passing a list shares it with the caller, and passing
	 * null replaces the empty-list default, after which getImageUrls returns null and callers must
	 * null-check.
	 */
	public void setImageUrls(ArrayList<String> imageUrls) {
		this.imageUrls = imageUrls;
	}
}

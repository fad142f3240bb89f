/*
 * Holds one parsed server reply as a plain mutable bean: a service fills the fields it received
 * through the setters, and a screen reads them back through the matching getters. Beyond status,
 * msg and data, the fields fall into groups: pay-later application details and document image
 * lists, pay-later pending orders and transaction history, bank details, cart and wish-list
 * counts, payment-page checks and profile details. No field has an initializer and there is no
 * constructor, so anything a call did not set reads as null.
 */
package com.fendano.Xiobay.vos;

import java.util.ArrayList;
import org.json.JSONObject;

/**
 * What a service hands back to its screen: status ("1" success) and msg of the reply, the parsed payload in
 * data (its type depends on the call: the caller casts it), and the extra values some calls return.
 */
public class ServerResponseVO {

	/**
	 * Kept as text, so a success test is a string comparison; a reply that never set it leaves
	 * null, not an empty string.
	 */
	private String status;
	private String msg;
	/**
	 * Typed as Object so one class can carry every call's payload; the compiler checks nothing,
	 * and a mismatched cast fails with ClassCastException at the caller, not here.
	 */
	private Object data;
	/**
	 * A String even though its name mentions an array; this class only stores and returns it.
	 */
	private String paylater_Arrayblank;
	/**
	 * The pay-later application values, turnover and credit limit included, are held as text, so
	 * any arithmetic on them must parse them first and allow for null.
	 */
	private String payLater_BusinessCategory;
	private String payLater_BusinessType;
	private String payLater_Monthly_Turnover;
	private String payLater_Credit_Limit;
	private String payLater_PaymentTerms;
	/**
	 * Each of the three image lists stays null until set; an unset list is not an empty one, so a
	 * loop over it needs a null check first.
	 */
	private ArrayList<String> paylater_AadharCardImage;
	private ArrayList<String> paylater_PanCardImage;
	private ArrayList<String> paylater_AddressProofImage;
	private String paylater_Status;
	/**
	 * Text, not a boolean; this class gives its values no meaning.
	 */
	private String passwordavailable;
	private String smscountry;
	private String qes_app_user_id;
	private String email;
	private String group_id;
	private String is_active;
	private String order_id;
	/**
	 * Available credit limit and wallet amount used are text as well; a screen that adds or
	 * compares them must convert them first.
	 */
	private String avl_creditLimit;
	private String wallet_amt_use;
	private String url;
	private String amazon_after_loggedin_url;
	private String pickupCheck;
	private String pickupCheckMsg;
	private String errorCountPaymentPage;
	private String cartMOQErrorPaymentPage;
	/**
	 * Stored as given; the due amount sits apart in the next field as text, so nothing here ties
	 * it to the list's contents.
	 */
	private ArrayList<PaylaterPendingOrderVOS> paylater_Pending_Order_Details;
	private String paylater_PendingOrder_DueAmount;
	private ArrayList<IndentListVO> indentListFeatureDetails;
	private String str_WishListIndentCount;
	/**
	 * Counts such as cartCount and str_WishListIndentCount are strings, so showing them needs no
	 * conversion but a numeric comparison does.
	 */
	private String cartCount;
	private String paylater_trnshistory_UtilizedCredit;
	private String paylater_trnshistory_TotalAvlCredit;
	private String paylater_trnshistory_OnlyAvlCredit;
	private ArrayList<PaylaterTrsHistoryDeatilsVO> paylater_Trs_Order_History;
	/**
	 * The only field typed from org.json; it holds the very JSONObject passed to the setter, so
	 * later puts on that object show through the getter.
	 */
	private JSONObject paylater_trnshistory_Details;
	/**
	 * Starts with capitals; for getIFSCCode the java.beans Introspector keeps the property name
	 * IFSCCode as is, because its first two letters are upper case, so reflection-based code sees
	 * IFSCCode, not iFSCCode.
	 */
	private String IFSCCode;
	private String bankName;
	private String orgName;
	private String branchDetails;
	private String accountNo;
	/**
	 * Pay-later document values kept as single strings, separate from the image fields above,
	 * which hold lists of strings.
	 */
	private String payLater_PayID;
	private String payLater_Aadharcard;
	private String payLater_Pancard;
	private String payLater_AddressProof;
	/**
	 * Profile fields from userRemarks down to telephone are plain strings with no format checks
	 * here, birthdate and zipcode included; any parsing is up to the caller.
	 */
	private String userRemarks;
	private String gender;
	private String taxNo;
	private String agentName;
	private String agentMobileno;
	private String birthdate;
	/**
	 * GSTNo follows the same capitals rule as IFSCCode: its bean property name stays GSTNo.
	 */
	private String GSTNo;
	private String zipcode;
	private String businessType;
	private String fax;
	private String website;
	private String businessCardFileName;
	private String district;
	private String language;
	private String telephone;

	/**
	 * Returns null until setStatus runs, so "1".equals(getStatus()) yields false for a missing
	 * status, where getStatus().equals("1") would throw a NullPointerException.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Returns the stored reference untouched; the caller casts it to whatever the service put in,
	 * and a null result passes any cast.
	 */
	public Object getData() {
		return data;
	}

	/**
	 * Replaces any earlier payload without a check; passing null clears it.
	 */
	public void setData(Object data) {
		this.data = data;
	}

	public String getPaylater_Arrayblank() {
		return paylater_Arrayblank;
	}

	public void setPaylater_Arrayblank(String paylater_Arrayblank) {
		this.paylater_Arrayblank = paylater_Arrayblank;
	}

	public String getPayLater_BusinessCategory() {
		return payLater_BusinessCategory;
	}

	public void setPayLater_BusinessCategory(String payLater_BusinessCategory) {
		this.payLater_BusinessCategory = payLater_BusinessCategory;
	}

	public String getPayLater_BusinessType() {
		return payLater_BusinessType;
	}

	public void setPayLater_BusinessType(String payLater_BusinessType) {
		this.payLater_BusinessType = payLater_BusinessType;
	}

	public String getPayLater_Monthly_Turnover() {
		return payLater_Monthly_Turnover;
	}

	public void setPayLater_Monthly_Turnover(String payLater_Monthly_Turnover) {
		this.payLater_Monthly_Turnover = payLater_Monthly_Turnover;
	}

	public String getPayLater_Credit_Limit() {
		return payLater_Credit_Limit;
	}

	public void setPayLater_Credit_Limit(String payLater_Credit_Limit) {
		this.payLater_Credit_Limit = payLater_Credit_Limit;
	}

	public String getPayLater_PaymentTerms() {
		return payLater_PaymentTerms;
	}

	public void setPayLater_PaymentTerms(String payLater_PaymentTerms) {
		this.payLater_PaymentTerms = payLater_PaymentTerms;
	}

	/**
	 * Returns the list object itself, not a copy, so adding to or clearing the result changes what
	 * this object holds.
	 */
	public ArrayList<String> getPaylater_AadharCardImage() {
		return paylater_AadharCardImage;
	}

	/**
	 * Keeps the caller's list as is; later changes made through the caller's reference are visible
	 * through the getter.
	 */
	public void setPaylater_AadharCardImage(ArrayList<String> paylater_AadharCardImage) {
		this.paylater_AadharCardImage = paylater_AadharCardImage;
	}

	public ArrayList<String> getPaylater_PanCardImage() {
		return paylater_PanCardImage;
	}

	public void setPaylater_PanCardImage(ArrayList<String> paylater_PanCardImage) {
		this.paylater_PanCardImage = paylater_PanCardImage;
	}

	public ArrayList<String> getPaylater_AddressProofImage() {
		return paylater_AddressProofImage;
	}

	public void setPaylater_AddressProofImage(ArrayList<String> paylater_AddressProofImage) {
		this.paylater_AddressProofImage = paylater_AddressProofImage;
	}

	public String getPaylater_Status() {
		return paylater_Status;
	}

	public void setPaylater_Status(String paylater_Status) {
		this.paylater_Status = paylater_Status;
	}

	public String getPasswordavailable() {
		return passwordavailable;
	}

	public void setPasswordavailable(String passwordavailable) {
		this.passwordavailable = passwordavailable;
	}

	public String getSmscountry() {
		return smscountry;
	}

	public void setSmscountry(String smscountry) {
		this.smscountry = smscountry;
	}

	public String getQes_app_user_id() {
		return qes_app_user_id;
	}

	public void setQes_app_user_id(String qes_app_user_id) {
		this.qes_app_user_id = qes_app_user_id;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getGroup_id() {
		return group_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public String getIs_active() {
		return is_active;
	}

	public void setIs_active(String is_active) {
		this.is_active = is_active;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getAvl_creditLimit() {
		return avl_creditLimit;
	}

	public void setAvl_creditLimit(String avl_creditLimit) {
		this.avl_creditLimit = avl_creditLimit;
	}

	public String getWallet_amt_use() {
		return wallet_amt_use;
	}

	public void setWallet_amt_use(String wallet_amt_use) {
		this.wallet_amt_use = wallet_amt_use;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getAmazon_after_loggedin_url() {
		return amazon_after_loggedin_url;
	}

	public void setAmazon_after_loggedin_url(String amazon_after_loggedin_url) {
		this.amazon_after_loggedin_url = amazon_after_loggedin_url;
	}

	public String getPickupCheck() {
		return pickupCheck;
	}

	public void setPickupCheck(String pickupCheck) {
		this.pickupCheck = pickupCheck;
	}

	public String getPickupCheckMsg() {
		return pickupCheckMsg;
	}

	public void setPickupCheckMsg(String pickupCheckMsg) {
		this.pickupCheckMsg = pickupCheckMsg;
	}

	public String getErrorCountPaymentPage() {
		return errorCountPaymentPage;
	}

	public void setErrorCountPaymentPage(String errorCountPaymentPage) {
		this.errorCountPaymentPage = errorCountPaymentPage;
	}

	public String getCartMOQErrorPaymentPage() {
		return cartMOQErrorPaymentPage;
	}

	public void setCartMOQErrorPaymentPage(String cartMOQErrorPaymentPage) {
		this.cartMOQErrorPaymentPage = cartMOQErrorPaymentPage;
	}

	/**
	 * Shares its list the same way the image lists do: the getter returns the stored list object,
	 * and a null result means no list was set.
	 */
	public ArrayList<PaylaterPendingOrderVOS> getPaylater_Pending_Order_Details() {
		return paylater_Pending_Order_Details;
	}

	public void setPaylater_Pending_Order_Details(ArrayList<PaylaterPendingOrderVOS> paylater_Pending_Order_Details) {
		this.paylater_Pending_Order_Details = paylater_Pending_Order_Details;
	}

	public String getPaylater_PendingOrder_DueAmount() {
		return paylater_PendingOrder_DueAmount;
	}

	public void setPaylater_PendingOrder_DueAmount(String paylater_PendingOrder_DueAmount) {
		this.paylater_PendingOrder_DueAmount = paylater_PendingOrder_DueAmount;
	}

	/**
	 * Hands out the stored IndentListVO list itself; removing an element through it removes it
	 * here too.
	 */
	public ArrayList<IndentListVO> getIndentListFeatureDetails() {
		return indentListFeatureDetails;
	}

	public void setIndentListFeatureDetails(ArrayList<IndentListVO> indentListFeatureDetails) {
		this.indentListFeatureDetails = indentListFeatureDetails;
	}

	public String getStr_WishListIndentCount() {
		return str_WishListIndentCount;
	}

	public void setStr_WishListIndentCount(String str_WishListIndentCount) {
		this.str_WishListIndentCount = str_WishListIndentCount;
	}

	public String getCartCount() {
		return cartCount;
	}

	public void setCartCount(String cartCount) {
		this.cartCount = cartCount;
	}

	public String getPaylater_trnshistory_UtilizedCredit() {
		return paylater_trnshistory_UtilizedCredit;
	}

	public void setPaylater_trnshistory_UtilizedCredit(String paylater_trnshistory_UtilizedCredit) {
		this.paylater_trnshistory_UtilizedCredit = paylater_trnshistory_UtilizedCredit;
	}

	public String getPaylater_trnshistory_TotalAvlCredit() {
		return paylater_trnshistory_TotalAvlCredit;
	}

	public void setPaylater_trnshistory_TotalAvlCredit(String paylater_trnshistory_TotalAvlCredit) {
		this.paylater_trnshistory_TotalAvlCredit = paylater_trnshistory_TotalAvlCredit;
	}

	public String getPaylater_trnshistory_OnlyAvlCredit() {
		return paylater_trnshistory_OnlyAvlCredit;
	}

	public void setPaylater_trnshistory_OnlyAvlCredit(String paylater_trnshistory_OnlyAvlCredit) {
		this.paylater_trnshistory_OnlyAvlCredit = paylater_trnshistory_OnlyAvlCredit;
	}

	/**
	 * Like the other list getters, returns the stored list, or null when
	 * setPaylater_Trs_Order_History was never called.
	 */
	public ArrayList<PaylaterTrsHistoryDeatilsVO> getPaylater_Trs_Order_History() {
		return paylater_Trs_Order_History;
	}

	public void setPaylater_Trs_Order_History(ArrayList<PaylaterTrsHistoryDeatilsVO> paylater_Trs_Order_History) {
		this.paylater_Trs_Order_History = paylater_Trs_Order_History;
	}

	/**
	 * Gives back the same JSONObject that was set; reading a missing key from it with getString
	 * throws JSONException, while optString does not.
	 */
	public JSONObject getPaylater_trnshistory_Details() {
		return paylater_trnshistory_Details;
	}

	public void setPaylater_trnshistory_Details(JSONObject paylater_trnshistory_Details) {
		this.paylater_trnshistory_Details = paylater_trnshistory_Details;
	}

	public String getIFSCCode() {
		return IFSCCode;
	}

	/**
	 * The parameter has the same name as the field, so this.IFSCCode is needed to assign the field
	 * instead of assigning the parameter to itself.
	 */
	public void setIFSCCode(String IFSCCode) {
		this.IFSCCode = IFSCCode;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getBranchDetails() {
		return branchDetails;
	}

	public void setBranchDetails(String branchDetails) {
		this.branchDetails = branchDetails;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getPayLater_PayID() {
		return payLater_PayID;
	}

	public void setPayLater_PayID(String payLater_PayID) {
		this.payLater_PayID = payLater_PayID;
	}

	public String getPayLater_Aadharcard() {
		return payLater_Aadharcard;
	}

	public void setPayLater_Aadharcard(String payLater_Aadharcard) {
		this.payLater_Aadharcard = payLater_Aadharcard;
	}

	public String getPayLater_Pancard() {
		return payLater_Pancard;
	}

	public void setPayLater_Pancard(String payLater_Pancard) {
		this.payLater_Pancard = payLater_Pancard;
	}

	public String getPayLater_AddressProof() {
		return payLater_AddressProof;
	}

	public void setPayLater_AddressProof(String payLater_AddressProof) {
		this.payLater_AddressProof = payLater_AddressProof;
	}

	public String getUserRemarks() {
		return userRemarks;
	}

	public void setUserRemarks(String userRemarks) {
		this.userRemarks = userRemarks;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getTaxNo() {
		return taxNo;
	}

	public void setTaxNo(String taxNo) {
		this.taxNo = taxNo;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getAgentMobileno() {
		return agentMobileno;
	}

	public void setAgentMobileno(String agentMobileno) {
		this.agentMobileno = agentMobileno;
	}

	public String getBirthdate() {
		return birthdate;
	}

	public void setBirthdate(String birthdate) {
		this.birthdate = birthdate;
	}

	public String getGSTNo() {
		return GSTNo;
	}

	public void setGSTNo(String GSTNo) {
		this.GSTNo = GSTNo;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getBusinessCardFileName() {
		return businessCardFileName;
	}

	public void setBusinessCardFileName(String businessCardFileName) {
		this.businessCardFileName = businessCardFileName;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
}

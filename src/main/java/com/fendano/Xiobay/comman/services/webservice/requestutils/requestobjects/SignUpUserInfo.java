/*
 * Builds the JSON body for a sign-up request from values passed all at once to the constructor.
 * The constructor only stores its arguments. generateRequest then copies them into a new
 * JSONObject under fixed keys and adds seller_id from Tags.SUPPLIER_ID. It turns each of the five
 * document-image lists into an array of their img_Base64 strings, and adds the credit keys only
 * when the credit flag is set. Any exception inside is printed and whatever was built up to that
 * point is returned, so callers always receive an object, never null.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignUpUserInfo extends ParentRequestVO {
	
	/**
	 * Plain values copied into the request by generateRequest. With org.json, putting a null value
	 * removes the key, so a null field is left out of the request rather than sent as null.
	 */
	String mStringEmail;
	String mStringPassword;
	String mStringDeviceID;
	String mStringDeviceToken;
	String mStringFirstName;
	String mStringLastName;
	String mStringPhoneCode;
	String mStringPhoneNumber;
	String mStringDeviceType;
	String mStringIPAddress;
	String help_us_serve_id;
	String sales_representative;
	String resale_id;
	String resale_certificate;
	String company_name;
	String newsletter;
	String countryid;
	String countryname;
	String referalcode;
	String gstnumber;
	String gender;
	String dobDate;
	String districtValue;
	String Zipcode;
	String shipbilvalue;
	String txtid;
	String country;
	String stateID;
	String city;
	String address1;
	String address2;
	String businesscard;
	String StateName;
	String mAgentName;
	String mAgentMobNo;
	String PancardPic64Data;
	/**
	 * Each list holds one map per chosen image, and generateRequest reads only the img_Base64
	 * entry of each map. The constructor replaces these initial empty lists with the ones passed
	 * in.
	 */
	ArrayList<HashMap<String, String>> mainGSTList = new ArrayList<>();
	ArrayList<HashMap<String, String>> mainFSSAIList = new ArrayList<>();
	ArrayList<HashMap<String, String>> mainPancardList = new ArrayList<>();
	ArrayList<HashMap<String, String>> mainBMCPermitList = new ArrayList<>();
	ArrayList<HashMap<String, String>> mainACTLicenceList;
	/**
	 * Sent as a nested JSON object under the remarks key, not as a string.
	 */
	JSONObject Remarks;
	String mStringLanguageValue;
	String pancardNo;
	String aAdharCardNo;
	String marginChequeChooseFile;
	/**
	 * When true, generateRequest adds credit plus pancardNo, aAdharCardNo and
	 * marginChequeChooseFile. When false, those four keys are absent.
	 */
	boolean bln_ISCreditCheckboxSelection;
	String ShippingAddress;
	String BillingAddress;
	String Telephone;
	String Fax;
	String Businesstype;
	String CustomerCode;
	String website;
	
	String str_BusinessCategory;

	/**
	 * Stores every argument as given, with no checks. The lists are kept by reference, not copied,
	 * so changes the caller makes to them before generateRequest is called show up in the request.
	 */
	public SignUpUserInfo(String mStringEmail, String mStringPassword, String mStringDeviceID,
			String mStringDeviceToken, String mStringFirstName, String mStringLastName, String mStringPhoneCode,
			String mStringPhoneNumber, String mStringDeviceType, String mStringIPAddress, String help_us_serve_id,
			String sales_representative, String resale_id, String resale_certificate, String company_name, String newsletter,
			String countryid, String countryname, String referalcode, String gstnumber, String gender,
			String dobDate, String districtValue, String Zipcode, String shipbilvalue, String txtid,
			String country, String stateID, String city, String address1, String address2, String businesscard, String StateName,
			String mAgentName, String mAgentMobNo, String PancardPic64Data, JSONObject Remarks, String mStringLanguageValue,
			String pancardNo, String aAdharCardNo, String marginChequeChooseFile, boolean bln_ISCreditCheckboxSelection,
			String ShippingAddress, String BillingAddress, String Telephone, String Fax, String Businesstype, String CustomerCode,
			String website,
			ArrayList<HashMap<String, String>> mainGSTList,ArrayList<HashMap<String, String>> mainFSSAIList,ArrayList<HashMap<String, String>> mainPancardList,
			ArrayList<HashMap<String, String>> mainBMCPermitList,ArrayList<HashMap<String, String>> mainACTLicenceList,
			String str_BusinessCategory ) {
		super();
		this.mStringEmail = mStringEmail;
		this.mStringPassword = mStringPassword;
		this.mStringDeviceID = mStringDeviceID;
		this.mStringDeviceToken = mStringDeviceToken;
		this.mStringFirstName = mStringFirstName;
		this.mStringLastName = mStringLastName;
		this.mStringPhoneCode = mStringPhoneCode;
		this.mStringPhoneNumber = mStringPhoneNumber;
		this.mStringDeviceType = mStringDeviceType;
		this.mStringIPAddress = mStringIPAddress;
		this.help_us_serve_id = help_us_serve_id;
		this.sales_representative = sales_representative;
		this.resale_id = resale_id;
		this.resale_certificate = resale_certificate;
		this.company_name = company_name;
		this.newsletter = newsletter;
		this.countryid = countryid;
		this.countryname = countryname;
		this.referalcode = referalcode;
		this.gstnumber = gstnumber;
		this.gender = gender;
		this.dobDate = dobDate;
		this.districtValue = districtValue;
		this.Zipcode = Zipcode;
		this.shipbilvalue = shipbilvalue;
		this.txtid = txtid;
		this.country = country;
		this.stateID = stateID;
		this.city = city;
		this.address1 = address1;
		this.address2 = address2;
		this.businesscard = businesscard;
		this.StateName = StateName;
		this.mAgentName = mAgentName;
		this.mAgentMobNo = mAgentMobNo;
		this.PancardPic64Data = PancardPic64Data;
		this.Remarks = Remarks;
		this.mStringLanguageValue = mStringLanguageValue;
		this.pancardNo = pancardNo;
		this.aAdharCardNo = aAdharCardNo;
		this.marginChequeChooseFile = marginChequeChooseFile;
		this.bln_ISCreditCheckboxSelection = bln_ISCreditCheckboxSelection;
		this.ShippingAddress = ShippingAddress;
		this.BillingAddress = BillingAddress;
		this.Telephone = Telephone;
		this.Fax = Fax;
		this.Businesstype = Businesstype;
		this.CustomerCode = CustomerCode;
		this.website = website;

		this.mainGSTList = mainGSTList;
		this.mainFSSAIList = mainFSSAIList;
		this.mainPancardList = mainPancardList;
		this.mainBMCPermitList = mainBMCPermitList;
		this.mainACTLicenceList = mainACTLicenceList;

		this.str_BusinessCategory = str_BusinessCategory;

	}

	@Override
	public JSONObject generateRequest() {
		JSONObject mainJSON = new JSONObject();
		try {
			mainJSON.put("email", mStringEmail);
			mainJSON.put("password", mStringPassword);
			mainJSON.put("device_id", mStringDeviceID);
			mainJSON.put("device_type", mStringDeviceType);
			mainJSON.put("device_token", mStringDeviceToken);
			// The seller id comes from the shared Tags constant, not from any constructor
			// argument.
			mainJSON.put("seller_id", Tags.SUPPLIER_ID);
			mainJSON.put("first_name", mStringFirstName);
			mainJSON.put("last_name", mStringLastName);
			mainJSON.put("phone_code", mStringPhoneCode);
			mainJSON.put("mobile", mStringPhoneNumber);
			mainJSON.put("ip_address", mStringIPAddress);
			mainJSON.put("help_us_serve_id", help_us_serve_id);
			mainJSON.put("sales_representative", sales_representative);
			mainJSON.put("resale_id", resale_id);
			mainJSON.put("resale_certificate", resale_certificate);
			mainJSON.put("company_name", company_name);
			mainJSON.put("newsletter_notification", newsletter);
			mainJSON.put("countryid",countryid );
			mainJSON.put("countryname",country);
			mainJSON.put("referral_code",referalcode);
			mainJSON.put("gst_name",gstnumber);
			mainJSON.put("gender",gender);
			mainJSON.put("birth_date",dobDate);
			mainJSON.put("district",districtValue);
			mainJSON.put("postcode", Zipcode);
			mainJSON.put("shipbill", shipbilvalue);
			mainJSON.put("tax_id",txtid);
			mainJSON.put("state_id",stateID);
			mainJSON.put("city",city);
			mainJSON.put("street1",address1);
			mainJSON.put("street2",address2);
			mainJSON.put("business_card", businesscard);
			mainJSON.put("state_name",StateName);
			mainJSON.put("agent_name",mAgentName);
			mainJSON.put("agent_number", mAgentMobNo);
			mainJSON.put("office_photo",PancardPic64Data);
			mainJSON.put("remarks",Remarks);
			mainJSON.put("language", mStringLanguageValue);
			mainJSON.put("shipping_address", ShippingAddress);
			mainJSON.put("billing_address",BillingAddress );
			mainJSON.put("telephone",Telephone );
			mainJSON.put("fax",Fax );
			mainJSON.put("business_type",Businesstype );
			mainJSON.put("customer_code",CustomerCode);
			mainJSON.put("website", website);

			// One variable is reused for every array. Each block assigns a fresh JSONArray before
			// filling it, so an array already put into mainJSON is not changed by the next loop.
			JSONArray jsonArray ;

			jsonArray = new JSONArray();
			// Keeps list order: with two maps in mainGSTList, gst_certificate becomes a
			// two-element array of their img_Base64 values in the same order. A map without that
			// key yields null from get. An empty list gives an empty array, which is still sent.
			for (int i = 0; i < mainGSTList.size(); i++) {
 				jsonArray.put(mainGSTList.get(i).get("img_Base64"));
			}
			mainJSON.put("gst_certificate",jsonArray);

			jsonArray = new JSONArray();
			for (int i = 0; i < mainFSSAIList.size(); i++) {
				jsonArray.put(mainFSSAIList.get(i).get("img_Base64"));
			}
			mainJSON.put("fssai_license",jsonArray);

			jsonArray = new JSONArray();
			for (int i = 0; i < mainPancardList.size(); i++) {
				jsonArray.put(mainPancardList.get(i).get("img_Base64"));
			}
			mainJSON.put("business_pancard",jsonArray);

			jsonArray = new JSONArray();
			for (int i = 0; i < mainBMCPermitList.size(); i++) {
				jsonArray.put(mainBMCPermitList.get(i).get("img_Base64"));
			}
			mainJSON.put("bmc_permit",jsonArray);

			jsonArray = new JSONArray();
			// mainACTLicenceList has no default list, so if null was passed, size() throws here.
			// The catch below prints it, and the request is returned without shop_act_license,
			// business_category or the credit keys.
			for (int i = 0; i < mainACTLicenceList.size(); i++) {
				jsonArray.put(mainACTLicenceList.get(i).get("img_Base64"));
			}
			mainJSON.put("shop_act_license",jsonArray);

			mainJSON.put("business_category",str_BusinessCategory );
			// credit is sent as the string "1", not as a number or boolean.
			if (bln_ISCreditCheckboxSelection) {
				mainJSON.put("credit","1" );
				mainJSON.put("pan_number",pancardNo );
				mainJSON.put("aadhar_number",aAdharCardNo );
				mainJSON.put("margin_cheque",marginChequeChooseFile );
			}

		} catch (Exception e) {
			// Errors are only printed. The partly filled object is still returned, so a failure
			// shows up as missing keys rather than as an exception to the caller.
			e.printStackTrace();
		}
		return mainJSON;
	}

	
}

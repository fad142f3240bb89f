/*
 * Builds the JSON body for updating a user's profile. The constructor stores thirty strings and a
 * remarks JSONObject. generateRequest writes them under a mix of PARAM_ constants and literal
 * keys, and adds seller_id from Tags.SUPPLIER_ID. It also logs the state id and name and the
 * remarks through Log.v. An exception is printed, and the object built up to that point is
 * returned.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import android.util.Log;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class UpdateUserProfileInfo extends ParentRequestVO{
	
	/**
	 * Key names for profile fields; generateRequest mixes these with literal keys.
	 */
	public static final String PARAM_FIRST_NAME = "firstname";
	public static final String PARAM_LAST_NAME = "lastname";
	public static final String PARAM_ADDRESS_ONE ="address1";
	public static final String PARAM_ADDRESS_TWO ="address2";
	public static final String PARAM_MOBILE ="mobileno";
	public static final String PARAM_COUNTRY_NAME ="countryname";
	public static final String PARAM_COUNTRY_ID ="countryid";
	public static final String PARAM_STATE_NAME ="statename";
	public static final String PARAM_STATE_ID ="state_id";
	public static final String PARAM_CITY_ID ="cityid";
	public static final String PARAM_ZIP_CODE ="zipid";
	public static final String PARAM_COMPANY_NAME ="compname";
	public static final String PARAM_CONTACT_NO ="contactno";
	public static final String PARAM_PHONE_CODE ="phone_code";
	
	String mStringUserId;
	String mStringFirstName;
	String mStringLastName;
	String mStringAdd1;
	String mStringAdd2;
	String mStringMobileNo;
	String mStringCountry;
	String mStringCountryID;
	/**
	 * Appears only in the log line at the start of generateRequest; the statename key is filled
	 * from StateName.
	 */
	String mStringState;
	String mStringStateID;
	String mStringCity;
	String mStringZipCode;
	String mStringCompanyName;
	String mStringContactNo;
	String mStringPhoneCode;
	String AgentName;
	String AgentMobNo;
	String Gender;
	String BirthDate;
	String businesscard;
	String gstnumber;
	String districtValue;
	String StateName;
	String resale_id;
	String mTelephone;
	String mFax;
	String mWebsite;
	String mTaxID;
	String mBusinesstype;
	String mStringLanguageValue;
	/**
	 * Nested JSON sent as an object under remarks; a null value drops the key.
	 */
	JSONObject mRemarks;

	/**
	 * Stores all thirty-one arguments without checks or copies; the remarks object is kept by
	 * reference.
	 */
	public UpdateUserProfileInfo(String mStringUserId, String mStringFirstName, String mStringLastName,
			String mStringAdd1, String mStringAdd2, String mStringMobileNo, String mStringCountry, 
			String mStringCountryID, String mStringState, String mStringStateID, String mStringCity, 
			String mStringZipCode, String mStringCompanyName, String mStringContactNo, String mStringPhoneCode,
			String AgentName, String AgentMobNo, String Gender, String BirthDate, String businesscard, String gstnumber, String districtValue,
			String StateName, String resale_id, String mTelephone, String mFax, String mWebsite, String mTaxID,
			String mBusinesstype, String mStringLanguageValue, JSONObject mRemarks)
	{
		super();
		this.mStringUserId = mStringUserId;
		this.mStringFirstName = mStringFirstName;
		this.mStringLastName = mStringLastName;
		this.mStringAdd1 = mStringAdd1;
		this.mStringAdd2 = mStringAdd2;
		this.mStringMobileNo = mStringMobileNo;
		this.mStringCountry = mStringCountry;
		this.mStringCountryID = mStringCountryID;
		this.mStringState = mStringState;
		this.mStringStateID = mStringStateID;
		this.mStringCity = mStringCity;
		this.mStringZipCode = mStringZipCode;
		this.mStringCompanyName = mStringCompanyName;
		this.mStringContactNo = mStringContactNo;
		this.mStringPhoneCode = mStringPhoneCode;
		this.AgentName = AgentName;
		this.AgentMobNo = AgentMobNo;
		this.Gender = Gender;
		this.BirthDate = BirthDate;
		this.businesscard = businesscard;
		this.gstnumber = gstnumber;
		this.districtValue = districtValue;
		this.StateName = StateName;
		this.resale_id = resale_id;
		this.mTelephone = mTelephone;
		this.mFax = mFax;
		this.mWebsite = mWebsite;
		this.mTaxID = mTaxID;
		this.mBusinesstype = mBusinesstype;
		this.mStringLanguageValue = mStringLanguageValue;
		this.mRemarks = mRemarks;
		
	}
	@Override
	public JSONObject generateRequest() {
		JSONObject mainJSON = new JSONObject();
		try {
			// Logs the state id and name before any key is written, so the log line appears even
			// if a later put fails.
			Log.v("log_tag", "ID and Name " + mStringStateID + " " + mStringState);
			mainJSON.put("userid", mStringUserId);
			mainJSON.put("seller_id", Tags.SUPPLIER_ID);
			mainJSON.put(PARAM_FIRST_NAME, mStringFirstName);
			mainJSON.put(PARAM_LAST_NAME, mStringLastName);
			mainJSON.put(PARAM_ADDRESS_ONE, mStringAdd1);
			mainJSON.put(PARAM_ADDRESS_TWO, mStringAdd2);
			mainJSON.put(PARAM_MOBILE, mStringMobileNo);
			mainJSON.put(PARAM_COUNTRY_NAME, mStringCountry);
			mainJSON.put(PARAM_COUNTRY_ID, mStringCountryID);
			// cityid is always sent as an empty string, whatever was passed; the city value goes
			// under the city key further down.
			mainJSON.put(PARAM_CITY_ID, "");
			// The zip code is sent twice from the same field: under zipid here and under postcode
			// below.
			mainJSON.put(PARAM_ZIP_CODE, mStringZipCode);
			mainJSON.put(PARAM_COMPANY_NAME, mStringCompanyName);
			mainJSON.put(PARAM_CONTACT_NO, mStringContactNo);
			mainJSON.put(PARAM_PHONE_CODE, mStringPhoneCode);
			mainJSON.put("resale_id",resale_id);
			mainJSON.put("gst_name",gstnumber);
			mainJSON.put("gender",Gender);
			mainJSON.put("birth_date",BirthDate);
			mainJSON.put("district",districtValue);
			mainJSON.put("postcode", mStringZipCode);
			mainJSON.put("tax_id",mTaxID);
			mainJSON.put("stateid",mStringStateID);
			mainJSON.put("city",mStringCity);
			mainJSON.put("business_card", businesscard);
			// statename takes StateName, not mStringState.
			mainJSON.put("statename",StateName);
			mainJSON.put("agent_name",AgentName);
			mainJSON.put("agent_number", AgentMobNo);
			// String concatenation prints the remarks JSON text, or null when none was given.
			Log.v("log_tag", "Remarks " + mRemarks);
			mainJSON.put("remarks",mRemarks);
			mainJSON.put("language", mStringLanguageValue);
			
			mainJSON.put("telephone",mTelephone);
			mainJSON.put("fax",mFax);
			mainJSON.put("business_type",mBusinesstype);
			mainJSON.put("website",mWebsite);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return mainJSON;
	}

	
}

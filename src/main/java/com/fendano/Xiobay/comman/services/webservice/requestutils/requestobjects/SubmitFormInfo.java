/*
 * Builds the JSON body for a contact form tied to a product, carrying name, email, city, phone, a
 * message and the product's id, SKU and name. The constructor stores ten strings. generateRequest
 * writes each one under its PARAM_ key and adds seller_id from Tags.SUPPLIER_ID.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class SubmitFormInfo extends ParentRequestVO{
	
	public static final String PARAM_FIRST_NAME ="first_name";
	public static final String PARAM_LAST_NAME ="last_name";
	public static final String PARAM_EMAIL ="email";
	public static final String PARAM_CITY ="city";
	public static final String PARAM_PHONE ="phone";
	public static final String PARAM_MESSAGE ="message";
	/**
	 * The user id goes out under app_customer_id, not under userid as in the other requests here.
	 */
	public static final String PARAM_USER_ID ="app_customer_id";
	public static final String PARAM_PRODUCT_ID ="product_id";
	public static final String PARAM_PRODUCT_SKU ="product_sku";
	public static final String PARAM_PRODUCT_NAME ="product_name";
	
	/**
	 * Holds the first name; generateRequest sends it under first_name.
	 */
	String mStringName;
	String mStringLastName;
	String mStringEmail;
	String mStringCity;
	String mStringPhone;
	String mStringMessage;
	String mStringUserId;
	String mStringProductID;
	String mStringSKU;
	String mStringProductName;
	public SubmitFormInfo(String mStringName, String mStringLastName, String mStringEmail, String mStringCity,
			String mStringPhone, String mStringMessage, String mStringUserId, String mStringProductID,
			String mStringSKU, String mStringProductName) 
	{
		super();
		this.mStringName = mStringName;
		this.mStringLastName = mStringLastName;
		this.mStringEmail = mStringEmail;
		this.mStringCity = mStringCity;
		this.mStringPhone = mStringPhone;
		this.mStringMessage = mStringMessage;
		this.mStringUserId = mStringUserId;
		this.mStringProductID = mStringProductID;
		this.mStringSKU = mStringSKU;
		this.mStringProductName = mStringProductName;
		
	}
	@Override
	public JSONObject generateRequest() {
		JSONObject mainObject = new JSONObject();
		try {
			mainObject.put(PARAM_FIRST_NAME, mStringName);
			mainObject.put(PARAM_LAST_NAME, mStringLastName);
			mainObject.put(PARAM_EMAIL, mStringEmail);
			mainObject.put(PARAM_CITY, mStringCity);
			mainObject.put(PARAM_PHONE, mStringPhone);
			mainObject.put(PARAM_MESSAGE, mStringMessage);
			mainObject.put(PARAM_USER_ID, mStringUserId);
			mainObject.put(PARAM_PRODUCT_ID, mStringProductID);
			mainObject.put(PARAM_PRODUCT_SKU, mStringSKU);
			mainObject.put(PARAM_PRODUCT_NAME, mStringProductName);
			// seller_id is added last and comes from the Tags constant, not from the constructor.
			mainObject.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mainObject;
	}

	
}

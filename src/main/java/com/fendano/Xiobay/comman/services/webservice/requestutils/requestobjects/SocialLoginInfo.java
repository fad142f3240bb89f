/*
 * Builds the JSON body for a social-login request. The constructor stores thirteen strings, and
 * generateRequest copies them into a new JSONObject under fixed keys, adding seller_id from
 * Tags.SUPPLIER_ID. Both facebook_id and google_id are written on every call. A null id drops its
 * key, because org.json removes keys put with null.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class SocialLoginInfo extends ParentRequestVO{

	/**
	 * Public key names for the social fields; the email, password, device and name keys are
	 * literals inside generateRequest.
	 */
	public static final String PARAM_GOOGLE_ID = "google_id";
	public static final String PARAM_NEWS_LETTER = "newsletter_notification";
	public static final String PARAM_FACEBOOK_ID = "facebook_id";
	public static final String PARAM_USER_ID = "userid";
	public static final String PARAM_IP_ADDRESS = "ip_address";
	public static final String PARAM_SOCIAL_TYPE = "socialtype";
	
	String mStringEmail;
	String mStringPassword;
	String mStringDeviceID;
	String mStringDeviceToken;
	String mStringFirstName;
	String mStringLastName;
	String mStringFacebbokId;
	String mStringGoogleId;
	String mStringSocialType;
	String mStringUserId;
	String mStringDeviceType;
	String mStringIPAddress;
	String mStringNewsLetter;
	/**
	 * Only stores the values, without checks. Each is sent exactly as given when generateRequest
	 * runs.
	 */
	public SocialLoginInfo(String mStringEmail, String mStringPassword, String mStringDeviceID, 
			String mStringDeviceToken,String mStringFirstName, String mStringLastName, String mStringFacebbokId,
			String mStringGoogleId, String mStringSocialType, String mStringUserId, String mStringDeviceType, 
			String mStringIPAddress,  String mStringNewsLetter) 
	{
		super();
		this.mStringEmail = mStringEmail;
		this.mStringPassword = mStringPassword;
		this.mStringDeviceID = mStringDeviceID;
		this.mStringDeviceToken = mStringDeviceToken;
		this.mStringFirstName = mStringFirstName;
		this.mStringLastName = mStringLastName;
		this.mStringFacebbokId = mStringFacebbokId;
		this.mStringGoogleId = mStringGoogleId;
		this.mStringSocialType = mStringSocialType;
		this.mStringUserId = mStringUserId;
		this.mStringDeviceType = mStringDeviceType;
		this.mStringIPAddress = mStringIPAddress;
		this.mStringNewsLetter = mStringNewsLetter;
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
			// The seller id is taken from the Tags constant, not from the constructor.
			mainJSON.put("seller_id", Tags.SUPPLIER_ID);
			mainJSON.put("first_name", mStringFirstName);
			mainJSON.put("last_name", mStringLastName);
			mainJSON.put(PARAM_FACEBOOK_ID, mStringFacebbokId);
			mainJSON.put(PARAM_GOOGLE_ID, mStringGoogleId);
			mainJSON.put(PARAM_SOCIAL_TYPE, mStringSocialType);
			mainJSON.put(PARAM_USER_ID, mStringUserId);
			mainJSON.put(PARAM_IP_ADDRESS, mStringIPAddress);
			mainJSON.put(PARAM_NEWS_LETTER, mStringNewsLetter);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mainJSON;
	}

	
}

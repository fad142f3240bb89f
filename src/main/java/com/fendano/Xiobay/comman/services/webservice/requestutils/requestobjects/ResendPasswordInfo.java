/*
 * Builds the JSON body for resending a password, carrying email, user id, device id, token and
 * type, and a password-available value, plus seller_id from Tags.SUPPLIER_ID.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class ResendPasswordInfo extends ParentRequestVO {
	String mStringEmail, mStringUserID, mStringDeviceID, mStringDeviceToken, mStringDeviceType, mStringPwdAvailable;

	public ResendPasswordInfo(String email, String userID, String deviceID, String deviceToken, String deviceType, String pwdAvailable) {
		this.mStringEmail = email;
		this.mStringUserID = userID;
		this.mStringDeviceID = deviceID;
		this.mStringDeviceToken = deviceToken;
		this.mStringDeviceType = deviceType;
		this.mStringPwdAvailable = pwdAvailable;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("email", mStringEmail);
			object.put("seller_id", Tags.SUPPLIER_ID);
			// is_forgot is fixed at the integer 0, so it goes out as a JSON number while every
			// other value here is a string.
			object.put("is_forgot", 0);
			object.put("userid", mStringUserID);
			object.put("device_id", mStringDeviceID);
			object.put("device_token", mStringDeviceToken);
			// When this body is wrapped by RequestWrapper, this device_type is replaced by
			// Tags.DeviceType.
			object.put("device_type", mStringDeviceType);
			object.put("password_available", mStringPwdAvailable);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}


}

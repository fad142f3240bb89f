/*
 * Builds the JSON body for a password resend that needs only the email, sent together with
 * seller_id from Tags.SUPPLIER_ID.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class ResendPasswordwithloginInfo extends ParentRequestVO {
	String mStringEmail, mStringUserID = "", mStringDeviceID = "", mStringDeviceToken = "", mStringDeviceType = "",
			mStringPwdAvailable = "";

	public ResendPasswordwithloginInfo(String email) {
		this.mStringEmail = email;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			// A null email leaves the email key out, because org.json's put removes a key when
			// given a null value.
			object.put("email", mStringEmail);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

}

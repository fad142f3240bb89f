/*
 * Builds the JSON body for setting a new password by email, sending the new password and its
 * confirmation together with seller_id from Tags.SUPPLIER_ID.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class ResetPasswordInfo extends ParentRequestVO {
	public static final String PARAM_NEW_PASSWORD = "new_password";
	public static final String PARAM_CONFIRM_PASSWORD = "confirm_password";
	String mStringEmail, mStringNewPassword, mStringNewConfirmPassword;

	public ResetPasswordInfo(String email, String newPassword, String newConfirmPassword) {
		this.mStringEmail = email;
		this.mStringNewPassword = newPassword;
		this.mStringNewConfirmPassword = newConfirmPassword;

	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("email", mStringEmail);
			object.put("seller_id", Tags.SUPPLIER_ID);
			// Both values are sent exactly as given; nothing here compares them or checks them for
			// emptiness.
			object.put(PARAM_NEW_PASSWORD, mStringNewPassword);
			object.put(PARAM_CONFIRM_PASSWORD, mStringNewConfirmPassword);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}


}

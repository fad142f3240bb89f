package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request body for the home screen rows of one user and store.
 */
public class HomeScreenInfo extends ParentRequestVO {
	String mStringUserId, mStringEmail;

	public HomeScreenInfo(String userId, String emailId) {
		this.mStringUserId = userId;
		this.mStringEmail = emailId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put(PendingOrderInfo.PARAM_USER_ID, mStringUserId);
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put(PendingOrderInfo.PARAM_Email_ID, mStringEmail);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}

/*
 * Builds the JSON body for a user's recently viewed items from a user id and email, plus seller_id
 * from Tags.SUPPLIER_ID.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class RecentlyViewedInfo extends ParentRequestVO {
	String mStringUserId, mStringEmail;

	public RecentlyViewedInfo(String userId, String emailId) {
		this.mStringUserId = userId;
		this.mStringEmail = emailId;

	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			// Key names are taken from PendingOrderInfo's constants, so this sends userid and
			// email and follows any change to them.
			object.put(PendingOrderInfo.PARAM_USER_ID, mStringUserId);
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put(PendingOrderInfo.PARAM_Email_ID, mStringEmail);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}

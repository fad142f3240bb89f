/*
 * Builds the JSON body naming one pending order by order id, email and user id, together with
 * seller_id from Tags.SUPPLIER_ID.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class PendingOrderInfo extends ParentRequestVO {
	/**
	 * RecentlyViewedInfo reads the userid and email constants, but generateRequest below writes
	 * the same keys as literals, so the constants and the literals must change together.
	 */
	public static final String PARAM_USER_ID = "userid";
	public static final String PARAM_ORDER_ID = "order_id";
	public static final String PARAM_Email_ID = "email";
	String mStringUserId, mStringOrderId, mStringEmailId;

	public PendingOrderInfo(String orderId, String userId, String emailId) {
		this.mStringOrderId = orderId;
		this.mStringUserId = userId;
		this.mStringEmailId = emailId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put("order_id", mStringOrderId);
			object.put("email", mStringEmailId);
			object.put("userid", mStringUserId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

}

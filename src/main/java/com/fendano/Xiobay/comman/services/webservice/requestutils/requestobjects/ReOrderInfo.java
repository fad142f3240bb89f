/*
 * Builds the JSON body to reorder a past order, sending the order id under orderid and the user id
 * under userid, with seller_id from Tags.SUPPLIER_ID.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class ReOrderInfo extends ParentRequestVO {
	public static final String PARAM_USER_ID = "userid";
	public static final String PARAM_ORDER_ID = "orderid";
	String mStringUserId, mStringOrderId;

	/**
	 * The constructor takes the order id before the user id.
	 */
	public ReOrderInfo(String orderId, String userId) {
		this.mStringOrderId = orderId;
		this.mStringUserId = userId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put(PARAM_ORDER_ID, mStringOrderId);
			object.put(PARAM_USER_ID, mStringUserId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

}

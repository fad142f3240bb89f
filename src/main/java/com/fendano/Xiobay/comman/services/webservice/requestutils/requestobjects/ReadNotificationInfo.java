/*
 * Builds the JSON body identifying one notification for a user, sending userid, seller_id from
 * Tags.SUPPLIER_ID, and the notification id under notificationid.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class ReadNotificationInfo extends ParentRequestVO {
	public static final String PARAM_NOTIFICATION_ID = "notificationid";
	String mStringUserId, mStringNotificationId;

	/**
	 * Arguments come user id first, then notification id, the reverse of the order ReOrderInfo
	 * takes.
	 */
	public ReadNotificationInfo(String userId, String notificationId) {
		this.mStringUserId = userId;
		this.mStringNotificationId = notificationId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("userid", mStringUserId);
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put(PARAM_NOTIFICATION_ID, mStringNotificationId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}

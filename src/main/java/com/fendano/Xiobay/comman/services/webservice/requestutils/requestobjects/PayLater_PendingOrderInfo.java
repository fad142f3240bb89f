package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request body for the pay-later orders still unpaid by one customer, keyed by app_customer_id and
 * the seller.
 */
public class PayLater_PendingOrderInfo extends ParentRequestVO {

	String mStringUserId;

	public PayLater_PendingOrderInfo(String mStringUserId) {
		this.mStringUserId = mStringUserId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			// This call keys the customer as "app_customer_id", not "userid". A null id leaves the
			// key out.
			object.put("app_customer_id", mStringUserId);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}

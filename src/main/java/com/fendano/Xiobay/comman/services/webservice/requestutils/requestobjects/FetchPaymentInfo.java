/*
 * Stores a payment id and an order id, and generateRequest emits them with Tags.SUPPLIER_ID as
 * payment_id, order_id and seller_id in a flat object for RequestFactory to wrap.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request body naming one payment and the order it pays, for the seller.
 */
public class FetchPaymentInfo extends ParentRequestVO {

	String mStringPaymentId, mStringOrderId;

	public FetchPaymentInfo(String paymentId, String orderId) {
		this.mStringPaymentId = paymentId;
		this.mStringOrderId = orderId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("payment_id", mStringPaymentId);
			object.put("order_id", mStringOrderId);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}

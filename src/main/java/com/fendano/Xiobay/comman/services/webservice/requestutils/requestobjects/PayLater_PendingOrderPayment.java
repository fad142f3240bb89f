/*
 * Builds the JSON body for paying a pending order from a user id, order id, currency id and total,
 * sending a fixed payment_method, empty success and cancel URLs, and seller_id from
 * Tags.SUPPLIER_ID. generateRequest and generatePayLaterDetails fill the same eight keys in the
 * same order; the second also resets productsArray on each call and adds the built object to it.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayLater_PendingOrderPayment extends ParentRequestVO {
	String mStringUserId;
	String mStringOrderID;
	String mStringCurrencyID;
	Double TotalValue;
	JSONArray productsArray;


	public PayLater_PendingOrderPayment(String mStringUserId, String mStringOrderID, String mStringCurrencyID, Double TotalValue){
		this.mStringUserId = mStringUserId;
		this.mStringOrderID = mStringOrderID;
		this.mStringCurrencyID = mStringCurrencyID;
		this.TotalValue = TotalValue;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("order_ids", mStringOrderID);
			object.put("app_customer_id", mStringUserId);
			// String.valueOf turns the boxed total into text, so 12.5 becomes "12.5" and a null
			// total becomes the string "null" rather than dropping the key.
			object.put("total_value", String.valueOf(TotalValue));
			object.put("currency", mStringCurrencyID);
			object.put("payment_method", "razorpay");
			object.put("web_store_success_url", "");
			object.put("web_store_cancel_url", "");
			object.put("seller_id", Tags.SUPPLIER_ID);

		}catch(Exception e){
			e.printStackTrace();
		}
		return object;
	}

	public JSONObject generatePayLaterDetails (){
		JSONObject object = new JSONObject();
		// productsArray is replaced on every call, so after it returns the array holds just the
		// one object built here.
		productsArray = new JSONArray();
		try {
			object.put("order_ids", mStringOrderID);
			object.put("app_customer_id", mStringUserId);
			object.put("total_value", String.valueOf(TotalValue));
			object.put("currency", mStringCurrencyID);
			object.put("payment_method", "razorpay");
			object.put("web_store_success_url", "");
			object.put("web_store_cancel_url", "");
			object.put("seller_id", Tags.SUPPLIER_ID);

			productsArray.put(object);
		}catch(Exception e){
			e.printStackTrace();
		}
		return object;
	}
}

/*
 * Builds the JSON body naming one bank for a user, with the user id under app_customer_id, the
 * bank id under bank_id, and seller_id from Tags.SUPPLIER_ID.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class SendRequesBanktInfo extends ParentRequestVO {
	String mStringUserId;
	String bank_id;

	public SendRequesBanktInfo(String mStringUserId, String bank_id){
		this.mStringUserId = mStringUserId;
		this.bank_id = bank_id;

	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("app_customer_id", mStringUserId);
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put("bank_id", bank_id);
		}catch(Exception e){
			e.printStackTrace();
		}
		return object;
	}
}

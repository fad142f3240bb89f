package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request body for one user's profile, keyed by userid and the seller.
 */
public class ViewProfileInfo extends ParentRequestVO {

	String mStringUserId;

	public ViewProfileInfo(String userId) {
		this.mStringUserId = userId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			// The key is "userid" here. A null id sends no user key at all.
			object.put("userid", mStringUserId);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}

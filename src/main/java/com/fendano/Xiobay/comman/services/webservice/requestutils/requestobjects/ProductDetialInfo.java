/*
 * Builds the JSON body for a product detail request, carrying the product and user ids together
 * with email, group id and the device id, type and token.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

public class ProductDetialInfo extends ParentRequestVO {

	/**
	 * seller_id here comes from the supplierId argument, while every other request object shown
	 * that sends seller_id reads it from Tags.SUPPLIER_ID.
	 */
	public static final String PARAM_PRODUCT_ID = "productid";
	public static final String PARAM_USER_ID = "userid";
	public static final String PARAM_SELLER_ID = "seller_id";

	String productId, userId, supplierId, mStringEmail, mStringGroupID, mStringDeviceID, mStringDeviceType, mStringDeviceToken;

	public ProductDetialInfo(String productId, String userId, String supplierId, String mStringEmail, String mStringGroupID, String mStringDeviceID,
							 String mStringDeviceType, String mStringDeviceToken) {
		this.productId = productId;
		this.userId = userId;
		this.supplierId = supplierId;
		this.mStringEmail = mStringEmail;
		this.mStringGroupID = mStringGroupID;
		this.mStringDeviceID = mStringDeviceID;
		this.mStringDeviceType = mStringDeviceType;
		this.mStringDeviceToken = mStringDeviceToken;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put(PARAM_PRODUCT_ID, productId);
			object.put(PARAM_USER_ID, userId);
			object.put(PARAM_SELLER_ID, supplierId);
			object.put("email", mStringEmail);
			object.put("group_id", mStringGroupID);
			object.put("device_id", mStringDeviceID);
			// If this body is passed through RequestWrapper, its device_type is replaced by
			// Tags.DeviceType, because the wrapper puts that key into the same object afterwards.
			object.put("device_type", mStringDeviceType);
			object.put("device_token", mStringDeviceToken);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}

/*
 * Builds the JSON body for an alert on one product, carrying the customer id and email, product
 * type, SKU, stock quantity, price, a type and an is-customer value. Each value comes from the
 * ten-argument constructor as a string and goes out under its PARAM_ key constant, while seller_id
 * is read from Tags.SUPPLIER_ID rather than from a field.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class PriceDropInfo extends ParentRequestVO {

	public static final String PARAM_ALERT_TYPE_ID = "alert_type_id";
	public static final String PARAM_CUSTOMER_ID = "customer_id";
	public static final String PARAM_EMAIL ="customer_email";
	public static final String PARAM_PRODUCT_TYPE = "product_type";
	public static final String PARAM_PRODUCT_SKU = "product_sku";
	public static final String PARAM_STOCK_QTY = "stock_qty";
	public static final String PARAM_PRODUCT_PRICE = "product_price";
	public static final String PARAM_TYPE = "type";
	public static final String PARAM_IS_CUSTOMER = "is_customer";
	public static final String PARAM_PRODUCT_ID = "product_id";
	public static final String PARAM_SELLER_ID = "seller_id";





	String mStringEmail, mStringAlertTypeID, mStringCustomerID, mStringProductType,
			mStringSKU, mStringQTY, mStringPrice, mStringType, mIs_Customer, mProductID;

	/**
	 * All parameters are positional strings, with email first and alert type id second, so
	 * swapping two arguments silently sends each value under the other's key.
	 */
	public PriceDropInfo(String mStringEmail, String mStringAlertTypeID, String mStringCustomerID, String mStringProductType,
						 String mStringSKU, String mStringQTY, String mStringPrice, String mStringType, String mIs_Customer, String mProductID) {
		this.mStringEmail = mStringEmail;
		this.mStringAlertTypeID = mStringAlertTypeID;
		this.mStringCustomerID = mStringCustomerID;
		this.mStringProductType = mStringProductType;
		this.mStringSKU= mStringSKU;
		this.mStringQTY= mStringQTY;
		this.mStringPrice= mStringPrice;
		this.mStringType= mStringType;
		this.mIs_Customer= mIs_Customer;
		this.mProductID= mProductID;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put(PARAM_SELLER_ID, Tags.SUPPLIER_ID);
			object.put(PARAM_EMAIL, mStringEmail);
			object.put(PARAM_ALERT_TYPE_ID, mStringAlertTypeID);
			object.put(PARAM_CUSTOMER_ID, mStringCustomerID);
			object.put(PARAM_PRODUCT_TYPE, mStringProductType);
			object.put(PARAM_PRODUCT_SKU, mStringSKU);
			object.put(PARAM_STOCK_QTY, mStringQTY);
			object.put(PARAM_PRODUCT_PRICE, mStringPrice);
			object.put(PARAM_TYPE, mStringType);
			// mIs_Customer is sent as given, so a value such as "1" stays a JSON string rather
			// than becoming a number or boolean.
			object.put(PARAM_IS_CUSTOMER, mIs_Customer);
			object.put(PARAM_PRODUCT_ID, mProductID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}

package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request body asking how much of the user's wallet an order may use. FetchWalletAmountInfoService
 * names its last three values email, login key and method, but its caller (FragmentPaymentFinal)
 * passes the order total, the shipping price and the wallet amount in those places; the keys sent
 * follow what is passed.
 */
public class WalletAmountInfo extends ParentRequestVO {

	String mStringUserId, mStringOrderTotal, mStringShippingPrice, mStringWalletAmount;

	/**
	 * The amounts stay strings and go out exactly as the caller formatted them, e.g. "120.50".
	 */
	public WalletAmountInfo(String userId, String orderTotal, String shippingPrice, String walletAmount) {
		this.mStringUserId = userId;
		this.mStringOrderTotal = orderTotal;
		this.mStringShippingPrice = shippingPrice;
		this.mStringWalletAmount = walletAmount;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("app_customer_id", mStringUserId);
			object.put("order_total", mStringOrderTotal);
			object.put("shipping_price", mStringShippingPrice);
			object.put("wallet_amount", mStringWalletAmount);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}

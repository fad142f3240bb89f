package com.fendano.Xiobay.vos;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The order request of the checkout: the cart summary's request ({"data":[{order}]}, built by the
 * cart and handed over under Tags.FINAL_REQUEST_STRING) plus what the payment screen chose.
 * generateFinalObject() puts the chosen values into every order of "data"; values never set are
 * left as the cart sent them (or out).
 */
public class PaymentRequestVO {

	/**
	 * Amounts and dates stay as the reply's text. Nothing here parses them, so a caller that adds
	 * totals or sorts by date must convert each value first.
	 */
	private final String finalRequest;

	private String paymentMethod, verifiedCOD, verifiedMobileNo, CODPrice, deliverySlotDate, deliverySlotTime,
			wallet_amt_use, orderNote;

	/** Null until set, so that generateFinalObject leaves the cart's own value in place. */
	private Double grandTotal, subTotal, shippingAmount, tax, discount;

	/**
	 * @param finalRequest the cart summary's request text; unreadable text gives {"data":[]}
	 * @param context      unused, kept for the callers
	 */
	public PaymentRequestVO(String finalRequest, Context context) {
		// Only the text is stored. Parsing happens on every generateFinalObject call, so each call
		// returns a fresh object that the caller may change freely.
		this.finalRequest = finalRequest;
	}

	/**
	 * A new JSON object: the cart's request with payment_method, grand_total, subtotal, shipping,
	 * tax, discount, cod_price, verified_cod, verified_mobile_no, delivery_slot_date,
	 * delivery_slot_time, wallet_amt_use and order_note put into each order of "data".
	 */
	public JSONObject generateFinalObject() throws Exception {
		JSONObject root;
		try {
			// Text that does not parse, null included, falls back to an empty root. The method
			// still returns an object, but it has no orders to fill.
			root = new JSONObject(finalRequest);
		} catch (Exception e) {
			root = new JSONObject();
		}
		// A missing "data", or one that is not an array, is replaced by an empty array. The result
		// therefore always carries "data".
		JSONArray orders = root.optJSONArray("data");
		if (orders == null) {
			orders = new JSONArray();
			root.put("data", orders);
		}
		for (int i = 0; i < orders.length(); i++) {
			// getJSONObject throws when an entry is not an object. That exception leaves the
			// method, unlike a parse failure of the whole text.
			JSONObject order = orders.getJSONObject(i);
			putIfSet(order, "payment_method", paymentMethod);
			// The Double fields go out as JSON numbers and the others as strings. For example,
			// grand_total goes out as 250.5 and cod_price as "40".
			putIfSet(order, "grand_total", grandTotal);
			putIfSet(order, "subtotal", subTotal);
			putIfSet(order, "shipping", shippingAmount);
			putIfSet(order, "tax", tax);
			putIfSet(order, "discount", discount);
			putIfSet(order, "cod_price", CODPrice);
			putIfSet(order, "verified_cod", verifiedCOD);
			putIfSet(order, "verified_mobile_no", verifiedMobileNo);
			putIfSet(order, "delivery_slot_date", deliverySlotDate);
			putIfSet(order, "delivery_slot_time", deliverySlotTime);
			putIfSet(order, "wallet_amt_use", wallet_amt_use);
			putIfSet(order, "order_note", orderNote);
		}
		return root;
	}

	/**
	 * A null value leaves the key alone instead of clearing it, which JSONObject.put(key, null)
	 * would do. This is what keeps the cart's own value.
	 */
	private static void putIfSet(JSONObject order, String key, Object value) throws Exception {
		if (value != null) {
			order.put(key, value);
		}
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public String getVerifiedCOD() {
		return verifiedCOD;
	}

	public void setVerifiedCOD(String verifiedCOD) {
		this.verifiedCOD = verifiedCOD;
	}

	public String getVerifiedMobileNo() {
		return verifiedMobileNo;
	}

	public void setVerifiedMobileNo(String verifiedMobileNo) {
		this.verifiedMobileNo = verifiedMobileNo;
	}

	public String getCODPrice() {
		return CODPrice;
	}

	public void setCODPrice(String CODPrice) {
		this.CODPrice = CODPrice;
	}

	public Double getGrandTotal() {
		return grandTotal;
	}

	/**
	 * The primitive argument is boxed, so once any amount setter has run that field is sent on
	 * every later call. No setter returns it to null.
	 */
	public void setGrandTotal(double grandTotal) {
		this.grandTotal = grandTotal;
	}

	public Double getSubTotal() {
		return subTotal;
	}

	public void setSubTotal(double subTotal) {
		this.subTotal = subTotal;
	}

	public Double getShippingAmount() {
		return shippingAmount;
	}

	public void setShippingAmount(double shippingAmount) {
		this.shippingAmount = shippingAmount;
	}

	public Double getTax() {
		return tax;
	}

	public void setTax(double tax) {
		this.tax = tax;
	}

	public Double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public String getDeliverySlotDate() {
		return deliverySlotDate;
	}

	public void setDeliverySlotDate(String deliverySlotDate) {
		this.deliverySlotDate = deliverySlotDate;
	}

	public String getDeliverySlotTime() {
		return deliverySlotTime;
	}

	public void setDeliverySlotTime(String deliverySlotTime) {
		this.deliverySlotTime = deliverySlotTime;
	}

	public String getWallet_amt_use() {
		return wallet_amt_use;
	}

	public void setWallet_amt_use(String wallet_amt_use) {
		this.wallet_amt_use = wallet_amt_use;
	}

	public String getOrderNote() {
		return orderNote;
	}

	public void setOrderNote(String orderNote) {
		this.orderNote = orderNote;
	}
}

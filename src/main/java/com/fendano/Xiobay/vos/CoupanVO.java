/*
 * Holds a coupon code and a hidden coupon code as two independent strings with plain accessors.
 */
package com.fendano.Xiobay.vos;

public class CoupanVO {

	String coupon_code, hidden_coupon_code;

	public String getCoupon_code() {
		return coupon_code;
	}

	/**
	 * The parameter is named type_code, but its value is stored in coupon_code.
	 */
	public void setCoupon_code(String type_code) {
		this.coupon_code = type_code;
	}

	public String getHidden_coupon_code() {
		return hidden_coupon_code;
	}

	public void setHidden_coupon_code(String hidden_coupon_code) {
		this.hidden_coupon_code = hidden_coupon_code;
	}

}

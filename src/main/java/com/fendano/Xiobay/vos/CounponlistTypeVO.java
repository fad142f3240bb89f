/*
 * Holds a checkout coupon's code and description as plain strings, set and read through setters
 * and getters with no checks, so both stay null until set.
 */
package com.fendano.Xiobay.vos;

/**
 * One coupon offered at checkout: its code and description.
 */
public class CounponlistTypeVO {

	private String coupon_code;
	private String coupon_description;

	public String getCoupon_code() {
		return coupon_code;
	}

	public void setCoupon_code(String coupon_code) {
		this.coupon_code = coupon_code;
	}

	public String getCoupon_description() {
		return coupon_description;
	}

	public void setCoupon_description(String coupon_description) {
		this.coupon_description = coupon_description;
	}
}

/*
 * Holds one past pay-later payment as server text values, with plain accessors and no conversion.
 */
package com.fendano.Xiobay.vos;

/**
 * One payment of the pay-later transaction history.
 */
public class PaylaterTrsHistoryDeatilsVO {

	private String order_id;
	/**
	 * The amount is kept as text, so any arithmetic on it needs parsing first.
	 */
	private String total_value;
	private String payment_mode;
	private String payment_status;
	/**
	 * payment_date and create_at are separate unparsed strings, and nothing in this class relates
	 * one to the other.
	 */
	private String payment_date;
	private String id;
	private String create_at;

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getTotal_value() {
		return total_value;
	}

	public void setTotal_value(String total_value) {
		this.total_value = total_value;
	}

	public String getPayment_mode() {
		return payment_mode;
	}

	public void setPayment_mode(String payment_mode) {
		this.payment_mode = payment_mode;
	}

	public String getPayment_status() {
		return payment_status;
	}

	public void setPayment_status(String payment_status) {
		this.payment_status = payment_status;
	}

	public String getPayment_date() {
		return payment_date;
	}

	public void setPayment_date(String payment_date) {
		this.payment_date = payment_date;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCreate_at() {
		return create_at;
	}

	public void setCreate_at(String create_at) {
		this.create_at = create_at;
	}
}

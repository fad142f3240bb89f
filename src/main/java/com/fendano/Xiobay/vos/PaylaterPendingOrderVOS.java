/*
 * Holds one pending pay-later order as the server's text values plus one local tick flag. Every
 * field is set and read through plain accessors, with no checks or conversion. Amounts and dates
 * stay strings, so a screen that sums the ticked orders or compares due dates must parse them
 * itself.
 */
package com.fendano.Xiobay.vos;

/**
 * One pay-later order still to be paid; bln_SelectionItem is whether the user ticked it for payment.
 */
public class PaylaterPendingOrderVOS {

	/**
	 * Primitive, so a new row starts unticked (false) until setBln_SelectionItem(true) is called.
	 */
	private boolean bln_SelectionItem;
	/**
	 * Stored as text exactly as received. Summing the ticked orders needs parsing first, and a
	 * null or non-numeric value fails at that parse, not here.
	 */
	private String grand_total;
	private String order_code;
	private String status;
	private String created_date;
	/**
	 * The due date is kept as unparsed text, like created_date and updated_date, so ordering by
	 * date is up to the caller.
	 */
	private String str_PaymentDueDate;
	/**
	 * id and order_code are stored separately, and neither is derived from the other.
	 */
	private String id;
	private String supplier_id;
	private String payment_status;
	private String updated_date;
	private String currency_symbol;
	private String payment_method;
	private String payment_code;
	private String payment_repay;
	private String delivery_slot;
	private String delivery_time;

	/**
	 * This boolean getter uses the is- prefix, unlike the get- accessors of the String fields.
	 */
	public boolean isBln_SelectionItem() {
		return bln_SelectionItem;
	}

	public void setBln_SelectionItem(boolean bln_SelectionItem) {
		this.bln_SelectionItem = bln_SelectionItem;
	}

	public String getGrand_total() {
		return grand_total;
	}

	public void setGrand_total(String grand_total) {
		this.grand_total = grand_total;
	}

	public String getOrder_code() {
		return order_code;
	}

	public void setOrder_code(String order_code) {
		this.order_code = order_code;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCreated_date() {
		return created_date;
	}

	public void setCreated_date(String created_date) {
		this.created_date = created_date;
	}

	public String getStr_PaymentDueDate() {
		return str_PaymentDueDate;
	}

	public void setStr_PaymentDueDate(String str_PaymentDueDate) {
		this.str_PaymentDueDate = str_PaymentDueDate;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSupplier_id() {
		return supplier_id;
	}

	public void setSupplier_id(String supplier_id) {
		this.supplier_id = supplier_id;
	}

	public String getPayment_status() {
		return payment_status;
	}

	public void setPayment_status(String payment_status) {
		this.payment_status = payment_status;
	}

	public String getUpdated_date() {
		return updated_date;
	}

	public void setUpdated_date(String updated_date) {
		this.updated_date = updated_date;
	}

	public String getCurrency_symbol() {
		return currency_symbol;
	}

	public void setCurrency_symbol(String currency_symbol) {
		this.currency_symbol = currency_symbol;
	}

	public String getPayment_method() {
		return payment_method;
	}

	public void setPayment_method(String payment_method) {
		this.payment_method = payment_method;
	}

	public String getPayment_code() {
		return payment_code;
	}

	public void setPayment_code(String payment_code) {
		this.payment_code = payment_code;
	}

	public String getPayment_repay() {
		return payment_repay;
	}

	public void setPayment_repay(String payment_repay) {
		this.payment_repay = payment_repay;
	}

	public String getDelivery_slot() {
		return delivery_slot;
	}

	public void setDelivery_slot(String delivery_slot) {
		this.delivery_slot = delivery_slot;
	}

	public String getDelivery_time() {
		return delivery_time;
	}

	public void setDelivery_time(String delivery_time) {
		this.delivery_time = delivery_time;
	}
}

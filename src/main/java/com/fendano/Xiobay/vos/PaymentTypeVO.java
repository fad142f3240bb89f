package com.fendano.Xiobay.vos;

/**
 * One payment method offered at checkout: value sent to the server, label, extra price, popup text and
 * whether it needs an OTP.
 */
public class PaymentTypeVO {

	private String paymentValue;
	/**
	 * The extra price stays as the server's text. The caller parses it before adding it to a
	 * total.
	 */
	private String price;
	private String paymentLbl;
	private String popup;
	/**
	 * Kept as text. This class does not read it as a flag.
	 */
	private String otp;

	public String getPaymentValue() {
		return paymentValue;
	}

	public void setPaymentValue(String paymentValue) {
		this.paymentValue = paymentValue;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPaymentLbl() {
		return paymentLbl;
	}

	public void setPaymentLbl(String paymentLbl) {
		this.paymentLbl = paymentLbl;
	}

	public String getPopup() {
		return popup;
	}

	public void setPopup(String popup) {
		this.popup = popup;
	}

	public String getOtp() {
		return otp;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}
}

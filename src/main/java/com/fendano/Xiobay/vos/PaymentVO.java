/*
 * Wraps the checkout's PaymentTypeVO list. It stays null until setPaymentTypeVOs, and the getter
 * returns the stored list itself.
 */
package com.fendano.Xiobay.vos;

import java.util.ArrayList;

/**
 * The payment methods offered at checkout.
 */
public class PaymentVO {

	private ArrayList<PaymentTypeVO> paymentTypeVOs;

	public ArrayList<PaymentTypeVO> getPaymentTypeVOs() {
		return paymentTypeVOs;
	}

	public void setPaymentTypeVOs(ArrayList<PaymentTypeVO> paymentTypeVOs) {
		this.paymentTypeVOs = paymentTypeVOs;
	}
}

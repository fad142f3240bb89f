/*
 * Pairs a supplier ID and a JSON parameter string with a list of CoupanVO entries; the list is
 * stored and returned by reference and is null until setPaymentTypeVOs is called.
 */
package com.fendano.Xiobay.vos;

import java.util.ArrayList;

public class CoupanCode {

	String supplierID, paramJSON;
	ArrayList<CoupanVO> paymentTypeVOs;

	public String getSupplierID() {
		return supplierID;
	}

	public void setSupplierID(String supplierID) {
		this.supplierID = supplierID;
	}

	public String getParamJSON() {
		return paramJSON;
	}

	public void setParamJSON(String paramJSON) {
		this.paramJSON = paramJSON;
	}

	public ArrayList<CoupanVO> getPaymentTypeVOs() {
		return paymentTypeVOs;
	}

	public void setPaymentTypeVOs(ArrayList<CoupanVO> paymentTypeVOs) {
		this.paymentTypeVOs = paymentTypeVOs;
	}


}

/*
 * Pairs a supplier ID and a JSON parameter string with a list of HomeCategoryTypeVO entries; the
 * list is stored and returned by reference and is null until setHomeCategoryTypeVOs is called.
 */
package com.fendano.Xiobay.vos;

import java.util.ArrayList;

public class HomeCategoryVO {

	/**
	 * paramJSON is kept as a string rather than parsed, so callers must parse it themselves.
	 */
	String supplierID, paramJSON;
	ArrayList<HomeCategoryTypeVO> homeCategoryTypeVOs;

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

	public ArrayList<HomeCategoryTypeVO> getHomeCategoryTypeVOs() {
		return homeCategoryTypeVOs;
	}

	public void setHomeCategoryTypeVOs(ArrayList<HomeCategoryTypeVO> homeCategoryTypeVOs) {
		this.homeCategoryTypeVOs = homeCategoryTypeVOs;
	}


}

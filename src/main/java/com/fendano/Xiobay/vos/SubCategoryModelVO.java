/*
 * Pairs a sub-category's display name with its id, both strings that stay null until set; there is
 * no other state or logic.
 */
package com.fendano.Xiobay.vos;

/**
 * A sub-category of the category strip.
 */
public class SubCategoryModelVO {

	private String str_SubCategoryName;
	private String str_SubCategoryID;

	public String getStr_SubCategoryName() {
		return str_SubCategoryName;
	}

	public void setStr_SubCategoryName(String str_SubCategoryName) {
		this.str_SubCategoryName = str_SubCategoryName;
	}

	public String getStr_SubCategoryID() {
		return str_SubCategoryID;
	}

	public void setStr_SubCategoryID(String str_SubCategoryID) {
		this.str_SubCategoryID = str_SubCategoryID;
	}
}

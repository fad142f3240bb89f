/*
 * Describes one category node: its name, ID, active flag, level and type as strings, plus a list
 * of SubCategoryModelVO children set as a whole.
 */
package com.fendano.Xiobay.vos;

import java.util.ArrayList;

public class CategoryModelProductVO {

	/**
	 * Level and the active flag are strings, so callers that branch on them must compare or parse
	 * text.
	 */
	private String str_CategoryName, str_CategoryID, str_IsActive,str_Level,str_Type;

	private ArrayList<SubCategoryModelVO> subCategory;

	public String getStr_CategoryName() {
		return str_CategoryName;
	}

	public String getStr_CategoryID() {
		return str_CategoryID;
	}

	public String getStr_IsActive() {
		return str_IsActive;
	}

	public void setStr_CategoryName(String str_CategoryName) {
		this.str_CategoryName = str_CategoryName;
	}

	public void setStr_CategoryID(String str_CategoryID) {
		this.str_CategoryID = str_CategoryID;
	}

	public void setStr_IsActive(String str_IsActive) {
		this.str_IsActive = str_IsActive;
	}

	public String getStr_Level() {
		return str_Level;
	}

	public String getStr_Type() {
		return str_Type;
	}

	public void setStr_Level(String str_Level) {
		this.str_Level = str_Level;
	}

	public void setStr_Type(String str_Type) {
		this.str_Type = str_Type;
	}

	public ArrayList<SubCategoryModelVO> getSubCategory() {
		return subCategory;
	}

	/**
	 * Stores the caller's list reference as is, so later additions to that list show through
	 * getSubCategory; the field stays null until this is called.
	 */
	public void setSubCategory(ArrayList<SubCategoryModelVO> subCategory) {
		this.subCategory = subCategory;
	}
}

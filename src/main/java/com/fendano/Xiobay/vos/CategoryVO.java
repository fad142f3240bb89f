/*
 * Models a category that can hold child CategoryVO objects in arrayListCategory, so categories can
 * nest to any depth as a tree.
 */
package com.fendano.Xiobay.vos;

import java.util.ArrayList;

public class CategoryVO {
	String stringCategoryName, stringCategoryId, ThemeID_CategoryPage, ImageURLIcon,type,stringIsActive;
	/**
	 * Level is the only int field and starts at 0, so a level that was never set reads the same as
	 * one set to 0.
	 */
	int level=0;

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getThemeID_CategoryPage() {
		return ThemeID_CategoryPage;
	}

	public void setThemeID_CategoryPage(String themeID_CategoryPage) {
		ThemeID_CategoryPage = themeID_CategoryPage;
	}

	public String getImageURLIcon() {
		return ImageURLIcon;
	}

	public void setImageURLIcon(String imageURLIcon) {
		ImageURLIcon = imageURLIcon;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStringIsActive() {
		return stringIsActive;
	}

	public void setStringIsActive(String stringIsActive) {
		this.stringIsActive = stringIsActive;
	}

	/**
	 * Starts null, so setArrayListCategory must supply a list before addCategoryToList is used, or
	 * that call throws NullPointerException.
	 */
	ArrayList<CategoryVO> arrayListCategory;

	public ArrayList<CategoryVO> getArrayListCategory() {
		return arrayListCategory;
	}

	public void setArrayListCategory(ArrayList<CategoryVO> arrayListCategory) {
		this.arrayListCategory = arrayListCategory;
	}

	public String getStringCategoryName() {
		return stringCategoryName;
	}

	public void setStringCategoryName(String stringCategoryName) {
		this.stringCategoryName = stringCategoryName;
	}

	public String getStringCategoryId() {
		return stringCategoryId;
	}

	public void setStringCategoryId(String stringCategoryId) {
		this.stringCategoryId = stringCategoryId;
	}

	/**
	 * Appends to the list held by reference, so the new entry also appears in the list passed to
	 * setArrayListCategory; duplicates are kept, since ArrayList accepts them.
	 */
	public void addCategoryToList(CategoryVO categoryVO) {
		arrayListCategory.add(categoryVO);
	}

}

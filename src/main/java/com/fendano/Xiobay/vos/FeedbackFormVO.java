/*
 * Describes one feedback form field: its name, key, a text-or-options marker string, and a list of
 * FeedBackFormOptionsVO choices.
 */
package com.fendano.Xiobay.vos;

import java.util.ArrayList;

public class FeedbackFormVO {
	private String FieldName,Key,str_Text_Or_Options;
	
	/**
	 * Null until setOptions is called; the caller's list is stored by reference, so later changes
	 * to that list show through getOptions.
	 */
	private ArrayList<FeedBackFormOptionsVO> Options;
	
	public String getFieldName() {
		return FieldName;
	}
	public void setFieldName(String fieldName) {
		FieldName = fieldName;
	}
	public String getKey() {
		return Key;
	}
	public void setKey(String key) {
		Key = key;
	}
	public ArrayList<FeedBackFormOptionsVO> getOptions() {
		return Options;
	}
	public void setOptions(ArrayList<FeedBackFormOptionsVO> options) {
		Options = options;
	}
	public String getStr_Text_Or_Options() {
		return str_Text_Or_Options;
	}
	public void setStr_Text_Or_Options(String str_Text_Or_Options) {
		this.str_Text_Or_Options = str_Text_Or_Options;
	}
}

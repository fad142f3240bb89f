/*
 * Carries a custom option's id, display fields, price and its list of OptionVO values as a mutable
 * bean that callers fill through setters and read back unchanged, with no validation or derived
 * values.
 */
package com.fendano.Xiobay.vos;

import java.util.ArrayList;

/**
 * One custom option of a product (a choice the buyer makes on top of the variant), with its values.
 */
public class CustomOptionVO {

	private String id;
	private String index;
	private String is_required;
	private String name;
	private String type;
	/**
	 * Primitive, so an option whose price is never set reads as 0.0 rather than null.
	 */
	private double price;
	private ArrayList<OptionVO> mOptionVOs;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getIs_required() {
		return is_required;
	}

	public void setIs_required(String is_required) {
		this.is_required = is_required;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller's changes to it are seen by every
	 * holder of this option; it is null until set.
	 */
	public ArrayList<OptionVO> getmOptionVOs() {
		return mOptionVOs;
	}

	public void setmOptionVOs(ArrayList<OptionVO> mOptionVOs) {
		this.mOptionVOs = mOptionVOs;
	}
}

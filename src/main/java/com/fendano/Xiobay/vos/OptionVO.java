/*
 * Stores one option value's fields as given through setters and returns them unchanged, with no
 * validation and no values derived from each other.
 */
package com.fendano.Xiobay.vos;

/**
 * One value of a custom option, with its extra price, stock and whether the user picked it.
 */
public class OptionVO {

	private String value;
	private String name;
	private String type;
	private double price;
	/**
	 * Stock is kept as text, unlike the numeric price, so any numeric use needs parsing by the
	 * caller.
	 */
	private String pStock;
	/**
	 * Starts false for each new instance; only setBln_Selection changes it.
	 */
	private boolean bln_Selection;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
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

	public String getpStock() {
		return pStock;
	}

	public void setpStock(String pStock) {
		this.pStock = pStock;
	}

	public boolean isBln_Selection() {
		return bln_Selection;
	}

	public void setBln_Selection(boolean bln_Selection) {
		this.bln_Selection = bln_Selection;
	}
}

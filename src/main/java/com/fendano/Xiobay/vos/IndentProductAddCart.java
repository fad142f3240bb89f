/*
 * Holds one product line for adding an indent item to the cart: its SKU, product ID, config ID,
 * quantity, product type, price and special price.
 */
package com.fendano.Xiobay.vos;

public class IndentProductAddCart {

	/**
	 * Every value, including the quantity and both prices, is a string that stays null until set,
	 * so a caller doing arithmetic must first check for null and parse it.
	 */
	private String prd_sku, prd_ID, config_ID, qty, productType,str_Price, str_SpecialPrice;

	public String getStr_Price() {
		return str_Price;
	}

	public void setStr_Price(String str_Price) {
		this.str_Price = str_Price;
	}

	public String getStr_SpecialPrice() {
		return str_SpecialPrice;
	}

	public void setStr_SpecialPrice(String str_SpecialPrice) {
		this.str_SpecialPrice = str_SpecialPrice;
	}

	public String getPrd_sku() {
		return prd_sku;
	}

	public void setPrd_sku(String prd_sku) {
		this.prd_sku = prd_sku;
	}

	public String getPrd_ID() {
		return prd_ID;
	}

	public void setPrd_ID(String prd_ID) {
		this.prd_ID = prd_ID;
	}

	public String getConfig_ID() {
		return config_ID;
	}

	public void setConfig_ID(String config_ID) {
		this.config_ID = config_ID;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}
}

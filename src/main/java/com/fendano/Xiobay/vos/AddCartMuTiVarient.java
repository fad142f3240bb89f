/*
 * Holds the data for one variant line of a multi-variant add-to-cart request in plain mutable
 * fields. Each field is read and written through its own getter and setter, with no validation or
 * conversion. Quantities, prices and stock limits are kept as the strings given, so any arithmetic
 * or comparison is left to the caller, which must parse them. Sets is the only numeric field and
 * starts at 0. Two JSONObject fields carry the color and size request payloads.
 */
package com.fendano.Xiobay.vos;

import org.json.JSONObject;

public class AddCartMuTiVarient {
	private String MagnetoID;
	/**
	 * These identifier and price values are raw strings, and each stays null until its setter is
	 * called, since no constructor sets them.
	 */
	private String Piece,SKU,UnitPrice,SETProductID,oil_MRP,oil_WSP,srp;

	/**
	 * Returns the string stored by setStr_Quantity, or null if it was never set; Java allows the
	 * getter to sit above the field's declaration.
	 */
	public String getStr_Quantity() {
		return str_Quantity;
	}
	/**
	 * MinQty, MaxQty, QtIncrement and AvailableStock are strings, so they must be parsed before
	 * they are compared: as text, "10" sorts before "9".
	 */
	private String str_Quantity,StockStatus,QtIncrement,MinQty,MaxQty,AvailableStock,PackageDetails,EachPrice,SpecialPrice,Discount;
	/**
	 * Defaults to 0 until setSets is called, while the string fields default to null.
	 */
	private int Sets;
	private String AttributeString;
	private String ChildID;
	/**
	 * The setters store the passed JSONObject references without copying, so later edits to those
	 * objects show through the getters.
	 */
	private JSONObject JSONRequestColor,JsonResquestSize;


	private String ImageURL;


	public String getStockStatus() {
		return StockStatus;
	}

	public String getQtIncrement() {
		return QtIncrement;
	}

	public String getMinQty() {
		return MinQty;
	}

	public String getMaxQty() {
		return MaxQty;
	}

	public String getAvailableStock() {
		return AvailableStock;
	}

	public String getPackageDetails() {
		return PackageDetails;
	}

	public String getEachPrice() {
		return EachPrice;
	}

	public String getSpecialPrice() {
		return SpecialPrice;
	}

	public String getDiscount() {
		return Discount;
	}

	public String getMagnetoID() {
		return MagnetoID;
	}
	public void setStr_Quantity(String str_Quantity) {
		this.str_Quantity = str_Quantity;
	}
	public void setStockStatus(String stockStatus) {
		StockStatus = stockStatus;
	}
	public void setQtIncrement(String qtIncrement) {
		QtIncrement = qtIncrement;
	}
	public void setMinQty(String minQty) {
		MinQty = minQty;
	}
	public void setMaxQty(String maxQty) {
		MaxQty = maxQty;
	}
	public void setAvailableStock(String availableStock) {
		AvailableStock = availableStock;
	}
	public void setPackageDetails(String packageDetails) {
		PackageDetails = packageDetails;
	}
	public void setEachPrice(String eachPrice) {
		EachPrice = eachPrice;
	}
	public void setSpecialPrice(String specialPrice) {
		SpecialPrice = specialPrice;
	}
	public void setDiscount(String discount) {
		Discount = discount;
	}
	public void setMagnetoID(String magnetoID) {
		MagnetoID = magnetoID;
	}
	public String getSETProductID() {
		return SETProductID;
	}
	public void setSETProductID(String sETProductID) {
		SETProductID = sETProductID;
	}
	public String getSrp() {
		return srp;
	}
	public void setSrp(String srp) {
		this.srp = srp;
	}
	public String getAttributeString() {
		return AttributeString;
	}
	public void setAttributeString(String attributeString) {
		AttributeString = attributeString;
	}
	public String getChildID() {
		return ChildID;
	}
	public void setChildID(String childID) {
		ChildID = childID;
	}
	public JSONObject getJSONRequestColor() {
		return JSONRequestColor;
	}
	public JSONObject getJsonResquestSize() {
		return JsonResquestSize;
	}
	public void setJSONRequestColor(JSONObject jSONRequestColor) {
		JSONRequestColor = jSONRequestColor;
	}
	public void setJsonResquestSize(JSONObject jsonResquestSize) {
		JsonResquestSize = jsonResquestSize;
	}
	public void setImageURL(String ImageURL) {
		this.ImageURL = ImageURL;
	}
	public String getImageURL() {
		return ImageURL;
	}
	public String getPiece() {
		return Piece;
	}
	public int getSets() {
		return Sets;
	}
	public void setPiece(String piece) {
		Piece = piece;
	}
	public void setSets(int sets) {
		Sets = sets;
	}
	public String getSKU() {
		return SKU;
	}
	public void setSKU(String sKU) {
		SKU = sKU;
	}
	public String getUnitPrice() {
		return UnitPrice;
	}
	public void setUnitPrice(String unitPrice) {
		UnitPrice = unitPrice;
	}
	public String getOil_MRP() {
		return oil_MRP;
	}
	public void setOil_MRP(String oil_MRP) {
		this.oil_MRP = oil_MRP;
	}
	public String getOil_WSP() {
		return oil_WSP;
	}
	public void setOil_WSP(String oil_WSP) {
		this.oil_WSP = oil_WSP;
	}

	
}

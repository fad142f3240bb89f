/*
 * Holds one product as mostly text fields filled through setters, with price as the only number,
 * and turns it into an add-to-cart line with generateCartJson. That method reads product_id,
 * magentoId, sku, name, minimum_qty, price, specialprice, typeId, uniqueId and str_Prd_points at
 * call time, so their setters must run before it for the values to appear. The stock, pickup,
 * quantity-limit, tax and date fields are only stored here; nothing in this class reads them
 * besides their getters.
 */
package com.fendano.Xiobay.vos;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A product of a home-screen row (or a banner / video item of it), as the rows show it and put it in the cart.
 */
public class StoreProduct {

	/**
	 * inOrderList and inCart are plain flags, false until set; generateCartJson does not read
	 * either of them.
	 */
	private boolean inOrderList;
	private String imgUrl;
	private String product_id;
	private String categoryId;
	private String brandID;
	private String externalURL;
	private String sku;
	private String itemThemeID;
	/**
	 * setProductTagVOS keeps the caller's list itself, so changes to it after the call show
	 * through getProductTagVOS.
	 */
	private ArrayList<ProductTagVO> productTagVOS;
	private boolean inCart;
	private String name;
	private String special_code2;
	private String customAttributeStock;
	private String discount;
	/**
	 * price is the only numeric field and is 0.0 until set; generateCartJson always writes it, so
	 * an unpriced product goes out with price 0.0 rather than with no price key.
	 */
	private double price;
	private String specialprice;
	private String special_code1;
	private String stock_status;
	private String expiration_date;
	private String restock_date;
	private String homeType;
	private String available_stock;
	private String productDetailType;
	private String stringPickupOnly;
	/**
	 * minimum_qty is text that generateCartJson parses into the line's quantity; maximum_qty and
	 * qty_increment are not read anywhere in this class.
	 */
	private String minimum_qty;
	private String maximum_qty;
	private String qty_increment;
	private String stringPickup_COD;
	private String productHomeType;
	private String typeId;
	private String cashondelivery;
	private String upcNumber;
	private String taxRate;
	private String str_Prd_points;
	/**
	 * magentoId becomes the cart line's config_id; when it is null, product_id is sent in its
	 * place.
	 */
	private String magentoId;
	private String uniqueId;

	public boolean isInOrderList() {
		return inOrderList;
	}

	public void setInOrderList(boolean inOrderList) {
		this.inOrderList = inOrderList;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getBrandID() {
		return brandID;
	}

	public void setBrandID(String brandID) {
		this.brandID = brandID;
	}

	public String getExternalURL() {
		return externalURL;
	}

	public void setExternalURL(String externalURL) {
		this.externalURL = externalURL;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getItemThemeID() {
		return itemThemeID;
	}

	public void setItemThemeID(String itemThemeID) {
		this.itemThemeID = itemThemeID;
	}

	public ArrayList<ProductTagVO> getProductTagVOS() {
		return productTagVOS;
	}

	public void setProductTagVOS(ArrayList<ProductTagVO> productTagVOS) {
		this.productTagVOS = productTagVOS;
	}

	public boolean isInCart() {
		return inCart;
	}

	public void setInCart(boolean inCart) {
		this.inCart = inCart;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSpecial_code2() {
		return special_code2;
	}

	public void setSpecial_code2(String special_code2) {
		this.special_code2 = special_code2;
	}

	public String getCustomAttributeStock() {
		return customAttributeStock;
	}

	public void setCustomAttributeStock(String customAttributeStock) {
		this.customAttributeStock = customAttributeStock;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getSpecialprice() {
		return specialprice;
	}

	public void setSpecialprice(String specialprice) {
		this.specialprice = specialprice;
	}

	public String getSpecial_code1() {
		return special_code1;
	}

	public void setSpecial_code1(String special_code1) {
		this.special_code1 = special_code1;
	}

	public String getStock_status() {
		return stock_status;
	}

	public void setStock_status(String stock_status) {
		this.stock_status = stock_status;
	}

	public String getExpiration_date() {
		return expiration_date;
	}

	public void setExpiration_date(String expiration_date) {
		this.expiration_date = expiration_date;
	}

	public String getRestock_date() {
		return restock_date;
	}

	public void setRestock_date(String restock_date) {
		this.restock_date = restock_date;
	}

	public String getHomeType() {
		return homeType;
	}

	public void setHomeType(String homeType) {
		this.homeType = homeType;
	}

	public String getAvailable_stock() {
		return available_stock;
	}

	public void setAvailable_stock(String available_stock) {
		this.available_stock = available_stock;
	}

	public String getProductDetailType() {
		return productDetailType;
	}

	public void setProductDetailType(String productDetailType) {
		this.productDetailType = productDetailType;
	}

	public String getStringPickupOnly() {
		return stringPickupOnly;
	}

	public void setStringPickupOnly(String stringPickupOnly) {
		this.stringPickupOnly = stringPickupOnly;
	}

	public String getMinimum_qty() {
		return minimum_qty;
	}

	public void setMinimum_qty(String minimum_qty) {
		this.minimum_qty = minimum_qty;
	}

	public String getMaximum_qty() {
		return maximum_qty;
	}

	public void setMaximum_qty(String maximum_qty) {
		this.maximum_qty = maximum_qty;
	}

	public String getQty_increment() {
		return qty_increment;
	}

	public void setQty_increment(String qty_increment) {
		this.qty_increment = qty_increment;
	}

	public String getStringPickup_COD() {
		return stringPickup_COD;
	}

	public void setStringPickup_COD(String stringPickup_COD) {
		this.stringPickup_COD = stringPickup_COD;
	}

	public String getProductHomeType() {
		return productHomeType;
	}

	public void setProductHomeType(String productHomeType) {
		this.productHomeType = productHomeType;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getCashondelivery() {
		return cashondelivery;
	}

	public void setCashondelivery(String cashondelivery) {
		this.cashondelivery = cashondelivery;
	}

	public String getUpcNumber() {
		return upcNumber;
	}

	public void setUpcNumber(String upcNumber) {
		this.upcNumber = upcNumber;
	}

	public String getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(String taxRate) {
		this.taxRate = taxRate;
	}

	public String getStr_Prd_points() {
		return str_Prd_points;
	}

	public void setStr_Prd_points(String str_Prd_points) {
		this.str_Prd_points = str_Prd_points;
	}

	public String getMagentoId() {
		return magentoId;
	}

	public void setMagentoId(String magentoId) {
		this.magentoId = magentoId;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	/**
	 * One line of an add-to-cart request from a home row (AddToCartVONew): the product
	 * (config_id = magentoId), the row's minimum quantity (1 when it is not a number), price and
	 * points. Unset values are left out.
	 */
	public JSONObject generateCartJson() {
		// A new JSONObject is built on every call, so a caller may change the returned line
		// without touching this product or any earlier line.
		JSONObject json = new JSONObject();
		try {
			// Starting at 1 means a failed parse still leaves the smallest quantity the line may
			// carry.
			int qty = 1;
			try {
				// Parsed as a double and truncated, then raised to at least 1: "2.5" gives 2, "3"
				// gives 3, "0" and "-4" give 1. A null minimum_qty makes parseDouble throw, which
				// the catch turns into 1.
				qty = Math.max(1, (int) Double.parseDouble(minimum_qty));
			} catch (Exception e) {
				qty = 1;
			}
			json.put("product_id", product_id);
			// For example, a product with product_id "101" and no magentoId gets config_id "101";
			// with magentoId "2012" it gets "2012".
			json.put("config_id", magentoId != null ? magentoId : product_id);
			json.put("sku", sku);
			json.put("name", name);
			// qty is a primitive and is always at least 1, so this key is present on every line,
			// unlike the text fields.
			json.put("qty", qty);
			json.put("price", price);
			// special_price is sent as the stored text, not as a number, so it reaches the server
			// in whatever form the setter received it.
			json.put("special_price", specialprice);
			json.put("product_type", typeId);
			json.put("uid", uniqueId);
			json.put("points", str_Prd_points);
			// attributes and options are always sent as an empty object and an empty array, so
			// this method never carries variant or option choices.
			json.put("attributes", new JSONObject());
			json.put("options", new JSONArray());
		} catch (Exception e) {
			// Nothing escapes this method. If a put fails, for instance because org.json rejects a
			// NaN or infinite price, the keys written before it stay and the later ones are
			// missing from the returned line.
			e.printStackTrace();
		}
		return json;
	}
}

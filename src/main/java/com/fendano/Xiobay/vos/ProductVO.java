/*
 * Holds one product's identity and display fields and turns them into the single JSON object that
 * a wish-list or indent-list request carries. The object is rebuilt from the current fields on
 * every call.
 */
package com.fendano.Xiobay.vos;

import org.json.JSONObject;

/**
 * A product as wish-list and indent-list requests send it.
 */
public class ProductVO {

	private String product_id;
	/**
	 * Held for callers only; generateWishlistJson does not send it.
	 */
	private boolean isAvailable;
	private String sku;
	private String name;
	private String image;
	private String supplier_id;
	private String productdetailtype;
	private String upc;

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	/**
	 * The getter is named getIsAvailable rather than isAvailable.
	 */
	public boolean getIsAvailable() {
		return isAvailable;
	}

	public void setIsAvailable(boolean isAvailable) {
		this.isAvailable = isAvailable;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getSupplier_id() {
		return supplier_id;
	}

	public void setSupplier_id(String supplier_id) {
		this.supplier_id = supplier_id;
	}

	public String getProductdetailtype() {
		return productdetailtype;
	}

	public void setProductdetailtype(String productdetailtype) {
		this.productdetailtype = productdetailtype;
	}

	public String getUpc() {
		return upc;
	}

	public void setUpc(String upc) {
		this.upc = upc;
	}

	/**
	 * One product of a wish-list / indent-list request (AddToWishlistVO, AddToIndentWishlistVO).
	 */
	public JSONObject generateWishlistJson() {
		// A fresh object per call. org.json's put drops a key whose value is null, so unset fields
		// are absent rather than sent as null.
		JSONObject json = new JSONObject();
		try {
			json.put("product_id", product_id);
			json.put("sku", sku);
			json.put("name", name);
			json.put("image", image);
			json.put("supplier_id", supplier_id);
			json.put("productdetailtype", productdetailtype);
			json.put("upc", upc);
		} catch (Exception e) {
			// A failure is only printed, and the caller gets the keys that were put before it.
			e.printStackTrace();
		}
		return json;
	}
}

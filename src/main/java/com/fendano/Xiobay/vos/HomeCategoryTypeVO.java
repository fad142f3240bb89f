package com.fendano.Xiobay.vos;

import java.util.ArrayList;

/**
 * One row of the home screen: its type (the row layout), title, and its products (StoreProduct for banners and
 * rows, ProductDetailVO for product rows that show prices and add to cart).
 */
public class HomeCategoryTypeVO {

	private String type;
	/**
	 * Each list is separate and stays null until its setter runs; the getters return the stored
	 * lists themselves, not copies.
	 */
	private ArrayList<StoreProduct> storeProducts;
	private String title;
	private ArrayList<ProductDetailVO> productDetails;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ArrayList<StoreProduct> getStoreProducts() {
		return storeProducts;
	}

	public void setStoreProducts(ArrayList<StoreProduct> storeProducts) {
		this.storeProducts = storeProducts;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ArrayList<ProductDetailVO> getProductDetails() {
		return productDetails;
	}

	public void setProductDetails(ArrayList<ProductDetailVO> productDetails) {
		this.productDetails = productDetails;
	}
}

/*
 * Only a nested row type: GetOrderData itself has no fields, and each ProductList holds one
 * wish-list product whose Strings read null until set, while status reads false.
 */
package com.fendano.Xiobay.comman.services.gsonvo;

/**
 * Holder of the wish-list product rows (GetAllWishlistService fills ProductList from the wish-list reply).
 */
public class GetOrderData {


	/**
	 * One product of the wish list.
	 */
	public static class ProductList {

		private String sku;
		private String productBase64_Add;
		private String image;
		private String name;
		/**
		 * product_id and productid are separate fields; setting one leaves the other null.
		 */
		private String product_id;
		/**
		 * A primitive boolean, unlike the String fields around it, so it is never null and reads
		 * false until setStatus(true) is called.
		 */
		private boolean status;
		private String msg;
		private String upc;
		private String product_detail_type;
		/**
		 * A price held as text; it must be parsed before any arithmetic, and null comes back if
		 * the row never received one.
		 */
		private String prd_MainPrice;
		private String productid;

		public String getSku() {
			return sku;
		}

		public void setSku(String sku) {
			this.sku = sku;
		}

		public String getProductBase64_Add() {
			return productBase64_Add;
		}

		public void setProductBase64_Add(String productBase64_Add) {
			this.productBase64_Add = productBase64_Add;
		}

		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getProduct_id() {
			return product_id;
		}

		public void setProduct_id(String product_id) {
			this.product_id = product_id;
		}

		public boolean getStatus() {
			return status;
		}

		public void setStatus(boolean status) {
			this.status = status;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public String getUpc() {
			return upc;
		}

		public void setUpc(String upc) {
			this.upc = upc;
		}

		public String getProduct_detail_type() {
			return product_detail_type;
		}

		public void setProduct_detail_type(String product_detail_type) {
			this.product_detail_type = product_detail_type;
		}

		public String getPrd_MainPrice() {
			return prd_MainPrice;
		}

		public void setPrd_MainPrice(String prd_MainPrice) {
			this.prd_MainPrice = prd_MainPrice;
		}

		public String getProductid() {
			return productid;
		}

		public void setProductid(String productid) {
			this.productid = productid;
		}

	}
}

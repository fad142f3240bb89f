/*
 * Holds cart totals as doubles, coupon and wallet values as text, and three product or coupon
 * lists, filled through setters. To cross a Bundle it is parcelled as one Gson JSON string:
 * writeToParcel writes that string, and CREATOR reads it back into a new instance. Every
 * non-transient field, list elements included, goes through that JSON round trip.
 */
package com.fendano.Xiobay.vos;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.ArrayList;

/**
 * Cart totals (sub-total, tax, shipping, discount, grand total), the coupon state and list, and the cart's products
 * as the cart reply gives them. Parcelable: the checkout hands it to FragmentCouponCode under "coupon_code".
 */
public class TaxChargeVO2 implements Parcelable {

	/**
	 * The lists are kept by reference while in memory; after parcelling, the receiver gets new
	 * lists with new elements rebuilt by Gson, not the sender's objects.
	 */
	private ArrayList<CounponlistTypeVO> counponlistTypeVOS;
	/**
	 * Each total is 0.0 until set, and also 0.0 after unparcelling when the JSON carried no value
	 * for it.
	 */
	private double subTotal;
	private double discount;
	private double taxAmount;
	private String couponStatus;
	private String couponMessage;
	private ArrayList<ProductDataVO> allProductData;
	private double shipmentAmount;
	private ArrayList<ProductDetailVO> cartProducts;
	private double grandTotal;
	/**
	 * payLaterUserCount and walletAmount are kept as text, unlike the totals, so any arithmetic on
	 * them needs parsing and must cope with null.
	 */
	private String payLaterUserCount;
	private String walletAmount;

	public ArrayList<CounponlistTypeVO> getCounponlistTypeVOS() {
		return counponlistTypeVOS;
	}

	public void setCounponlistTypeVOS(ArrayList<CounponlistTypeVO> counponlistTypeVOS) {
		this.counponlistTypeVOS = counponlistTypeVOS;
	}

	public double getSubTotal() {
		return subTotal;
	}

	public void setSubTotal(double subTotal) {
		this.subTotal = subTotal;
	}

	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public double getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(double taxAmount) {
		this.taxAmount = taxAmount;
	}

	public String getCouponStatus() {
		return couponStatus;
	}

	public void setCouponStatus(String couponStatus) {
		this.couponStatus = couponStatus;
	}

	public String getCouponMessage() {
		return couponMessage;
	}

	public void setCouponMessage(String couponMessage) {
		this.couponMessage = couponMessage;
	}

	public ArrayList<ProductDataVO> getAllProductData() {
		return allProductData;
	}

	public void setAllProductData(ArrayList<ProductDataVO> allProductData) {
		this.allProductData = allProductData;
	}

	public double getShipmentAmount() {
		return shipmentAmount;
	}

	public void setShipmentAmount(double shipmentAmount) {
		this.shipmentAmount = shipmentAmount;
	}

	public ArrayList<ProductDetailVO> getCartProducts() {
		return cartProducts;
	}

	public void setCartProducts(ArrayList<ProductDetailVO> cartProducts) {
		this.cartProducts = cartProducts;
	}

	public double getGrandTotal() {
		return grandTotal;
	}

	public void setGrandTotal(double grandTotal) {
		this.grandTotal = grandTotal;
	}

	public String getPayLaterUserCount() {
		return payLaterUserCount;
	}

	public void setPayLaterUserCount(String payLaterUserCount) {
		this.payLaterUserCount = payLaterUserCount;
	}

	public String getWalletAmount() {
		return walletAmount;
	}

	public void setWalletAmount(String walletAmount) {
		this.walletAmount = walletAmount;
	}

	/**
	 * The no-argument constructor lets callers build an empty object and fill it through setters;
	 * Gson also uses it when rebuilding the object from the parcel.
	 */
	public TaxChargeVO2() {
	}

	/**
	 * The whole object travels as one Gson JSON text (it goes into a Bundle under "coupon_code");
	 * transient fields of the products (their option JSON) are left out.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The whole object is written as exactly one string, so createFromParcel must read exactly
		// one string back in the same position; adding any other write here would break the read.
		dest.writeString(new Gson().toJson(this));
	}

	@Override
	public int describeContents() {
		// Zero, because the parcel holds only a string and no file descriptors.
		return 0;
	}

	public static final Parcelable.Creator<TaxChargeVO2> CREATOR = new Parcelable.Creator<TaxChargeVO2>() {
		@Override
		public TaxChargeVO2 createFromParcel(Parcel source) {
			// Gson builds a fresh TaxChargeVO2 from the JSON, so the receiver never shares state
			// with the object that was written.
			return new Gson().fromJson(source.readString(), TaxChargeVO2.class);
		}

		@Override
		public TaxChargeVO2[] newArray(int size) {
			// The array comes back filled with nulls, as Parcelable.Creator requires.
			return new TaxChargeVO2[size];
		}
	};
}

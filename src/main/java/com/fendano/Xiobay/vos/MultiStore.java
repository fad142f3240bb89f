/*
 * Describes one store or seller: its ID, auth key, name, default-store flag and country.
 */
package com.fendano.Xiobay.vos;

public class MultiStore {
	
	/**
	 * The fields are public as well as having getters and setters, so code may assign them
	 * directly and bypass the setters; both routes change the same value.
	 */
	public String SellerID, AuthKey, SellerName, DefaultStore, SellerCountry;
	
	public String getSellerID() {
		return SellerID;
	}
	
	public void setSellerID(String sellerID) {
		SellerID = sellerID;
	}
	
	public String getAuthKey() {
		return AuthKey;
	}
	
	public void setAuthKey(String authKey) {
		AuthKey = authKey;
	}
	
	public String getSellerName() {
		return SellerName;
	}
	
	public void setSellerName(String sellerName) {
		SellerName = sellerName;
	}
	
	public String getDefaultStore() {
		return DefaultStore;
	}
	
	public void setDefaultStore(String defaultStore) {
		DefaultStore = defaultStore;
	}
	
	public String getSellerCountry() {
		return SellerCountry;
	}
	
	public void setSellerCountry(String sellerCountry) {
		SellerCountry = sellerCountry;
	}
}

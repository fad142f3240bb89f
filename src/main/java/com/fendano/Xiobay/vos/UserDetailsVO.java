/*
 * Holds one delivery address as seven strings: the user's first and last name, the address id, and
 * street, city, postcode and telephone. They are set and read only through plain getters and
 * setters, with no checks, so any field stays null until its setter runs.
 */
package com.fendano.Xiobay.vos;

/**
 * A delivery address of the user.
 */
public class UserDetailsVO {

	private String app_user_firstname;
	private String app_user_lastname;
	/**
	 * address_id is kept as text exactly as given; nothing here checks that it is present or
	 * numeric.
	 */
	private String address_id;
	private String street;
	private String city;
	private String postcode;
	private String telephone;

	public String getApp_user_firstname() {
		return app_user_firstname;
	}

	public void setApp_user_firstname(String app_user_firstname) {
		this.app_user_firstname = app_user_firstname;
	}

	public String getApp_user_lastname() {
		return app_user_lastname;
	}

	public void setApp_user_lastname(String app_user_lastname) {
		this.app_user_lastname = app_user_lastname;
	}

	public String getAddress_id() {
		return address_id;
	}

	public void setAddress_id(String address_id) {
		this.address_id = address_id;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
}

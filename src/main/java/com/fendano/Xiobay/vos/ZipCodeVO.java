/*
 * Carries the country, state and city of a zip-code look-up as strings; each stays null until its
 * setter runs, and nothing checks or normalises them.
 */
package com.fendano.Xiobay.vos;

/**
 * What the zip-code look-up found: country, state and city.
 */
public class ZipCodeVO {

	private String country;
	private String state;
	private String city;

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}

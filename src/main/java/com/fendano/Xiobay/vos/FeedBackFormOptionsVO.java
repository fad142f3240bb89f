/*
 * Holds one feedback option as a value string plus an image URL, both null until their setters
 * run.
 */
package com.fendano.Xiobay.vos;

public class FeedBackFormOptionsVO {
	private String Value,ImageURL;

	public String getImageURL() {
		return ImageURL;
	}

	public void setImageURL(String imageURL) {
		ImageURL = imageURL;
	}

	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		Value = value;
	}
}

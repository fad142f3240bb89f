package com.fendano.Xiobay.vos;

/**
 * A named link (form or document) attached to a product.
 */
public class FormURLVO {

	private String name;
	/**
	 * Stored as given; nothing here checks that it is a well-formed URL.
	 */
	private String url;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

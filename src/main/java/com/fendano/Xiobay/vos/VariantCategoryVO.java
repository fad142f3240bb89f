package com.fendano.Xiobay.vos;

/**
 * A variant category (id and name) of a product.
 */
public class VariantCategoryVO {

	private String name;
	/**
	 * id is text, so compare it with equals, not numerically.
	 */
	private String id;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}

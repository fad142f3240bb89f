package com.fendano.Xiobay.vos;

/**
 * A tag shown on a product (title on a coloured label; color_code like "#ff0000").
 */
public class ProductTagVO {

	private String title;
	private String color_code;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getColor_code() {
		return color_code;
	}

	public void setColor_code(String color_code) {
		this.color_code = color_code;
	}
}

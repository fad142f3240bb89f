/*
 * Holds one banner as three strings: its ID, the ID of the category it refers to, and its image
 * URL, each null until set.
 */
package com.fendano.Xiobay.vos;

public class MultipleBannerVO {
	String banner_id, category_id, banner_image_url;

	public String getBanner_id() {
		return banner_id;
	}

	public void setBanner_id(String banner_id) {
		this.banner_id = banner_id;
	}

	public String getCategory_id() {
		return category_id;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	public String getBanner_image_url() {
		return banner_image_url;
	}

	public void setBanner_image_url(String banner_image_url) {
		this.banner_image_url = banner_image_url;
	}
}

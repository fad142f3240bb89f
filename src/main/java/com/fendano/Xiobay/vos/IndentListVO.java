/*
 * Describes one indent list: its ID, name, image, slug, default flag, total count and a product ID
 * string, all held as strings.
 */
package com.fendano.Xiobay.vos;

public class IndentListVO {

	/**
	 * total_count and is_default are text, so counting with them or testing them needs parsing
	 * first; all_productid is a single string, so splitting it into separate IDs is left to the
	 * caller.
	 */
	String list_id, list_name, list_image,list_slug, is_default, total_count, all_productid;

	public String getList_id() {
		return list_id;
	}

	public void setList_id(String list_id) {
		this.list_id = list_id;
	}

	public String getList_name() {
		return list_name;
	}

	public void setList_name(String list_name) {
		this.list_name = list_name;
	}

	public String getList_image() {
		return list_image;
	}

	public void setList_image(String list_image) {
		this.list_image = list_image;
	}

	public String getList_slug() {
		return list_slug;
	}

	public void setList_slug(String list_slug) {
		this.list_slug = list_slug;
	}

	public String getIs_default() {
		return is_default;
	}

	public void setIs_default(String is_default) {
		this.is_default = is_default;
	}

	public String getTotal_count() {
		return total_count;
	}

	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}

	public String getAll_productid() {
		return all_productid;
	}

	public void setAll_productid(String all_productid) {
		this.all_productid = all_productid;
	}

}

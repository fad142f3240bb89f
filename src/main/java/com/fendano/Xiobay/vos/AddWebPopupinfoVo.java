/*
 * Holds one web page or popup record of seventeen string fields, built either empty or by reading
 * a Parcel; only the page content and default content have accessors.
 */
package com.fendano.Xiobay.vos;

import android.os.Parcel;

public class AddWebPopupinfoVo   {
	String page_id,page_name,page_content,default_content,external_url,sort_order,left_side,url_text,slug,is_default_page,is_display_default_content,page_description,page_title,page_keywords,page_type,status,slug_name;

	/**
	 * Reads the seventeen fields with readString in a fixed order, so the Parcel must have been
	 * written with the same strings in exactly this sequence, or values land in the wrong fields.
	 */
	public AddWebPopupinfoVo(Parcel parcel) {
			page_id=parcel.readString();
		    page_name=parcel.readString();
		    page_content=parcel.readString();
		    default_content=parcel.readString();
		    external_url=parcel.readString();
		    sort_order=parcel.readString();
		    left_side=parcel.readString();
		    url_text=parcel.readString();
		    slug=parcel.readString();
		    is_default_page=parcel.readString();
		    is_display_default_content=parcel.readString();
		    page_description=parcel.readString();
		    page_title=parcel.readString();
		    page_keywords=parcel.readString();
		    page_type=parcel.readString();
		    status=parcel.readString();
		    slug_name=parcel.readString();
	}

	/**
	 * Leaves every field null; from outside the package, only setPage_content and
	 * setDefault_content can fill any of them.
	 */
	public AddWebPopupinfoVo() {

	}

	public String getPage_content() {
		return page_content;
	}

	public void setPage_content(String page_content) {
		this.page_content = page_content;
	}

	public String getDefault_content() {
		return default_content;
	}

	public void setDefault_content(String default_content) {
		this.default_content = default_content;
	}
}

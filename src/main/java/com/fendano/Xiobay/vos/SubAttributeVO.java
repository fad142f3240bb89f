package com.fendano.Xiobay.vos;

/**
 * One option of an attribute (for example "L" of size): id, title and the key of its attribute.
 */
public class SubAttributeVO {

	private String id;
	private String title;
	/**
	 * Key of the attribute this option belongs to. It is null until set, and then the option
	 * belongs to no attribute.
	 */
	private String parent_key;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getParent_key() {
		return parent_key;
	}

	public void setParent_key(String parent_key) {
		this.parent_key = parent_key;
	}
}

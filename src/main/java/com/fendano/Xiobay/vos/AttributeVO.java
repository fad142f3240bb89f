package com.fendano.Xiobay.vos;

/**
 * One attribute label of a configurable product (for example size or colour): its id, title and the key
 * its options are listed under.
 */
public class AttributeVO {

	private String id;
	private String title;
	/**
	 * Stored as given; the setters do no checks, so id, title and key stay null until set.
	 */
	private String key;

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

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}

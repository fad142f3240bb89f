package com.fendano.Xiobay.vos;

import android.net.Uri;

/**
 * A product image offered for sharing: its URL, whether it is ticked, and the local file it was saved to.
 */
public class ShareImageVO {

	/**
	 * The remote image to show and share.
	 */
	private String imageURL;
	private boolean checked;
	/**
	 * Null until the image has been saved to a local file. It is set separately from imageURL.
	 */
	private Uri imageSelectionURI;

	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public Uri getImageSelectionURI() {
		return imageSelectionURI;
	}

	public void setImageSelectionURI(Uri imageSelectionURI) {
		this.imageSelectionURI = imageSelectionURI;
	}
}

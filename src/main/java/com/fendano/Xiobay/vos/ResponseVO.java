package com.fendano.Xiobay.vos;

/**
 * A server reply kept in the local database: its row id and the reply text.
 */
public class ResponseVO {

	private String response;
	/**
	 * The row id is kept as text, and both fields stay null until set.
	 */
	private String responseId;

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public String getResponseId() {
		return responseId;
	}

	public void setResponseId(String responseId) {
		this.responseId = responseId;
	}
}

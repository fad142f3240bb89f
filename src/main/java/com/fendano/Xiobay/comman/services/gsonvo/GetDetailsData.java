package com.fendano.Xiobay.comman.services.gsonvo;

import java.util.ArrayList;

/**
 * A list reply parsed with Gson: {"data":{"status":"1","msg":"...","details":[D, ...]}}. GetCountryData,
 * GetStateData, GetCityData and GetZoneData extend it with their row class D (Gson takes D from the
 * subclass).
 */
public class GetDetailsData<D> {

	/**
	 * Null when the reply has no "data" object, so check it before calling getData().getStatus().
	 */
	private Data<D> data;

	public Data<D> getData() {
		return data;
	}

	public void setData(Data<D> data) {
		this.data = data;
	}

	public static class Data<D> {

		/**
		 * Status stays the server's text, e.g. "1", so compare it as a string.
		 */
		private String status;
		private String msg;
		/**
		 * Null, not empty, when the reply has no "details" key. An empty JSON array gives an empty
		 * list.
		 */
		private ArrayList<D> details;

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public ArrayList<D> getDetails() {
			return details;
		}

		public void setDetails(ArrayList<D> details) {
			this.details = details;
		}

	}
}

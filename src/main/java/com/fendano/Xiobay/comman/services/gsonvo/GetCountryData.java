package com.fendano.Xiobay.comman.services.gsonvo;

import java.util.ArrayList;

/**
 * Countries as the country call returns them, parsed with Gson:
 * {"data":{"status":"1","msg":"...","details":[{"country_id":"IN","name":"India"}]}}.
 */
public class GetCountryData {

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {

		private String status;
		private String msg;
		private ArrayList<CountryDetail> details;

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

		public ArrayList<CountryDetail> getDetails() {
			return details;
		}

		public void setDetails(ArrayList<CountryDetail> details) {
			this.details = details;
		}

	}

	/**
	 * One country; field names are the JSON keys.
	 */
	public static class CountryDetail {

		private String name;
		private String country_id;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getCountry_id() {
			return country_id;
		}

		public void setCountry_id(String country_id) {
			this.country_id = country_id;
		}

	}
}

package com.fendano.Xiobay.comman.services.gsonvo;

import java.util.ArrayList;

/**
 * Cities of one country as the city call returns them (CityService parses it with Gson):
 * {"data":{"status":"1","msg":"...","details":[{"city_id":"..","city_name":".."}]}}.
 */
public class GetCityData {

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
		private ArrayList<CityDetail> details;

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

		public ArrayList<CityDetail> getDetails() {
			return details;
		}

		public void setDetails(ArrayList<CityDetail> details) {
			this.details = details;
		}

	}

	/**
	 * One city; field names are the JSON keys.
	 */
	public static class CityDetail {

		private String city_name;
		private String city_id;

		public String getCity_name() {
			return city_name;
		}

		public void setCity_name(String city_name) {
			this.city_name = city_name;
		}

		public String getCity_id() {
			return city_id;
		}

		public void setCity_id(String city_id) {
			this.city_id = city_id;
		}

	}
}

package com.fendano.Xiobay.comman.services.gsonvo;

import java.util.ArrayList;

/**
 * States (regions) of one country as the state call returns them (FetchStateService parses it with Gson):
 * {"data":{"status":"1","msg":"...","details":[{"region_id":"..","name":".."}]}}.
 */
public class GetStateData {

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
		private ArrayList<StateDetail> details;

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

		public ArrayList<StateDetail> getDetails() {
			return details;
		}

		public void setDetails(ArrayList<StateDetail> details) {
			this.details = details;
		}

	}

	/**
	 * One state; field names are the JSON keys.
	 */
	public static class StateDetail {

		private String name;
		private String region_id;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getRegion_id() {
			return region_id;
		}

		public void setRegion_id(String region_id) {
			this.region_id = region_id;
		}

	}
}

package com.fendano.Xiobay.comman.services.gsonvo;

/**
 * States (regions) of one country as the state call returns them (FetchStateService parses it with Gson):
 * {"data":{"status":"1","msg":"...","details":[{"region_id":"..","name":".."}]}}.
 */
public class GetStateData extends GetDetailsData<GetStateData.StateDetail> {

	/**
	 * One state; field names are the JSON keys.
	 */
	public static class StateDetail {

		/**
		 * Field names are the JSON keys Gson matches on. The class is static so Gson can create it
		 * without an outer GetStateData.
		 */
		private String name;
		/**
		 * The id is text as sent and is not checked to be numeric.
		 */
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

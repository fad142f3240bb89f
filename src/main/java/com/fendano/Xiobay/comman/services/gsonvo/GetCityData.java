package com.fendano.Xiobay.comman.services.gsonvo;

/**
 * Cities of one country as the city call returns them (CityService parses it with Gson):
 * {"data":{"status":"1","msg":"...","details":[{"city_id":"..","city_name":".."}]}}.
 */
public class GetCityData extends GetDetailsData<GetCityData.CityDetail> {

	/**
	 * One city; field names are the JSON keys.
	 */
	public static class CityDetail {

		/**
		 * Gson fills each field from the JSON key of the same name, so a renamed field stays null
		 * after parsing.
		 */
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

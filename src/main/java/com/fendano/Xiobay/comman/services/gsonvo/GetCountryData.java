package com.fendano.Xiobay.comman.services.gsonvo;

/**
 * Countries as the country call returns them, parsed with Gson:
 * {"data":{"status":"1","msg":"...","details":[{"country_id":"IN","name":"India"}]}}.
 */
public class GetCountryData extends GetDetailsData<GetCountryData.CountryDetail> {

	/**
	 * One country; field names are the JSON keys.
	 */
	public static class CountryDetail {

		/**
		 * Gson matches fields to keys by name, so renaming a field leaves it null after parsing.
		 */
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

package com.fendano.Xiobay.comman.services.gsonvo;

/**
 * Post-code zones of one country as the zone call returns them (ZoneService parses it with Gson):
 * {"data":{"status":"1","msg":"...","details":[{"zone_id":"..","zone_name":".."}]}}.
 */
public class GetZoneData extends GetDetailsData<GetZoneData.ZoneDetail> {

	/**
	 * One zone; field names are the JSON keys.
	 */
	public static class ZoneDetail {

		/**
		 * Field names are the JSON keys Gson matches on. The class is static so Gson can create it
		 * without an outer GetZoneData.
		 */
		private String zone_name;
		/**
		 * The id is text as sent and is not checked to be numeric.
		 */
		private String zone_id;

		public String getZone_name() {
			return zone_name;
		}

		public void setZone_name(String zone_name) {
			this.zone_name = zone_name;
		}

		public String getZone_id() {
			return zone_id;
		}

		public void setZone_id(String zone_id) {
			this.zone_id = zone_id;
		}

	}
}

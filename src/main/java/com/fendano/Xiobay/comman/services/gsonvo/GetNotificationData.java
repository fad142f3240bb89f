package com.fendano.Xiobay.comman.services.gsonvo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's notifications as the notification call returns them, parsed with Gson:
 * {"data":{"status":"1","msg":"...","details":[{"notification_id":"..","is_read":"0"}]}}.
 * Serializable: it travels in the "com.action.updatelistdata" broadcast extra.
 */
public class GetNotificationData implements Serializable {

	/**
	 * Putting this object in the broadcast extra serializes the whole graph. Every class reachable
	 * from here must implement Serializable, or writing the extra fails.
	 */
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data implements Serializable {

		private String status;
		private String msg;
		/**
		 * ArrayList is Serializable, which a plain List field type would not guarantee. Null when
		 * the reply has no "details" key.
		 */
		private ArrayList<Detail> details;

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

		public ArrayList<Detail> getDetails() {
			return details;
		}

		public void setDetails(ArrayList<Detail> details) {
			this.details = details;
		}

	}

	/**
	 * One notification; is_read is "0" while unread.
	 */
	public static class Detail implements Serializable {

		/**
		 * Text, not a number: "0" means unread. Null when the key is missing, so test with
		 * "0".equals(is_read).
		 */
		private String is_read;

		public String getIs_read() {
			return is_read;
		}

		public void setIs_read(String is_read) {
			this.is_read = is_read;
		}

	}
}

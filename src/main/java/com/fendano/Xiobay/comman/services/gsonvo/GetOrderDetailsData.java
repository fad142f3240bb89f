/*
 * Maps the payment-check reply into Data; every field is a String with no initializer, so any key
 * the reply omits reads null.
 */
package com.fendano.Xiobay.comman.services.gsonvo;

/**
 * Reply of the cancel-order / payment check call (Fetchverifypayment parses it with Gson):
 * {"data":{"status":"1","msg":"...","order_id":"..","payment_status":"paid|unpaid"}}.
 */
public class GetOrderDetailsData {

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
		/**
		 * Kept as text, so leading zeros or letters in the order number survive.
		 */
		private String order_id;
		/**
		 * Compare with "paid".equals(...), so a missing key, which leaves null, does not throw.
		 */
		private String payment_status;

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

		public String getOrder_id() {
			return order_id;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public String getPayment_status() {
			return payment_status;
		}

		public void setPayment_status(String payment_status) {
			this.payment_status = payment_status;
		}

	}
}

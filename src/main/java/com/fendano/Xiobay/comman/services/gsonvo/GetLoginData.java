/*
 * Maps the saved login reply: GetLoginData wraps Data, which carries status, msg and the nested
 * User read from "user". Data's fields have no initializers and read null when their keys are
 * absent, while every User field starts as "" through the implicit constructor Gson runs.
 */
package com.fendano.Xiobay.comman.services.gsonvo;

/**
 * The saved login: {"data":{"status":"1","msg":"..","user":{"qes_app_user_id":"..","app_user_firstname":"..",
 * "app_user_email":"..","app_user_mobileno":"..","phone_code":"..","group_id":"..","is_active":"1","error_msg":".."}}}.
 * Field names are the JSON keys. PostParseGet keeps it: setUserDataObj / setUserDataObjs save the reply
 * (sign-up, log-in, profile, log-out as guest), getUserDataObj reads it back with Gson.
 * is_active: "1" active, "2" waiting for approval.
 */
public class GetLoginData {

	/**
	 * Null when the saved text has no "data" object, so check getData() before reaching for
	 * getUser().
	 */
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {

		/**
		 * Kept as text, not a number; a missing key leaves null here, unlike the User fields.
		 */
		private String status;
		private String msg;
		/**
		 * Null if the reply had no "user" key; the "" defaults below apply only once a User object
		 * exists.
		 */
		private User user;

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

		public User getUser() {
			return user;
		}

		public void setUser(User user) {
			this.user = user;
		}

	}

	/**
	 * The user; every text is "" until the saved JSON says otherwise.
	 */
	public static class User {

		private String qes_app_user_id = "";
		private String app_user_firstname = "";
		private String app_user_email = "";
		private String app_user_mobileno = "";
		private String phone_code = "";
		private String group_id = "";
		/**
		 * Compared as text, so a JSON "1" and 1 both arrive as "1", while "" means the key was
		 * missing.
		 */
		private String is_active = "";
		private String error_msg = "";

		public String getQes_app_user_id() {
			return qes_app_user_id;
		}

		public void setQes_app_user_id(String qes_app_user_id) {
			this.qes_app_user_id = qes_app_user_id;
		}

		public String getApp_user_firstname() {
			return app_user_firstname;
		}

		public void setApp_user_firstname(String app_user_firstname) {
			this.app_user_firstname = app_user_firstname;
		}

		public String getApp_user_email() {
			return app_user_email;
		}

		public void setApp_user_email(String app_user_email) {
			this.app_user_email = app_user_email;
		}

		public String getApp_user_mobileno() {
			return app_user_mobileno;
		}

		public void setApp_user_mobileno(String app_user_mobileno) {
			this.app_user_mobileno = app_user_mobileno;
		}

		public String getPhone_code() {
			return phone_code;
		}

		public void setPhone_code(String phone_code) {
			this.phone_code = phone_code;
		}

		public String getGroup_id() {
			return group_id;
		}

		public void setGroup_id(String group_id) {
			this.group_id = group_id;
		}

		public String getIs_active() {
			return is_active;
		}

		public void setIs_active(String is_active) {
			this.is_active = is_active;
		}

		public String getError_msg() {
			return error_msg;
		}

		public void setError_msg(String error_msg) {
			this.error_msg = error_msg;
		}

	}
}

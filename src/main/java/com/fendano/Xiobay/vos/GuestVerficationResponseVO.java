/*
 * Holds the result of a guest verification: a status and message, an email and mobile number, two
 * activity flags as strings, and a JSONArray of OTP details.
 */
package com.fendano.Xiobay.vos;

import org.json.JSONArray;

public class GuestVerficationResponseVO {
	/**
	 * The two activity flags, GuestUserActive and str_IsActiveTemp, are separate strings with no
	 * link between them; setting one leaves the other unchanged.
	 */
	String status, msg, Email, Mobile,GuestUserActive,str_IsActiveTemp;
	/**
	 * Kept as the JSONArray passed to the setter, so callers read and interpret its entries
	 * themselves.
	 */
	JSONArray jsonArray_Details_GuestOTP;
	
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
	
	public String getEmail() {
		return Email;
	}
	
	public void setEmail(String email) {
		Email = email;
	}
	
	public String getMobile() {
		return Mobile;
	}
	
	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getGuestUserActive() {
		return GuestUserActive;
	}

	public void setGuestUserActive(String guestUserActive) {
		GuestUserActive = guestUserActive;
	}

	public String getStr_IsActiveTemp() {
		return str_IsActiveTemp;
	}

	public void setStr_IsActiveTemp(String str_IsActiveTemp) {
		this.str_IsActiveTemp = str_IsActiveTemp;
	}

	public JSONArray getJsonArray_Details_GuestOTP() {
		return jsonArray_Details_GuestOTP;
	}

	public void setJsonArray_Details_GuestOTP(JSONArray jsonArray_Details_GuestOTP) {
		this.jsonArray_Details_GuestOTP = jsonArray_Details_GuestOTP;
	}
	
	
}

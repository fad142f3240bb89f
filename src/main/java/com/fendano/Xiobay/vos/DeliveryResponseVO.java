/*
 * Carries a delivery response as strings: a status and message, a date-time selection, and a day
 * name, day value and display value.
 */
package com.fendano.Xiobay.vos;

/**
 * Every field is null until set and no accessor converts it, so callers must check for null before
 * comparing the status text. A day's value and its display value are separate fields, so setting
 * one leaves the other unchanged.
 */
public class DeliveryResponseVO {
	String status,Msg;
	String DateTimeSelection;
	String dayName;
	String dayValue;
	String displayValue;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

	public String getDateTimeSelection() {
		return DateTimeSelection;
	}

	public void setDateTimeSelection(String dateTimeSelection) {
		DateTimeSelection = dateTimeSelection;
	}

	public String getDayName() {
		return dayName;
	}

	public void setDayName(String dayName) {
		this.dayName = dayName;
	}

	public String getDayValue() {
		return dayValue;
	}

	public void setDayValue(String dayValue) {
		this.dayValue = dayValue;
	}

	public String getDisplayValue() {
		return displayValue;
	}

	public void setDisplayValue(String displayValue) {
		this.displayValue = displayValue;
	}
}

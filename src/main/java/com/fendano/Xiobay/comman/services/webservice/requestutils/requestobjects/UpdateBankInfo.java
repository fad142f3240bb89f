/*
 * Builds the JSON body for a bank-details request from six strings stored by the constructor,
 * adding seller_id from Tags.SUPPLIER_ID. generateRequest writes each value under a fixed key and
 * returns the object even if a put fails.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class UpdateBankInfo extends ParentRequestVO {
	
	String mStringUserId;
	String mStringBankname;
	String mStringAccountNo;
	String mStringIfscCode;
	/**
	 * Passed through unchecked under the type key.
	 */
	String mStringtype;
	String mStringBank_id;
	
	public UpdateBankInfo(String mStringUserId, String mStringBankname, String mStringAccountNo, String mStringIfscCode,
			String mStringtype, String mStringBank_id)
	{
		super();
		this.mStringUserId = mStringUserId;
		this.mStringBankname = mStringBankname;
		this.mStringAccountNo = mStringAccountNo;
		this.mStringIfscCode = mStringIfscCode;
		this.mStringtype = mStringtype;
		this.mStringBank_id = mStringBank_id;
	}
	@Override
	public JSONObject generateRequest() 
	{
		JSONObject main_json_object = new JSONObject();
		try {
			main_json_object.put("userid", mStringUserId);
			main_json_object.put("seller_id", Tags.SUPPLIER_ID);
			main_json_object.put("bank_name", mStringBankname);
			main_json_object.put("bank_account_number", mStringAccountNo);
			main_json_object.put("bank_ifsc", mStringIfscCode);
			main_json_object.put("type", mStringtype);
			main_json_object.put("bank_id", mStringBank_id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return main_json_object;
	}

}

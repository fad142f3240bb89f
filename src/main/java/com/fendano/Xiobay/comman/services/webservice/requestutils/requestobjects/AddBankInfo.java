/*
 * Packs a user's bank name, account number and IFSC code, plus an operation type, into the JSON
 * body for the bank call, with seller_id taken from the Tags supplier constant. The type string is
 * passed straight through, so the caller decides which operation value is sent.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class AddBankInfo extends ParentRequestVO{
    String mStringUserId, mStringBankname, mStringAccountNo, mStringIfscCode,mStringtype;

    public AddBankInfo( String mStringUserId, String mStringBankname, String mStringAccountNo, String mStringIfscCode,String mStringtype)
    {
        this.mStringUserId = mStringUserId;
        this.mStringBankname = mStringBankname;
        this.mStringAccountNo = mStringAccountNo;
        this.mStringIfscCode = mStringIfscCode;
        this.mStringtype = mStringtype;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userid",mStringUserId);
            jsonObject.put("seller_id",Tags.SUPPLIER_ID);
            jsonObject.put("bank_name",mStringBankname);
            jsonObject.put("bank_account_number",mStringAccountNo);
            jsonObject.put("bank_ifsc",mStringIfscCode);
            // A null type drops the key, because JSONObject.put removes keys whose value is null.
            jsonObject.put("type",mStringtype);
        }catch (Exception exception)
        {
            exception.printStackTrace();
        }

        return jsonObject;
    }
}

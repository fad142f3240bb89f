/*
 * Holds the values for a save-or-update indent list request and turns them, plus the seller ID
 * from Tags, into the JSON body that RequestFactory asks for through the overridden
 * generateRequest.
 */
package com.fendano.Xiobay.comman.services.webservice;

import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.ParentRequestVO;
import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class Save_UpdateIndent_Info extends ParentRequestVO {

    String mStringUserId;
    String mStringListName;
    String mStringIsDefault;
    String mStringListID;

    public Save_UpdateIndent_Info(String mStringUserId,
                                  String mStringListName, String mStringIsDefault,
                                  String mStringListID) {
        this.mStringUserId = mStringUserId;
        this.mStringListName = mStringListName;
        this.mStringIsDefault = mStringIsDefault;
        this.mStringListID = mStringListID;
    }

    /**
     * A null field is left out instead of stored, because JSONObject.put removes the key when
     * given null; if put fails, the trace is printed and the partly filled object is still
     * returned.
     */
    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("app_customer_id", mStringUserId);
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            jsonObject.put("list_name", mStringListName);
            jsonObject.put("is_default", mStringIsDefault);
            jsonObject.put("list_id", mStringListID);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return jsonObject;
    }

}

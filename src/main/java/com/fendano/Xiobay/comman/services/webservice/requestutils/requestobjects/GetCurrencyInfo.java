/*
 * Builds the currency request body from the shared seller id and an email address given at
 * construction.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class GetCurrencyInfo extends ParentRequestVO {
    String mStringEmailID;

    public GetCurrencyInfo(String pStringEmailID) {
        mStringEmailID = pStringEmailID;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            // The email goes under the key "email" while the field is named mStringEmailID.
            jsonObject.put("email", mStringEmailID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

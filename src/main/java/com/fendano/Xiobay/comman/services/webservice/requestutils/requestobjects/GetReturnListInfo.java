/*
 * Builds the return-list request body from the seller id in Tags and the user's email.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class GetReturnListInfo extends ParentRequestVO {
    String mStringEmail;

    public GetReturnListInfo(String pStringEmail) {
        mStringEmail = pStringEmail;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        // Any exception is caught and printed, leaving a possibly empty object for the caller.
        try {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            jsonObject.put("email", mStringEmail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

/*
 * Builds the request body for the reason list from the seller id in Tags and the user's email.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class GetReasonListInfo extends ParentRequestVO {
    String mStringEmail;

    public GetReasonListInfo(String pStringEmail) {
        mStringEmail = pStringEmail;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        // A failed put is only printed; the method still returns the object.
        try {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            jsonObject.put("email", mStringEmail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

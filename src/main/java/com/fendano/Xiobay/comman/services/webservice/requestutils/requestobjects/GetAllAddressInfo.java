/*
 * Builds the JSON request body for fetching a user's addresses from the seller id in Tags plus the
 * email and user id fixed at construction. Each generateRequest call builds a new object.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class GetAllAddressInfo extends ParentRequestVO {
    String mStringUserId, mStringEmail;

    public GetAllAddressInfo(String pStringUserId, String pStringEmail) {
        mStringUserId = pStringUserId;
        mStringEmail = pStringEmail;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        // If any put fails, the trace is printed and the call still returns the object holding
        // whatever keys were added before the failure.
        try {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            jsonObject.put("email", mStringEmail);
            jsonObject.put("userid", mStringUserId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

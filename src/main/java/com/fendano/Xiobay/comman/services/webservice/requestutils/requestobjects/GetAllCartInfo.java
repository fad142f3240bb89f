/*
 * Builds the JSON request body for fetching a user's cart. Its keys are the same as the address
 * request's: seller id from Tags, then email and user id from the constructor.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class GetAllCartInfo extends ParentRequestVO {
    String mStringUserId, mStringEmail;

    public GetAllCartInfo(String pStringUserId, String pStringEmail) {
        mStringUserId = pStringUserId;
        mStringEmail = pStringEmail;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        // Failures are printed, not thrown, so the caller may receive a partly filled object.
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

/*
 * Builds a request body holding only the zipcode passed to the constructor. Unlike the other
 * requests, generateRequest adds no seller id.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

public class GetUserZipcode extends ParentRequestVO {
    String mStringZipcode,mStringseller_id;


    public GetUserZipcode(String pStringZipcode) {
        mStringZipcode = pStringZipcode;
        mStringseller_id = mStringseller_id;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("zipcode", mStringZipcode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

/*
 * Builds the state-list request body for one country code, sent with the shared seller id.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class GetStateInfo extends ParentRequestVO {
    public static final String PARAM_COUNTRY_CODE = "countrycode";

    String mStringCountryCode;

    public GetStateInfo(String pStringCountryCode) {
        mStringCountryCode = pStringCountryCode;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            // The code goes under "countrycode", the value of PARAM_COUNTRY_CODE.
            jsonObject.put(PARAM_COUNTRY_CODE, mStringCountryCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

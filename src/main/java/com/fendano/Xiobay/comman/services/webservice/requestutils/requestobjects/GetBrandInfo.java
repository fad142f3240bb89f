/*
 * Builds the request body for brands, filtered by a category id and a type, each sent with the
 * shared seller id.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class GetBrandInfo extends ParentRequestVO {
    public static final String PARAM_TYPE = "type";
    String mStringType,mStringCategoryId;

    public GetBrandInfo(String pStringType,String pStringCategoryId) {
        mStringType = pStringType;
        mStringCategoryId = pStringCategoryId;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            jsonObject.put("categoryid", mStringCategoryId);
            // The literal "type" has the same value as PARAM_TYPE.
            jsonObject.put("type", mStringType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

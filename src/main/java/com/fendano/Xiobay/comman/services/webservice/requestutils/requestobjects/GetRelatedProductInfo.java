/*
 * Builds the related-products request for one product, reusing GetCategoryProductInfo's key
 * constants. It also adds the user's id, email and group.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class GetRelatedProductInfo extends ParentRequestVO {
    String mStringProductId, mStringEmail, mStringUserId,mStringGroupID;

    public GetRelatedProductInfo(String pStringProductId, String pStringUserId, String pStringEmail,String pStringGroupID) {
        mStringProductId = pStringProductId;
        mStringUserId = pStringUserId;
        mStringEmail = pStringEmail;
        mStringGroupID = pStringGroupID;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            // The same product id is sent twice, under "productid" and "product_id", so both keys
            // carry the same value.
            jsonObject.put(GetCategoryProductInfo.PARAM_PRODUCT_ID, mStringProductId);
            jsonObject.put(GetCategoryProductInfo.PARAM_PRODUCT_NEWID, mStringProductId);
            // page_number is always sent empty, so this request never asks for a particular page.
            jsonObject.put(GetCategoryProductInfo.PARAM_PAGE_NUMBER, "");
            jsonObject.put("userid", mStringUserId);
            jsonObject.put("email", mStringEmail);
            jsonObject.put("group_id",mStringGroupID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

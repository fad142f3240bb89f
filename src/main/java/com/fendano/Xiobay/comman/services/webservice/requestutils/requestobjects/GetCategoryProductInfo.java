/*
 * Builds the request body for listing products in a category. It carries category and product ids,
 * the user's id and email, a page number and a sort type, all as strings. The public PARAM_
 * constants also supply key names to GetRelatedProductInfo, so changing one changes that request
 * too.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class GetCategoryProductInfo extends ParentRequestVO {
    String mStringCategoryId, mStringProductId, mStringEmail, mStringUserId, mStringPageCount, mStringShortType;

    public static final String PARAM_CATEGORY_ID = "categoryid";
    public static final String PARAM_PRODUCT_ID = "productid";
    public static final String PARAM_SORT_TYPE = "sort_type";
    public static final String PARAM_PAGE_NUMBER = "page_number";
     /**
      * The key product_id differs from PARAM_PRODUCT_ID ("productid"). GetRelatedProductInfo sends
      * both keys.
      */
     public static final String PARAM_PRODUCT_NEWID = "product_id";

    /**
     * The parameter order puts user id before email. The last parameter, pStringShortType, becomes
     * the sort_type value.
     */
    public GetCategoryProductInfo(String pStringCategoryId, String pStringProductId, String pStringUserId, String pStringEmail, String pStringPageCount, String pStringShortType) {
        mStringCategoryId = pStringCategoryId;
        mStringProductId = pStringProductId;
        mStringUserId = pStringUserId;
        mStringEmail = pStringEmail;
        mStringPageCount = pStringPageCount;
        mStringShortType = pStringShortType;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            jsonObject.put(PARAM_CATEGORY_ID, mStringCategoryId);
            // productid is sent every time, even when the caller passes an empty id.
            jsonObject.put(PARAM_PRODUCT_ID, mStringProductId);
            jsonObject.put("userid", mStringUserId);
            jsonObject.put("email", mStringEmail);
            jsonObject.put(PARAM_PAGE_NUMBER, mStringPageCount);
            jsonObject.put(PARAM_SORT_TYPE, mStringShortType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}

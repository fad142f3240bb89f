/*
 * Builds the extended product-listing request. It adds a search word, price bounds, attribute
 * filters, a group, a type and device details to the category, user, page and sort fields. The
 * constructor takes fourteen strings, and each one is sent under its own key.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class GetCategoryProductInfoNew extends ParentRequestVO {
    String mStringCategoryId, mStringMaxPrice, mStringMinPrice, mStringQ, mStringEmail, mStringUserId, mStringPageCount, mStringSortType,mStringType,mStringDeviceID,mStringDeviceType,mStringToken,mStringGroupID;
    /**
     * Attribute filters arrive as already-serialized JSON text, not as a JSONObject.
     */
    String attributeJSON;
    public static final String PARAM_CATEGORY_ID = "categoryid";
    public static final String PARAM_PRODUCT_ID = "productid";
    public static final String PARAM_SORT_TYPE = "sort_type";
    public static final String PARAM_PAGE_NUMBER = "page_number";
    public static final String PARAM_SEARCH_WORD = "q";
    public static final String PARAM_MAX_PRICE = "max_price";
    public static final String PARAM_MIN_PRICE = "min_price";
    public static final String PARAM_ATTRIBUTES = "attributes";
    public static final String PARAM_TYPE = "type";

    /**
     * The minimum price comes before the maximum price in the parameter list, the reverse of the
     * field declaration order. Swapping the two would silently invert the price range.
     */
    public GetCategoryProductInfoNew(String pStringCategoryId, String pStringQ,String pStringMinPrice,String pStringMaxPrice,String attributeJSON, String pStringUserId, String pStringEmail, String pStringPageCount, String pStringShortType,String pGroupID,String pType,String pDeviceID,String pDeviceType,String pDeviceToken) {
        mStringCategoryId = pStringCategoryId;
        mStringMaxPrice = pStringMaxPrice;
        mStringMinPrice = pStringMinPrice;
        mStringQ = pStringQ;
        this.attributeJSON= attributeJSON;
        mStringUserId = pStringUserId;
        mStringEmail = pStringEmail;
        mStringPageCount = pStringPageCount;
        mStringSortType = pStringShortType;
        mStringGroupID = pGroupID;
        mStringType = pType;
        mStringDeviceID = pDeviceID;
        mStringDeviceType = pDeviceType;
        mStringToken = pDeviceToken;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            jsonObject.put(PARAM_CATEGORY_ID, mStringCategoryId);
            jsonObject.put(PARAM_SEARCH_WORD, mStringQ);
            jsonObject.put(PARAM_MIN_PRICE, mStringMinPrice);
            jsonObject.put(PARAM_MAX_PRICE, mStringMaxPrice);
            // Because attributeJSON is a String, it is sent as a quoted string value. For example,
            // "{\"color\":\"red\"}" arrives as text, not as a nested object.
            jsonObject.put(PARAM_ATTRIBUTES, attributeJSON);
            jsonObject.put("userid", mStringUserId);
            jsonObject.put("email", mStringEmail);
            jsonObject.put(PARAM_PAGE_NUMBER, mStringPageCount);
            jsonObject.put(PARAM_TYPE, mStringType);
            // group_id and the device keys are literal strings, not PARAM_ constants.
            jsonObject.put("group_id", mStringGroupID);
            jsonObject.put(PARAM_SORT_TYPE, mStringSortType);
            jsonObject.put("device_id", mStringDeviceID);
            jsonObject.put("device_type", mStringDeviceType);
            // The device token is sent under device_token. GetLanguageInfo always sends that key
            // empty instead.
            jsonObject.put("device_token", mStringToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

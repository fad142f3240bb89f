/*
 * Builds the request body for one return's details. The seller id comes from Tags; email, order,
 * return and product ids come from the constructor.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class GetReturnDetailInfo extends ParentRequestVO {
    String email, orderId, returnId, productId;

    /**
     * PARAM_SELLER_ID and PARAM_ORDER_ID have the same values as the like-named constants in
     * GetOrdersDetailInfo.
     */
    public static final String PARAM_SELLER_ID = "seller_id";
    public static final String PARAM_USER_EMAIL = "email";
    public static final String PARAM_ORDER_ID = "order_id";
    public static final String PARAM_RETURN_ID = "return_id";
    public static final String PARAM_PRODUCT_ID = "product_id";

    public GetReturnDetailInfo(String email, String orderId, String returnID, String productId) {
        this.email = email;
        this.orderId = orderId;
        this.returnId = returnID;
        this.productId = productId;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PARAM_SELLER_ID, Tags.SUPPLIER_ID);
            jsonObject.put(PARAM_USER_EMAIL, email);
            jsonObject.put(PARAM_ORDER_ID, orderId);
            jsonObject.put(PARAM_RETURN_ID, returnId);
            // product_id is sent even when it is empty, as with the other ids.
            jsonObject.put(PARAM_PRODUCT_ID, productId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

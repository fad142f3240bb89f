/*
 * Builds the order-details request body from three caller-supplied strings, sent under the public
 * PARAM_ keys.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request body for one order's details; with an empty order id, the user's orders
 * (GetOrdersService).
 */
public class GetOrdersDetailInfo extends ParentRequestVO {

    /**
     * Key names are exposed as constants so response or caller code can share them.
     */
    public static final String PARAM_SELLER_ID = "seller_id";
    public static final String PARAM_USER_ID = "userid";
    public static final String PARAM_ORDER_ID = "order_id";
    String sellerId;
    String userId;
    String orderId;

    public GetOrdersDetailInfo(String sellerId,String userID, String orderID) {
        this.sellerId = sellerId;
        this.userId = userID;
        this.orderId = orderID;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike most requests here, the seller id comes from the caller, not from
            // Tags.SUPPLIER_ID. Passing a different value targets a different seller.
            jsonObject.put(PARAM_SELLER_ID, sellerId);
            jsonObject.put(PARAM_USER_ID, userId);
            jsonObject.put(PARAM_ORDER_ID, orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

/*
 * Builds the review request for one product id, using the seller id from Tags.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class GetReviewInfo extends ParentRequestVO {

    public static final String PARAM_PRODUCT_ID = "product_id";
    public static final String PARAM_SELLER_ID = "seller_id";

    String productId;

    public GetReviewInfo(String productId) {
        this.productId = productId;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Here the product id is put before the seller id. Most other requests put the seller
            // id first.
            jsonObject.put(PARAM_PRODUCT_ID,productId);
            jsonObject.put(PARAM_SELLER_ID,Tags.SUPPLIER_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

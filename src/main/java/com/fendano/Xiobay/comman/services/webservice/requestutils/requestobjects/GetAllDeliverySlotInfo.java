/*
 * Builds the request body for delivery slots. It holds one caller-supplied id and sends it next to
 * the shared seller id from Tags.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class GetAllDeliverySlotInfo extends ParentRequestVO {
    /**
     * This is a private instance field, not a static constant, so each request object keeps its
     * own copy of the key.
     */
    private String PARAM_SHIPPING_CODE = "shipping_code";
    String mDeliverySlotID;

    public GetAllDeliverySlotInfo(String pDeliverySlotID) {
        mDeliverySlotID = pDeliverySlotID;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            // The slot id given to the constructor goes out under the shipping_code key.
            jsonObject.put(PARAM_SHIPPING_CODE, mDeliverySlotID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

/*
 * Builds the request body that adds several indent products to the cart in one call. It holds the
 * user's email, id and group id, plus a list of IndentProductAddCart items. The list becomes a
 * skus array, with one object per item in list order.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.vos.IndentProductAddCart;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetAllIndentAddCartInfo extends ParentRequestVO {
    String mStringUserId, mStringEmail,mStringGroupID;

    /**
     * The constructor stores the caller's list reference, so changes made to that list before
     * generateRequest appear in the request.
     */
    ArrayList<IndentProductAddCart> mIndentAllProductAddCartDetails;

    public GetAllIndentAddCartInfo(String pStringUserId, String pStringEmail, ArrayList<IndentProductAddCart> pIndentProductAddCartDetails,String pStringGroupID) {
        mStringUserId = pStringUserId;
        mStringEmail = pStringEmail;
        mIndentAllProductAddCartDetails = pIndentProductAddCartDetails;
        mStringGroupID = pStringGroupID;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            jsonObject.put("email", mStringEmail);
            jsonObject.put("userid", mStringUserId);
            jsonObject.put("groupid", mStringGroupID);
            // location_id is always sent as an empty string.
            jsonObject.put("location_id", "");
            JSONArray jsonArray = new JSONArray();
            // Each item maps to product_sku, product_id, config_id, qty and product_type. For
            // example, a two-item list gives a skus array of two objects, and an empty list gives
            // an empty array.
            for (int i = 0; i < mIndentAllProductAddCartDetails.size(); i++) {
                JSONObject jsonObjectInfo = new JSONObject();
                jsonObjectInfo.put("product_sku", mIndentAllProductAddCartDetails.get(i).getPrd_sku());
                jsonObjectInfo.put("product_id", mIndentAllProductAddCartDetails.get(i).getPrd_ID());
                jsonObjectInfo.put("config_id", mIndentAllProductAddCartDetails.get(i).getConfig_ID());
                jsonObjectInfo.put("qty", mIndentAllProductAddCartDetails.get(i).getQty());
                jsonObjectInfo.put("product_type", mIndentAllProductAddCartDetails.get(i).getProductType());
                jsonArray.put(jsonObjectInfo);
            }
            // skus is added only after the loop finishes. If the list is null or an item fails,
            // the exception is caught, and the returned object has the five header keys but no
            // skus.
            jsonObject.put("skus", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

/*
 * Builds a request with the same shape as the ProductDetailVO cart request, but from StoreProduct
 * items. Each item's generateCartJson result is appended to the products array in list order.
 * userid, email and the given seller_id are added beside the array. An empty list sends an empty
 * products array.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.vos.StoreProduct;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddToCartVONew extends ParentRequestVO
{
    ArrayList<StoreProduct> productDetailVOs;
    String email,userId,sellerId;

    public AddToCartVONew(ArrayList<StoreProduct> productDetailVOs, String email, String userId, String sellerId) {
        super();
        this.productDetailVOs = productDetailVOs;
        this.email = email;
        this.userId = userId;
        this.sellerId = sellerId;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray productJSON = new JSONArray();
            for(StoreProduct vo: productDetailVOs){
                // A null list throws at the loop before any key is added, so an empty JSON object
                // is returned.
                productJSON.put(vo.generateCartJson());
            }
            jsonObject.put("products", productJSON);
            jsonObject.put("userid", userId);
            jsonObject.put("email", email);
            jsonObject.put("seller_id", sellerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

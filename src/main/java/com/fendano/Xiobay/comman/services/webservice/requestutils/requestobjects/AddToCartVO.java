/*
 * Builds the add-to-cart request from a list of ProductDetailVO items. Each item serializes itself
 * through generateCartJson, and the results go into a products array in list order. userid, email
 * and a seller_id supplied by the caller are added beside the array. An empty list yields an empty
 * products array.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.vos.ProductDetailVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddToCartVO extends ParentRequestVO
{
    ArrayList<ProductDetailVO> productDetailVOs;
    String email,userId,sellerId;

    public AddToCartVO(ArrayList<ProductDetailVO> productDetailVOs, String email, String userId, String sellerId) {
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
            for(ProductDetailVO vo: productDetailVOs){
                // A null list throws at the loop before any key is set, so the caught exception
                // leaves an empty JSON object as the result.
                productJSON.put(vo.generateCartJson());
            }
            jsonObject.put("products", productJSON);
            jsonObject.put("userid", userId);
            jsonObject.put("email", email);
            // Here seller_id comes from the constructor, not from Tags.
            jsonObject.put("seller_id", sellerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

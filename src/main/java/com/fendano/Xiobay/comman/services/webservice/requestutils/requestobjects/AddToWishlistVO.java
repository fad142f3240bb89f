/*
 * Builds the add-to-wishlist request. Every ProductVO in the list serializes itself with
 * generateWishlistJson into the products array, in list order. userid, email and a seller_id given
 * by the caller are set beside the array. An empty list sends an empty products array.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.vos.ProductVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddToWishlistVO extends ParentRequestVO
{
    ArrayList<ProductVO> productDetailVOs;
    String email,userId,sellerId;

    public AddToWishlistVO(ArrayList<ProductVO> productDetailVOs, String email, String userId, String sellerId) {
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
            for(ProductVO vo: productDetailVOs){
                // A null list throws at the loop before any key is set, so the caught exception
                // leaves an empty JSON object as the result.
                productJSON.put(vo.generateWishlistJson());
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

/*
 * Builds the request that adds ProductVO items to chosen lists. Each item's generateWishlistJson
 * output goes into a products array in list order. userid, the caller-given seller_id and list_ids
 * are set beside the array.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.vos.ProductVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddToIndentWishlistVO extends ParentRequestVO
{
    ArrayList<ProductVO> productDetailVOs;
    String email,userId,sellerId,listingID;

    public AddToIndentWishlistVO(ArrayList<ProductVO> productDetailVOs, String email, String userId, String sellerId,String listingID)
    {
        super();
        this.productDetailVOs = productDetailVOs;
        this.email = email;
        this.userId = userId;
        this.sellerId = sellerId;
        this.listingID = listingID;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray productJSON = new JSONArray();
            for(ProductVO vo: productDetailVOs){
                // A null product list throws here before any key is set, so the caught exception
                // leaves the returned object empty.
                productJSON.put(vo.generateWishlistJson());
            }
            jsonObject.put("products", productJSON);
            jsonObject.put("userid", userId);
            jsonObject.put("seller_id", sellerId);
            // listingID is written as one string under list_ids, passed through in whatever form
            // the caller built it.
            jsonObject.put("list_ids", listingID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

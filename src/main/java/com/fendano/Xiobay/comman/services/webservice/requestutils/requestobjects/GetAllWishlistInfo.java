/*
 * Builds the request body for a wishlist in one of two shapes, chosen by the check-details string
 * given at construction. The "indentWishList" shape names the customer and list slug; any other
 * value gives the email-and-user-id shape.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class GetAllWishlistInfo extends ParentRequestVO {
    String mStringUserId, mStringEmail,mStringCheckDetails,mStringWishListSlugID;

    public GetAllWishlistInfo(String pStringUserId, String pStringEmail,String pStringCheckDetails,String pStringWishListSlugID) {
        mStringUserId = pStringUserId;
        mStringEmail = pStringEmail;
        mStringCheckDetails = pStringCheckDetails;
        mStringWishListSlugID = pStringWishListSlugID;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The match ignores case, so "INDENTWISHLIST" also picks this branch. A null check
            // value throws before any key is put, and the call returns an empty object.
            if(mStringCheckDetails.equalsIgnoreCase("indentWishList")) {
                jsonObject.put("seller_id", Tags.SUPPLIER_ID);
                jsonObject.put("app_customer_id", mStringUserId);
                jsonObject.put("list_slug", mStringWishListSlugID);
            }else{
                jsonObject.put("seller_id", Tags.SUPPLIER_ID);
                jsonObject.put("email", mStringEmail);
                jsonObject.put("userid", mStringUserId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

/*
 * One request body for both delete kinds. The constructor stores the five values, and
 * generateRequest copies them with the app's seller id into a flat JSONObject that RequestFactory
 * later wraps.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request body that takes one product out of the wish list ("WishListDelete") or out of one indent
 * list ("IndentProduct", with that list's id).
 */
public class DeleteWishlistInfo extends ParentRequestVO {
    String mStringEmail, mStringUserId, mStringProductId, mStringType, mStringListId;

    public DeleteWishlistInfo(String email, String userId, String productId, String type, String listId) {
        mStringEmail = email;
        mStringUserId = userId;
        mStringProductId = productId;
        mStringType = type;
        mStringListId = listId;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        // A null argument leaves its key out, since JSONObject.put with a null value removes the
        // mapping. For example, a null listId sends no list_id.
        try {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            jsonObject.put("email", mStringEmail);
            jsonObject.put("userid", mStringUserId);
            jsonObject.put("productid", mStringProductId);
            jsonObject.put("delete_type", mStringType);
            jsonObject.put("list_id", mStringListId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

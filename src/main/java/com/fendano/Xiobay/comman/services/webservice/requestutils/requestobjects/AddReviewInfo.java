/*
 * Builds the JSON body for submitting a product review. It carries the product id and product
 * type, the user id and email, a full name, a rating, a title and a description, plus the supplier
 * seller_id. The constructor stores its eight strings, and generateRequest maps each one to its
 * request key.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class AddReviewInfo extends ParentRequestVO
{
    /**
     * The rating is held as a string and sent without parsing, so no range check happens anywhere
     * in this class.
     */
    String productId,userId,mStringEmail,mStringName,mStringRating,mStringReviewTitle,mStringReviewMessage,mStringProductType;

    public static final String PARAM_USER_ID = "userid";
    public static final String PARAM_SELLER_ID = "seller_id";
    public static final String PARAM_PRODUCT_TYPE = "product_type";
    public static final String PARAM_FULL_NAME = "full_name";
    public static final String PARAM_PRODUCT_ID = "product_id";
    public static final String PARAM_RATING = "rating";
    public static final String PARAM_REVIEW_TITLE = "review_title";
    public static final String PARAM_REVIEW_DESCRIPTION = "review_description";

    /**
     * Argument order is productId, userId, email, name, rating, title, message, type. All are
     * Strings, so a swap compiles silently and puts values under the wrong keys.
     */
    public AddReviewInfo(String productId, String userId, String mStringEmail, String mStringName, String mStringRating, String mStringReviewTitle,
                         String mStringReviewMessage,String mStringProductType)
    {
        this.productId = productId;
        this.userId = userId;
        this.mStringEmail = mStringEmail;
        this.mStringName = mStringName;
        this.mStringRating = mStringRating;
        this.mStringReviewTitle = mStringReviewTitle;
        this.mStringReviewMessage = mStringReviewMessage;
        this.mStringProductType = mStringProductType;
    }

    @Override
    public JSONObject generateRequest()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(PARAM_SELLER_ID, Tags.SUPPLIER_ID);
            jsonObject.put(PARAM_PRODUCT_ID,productId);
            jsonObject.put(PARAM_USER_ID,userId);
            // email uses a literal key, unlike the other fields, which use the PARAM_ constants.
            jsonObject.put("email",mStringEmail);
            jsonObject.put(PARAM_FULL_NAME,mStringName);
            jsonObject.put(PARAM_RATING,mStringRating);
            jsonObject.put(PARAM_REVIEW_TITLE,mStringReviewTitle);
            jsonObject.put(PARAM_REVIEW_DESCRIPTION,mStringReviewMessage);
            jsonObject.put(PARAM_PRODUCT_TYPE,mStringProductType);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

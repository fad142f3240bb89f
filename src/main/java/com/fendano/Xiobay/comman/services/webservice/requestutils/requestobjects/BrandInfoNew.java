/*
 * Builds the JSON body for the brand request. It carries the category id, a type value and the
 * device id, device type and device token, plus the supplier seller_id. All values are strings
 * passed through from the constructor unchanged.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class BrandInfoNew extends ParentRequestVO
{
    String mStringCategoryId,mStringType,mStringDeviceID,mStringDeviceType,mStringDeviceToken;
    public static final String PARAM_TYPE = "type";

    public BrandInfoNew( String mStringCategoryId,String mStringType,String mStringDeviceID,String mStringDeviceType,String mStringDeviceToken)
    {
        this.mStringCategoryId = mStringCategoryId;
        this.mStringType = mStringType;
        this.mStringDeviceID = mStringDeviceID;
        this.mStringDeviceType = mStringDeviceType;
        this.mStringDeviceToken = mStringDeviceToken;

    }

    @Override
    public JSONObject generateRequest()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            // The key is categoryid with no underscore, unlike the device_ keys below, so the
            // spelling must be kept exactly as written.
            jsonObject.put("categoryid",mStringCategoryId);
            jsonObject.put(PARAM_TYPE,mStringType);
            jsonObject.put("device_id",mStringDeviceID);
            jsonObject.put("device_type",mStringDeviceType);
            // A null token drops the device_token key instead of sending null, because
            // JSONObject.put removes keys whose value is null.
            jsonObject.put("device_token",mStringDeviceToken);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

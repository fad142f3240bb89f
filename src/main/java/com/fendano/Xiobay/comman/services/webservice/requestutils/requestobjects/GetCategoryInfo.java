/*
 * Builds the category request body for a group. It includes the last-updated time only when the
 * global Tags flag does not ask for all categories.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class GetCategoryInfo extends ParentRequestVO {
    String mStringDateTime,mGroupID;
    /**
     * A public, non-final instance field that holds the group key name. Changing it on an instance
     * changes the key that instance sends.
     */
    public String GroupID = "group_id";



    public GetCategoryInfo(String pStringDateTime,String pGroupID) {
        mStringDateTime = pStringDateTime;
        mGroupID = pGroupID;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            jsonObject.put(GroupID, mGroupID);

            // When Tags.bln_GetCategoryAllTime is true, the date given to the constructor is
            // ignored and no last_updated_time key is sent.
            if(!Tags.bln_GetCategoryAllTime) {
                jsonObject.put("last_updated_time", mStringDateTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

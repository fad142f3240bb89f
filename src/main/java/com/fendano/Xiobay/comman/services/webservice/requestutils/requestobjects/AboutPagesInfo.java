/*
 * Builds the about-pages request body: a JSON object whose only key is seller_id, filled from the
 * Tags supplier constant.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class AboutPagesInfo extends ParentRequestVO
{

    @Override
    public JSONObject generateRequest()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

/*
 * Builds the JSON body for posting a message on an existing return. It carries the return id, a
 * reopen value, the customer consignment number, the user id, the message text and the email, plus
 * the supplier seller_id. Each field goes under the PARAM_ constant whose name matches it.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class AddReturnMessageInfo extends ParentRequestVO
{

    /**
     * All values are stored unchanged. reopen is a plain string, so whatever form the caller
     * passes is sent as is.
     */
    String returnId,reopen,consignmentnumber,userId,returnmessage,email;
    public static final String PARAM_SELLER_ID = "seller_id";
    public static final String PARAM_RETURN_ID = "return_id";
    public static final String PARAM_REOPEN = "reopen";
    public static final String PARAM_CONSIGNMENT_NUMBER = "customer_consignment_number";
    public static final String PARAM_USER_ID = "userid";
    public static final String PARAM_RETURN_MESSAGE = "return_message";
    public static final String PARAM_USER_EMAIL = "email";

    public AddReturnMessageInfo(String returnId, String reopen, String consignmentnumber, String userId, String returnmessage,String email)
    {
        this.returnId = returnId;
        this.reopen = reopen;
        this.consignmentnumber = consignmentnumber;
        this.userId = userId;
        this.returnmessage = returnmessage;
        this.email = email;
    }

    @Override
    public JSONObject generateRequest()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(PARAM_SELLER_ID, Tags.SUPPLIER_ID);
            jsonObject.put(PARAM_RETURN_ID,returnId);
            jsonObject.put(PARAM_REOPEN,reopen);
            jsonObject.put(PARAM_CONSIGNMENT_NUMBER,consignmentnumber);
            jsonObject.put(PARAM_USER_ID,userId);
            jsonObject.put(PARAM_RETURN_MESSAGE,returnmessage);
            // As with the other puts, a null email removes the key rather than sending null, and a
            // thrown exception still returns the keys added so far.
            jsonObject.put(PARAM_USER_EMAIL,email);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

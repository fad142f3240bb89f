/*
 * Builds the JSON body that starts a wallet top-up payment. It carries the customer id, the total
 * amount, the currency and the supplier seller_id. The payment method is fixed to razorpay, and
 * both web store return URLs are sent as empty strings.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddWallet_Payment extends ParentRequestVO
{
    String mStringUserId,mStringCurrencyID;
    Double TotalValue;

    JSONArray productsArray;

    public AddWallet_Payment(String mStringUserId, String mStringCurrencyID,Double TotalValue) {
        this.mStringUserId = mStringUserId;
        this.mStringCurrencyID = mStringCurrencyID;
        this.TotalValue = TotalValue;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {


            jsonObject.put("app_customer_id",mStringUserId);
            // The amount is sent as Double text, so 250.0 becomes "250.0" and 10000000.0 becomes
            // "1.0E7".
            String f = String.valueOf(TotalValue);
            jsonObject.put("total_value",f);
            jsonObject.put("currency",mStringCurrencyID);
            jsonObject.put("payment_method","razorpay");
            jsonObject.put("web_store_success_url","");
            jsonObject.put("web_store_cancel_url","");
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

/*
 * Builds the JSON body for a pay-later credit request. It carries the business category and type,
 * the monthly turnover, the credit limit, the payment terms, the user id and the email, plus the
 * supplier seller_id. It also adds a fixed Active status and a created_at timestamp taken when
 * generateRequest runs. Three document lists follow, sent as the pancard, aadharcard and
 * address_proof arrays. From each map in those lists only the img_Base64 value is sent, in list
 * order.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddUpdatePayLaterInfo extends ParentRequestVO
{
    /**
     * Both lists start out empty, but the constructor replaces them with the caller's lists, so a
     * null argument still ends up null.
     */
    ArrayList<HashMap<String, String>> mainPancardList=new ArrayList<>();
    ArrayList<HashMap<String, String>> mainAadharCardList=new ArrayList<>();
    /**
     * Unlike the two lists above, this field has no initializer and holds only what the
     * constructor receives.
     */
    ArrayList<HashMap<String, String>> mainResAddressProofList;
    String mStringUserId,mStringBusinessCategory,mStringBusinessType,mStringBusinessTurnOver, mStringBusinessLimitReached, mStringBusinessPaymentTerms,mStringemailID;
    public static final String PARAM_APP_CUSTOMER_ID = "app_customer_id";
    public static final String PARAM_BUSINESS_CAT = "business_category";
    public static final String PARAM_BUSINESS_TYPE = "business_type";
    public static final String PARAM_CREATED_AT = "created_at";
    /**
     * The credit_limit key is filled from mStringBusinessLimitReached, so the field name and the
     * key name differ.
     */
    public static final String PARAM_CREDIT_LIMIT = "credit_limit";
    public static final String PARAM_MONTH_TURNOVER = "monthly_turnover";
    public static final String PARAM_PAYMENT_TERMS = "payment_terms";


    /**
     * The lists are stored by reference, so changes the caller makes to them later show up in the
     * next generateRequest.
     */
    public AddUpdatePayLaterInfo( String mStringUserId, String mStringBusinessCategory, String mStringBusinessType, String mStringBusinessTurnOver,
                                  String mStringBusinessLimitReached, String mStringBusinessPaymentTerms, ArrayList<HashMap<String, String>> mainPancardList,
                                  ArrayList<HashMap<String, String>> mainAadharCardList, ArrayList<HashMap<String,String>> mainResAddressProofList, String mStringemailID)
    {
        this.mStringUserId = mStringUserId;
        this.mStringBusinessCategory = mStringBusinessCategory;
        this.mStringBusinessType = mStringBusinessType;
        this.mStringBusinessTurnOver = mStringBusinessTurnOver;
        this.mStringBusinessLimitReached = mStringBusinessLimitReached;
        this.mStringBusinessPaymentTerms = mStringBusinessPaymentTerms;
        this.mainPancardList = mainPancardList;
        this.mainAadharCardList = mainAadharCardList;
        this.mainResAddressProofList = mainResAddressProofList;
        this.mStringemailID = mStringemailID;
    }

    @Override
    public JSONObject generateRequest()
    {
        // The pattern uses 24-hour HH and the device's default time zone and locale, so two calls
        // made a second apart produce different created_at values.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String createdDate = fmt.format(new Date());

        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(PARAM_APP_CUSTOMER_ID,mStringUserId );
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            jsonObject.put(PARAM_BUSINESS_CAT,mStringBusinessCategory);
            jsonObject.put(PARAM_BUSINESS_TYPE,mStringBusinessType);
            jsonObject.put(PARAM_CREATED_AT,createdDate );
            jsonObject.put(PARAM_CREDIT_LIMIT,mStringBusinessLimitReached );
            jsonObject.put(PARAM_MONTH_TURNOVER,mStringBusinessTurnOver );
            jsonObject.put(PARAM_PAYMENT_TERMS,mStringBusinessPaymentTerms);
            // status is always the literal Active; no constructor argument changes it.
            jsonObject.put("status","Active");
            jsonObject.put("email",mStringemailID);

            JSONArray pancardarr = new JSONArray();
            for (int i=0;i<mainPancardList.size();i++)
            {
                HashMap<String, String> hashMap = mainPancardList.get(i);
                // A map without an img_Base64 key makes get return null, and that null is what
                // gets passed to the array's put.
                String str = hashMap.get("img_Base64");
                pancardarr.put(str);
            }
            jsonObject.put("pancard",pancardarr);

            JSONArray aadharcardarr = new JSONArray();
            // Same extraction as for pancard: one array element per map, in list order.
            for (int i = 0; i < mainAadharCardList.size(); i++)
            {
                HashMap<String, String> hashMap2 = mainAadharCardList.get(i);
                String s2 = hashMap2.get("img_Base64");
                aadharcardarr.put(s2);
            }
            jsonObject.put("aadharcard",aadharcardarr);

            JSONArray resaddrproofarr = new JSONArray();
            // If this list is null, size() throws here after pancard and aadharcard were already
            // added, so the returned object lacks address_proof.
            for (int i = 0; i < mainResAddressProofList.size(); i++)
            {
                HashMap<String, String> hashMap3 = mainResAddressProofList.get(i);
                String s3 = hashMap3.get("img_Base64");
                resaddrproofarr.put(s3);
            }
            jsonObject.put("address_proof",resaddrproofarr);


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

/*
 * Carries the fields of a new address and turns them into a JSON request body. The constructor
 * stores fourteen strings exactly as given. generateRequest then copies each one under its server
 * key name, adds the supplier seller_id from Tags and fixes the type to "add". The object has to
 * be constructed before generateRequest is called, because the fields are only set by the
 * constructor.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class AddAddressInfo extends ParentRequestVO
{
    /**
     * Raw values from the constructor. None of them is checked or trimmed before it goes into the
     * JSON.
     */
    String mStringEmail,mStringUserID,mStringState,mStringCity;
    String mStringAdd1,mStringAdd2,mStringCompanyName,mStringZipCode,mStringFirstName,mStringLastName;
    String mStringMobileNo,mStringCountryID,mStringStateID,mStringDefault;
    /**
     * These constants are the request key names, and they differ from the field names: mStringAdd1
     * is sent as street, mStringCity as city, mStringState as region and mStringStateID as
     * region_id.
     */
    public static final String PARAM_CUSTOMER_ID = "userid";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_ADD_ONE = "street";
    public static final String PARAM_STATE_NAME = "region";
    public static final String PARAM_ADD_TWO = "street1";
    public static final String PARAM_CITY_ID = "city";
    public static final String PARAM_ZIP_CODE = "postcode";
    public static final String PARAM_FIRST_NAME = "firstname";
    public static final String PARAM_LAST_NAME = "lastname";
    public static final String PARAM_MOBILE = "telephone";
    public static final String PARAM_COUNTRY_ID = "country_id";
    public static final String PARAM_STATE_ID = "region_id";
    public static final String PARAM_COMPANY = "company";
    public static final String PARAM_IS_DEFAULT = "is_default";

    /**
     * All fourteen parameters are Strings, so swapping two of them, such as the country and state
     * ids, still compiles but sends the wrong values.
     */
    public AddAddressInfo(String mStringEmail, String mStringUserID, String mStringState, String mStringCity, String mStringAdd1, String mStringAdd2, String mStringCompanyName, String mStringZipCode, String mStringFirstName, String mStringLastName, String mStringMobileNo, String mStringCountryID, String mStringStateID, String mStringDefault)
    {
        this.mStringEmail =mStringEmail;
        this.mStringUserID = mStringUserID;
        this.mStringState = mStringState;
        this.mStringCity = mStringCity;
        this.mStringAdd1 = mStringAdd1;
        this.mStringAdd2 = mStringAdd2;
        this.mStringCompanyName = mStringCompanyName;
        this.mStringZipCode = mStringZipCode;
        this.mStringFirstName = mStringFirstName;
        this.mStringLastName = mStringLastName;
        this.mStringMobileNo = mStringMobileNo;
        this.mStringCountryID = mStringCountryID;
        this.mStringStateID = mStringStateID;
        this.mStringDefault = mStringDefault;


    }

    @Override
    public JSONObject generateRequest()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // JSONObject.put removes a key whose value is null, so a null field leaves its key out
            // of the body rather than sending null.
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            jsonObject.put("email", mStringEmail);
            // The operation is always the literal add; no other type value is written by this
            // class.
            jsonObject.put(PARAM_TYPE, "add");
            jsonObject.put(PARAM_CUSTOMER_ID,mStringUserID);
            jsonObject.put(PARAM_STATE_NAME,mStringState);
            jsonObject.put(PARAM_ADD_ONE,mStringAdd1);
            jsonObject.put(PARAM_ADD_TWO,mStringAdd2);
            jsonObject.put(PARAM_CITY_ID,mStringCity);
            jsonObject.put(PARAM_ZIP_CODE,mStringZipCode);
            jsonObject.put(PARAM_FIRST_NAME,mStringFirstName);
            jsonObject.put(PARAM_LAST_NAME,mStringLastName);
            jsonObject.put(PARAM_MOBILE,mStringMobileNo);
            jsonObject.put(PARAM_COUNTRY_ID,mStringCountryID);
            jsonObject.put(PARAM_STATE_ID,mStringStateID);
            jsonObject.put(PARAM_COMPANY,mStringCompanyName);
            jsonObject.put(PARAM_IS_DEFAULT,mStringDefault);
        }
        catch (Exception e) {
            // If any put throws, the remaining puts are skipped and the partly filled object is
            // still returned.
            e.printStackTrace();
        }
        return jsonObject;
    }
    }

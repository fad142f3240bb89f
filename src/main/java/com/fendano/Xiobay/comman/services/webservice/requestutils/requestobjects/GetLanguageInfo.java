/*
 * Builds the language request body. It sends the seller id, a date, device id and type, the app
 * version and a language code, all taken from the constructor except the seller id.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class GetLanguageInfo extends ParentRequestVO {
    String mStringDateTime, mStringDeviceID, mStringDeviceType, mStringAppVersion, mStringLangCode;

    /**
     * Public key names that other code can reference in place of the literals "app_version" and
     * "date".
     */
    public static final String VERSION = "app_version";
    public static final String DATE = "date";

    public GetLanguageInfo(String pStringDateTime, String pStringDeviceID, String pStringDeviceType, String pStringAppVersion, String pStringLangCode) {
        mStringDateTime = pStringDateTime;
        mStringDeviceID = pStringDeviceID;
        mStringDeviceType = pStringDeviceType;
        mStringAppVersion = pStringAppVersion;
        mStringLangCode = pStringLangCode;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            jsonObject.put(DATE, mStringDateTime);
            jsonObject.put("device_id", mStringDeviceID);
            jsonObject.put("device_type", mStringDeviceType);
            // device_token is always empty here, whatever token the device holds.
            jsonObject.put("device_token", "");
            jsonObject.put(VERSION, mStringAppVersion);
            jsonObject.put("language_code", mStringLangCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

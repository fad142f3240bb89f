/*
 * Builds the JSON body for a pickup-address lookup from latitude, longitude, city, distance and
 * email, plus seller_id from Tags.SUPPLIER_ID.
 */
package com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects;

import com.fendano.Xiobay.comman.utils.Tags;

import org.json.JSONObject;

public class PickupAddressService extends ParentRequestVO {
    public static final String PARAM_LATTITUDE = "latitude";
    public static final String PARAM_LONGITUDE = "longitude";
    public static final String PARAM_CITY = "city";
    public static final String PARAM_DISTANCE = "distance";
    public static final String PARAM_EMAIL = "email";
    /**
     * Coordinates and distance are kept as text and sent unchanged, so their format is whatever
     * the caller passes in.
     */
    String latitude, longitude, city, distance, email;

    public PickupAddressService(String latitude, String longitude, String city, String distance, String email) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.distance = distance;
        this.email = email;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject object = new JSONObject();
        // If a put throws, the stack trace is printed and the object is returned holding only the
        // keys added before the failure.
        try {
            object.put(PARAM_LATTITUDE, latitude);
            object.put(PARAM_LONGITUDE, longitude);
            object.put(PARAM_CITY, city);
            object.put(PARAM_DISTANCE, distance);
            object.put(PARAM_EMAIL, email);
            object.put("seller_id", Tags.SUPPLIER_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}

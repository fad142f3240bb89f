/*
 * Fetches pickup store addresses from a web service and turns the JSON reply into a
 * ServerResponseVO holding StoreAddressVO objects. getAllStoreAddress drives the flow:
 * generateRequestJson builds the request body through RequestFactory, sendRequest posts it with
 * HttpConnector and rethrows any failure, and parseAllAddressListNew reads the reply's "data"
 * object. Any Exception on that path is printed and swallowed, either in getAllStoreAddress or in
 * the parser. Callers therefore get a ServerResponseVO instead of an exception and must check its
 * status themselves.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.PickupAddressService;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ServerResponseVO;
import com.fendano.Xiobay.vos.StoreAddressVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllStoredAddressService {


    // ==========================================================================================================================
    // response parameters
    // ==========================================================================================================================


    public static final String PARAM_CITIES = "cities";
    /**
     * Key of the array of store objects inside "data"; each element is read with the per-store
     * keys below, while PARAM_CITIES names the sibling array of plain city strings.
     */
    public static final String PARAM_ADDRESS = "address";

    /**
     * Per-store keys read from each element of the address array; each is read on its own, so a
     * missing key leaves only that one field unset. PARAM_MOBILE maps to the server's telephone
     * key.
     */
    public static final String PARAM_PICKUP_ID = "pickup_id";
    public static final String PARAM_STORE_NAME = "store_name";
    public static final String PARAM_STREET = "street";
    public static final String PARAM_REGION_ID = "region_id";
    public static final String PARAM_COUNTRY_ID = "country_id";
    public static final String PARAM_CITY = "city";
    public static final String PARAM_POST_CODE = "postcode";
    public static final String PARAM_MOBILE = "telephone";
    public static final String PARAM_EMAIL = "email";
    public static final String PARAM_COUNTRY_NAME = "country_name";
    public static final String PARAM_REGION_NAME = "region_name";


    /**
     * Location keys read per store like the ones above, kept as strings rather than parsed into
     * numbers.
     */
    public static final String PARAM_LATITUDE = "latitude";
    public static final String PARAM_LONGITUDE = "longitude";
    public static final String PARAM_DISTANCE = "distance";




    /**
     * Callback contract with a single untyped setter; the receiver has to cast the Object to
     * whatever type it expects.
     */
    public interface UpdateUI {

        public void setData(Object updatedObject);
    }


    // We will make only one Json object with all the params
    public JSONObject generateRequestJson(String latitude, String longitude, String distance, String countryId, String cityName) {
        // PickupAddressService takes (latitude, longitude, city, distance, email); the request has
        // no country key, so countryId is not sent.
        PickupAddressService requestService1 = new PickupAddressService(latitude, longitude, cityName, distance, "");


        // RequestFactory wraps the request object into the final JSON body that sendRequest posts.
        RequestFactory requestFactory = new RequestFactory();

        JSONObject finalRequestObject = requestFactory.getFinalRequestObject(requestService1);

        return finalRequestObject;
    }


    /**
     * Runs the full round trip for one lookup. Any Exception from building, sending or parsing is
     * printed and swallowed. The method then returns the ServerResponseVO made on its first line,
     * with no status or message set by this method, so callers must treat a missing status as a
     * failed call.
     */
    public ServerResponseVO getAllStoreAddress(Context mContext, String url, String latitude, String longitude, String distance, String countryId, String cityName) {

        ServerResponseVO mServerResponseVO = new ServerResponseVO();


        try {

            JSONObject requestObject = generateRequestJson(latitude, longitude, distance, countryId, cityName);

            Utility.debugger("jvs getAllStoreAddress url....." + url);

            JSONObject responseJson = sendRequest(url, requestObject, mContext);

            // Parsing starts only after sendRequest returns; any exception it rethrows skips this
            // line and lands in the catch below.
            mServerResponseVO = parseAllAddressListNew(mContext, responseJson);
        } catch (Exception e) {
            e.printStackTrace();

        }

        return mServerResponseVO;
    }



    /**
     * This method gets all the lsit in the all pickup address by locations
     *
     * @param context
     * @param object
     */
    public ServerResponseVO parseAllAddressListNew(Context context, JSONObject object) {
        StoreAddressVO storeAddressVO = new StoreAddressVO();
        ArrayList<StoreAddressVO> storeAddressVOsList = new ArrayList<StoreAddressVO>();

        ArrayList<String> allStoreCitiesList = new ArrayList<String>();
        ServerResponseVO serverResponseVO = new ServerResponseVO();

        try {

            // Everything sits under the top-level "data" object; if it is missing, or object is
            // null, the exception jumps to the outer catch and the returned VO has no status,
            // message or data.
            JSONObject finalData = object.getJSONObject("data");


            // status and msg are copied to the response before branching, so they stay set even if
            // a later array read fails.
            int status = finalData.getInt("status");
            serverResponseVO.setStatus(String.valueOf(status));
            serverResponseVO.setMsg(finalData.getString("msg"));
            // A status of 0 yields only status and message; data is never set on this path.
            if (status == 0) {


                StoreAddressVO addressVO = new StoreAddressVO();
                addressVO.setStatus(false);
                addressVO.setMsg(finalData.getString("msg"));
            } else {

                StoreAddressVO addressVO = new StoreAddressVO();
                addressVO.setStatus(true);
                // Both the cities and address arrays are required when status is non-zero.
                // getJSONArray throws if either is missing, which skips setData and leaves only
                // status and message on the result.
                JSONArray allCities = finalData.getJSONArray(PARAM_CITIES);


                // Cities are gathered once, before the address loop. For example, a reply with two
                // cities and three addresses yields three StoreAddressVO objects, each handed the
                // same list of two cities.
                for (int xy = 0; xy < allCities.length(); xy++) {
                    String city = allCities.getString(xy);
                    allStoreCitiesList.add(city);
                }

                JSONArray finalResult = finalData.getJSONArray(PARAM_ADDRESS);

                for (int p = 0; p < finalResult.length(); p++) {

                    // A fresh VO per element, so field values from one store never carry into the
                    // next.
                    storeAddressVO = new StoreAddressVO();

                    JSONObject innerfinalResult = finalResult.getJSONObject(p);

                    // Each key is read in its own try block. A missing or unreadable field only
                    // prints a trace and leaves that setter uncalled; the rest of the store is
                    // still filled and the store is still added.
                    try {
                        storeAddressVO.setPickup_id(innerfinalResult.getString(PARAM_PICKUP_ID));
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }

                    try {
                        storeAddressVO.setStore_name(innerfinalResult
                                .getString(PARAM_STORE_NAME));
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }

                    try {
                        storeAddressVO.setStreet(innerfinalResult.getString(PARAM_STREET));
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }

                    try {
                        storeAddressVO.setRegion_id(innerfinalResult.getString(PARAM_REGION_ID));
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }
                    try {
                        storeAddressVO.setCountry_id(innerfinalResult.getString(PARAM_COUNTRY_ID));
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }
                    try {
                        storeAddressVO.setCity(innerfinalResult.getString(PARAM_CITY));
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }
                    try {
                        storeAddressVO.setPostcode(innerfinalResult.getString(PARAM_POST_CODE));
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }

                    try {
                        storeAddressVO.setTelephone(innerfinalResult.getString(PARAM_MOBILE));
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }

                    try {
                        storeAddressVO.setEmail(innerfinalResult.getString(PARAM_EMAIL));
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }

                    try {
                        storeAddressVO.setCountry_name(innerfinalResult.getString(PARAM_COUNTRY_NAME));
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }

                    try {
                        storeAddressVO.setRegion_name(innerfinalResult.getString(PARAM_REGION_NAME));
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }


                    try {
                        storeAddressVO.setLattitude(innerfinalResult.getString(PARAM_LATITUDE));
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }

                    try {
                        storeAddressVO.setLongitude(innerfinalResult.getString(PARAM_LONGITUDE));
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }

                    try {
                        storeAddressVO.setDistance(innerfinalResult.getString(PARAM_DISTANCE));
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }

                    // for all city in one list
                    storeAddressVO.setmStringArrayListCity(allStoreCitiesList);


                    // Stores are added in the order of the address array.
                    storeAddressVOsList.add(storeAddressVO);
                }
                // setData receives the list even when the address array is empty, so an empty
                // list, rather than unset data, means the server sent no stores.
                serverResponseVO.setData(storeAddressVOsList);


            }
        } catch (Exception e) {
            e.printStackTrace();
            storeAddressVO = new StoreAddressVO();
            storeAddressVO.setStatus(false);
            storeAddressVO.setMsg("exception");

        }

        return serverResponseVO;
    }

    /**
     * Posts jObject to url through HttpConnector and returns its JSON reply unchanged; each catch
     * only logs the exception type, prints the trace and rethrows. MalformedURLException and
     * SocketTimeoutException are subclasses of IOException, so their catch blocks must stay ahead
     * of the IOException one or the code will not compile.
     */
    public JSONObject sendRequest(String url, JSONObject jObject, Context mContext) throws Exception {

        JSONObject response = null;

        try {
            Utility.debugger("jvs URL req" + jObject.toString());

            response = HttpConnector.getJSONObject(url, jObject);

        } catch (MalformedURLException e) {
            Utility.debugger("MalformedURLException");
            e.printStackTrace();
            throw e;

        } catch (SocketTimeoutException e) {
            Utility.debugger("SocketTimeoutException");
            e.printStackTrace();
            throw e;

        } catch (IOException e) {
            Utility.debugger("IOException");
            e.printStackTrace();
            throw e;

        } catch (JSONException e) {
            Utility.debugger("JSONException");
            e.printStackTrace();
            throw e;

        } catch (Exception e) {
            Utility.debugger("Exception");
            e.printStackTrace();
            throw e;

        }

        // If HttpConnector returns null, the parser's first getJSONObject call throws a
        // NullPointerException, which the parser's own catch absorbs.
        return response;

    }
}

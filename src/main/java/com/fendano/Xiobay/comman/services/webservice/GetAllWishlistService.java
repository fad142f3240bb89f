/*
 * Fetches the wishlist products and indent lists for a user from a web service, caches the raw
 * reply in SharedPreferences, and converts it into a ServerResponseVO. getAllWishlist builds the
 * body with generateRequestJson via RequestFactory and posts it with sendRequest. It then writes
 * the reply string under the key "wishListJSON" and hands the reply to the static
 * parseAllWishlist. The parser fills indent lists on both status paths but product data only when
 * status is non-zero. Exceptions are printed and swallowed in getAllWishlist and in the parser, so
 * callers receive a ServerResponseVO and must inspect its status.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendano.Xiobay.comman.services.gsonvo.GetOrderData;
import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.GetAllWishlistInfo;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.IndentListVO;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to get all the wishlist for the
 * logged user. The response is stored in the
 * shared preferences.
 */

public class GetAllWishlistService {


    /**
     * Callback contract with a single untyped setter; the receiver has to cast the Object to the
     * type it expects.
     */
    public interface UpdateUI {

        public void setData(Object updatedObject);
    }


    // ==========================================================================================================================
    // response parameters
    // ==========================================================================================================================
    // product
    public static final String PARAM_PRODUCTS = "products";
    /**
     * Top-level keys inside "data": indent_list is optional and read on both status paths, while
     * the products array is required whenever status is non-zero.
     */
    public static final String PARAM_INDENTLIST = "indent_list";

    /**
     * Per-product keys, each read in its own try block so that a missing one leaves only that
     * field unset.
     */
    public static final String PARAM_SKU = "sku";
    public static final String PARAM_UPC = "upc";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_IMAGE = "image";
    public static final String PARAM_PRODUCT_ID = "productid";
    public static final String PARAM_PRODUCT_DETAIL_TYPE = "product_detail_type";

    /**
     * Per-indent-list keys; all values, including is_default and total_count, are stored as
     * strings.
     */
    public static final String PARAM_INDENT_LIST_ID = "list_id";
    public static final String PARAM_INDENT_LIST_IMAGE = "list_image";
    public static final String PARAM_INDENT_LIST_NAME = "list_name";
    public static final String PARAM_INDENT_LIST_SLUG = "list_slug";
    public static final String PARAM_INDENT_IS_DEFAULT = "is_default";
    public static final String PARAM_INDENT_TOTAL_COUNT = "total_count";
    public static final String PARAM_INDENT_ALL_PRODUCT = "all_prods";

    // We will make only one Json object with all the params
    public JSONObject generateRequestJson(String userId, String storeId, String customerGroupId, String indent_list_id) {
        // The four ids go straight into GetAllWishlistInfo, and RequestFactory then turns it into
        // the body that sendRequest posts.
        GetAllWishlistInfo requestService = new GetAllWishlistInfo(userId, storeId, customerGroupId, indent_list_id);

        RequestFactory requestFactory = new RequestFactory();

        JSONObject finalRequestObject = requestFactory
                .getFinalRequestObject(requestService);

        return finalRequestObject;
    }


    /**
     * Runs the round trip for one wishlist fetch. Any Exception along the way is printed and
     * swallowed. The ServerResponseVO created on the first line is then returned with no status or
     * message set by this method.
     */
    public ServerResponseVO getAllWishlist(Context mContext, String url,
                                           String userId, String storeId, String customerGroupId, String indent_list_id) {

        ServerResponseVO mServerResponseVO = new ServerResponseVO();


        try {

            JSONObject requestObject = generateRequestJson(userId, storeId, customerGroupId, indent_list_id);
            Utility.debugger("jvs home getAllWishlist url..." + url);
            Utility.debugger("jvs getAllWishlist requestJSON..." + requestObject);


            JSONObject responseJson = sendRequest(url, requestObject, mContext);

            Utility.debugger("jvs getAllWishlist responseJSON..." + responseJson);

            // The raw reply is cached before parsing, so the stored string is whatever the server
            // sent, including status-0 replies or replies the parser cannot read. Each call
            // overwrites the previous value under "wishListJSON". If responseJson is null,
            // toString throws on the put line, nothing is cached and parsing is skipped.
            SharedPreferences preferencesJSON = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_WISHLISTING, Context.MODE_PRIVATE);


            SharedPreferences.Editor editor = preferencesJSON.edit();
            editor.putString("wishListJSON", responseJson.toString());
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so this method does not wait for the write.
            editor.apply();

            mServerResponseVO = parseAllWishlist(mContext, responseJson);
        } catch (Exception e) {
            e.printStackTrace();

        }

        return mServerResponseVO;
    }

    // Parsing the All list of wishlist.
    // ==========================================================================================================================
    // parsing methods are going to be there now
    // ==========================================================================================================================


    public static ServerResponseVO parseAllWishlist(Context context,
                                                    JSONObject jSonObject) {
        GetOrderData.ProductList mStoreAddressVO = new GetOrderData.ProductList();
        ArrayList<GetOrderData.ProductList> storeAddressVOsList = new ArrayList<GetOrderData.ProductList>();

        IndentListVO indentListVO = new IndentListVO();
        ArrayList<IndentListVO> indentListVOArrayList = new ArrayList<IndentListVO>();

        ServerResponseVO serverResponseVO = new ServerResponseVO();

        try {

            // The parser is static and reads only its JSONObject argument. A missing "data" object
            // or a null argument goes straight to the outer catch and yields a VO with nothing
            // set.
            JSONObject finalData = jSonObject
                    .getJSONObject("data");
            // status and msg are copied first, so they survive a later failure in either branch.
            int status = finalData.getInt("status");
            serverResponseVO.setStatus(String.valueOf(status));
            serverResponseVO.setMsg(finalData.getString("msg"));
            // With status 0 no products are read: only the indent lists are parsed, if their key
            // is present, and data is left unset.
            if (status == 0) {

                mStoreAddressVO = new GetOrderData.ProductList();
                mStoreAddressVO.setStatus(false);
                mStoreAddressVO.setMsg(finalData
                        .getString("msg"));
                // has() guards the optional array; without it, getJSONArray would throw and the
                // outer catch would skip setIndentListFeatureDetails.
                if (finalData.has(PARAM_INDENTLIST)) {
                    JSONArray jsonArray = null;
                    jsonArray = finalData.getJSONArray(PARAM_INDENTLIST);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        // A new IndentListVO per element, so entries never carry values from one
                        // another.
                        indentListVO = new IndentListVO();

                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        try {
                            indentListVO.setList_id(jsonObject
                                    .getString(PARAM_INDENT_LIST_ID));
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }

                        try {
                            indentListVO.setList_image(jsonObject.getString(PARAM_INDENT_LIST_IMAGE));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            indentListVO.setList_name(jsonObject.getString(PARAM_INDENT_LIST_NAME));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            indentListVO.setList_slug(jsonObject.getString(PARAM_INDENT_LIST_SLUG));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            indentListVO.setIs_default(jsonObject.getString(PARAM_INDENT_IS_DEFAULT));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            indentListVO.setTotal_count(jsonObject.getString(PARAM_INDENT_TOTAL_COUNT));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            indentListVO.setAll_productid(jsonObject.getString(PARAM_INDENT_ALL_PRODUCT));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        indentListVOArrayList.add(indentListVO);


                    }
                }
                // Reached on every status-0 reply that parsed this far, so an absent indent_list
                // key gives an empty list rather than none.
                serverResponseVO.setIndentListFeatureDetails(indentListVOArrayList);
            } else {

                mStoreAddressVO = new GetOrderData.ProductList();
                mStoreAddressVO.setStatus(true);
                JSONArray jsonArray = null;
                // products is read before indent_list, so a non-zero reply without products throws
                // here. In that case neither the indent lists nor data are set, and only status
                // and message remain.
                jsonArray = finalData
                        .getJSONArray(PARAM_PRODUCTS);
                if (finalData.has(PARAM_INDENTLIST)) {

                    // Same per-field parsing as the status-0 branch; a change to indent list
                    // fields has to be made in both places.
                    JSONArray indentArray = finalData.getJSONArray(PARAM_INDENTLIST);
                    for (int i = 0; i < indentArray.length(); i++) {

                        indentListVO = new IndentListVO();

                        JSONObject jsonObject = indentArray.getJSONObject(i);

                        try {
                            indentListVO.setList_id(jsonObject
                                    .getString(PARAM_INDENT_LIST_ID));
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }

                        try {
                            indentListVO.setList_image(jsonObject.getString(PARAM_INDENT_LIST_IMAGE));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            indentListVO.setList_name(jsonObject.getString(PARAM_INDENT_LIST_NAME));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            indentListVO.setList_slug(jsonObject.getString(PARAM_INDENT_LIST_SLUG));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            indentListVO.setIs_default(jsonObject.getString(PARAM_INDENT_IS_DEFAULT));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            indentListVO.setTotal_count(jsonObject.getString(PARAM_INDENT_TOTAL_COUNT));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            indentListVO.setAll_productid(jsonObject.getString(PARAM_INDENT_ALL_PRODUCT));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        indentListVOArrayList.add(indentListVO);

                    }
                }
                serverResponseVO.setIndentListFeatureDetails(indentListVOArrayList);


                // One ProductList per element of products, added in array order. For example, a
                // products array of 3 gives a data list of 3 even if some fields failed to read.
                for (int p = 0; p < jsonArray.length(); p++) {

                    mStoreAddressVO = new GetOrderData.ProductList();

                    JSONObject innerfinalResult = jsonArray
                            .getJSONObject(p);
                    try {
                        mStoreAddressVO.setSku(innerfinalResult
                                .getString(PARAM_SKU));
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }

                    // Unlike the other fields, a missing upc is skipped without printing a trace.
                    try {
                        mStoreAddressVO.setUpc(innerfinalResult
                                .getString(PARAM_UPC));
                    } catch (Exception ex) {
                    }

                    try {
                        mStoreAddressVO.setName(innerfinalResult
                                .getString(PARAM_NAME));
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }

                    try {
                        mStoreAddressVO.setImage(innerfinalResult.getString(PARAM_IMAGE));
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }


                    // The productid value goes through two setters; if reading it fails, neither
                    // setter is called.
                    try {
                        mStoreAddressVO.setProduct_id(innerfinalResult.getString(PARAM_PRODUCT_ID));
                        // The delete calls read the id through getProductid.
                        mStoreAddressVO.setProductid(innerfinalResult.getString(PARAM_PRODUCT_ID));
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }

                    try {
                        mStoreAddressVO.setProduct_detail_type(innerfinalResult.getString(PARAM_PRODUCT_DETAIL_TYPE));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // prod_add and product_price are read with literal keys rather than PARAM_
                        // constants, so a change to the constants does not reach them.
                        mStoreAddressVO.setProductBase64_Add(innerfinalResult.getString("prod_add"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        mStoreAddressVO.setPrd_MainPrice(innerfinalResult.getString("product_price"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    storeAddressVOsList.add(mStoreAddressVO);
                }
                // setData gets the list even when products is empty, so an empty list means no
                // wishlist items rather than a failure.
                serverResponseVO.setData(storeAddressVOsList);


            }
        } catch (Exception e) {
            // Any failure outside the per-field blocks ends up here. The returned VO keeps
            // whatever status, message and indent lists were set before the failure.
            e.printStackTrace();
            mStoreAddressVO = new GetOrderData.ProductList();
            mStoreAddressVO.setStatus(false);
            mStoreAddressVO.setMsg("exception");

        }

        return serverResponseVO;
    }

    //*******************************Parsing Done*************************************//


    public JSONObject sendRequest(String url, JSONObject jObject,
                                  Context mContext) throws Exception {
        // Posts jObject through HttpConnector and returns its reply unchanged; each catch logs the
        // type, prints the trace and rethrows. The two IOException subclasses must be caught
        // before IOException, or the code does not compile.
        JSONObject response = null;

        try {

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

        // A null reply from HttpConnector reaches getAllWishlist, where calling toString on it
        // throws before anything is cached.
        return response;

    }
}

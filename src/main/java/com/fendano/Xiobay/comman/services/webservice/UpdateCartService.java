/*
 * Sends a prepared cart-update request to the fixed endpoint AllURL.NEW_CRM1_URL +
 * Tags.UpdateCartWebservice and turns the reply into a ServerResponseVO through
 * GetAllCartService.parseAllCartData. updateCart takes the request as a JSON string, parses it,
 * calls sendRequest, and passes the reply together with the mStringUserID and mStringEmail fields
 * to that parser. The fields are package-private and are not assigned in this class, so they hold
 * whatever a caller in the same package set, or null.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.UpdateCartVO;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ProductDetailVO;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCartService {
    ArrayList<ProductDetailVO> productDetailVOs;

    String mStringUserID;
    Context context;
    String mStringEmail;
    String mStringSellerId;

    /**
     * Reads all of its input from the fields, so they must be set before the call. updateCart does
     * not use this method; it takes a finished body as a string instead.
     */
    public JSONObject generateRequestJSON() {
        RequestFactory requestFactory = new RequestFactory();
        UpdateCartVO updateCartVO = new UpdateCartVO(productDetailVOs, mStringEmail, mStringUserID, mStringSellerId);
        JSONObject jsonObject = requestFactory.getFinalRequestObject(updateCartVO);
        return jsonObject;
    }

    /**
     * A malformed requestJSON string makes the JSONObject constructor throw; the trace is printed
     * and the empty VO is returned without any network call.
     */
    public ServerResponseVO updateCart(Context context, String requestJSON) {

        ServerResponseVO serverResponseVO = new ServerResponseVO();
        new GetAllCartService();
        try {
            JSONObject requestJSON1 = new JSONObject(requestJSON);
            Utility.debugger("jvs update url..." + AllURL.NEW_CRM1_URL + Tags.UpdateCartWebservice);
            Utility.debugger("jvs update requestJSON..." + requestJSON1.toString());
            JSONObject responseJSON = sendRequest(AllURL.NEW_CRM1_URL + Tags.UpdateCartWebservice,
                    requestJSON1, context);
            Utility.debugger("jvs update " +responseJSON);
            if (responseJSON != null) {
                // Both branches end with parseAllCartData, and its result replaces
                // serverResponseVO. In the else branch, the status, msg and data set first are
                // kept only if the parser throws, because the assignment then never happens.
                if (Tags.ShowAnoraFashionMultiple) {
                    serverResponseVO = GetAllCartService.parseAllCartData(context, responseJSON, mStringUserID, mStringEmail);
                } else {
                    // getInt followed by valueOf stores a status of 1 as "1"; a missing or
                    // non-numeric status throws before anything is set.
                    serverResponseVO.setStatus(String.valueOf(responseJSON.getJSONObject("data").getInt("status")));
                    serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                    serverResponseVO.setData(responseJSON);
                    serverResponseVO = GetAllCartService.parseAllCartData(context, responseJSON, mStringUserID, mStringEmail);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return serverResponseVO;
    }

    /**
     * Each catch logs its type label, prints the trace and rethrows unchanged; the IOException
     * subclasses must stay ahead of IOException for the code to compile.
     */
    public JSONObject sendRequest(String url, JSONObject requestJSON,
                                  Context context) throws Exception {
        JSONObject myJsonObj = null;
        new ArrayList<>(0);
        try {
            myJsonObj = HttpConnector.getJSONObject(url, requestJSON);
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
        return myJsonObj;
    }
}

/*
 * Sends a user ID and a bank ID to a caller-supplied URL and returns the server's answer as a
 * ServerResponseVO. senddata builds the body through generateRequestJSON, which wraps both IDs in
 * a SendRequesBanktInfo for RequestFactory, then calls sendRequest and copies status, msg and the
 * whole reply into the VO. No fields are kept between calls.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.SendRequesBanktInfo;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SendBankRequestInfoService {


    public JSONObject generateRequestJSON(String mStringUserID, String mStringBankId) {

        RequestFactory requestFactory = new RequestFactory();
        SendRequesBanktInfo mSendRequesBanktInfo = new SendRequesBanktInfo(mStringUserID, mStringBankId);
        JSONObject jsonObject = requestFactory
                .getFinalRequestObject(mSendRequesBanktInfo);
        return jsonObject;
    }


    /**
     * Returns an empty VO when the reply is null or any step throws; exceptions are printed and
     * not passed on to the caller.
     */
    public ServerResponseVO senddata(Context context, String url,
                                     String mStringUserID, String mStringBankId) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            JSONObject requestJSON = generateRequestJSON(mStringUserID, mStringBankId);
            Utility.debugger("jvs send bank url...." + url);
            Utility.debugger("jvs send bank request...." + requestJSON);
            JSONObject responseJSON = sendRequest(url, requestJSON, context);
            Utility.debugger("jvs send bank responseJSON..." + responseJSON);
            if (responseJSON != null) {
                // getString turns a numeric status into its text, so a reply status of 1 is stored
                // as "1". If data or status is missing, the throw skips msg and data as well.
                serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                // The whole reply is kept so callers can read fields beyond status and msg; this
                // line is reached only after both were found.
                serverResponseVO.setData(responseJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponseVO;
    }

    /**
     * Each catch logs its type label, prints the trace and rethrows unchanged; the more specific
     * IOException subclasses must stay ahead of IOException for the code to compile.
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

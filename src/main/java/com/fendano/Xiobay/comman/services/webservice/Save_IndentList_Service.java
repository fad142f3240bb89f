/*
 * Builds a request to save or update a named indent list for a user, sends it through
 * HttpConnector, and reduces the reply to a ServerResponseVO. saveAllListingDetails drives the
 * flow: generateRequestJSON wraps the four strings in a Save_UpdateIndent_Info and hands it to
 * RequestFactory, sendRequest performs the call and rethrows any failure, and
 * saveAllListingDetails then reads status and msg from the reply's data object. The class keeps no
 * fields, so each call stands alone.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Save_IndentList_Service {

    /**
     * The four values go to the Save_UpdateIndent_Info constructor in the same order, where its
     * generateRequest turns them into app_customer_id, list_name, is_default and list_id.
     */
    public JSONObject generateRequestJSON(String mStringUserId, String mStringListName, String mStringIsDefault,
                                          String mStringIndentListID) {
        RequestFactory requestFactory = new RequestFactory();
        Save_UpdateIndent_Info save_IndentList_Info = new Save_UpdateIndent_Info(mStringUserId,
                mStringListName, mStringIsDefault, mStringIndentListID);
        JSONObject jsonObject = requestFactory
                .getFinalRequestObject(save_IndentList_Info);
        return jsonObject;
    }

    public ServerResponseVO saveAllListingDetails(Context context,
                                                  String mStringServiceUrl,
                                                  String mStringUserId, String mStringListName, String mStringIsDefault,
                                                  String mStringIndentListID) {

        // Created before the try so the caller always gets an object back; when building, sending
        // or reading fails, the exception is printed and the VO keeps only the fields set before
        // the failure, possibly none.
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            JSONObject requestJSON = generateRequestJSON(mStringUserId, mStringListName, mStringIsDefault,
                    mStringIndentListID);
            Utility.debugger("jvs get Indent List URL ...." + mStringServiceUrl);
            Utility.debugger("jvs get Indent List request...." + requestJSON);
            JSONObject responseJSON = sendRequest(mStringServiceUrl, requestJSON, context);
            Utility.debugger("jvs get Indent List His responseJSON..." + responseJSON);
            // A null reply leaves status and msg unset. A missing data, status or msg key makes
            // getJSONObject or getString throw into the catch below, so status can already be set
            // while msg is not.
            if (responseJSON != null) {
                serverResponseVO.setStatus(responseJSON.getJSONObject(
                        "data").getString("status"));
                JSONObject jsondata = responseJSON.getJSONObject("data");
                String massage = jsondata.getString("msg");
                serverResponseVO.setMsg(massage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponseVO;
    }

    /**
     * Each catch logs its type label, prints the trace and rethrows the same exception.
     * SocketTimeoutException and MalformedURLException must come before IOException, their
     * superclass, or the later catches could never be reached and the code would not compile.
     */
    public JSONObject sendRequest(String url, JSONObject requestJSON,
                                  Context context) throws Exception {
        // Stays null only when HttpConnector.getJSONObject itself returns null, because every
        // exception path rethrows.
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

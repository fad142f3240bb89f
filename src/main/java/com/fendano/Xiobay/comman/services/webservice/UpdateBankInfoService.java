/*
 * Sends a user's bank details to a caller-supplied URL and returns the server's answer as a
 * ServerResponseVO. fetchbankdata drives the call: generateRequestJSON packs the six strings into
 * an UpdateBankInfo for RequestFactory, sendRequest performs the call and rethrows any failure,
 * and fetchbankdata copies status, msg and the whole reply into the VO. The class holds no fields,
 * so each call stands alone.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.UpdateBankInfo;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateBankInfoService {

    /**
     * The arguments reach UpdateBankInfo in a different order than they arrive here: user ID, bank
     * name, account number, branch, name, bank ID. If either signature changes, this mapping has
     * to be changed with it, or values would go out under the wrong keys.
     */
    public JSONObject generateRequestJSON(String mStringUserID, String mStringBankId,
                                          String mStringName,String mStringAccountNo,String mStringBankName,
                                          String mStringBankBranch) {

        RequestFactory requestFactory = new RequestFactory();
        UpdateBankInfo mUpdateBankInfo = new UpdateBankInfo(mStringUserID, mStringBankName,
                mStringAccountNo,mStringBankBranch,mStringName,mStringBankId);
        JSONObject jsonObject = requestFactory
                .getFinalRequestObject(mUpdateBankInfo);
        return jsonObject;
    }


    /**
     * Takes the same six values in the same order as generateRequestJSON. Returns an empty VO when
     * the reply is null or any step throws; exceptions are printed, not passed on.
     */
    public ServerResponseVO fetchbankdata(Context context, String url,
                                     String mStringUserID, String mStringBankId,
                                          String mStringName,String mStringAccountNo,String mStringBankName,
                                          String mStringBankBranch) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            JSONObject requestJSON = generateRequestJSON(mStringUserID, mStringBankId,
                    mStringName,mStringAccountNo,mStringBankName,mStringBankBranch);
            Utility.debugger("jvs Updatebank url...." + url);
            Utility.debugger("jvs Updatebank request...." + requestJSON);
            JSONObject responseJSON = sendRequest(url, requestJSON, context);
            Utility.debugger("jvs Updatebank responseJSON..." + responseJSON);
            if (responseJSON != null) {
                // Status, msg and data are set in that order. A missing data, status or msg key
                // throws part way through, so the VO can end with status set but no msg or data. A
                // numeric status is stored as its text, for example "1".
                serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                serverResponseVO.setData(responseJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponseVO;
    }

    /**
     * Each catch logs its type label, prints the trace and rethrows the same exception; the
     * IOException subclasses must be caught before IOException for the code to compile.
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

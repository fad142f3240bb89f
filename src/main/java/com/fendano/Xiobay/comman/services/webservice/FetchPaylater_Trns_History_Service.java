/*
 * Loads a user's pay-later credit summary and repayment history and maps it into a
 * ServerResponseVO. fetch_TransactionHistory builds the request with generateRequestJSON, sends it
 * through sendRequest to HttpConnector, and reads the reply's "data" object. From that object it
 * takes the status, message, three credit figures and a list of PaylaterTrsHistoryDeatilsVO. The
 * raw reply is also stored whole on the response object. There are no fields, and errors are
 * printed and swallowed, so callers receive a partly filled result instead of an exception.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.PaylaterTrsHistoryInfo;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.PaylaterTrsHistoryDeatilsVO;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchPaylater_Trns_History_Service
{

    // Request JSON Construction
    public JSONObject generateRequestJSON(String p_uid)
    {
        // Request Factory Objects Calling
        RequestFactory requestFactoryObject = new RequestFactory();
        // The uid is wrapped in a PaylaterTrsHistoryInfo, from which the factory builds the
        // request body.
        PaylaterTrsHistoryInfo objPaylaterTrsHistoryInfo = new PaylaterTrsHistoryInfo(p_uid); // Specify desired object
        JSONObject objRequestJSON = requestFactoryObject.getFinalRequestObject(objPaylaterTrsHistoryInfo);
        return objRequestJSON;
    }


    /**
     * Never returns null. paramContext only passes through to sendRequest. Fields are set in the
     * order written, so if "utilised_credit" is missing, status, msg and both available-credit
     * values are set, while the raw reply and the history list are not.
     */
    public ServerResponseVO fetch_TransactionHistory(Context paramContext, String urlStr, String uid)
    {

        ServerResponseVO objServerResponseVO = new ServerResponseVO();

        try
        {
            JSONObject objRequestJson = generateRequestJSON(uid);
            Utility.debugger("jvs get Transaction History URL ...."+urlStr);
            Utility.debugger("jvs get Transaction request...."+objRequestJson);
            JSONObject responseJSON = sendRequest(urlStr, objRequestJson, paramContext);
            Utility.debugger("jvs get Transaction His responseJSON..."+ responseJSON);
            if (null != responseJSON)
            {
                // Each of these keys is required. A missing one throws JSONException into the
                // outer catch and skips every later step.
                objServerResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                objServerResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                objServerResponseVO.setPaylater_trnshistory_TotalAvlCredit(responseJSON.getJSONObject("data").getString("total_available_credit"));
                objServerResponseVO.setPaylater_trnshistory_OnlyAvlCredit(responseJSON.getJSONObject("data").getString("available_credit"));
                objServerResponseVO.setPaylater_trnshistory_UtilizedCredit(responseJSON.getJSONObject("data").getString("utilised_credit"));
                // The entire reply object, not just "data", is kept on the response alongside the
                // parsed fields.
                objServerResponseVO.setPaylater_trnshistory_Details(responseJSON);

                // "details" is optional. Without it, no history list is set.
                if(responseJSON.getJSONObject("data").has("details"))
                {

                    JSONArray objJSONArray_Details = responseJSON.getJSONObject("data").getJSONArray("details");

                    ArrayList<PaylaterTrsHistoryDeatilsVO> alPaylaterTrsHistoryDeatilsVO = new ArrayList<PaylaterTrsHistoryDeatilsVO>();

                    // A non-object element makes getJSONObject throw, which aborts through the
                    // outer catch and drops the entries already collected.
                    for (int index_one = 0; index_one < objJSONArray_Details.length(); index_one++) {
                        JSONObject objJSONArray_Details_data = objJSONArray_Details.getJSONObject(index_one);
                        PaylaterTrsHistoryDeatilsVO paylaterTrsHistoryDeatilsVO = new PaylaterTrsHistoryDeatilsVO();

                        // Each field is read in its own try, so a missing key leaves only that
                        // field unset and the entry is still added.
                        try
                        {
                            paylaterTrsHistoryDeatilsVO.setId(objJSONArray_Details_data.getString("id"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try
                        {
                            // The server key "orders_ids" is stored through setOrder_id.
                            paylaterTrsHistoryDeatilsVO.setOrder_id(objJSONArray_Details_data.getString("orders_ids"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try
                        {
                            paylaterTrsHistoryDeatilsVO.setTotal_value(objJSONArray_Details_data.getString("total_value"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try
                        {
                            paylaterTrsHistoryDeatilsVO.setPayment_status(objJSONArray_Details_data.getString("payment_status"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try
                        {
                            paylaterTrsHistoryDeatilsVO.setPayment_mode(objJSONArray_Details_data.getString("payment_mode"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }


                        try
                        {
                            paylaterTrsHistoryDeatilsVO.setPayment_date(objJSONArray_Details_data.getString("payment_date"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        try
                        {
                            // The server key "created_at" fills the creation time.
                            paylaterTrsHistoryDeatilsVO.setCreate_at(objJSONArray_Details_data.getString("created_at"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                       try
                       {
                           alPaylaterTrsHistoryDeatilsVO.add(paylaterTrsHistoryDeatilsVO);
                       }catch (Exception e)
                        {
                            e.printStackTrace();
                            // On failure here the method returns without attaching the list.
                            return objServerResponseVO;
                        }

                    }
                    // The list is attached only once the whole array is read. An empty array gives
                    // an empty list.
                    objServerResponseVO.setPaylater_Trs_Order_History(alPaylaterTrsHistoryDeatilsVO);
                }

            }

        }
        catch (Exception e)
        {
            // This catches failures from building, sending and top-level parsing, so nothing is
            // thrown to the caller.
            e.printStackTrace();
            return objServerResponseVO;
        }

        return objServerResponseVO;
    }


    /**
     * Same behaviour as the pending-order version. It returns HttpConnector's result, or logs the
     * exception type and rethrows the original exception. paramContext is unused.
     */
    public JSONObject sendRequest(String p_str_Url, JSONObject paramJSONObject, Context paramContext)
            throws Exception
    {

        ArrayList al_Data = new ArrayList(0);

        // call for web service
        JSONObject objJSONObject = null;

        try
        {
            objJSONObject	= HttpConnector.getJSONObject(p_str_Url, paramJSONObject);
        }
        catch (MalformedURLException me)
        {
            // The catch order matters. The two IOException subclasses come before IOException
            // itself, which the compiler requires.
            Utility.debugger("MalformedURLException");
            me.printStackTrace();
            throw me;
        }
        catch (SocketTimeoutException se)
        {
            Utility.debugger("SocketTimeoutException");
            se.printStackTrace();
            throw se;
        }
        catch (IOException ie)
        {
            Utility.debugger("IOException");
            ie.printStackTrace();
            throw ie;
        }
        catch (JSONException je)
        {
            Utility.debugger("JSONException");
            je.printStackTrace();
            throw je;
        }
        catch (Exception e)
        {
            Utility.debugger("Exception");
            e.printStackTrace();
            throw e;
        }
        finally
        {
            al_Data = null;
        }

        // This can be null if HttpConnector returns null, and fetch_TransactionHistory handles
        // that by returning an empty response.
        return objJSONObject;
    }
}

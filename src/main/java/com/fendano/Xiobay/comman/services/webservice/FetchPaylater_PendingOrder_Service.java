/*
 * Loads the pay-later orders still awaiting payment for one user and turns the server's reply into
 * a ServerResponseVO. fetch_Paylater_PendingOrder drives the flow: generateRequestJSON builds the
 * request body, sendRequest hands it to HttpConnector, and the reply's "data" object supplies the
 * status, message, due amount and a list of PaylaterPendingOrderVOS. The class has no fields, so
 * every call starts from a new response object. Errors are printed and swallowed, so callers get
 * back whatever was filled in before the failure rather than an exception.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.PayLater_PendingOrderInfo;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.PaylaterPendingOrderVOS;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchPaylater_PendingOrder_Service
{

    // Request JSON Construction
    public JSONObject generateRequestJSON(String p_userid)
    {
        // Request Factory Objects Calling
        RequestFactory requestFactoryObject = new RequestFactory();
        // The user id is wrapped in a PayLater_PendingOrderInfo, and the factory turns that object
        // into the JSON that is actually sent.
        PayLater_PendingOrderInfo objSOnline_Order_His_Info = new PayLater_PendingOrderInfo(p_userid); // Specify desired object
        JSONObject objRequestJSON = requestFactoryObject.getFinalRequestObject(objSOnline_Order_His_Info);

        return objRequestJSON;
    }


    /**
     * Never returns null. mwst_id is used as the user id for the request. paramContext is only
     * passed on to sendRequest, which does not read it. Fields are filled in order, so a failure
     * partway through leaves the earlier ones set. For example, if "due_amount" is missing, status
     * and msg are set but the due amount and the order list are not.
     */
    public ServerResponseVO fetch_Paylater_PendingOrder(Context paramContext, String urlStr, String mwst_id)
    {

        // Created before the try so that both the normal path and every catch path return the same
        // object.
        ServerResponseVO objServerResponseVO = new ServerResponseVO();

        try
        {
            JSONObject objRequestJson = generateRequestJSON(mwst_id);
            Utility.debugger("jvs get Paylater PendingOrder URL ...."+urlStr);
            Utility.debugger("jvs get Paylater PendingOrder request...."+objRequestJson);
            JSONObject responseJSON = sendRequest(urlStr, objRequestJson, paramContext);
            Utility.debugger("jvs get Paylater PendingOrder His responseJSON..."+ responseJSON);
            // If sendRequest returns null, nothing is set and the empty response object is
            // returned.
            if (null != responseJSON)
            {
                // "data", "status", "msg" and "due_amount" are required. getJSONObject and
                // getString throw JSONException when a key is absent, which jumps straight to the
                // outer catch.
                objServerResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                objServerResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                objServerResponseVO.setPaylater_PendingOrder_DueAmount(responseJSON.getJSONObject("data").getString("due_amount"));

                // "details" is optional. When it is absent, the order list is never set on the
                // response.
                if(responseJSON.getJSONObject("data").has("details"))
                {

                    // This throws if "details" is present but not an array, for example a JSON
                    // null. That ends the parse through the outer catch.
                    JSONArray objJSONArray_Details = responseJSON.getJSONObject("data").getJSONArray("details");

                    ArrayList<PaylaterPendingOrderVOS> alPaltaterPendingOrderDetails = new ArrayList<PaylaterPendingOrderVOS>();

                    // Each element must itself be a JSON object. Otherwise getJSONObject throws,
                    // the outer catch returns, and the orders collected so far are dropped,
                    // because the list is only attached after the loop.
                    for (int index_one = 0; index_one < objJSONArray_Details.length(); index_one++) {
                        JSONObject objResponseJSON_Order_Detailed_data = objJSONArray_Details.getJSONObject(index_one);
                        PaylaterPendingOrderVOS objPaylaterPendingOrderDetails = new PaylaterPendingOrderVOS();

                        // Each field is read in its own try, so a missing or null key leaves only
                        // that field unset and the order is still added. An entry without
                        // "payment_code", for instance, still appears with its other fields
                        // filled.
                        try
                        {
                            objPaylaterPendingOrderDetails.setId(objResponseJSON_Order_Detailed_data.getString("id"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try
                        {
                            objPaylaterPendingOrderDetails.setOrder_code(objResponseJSON_Order_Detailed_data.getString("order_code"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try
                        {
                            objPaylaterPendingOrderDetails.setSupplier_id(objResponseJSON_Order_Detailed_data.getString("supplier_id"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try
                        {
                            objPaylaterPendingOrderDetails.setStatus(objResponseJSON_Order_Detailed_data.getString("status"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try
                        {
                            objPaylaterPendingOrderDetails.setPayment_status(objResponseJSON_Order_Detailed_data.getString("payment_status"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try
                        {
                            objPaylaterPendingOrderDetails.setGrand_total(objResponseJSON_Order_Detailed_data.getString("grand_total"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try
                        {
                            objPaylaterPendingOrderDetails.setUpdated_date(objResponseJSON_Order_Detailed_data.getString("updated_date"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try
                        {
                            objPaylaterPendingOrderDetails.setCreated_date(objResponseJSON_Order_Detailed_data.getString("created_date"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        try
                        {
                            objPaylaterPendingOrderDetails.setCurrency_symbol(objResponseJSON_Order_Detailed_data.getString("currency_symbol"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        try
                        {
                            objPaylaterPendingOrderDetails.setPayment_method(objResponseJSON_Order_Detailed_data.getString("payment_method"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        try
                        {
                            objPaylaterPendingOrderDetails.setPayment_code(objResponseJSON_Order_Detailed_data.getString("payment_code"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        try
                        {
                            objPaylaterPendingOrderDetails.setPayment_repay(objResponseJSON_Order_Detailed_data.getString("payment_repay"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        try
                        {
                            objPaylaterPendingOrderDetails.setDelivery_slot(objResponseJSON_Order_Detailed_data.getString("delivery_slot"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        try
                        {
                            objPaylaterPendingOrderDetails.setDelivery_time(objResponseJSON_Order_Detailed_data.getString("delivery_time"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        try
                        {
                            // The server key "paylater_due_date" fills the payment due date field.
                            objPaylaterPendingOrderDetails.setStr_PaymentDueDate(objResponseJSON_Order_Detailed_data.getString("paylater_due_date"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        try
                        {
                            // Every parsed order starts out unselected, whatever the server sent.
                            objPaylaterPendingOrderDetails.setBln_SelectionItem(false);
                            alPaltaterPendingOrderDetails.add(objPaylaterPendingOrderDetails);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                            // If adding fails, the method returns at once and the partly built
                            // list is never attached.
                            return objServerResponseVO;
                        }

                    }
                    // The list is attached only after the whole array has been read. An empty
                    // "details" array gives an empty list, not an unset one.
                    objServerResponseVO.setPaylater_Pending_Order_Details(alPaltaterPendingOrderDetails);
                }

            }

        }
        catch (Exception e)
        {
            // This catches any failure in building, sending or reading the top-level fields, so
            // exceptions from sendRequest never reach the caller.
            e.printStackTrace();
            return objServerResponseVO;
        }

        return objServerResponseVO;
    }


    /**
     * Passes the URL and request to HttpConnector.getJSONObject and returns its result unchanged.
     * Each failure is logged with its type name and rethrown as-is, so
     * fetch_Paylater_PendingOrder's catch sees the original exception. paramContext is not used.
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
            // MalformedURLException and SocketTimeoutException are subclasses of IOException, so
            // they must be caught before IOException or the code would not compile. JSONException
            // is separate from the IO hierarchy.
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

        // This may be null if HttpConnector returns null; the caller checks for that.
        return objJSONObject;
    }
}

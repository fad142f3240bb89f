/*
 * Starts adding money to the user's wallet: it builds an AddWallet_Payment request, posts it, and
 * on success returns the payment URL and wallet id in a ServerResponseVO. Failures from
 * sendRequest are rethrown to fetch_AddWalletMoney, which catches and prints them, so callers
 * always get a value object back.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.AddWallet_Payment;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Fetch_AddWalletMoney {
	
	/**
	 * The amount is passed as a boxed Double straight into AddWallet_Payment, with no rounding or
	 * null check here.
	 */
	public JSONObject generateRequestJSON(final String userId, final String email, final Double totalAmount)
	{
		RequestFactory requestFactory = new RequestFactory();
		JSONObject requestJSONObj = requestFactory.getFinalRequestObject(new AddWallet_Payment(userId, email, totalAmount));
		
		return requestJSONObj;
	}
	
	public ServerResponseVO fetch_AddWalletMoney(Context context, String qes_url,String userId,String email,Double TotalAmount)
	{
		ServerResponseVO oRespVo = new ServerResponseVO();
		try {
			JSONObject my_object = generateRequestJSON(userId, email, TotalAmount);
			
			Utility.debugger("jvs get Add Wallet URL ...."+qes_url);
			
			Utility.debugger("jvs get Add Wallet request...."+my_object);
			
			JSONObject responseJSON = sendRequest(qes_url, my_object, context);
			
			Utility.debugger("jvs get AddLater responseJSON..."+responseJSON);
			
			if (responseJSON != null)
			{
				// Only status "1", compared case-insensitively, fills the object. Any other
				// status, for example "0", returns it without even the status set, so callers
				// cannot read the server's failure code from it.
				if (responseJSON.getJSONObject("data").getString("status")
						.equalsIgnoreCase("1")) {
					oRespVo.setStatus(responseJSON.getJSONObject("data").getString("status"));
					
					// details must contain url and wallet_id. A missing "wallet_id", for example,
					// leaves status and url set but the order id and data unset.
					JSONObject details = responseJSON.getJSONObject("data").getJSONObject("details"); 
					oRespVo.setUrl(details.getString("url"));
					
					// The wallet id is stored in the order id slot, and the URL is stored twice,
					// as url and as data.
					oRespVo.setOrder_id(details.getString("wallet_id"));
					oRespVo.setData(details.getString("url"));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return oRespVo;
	}
	
	/**
	 * Logs the exception type and rethrows it unchanged; otherwise it returns HttpConnector's
	 * result.
	 */
	public JSONObject sendRequest(String URL, JSONObject request_JSON,
			Context context) throws Exception {
		JSONObject responseJSONObj = null;

		ArrayList<Object> nameValuePairs = new ArrayList<Object>(
				0);

		try {
			responseJSONObj = HttpConnector.getJSONObject(URL, request_JSON);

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
		} finally {
			nameValuePairs = null;
		}
		return responseJSONObj;
	}

}

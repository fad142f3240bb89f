/*
 * Asks the server for the user's wallet usage and available credit and returns them in a
 * ServerResponseVO. fetwalletdata builds the body through generateRequestJSON, sends it with
 * sendRequest, and copies four fields from the response's data object. sendRequest rethrows
 * failures, which fetwalletdata catches and prints, so callers always receive a value object.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.WalletAmountInfo;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchWalletAmountInfoService {
	
	/**
	 * All four values are passed unchanged into a WalletAmountInfo, which RequestFactory turns
	 * into the final request body.
	 */
	public JSONObject generateRequestJSON(String app_user_id,
			String app_user_email,String login_key,String method) {
		RequestFactory requestFactory = new RequestFactory();
		JSONObject requestJSONObject = requestFactory
				.getFinalRequestObject(new WalletAmountInfo(app_user_id,
						app_user_email, login_key,method));
		return requestJSONObject;
	}
	
	public ServerResponseVO fetwalletdata(Context context, String qes_url,
			String app_user_id,String app_user_email,String login_key,String method) {
		ServerResponseVO oRespVo = new ServerResponseVO();
		// Any exception, including a missing data object, is swallowed here. The returned object
		// then holds only the fields set before the failure.
		try {
			JSONObject my_object=generateRequestJSON(app_user_id, app_user_email, login_key, method);
			Utility.debugger("jvs wallet amount url...."+qes_url);
			
			Utility.debugger("jvs wallet amount request...."+my_object);
			
			JSONObject responseJSON = sendRequest(qes_url, my_object, context);
			
			Utility.debugger("jvs wallet amount responseJSON..."+responseJSON);
			
			// A null response returns the object as freshly constructed.
			if (responseJSON != null)
			{
					// All four fields are required and read in order. If data has no
					// "credit_limit", then status, msg and wallet_amt_use are set but the credit
					// limit and the raw response are not.
					oRespVo.setStatus(responseJSON.getJSONObject("data").getString("status"));
					oRespVo.setMsg(responseJSON.getJSONObject("data").getString("msg"));
					oRespVo.setWallet_amt_use(responseJSON.getJSONObject("data")
							.getString("wallet_amt_use"));
					
					oRespVo.setAvl_creditLimit(responseJSON.getJSONObject("data").getString("credit_limit"));
					oRespVo.setData(responseJSON);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return oRespVo;
	}
	
	/**
	 * Logs the exception type and rethrows the same exception, leaving fetwalletdata's catch-all
	 * to decide what happens next.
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

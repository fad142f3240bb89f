/*
 * Packs the pay-later application fields, three lists of document maps and the email into an
 * AddUpdatePayLaterInfo body. It posts that body to the caller's URL and returns the reply's
 * status and msg in a ServerResponseVO. generateRequestJSON only builds the body;
 * fetchAddUpdatePayLaterInfo builds, posts and reads.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.AddUpdatePayLaterInfo;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Sends the pay-later credit application (business details and document images as base64).
 */
public class FetchAddUpdatePayLaterService {

	/**
	 * Each list entry is a map of strings for one document. The lists and strings go unchanged
	 * into the request object, and RequestFactory turns that object into the final JSON.
	 */
	public JSONObject generateRequestJSON(String userId, String businessCategory, String businessType,
			String turnOver, String creditLimit, String paymentTerms, ArrayList<HashMap<String, String>> pancardList,
			ArrayList<HashMap<String, String>> aadharCardList, ArrayList<HashMap<String, String>> addressProofList,
			String email) {
		return new RequestFactory().getFinalRequestObject(new AddUpdatePayLaterInfo(userId, businessCategory,
				businessType, turnOver, creditLimit, paymentTerms, pancardList, aadharCardList, addressProofList, email));
	}

	/** Never throws; on failure the VO keeps what was set before (status null when nothing came back). */
	public ServerResponseVO fetchAddUpdatePayLaterInfo(Context context, String qes_url, String userId,
			String businessCategory, String businessType, String turnOver, String creditLimit, String paymentTerms,
			ArrayList<HashMap<String, String>> pancardList, ArrayList<HashMap<String, String>> aadharCardList,
			ArrayList<HashMap<String, String>> addressProofList, String email) {
		// Built before the try so that a null reply or a thrown error still returns a VO, with
		// status null.
		ServerResponseVO oRespVo = new ServerResponseVO();
		try {
			JSONObject my_object = generateRequestJSON(userId, businessCategory, businessType, turnOver, creditLimit,
					paymentTerms, pancardList, aadharCardList, addressProofList, email);
			Utility.debugger("jvs add paylater url...." + qes_url);
			JSONObject responseJSON = HttpConnector.getJSONObject(qes_url, my_object);
			Utility.debugger("jvs add paylater responseJSON..." + responseJSON);
			// status is required and read first. msg uses optString, so a reply without msg still
			// returns the status, with msg "" instead of failing.
			if (responseJSON != null) {
				JSONObject data = responseJSON.getJSONObject("data");
				oRespVo.setStatus(data.getString("status"));
				oRespVo.setMsg(data.optString("msg"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return oRespVo;
	}
}

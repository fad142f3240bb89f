/*
 * Builds a GetStateInfo request for one country code, posts it to the fixed state endpoint made of
 * AllURL.NEW_CRM1_URL and Tags.GetStateWebservice, and lets Gson map the whole reply onto
 * GetStateData.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.gsonvo.GetStateData;
import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.GetStateInfo;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Fetches the states (regions) of one country for the sign-up address: {"data":{"status","msg","details":[{region_id,name}]}}.
 */
public class FetchStateService {

	public JSONObject generateRequestJSON(String countryCode) {
		RequestFactory requestFactory = new RequestFactory();
		return requestFactory.getFinalRequestObject(new GetStateInfo(countryCode));
	}

	/**
	 * Never throws: null when nothing (or nothing readable) came back.
	 */
	public GetStateData fetchStateData(Context context, String countryCode) {
		GetStateData result = null;
		try {
			// The url is built here rather than passed in, so changing the endpoint means changing
			// these constants.
			String url = AllURL.NEW_CRM1_URL + Tags.GetStateWebservice;
			JSONObject my_object = generateRequestJSON(countryCode);
			Utility.debugger("jvs fetchStateData request...." + my_object);
			JSONObject responseJSON = HttpConnector.getJSONObject(url, my_object);
			Utility.debugger("jvs fetchStateData response...." + responseJSON);
			if (responseJSON != null) {
				// Gson maps the whole reply, outer data wrapper included, so GetStateData must
				// mirror that shape. A field the reply lacks is left at its default.
				result = new Gson().fromJson(responseJSON.toString(), GetStateData.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}

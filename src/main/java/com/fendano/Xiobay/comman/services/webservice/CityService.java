/*
 * Sends a GetStateInfo body carrying the country code to NEW_CRM1_URL plus GetCityWebservice and
 * lets Gson map the whole reply onto GetCityData. generateRequestJSON builds the body;
 * fetchCityData adds the post and the mapping.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.gsonvo.GetCityData;
import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.GetStateInfo;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Fetches the city areas of one country (Almana sign-up): {"data":{"status","msg","details":[{city_id,city_name}]}}.
 */
public class CityService {

	/**
	 * The country code is the only input placed in the body.
	 */
	public JSONObject generateRequestJSON(String countryCode) {
		RequestFactory requestFactory = new RequestFactory();
		return requestFactory.getFinalRequestObject(new GetStateInfo(countryCode));
	}

	/**
	 * Never throws: null when nothing (or nothing readable) came back.
	 */
	public GetCityData fetchCityData(Context context, String countryCode) {
		GetCityData result = null;
		try {
			String url = AllURL.NEW_CRM1_URL + Tags.GetCityWebservice;
			JSONObject my_object = generateRequestJSON(countryCode);
			Utility.debugger("jvs fetchCityData request...." + my_object);
			JSONObject responseJSON = HttpConnector.getJSONObject(url, my_object);
			Utility.debugger("jvs fetchCityData response...." + responseJSON);
			// Gson maps by field name. Reply keys that GetCityData lacks are skipped, and absent
			// ones stay at their defaults. Malformed JSON throws, so result stays null.
			if (responseJSON != null) {
				result = new Gson().fromJson(responseJSON.toString(), GetCityData.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}

package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.GetCountryInfo;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.allcommon.CommonClass;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;

import org.json.JSONObject;

/**
 * Fetches the store's countries (GetCountryInfo) and saves the reply for
 * CommonClass.GetCountryAllData, which the sign-up address page reads.
 */
public class FetchCountryService {

	/**
	 * Never throws. Returns true when a country list with status "1" was saved.
	 */
	public boolean fetchAndSaveCountries(Context context) {
		try {
			JSONObject my_object = new RequestFactory().getFinalRequestObject(new GetCountryInfo());
			JSONObject responseJSON = HttpConnector.getJSONObject(AllURL.NEW_CRM1_URL + Tags.GetCountryWebservice, my_object);
			Utility.debugger("jvs country response...." + responseJSON);
			// Only a status "1" reply is saved, so a failed fetch leaves any earlier saved list in
			// place.
			if (responseJSON != null && responseJSON.getJSONObject("data").getString("status").equalsIgnoreCase("1")) {
				// The whole reply text is stored, and readers parse it again.
				CommonClass.SaveCountryAllData(context, responseJSON.toString());
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}

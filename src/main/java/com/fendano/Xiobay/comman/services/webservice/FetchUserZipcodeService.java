package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.GetUserZipcode;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ServerResponseVO;
import com.fendano.Xiobay.vos.ZipCodeVO;

import org.json.JSONObject;

/**
 * Looks up the place of a zip code (GetUserZipcode). On status "1" the VO's data is a ZipCodeVO
 * with the country id, state (region id) and city the code belongs to.
 */
public class FetchUserZipcodeService {

	public JSONObject generateRequestJSON(String zipcode) {
		RequestFactory requestFactory = new RequestFactory();
		return requestFactory.getFinalRequestObject(new GetUserZipcode(zipcode));
	}

	/**
	 * Never throws: a failure leaves the VO with what was set before it.
	 */
	public ServerResponseVO UesrLoginOtp(Context context, String qes_url, String zipcode) {
		ServerResponseVO oRespVo = new ServerResponseVO();
		try {
			JSONObject my_object = generateRequestJSON(zipcode);
			Utility.debugger("jvs zipcode request...." + my_object);
			JSONObject responseJSON = HttpConnector.getJSONObject(qes_url, my_object);
			Utility.debugger("jvs zipcode response...." + responseJSON);
			if (responseJSON != null) {
				JSONObject data = responseJSON.getJSONObject("data");
				oRespVo.setStatus(data.getString("status"));
				// msg is required: if it is absent, getString throws after status is set, so no
				// ZipCodeVO is attached.
				oRespVo.setMsg(data.getString("msg"));
				// This is the same status value already stored in the VO, read again from the
				// reply.
				if (data.getString("status").equalsIgnoreCase("1")) {
					ZipCodeVO zipCodeVO = new ZipCodeVO();
					// A missing key gives "" rather than null.
					zipCodeVO.setCountry(data.optString("country"));
					zipCodeVO.setState(data.optString("state"));
					zipCodeVO.setCity(data.optString("city"));
					oRespVo.setData(zipCodeVO);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return oRespVo;
	}
}

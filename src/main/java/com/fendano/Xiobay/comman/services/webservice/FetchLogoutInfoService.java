/*
 * Builds a sign-out request holding the supplier id and the device id, wrapped by RequestFactory,
 * posts it with HttpConnector and copies the data object's status, msg and guest-user fields into
 * a ServerResponseVO. generateRequestJSON supplies the body, and fetchLogoutInformation posts it
 * and maps the reply.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.ParentRequestVO;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ServerResponseVO;

import org.json.JSONObject;

/**
 * Signs the device out; the reply names the guest user (id, group, active flag) the app continues as.
 */
public class FetchLogoutInfoService {

	/**
	 * deviceId is final so the anonymous ParentRequestVO below can read it inside generateRequest.
	 */
	public JSONObject generateRequestJSON(final String deviceId) {
		return new RequestFactory().getFinalRequestObject(new ParentRequestVO() {
			@Override
			public JSONObject generateRequest() {
				JSONObject object = new JSONObject();
				// If a put fails, the exception is only printed and the partly filled object is
				// still returned as the body.
				try {
					object.put("seller_id", Tags.SUPPLIER_ID);
					object.put("device_id", deviceId);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return object;
			}
		});
	}

	/** Never throws; on failure the VO keeps what was set before. */
	public ServerResponseVO fetchLogoutInformation(Context context, String qes_url, String deviceId) {
		ServerResponseVO oRespVo = new ServerResponseVO();
		try {
			JSONObject responseJSON = HttpConnector.getJSONObject(qes_url, generateRequestJSON(deviceId));
			Utility.debugger("jvs logout responseJSON..." + responseJSON);
			if (responseJSON != null) {
				// status is required: getString throws without it and the catch returns the VO
				// empty. The optString fields below become empty strings when missing.
				JSONObject data = responseJSON.getJSONObject("data");
				oRespVo.setStatus(data.getString("status"));
				oRespVo.setMsg(data.optString("msg"));
				oRespVo.setQes_app_user_id(data.optString("qes_app_user_id"));
				oRespVo.setGroup_id(data.optString("group_id"));
				oRespVo.setIs_active(data.optString("is_active"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return oRespVo;
	}
}

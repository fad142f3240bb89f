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
 * Asks the server to send an order OTP to the user's mobile number; the code itself stays on the
 * server, which checks the typed one (FetchCODOTPService).
 */
public class FetchUserOTPService {

	/** Never throws; status "1" means the code was sent. */
	public ServerResponseVO verifyOTP(Context context, String qes_url, String email, String userId, String deviceType,
			String deviceId, String mobileNo, String phoneCode) {
		return send(qes_url, email, userId, mobileNo, deviceType, deviceId, "phone_code", phoneCode);
	}

	/**
	 * Posts the user's email, id, mobile number and device plus key (phone_code here, otp for
	 * FetchCODOTPService). Never throws; on failure the VO keeps what was set before.
	 */
	static ServerResponseVO send(String qes_url, String email, String userId, String mobileNo, String deviceType,
			String deviceId, String key, String value) {
		ServerResponseVO oRespVo = new ServerResponseVO();
		try {
			final JSONObject object = new JSONObject();
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put("email", email);
			object.put("userid", userId);
			object.put("mobile_no", mobileNo);
			object.put("device_type", deviceType);
			object.put("device_id", deviceId);
			object.put(key, value);
			JSONObject responseJSON = HttpConnector.getJSONObject(qes_url,
					new RequestFactory().getFinalRequestObject(new ParentRequestVO() {
						@Override
						public JSONObject generateRequest() {
							return object;
						}
					}));
			Utility.debugger("jvs otp responseJSON from " + qes_url + "..." + responseJSON);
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

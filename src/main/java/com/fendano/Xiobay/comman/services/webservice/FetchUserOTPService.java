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
 * Asks the server to send an order OTP to the user's mobile number; the reply carries the code the
 * payment screen compares the typed one with.
 */
public class FetchUserOTPService {

	public JSONObject generateRequestJSON(final String email, final String userId, final String deviceType,
			final String deviceId, final String mobileNo, final String phoneCode) {
		return new RequestFactory().getFinalRequestObject(new ParentRequestVO() {
			@Override
			public JSONObject generateRequest() {
				JSONObject object = new JSONObject();
				try {
					object.put("seller_id", Tags.SUPPLIER_ID);
					object.put("email", email);
					object.put("userid", userId);
					object.put("device_type", deviceType);
					object.put("device_id", deviceId);
					object.put("mobile_no", mobileNo);
					object.put("phone_code", phoneCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return object;
			}
		});
	}

	/** Never throws; status "1" comes with the code in otp. */
	public ServerResponseVO verifyOTP(Context context, String qes_url, String email, String userId, String deviceType,
			String deviceId, String mobileNo, String phoneCode) {
		ServerResponseVO oRespVo = new ServerResponseVO();
		try {
			JSONObject responseJSON = HttpConnector.getJSONObject(qes_url,
					generateRequestJSON(email, userId, deviceType, deviceId, mobileNo, phoneCode));
			Utility.debugger("jvs user otp responseJSON..." + responseJSON);
			if (responseJSON != null) {
				JSONObject data = responseJSON.getJSONObject("data");
				oRespVo.setStatus(data.getString("status"));
				oRespVo.setMsg(data.optString("msg"));
				oRespVo.setOtp(data.optString("otp"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return oRespVo;
	}
}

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
 * Sends the OTP the user typed for a cash-on-delivery order; status "1" means the server accepted it.
 */
public class FetchCODOTPService {

	public JSONObject generateRequestJSON(final String email, final String userId, final String mobileNo,
			final String otp, final String deviceType, final String deviceId) {
		return new RequestFactory().getFinalRequestObject(new ParentRequestVO() {
			@Override
			public JSONObject generateRequest() {
				JSONObject object = new JSONObject();
				try {
					object.put("seller_id", Tags.SUPPLIER_ID);
					object.put("email", email);
					object.put("userid", userId);
					object.put("mobile_no", mobileNo);
					object.put("otp", otp);
					object.put("device_type", deviceType);
					object.put("device_id", deviceId);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return object;
			}
		});
	}

	/** Never throws; on failure the VO keeps what was set before. */
	public ServerResponseVO verifyCODOTP(Context context, String qes_url, String email, String userId, String mobileNo,
			String otp, String deviceType, String deviceId) {
		ServerResponseVO oRespVo = new ServerResponseVO();
		try {
			JSONObject responseJSON = HttpConnector.getJSONObject(qes_url,
					generateRequestJSON(email, userId, mobileNo, otp, deviceType, deviceId));
			Utility.debugger("jvs cod otp responseJSON..." + responseJSON);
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

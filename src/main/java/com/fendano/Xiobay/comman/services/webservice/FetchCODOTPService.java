package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.vos.ServerResponseVO;

/**
 * Sends the OTP the user typed for a cash-on-delivery order; status "1" means the server accepted it.
 */
public class FetchCODOTPService {

	/** Never throws; on failure the VO keeps what was set before. */
	public ServerResponseVO verifyCODOTP(Context context, String qes_url, String email, String userId, String mobileNo,
			String otp, String deviceType, String deviceId) {
		// The typed OTP goes under the key "otp"; the shared send builds the rest of the body and
		// reads the reply.
		return FetchUserOTPService.send(qes_url, email, userId, mobileNo, deviceType, deviceId, "otp", otp);
	}
}

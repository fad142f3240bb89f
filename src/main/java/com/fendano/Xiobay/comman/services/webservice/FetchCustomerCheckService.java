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
 * Asks the server whether the customer is still active before an order is placed; status "5"
 * means the account was deactivated and the user is logged out.
 */
public class FetchCustomerCheckService {

	public JSONObject generateRequestJSON(final String userId, final String email) {
		// An inline request keeps this body to the seller, the user id and the email.
		return new RequestFactory().getFinalRequestObject(new ParentRequestVO() {
			@Override
			public JSONObject generateRequest() {
				JSONObject object = new JSONObject();
				try {
					// seller_id is always the app's own supplier, never a caller value.
					object.put("seller_id", Tags.SUPPLIER_ID);
					object.put("userid", userId);
					object.put("email", email);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return object;
			}
		});
	}

	/** Never throws: on failure the VO keeps what was set before (status null when nothing came back). */
	public ServerResponseVO fetchCustomerCheckInformation(Context context, String qes_url, String userId, String email) {
		ServerResponseVO oRespVo = new ServerResponseVO();
		try {
			JSONObject responseJSON = HttpConnector.getJSONObject(qes_url, generateRequestJSON(userId, email));
			Utility.debugger("jvs customer check responseJSON..." + responseJSON);
			if (responseJSON != null) {
				JSONObject data = responseJSON.getJSONObject("data");
				// Status stays text, and callers compare it as a string. A reply without data or
				// status throws here and leaves status null.
				oRespVo.setStatus(data.getString("status"));
				// optString gives "" for an absent msg instead of throwing.
				oRespVo.setMsg(data.optString("msg"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return oRespVo;
	}
}

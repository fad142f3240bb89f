package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.PayLater_PendingOrderPayment;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ServerResponseVO;

import org.json.JSONObject;

/**
 * Starts the payment of the checked pay-later orders (order codes comma-joined); the reply names the
 * payment (data and order_id) and the payment page to open (url).
 */
public class FetchPaylater_PendingOrderPayment {

	/**
	 * Note the order: this method takes currency before orderIds, but the request object gets
	 * orderIds before currency.
	 */
	public JSONObject generateRequestJSON(String userId, String currency, String orderIds, Double totalValue) {
		return new RequestFactory().getFinalRequestObject(
				new PayLater_PendingOrderPayment(userId, orderIds, currency, totalValue));
	}

	/** Never throws; on failure the VO keeps what was set before (status null when nothing came back). */
	public ServerResponseVO fetch_Paylater_PendingOrder_Payment(Context context, String qes_url, String userId,
			String currency, String orderIds, Double totalValue) {
		ServerResponseVO oRespVo = new ServerResponseVO();
		try {
			JSONObject my_object = generateRequestJSON(userId, currency, orderIds, totalValue);
			Utility.debugger("jvs paylater payment request...." + my_object);
			JSONObject responseJSON = HttpConnector.getJSONObject(qes_url, my_object);
			Utility.debugger("jvs paylater payment responseJSON..." + responseJSON);
			if (responseJSON != null) {
				JSONObject data = responseJSON.getJSONObject("data");
				oRespVo.setStatus(data.getString("status"));
				oRespVo.setMsg(data.optString("msg"));
				// Details are read only on "1". A missing details, url or payment_id throws and is
				// caught, leaving status and msg set but no url.
				if (oRespVo.getStatus().equalsIgnoreCase("1")) {
					JSONObject details = data.getJSONObject("details");
					oRespVo.setUrl(details.getString("url"));
					// payment_id goes into both order id and data, so either getter gives the same
					// value.
					oRespVo.setOrder_id(details.getString("payment_id"));
					oRespVo.setData(details.getString("payment_id"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return oRespVo;
	}
}

package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.GetOrdersDetailInfo;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.PaylaterTrsHistoryDeatilsVO;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the user's orders (GetOrdersDetailInfo without an order id) for FragmentMyOrders. Each order
 * becomes a row of the pay-later history's kind (PaylaterTrsHistoryDeatilsVO): its number, total,
 * payment method, payment status and the date it was placed.
 */
public class GetOrdersService {

	public JSONObject generateRequestJSON(String userId) {
		// The empty order id is what makes this ask for all of the user's orders rather than one.
		return new RequestFactory().getFinalRequestObject(new GetOrdersDetailInfo(Tags.SUPPLIER_ID, userId, ""));
	}

	/** Never throws; a failed call returns a VO without status. With status "1" the data is the list of orders. */
	public ServerResponseVO getOrders(Context context, String url, String userId) {
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		try {
			Utility.debugger("jvs get orders url..." + url);
			// A null reply makes the next line throw. The catch then returns the VO with no status
			// set.
			JSONObject responseJSON = HttpConnector.getJSONObject(url, generateRequestJSON(userId));
			Utility.debugger("jvs get orders responseJSON..." + responseJSON);
			JSONObject data = responseJSON.getJSONObject("data");
			// "status" is required, and a reply without it ends up like a failed call. "msg" may
			// be absent and reads as "".
			serverResponseVO.setStatus(data.getString("status"));
			serverResponseVO.setMsg(data.optString("msg"));
			ArrayList<PaylaterTrsHistoryDeatilsVO> orders = new ArrayList<>();
			JSONArray array = data.optJSONArray("orders");
			// A missing "orders" array leaves an empty list, with the status still set.
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				PaylaterTrsHistoryDeatilsVO order = new PaylaterTrsHistoryDeatilsVO();
				order.setId(o.optString("entity_id"));
				// "order_id" is required. One row without it throws, so no list is set even though
				// the status already is.
				order.setOrder_id(o.getString("order_id"));
				order.setTotal_value(o.optString("grand_total"));
				order.setPayment_mode(o.optString("payment_method"));
				order.setPayment_status(o.optString("payment_status"));
				// The row shows this date as "Order On".
				order.setPayment_date(o.optString("created_at"));
				// The same "created_at" fills both the payment date and the creation date.
				order.setCreate_at(o.optString("created_at"));
				orders.add(order);
			}
			serverResponseVO.setData(orders);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serverResponseVO;
	}
}

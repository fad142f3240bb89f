package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ProductDataVO;
import com.fendano.Xiobay.vos.ServerResponseVO;
import com.fendano.Xiobay.vos.TaxChargeVO2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts the checkout request the cart summary built ({"data":[{...}]}) as it is: phase 1 asks the
 * server to price the cart again, the payment-method call places the order.
 */
public class UploadCart {

	/**
	 * Re-prices the order: data is a TaxChargeVO2 with the server's cart lines and totals, plus the
	 * pickup and minimum-quantity checks. Never throws.
	 */
	public ServerResponseVO uploadCartPhase1(Context context, JSONObject requestJSON, String url) {
		// On any failure the VO comes back with no status or data.
		ServerResponseVO oRespVo = new ServerResponseVO();
		try {
			Utility.debugger("jvs get info url..." + url);
			JSONObject responseJSON = HttpConnector.getJSONObject(url, requestJSON);
			Utility.debugger("jvs get info responseJSON..." + responseJSON);
			if (responseJSON != null) {
				JSONObject data = responseJSON.getJSONObject("data");
				oRespVo.setStatus(data.getString("status"));
				oRespVo.setMsg(data.optString("msg"));
				// When absent, the pickup check and the MOQ error count read as "0".
				oRespVo.setPickupCheck(data.optString("pickup_check", "0"));
				oRespVo.setPickupCheckMsg(data.optString("pickup_msg"));
				oRespVo.setErrorCountPaymentPage(data.optString("cart_moq_error_count", "0"));
				oRespVo.setCartMOQErrorPaymentPage(data.optString("cart_moq_error_msg"));
				// Only status "1" gets a TaxChargeVO2. Other statuses still carry the msg and the
				// checks.
				if (oRespVo.getStatus().equalsIgnoreCase("1")) {
					TaxChargeVO2 taxChargeVO2 = new TaxChargeVO2();
					// Absent totals read as 0, so a zero amount and a missing one look the same.
					taxChargeVO2.setSubTotal(data.optDouble("subtotal", 0));
					taxChargeVO2.setTaxAmount(data.optDouble("tax", 0));
					taxChargeVO2.setShipmentAmount(data.optDouble("shipping", 0));
					taxChargeVO2.setDiscount(data.optDouble("discount", 0));
					// An absent coupon status reads as "1".
					taxChargeVO2.setCouponStatus(data.optString("coupon_status", "1"));
					taxChargeVO2.setCouponMessage(data.optString("coupon_message"));
					ArrayList<ProductDataVO> products = new ArrayList<>();
					JSONArray array = data.optJSONArray("products");
					for (int i = 0; array != null && i < array.length(); i++) {
						JSONObject p = array.getJSONObject(i);
						ProductDataVO productDataVO = new ProductDataVO();
						// "product_id" and "qty" are required. A line without them throws, so no
						// data is set although the status is "1". "pieces" defaults to 1.
						productDataVO.setPrdProductID(p.getString("product_id"));
						productDataVO.setPrdQty(p.getDouble("qty"));
						productDataVO.setAllPiecesData(p.optDouble("pieces", 1));
						products.add(productDataVO);
					}
					taxChargeVO2.setAllProductData(products);
					oRespVo.setData(taxChargeVO2);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return oRespVo;
	}

	/**
	 * Places (or re-pays) the order: on success order_id is the order number, data the order's id and
	 * url the payment page ("" for cash on delivery). Never throws.
	 */
	public ServerResponseVO uploadCartNewPaymentMethod(Context context, JSONObject requestJSON, String url) {
		ServerResponseVO oRespVo = new ServerResponseVO();
		try {
			Utility.debugger("jvs place order url..." + url);
			JSONObject responseJSON = HttpConnector.getJSONObject(url, requestJSON);
			Utility.debugger("jvs place order responseJSON..." + responseJSON);
			if (responseJSON != null) {
				JSONObject data = responseJSON.getJSONObject("data");
				oRespVo.setStatus(data.getString("status"));
				oRespVo.setMsg(data.optString("msg"));
				oRespVo.setOrder_id(data.optString("order_id"));
				// Here data is the order's entity id as a String, not an object.
				oRespVo.setData(data.optString("entity_id"));
				// optString gives "" when "url" is absent, the same as cash on delivery.
				oRespVo.setUrl(data.optString("url"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return oRespVo;
	}
}

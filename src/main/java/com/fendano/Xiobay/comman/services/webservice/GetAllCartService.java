/*
 * Fetches a user's cart and delivery addresses through HttpConnector, each request wrapped by
 * RequestFactory, and maps the replies into a ServerResponseVO. getAllCart hands its reply to the
 * static parseAllCartData, which takes any cart-shaped reply and, as a side effect, writes the
 * reply's payment methods to the database through DBService. getAllAddress maps its own reply into
 * a list of UserDetailsVO.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;

import com.fendano.Xiobay.comman.db.helpers.DBService;
import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.GetAllAddressInfo;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.GetAllCartInfo;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.CounponlistTypeVO;
import com.fendano.Xiobay.vos.PaymentTypeVO;
import com.fendano.Xiobay.vos.PaymentVO;
import com.fendano.Xiobay.vos.ProductDetailVO;
import com.fendano.Xiobay.vos.ServerResponseVO;
import com.fendano.Xiobay.vos.TaxChargeVO2;
import com.fendano.Xiobay.vos.UserDetailsVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the user's cart (GetAllCartInfo) and delivery addresses (GetAllAddressInfo). The cart reply
 * (also the reply of the cart update) is parsed by parseAllCartData: the lines, the server's totals,
 * the coupons on offer and the payment methods, which are kept in the database for the payment screen.
 */
public class GetAllCartService {

	public JSONObject generateRequestJSON(String userId, String email) {
		return new RequestFactory().getFinalRequestObject(new GetAllCartInfo(userId, email));
	}

	/** Never throws; a failed call returns a VO without status. */
	public ServerResponseVO getAllCart(Context context, String url, String userId, String email) {
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		try {
			Utility.debugger("jvs get cart url..." + url);
			JSONObject responseJSON = HttpConnector.getJSONObject(url, generateRequestJSON(userId, email));
			Utility.debugger("jvs get cart responseJSON..." + responseJSON);
			// A null reply returns the empty VO; otherwise the VO from parseAllCartData replaces
			// it. That method catches its own errors, so a parse failure arrives here as a partly
			// filled VO rather than as an exception.
			if (responseJSON != null) {
				serverResponseVO = parseAllCartData(context, responseJSON, userId, email);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serverResponseVO;
	}

	/**
	 * Maps a cart reply: status, msg, cart count and, with status "1", a TaxChargeVO2 as data holding
	 * the cart lines (ProductDetailVO), the totals, the wallet balance, whether the user may buy on
	 * credit and the coupon list. The payment methods in the reply replace the stored ones.
	 */
	public static ServerResponseVO parseAllCartData(Context context, JSONObject responseJSON, String userId, String email) {
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		try {
			JSONObject data = responseJSON.getJSONObject("data");
			serverResponseVO.setStatus(data.getString("status"));
			serverResponseVO.setMsg(data.optString("msg"));
			// cart_count defaults to "0" and is set before the status check, so callers get a
			// count even on a status other than "1".
			serverResponseVO.setCartCount(data.optString("cart_count", "0"));
			// Any status other than "1" (compared ignoring case) returns here with no data and
			// leaves the stored payment methods untouched.
			if (!serverResponseVO.getStatus().equalsIgnoreCase("1")) {
				return serverResponseVO;
			}
			TaxChargeVO2 taxChargeVO2 = new TaxChargeVO2();
			ArrayList<ProductDetailVO> products = new ArrayList<>();
			JSONArray array = data.optJSONArray("products");
			// The null check sits in the loop condition, so a missing products array gives an
			// empty list instead of null.
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject p = array.getJSONObject(i);
				ProductDetailVO productDetailVO = new ProductDetailVO();
				// product_id is required: a line without it throws and ends the parse with no data
				// set and no payment methods saved, even for lines already read.
				productDetailVO.setProductId(p.getString("product_id"));
				productDetailVO.setProduct_name(p.optString("name"));
				productDetailVO.setSku(p.optString("sku"));
				productDetailVO.setEachPrice(p.optDouble("price", 0));
				productDetailVO.setSelectedQuantity(p.optInt("qty", 1));
				productDetailVO.setImage(p.optString("image"));
				productDetailVO.setMinimumQty(p.optString("min_qty", "1"));
				productDetailVO.setMaximumQty(p.optString("max_qty", ""));
				// Every line gets this app's supplier id and is marked as in the cart, whatever
				// the reply says.
				productDetailVO.setSupplierId(Tags.SUPPLIER_ID);
				productDetailVO.setIsInCart(true);
				products.add(productDetailVO);
			}
			taxChargeVO2.setCartProducts(products);
			// Each total defaults to 0 when missing. A reply with subtotal 120 and no tax key
			// gives tax 0, while grand_total is still taken as sent, not recomputed.
			taxChargeVO2.setSubTotal(data.optDouble("subtotal", 0));
			taxChargeVO2.setTaxAmount(data.optDouble("tax", 0));
			taxChargeVO2.setShipmentAmount(data.optDouble("shipping", 0));
			taxChargeVO2.setDiscount(data.optDouble("discount", 0));
			taxChargeVO2.setGrandTotal(data.optDouble("grand_total", 0));
			taxChargeVO2.setPayLaterUserCount(data.optString("paylater_user_count", "0"));
			taxChargeVO2.setWalletAmount(data.optString("wallet_amt", "0"));
			ArrayList<CounponlistTypeVO> coupons = new ArrayList<>();
			JSONArray couponArray = data.optJSONArray("coupons");
			for (int i = 0; couponArray != null && i < couponArray.length(); i++) {
				JSONObject c = couponArray.getJSONObject(i);
				CounponlistTypeVO counponlistTypeVO = new CounponlistTypeVO();
				// coupon_code is required in the same way as product_id above; a missing code
				// abandons the rest of the parse.
				counponlistTypeVO.setCoupon_code(c.getString("coupon_code"));
				counponlistTypeVO.setCoupon_description(c.optString("coupon_description"));
				coupons.add(counponlistTypeVO);
			}
			taxChargeVO2.setCounponlistTypeVOS(coupons);
			// data is set before the payment methods are read, so a failure among them still
			// returns the cart and its totals.
			serverResponseVO.setData(taxChargeVO2);

			JSONArray methods = data.optJSONArray("payment_methods");
			// With no context or no payment_methods array, nothing is written and the stored
			// methods stay as they were.
			if (methods != null && context != null) {
				PaymentVO paymentVO = new PaymentVO();
				ArrayList<PaymentTypeVO> paymentTypeVOs = new ArrayList<>();
				for (int i = 0; i < methods.length(); i++) {
					JSONObject m = methods.getJSONObject(i);
					PaymentTypeVO paymentTypeVO = new PaymentTypeVO();
					// payment_lbl and payment_value are required. A method missing either throws
					// before savePaymentTypes, so none of the list is saved.
					paymentTypeVO.setPaymentLbl(m.getString("payment_lbl"));
					paymentTypeVO.setPaymentValue(m.getString("payment_value"));
					paymentTypeVO.setPrice(m.optString("price", ""));
					paymentTypeVO.setOtp(m.optString("otp", ""));
					paymentTypeVO.setPopup(m.optString("popup", "0"));
					paymentTypeVOs.add(paymentTypeVO);
				}
				paymentVO.setPaymentTypeVOs(paymentTypeVOs);
				new DBService().savePaymentTypes(context, Tags.SUPPLIER_ID, paymentVO);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serverResponseVO;
	}

	/** The user's delivery addresses as data (ArrayList of UserDetailsVO). Never throws. */
	public ServerResponseVO getAllAddress(Context context, String url, String userId, String email) {
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		try {
			JSONObject responseJSON = HttpConnector.getJSONObject(url,
					new RequestFactory().getFinalRequestObject(new GetAllAddressInfo(userId, email)));
			Utility.debugger("jvs get address responseJSON..." + responseJSON);
			// Unlike getAllCart, this has no null check: a null reply throws here, and the catch
			// returns the VO without status.
			JSONObject data = responseJSON.getJSONObject("data");
			serverResponseVO.setStatus(data.getString("status"));
			serverResponseVO.setMsg(data.optString("msg"));
			ArrayList<UserDetailsVO> addresses = new ArrayList<>();
			JSONArray array = data.optJSONArray("address");
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject a = array.getJSONObject(i);
				UserDetailsVO userDetailsVO = new UserDetailsVO();
				// address_id is required. An entry without it stops the loop, and the list is
				// never set as data, though status and msg already are.
				userDetailsVO.setAddress_id(a.getString("address_id"));
				userDetailsVO.setApp_user_firstname(a.optString("firstname"));
				userDetailsVO.setApp_user_lastname(a.optString("lastname"));
				userDetailsVO.setStreet(a.optString("street"));
				userDetailsVO.setCity(a.optString("city"));
				userDetailsVO.setPostcode(a.optString("postcode"));
				userDetailsVO.setTelephone(a.optString("telephone"));
				addresses.add(userDetailsVO);
			}
			// data holds the list on every status, and the list may be empty.
			serverResponseVO.setData(addresses);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serverResponseVO;
	}
}

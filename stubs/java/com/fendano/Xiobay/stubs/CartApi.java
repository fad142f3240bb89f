// Stand-in of the Xiobay shop server: the cart area's calls (see ShopServer). Data: stubs/data/cart.json.
package com.fendano.Xiobay.stubs;

import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Tags;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;

/**
 * Answers the cart area's webservices from the stand-in's stored state. A user's cart is
 * userArea(user, "cart") "items" (product_id, sku, config_id, qty, product_type, price, name), the
 * same lines the catalogue and wish-list calls add to; "otp" / "otp_verified" hold the order OTP.
 * Orders live in area("cart") "orders". Prices, tax rate, shipping, coupons and payment methods come
 * from stubs/data/cart.json. Totals: subtotal = sum(price x qty); tax = subtotal x tax_rate; shipping
 * = shipping_fee below free_shipping_above, else 0; discount = minus the coupon's amount (percent or
 * fixed, only from its min_subtotal on); grand total = subtotal + discount + tax + shipping.
 */
class CartApi {

	static final SecureRandom RANDOM = new SecureRandom();

	static void register(ShopServer server) {
		server.register(Tags.GetAllCartWebservice, data -> cartReply(server, userId(data)));
		server.register(Tags.UpdateCartWebservice, data -> updateCart(server, data));
		server.register(Tags.GetAllAddressWebservice, data -> addresses(server, data));
		server.register(AllURL.GET_INFO_METHOD_VERSION, data -> priceOrder(server, order(data)));
		server.register(AllURL.PAYMENT_METHOD_URL, data -> placeOrder(server, order(data)));
		server.register(Tags.CheckCustomerStatusWebservice, data -> customerCheck(server, data));
		server.register(Tags.VerifyUserOTPWebservice, data -> sendOtp(server, data));
		server.register(Tags.VerifyOTPWebservice, data -> verifyOtp(server, data));
		server.register(Tags.GetOrdersWebservice, data -> orderList(server, data));
		if (!server.handles(Tags.SignOutWebservice)) {
			server.register(Tags.SignOutWebservice, data -> signOut(server, data));
		}
	}

	// ---------------------------------------------------------------- state

	static String userId(JsonObject data) {
		for (String key : new String[] {"userid", "app_user_id", "user_id", "app_customer_id"}) {
			String id = ShopServer.str(data, key);
			if (!id.isEmpty()) return id;
		}
		return "";
	}

	/** The request's order: the first entry of a {"data":[{...}]} body, or the body itself. */
	static JsonObject order(JsonObject data) {
		JsonElement d = data.get("data");
		if (d != null && d.isJsonArray() && d.getAsJsonArray().size() > 0) return d.getAsJsonArray().get(0).getAsJsonObject();
		if (d != null && d.isJsonObject()) return d.getAsJsonObject();
		return data;
	}

	static JsonObject config(ShopServer server) {
		return server.area("cart");
	}

	static JsonArray items(ShopServer server, String uid) {
		JsonObject cart = server.userArea(uid, "cart");
		if (cart == null) return null;
		if (!cart.has("items")) cart.add("items", new JsonArray());
		return cart.getAsJsonArray("items");
	}

	/** All orders placed so far. */
	static JsonArray orders(ShopServer server) {
		JsonObject c = config(server);
		if (!c.has("orders")) c.add("orders", new JsonArray());
		return c.getAsJsonArray("orders");
	}

	static double num(JsonObject o, String key) {
		String s = ShopServer.str(o, key).replace(",", "").trim();
		if (s.isEmpty()) return 0;
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static double round2(double v) {
		return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}

	// ---------------------------------------------------------------- totals

	/** Totals of the user's cart with an optional coupon: subtotal, tax, shipping, discount, grand_total, coupon_status/message. */
	static JsonObject totals(ShopServer server, JsonArray items, String couponCode) {
		JsonObject c = config(server);
		double subtotal = 0;
		for (JsonElement e : items) {
			JsonObject i = e.getAsJsonObject();
			subtotal += num(i, "price") * num(i, "qty");
		}
		subtotal = round2(subtotal);
		double tax = round2(subtotal * num(c, "tax_rate"));
		double shipping = items.size() == 0 || subtotal >= num(c, "free_shipping_above") ? 0 : num(c, "shipping_fee");
		double discount = 0;
		String status = "1", message = "";
		if (couponCode != null && !couponCode.trim().isEmpty()) {
			JsonObject coupon = coupon(server, couponCode.trim());
			if (coupon == null) {
				status = "0";
				message = "The coupon code " + couponCode.trim() + " is not valid.";
			} else if (subtotal < num(coupon, "min_subtotal")) {
				status = "0";
				message = "The coupon " + couponCode.trim() + " needs a subtotal of at least " + ShopServer.str(coupon, "min_subtotal") + ".";
			} else {
				double amount = "percent".equals(ShopServer.str(coupon, "type"))
						? subtotal * num(coupon, "value") / 100 : num(coupon, "value");
				discount = -round2(Math.min(amount, subtotal));
				message = "Coupon " + couponCode.trim() + " applied.";
			}
		}
		JsonObject t = new JsonObject();
		t.addProperty("subtotal", subtotal);
		t.addProperty("tax", tax);
		t.addProperty("shipping", shipping);
		t.addProperty("discount", discount);
		t.addProperty("grand_total", round2(subtotal + discount + tax + shipping));
		t.addProperty("coupon_status", status);
		t.addProperty("coupon_message", message);
		return t;
	}

	static JsonObject coupon(ShopServer server, String code) {
		JsonArray coupons = config(server).getAsJsonArray("coupons");
		if (coupons == null) return null;
		for (JsonElement e : coupons) {
			if (ShopServer.str(e.getAsJsonObject(), "coupon_code").equalsIgnoreCase(code)) return e.getAsJsonObject();
		}
		return null;
	}

	static JsonObject paymentMethod(ShopServer server, String value) {
		for (JsonElement e : config(server).getAsJsonArray("payment_methods")) {
			if (ShopServer.str(e.getAsJsonObject(), "payment_value").equalsIgnoreCase(value)) return e.getAsJsonObject();
		}
		return null;
	}

	// ---------------------------------------------------------------- cart

	static JsonObject cartReply(ShopServer server, String uid) {
		JsonArray items = items(server, uid);
		if (items == null) return ShopServer.fail("Please log in to see your cart.");
		JsonObject reply = ShopServer.ok(items.size() == 0 ? "Your cart is empty." : "");
		reply.addProperty("cart_count", String.valueOf(items.size()));
		JsonArray products = new JsonArray();
		for (JsonElement e : items) {
			JsonObject i = e.getAsJsonObject();
			JsonObject p = new JsonObject();
			p.addProperty("product_id", ShopServer.str(i, "product_id"));
			p.addProperty("name", ShopServer.str(i, "name"));
			p.addProperty("sku", ShopServer.str(i, "sku"));
			p.addProperty("price", num(i, "price"));
			p.addProperty("qty", (int) num(i, "qty"));
			p.addProperty("min_qty", ShopServer.str(i, "min_qty").isEmpty() ? "1" : ShopServer.str(i, "min_qty"));
			products.add(p);
		}
		reply.add("products", products);
		JsonObject t = totals(server, items, null);
		for (String k : new String[] {"subtotal", "tax", "shipping", "discount", "grand_total"}) reply.add(k, t.get(k));
		JsonArray coupons = new JsonArray();
		JsonArray all = config(server).getAsJsonArray("coupons");
		if (all != null) {
			for (JsonElement e : all) {
				JsonObject c = new JsonObject();
				c.addProperty("coupon_code", ShopServer.str(e.getAsJsonObject(), "coupon_code"));
				c.addProperty("coupon_description", ShopServer.str(e.getAsJsonObject(), "coupon_description"));
				coupons.add(c);
			}
		}
		reply.add("coupons", coupons);
		reply.add("payment_methods", config(server).getAsJsonArray("payment_methods").deepCopy());
		reply.addProperty("wallet_amt", WalletApi.balanceText(server, uid));
		reply.addProperty("paylater_user_count", WalletApi.hasPayLater(server, uid) ? "1" : "0");
		return reply;
	}

	/** Sets the sent lines' quantities (0 removes a line); lines not sent stay. Replies with the cart. */
	static JsonObject updateCart(ShopServer server, JsonObject data) {
		String uid = userId(data);
		JsonArray items = items(server, uid);
		if (items == null) return ShopServer.fail("Please log in to change your cart.");
		JsonArray products = data.has("products") && data.get("products").isJsonArray() ? data.getAsJsonArray("products") : new JsonArray();
		for (JsonElement e : products) {
			JsonObject p = e.getAsJsonObject();
			String pid = ShopServer.str(p, "product_id");
			String q = ShopServer.str(p, "qty");
			if (q.isEmpty()) q = ShopServer.str(p, "quantity");
			int qty;
			try {
				qty = (int) Double.parseDouble(q.trim());
			} catch (NumberFormatException ex) {
				return ShopServer.fail("The quantity of product " + pid + " is not a number.");
			}
			if (qty < 0) return ShopServer.fail("The quantity of product " + pid + " cannot be negative.");
			for (int i = 0; i < items.size(); i++) {
				JsonObject line = items.get(i).getAsJsonObject();
				if (ShopServer.str(line, "product_id").equals(pid)) {
					if (qty == 0) {
						items.remove(i);
					} else {
						line.addProperty("qty", qty);
					}
					break;
				}
			}
		}
		JsonObject reply = cartReply(server, uid);
		reply.addProperty("msg", "Your cart has been updated.");
		return reply;
	}

	static JsonObject addresses(ShopServer server, JsonObject data) {
		JsonObject account = server.user(userId(data));
		if (account == null) return ShopServer.fail("Please log in to see your addresses.");
		JsonArray list = new JsonArray();
		JsonObject own = new JsonObject();
		own.addProperty("address_id", "1");
		own.addProperty("firstname", ShopServer.str(account, "firstname"));
		own.addProperty("lastname", ShopServer.str(account, "lastname"));
		own.addProperty("street", (ShopServer.str(account, "address1") + " " + ShopServer.str(account, "address2")).trim());
		own.addProperty("city", ShopServer.str(account, "city"));
		own.addProperty("postcode", ShopServer.str(account, "zipcode"));
		own.addProperty("telephone", ShopServer.str(account, "mobile"));
		list.add(own);
		if (account.has("addresses") && account.get("addresses").isJsonArray()) {
			for (JsonElement e : account.getAsJsonArray("addresses")) list.add(e.deepCopy());
		}
		JsonObject reply = ShopServer.ok("");
		reply.add("address", list);
		return reply;
	}

	static boolean hasAddress(ShopServer server, String uid, String addressId) {
		JsonObject reply = addresses(server, ShopServer.GSON.fromJson("{\"userid\":\"" + uid + "\"}", JsonObject.class));
		if (!reply.has("address")) return false;
		for (JsonElement e : reply.getAsJsonArray("address")) {
			if (ShopServer.str(e.getAsJsonObject(), "address_id").equals(addressId)) return true;
		}
		return false;
	}

	// ---------------------------------------------------------------- checkout

	/** Prices the user's stored cart (not the sent lines) with the sent coupon. */
	static JsonObject priceOrder(ShopServer server, JsonObject order) {
		String uid = userId(order);
		JsonArray items = items(server, uid);
		if (items == null) return ShopServer.fail("Please log in to check out.");
		if (items.size() == 0) return ShopServer.fail("Your cart is empty.");
		JsonObject reply = ShopServer.ok("");
		JsonArray products = new JsonArray();
		for (JsonElement e : items) {
			JsonObject i = e.getAsJsonObject();
			JsonObject p = new JsonObject();
			p.addProperty("product_id", ShopServer.str(i, "product_id"));
			p.addProperty("qty", (int) num(i, "qty"));
			p.addProperty("pieces", 1);
			products.add(p);
		}
		reply.add("products", products);
		JsonObject t = totals(server, items, ShopServer.str(order, "coupon_code"));
		for (String k : t.keySet()) reply.add(k, t.get(k));
		reply.addProperty("pickup_check", "0");
		reply.addProperty("pickup_msg", "");
		reply.addProperty("cart_moq_error_count", "0");
		reply.addProperty("cart_moq_error_msg", "");
		return reply;
	}

	/**
	 * Places the order from the stored cart. Refuses an empty cart, an unknown address or payment
	 * method, an OTP method whose OTP was not verified, a wallet use above the balance and a pay-later
	 * order above the credit left. The sent grand total must match the server's (cart total - wallet
	 * use) within 0.01, else status "7" (the cart changed). Cash on delivery and pay later are placed
	 * unpaid with no payment page; online payment opens a gateway payment that stays unpaid until a
	 * test marks it paid. The cart is emptied.
	 */
	static JsonObject placeOrder(ShopServer server, JsonObject order) {
		String uid = userId(order);
		JsonArray items = items(server, uid);
		if (items == null) return ShopServer.fail("Please log in to place an order.");
		if (items.size() == 0) return ShopServer.fail("Your cart is empty.");
		String addressId = ShopServer.str(order, "address_id");
		if (!hasAddress(server, uid, addressId)) return ShopServer.fail("Please choose a delivery address.");
		String method = ShopServer.str(order, "payment_method");
		JsonObject pm = paymentMethod(server, method);
		if (pm == null) return ShopServer.fail("Please choose a payment method.");
		JsonObject cart = server.userArea(uid, "cart");
		boolean otpNeeded = !ShopServer.str(pm, "otp").isEmpty();
		if (otpNeeded && !"1".equals(ShopServer.str(cart, "otp_verified"))) {
			return ShopServer.fail("Please verify your mobile number with the OTP first.");
		}
		JsonObject t = totals(server, items, ShopServer.str(order, "coupon_code"));
		if ("0".equals(ShopServer.str(t, "coupon_status"))) {
			JsonObject r = ShopServer.fail(ShopServer.str(t, "coupon_message"));
			r.addProperty("status", "7");
			return r;
		}
		double total = num(t, "grand_total");
		double walletUse = num(order, "wallet_amt_use");
		if (walletUse < 0 || walletUse > WalletApi.balance(server, uid) + 0.001) return ShopServer.fail("Your wallet balance is not enough.");
		walletUse = Math.min(walletUse, total);
		double due = round2(total - walletUse);
		double sent = num(order, "grand_total");
		if (Math.abs(sent - due) > 0.01) {
			JsonObject r = ShopServer.fail("Your cart has changed. Please review it before placing the order.");
			r.addProperty("status", "7");
			return r;
		}
		if ("paylater".equalsIgnoreCase(method) && due > WalletApi.creditLeft(server, uid) + 0.001) {
			return ShopServer.fail("You are not authorized for pay later as your credit limit reached");
		}
		JsonArray orders = orders(server);
		String entityId = String.valueOf(orders.size() + 1);
		String orderNo = "XB" + (100000 + orders.size() + 1);
		JsonObject o = new JsonObject();
		o.addProperty("entity_id", entityId);
		o.addProperty("order_id", orderNo);
		o.addProperty("userid", uid);
		o.addProperty("address_id", addressId);
		o.addProperty("payment_method", method);
		o.add("items", items.deepCopy());
		for (String k : new String[] {"subtotal", "tax", "shipping", "discount", "grand_total"}) o.add(k, t.get(k));
		o.addProperty("coupon_code", ShopServer.str(order, "coupon_code"));
		o.addProperty("wallet_amt_use", walletUse);
		o.addProperty("amount_due", due);
		o.addProperty("order_note", ShopServer.str(order, "order_note"));
		o.addProperty("payment_status", due <= 0 ? "paid" : "unpaid");
		o.addProperty("created_at", WalletApi.today(0));
		orders.add(o);
		if (walletUse > 0) WalletApi.addBalance(server, uid, -walletUse);
		String url = "";
		if ("paylater".equalsIgnoreCase(method)) {
			WalletApi.addPayLaterOrder(server, uid, orderNo, due);
		} else if ("1".equals(ShopServer.str(pm, "popup")) && due > 0) {
			url = WalletApi.newPayment(server, uid, "order", due, orderNo);
			o.addProperty("payment_id", url.substring(url.lastIndexOf('/') + 1));
		}
		while (items.size() > 0) items.remove(0);
		cart.remove("otp");
		cart.remove("otp_verified");
		JsonObject reply = ShopServer.ok("Order " + orderNo + " has been placed.");
		reply.addProperty("order_id", orderNo);
		reply.addProperty("entity_id", o.has("payment_id") ? ShopServer.str(o, "payment_id") : entityId);
		reply.addProperty("url", url);
		return reply;
	}

	/** The user's orders, newest first: number, date, total, payment method and status as they stand now. */
	static JsonObject orderList(ShopServer server, JsonObject data) {
		String uid = userId(data);
		if (server.user(uid) == null) return ShopServer.fail("Please log in to see your orders.");
		JsonArray list = new JsonArray();
		for (JsonElement e : orders(server)) {
			JsonObject o = e.getAsJsonObject();
			if (!ShopServer.str(o, "userid").equals(uid)) continue;
			JsonObject row = new JsonObject();
			for (String k : new String[] {"entity_id", "order_id", "created_at", "grand_total", "payment_method", "payment_status"}) row.add(k, o.get(k));
			list.add(row);
		}
		JsonArray newestFirst = new JsonArray();
		for (int i = list.size() - 1; i >= 0; i--) newestFirst.add(list.get(i));
		JsonObject reply = ShopServer.ok(list.size() == 0 ? "You have not placed any orders yet." : "");
		reply.add("orders", newestFirst);
		return reply;
	}

	/** "1" for an active account, "5" (with the reason) for a deactivated one. */
	static JsonObject customerCheck(ShopServer server, JsonObject data) {
		JsonObject account = server.user(userId(data));
		if (account == null) return ShopServer.fail("Unknown customer.");
		if ("0".equals(ShopServer.str(account, "is_active"))) {
			JsonObject r = ShopServer.fail("Your account has been deactivated. Please contact the store.");
			r.addProperty("status", "5");
			return r;
		}
		return ShopServer.ok("Customer is active.");
	}

	/** Makes a new 4-digit code for the user's order, keeps it and "sends" it to the mobile number. */
	static JsonObject sendOtp(ShopServer server, JsonObject data) {
		String uid = userId(data);
		JsonObject cart = server.userArea(uid, "cart");
		if (cart == null) return ShopServer.fail("Unknown customer.");
		String mobile = ShopServer.str(data, "mobile_no").trim();
		if (mobile.isEmpty()) return ShopServer.fail("Please add your mobile number to your profile.");
		String code = String.valueOf(1000 + RANDOM.nextInt(9000));
		cart.addProperty("otp", code);
		cart.addProperty("otp_mobile", mobile);
		cart.addProperty("otp_verified", "0");
		return ShopServer.ok("OTP sent to " + mobile + ".");
	}

	static JsonObject verifyOtp(ShopServer server, JsonObject data) {
		JsonObject cart = server.userArea(userId(data), "cart");
		if (cart == null) return ShopServer.fail("Unknown customer.");
		String code = ShopServer.str(cart, "otp");
		if (code.isEmpty() || !code.equals(ShopServer.str(data, "otp").trim())) {
			return ShopServer.fail("The OTP you entered is not correct.");
		}
		cart.addProperty("otp_verified", "1");
		return ShopServer.ok("Mobile number verified.");
	}

	/**
	 * The device continues as the guest user of the seller the request names (FetchLogoutInfoService
	 * sends seller_id and device_id, no user); an unknown seller is refused.
	 */
	static JsonObject signOut(ShopServer server, JsonObject data) {
		String seller = ShopServer.str(data, "seller_id");
		if (ConfigApi.storeName(server, seller) == null) return ShopServer.fail("Unknown seller " + seller);
		JsonObject reply = ShopServer.ok("You have been signed out.");
		reply.addProperty("qes_app_user_id", "0");
		reply.addProperty("group_id", "0");
		reply.addProperty("is_active", "1");
		return reply;
	}
}

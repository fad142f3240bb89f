// Stand-in of the Xiobay shop server: the wallet area's calls (see ShopServer). Data: stubs/data/wallet.json.
package com.fendano.Xiobay.stubs;

import com.fendano.Xiobay.comman.utils.Tags;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Answers the wallet area's webservices from the stand-in's stored state. Each user's wallet is
 * userArea(user, "wallet"): "balance", "credit_limit", "paylater_orders" (id, order_code,
 * grand_total, payment_status, created_date, paylater_due_date), "history" (pay-later payments),
 * "application" (the pay-later request), "bank" and "bank_requests"; seeded from wallet.json
 * "users". Payments waiting at the gateway are area("wallet") "payments" (id -> kind, user, amount,
 * ref, status). The gateway never pays by itself: a payment stays "unpaid" until a test calls
 * {@link #markPaid}; only then does the wallet grow (top-up), the pay-later orders close or the
 * order count as paid.
 */
public class WalletApi {

	static final String PAID = "paid", UNPAID = "unpaid";

	static void register(ShopServer server) {
		server.register(Tags.GetWalletAmount, data -> walletAmount(server, data));
		server.register(Tags.AddWalletURL, data -> addWalletMoney(server, data));
		server.register(Tags.CancelOrderWebservice, data -> checkPayment(server, data));
		server.register(Tags.getPaylater_Transaction_History, data -> history(server, data));
		server.register(Tags.getPaylater_PendingOrder, data -> pendingOrders(server, data));
		server.register(Tags.paylater_PendingOrderPayment, data -> payPendingOrders(server, data));
		server.register(Tags.AddUpdatePayLater, data -> application(server, data));
		server.register(Tags.SendBankRequestWebservice, data -> bankRequest(server, data));
		server.register(Tags.UpdateBankInfoWebservice, data -> updateBank(server, data));
	}

	// ---------------------------------------------------------------- state

	/** The user's wallet, seeded from wallet.json on first use; null for an unknown user. */
	static JsonObject wallet(ShopServer server, String uid) {
		JsonObject w = server.userArea(uid, "wallet");
		if (w == null) return null;
		if (!w.has("balance")) {
			JsonObject seeds = server.area("wallet").getAsJsonObject("users");
			JsonObject seed = seeds == null || !seeds.has(uid) ? new JsonObject() : seeds.getAsJsonObject(uid).deepCopy();
			for (String k : seed.keySet()) w.add(k, seed.get(k));
			if (!w.has("balance")) w.addProperty("balance", 0);
			if (!w.has("credit_limit")) w.addProperty("credit_limit", 0);
			for (String k : new String[] {"paylater_orders", "history", "bank_requests"}) {
				if (!w.has(k)) w.add(k, new JsonArray());
			}
		}
		return w;
	}

	static String uid(JsonObject data) {
		return CartApi.userId(data);
	}

	static double balance(ShopServer server, String uid) {
		JsonObject w = wallet(server, uid);
		return w == null ? 0 : CartApi.num(w, "balance");
	}

	static String balanceText(ShopServer server, String uid) {
		return money(balance(server, uid));
	}

	static String money(double v) {
		double r = CartApi.round2(v);
		return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
	}

	static void addBalance(ShopServer server, String uid, double amount) {
		JsonObject w = wallet(server, uid);
		w.addProperty("balance", CartApi.round2(CartApi.num(w, "balance") + amount));
	}

	/** Unpaid pay-later orders' total. */
	static double utilised(JsonObject w) {
		double sum = 0;
		for (JsonElement e : w.getAsJsonArray("paylater_orders")) {
			JsonObject o = e.getAsJsonObject();
			if (!PAID.equals(ShopServer.str(o, "payment_status"))) sum += CartApi.num(o, "grand_total");
		}
		return CartApi.round2(sum);
	}

	static double creditLeft(ShopServer server, String uid) {
		JsonObject w = wallet(server, uid);
		return w == null ? 0 : CartApi.round2(CartApi.num(w, "credit_limit") - utilised(w));
	}

	/** A user may order on credit once a credit limit is granted. */
	static boolean hasPayLater(ShopServer server, String uid) {
		JsonObject w = wallet(server, uid);
		return w != null && CartApi.num(w, "credit_limit") > 0;
	}

	static String today(int plusDays) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, plusDays);
		return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
	}

	/** A checkout order placed on credit: due in 30 days. */
	static void addPayLaterOrder(ShopServer server, String uid, String orderNo, double amount) {
		JsonArray orders = wallet(server, uid).getAsJsonArray("paylater_orders");
		JsonObject o = new JsonObject();
		o.addProperty("id", String.valueOf(orders.size() + 1));
		o.addProperty("order_code", orderNo);
		o.addProperty("grand_total", money(amount));
		o.addProperty("payment_status", UNPAID);
		o.addProperty("created_date", today(0));
		o.addProperty("paylater_due_date", today(30));
		orders.add(o);
	}

	static JsonObject payments(ShopServer server) {
		JsonObject a = server.area("wallet");
		if (!a.has("payments")) a.add("payments", new JsonObject());
		return a.getAsJsonObject("payments");
	}

	/** Opens a payment at the gateway and returns its page address (the id is its last part). */
	static String newPayment(ShopServer server, String uid, String kind, double amount, String ref) {
		JsonObject payments = payments(server);
		String id = "pay_" + (payments.size() + 1);
		JsonObject p = new JsonObject();
		p.addProperty("id", id);
		p.addProperty("kind", kind);
		p.addProperty("user", uid);
		p.addProperty("amount", CartApi.round2(amount));
		p.addProperty("ref", ref);
		p.addProperty("status", UNPAID);
		payments.add(id, p);
		return server.baseUrl() + "gateway/" + id;
	}

	static JsonObject payment(ShopServer server, String id) {
		JsonElement e = payments(server).get(id);
		return e == null ? null : e.getAsJsonObject();
	}

	/**
	 * The gateway reports a payment as made. Only a test calls this: a top-up then adds its amount to
	 * the wallet, a pay-later payment closes its orders, an order counts as paid. False for an
	 * unknown or already paid payment.
	 */
	public static boolean markPaid(ShopServer server, String paymentId) {
		synchronized (server) {
			JsonObject p = payment(server, paymentId);
			if (p == null || PAID.equals(ShopServer.str(p, "status"))) return false;
			p.addProperty("status", PAID);
			String uid = ShopServer.str(p, "user"), kind = ShopServer.str(p, "kind");
			if ("wallet".equals(kind)) {
				addBalance(server, uid, CartApi.num(p, "amount"));
			} else if ("paylater".equals(kind)) {
				JsonObject w = wallet(server, uid);
				for (String code : ShopServer.str(p, "ref").split(",")) {
					for (JsonElement e : w.getAsJsonArray("paylater_orders")) {
						if (ShopServer.str(e.getAsJsonObject(), "order_code").equals(code.trim())) {
							e.getAsJsonObject().addProperty("payment_status", PAID);
						}
					}
				}
				for (JsonElement e : w.getAsJsonArray("history")) {
					if (ShopServer.str(e.getAsJsonObject(), "id").equals(paymentId)) e.getAsJsonObject().addProperty("payment_status", PAID);
				}
			} else if ("order".equals(kind)) {
				for (JsonElement e : CartApi.orders(server)) {
					if (ShopServer.str(e.getAsJsonObject(), "order_id").equals(ShopServer.str(p, "ref"))) {
						e.getAsJsonObject().addProperty("payment_status", PAID);
					}
				}
			}
			return true;
		}
	}

	// ---------------------------------------------------------------- handlers

	/** How much of the wallet an order of order_total can use, and the credit left. */
	static JsonObject walletAmount(ShopServer server, JsonObject data) {
		JsonObject w = wallet(server, uid(data));
		if (w == null) return ShopServer.fail("Unknown customer.");
		double orderTotal = Math.max(0, CartApi.num(data, "order_total"));
		JsonObject reply = ShopServer.ok("");
		reply.addProperty("wallet_amt_use", money(Math.min(CartApi.num(w, "balance"), orderTotal)));
		reply.addProperty("wallet_balance", money(CartApi.num(w, "balance")));
		reply.addProperty("credit_limit", money(creditLeft(server, uid(data))));
		return reply;
	}

	/** Registers a top-up of total_value (must be above 0) and opens its payment page. */
	static JsonObject addWalletMoney(ShopServer server, JsonObject data) {
		String uid = uid(data);
		if (wallet(server, uid) == null) return ShopServer.fail("Unknown customer.");
		double amount = CartApi.num(data, "total_value");
		if (amount <= 0) return ShopServer.fail("Please enter an amount above 0.");
		String url = newPayment(server, uid, "wallet", amount, "");
		JsonObject details = new JsonObject();
		details.addProperty("url", url);
		details.addProperty("wallet_id", url.substring(url.lastIndexOf('/') + 1));
		JsonObject reply = ShopServer.ok("Please complete the payment.");
		reply.add("details", details);
		return reply;
	}

	/**
	 * The state of a payment: payment_id names it (or its page's address), else order_id names the
	 * payment or the order it pays.
	 */
	static JsonObject checkPayment(ShopServer server, JsonObject data) {
		String sent = ShopServer.str(data, "payment_id");
		JsonObject p = payment(server, sent.substring(sent.lastIndexOf('/') + 1));
		if (p == null) p = payment(server, ShopServer.str(data, "order_id"));
		if (p == null) {
			for (JsonElement e : payments(server).entrySet().stream().map(x -> x.getValue()).toArray(JsonElement[]::new)) {
				if (ShopServer.str(e.getAsJsonObject(), "ref").equals(ShopServer.str(data, "order_id"))
						&& !ShopServer.str(data, "order_id").isEmpty()) p = e.getAsJsonObject();
			}
		}
		if (p == null) return ShopServer.fail("Unknown payment.");
		boolean paid = PAID.equals(ShopServer.str(p, "status"));
		JsonObject reply = ShopServer.ok(paid ? "Payment received." : "The payment has not been received yet.");
		reply.addProperty("order_id", ShopServer.str(p, "ref").isEmpty() ? ShopServer.str(p, "id") : ShopServer.str(p, "ref"));
		reply.addProperty("payment_status", paid ? PAID : UNPAID);
		return reply;
	}

	static JsonObject history(ShopServer server, JsonObject data) {
		JsonObject w = wallet(server, uid(data));
		if (w == null) return ShopServer.fail("Unknown customer.");
		double limit = CartApi.num(w, "credit_limit"), used = utilised(w);
		JsonObject reply = ShopServer.ok(w.getAsJsonArray("history").size() == 0 ? "No payments yet." : "");
		reply.addProperty("total_available_credit", money(limit));
		reply.addProperty("utilised_credit", money(used));
		reply.addProperty("available_credit", money(limit - used));
		reply.add("details", w.getAsJsonArray("history").deepCopy());
		return reply;
	}

	static JsonObject pendingOrders(ShopServer server, JsonObject data) {
		JsonObject w = wallet(server, uid(data));
		if (w == null) return ShopServer.fail("Unknown customer.");
		JsonArray details = new JsonArray();
		for (JsonElement e : w.getAsJsonArray("paylater_orders")) {
			JsonObject o = e.getAsJsonObject();
			if (PAID.equals(ShopServer.str(o, "payment_status"))) continue;
			JsonObject d = o.deepCopy();
			d.addProperty("supplier_id", Tags.SUPPLIER_ID);
			d.addProperty("status", "pending");
			d.addProperty("updated_date", ShopServer.str(o, "created_date"));
			d.addProperty("currency_symbol", Tags.LABEL_DOLLAR_SIGN.trim());
			d.addProperty("payment_method", "paylater");
			d.addProperty("payment_code", "paylater");
			d.addProperty("payment_repay", "1");
			d.addProperty("delivery_slot", "");
			d.addProperty("delivery_time", "");
			details.add(d);
		}
		JsonObject reply = ShopServer.ok(details.size() == 0 ? "No pending orders." : "");
		reply.addProperty("due_amount", money(utilised(w)));
		reply.add("details", details);
		return reply;
	}

	/**
	 * Opens one gateway payment for the checked orders (order_ids, comma-joined). Every order must be
	 * the user's and unpaid, and total_value must equal their sum (within 0.01).
	 */
	static JsonObject payPendingOrders(ShopServer server, JsonObject data) {
		String uid = uid(data);
		JsonObject w = wallet(server, uid);
		if (w == null) return ShopServer.fail("Unknown customer.");
		String ids = ShopServer.str(data, "order_ids").trim();
		if (ids.isEmpty()) return ShopServer.fail("Please select order for payment");
		double sum = 0;
		for (String code : ids.split(",")) {
			JsonObject found = null;
			for (JsonElement e : w.getAsJsonArray("paylater_orders")) {
				if (ShopServer.str(e.getAsJsonObject(), "order_code").equals(code.trim())) found = e.getAsJsonObject();
			}
			if (found == null || PAID.equals(ShopServer.str(found, "payment_status"))) {
				return ShopServer.fail("Order " + code.trim() + " has nothing to pay.");
			}
			sum += CartApi.num(found, "grand_total");
		}
		if (Math.abs(CartApi.round2(sum) - CartApi.num(data, "total_value")) > 0.01) {
			return ShopServer.fail("The amount does not match the selected orders.");
		}
		String url = newPayment(server, uid, "paylater", sum, ids);
		String id = url.substring(url.lastIndexOf('/') + 1);
		JsonObject h = new JsonObject();
		h.addProperty("id", id);
		h.addProperty("orders_ids", ids);
		h.addProperty("total_value", money(sum));
		h.addProperty("payment_status", UNPAID);
		h.addProperty("payment_mode", ShopServer.str(data, "payment_method"));
		h.addProperty("payment_date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
		h.addProperty("created_at", ShopServer.str(h, "payment_date"));
		w.getAsJsonArray("history").add(h);
		JsonObject details = new JsonObject();
		details.addProperty("url", url);
		details.addProperty("payment_id", id);
		JsonObject reply = ShopServer.ok("Please complete the payment.");
		reply.add("details", details);
		return reply;
	}

	/**
	 * Keeps the pay-later application (business details, documents); it waits for review. Each
	 * document (Base64, line breaks allowed) is kept by the server and listed under "<kind>_url".
	 */
	static JsonObject application(ShopServer server, JsonObject data) {
		JsonObject w = wallet(server, uid(data));
		if (w == null) return ShopServer.fail("Unknown customer.");
		for (String k : new String[] {"business_category", "business_type", "monthly_turnover", "credit_limit", "payment_terms"}) {
			if (ShopServer.str(data, k).isEmpty() || "Select".equalsIgnoreCase(ShopServer.str(data, k))) {
				return ShopServer.fail("Please fill all mandatory fields.");
			}
		}
		JsonObject a = new JsonObject();
		for (String k : new String[] {"business_category", "business_type", "monthly_turnover", "credit_limit", "payment_terms", "email", "created_at"}) {
			a.addProperty(k, ShopServer.str(data, k));
		}
		for (String k : new String[] {"pancard", "aadharcard", "address_proof"}) {
			JsonArray docs = data.has(k) && data.get(k).isJsonArray() ? data.getAsJsonArray(k) : new JsonArray(), urls = new JsonArray();
			a.addProperty(k + "_count", docs.size());
			for (JsonElement e : docs) {
				urls.add(server.keepFile(k + "_" + uid(data) + "_" + (urls.size() + 1) + ".png", Base64.getMimeDecoder().decode(e.getAsString())));
			}
			a.add(k + "_url", urls);
		}
		a.addProperty("status", "pending");
		w.add("application", a);
		return ShopServer.ok("Your pay later request has been submitted. Please allow 24 hours for activation.");
	}

	/** The stored application as the profile's "paylater" list, under FetchViewProfileService's keys; empty when none. */
	static JsonArray paylaterProfile(ShopServer server, String uid) {
		JsonArray list = new JsonArray();
		JsonObject w = wallet(server, uid);
		if (w == null || !w.has("application")) return list;
		JsonObject a = w.getAsJsonObject("application");
		JsonObject p = new JsonObject();
		p.addProperty("pay_id", uid);
		for (String k : new String[] {"business_category", "business_type", "monthly_turnover", "credit_limit", "payment_terms", "status"}) {
			p.addProperty(k, ShopServer.str(a, k));
		}
		for (String k : new String[] {"aadharcard", "pancard", "address_proof"}) {
			p.addProperty(k, ShopServer.str(a, k + "_count"));
			p.add(k + "_url", a.getAsJsonArray(k + "_url").deepCopy());
		}
		list.add(p);
		return list;
	}

	static JsonObject bankRequest(ShopServer server, JsonObject data) {
		JsonObject w = wallet(server, uid(data));
		if (w == null) return ShopServer.fail("Unknown customer.");
		if (ShopServer.str(data, "bank_id").isEmpty()) return ShopServer.fail("Please choose a bank account.");
		JsonObject r = new JsonObject();
		r.addProperty("bank_id", ShopServer.str(data, "bank_id"));
		r.addProperty("status", "pending");
		w.getAsJsonArray("bank_requests").add(r);
		return ShopServer.ok("Your request has been sent.");
	}

	static JsonObject updateBank(ShopServer server, JsonObject data) {
		JsonObject w = wallet(server, uid(data));
		if (w == null) return ShopServer.fail("Unknown customer.");
		if (ShopServer.str(data, "bank_account_number").isEmpty() || ShopServer.str(data, "bank_name").isEmpty()) {
			return ShopServer.fail("Please fill in the bank name and account number.");
		}
		JsonObject b = new JsonObject();
		for (String k : new String[] {"bank_id", "bank_name", "bank_account_number", "bank_ifsc", "type"}) b.addProperty(k, ShopServer.str(data, k));
		w.add("bank", b);
		return ShopServer.ok("Your bank details have been saved.");
	}
}

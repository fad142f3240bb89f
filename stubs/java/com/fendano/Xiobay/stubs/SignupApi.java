// Stand-in of the Xiobay shop server: the signup area's calls (see ShopServer). Data: stubs/data/signup.json.
package com.fendano.Xiobay.stubs;

import com.fendano.Xiobay.comman.utils.Tags;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * Answers the signup area's webservices from the stand-in's stored state: sign-up (creates the
 * account, credits the configured wallet welcome bonus and answers its login data), view profile, states / city areas / zones of a country,
 * the country list and the zip-code look-up. Places come from signup.json; its "configuration"
 * holds the sign-up form's switches, added to the shop's configuration where that has none.
 */
class SignupApi {

	static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

	static void register(ShopServer server) {
		JsonObject places = server.area("signup");
		if (places.has("configuration")) {
			for (Map.Entry<String, JsonElement> e : places.getAsJsonObject("configuration").entrySet()) {
				if (!server.configuration().has(e.getKey())) {
					server.configuration().add(e.getKey(), e.getValue().deepCopy());
				}
			}
		}
		server.register(Tags.SignupWebservice, data -> signup(server, data));
		server.register(Tags.ViewUserProfileWebservice, data -> viewProfile(server, data));
		server.register(Tags.getAddressFromZip, data -> zipcode(server, data));
		server.register(Tags.GetStateWebservice, data -> places(server, data, "states", "No states for "));
		server.register(Tags.GetCityWebservice, data -> places(server, data, "cities", "No city areas for "));
		server.register(Tags.GetZoneWebservice, data -> places(server, data, "zones", "No zones for "));
		server.register(Tags.GetCountryWebservice, data -> countries(server));
	}

	/** The country list: {"status":"1","details":[{country_id,name}]}. */
	static JsonObject countries(ShopServer server) {
		JsonObject reply = ShopServer.ok("");
		reply.add("details", server.area("signup").getAsJsonArray("countries").deepCopy());
		return reply;
	}

	/**
	 * Refuses a missing name, e-mail, password or mobile, a malformed e-mail and an e-mail that
	 * already has an account; otherwise stores the account and answers its login data.
	 */
	static JsonObject signup(ShopServer server, JsonObject data) {
		String email = ShopServer.str(data, "email").trim();
		if (ShopServer.str(data, "first_name").trim().isEmpty() || email.isEmpty()
				|| ShopServer.str(data, "password").isEmpty() || ShopServer.str(data, "mobile").trim().isEmpty()) {
			return ShopServer.fail("Please fill in name, e-mail, password and mobile number.");
		}
		if (!EMAIL.matcher(email).matches()) {
			return ShopServer.fail("Please enter a valid e-mail address.");
		}
		for (Map.Entry<String, JsonElement> e : server.users().entrySet()) {
			if (email.equalsIgnoreCase(ShopServer.str(e.getValue().getAsJsonObject(), "email"))) {
				return ShopServer.fail("An account with the e-mail " + email + " already exists.");
			}
		}
		JsonObject places = server.area("signup");
		JsonObject account = new JsonObject();
		account.addProperty("firstname", ShopServer.str(data, "first_name").trim());
		account.addProperty("lastname", ShopServer.str(data, "last_name").trim());
		account.addProperty("email", email);
		account.addProperty("mobile", ShopServer.str(data, "mobile").trim());
		account.addProperty("phone_code", ShopServer.str(data, "phone_code"));
		account.addProperty("password", ShopServer.str(data, "password"));
		account.addProperty("group_id", "1");
		account.addProperty("is_active", ShopServer.str(places, "new_account_active").isEmpty() ? "1" : ShopServer.str(places, "new_account_active"));
		for (String key : new String[]{"company_name", "gst_name", "pan_number", "aadhar_number", "tax_id", "street1", "street2",
				"city", "district", "postcode", "state_id", "state_name", "countryid", "countryname", "shipping_address",
				"billing_address", "telephone", "fax", "website", "business_type", "customer_code", "referral_code"}) {
			account.addProperty(key, ShopServer.str(data, key));
		}
		int documents = 0;
		for (String key : new String[]{"gst_certificate", "fssai_license", "business_pancard", "bmc_permit", "shop_act_license"}) {
			if (data.has(key) && data.get(key).isJsonArray()) {
				account.add(key, data.get(key).deepCopy());
				documents += data.getAsJsonArray(key).size();
			}
		}
		server.addUser(account);
		// The configured welcome bonus goes into the new (active) account's wallet.
		double bonus = 0;
		try { bonus = Double.parseDouble(ShopServer.str(server.configuration(), "wallet_welcome_bonus")); } catch (NumberFormatException ignored) { }
		if (bonus > 0 && "1".equals(ShopServer.str(account, "is_active"))) {
			WalletApi.addBalance(server, ShopServer.str(account, "app_user_id"), bonus);
		}
		JsonObject reply = ShopServer.ok("Thank you for registering with " + ShopServer.str(server.configuration(), "store_name")
				+ (documents > 0 ? " (" + documents + " documents received)." : "."));
		fillLogin(server, reply, account);
		return reply;
	}

	/** The profile of "userid" (ViewProfileInfo), shaped like the sign-up's login data plus extra_fields and the pay-later application. */
	static JsonObject viewProfile(ShopServer server, JsonObject data) {
		JsonObject account = data.has("userid") ? server.user(ShopServer.str(data, "userid")) : server.userOf(data);
		if (account == null) {
			return ShopServer.fail("No such user.");
		}
		JsonObject reply = ShopServer.ok("");
		fillLogin(server, reply, account);
		JsonObject extra = new JsonObject();
		extra.addProperty("gst_name", ShopServer.str(account, "gst_name"));
		extra.addProperty("zip_code", ShopServer.str(account, "postcode"));
		extra.addProperty("district", ShopServer.str(account, "district"));
		extra.addProperty("tax_id", ShopServer.str(account, "tax_id"));
		extra.addProperty("telephone", ShopServer.str(account, "telephone"));
		extra.addProperty("fax", ShopServer.str(account, "fax"));
		extra.addProperty("website", ShopServer.str(account, "website"));
		extra.addProperty("business_type", ShopServer.str(account, "business_type"));
		reply.getAsJsonObject("user").add("extra_fields", extra);
		reply.getAsJsonObject("user").add("paylater", WalletApi.paylaterProfile(server, ShopServer.str(account, "app_user_id")));
		return reply;
	}

	private static void fillLogin(ShopServer server, JsonObject reply, JsonObject account) {
		boolean active = "1".equals(ShopServer.str(account, "is_active"));
		JsonObject user = new JsonObject();
		user.addProperty("qes_app_user_id", ShopServer.str(account, "app_user_id"));
		user.addProperty("app_user_email", ShopServer.str(account, "email"));
		user.addProperty("app_user_mobileno", ShopServer.str(account, "mobile"));
		user.addProperty("phone_code", ShopServer.str(account, "phone_code"));
		user.addProperty("app_user_firstname", ShopServer.str(account, "firstname"));
		user.addProperty("lastname", ShopServer.str(account, "lastname"));
		user.addProperty("company_name", ShopServer.str(account, "company_name"));
		user.addProperty("group_id", ShopServer.str(account, "group_id"));
		user.addProperty("is_active", active ? "1" : "0");
		user.addProperty("error_msg", active ? "" : ShopServer.str(server.area("signup"), "inactive_message"));
		reply.add("user", user);
		reply.addProperty("password_available", ShopServer.str(account, "password").isEmpty() ? "0" : "1");
		reply.addProperty("sms_country", "0");
	}

	/** The place of a zip code: country id, state (region id) and city. */
	static JsonObject zipcode(ShopServer server, JsonObject data) {
		String zip = ShopServer.str(data, "zipcode").trim();
		JsonObject zips = server.area("signup").getAsJsonObject("zipcodes");
		if (zip.isEmpty() || zips == null || !zips.has(zip)) {
			return ShopServer.fail("No place found for the zip code " + zip + ".");
		}
		JsonObject reply = ShopServer.ok("");
		for (Map.Entry<String, JsonElement> e : zips.getAsJsonObject(zip).entrySet()) {
			reply.add(e.getKey(), e.getValue().deepCopy());
		}
		return reply;
	}

	/** The states / city areas / zones of "countrycode" from signup.json's list of that name. */
	static JsonObject places(ShopServer server, JsonObject data, String list, String none) {
		String country = ShopServer.str(data, "countrycode").trim();
		JsonObject all = server.area("signup").getAsJsonObject(list);
		JsonElement details = all == null ? null : all.get(country);
		if (details == null || !details.isJsonArray() || ((JsonArray) details).size() == 0) {
			return ShopServer.fail(none + country);
		}
		JsonObject reply = ShopServer.ok("");
		reply.add("details", details.deepCopy());
		return reply;
	}
}

// Stand-in of the Xiobay shop server: the start calls (configuration and language strings), see ShopServer.
package com.fendano.Xiobay.stubs;

import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Tags;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

/**
 * Answers the configuration GET (FetchVersionInfoService: AllURL.GET_API_VERSION with supplierid,
 * group_id, device_type, app_version, package_name in the query) from shop.json's "configuration",
 * and the language strings call (FetchLanguageService: seller_id, language_code) from shop.json's
 * "languages" ({"default":"en","en":{key:text..}}) merged with every area file's "language"
 * section ({"en":{key:text..}}): an area keeps the texts of its own screens in its own file.
 */
class ConfigApi {

	static void register(ShopServer server) {
		server.register(AllURL.GET_API_VERSION, data -> configuration(server, data));
		server.register(Tags.GetLanguageWebservice, data -> language(server, data));
	}

	/** The store's name when seller is the shop's own seller or one of its stores, else null. */
	static String storeName(ShopServer server, String seller) {
		JsonObject conf = server.configuration();
		String name = null;
		if (seller.equals(ShopServer.str(conf.getAsJsonObject("details"), "seller_id"))) {
			name = ShopServer.str(conf, "store_name");
		}
		if ("1".equals(ShopServer.str(conf, "multi_store")) && conf.has("store") && conf.get("store").isJsonArray()) {
			for (JsonElement e : conf.getAsJsonArray("store")) {
				JsonObject s = e.getAsJsonObject();
				if (seller.equals(ShopServer.str(s, "seller_id"))) {
					name = ShopServer.str(s, "store_name");
				}
			}
		}
		return name;
	}

	/**
	 * The texts of language_code (its two-letter part), each text missing there taken from the
	 * default language; an unknown language gets the default one, and says so in language_code.
	 */
	static JsonObject language(ShopServer server, JsonObject data) {
		String seller = ShopServer.str(data, "seller_id");
		if (storeName(server, seller) == null) {
			return ShopServer.fail("Unknown seller " + seller);
		}
		JsonObject languages = server.shop.has("languages") ? server.shop.getAsJsonObject("languages") : new JsonObject();
		String fallback = languages.has("default") ? ShopServer.str(languages, "default") : "en";
		String asked = ShopServer.str(data, "language_code").trim().toLowerCase(Locale.ROOT);
		if (asked.length() > 2) asked = asked.substring(0, 2);
		JsonObject texts = texts(server, fallback);
		String used = fallback;
		JsonObject own = texts(server, asked);
		if (!asked.equals(fallback) && own.size() > 0) {
			for (Map.Entry<String, JsonElement> e : own.entrySet()) texts.add(e.getKey(), e.getValue());
			used = asked;
		}
		if (texts.size() == 0) {
			return ShopServer.fail("No texts for language " + asked);
		}
		JsonObject reply = ShopServer.ok(used.equals(asked) ? "Texts of language " + used
				: "No texts for language '" + asked + "', sending " + used);
		reply.addProperty("language_code", used);
		for (Map.Entry<String, JsonElement> e : texts.entrySet()) reply.add(e.getKey(), e.getValue());
		return reply;
	}

	/** Every text of one language: shop.json's, then each area file's (sorted by name). */
	static JsonObject texts(ShopServer server, String code) {
		JsonObject texts = new JsonObject();
		JsonObject languages = server.shop.has("languages") ? server.shop.getAsJsonObject("languages") : new JsonObject();
		addAll(texts, languages.get(code));
		String[] files = ShopServer.dataDir().list((dir, name) -> name.endsWith(".json") && !name.equals("shop.json"));
		if (files != null) {
			Arrays.sort(files);
			for (String f : files) {
				JsonObject area = server.area(f.substring(0, f.length() - ".json".length()));
				if (area.has("language") && area.get("language").isJsonObject()) {
					addAll(texts, area.getAsJsonObject("language").get(code));
				}
			}
		}
		return texts;
	}

	private static void addAll(JsonObject into, JsonElement from) {
		if (from != null && from.isJsonObject()) {
			for (Map.Entry<String, JsonElement> e : from.getAsJsonObject().entrySet()) into.add(e.getKey(), e.getValue());
		}
	}

	/**
	 * The seller asked for must be the shop's own seller or one of its stores ("store" list);
	 * "details" describes that seller; update_status is "1" when the app's version is older than
	 * the configuration's stable_version.
	 */
	static JsonObject configuration(ShopServer server, JsonObject query) {
		JsonObject conf = server.configuration();
		String seller = ShopServer.str(query, "supplierid");
		JsonObject details = conf.getAsJsonObject("details").deepCopy();
		String storeName = storeName(server, seller);
		if (storeName == null) {
			return ShopServer.fail("Unknown seller " + seller);
		}
		if (!"com.fendano.Xiobay".equals(ShopServer.str(query, "package_name"))) {
			return ShopServer.fail("Unknown app " + ShopServer.str(query, "package_name"));
		}
		String appVersion = ShopServer.str(query, "app_version");
		String stable = ShopServer.str(conf, "stable_version");
		boolean old = compareVersions(appVersion, stable) < 0;

		JsonObject reply = ShopServer.ok("Configuration of " + storeName);
		for (Map.Entry<String, JsonElement> e : conf.entrySet()) {
			if (!e.getKey().equals("details")) reply.add(e.getKey(), e.getValue().deepCopy());
		}
		reply.addProperty("store_name", storeName);
		details.addProperty("seller_id", seller);
		details.addProperty("device_type", ShopServer.str(query, "device_type"));
		details.addProperty("device_version", appVersion);
		details.addProperty("baseurl", server.baseUrl());
		details.addProperty("update_status", old ? "1" : "0");
		details.addProperty("update_message", old ? "Version " + stable + " is available, please update the app." : "");
		reply.add("details", details);
		if (!reply.has("splash_images")) reply.add("splash_images", new JsonArray());
		String webstore = ShopServer.str(conf, "webstore_url");
		if (!webstore.isEmpty() && !webstore.startsWith("http")) {
			// A file of stubs/data/files/, served by this stand-in.
			reply.addProperty("webstore_url", server.baseUrl() + webstore);
		}
		return reply;
	}

	/** Compares dotted numeric versions ("1.10" > "1.9"); missing parts count as 0. */
	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
			if (p != q) return Integer.compare(p, q);
		}
		return 0;
	}

	private static int num(String s) {
		try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return 0; }
	}
}

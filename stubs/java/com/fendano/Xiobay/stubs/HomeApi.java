// Stand-in of the Xiobay shop server: the home area's calls (see ShopServer). Data: stubs/data/home.json.
package com.fendano.Xiobay.stubs;

import com.fendano.Xiobay.comman.utils.Tags;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers the home area's webservices from the stand-in's stored state: the home rows
 * (home.json's row list, product rows filled from the catalogue's products) and the recently viewed
 * products (the products whose details were asked for, newest first).
 */
class HomeApi {

	/** Webservice names, as the app's Tags spells them. */
	static final String HOME_SCREEN = Tags.HomeScreenWebservice;
	static final String RECENTLY_VIEWED = Tags.RecentlyViewedWebservice;
	static final String[] PRODUCT_DETAIL_CALLS = {Tags.NewGETProductDetailsWebservice, Tags.ProductDetailsWebservice};

	static void register(ShopServer server) {
		server.register(HOME_SCREEN, data -> homeScreen(server, ShopServer.str(data, "userid")));
		server.register(RECENTLY_VIEWED, data -> recentlyViewed(server));
	}

	/** {"status":"1","home_rows":[{"row_type","title","items":[...]}]} */
	static JsonObject homeScreen(ShopServer server, String userId) {
		JsonObject home = server.area("home");
		JsonArray rows = new JsonArray();
		for (JsonElement e : array(home, "rows")) {
			JsonObject rowDef = e.getAsJsonObject();
			JsonObject row = new JsonObject();
			row.addProperty("row_type", ShopServer.str(rowDef, "row_type"));
			row.addProperty("title", ShopServer.str(rowDef, "title"));
			JsonArray items = new JsonArray();
			if (rowDef.has("items")) {
				for (JsonElement e2 : array(rowDef, "items")) {
					JsonObject item = e2.getAsJsonObject().deepCopy();
					// A file of stubs/data/files/, served by this stand-in (the video banner's intro.mp4: a one-second green placeholder).
					if (ShopServer.str(item, "image").startsWith("files/")) item.addProperty("image", server.baseUrl() + ShopServer.str(item, "image"));
					items.add(item);
				}
			} else if (rowDef.has("product_ids")) {
				for (JsonElement id : array(rowDef, "product_ids")) {
					JsonObject p = product(server, id.getAsString());
					if (p != null) items.add(homeItem(server, p, userId));
				}
			} else if (rowDef.has("category_id")) {
				String category = ShopServer.str(rowDef, "category_id");
				for (JsonObject p : products(server)) {
					if (inCategory(p, category)) items.add(homeItem(server, p, userId));
				}
			}
			row.add("items", items);
			rows.add(row);
		}
		JsonObject reply = ShopServer.ok("");
		reply.add("home_rows", rows);
		return reply;
	}

	/** {"status":"1","view_type",...,"item_list":[...]}: distinct viewed products, newest first. */
	static JsonObject recentlyViewed(ShopServer server) {
		JsonObject home = server.area("home");
		int limit = home.has("recently_viewed_limit") ? home.get("recently_viewed_limit").getAsInt() : 10;
		// The detail calls carry no user, so the list is the store's: walk every call in order.
		List<String> ids = new ArrayList<>();
		java.util.Map<String, Integer> seen = new java.util.HashMap<>();
		for (String call : server.calls()) {
			if (!java.util.Arrays.asList(PRODUCT_DETAIL_CALLS).contains(call)) continue;
			int n = seen.merge(call, 1, Integer::sum) - 1;
			List<JsonObject> reqs = server.requests(call);
			if (n >= reqs.size()) continue;
			String id = ShopServer.str(reqs.get(n), "productid");
			if (!id.isEmpty()) {
				ids.remove(id);
				ids.add(0, id);
			}
		}
		JsonArray list = new JsonArray();
		for (String id : ids) {
			if (list.size() >= limit) break;
			JsonObject p = product(server, id);
			if (p == null) continue;
			JsonObject item = new JsonObject();
			item.addProperty("productid", id(p));
			item.addProperty("name", ShopServer.str(p, "name"));
			item.addProperty("image", ShopServer.str(p, "image"));
			item.addProperty("price", ShopServer.str(p, "price"));
			item.addProperty("sku", ShopServer.str(p, "sku"));
			item.addProperty("category_id", category(p));
			item.addProperty("product_detail_type", ShopServer.str(p, "product_detail_type"));
			list.add(item);
		}
		JsonObject reply = ShopServer.ok("");
		reply.addProperty("view_type", ShopServer.str(home, "view_type"));
		reply.add("item_list", list);
		return reply;
	}

	/**
	 * One product row item: the catalogue product's fields (stubs/data/catalogue.json) plus the names
	 * FetchHomeScreenDataIntentService reads, and the user's wish list.
	 */
	static JsonObject homeItem(ShopServer server, JsonObject p, String userId) {
		JsonObject item = p.deepCopy();
		item.addProperty("productid", id(p));
		item.addProperty("sku", ShopServer.str(p, "sku"));
		item.addProperty("name", ShopServer.str(p, "name"));
		item.addProperty("image", ShopServer.str(p, "image"));
		item.addProperty("price", ShopServer.str(p, "price"));
		item.addProperty("special_price", ShopServer.str(p, "specialprice"));
		item.addProperty("discount", ShopServer.str(p, "discount"));
		item.addProperty("stock_status", ShopServer.str(p, "stock_status"));
		item.addProperty("available_stock", ShopServer.str(p, "available_stock"));
		item.addProperty("category_id", category(p));
		item.addProperty("brand_id", ShopServer.str(p, "brand_id"));
		item.addProperty("product_detail_type", ShopServer.str(p, "product_detail_type"));
		item.addProperty("home_type", orDefault(ShopServer.str(p, "product_home_type"), "simple"));
		item.addProperty("type_id", ShopServer.str(p, "typeid"));
		item.addProperty("minimum_qty", ShopServer.str(p, "minimum_quantity"));
		item.addProperty("maximum_qty", ShopServer.str(p, "maximum_quantity"));
		item.addProperty("qty_increment", ShopServer.str(p, "qty_increment"));
		item.addProperty("tax_rate", ShopServer.str(p, "tax_rate"));
		item.addProperty("cashondelivery", ShopServer.str(p, "cash_on_delivery"));
		item.addProperty("upc", ShopServer.str(p, "upc"));
		item.addProperty("special_code1", ShopServer.str(p, "special_code1"));
		item.addProperty("special_code2", ShopServer.str(p, "special_code2"));
		item.addProperty("special_code3", ShopServer.str(p, "special_code3"));
		item.addProperty("supplier_id", Tags.SUPPLIER_ID);
		item.addProperty("is_in_wishlist", CatalogueApi.inWishlist(server, userId, id(p)) ? "1" : "0");
		item.add("tags", array(p, "product_tags").deepCopy());
		return item;
	}

	// ---------------------------------------------------------------- catalogue access

	/** The catalogue's products (catalogue.json "products"). */
	static List<JsonObject> products(ShopServer server) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : array(server.area("catalogue"), "products")) out.add(e.getAsJsonObject());
		return out;
	}

	static JsonObject product(ShopServer server, String id) {
		for (JsonObject p : products(server)) {
			if (id(p).equals(id)) return p;
		}
		return null;
	}

	static String id(JsonObject p) {
		return ShopServer.str(p, "productid");
	}

	/** The product's own (first) category. */
	static String category(JsonObject p) {
		JsonArray ids = array(p, "category_ids");
		return ids.size() > 0 ? ids.get(0).getAsString() : "";
	}

	static boolean inCategory(JsonObject p, String category) {
		for (JsonElement e : array(p, "category_ids")) {
			if (category.equals(e.getAsString())) return true;
		}
		return false;
	}

	/** The first non-empty member of o among keys ("" when none). */
	static String first(JsonObject o, String... keys) {
		for (String k : keys) {
			String v = ShopServer.str(o, k);
			if (!v.isEmpty()) return v;
		}
		return "";
	}

	static String orDefault(String v, String d) {
		return v.isEmpty() ? d : v;
	}

	static double parse(String v) {
		try {
			return Double.parseDouble(v);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static JsonArray array(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
	}
}

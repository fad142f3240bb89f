// Stand-in of the Xiobay shop server: the wishlist area's calls (see ShopServer). Data: stubs/data/wishlist.json.
package com.fendano.Xiobay.stubs;

import com.fendano.Xiobay.comman.utils.Tags;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Answers the wishlist area's webservices from the stand-in's stored state. Each user's indent lists
 * live in userArea(user, "wishlist"): "lists" (list_id, list_name, list_slug, is_default,
 * "products": product ids), "products" (product id -> what the app sent about it) and "next_id".
 * Adding a list to the cart writes the user's cart, userArea(user, "cart") "items" (product_id,
 * sku, config_id, qty, product_type, price, name), shared with CartApi; the reply's cart_count is the
 * number of cart lines, and a product out of stock (catalogue "stock_status" 0) refuses the whole
 * call with "Error". Prices, product type, packages and minimum quantity come from the catalogue's data
 * (catalogue.json) when it holds the product, else from wishlist.json "product_defaults".
 */
class WishlistApi {

	static void register(ShopServer server) {
		server.register(Tags.GetWishlistWebservice, data -> getWishlist(server, data, null));
		server.register(Tags.GetIndentWishlistWebservice, data -> getWishlist(server, data, ShopServer.str(data, "list_slug")));
		server.register(Tags.AddUpdateIndentList, data -> saveList(server, data));
		server.register(Tags.AddIndentWishlistWebservice, data -> putInLists(server, data));
		server.register(Tags.DeleteWishlistWebservice, data -> delete(server, data));
		server.register(Tags.AllProductAddToCart, data -> addToCart(server, data));
	}

	/** The account's wish-list state, or null for an unknown user. */
	static JsonObject state(ShopServer server, String userId) {
		JsonObject w = server.userArea(userId, "wishlist");
		if (w == null) return null;
		if (!w.has("lists")) w.add("lists", new JsonArray());
		if (!w.has("products")) w.add("products", new JsonObject());
		if (!w.has("next_id")) w.addProperty("next_id", 1);
		return w;
	}

	static String userId(JsonObject data) {
		String id = ShopServer.str(data, "userid");
		return id.isEmpty() ? ShopServer.str(data, "app_customer_id") : id;
	}

	static JsonObject list(JsonObject w, String listId) {
		for (JsonElement e : w.getAsJsonArray("lists")) {
			if (ShopServer.str(e.getAsJsonObject(), "list_id").equals(listId)) return e.getAsJsonObject();
		}
		return null;
	}

	static List<String> ids(JsonObject list) {
		List<String> ids = new ArrayList<>();
		for (JsonElement e : list.getAsJsonArray("products")) ids.add(e.getAsString());
		return ids;
	}

	/** Products of every list (slug null) or of one list, plus every list's summary. */
	static JsonObject getWishlist(ShopServer server, JsonObject data, String slug) {
		JsonObject w = state(server, userId(data));
		if (w == null) return ShopServer.fail("Please log in to see your wish list.");
		Set<String> productIds = new LinkedHashSet<>();
		boolean found = slug == null;
		for (JsonElement e : w.getAsJsonArray("lists")) {
			JsonObject l = e.getAsJsonObject();
			if (slug == null || ShopServer.str(l, "list_slug").equals(slug)) {
				found = true;
				productIds.addAll(ids(l));
			}
		}
		if (!found) return ShopServer.fail("No such list.");
		JsonArray products = new JsonArray();
		for (String id : productIds) products.add(productRow(server, w, id));
		JsonObject reply = ShopServer.ok(products.size() == 0 ? "No product in your wish list." : "");
		reply.add("products", products);
		reply.add("indent_list", summaries(w));
		return reply;
	}

	static JsonArray summaries(JsonObject w) {
		JsonArray lists = new JsonArray();
		for (JsonElement e : w.getAsJsonArray("lists")) {
			JsonObject l = e.getAsJsonObject();
			JsonObject s = new JsonObject();
			s.addProperty("list_id", ShopServer.str(l, "list_id"));
			s.addProperty("list_image", "");
			s.addProperty("list_name", ShopServer.str(l, "list_name"));
			s.addProperty("list_slug", ShopServer.str(l, "list_slug"));
			s.addProperty("is_default", ShopServer.str(l, "is_default"));
			s.addProperty("total_count", String.valueOf(l.getAsJsonArray("products").size()));
			s.addProperty("all_prods", String.join(",", ids(l)));
			lists.add(s);
		}
		return lists;
	}

	/** One product row as the app parses it; "prod_add" is the Base64 JSON the list-to-cart call decodes. */
	static JsonObject productRow(ShopServer server, JsonObject w, String id) {
		JsonObject p = product(server, w, id);
		JsonObject row = new JsonObject();
		row.addProperty("sku", ShopServer.str(p, "sku"));
		row.addProperty("upc", ShopServer.str(p, "upc"));
		row.addProperty("name", ShopServer.str(p, "name"));
		row.addProperty("image", ShopServer.str(p, "image"));
		row.addProperty("productid", id);
		row.addProperty("product_detail_type", ShopServer.str(p, "product_detail_type"));
		row.addProperty("product_price", ShopServer.str(p, "price"));
		JsonObject add = new JsonObject();
		add.addProperty("product_type", ShopServer.str(p, "product_type"));
		add.addProperty("productid", id);
		add.addProperty("sku", ShopServer.str(p, "sku"));
		add.addProperty("minimum_quantity", ShopServer.str(p, "minimum_quantity"));
		add.addProperty("price", ShopServer.str(p, "price"));
		add.addProperty("specialprice", ShopServer.str(p, "specialprice"));
		if (p.has("package_details")) add.add("package_details", p.get("package_details").deepCopy());
		row.addProperty("prod_add", Base64.getEncoder().encodeToString(add.toString().getBytes(StandardCharsets.UTF_8)));
		return row;
	}

	/** What is known of a product: the catalogue's entry over what the app sent over the defaults. */
	static JsonObject product(ShopServer server, JsonObject w, String id) {
		JsonObject p = server.area("wishlist").has("product_defaults")
				? server.area("wishlist").getAsJsonObject("product_defaults").deepCopy() : new JsonObject();
		JsonElement sent = w.getAsJsonObject("products").get(id);
		if (sent != null && sent.isJsonObject()) merge(p, sent.getAsJsonObject());
		JsonObject cat = HomeApi.product(server, id);
		if (cat != null) {
			copy(cat, p, "sku", "sku");
			copy(cat, p, "name", "name");
			copy(cat, p, "product_name", "name");
			copy(cat, p, "image", "image");
			copy(cat, p, "price", "price");
			copy(cat, p, "special_price", "specialprice");
			copy(cat, p, "specialprice", "specialprice");
			copy(cat, p, "product_type", "product_type");
			copy(cat, p, "typeid", "product_type");
			copy(cat, p, "minimum_quantity", "minimum_quantity");
			copy(cat, p, "upc", "upc");
			copy(cat, p, "product_detail_type", "product_detail_type");
			copy(cat, p, "stock_status", "stock_status");
			if (cat.has("package_details") && cat.get("package_details").isJsonArray()) {
				p.add("package_details", cat.get("package_details").deepCopy());
			}
		}
		return p;
	}

	static void merge(JsonObject into, JsonObject from) {
		for (Map.Entry<String, JsonElement> e : from.entrySet()) {
			if (!ShopServer.str(from, e.getKey()).isEmpty()) into.add(e.getKey(), e.getValue().deepCopy());
		}
	}

	static void copy(JsonObject from, JsonObject into, String fromKey, String intoKey) {
		if (!ShopServer.str(from, fromKey).isEmpty()) into.addProperty(intoKey, ShopServer.str(from, fromKey));
	}

	/** Creates a list (empty list_id) or renames / re-flags one; "is_default" 1 clears the others' flag. */
	static JsonObject saveList(ShopServer server, JsonObject data) {
		JsonObject w = state(server, userId(data));
		if (w == null) return ShopServer.fail("Please log in to keep lists.");
		String name = ShopServer.str(data, "list_name").trim();
		if (name.isEmpty()) return ShopServer.fail("Please enter a list name.");
		String listId = ShopServer.str(data, "list_id");
		for (JsonElement e : w.getAsJsonArray("lists")) {
			JsonObject l = e.getAsJsonObject();
			if (ShopServer.str(l, "list_name").equalsIgnoreCase(name) && !ShopServer.str(l, "list_id").equals(listId)) {
				return ShopServer.fail("A list named " + name + " already exists.");
			}
		}
		JsonObject l;
		String msg;
		if (listId.isEmpty()) {
			int id = w.get("next_id").getAsInt();
			w.addProperty("next_id", id + 1);
			l = new JsonObject();
			l.addProperty("list_id", String.valueOf(id));
			l.addProperty("list_slug", name.toLowerCase().replaceAll("[^a-z0-9]+", "-") + "-" + id);
			l.add("products", new JsonArray());
			w.getAsJsonArray("lists").add(l);
			msg = "List " + name + " created.";
		} else {
			l = list(w, listId);
			if (l == null) return ShopServer.fail("No such list.");
			msg = "List " + name + " saved.";
		}
		l.addProperty("list_name", name);
		boolean isDefault = "1".equals(ShopServer.str(data, "is_default"));
		if (isDefault) {
			for (JsonElement e : w.getAsJsonArray("lists")) e.getAsJsonObject().addProperty("is_default", "0");
		}
		l.addProperty("is_default", isDefault ? "1" : "0");
		return ShopServer.ok(msg);
	}

	/** Puts each sent product in exactly the lists of "list_ids" (comma-joined; empty = in none). */
	static JsonObject putInLists(ShopServer server, JsonObject data) {
		JsonObject w = state(server, userId(data));
		if (w == null) return ShopServer.fail("Please log in to keep lists.");
		Set<String> wanted = new LinkedHashSet<>();
		for (String id : ShopServer.str(data, "list_ids").split(",")) {
			if (id.trim().isEmpty()) continue;
			if (list(w, id.trim()) == null) return ShopServer.fail("No list with id " + id.trim() + ".");
			wanted.add(id.trim());
		}
		JsonArray products = data.has("products") && data.get("products").isJsonArray() ? data.getAsJsonArray("products") : new JsonArray();
		if (products.size() == 0) return ShopServer.fail("No product sent.");
		for (JsonElement e : products) {
			JsonObject p = e.getAsJsonObject();
			String pid = ShopServer.str(p, "product_id");
			if (pid.isEmpty()) pid = ShopServer.str(p, "productid");
			if (pid.isEmpty()) return ShopServer.fail("A product has no id.");
			JsonObject known = new JsonObject();
			copy(p, known, "sku", "sku");
			copy(p, known, "name", "name");
			copy(p, known, "image", "image");
			copy(p, known, "upc", "upc");
			copy(p, known, "productdetailtype", "product_detail_type");
			w.getAsJsonObject("products").add(pid, known);
			for (JsonElement le : w.getAsJsonArray("lists")) {
				JsonObject l = le.getAsJsonObject();
				List<String> ids = ids(l);
				if (wanted.contains(ShopServer.str(l, "list_id")) && !ids.contains(pid)) {
					l.getAsJsonArray("products").add(pid);
				} else if (!wanted.contains(ShopServer.str(l, "list_id")) && ids.contains(pid)) {
					remove(l, pid);
				}
			}
		}
		JsonObject reply = ShopServer.ok(wanted.isEmpty() ? "Product removed from your lists." : "Product saved in your lists.");
		reply.addProperty("wishlist_count", String.valueOf(listedCount(w)));
		return reply;
	}

	static void remove(JsonObject list, String pid) {
		JsonArray kept = new JsonArray();
		for (JsonElement e : list.getAsJsonArray("products")) if (!e.getAsString().equals(pid)) kept.add(e);
		list.add("products", kept);
	}

	/** Number of different products in the user's lists. */
	static int listedCount(JsonObject w) {
		Set<String> all = new LinkedHashSet<>();
		for (JsonElement e : w.getAsJsonArray("lists")) all.addAll(ids(e.getAsJsonObject()));
		return all.size();
	}

	/** "IndentProduct" takes the product out of list "list_id"; any other type out of every list. */
	static JsonObject delete(ShopServer server, JsonObject data) {
		JsonObject w = state(server, userId(data));
		if (w == null) return ShopServer.fail("Please log in to change your wish list.");
		String pid = ShopServer.str(data, "productid");
		boolean removed = false;
		for (JsonElement e : w.getAsJsonArray("lists")) {
			JsonObject l = e.getAsJsonObject();
			boolean target = !"IndentProduct".equalsIgnoreCase(ShopServer.str(data, "delete_type"))
					|| ShopServer.str(l, "list_id").equals(ShopServer.str(data, "list_id"));
			if (target && ids(l).contains(pid)) {
				remove(l, pid);
				removed = true;
			}
		}
		if (!removed) return ShopServer.fail("This product is not in your wish list.");
		return ShopServer.ok("Product removed from your wish list.");
	}

	/** Adds every sent sku line to the user's cart (same product and config: quantities add up). */
	static JsonObject addToCart(ShopServer server, JsonObject data) {
		String uid = userId(data);
		JsonObject w = state(server, uid);
		if (w == null) return ShopServer.fail("Please log in to add to the cart.");
		JsonArray skus = data.has("skus") && data.get("skus").isJsonArray() ? data.getAsJsonArray("skus") : new JsonArray();
		if (skus.size() == 0) return ShopServer.fail("There is no product to add.");
		JsonObject cart = server.userArea(uid, "cart");
		if (!cart.has("items")) cart.add("items", new JsonArray());
		JsonArray items = cart.getAsJsonArray("items");
		for (JsonElement e : skus) {
			JsonObject s = e.getAsJsonObject();
			String pid = ShopServer.str(s, "product_id");
			int qty;
			try {
				qty = Integer.parseInt(ShopServer.str(s, "qty").trim());
			} catch (NumberFormatException ex) {
				qty = 0;
			}
			if (pid.isEmpty() || qty <= 0) return ShopServer.fail("Error");
			// The app shows its out-of-stock notice for "Error".
			if ("0".equals(ShopServer.str(product(server, w, pid), "stock_status"))) return ShopServer.fail("Error");
		}
		for (JsonElement e : skus) {
			JsonObject s = e.getAsJsonObject();
			String pid = ShopServer.str(s, "product_id");
			int qty = Integer.parseInt(ShopServer.str(s, "qty").trim());
			JsonObject line = null;
			for (JsonElement ie : items) {
				JsonObject i = ie.getAsJsonObject();
				if (ShopServer.str(i, "product_id").equals(pid) && ShopServer.str(i, "config_id").equals(ShopServer.str(s, "config_id"))) line = i;
			}
			if (line == null) {
				JsonObject p = product(server, w, pid);
				line = new JsonObject();
				line.addProperty("product_id", pid);
				line.addProperty("sku", ShopServer.str(s, "product_sku"));
				line.addProperty("config_id", ShopServer.str(s, "config_id"));
				line.addProperty("product_type", ShopServer.str(s, "product_type"));
				line.addProperty("name", ShopServer.str(p, "name"));
				JsonObject priced = p;
				if (p.has("package_details")) {
					for (JsonElement pe : p.getAsJsonArray("package_details")) {
						if (ShopServer.str(pe.getAsJsonObject(), "sku").equals(ShopServer.str(s, "product_sku"))) priced = pe.getAsJsonObject();
					}
				}
				line.addProperty("price", ShopServer.str(priced, "specialprice").isEmpty() ? ShopServer.str(priced, "price") : ShopServer.str(priced, "specialprice"));
				line.addProperty("qty", 0);
				items.add(line);
			}
			line.addProperty("qty", line.get("qty").getAsInt() + qty);
		}
		JsonObject reply = ShopServer.ok(skus.size() + " product(s) added to your cart.");
		reply.addProperty("cart_count", String.valueOf(items.size()));
		return reply;
	}
}

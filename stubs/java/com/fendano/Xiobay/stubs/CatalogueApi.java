// Stand-in of the Xiobay shop server: the catalogue area's calls (see ShopServer). Data: stubs/data/catalogue.json.
package com.fendano.Xiobay.stubs;

import com.fendano.Xiobay.comman.utils.Tags;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Answers the catalogue area's webservices from catalogue.json and the stand-in's stored state:
 * the category tree ("categories", each with "subcategories"), one page of a category's products
 * ("page_size" per page; filter by search word and price, sort by price or name), one product's
 * details (the product-details shape: attribute_label / attribute_options / package_details /
 * custom_option), adding to the cart and to the wish list.
 * <p>
 * The cart is the user's userArea(user, "cart") "items" (shared with CartApi and WishlistApi): each
 * line has product_id, sku, config_id (the variant's child_id; for a product without variants
 * the sent config_id, else the product id), qty, min_qty, product_type, price (per piece, options
 * included), name and "options" (the chosen custom options: option_id, value, name, price). A
 * line with the same product, variant and options gets the quantity added. The wish list is
 * WishlistApi's state: an added product goes into the user's default list (created as "My wish
 * list" when the user has none).
 */
class CatalogueApi {

	static void register(ShopServer server) {
		server.register(Tags.CategoryWebservice, data -> categories(server));
		server.register(Tags.CategoryProductWebservice, data -> categoryProducts(server, data));
		server.register(Tags.NewGETProductDetailsWebservice, data -> productDetails(server, data));
		server.register(Tags.ProductDetailsWebservice, data -> productDetails(server, data));
		server.register(Tags.AddCartWebservice, data -> addToCart(server, data));
		server.register(Tags.AddWishlistWebservice, data -> addToWishlist(server, data));
	}

	// ---------------------------------------------------------------- catalogue data

	static JsonArray categoryTree(ShopServer server) {
		return HomeApi.array(server.area("catalogue"), "categories");
	}

	static List<JsonObject> products(ShopServer server) {
		return HomeApi.products(server);
	}

	static JsonObject product(ShopServer server, String id) {
		return id.isEmpty() ? null : HomeApi.product(server, id);
	}

	/** Price a customer pays for one piece: the special price when set and lower, else the price. */
	static double salePrice(JsonObject o) {
		double price = HomeApi.parse(ShopServer.str(o, "price"));
		double special = HomeApi.parse(ShopServer.str(o, "specialprice"));
		return special > 0 && special < price ? special : price;
	}

	/** True when the product is in the category, in one of its sub-categories, or (type "brands") of that brand. */
	static boolean listed(ShopServer server, JsonObject p, String categoryId, String type) {
		if ("brands".equalsIgnoreCase(type)) return categoryId.equals(ShopServer.str(p, "brand_id"));
		if (HomeApi.inCategory(p, categoryId)) return true;
		for (JsonElement e : categoryTree(server)) {
			JsonObject c = e.getAsJsonObject();
			if (!categoryId.equals(ShopServer.str(c, "category_id"))) continue;
			for (JsonElement s : HomeApi.array(c, "subcategories")) {
				if (HomeApi.inCategory(p, ShopServer.str(s.getAsJsonObject(), "category_id"))) return true;
			}
		}
		return false;
	}

	/** The product as the app reads it, with the user's wish-list flag. */
	static JsonObject forUser(ShopServer server, JsonObject p, String userId) {
		JsonObject out = p.deepCopy();
		out.addProperty("is_in_wishlist", inWishlist(server, userId, HomeApi.id(p)) ? "1" : "0");
		out.addProperty("seller_id", Tags.SUPPLIER_ID);
		return out;
	}

	static boolean inWishlist(ShopServer server, String userId, String productId) {
		if (server.user(userId) == null) return false;
		JsonObject w = WishlistApi.state(server, userId);
		for (JsonElement e : w.getAsJsonArray("lists")) {
			if (WishlistApi.ids(e.getAsJsonObject()).contains(productId)) return true;
		}
		return false;
	}

	// ---------------------------------------------------------------- calls

	/** {"status":"1","categories":[{category_id, category_name, is_active, level, type, subcategories:[...]}]} */
	static JsonObject categories(ShopServer server) {
		JsonObject reply = ShopServer.ok("");
		reply.add("categories", categoryTree(server).deepCopy());
		return reply;
	}

	/** One page of the products of "categoryid" (or matching "q"), filtered by min/max price, sorted by "sort_type". */
	static JsonObject categoryProducts(ShopServer server, JsonObject data) {
		String categoryId = ShopServer.str(data, "categoryid");
		String q = ShopServer.str(data, "q").trim().toLowerCase(Locale.ROOT);
		String type = ShopServer.str(data, "type");
		if (categoryId.isEmpty() && q.isEmpty()) return ShopServer.fail("Please choose a category.");
		String min = ShopServer.str(data, "min_price").trim();
		String max = ShopServer.str(data, "max_price").trim();
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject p : products(server)) {
			if (!categoryId.isEmpty() && !listed(server, p, categoryId, type)) continue;
			if (!q.isEmpty() && !ShopServer.str(p, "name").toLowerCase(Locale.ROOT).contains(q)) continue;
			double price = salePrice(p);
			if (!min.isEmpty() && price < HomeApi.parse(min)) continue;
			if (!max.isEmpty() && price > HomeApi.parse(max)) continue;
			found.add(p);
		}
		String sort = ShopServer.str(data, "sort_type");
		if (sort.equalsIgnoreCase("price_asc")) found.sort(Comparator.comparingDouble(CatalogueApi::salePrice));
		else if (sort.equalsIgnoreCase("price_desc")) found.sort(Comparator.comparingDouble(CatalogueApi::salePrice).reversed());
		else if (sort.equalsIgnoreCase("name_asc")) found.sort(Comparator.comparing(p -> ShopServer.str(p, "name").toLowerCase(Locale.ROOT)));
		else if (sort.equalsIgnoreCase("name_desc")) found.sort(Comparator.comparing((JsonObject p) -> ShopServer.str(p, "name").toLowerCase(Locale.ROOT)).reversed());

		int pageSize = Math.max(1, (int) HomeApi.parse(HomeApi.orDefault(ShopServer.str(server.area("catalogue"), "page_size"), "10")));
		int page = Math.max(1, (int) HomeApi.parse(HomeApi.orDefault(ShopServer.str(data, "page_number"), "1")));
		String userId = ShopServer.str(data, "userid");
		JsonArray items = new JsonArray();
		for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
			items.add(forUser(server, found.get(i), userId));
		}
		JsonObject reply = ShopServer.ok(found.isEmpty() ? "No product found." : "");
		reply.addProperty("total_count", found.size());
		reply.addProperty("page_number", page);
		reply.add("products", items);
		return reply;
	}

	/** {"status":"1","details":{product}} for "productid" (the app's GET query). */
	static JsonObject productDetails(ShopServer server, JsonObject data) {
		JsonObject p = product(server, ShopServer.str(data, "productid"));
		if (p == null) return ShopServer.fail("This product is not available.");
		JsonObject reply = ShopServer.ok("");
		reply.add("details", forUser(server, p, ShopServer.str(data, "userid")));
		return reply;
	}

	static String first(JsonObject o, String... keys) {
		return HomeApi.first(o, keys);
	}

	static JsonObject variant(JsonObject p, String childId, String sku) {
		for (JsonElement e : HomeApi.array(p, "package_details")) {
			JsonObject v = e.getAsJsonObject();
			if (!childId.isEmpty() && childId.equals(ShopServer.str(v, "child_id"))) return v;
			if (childId.isEmpty() && !sku.isEmpty() && sku.equals(ShopServer.str(v, "sku"))) return v;
		}
		return null;
	}

	/**
	 * Checks each sent line (product, variant, stock, quantity limits, required options) and, when
	 * all are valid, adds them to the user's cart. Nothing is added when any line is refused.
	 */
	static JsonObject addToCart(ShopServer server, JsonObject data) {
		String uid = ShopServer.str(data, "userid");
		JsonObject cart = server.userArea(uid, "cart");
		if (cart == null) return ShopServer.fail("Please log in to add to the cart.");
		JsonArray sent = HomeApi.array(data, "products");
		if (sent.size() == 0) return ShopServer.fail("There is no product to add.");
		List<JsonObject> lines = new ArrayList<>();
		for (JsonElement e : sent) {
			JsonObject s = e.getAsJsonObject();
			JsonObject p = product(server, first(s, "product_id", "productid"));
			if (p == null) return ShopServer.fail("This product is not available.");
			String name = ShopServer.str(p, "name");
			JsonObject stockOf = p;
			String configId = HomeApi.orDefault(ShopServer.str(s, "config_id"), HomeApi.id(p));
			String sku = ShopServer.str(p, "sku");
			if (HomeApi.array(p, "package_details").size() > 0) {
				JsonObject v = variant(p, first(s, "child_id", "config_id", "childid"), ShopServer.str(s, "sku"));
				if (v == null) return ShopServer.fail("Please choose a variant of " + name + ".");
				stockOf = v;
				configId = ShopServer.str(v, "child_id");
				sku = ShopServer.str(v, "sku");
			}
			if ("0".equals(ShopServer.str(stockOf, "stock_status"))) return ShopServer.fail("Sorry, " + name + " is out of stock.");
			int qty = (int) HomeApi.parse(first(s, "qty", "quantity", "selected_quantity"));
			int minimum = Math.max(1, (int) HomeApi.parse(ShopServer.str(stockOf, "minimum_quantity")));
			int increment = Math.max(1, (int) HomeApi.parse(ShopServer.str(stockOf, "qty_increment")));
			int maximum = (int) HomeApi.parse(ShopServer.str(stockOf, "maximum_quantity"));
			int stock = (int) HomeApi.parse(ShopServer.str(stockOf, "available_stock"));
			if (qty < minimum) return ShopServer.fail("Please order at least " + minimum + " of " + name + ".");
			if ((qty - minimum) % increment != 0) return ShopServer.fail("Please order " + name + " in steps of " + increment + ".");
			if (maximum > 0 && qty > maximum) return ShopServer.fail("You can order at most " + maximum + " of " + name + ".");
			if (stock > 0 && qty > stock) return ShopServer.fail("Only " + stock + " of " + name + " left in stock.");

			JsonArray chosen = new JsonArray();
			double optionPrice = 0;
			JsonArray sentOptions = s.has("options") ? HomeApi.array(s, "options") : HomeApi.array(s, "custom_options");
			for (JsonElement oe : HomeApi.array(p, "custom_option")) {
				JsonObject option = oe.getAsJsonObject();
				JsonObject pick = null;
				for (JsonElement se : sentOptions) {
					JsonObject so = se.getAsJsonObject();
					if (!ShopServer.str(so, "option_id").equals(ShopServer.str(option, "id"))) continue;
					for (JsonElement ve : HomeApi.array(option, "option")) {
						if (ShopServer.str(ve.getAsJsonObject(), "value").equals(ShopServer.str(so, "value"))) pick = ve.getAsJsonObject();
					}
				}
				if (pick == null) {
					if ("1".equals(ShopServer.str(option, "is_required"))) return ShopServer.fail("Please choose " + ShopServer.str(option, "name") + " for " + name + ".");
					continue;
				}
				JsonObject c = new JsonObject();
				c.addProperty("option_id", ShopServer.str(option, "id"));
				c.addProperty("value", ShopServer.str(pick, "value"));
				c.addProperty("name", ShopServer.str(pick, "name"));
				c.addProperty("price", ShopServer.str(pick, "price"));
				chosen.add(c);
				optionPrice += HomeApi.parse(ShopServer.str(pick, "price"));
			}
			JsonObject line = new JsonObject();
			line.addProperty("product_id", HomeApi.id(p));
			line.addProperty("sku", sku);
			line.addProperty("config_id", configId);
			line.addProperty("qty", qty);
			line.addProperty("min_qty", String.valueOf(minimum));
			line.addProperty("product_type", HomeApi.orDefault(ShopServer.str(p, "product_home_type"), "simple"));
			line.addProperty("price", String.valueOf(salePrice(stockOf) + optionPrice));
			line.addProperty("name", name);
			line.add("options", chosen);
			lines.add(line);
		}
		if (!cart.has("items")) cart.add("items", new JsonArray());
		JsonArray items = cart.getAsJsonArray("items");
		for (JsonObject line : lines) {
			JsonObject same = null;
			for (JsonElement ie : items) {
				JsonObject i = ie.getAsJsonObject();
				if (ShopServer.str(i, "product_id").equals(ShopServer.str(line, "product_id"))
						&& ShopServer.str(i, "config_id").equals(ShopServer.str(line, "config_id"))
						&& HomeApi.array(i, "options").equals(line.get("options"))) same = i;
			}
			if (same == null) items.add(line);
			else same.addProperty("qty", same.get("qty").getAsInt() + line.get("qty").getAsInt());
		}
		JsonObject reply = ShopServer.ok(lines.size() == 1 ? ShopServer.str(lines.get(0), "name") + " added to your cart." : lines.size() + " products added to your cart.");
		reply.addProperty("cart_count", String.valueOf(items.size()));
		return reply;
	}

	/** Puts each sent product in the user's default wish list. */
	static JsonObject addToWishlist(ShopServer server, JsonObject data) {
		String uid = ShopServer.str(data, "userid");
		if (server.user(uid) == null) return ShopServer.fail("Please log in to keep a wish list.");
		JsonArray sent = HomeApi.array(data, "products");
		if (sent.size() == 0) return ShopServer.fail("No product sent.");
		JsonObject w = WishlistApi.state(server, uid);
		JsonObject list = null;
		for (JsonElement e : w.getAsJsonArray("lists")) {
			if ("1".equals(ShopServer.str(e.getAsJsonObject(), "is_default"))) list = e.getAsJsonObject();
		}
		if (list == null) {
			int id = w.get("next_id").getAsInt();
			w.addProperty("next_id", id + 1);
			list = new JsonObject();
			list.addProperty("list_id", String.valueOf(id));
			list.addProperty("list_name", "My wish list");
			list.addProperty("list_slug", "my-wish-list-" + id);
			list.addProperty("is_default", "1");
			list.add("products", new JsonArray());
			w.getAsJsonArray("lists").add(list);
		}
		for (JsonElement e : sent) {
			JsonObject s = e.getAsJsonObject();
			String pid = first(s, "product_id", "productid");
			JsonObject p = product(server, pid);
			if (p == null) return ShopServer.fail("This product is not available.");
			JsonObject known = new JsonObject();
			known.addProperty("sku", ShopServer.str(p, "sku"));
			known.addProperty("name", ShopServer.str(p, "name"));
			known.addProperty("image", ShopServer.str(p, "image"));
			known.addProperty("upc", ShopServer.str(p, "upc"));
			known.addProperty("product_detail_type", ShopServer.str(p, "product_detail_type"));
			w.getAsJsonObject("products").add(pid, known);
			if (!WishlistApi.ids(list).contains(pid)) list.getAsJsonArray("products").add(pid);
		}
		JsonObject reply = ShopServer.ok("Product added to your wish list.");
		reply.addProperty("wishlist_count", String.valueOf(WishlistApi.listedCount(w)));
		return reply;
	}
}

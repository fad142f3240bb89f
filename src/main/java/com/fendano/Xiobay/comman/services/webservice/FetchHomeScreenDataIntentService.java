/*
 * Gets the home rows from NEW_CRM1_URL plus HomeScreenWebservice, stores each successful raw reply
 * in shared preferences and parses replies into HomeCategoryTypeVO rows. Each row holds two
 * index-aligned lists: StoreProduct and ProductDetailVO. onHandleIntent runs on the IntentService
 * worker thread, reads the logged-in user, calls getHomeScreenData and broadcasts ACTION_HOME_DATA
 * only when status is "1". getSavedHomeData reparses the stored text with the same parseHomeData.
 * FillRecentlyViewed feeds a file of items into the same item parsers, so row items and recently
 * viewed items must share one key set.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.RecentlyViewedInfo;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.comman.utils.ui.Common_Data;
import com.fendano.Xiobay.vos.HomeCategoryTypeVO;
import com.fendano.Xiobay.vos.PackageVO;
import com.fendano.Xiobay.vos.ProductDetailVO;
import com.fendano.Xiobay.vos.ProductTagVO;
import com.fendano.Xiobay.vos.ServerResponseVO;
import com.fendano.Xiobay.vos.StoreProduct;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Downloads the home screen rows on a background thread, keeps the reply in shared preferences
 * (the home screen shows it at once next time) and tells the home screen that new rows are there.
 * The static methods do the download and the parsing for the home screen's own loader too.
 */
public class FetchHomeScreenDataIntentService extends IntentService {

	/** Broadcast sent when fresh home rows have been saved. */
	public static final String ACTION_HOME_DATA = "com.fendano.Xiobay.HOME_DATA";
	/**
	 * Key of the raw reply inside the Tags.TAG_SHARED_PREFERENCE_HOME_DATA preferences file.
	 * getHomeScreenData writes it and getSavedHomeData reads it.
	 */
	public static final String PREF_HOME_JSON = "homeJSON";

	// response parameters
	public static final String PARAM_HOME_ROWS = "home_rows";
	public static final String PARAM_ROW_TYPE = "row_type";
	/**
	 * Same text as PARAM_TAG_TITLE. The two are read from different objects, a row and a tag, so
	 * they do not clash.
	 */
	public static final String PARAM_ROW_TITLE = "title";
	public static final String PARAM_ITEMS = "items";
	// item parameters; the recently viewed list uses the same names
	public static final String PARAM_PRODUCT_ID = StoreHomePageServiceRecentlyViewed.PARAM_PRODUCT_ID;
	public static final String PARAM_NAME = StoreHomePageServiceRecentlyViewed.PARAM_NAME;
	public static final String PARAM_IMAGE = StoreHomePageServiceRecentlyViewed.PARAM_IMAGE;
	public static final String PARAM_PRICE = StoreHomePageServiceRecentlyViewed.PARAM_PRICE;
	public static final String PARAM_SKU = StoreHomePageServiceRecentlyViewed.PARAM_SKU;
	public static final String PARAM_CATEGORY_ID = StoreHomePageServiceRecentlyViewed.PARAM_CATEGORY_ID;
	public static final String PARAM_PRODUCT_DETAIL_TYPE = StoreHomePageServiceRecentlyViewed.PARAM_PRODUCT_DETAIL_TYPE;
	/**
	 * The keys from here on are read only by the home parsers. Missing ones fall back to the
	 * defaults given in parseStoreProduct and parseProductDetail.
	 */
	public static final String PARAM_SPECIAL_PRICE = "special_price";
	public static final String PARAM_DISCOUNT = "discount";
	public static final String PARAM_STOCK_STATUS = "stock_status";
	public static final String PARAM_AVAILABLE_STOCK = "available_stock";
	public static final String PARAM_BRAND_ID = "brand_id";
	public static final String PARAM_EXTERNAL_URL = "external_url";
	public static final String PARAM_THEME_ID = "theme_id";
	public static final String PARAM_HOME_TYPE = "home_type";
	public static final String PARAM_TYPE_ID = "type_id";
	public static final String PARAM_MINIMUM_QTY = "minimum_qty";
	public static final String PARAM_MAXIMUM_QTY = "maximum_qty";
	public static final String PARAM_QTY_INCREMENT = "qty_increment";
	public static final String PARAM_TAX_RATE = "tax_rate";
	public static final String PARAM_CASH_ON_DELIVERY = "cashondelivery";
	public static final String PARAM_PICKUP_ONLY = "pickup_only";
	public static final String PARAM_PICKUP_COD = "pickup_cod";
	public static final String PARAM_UPC = "upc";
	public static final String PARAM_SUPPLIER_ID = "supplier_id";
	public static final String PARAM_SPECIAL_CODE1 = "special_code1";
	public static final String PARAM_SPECIAL_CODE2 = "special_code2";
	public static final String PARAM_SPECIAL_CODE3 = "special_code3";
	public static final String PARAM_EXPIRATION_DATE = "expiration_date";
	public static final String PARAM_RESTOCK_DATE = "restock_date";
	/**
	 * A value of "1" sets both the wish-list flag text and the boolean order-list flag on
	 * ProductDetailVO.
	 */
	public static final String PARAM_IS_IN_WISHLIST = "is_in_wishlist";
	public static final String PARAM_TAGS = "tags";
	public static final String PARAM_TAG_TITLE = "title";
	public static final String PARAM_TAG_COLOR = "color_code";

	/**
	 * IntentService needs a no-argument constructor; the name passed to super names its worker
	 * thread.
	 */
	public FetchHomeScreenDataIntentService() {
		super(FetchHomeScreenDataIntentService.class.getName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Every failure, including a missing login object, ends in the catch, so no broadcast is
		// sent.
		try {
			PostParseGet mPostParseGet = new PostParseGet(FetchHomeScreenDataIntentService.this);
			GetLoginData mGetLoginData = mPostParseGet.getUserDataObj(FetchHomeScreenDataIntentService.this);
			// User id and email come from the stored login. The reply is saved inside
			// getHomeScreenData, before the broadcast below, so listeners can read it at once.
			ServerResponseVO serverResponseVO = getHomeScreenData(FetchHomeScreenDataIntentService.this, AllURL.NEW_CRM1_URL + Tags.HomeScreenWebservice,
					mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email());
			// A null status means the call failed locally. Any status other than "1" ends the job
			// without a broadcast.
			if (serverResponseVO.getStatus() != null && serverResponseVO.getStatus().equalsIgnoreCase("1")) {
				Intent done = new Intent(ACTION_HOME_DATA);
				// setPackage limits delivery to receivers in this app.
				done.setPackage(getPackageName());
				sendBroadcast(done);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static JSONObject generateRequestJson(String userId, String email) {
		RequestFactory requestFactory = new RequestFactory();
		// The home rows take the same body as the recently viewed list: user id, store and email.
		return requestFactory.getFinalRequestObject(new RecentlyViewedInfo(userId, email));
	}

	/**
	 * Posts the home request, saves a successful reply and returns it parsed (data: the rows). On a
	 * network or parse failure the VO comes back without a status.
	 */
	public static ServerResponseVO getHomeScreenData(Context context, String url, String userId, String email) {
		// Starts blank so that a network failure before parsing returns a VO with no status.
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		try {
			JSONObject requestJSON = generateRequestJson(userId, email);
			Utility.debugger("jvs home url..." + url);
			JSONObject responseJSON = HttpConnector.getJSONObject(url, requestJSON);
			Utility.debugger("jvs home response..." + responseJSON);
			// A null reply makes parseHomeData throw; the exception is caught below, so the blank
			// VO is returned and nothing is saved.
			serverResponseVO = parseHomeData(responseJSON);
			// Only a reply with status "1" is saved, so a failed reply never overwrites the last
			// good rows.
			if (serverResponseVO.getStatus() != null && serverResponseVO.getStatus().equalsIgnoreCase("1")) {
				SharedPreferences.Editor editor = context.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_HOME_DATA, Context.MODE_PRIVATE).edit();
				editor.putString(PREF_HOME_JSON, responseJSON.toString());
				// apply writes to disk in the background. The in-memory preferences already hold
				// the new text, so getSavedHomeData in this process sees it right away.
				editor.apply();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serverResponseVO;
	}

	/** The rows of the last saved reply, or null when none was saved. */
	public static ServerResponseVO getSavedHomeData(Context context) {
		// "" is the default for an absent key, so an empty saved value and no value both count as
		// nothing saved.
		String json = context.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_HOME_DATA, Context.MODE_PRIVATE).getString(PREF_HOME_JSON, "");
		if (json.equalsIgnoreCase("")) {
			return null;
		}
		try {
			// The stored text is reparsed from scratch on each call; a parse error returns null,
			// the same as no saved data.
			return parseHomeData(new JSONObject(json));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Maps {"data":{"status","msg","home_rows":[{"row_type","title","items":[...]}]}} into a VO. */
	public static ServerResponseVO parseHomeData(JSONObject responseJSON) throws Exception {
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		// data and status are required and throw when missing; msg and home_rows are optional.
		JSONObject data = responseJSON.getJSONObject("data");
		serverResponseVO.setStatus(data.getString("status"));
		serverResponseVO.setMsg(data.optString("msg", ""));
		ArrayList<HomeCategoryTypeVO> rows = new ArrayList<>();
		// Without home_rows the VO still gets an empty, non-null list as data.
		JSONArray rowArray = data.optJSONArray(PARAM_HOME_ROWS);
		if (rowArray != null) {
			for (int i = 0; i < rowArray.length(); i++) {
				// A row entry that is not an object throws here and fails the whole parse.
				JSONObject rowJSON = rowArray.getJSONObject(i);
				HomeCategoryTypeVO row = new HomeCategoryTypeVO();
				row.setType(rowJSON.optString(PARAM_ROW_TYPE, ""));
				row.setTitle(rowJSON.optString(PARAM_ROW_TITLE, ""));
				// A missing items array gives the row two empty lists.
				fillItems(row, rowJSON.optJSONArray(PARAM_ITEMS));
				rows.add(row);
			}
		}
		serverResponseVO.setData(rows);
		return serverResponseVO;
	}

	/**
	 * Fills a recently viewed row from the list StoreHomePageServiceRecentlyViewed saved (nothing
	 * when no list was saved yet).
	 */
	public static void FillRecentlyViewed(Context context, HomeCategoryTypeVO row) {
		// Stays null when the file is absent or unreadable, which still gives the row empty lists.
		JSONArray items = null;
		try {
			// Built from the Common_Data base folder, Tags.FOLDERPATH, the app name and
			// Recentlyview. The file's text must be a JSON array of items.
			File file = new File(Common_Data.Filedata(context) + Tags.FOLDERPATH + context.getString(R.string.app_name) + "/Recentlyview");
			if (file.isFile()) {
				items = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Called even when reading failed, so the row's old lists are always replaced.
		fillItems(row, items);
	}

	/** One StoreProduct and one ProductDetailVO per item, index-aligned as the adapter needs them. */
	static void fillItems(HomeCategoryTypeVO row, JSONArray items) {
		ArrayList<StoreProduct> storeProducts = new ArrayList<>();
		ArrayList<ProductDetailVO> productDetails = new ArrayList<>();
		if (items != null) {
			for (int i = 0; i < items.length(); i++) {
				// optJSONObject returns null for entries that are not objects. Such entries are
				// skipped in both lists together, so index i of one list always matches index i of
				// the other. For example, [item, 5, item] gives two entries in each.
				JSONObject item = items.optJSONObject(i);
				if (item != null) {
					storeProducts.add(parseStoreProduct(item));
					productDetails.add(parseProductDetail(item));
				}
			}
		}
		row.setStoreProducts(storeProducts);
		row.setProductDetails(productDetails);
	}

	/** Every text member is set ("" when absent), because the adapter compares them unchecked. */
	public static StoreProduct parseStoreProduct(JSONObject item) {
		StoreProduct storeProduct = new StoreProduct();
		// product_id fills both the id and the Magento id.
		storeProduct.setProduct_id(item.optString(PARAM_PRODUCT_ID, ""));
		storeProduct.setMagentoId(item.optString(PARAM_PRODUCT_ID, ""));
		storeProduct.setSku(item.optString(PARAM_SKU, ""));
		storeProduct.setName(item.optString(PARAM_NAME, ""));
		storeProduct.setImgUrl(item.optString(PARAM_IMAGE, ""));
		// Price is a number here; a missing or non-numeric price becomes 0.
		storeProduct.setPrice(item.optDouble(PARAM_PRICE, 0));
		storeProduct.setSpecialprice(item.optString(PARAM_SPECIAL_PRICE, ""));
		storeProduct.setDiscount(item.optString(PARAM_DISCOUNT, ""));
		storeProduct.setStock_status(item.optString(PARAM_STOCK_STATUS, ""));
		storeProduct.setCustomAttributeStock(item.optString(PARAM_AVAILABLE_STOCK, ""));
		// available_stock fills two members, both as text.
		storeProduct.setAvailable_stock(item.optString(PARAM_AVAILABLE_STOCK, ""));
		storeProduct.setCategoryId(item.optString(PARAM_CATEGORY_ID, ""));
		storeProduct.setBrandID(item.optString(PARAM_BRAND_ID, ""));
		storeProduct.setExternalURL(item.optString(PARAM_EXTERNAL_URL, ""));
		storeProduct.setItemThemeID(item.optString(PARAM_THEME_ID, ""));
		// home_type defaults to "simple" in both members.
		storeProduct.setHomeType(item.optString(PARAM_HOME_TYPE, "simple"));
		storeProduct.setProductHomeType(item.optString(PARAM_HOME_TYPE, "simple"));
		storeProduct.setProductDetailType(item.optString(PARAM_PRODUCT_DETAIL_TYPE, ""));
		storeProduct.setTypeId(item.optString(PARAM_TYPE_ID, ""));
		// Quantity defaults are minimum "1", increment "1" and maximum "". The tax rate defaults
		// to "0".
		storeProduct.setMinimum_qty(item.optString(PARAM_MINIMUM_QTY, "1"));
		storeProduct.setMaximum_qty(item.optString(PARAM_MAXIMUM_QTY, ""));
		storeProduct.setQty_increment(item.optString(PARAM_QTY_INCREMENT, "1"));
		storeProduct.setTaxRate(item.optString(PARAM_TAX_RATE, "0"));
		storeProduct.setCashondelivery(item.optString(PARAM_CASH_ON_DELIVERY, ""));
		storeProduct.setStringPickupOnly(item.optString(PARAM_PICKUP_ONLY, ""));
		storeProduct.setStringPickup_COD(item.optString(PARAM_PICKUP_COD, ""));
		storeProduct.setUpcNumber(item.optString(PARAM_UPC, ""));
		storeProduct.setSpecial_code1(item.optString(PARAM_SPECIAL_CODE1, ""));
		storeProduct.setSpecial_code2(item.optString(PARAM_SPECIAL_CODE2, ""));
		storeProduct.setExpiration_date(item.optString(PARAM_EXPIRATION_DATE, ""));
		storeProduct.setRestock_date(item.optString(PARAM_RESTOCK_DATE, ""));
		// A missing tags array gives an empty list, never null.
		storeProduct.setProductTagVOS(parseTags(item.optJSONArray(PARAM_TAGS)));
		return storeProduct;
	}

	/** A product item through the listing's parse (variants, attributes, custom options), then the row item's own names. */
	public static ProductDetailVO parseProductDetail(JSONObject item) {
		// Items with the package-details key go through the listing parser first, with null as its
		// first argument. Every setter below then overwrites those values with the row item's own.
		ProductDetailVO productDetailVO = item.has(MultiAttributeProductService.PARAM_PACKAGE_DETAILS)
				? new MultiAttributeProductService().parseDirectJSONObject(null, item) : new ProductDetailVO();
		productDetailVO.setProductId(item.optString(PARAM_PRODUCT_ID, ""));
		productDetailVO.setMagentoId(item.optString(PARAM_PRODUCT_ID, ""));
		productDetailVO.setSku(item.optString(PARAM_SKU, ""));
		productDetailVO.setProduct_name(item.optString(PARAM_NAME, ""));
		productDetailVO.setImage(item.optString(PARAM_IMAGE, ""));
		productDetailVO.setImageMain(item.optString(PARAM_IMAGE, ""));
		// Prices, discount and stock are numbers here, unlike StoreProduct's text. "12.5" becomes
		// 12.5 and a missing value becomes 0.
		productDetailVO.setEachPrice(item.optDouble(PARAM_PRICE, 0));
		productDetailVO.setSpecialPrice(item.optDouble(PARAM_SPECIAL_PRICE, 0));
		productDetailVO.setDiscount(item.optDouble(PARAM_DISCOUNT, 0));
		productDetailVO.setAvailableStock(item.optInt(PARAM_AVAILABLE_STOCK, 0));
		productDetailVO.setStockStatus(item.optString(PARAM_STOCK_STATUS, ""));
		productDetailVO.setProductdetailtype(item.optString(PARAM_PRODUCT_DETAIL_TYPE, ""));
		productDetailVO.setProductHomeType(item.optString(PARAM_HOME_TYPE, "simple"));
		productDetailVO.setTypeId(item.optString(PARAM_TYPE_ID, ""));
		// Without a supplier_id, Tags.SUPPLIER_ID is used.
		productDetailVO.setSupplierId(item.optString(PARAM_SUPPLIER_ID, Tags.SUPPLIER_ID));
		productDetailVO.setUpcNumber(item.optString(PARAM_UPC, ""));
		productDetailVO.setTaxRate(item.optString(PARAM_TAX_RATE, "0"));
		productDetailVO.setMinimumQty(item.optString(PARAM_MINIMUM_QTY, "1"));
		productDetailVO.setMaximumQty(item.optString(PARAM_MAXIMUM_QTY, ""));
		productDetailVO.setQtyIncrement(item.optString(PARAM_QTY_INCREMENT, "1"));
		productDetailVO.setCashondelivery(item.optString(PARAM_CASH_ON_DELIVERY, ""));
		productDetailVO.setProductPickuponly(item.optString(PARAM_PICKUP_ONLY, ""));
		productDetailVO.setPickupCod(item.optString(PARAM_PICKUP_COD, ""));
		productDetailVO.setStr_SpecialCode1(item.optString(PARAM_SPECIAL_CODE1, ""));
		productDetailVO.setStr_SpecialCode2(item.optString(PARAM_SPECIAL_CODE2, ""));
		productDetailVO.setStr_SpecialCode3(item.optString(PARAM_SPECIAL_CODE3, ""));
		productDetailVO.setExpiration_date(item.optString(PARAM_EXPIRATION_DATE, ""));
		productDetailVO.setRestock_date(item.optString(PARAM_RESTOCK_DATE, ""));
		// The wish-list flag is kept as text, "0" by default. Only "1" (case ignored) turns the
		// order-list boolean on; "true" gives false.
		productDetailVO.setIs_in_wishlist(item.optString(PARAM_IS_IN_WISHLIST, "0"));
		productDetailVO.setIsInOrderList(item.optString(PARAM_IS_IN_WISHLIST, "0").equalsIgnoreCase("1"));
		productDetailVO.setProductTagVOS(parseTags(item.optJSONArray(PARAM_TAGS)));
		// Keeps the package list non-null, so callers get a list even when neither path set one.
		if (productDetailVO.getPackageList() == null) {
			productDetailVO.setPackageList(new ArrayList<PackageVO>());
		}
		return productDetailVO;
	}

	/**
	 * A missing or null array gives an empty list. Entries that are not objects are skipped, and a
	 * tag without title or color_code gets "".
	 */
	static ArrayList<ProductTagVO> parseTags(JSONArray tags) {
		ArrayList<ProductTagVO> productTagVOS = new ArrayList<>();
		if (tags != null) {
			for (int i = 0; i < tags.length(); i++) {
				JSONObject tag = tags.optJSONObject(i);
				if (tag != null) {
					ProductTagVO productTagVO = new ProductTagVO();
					productTagVO.setTitle(tag.optString(PARAM_TAG_TITLE, ""));
					productTagVO.setColor_code(tag.optString(PARAM_TAG_COLOR, ""));
					productTagVOS.add(productTagVO);
				}
			}
		}
		return productTagVOS;
	}
}

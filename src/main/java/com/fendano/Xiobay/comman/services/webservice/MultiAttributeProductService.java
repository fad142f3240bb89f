/*
 * Fetches one product's detail JSON, either over HTTP or from a stored copy, and turns it into a
 * ServerResponseVO whose data is a ProductDetailVO. getProductDetailVONamePare builds the GET URL,
 * picks the network or stored path, and passes the JSON to parseResponse; each network result is
 * written back through DBService. parseResponse checks data.status and hands data.details to
 * parseDirectJSONObject. That method reads scalar fields first, then attribute labels and options,
 * then packages (which depend on the attribute maps and the chosen color and size keys), then form
 * URLs, variant categories and custom options. Parsing also rewrites the static PARAM_COLOR,
 * PARAM_SIZES and GET_KEY, Tags.HideZolaAttribute_Options and the instance field AttributeLength,
 * so these fields reflect the last product parsed that had attribute labels.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fendano.Xiobay.comman.db.helpers.DBService;
import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.ProductDetialInfo;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.allcommon.CommonClass;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.AttributeVO;
import com.fendano.Xiobay.vos.CustomOptionVO;
import com.fendano.Xiobay.vos.FormURLVO;
import com.fendano.Xiobay.vos.OptionVO;
import com.fendano.Xiobay.vos.PackageVO;
import com.fendano.Xiobay.vos.ProductDetailVO;
import com.fendano.Xiobay.vos.ProductTagVO;
import com.fendano.Xiobay.vos.ResponseVO;
import com.fendano.Xiobay.vos.ServerResponseVO;
import com.fendano.Xiobay.vos.SubAttributeVO;
import com.fendano.Xiobay.vos.VariantCategoryVO;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches and parses product detail responses.
 */
public class MultiAttributeProductService {

    /**
     * Gets the product details, either online or from the cached response.
     */
    public ServerResponseVO getProductDetailVONamePare(final Context context, final ResponseVO responseVO, String productId, String categoryId, String packageId,
                                                       String smallImageAndroidDisplayIndex, String largeImageAndroidDisplayIndex, String smallImageiosDisplayIndex, String largeImageiosDisplayIndex, boolean isOnline) {
        // A new DBService is made on every call; it reads the stored response on the offline path
        // and saves each freshly fetched response.
        DBService dbService = new DBService();
        // Starts as an empty object, so if any later step throws, the caller still gets this
        // non-null but empty result.
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        ProductDetialInfo productDetialInfo = null;
        JSONObject jsonRequest = null;
        // Wraps the ids and the four display indexes into a request object; RequestFactory turns
        // it into the JSON that is logged and passed to sendRequest.
        productDetialInfo = new ProductDetialInfo(productId, categoryId, Tags.SUPPLIER_ID, packageId, smallImageAndroidDisplayIndex, largeImageAndroidDisplayIndex, smallImageiosDisplayIndex, largeImageiosDisplayIndex);
        RequestFactory requestFactory = new RequestFactory();
        jsonRequest = requestFactory.getFinalRequestObject(productDetialInfo);
        Utility.debugger("jvs detail requestJSON " + jsonRequest.toString());
        Utility.debugger("jvs detail fetchOnline..." + isOnline);

        // The group id is whatever an earlier screen saved under this preference file; when
        // nothing was saved, the default "" gives an empty group_id parameter in the URL.
        SharedPreferences idpref = context.getSharedPreferences(Tags.TAG_GROUP_ID_WITH_GET_METHOD, Context.MODE_PRIVATE);
        String group_id = idpref.getString(Tags.GROUP_ID_GET_METHOD, "");
        // The query string is built by plain concatenation in a fixed order: seller_id, group_id,
        // productid, an always-empty product_slug, then location_id. For example, productId "123"
        // with no saved group gives "...&group_id=&productid=123&product_slug=&location_id=...".
        String PARAM_URL_GET = CommonClass.URL_AllURL(AllURL.NEW_CRM1_URL + Tags.NewGETProductDetailsWebservice + "?seller_id=" + Tags.SUPPLIER_ID + "&group_id=" + group_id + "&productid=" + productId + "&product_slug=&location_id=" + Tags.LOCATIONWITHID);
        Utility.debugger("jvs detail URL..." + PARAM_URL_GET);
        try {
            // When isOnline is true, the network is always used and any stored copy is ignored;
            // the fresh result then replaces the stored one.
            if (isOnline) {
                JSONObject resultJSON = sendRequest(PARAM_URL_GET, jsonRequest);
                Utility.debugger("jvs detail url fetchOnline if.." + AllURL.NEW_CRM1_URL + Tags.ProductDetailsWebservice);
                // parseResponse catches its own errors, so a malformed body still yields a
                // ServerResponseVO, possibly with no status or data set.
                serverResponseVO = parseResponse(context, resultJSON);

                // Saving runs in its own try so that a null responseVO or a database error is only
                // printed and does not throw away the result parsed above.
                try {
                    responseVO.setResponse(resultJSON.toString());
                    dbService.setResponseInDB(context, responseVO);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Offline path: the stored response is looked up by the id carried in responseVO,
                // and the lookup is attempted only when responseVO is non-null.
                ResponseVO response = null;
                if (responseVO != null) {
                    Utility.debugger("jvs detail response from DB fetchOnline else..." + responseVO.getResponseId());
                    response = dbService.getResponseFromDB(context, responseVO.getResponseId());
                }
                // A stored hit is parsed exactly like a fresh response. If the stored text is not
                // valid JSON, the JSONObject constructor throws and the outer catch returns the
                // empty result.
                if (response != null) {
                    Utility.debugger("jvs detail response from server if fetchOnline else..." + responseVO.getResponseId());
                    serverResponseVO = parseResponse(context, new JSONObject(response.getResponse()));
                } else {
                    Utility.debugger("jvs detail response from server else fetchOnline else..." + responseVO.getResponseId());
                    // With no stored copy, this falls back to the same fetch, parse and save steps
                    // as the online path, so the next offline call can use the saved copy.
                    JSONObject resultJSON = sendRequest(PARAM_URL_GET, jsonRequest);
                    serverResponseVO = parseResponse(context, resultJSON);
                    try {
                        responseVO.setResponse(resultJSON.toString());
                        dbService.setResponseInDB(context, responseVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (Exception e) {
            // Any exception from the fetch or the parse is only printed. The ProductDetailVO built
            // below is local, so the caller receives serverResponseVO as it stood when the error
            // occurred.
            e.printStackTrace();
            ProductDetailVO productDetailVO = new ProductDetailVO();
            productDetailVO.setStatus(false);
            productDetailVO.setMsg("exception");
        } finally {
            // Because the return sits in finally, the method always returns a value and never
            // passes an exception to its caller.
            return serverResponseVO;
        }
    }

    /**
     * @param jsonURL     product detail Json URL.
     * @param jsonRequest product detail Json Request.
     * @return {@link JSONObject}
     */
    public JSONObject sendRequest(final String jsonURL, final JSONObject jsonRequest) throws Exception {
        // Performs an HTTP GET through HttpConnector using only the URL, and returns the JSON it
        // parses.
        JSONObject jsonResponse = null;
        try {
            jsonResponse = HttpConnector.getMethodForAllData(jsonURL, false);
            Utility.debugger("jvs detail Response..." + jsonResponse.toString());
        } catch (Exception e) {
            // The error is printed and then rethrown, so the caller's catch decides what to
            // return.
            e.printStackTrace();
            throw e;
        }
        return jsonResponse;
    }

    /**
     * Parses the product detail response.
     */
    public ServerResponseVO parseResponse(Context context, JSONObject response) {
        // Expects a body of the form {"data":{"status":int,"msg":string,"details":{...}}}; only
        // the details object is handed to parseDirectJSONObject.
        JSONObject details = null;
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            Utility.debugger("jvs detail response detail..." + response.toString());
            // A status of 0 marks failure; every other integer value counts as success. If "data"
            // or "status" is missing or not numeric, the outer catch leaves the result with no
            // status at all.
            if (response.getJSONObject(PARAM_DATA).getInt(PARAM_STATUS) == 0) {

                // The status is set before msg is read, so a missing "msg" key still leaves status
                // "0" set, but msg is not set.
                serverResponseVO.setStatus("0");
                serverResponseVO.setMsg(response.getJSONObject(PARAM_DATA).getString("msg"));

            } else {

                // The same order applies here: if "msg" or "details" is missing, status "1" is
                // kept but no data is attached.
                serverResponseVO.setStatus("1");
                serverResponseVO.setMsg(response.getJSONObject(PARAM_DATA).getString("msg"));
                details = response.getJSONObject(PARAM_DATA).getJSONObject(PARAM_DETAILS);

                ProductDetailVO productDetailVO = null;
                try {
                    // details must be a JSON object, otherwise getJSONObject above throws first.
                    // The parsed product becomes the payload read by callers through getData.
                    productDetailVO = parseDirectJSONObject(context, details);
                    serverResponseVO.setData(productDetailVO);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponseVO;
    }

    public static final String LOG_TAG = "MultiAttributeProductService >>> ";

    /**
     * JSON keys read from the product detail response. Most are final constants; a few are mutable
     * because parsing rewrites them.
     */
    public static final String PARAM_DATA = "data";
    public static final String PARAM_ITEM_LIST = "item_list";
    public static final String PARAM_STATUS = "status";
    public static final String PARAM_DETAILS = "details";

    public static final String PARAM_PRODUCT_ID = "productid";
    public static final String PARAM_PRODUCT_NAME = "product_name";
    public static final String PARAM_PRODUCT_HOME_TYPE = "product_home_type";
    public static final String PARAM_PRODUCT_IMAGES = "product_image";
    public static final String PARAM_PRODUCT_IMAGES_URL = "imageurl";
    public static final String PARAM_PRODUCT_DESCRIPTION = "shortdescription";

    public static final String PARAM_TYPE_ID = "typeid";
    public static final String PARAM_SIZE = "Size";
    /**
     * PARAM_COLOR and PARAM_SIZES are reassigned near the end of attribute parsing to the keys
     * chosen for the product. They start as "Color" and "Sizes" and keep the last chosen keys
     * across calls and instances.
     */
    public static String PARAM_COLOR = "Color";
    public static String PARAM_SIZES = "Sizes";
    public static final String PARAM_UPC = "upc";
    public static final String PARAM_SKU = "sku";
    public static final String PARAM_PURCHASE_TYPE_ID = "purchasetypeid";
    public static final String PARAM_PRICE = "price";
    public static final String PARAM_CURRENCY = "currency";
    public static final String PARAM_SPECIAL_PRICE = "specialprice";
    public static final String PARAM_AVG_RATINGS = "average_rating";
    public static final String PARAM_TOTAL_RATINGS = "total_rating";
    public static final String PARAM_TOTAL_REVIEWS = "total_reviews";
    public static final String PARAM_IS_IN_WISHLIST = "is_in_wishlist";
    public static final String PARAM_ATTRIBUTE_LABLE = "attribute_label";
    public static final String PARAM_MAIN_TITLE = "main_title";
    /**
     * These three codes are read per package into the display piece calculation, one MRP price and
     * two WSP price fields.
     */
    public static final String PARAM_ONE_MRP_PRICE = "ois_special_code_2";
    public static final String PARAM_ONE_PIECE_CALCULATION = "ois_special_code_1";
    public static final String PARAM_TWO_WSP_PRICE = "ois_special_code_3";
    public static final String PARAM_ATTRIBUTE_OPTIONS = "attribute_options";

    public static final String PARAM_PRODUCT_LONG_DESCRIPTION = "description";
    public static final String PARAM_PRODUCT_URL = "producturl";
    public static final String PARAM_PRODUCT_SMALL_IMAGE = "smallimageurl";
    public static final String PARAM_PRODUCT_DETAILS = "product_details";
    public static final String PARAM_PRODUCT_TAG = "product_tags";

    public static final String PARAM_TAG_TITLE = "title";
    public static final String PARAM_COLOR_CODE = "color_code";
    public static final String PARAM_PRODUCT_DETAIL_TYPE = "product_detail_type";
    public static final String PARAM_STOCK_STATUS = "stock_status";
    public static final String PARAM_AVAILABLE_STOCK = "available_stock";
    public static final String PARAM_PSTOCK = "pstock";
    public static final String PARAM_CUSTOM_OPTION = "custom_option";
    public static final String PARAM_VALUE = "value";
    /**
     * PARAM_TAXRATE and PARAM_TAX_RATE hold the same key; the first is used for each package and
     * the second for the product.
     */
    public static final String PARAM_TAXRATE = "tax_rate";
    public static final String PARAM_PRODUCT_RETURNABLE = "product_returnable";
    public static final String PARAM_SPECIAL_CODE1 = "special_code1";
    public static final String PARAM_SPECIAL_CODE2 = "special_code2";
    public static final String PARAM_SPECIAL_CODE3 = "special_code3";
    public static final String PARAM_PRODUCT_RETURN_DAYS = "product_return_days";

    public static final String PARAM_SRP = "srp";
    public static final String PARAM_ID = "id";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_INDEX = "index";
    public static final String PARAM_IS_REQUIRED = "is_required";
    public static final String PARAM_OPTION = "option";

    public static final String PARAM_PACKAGE_DETAILS = "package_details";
    public static final String PARAM_PACK_TYPE = "type";
    public static final String PARAM_PACK_ATTRIBUTE_ID = "attribute_id";
    public static final String PARAM_PACK_PRICE = "pack_price";
    public static final String PARAM_PACK_QTY = "pack_qty";
    public static final String PARAM_IMAGE = "image";
    public static final String PARAM_GROUP_PRICE = "group_price";
    public static final String PARAM_DISCOUNT = "discount";
    public static final String PARAM_WEIGHT = "weight";
    public static final String PARAM_UNIQUE_ID = "uniqueid";
    public static final String PARAM_CUSTOM_ATTRIBUTE_STOCK = "custom_attribute_stock";
    public static final String PARAM_QTY_INCREMENT = "qty_increment";
    public static final String PARAM_PICKUP_COD = "pickup_cod";

    public static final String PARAM_PRODUCT_PICKUPONLY = "product_pickuponly";
    public static final String PARAM_PRODUCT_PICKUPONLY_MSG = "pickuponly_msg";

    public static final String PARAM_MINIMUM_QTY = "minimum_quantity";
    public static final String PARAM_MAXIMUM_QTY = "maximum_quantity";
    public static final String PARAM_CART_QUANTITY = "cart_quantity";
    public static final String PARAM_OTHER_ITEMS = "other_items";

    public static final String PARAM_CATEGORY = "category";
    public static final String PARAM_CATEGORY_NAME = "category_name";
    public static final String PARAM_CATEGORY_ID = "category_id";
    public static final String PARAM_TOTAL_COOUNT = "total_count";
    public static final String PARAM_VIDOE_URL = "product_videos";

    public static final String PARAM_OFFER = "offer";
    public static final String PARAM_MIN_PRICE = "min_price";
    public static final String PARAM_MAX_PRICE = "max_price";
    public static final String PARAM_COD = "cash_on_delivery";

    public static final String PARAM_FORM_URL = "form_url";
    public static final String PARAM_URL = "url";
    public static final String PARAM_CHECKOUT_BUTTON_DISPLAY = "oneclick_checkout";

    /**
     * PARAM_PRODUCT_CHILD_ID and PARAM_CHILDID hold the same key; the package loop reads it
     * through PARAM_PRODUCT_CHILD_ID.
     */
    public static final String PARAM_PRODUCT_CHILD_ID = "child_id";
    public static final String PARAM_CHILDID = "child_id";
    public static final String PARAM_TAX_RATE = "tax_rate";
    public static final String PARAM_RETURN_DAYS = "return_days";
    public static final String PARAM_VARIANT_CATEGORIES = "variant_categories";
    public static final String PARAM_VARIANT_SUB_CATEGORIES = "variant_sub_categories";

    public static final String PARAM_PRODUCT_CONFIG_COMBINATION = "config_combination";
    public static final String PARAM_PRODUCT_CONFIG_ATTRIBUTE1 = "config_attribute1";
    public static final String PARAM_PRODUCT_CONFIG_ATTRIBUTE2 = "config_attribute2";

    public static final String PARAM_PRODUCT_TYPE_SIMPLE = "simple";
    public static final String PARAM_PRODUCT_TYPE_CONFIGURABLE = "configurable";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_KEY = "key";

    /**
     * Static and overwritten once for each attribute label, so after a parse it holds the key of
     * the last label read.
     */
    public static String GET_KEY = "";
    /**
     * Number of attribute labels in the last parse that had any. It is not reset when a product
     * has no labels, so it keeps the previous product's count.
     */
    private int AttributeLength = 0;


    /**
     * Each field is read inside its own try, so a missing or wrongly typed key only leaves that
     * field at the ProductDetailVO default and the rest of the parse continues. The returned
     * object is never null.
     */
    public ProductDetailVO parseDirectJSONObject(Context context, JSONObject data) {
        ProductDetailVO productDetailVO = new ProductDetailVO();

        // These collections are filled by the attribute block and then read by the package block,
        // which looks up option titles in subAttributesMap.
        ArrayList<AttributeVO> attributeList = new ArrayList<AttributeVO>(0);
        ArrayList<PackageVO> packageList = new ArrayList<PackageVO>(0);
        HashMap<String, ArrayList<SubAttributeVO>> subAttributeVOHashMap = new HashMap<String, ArrayList<SubAttributeVO>>(0);
        HashMap<String, HashMap<String, SubAttributeVO>> subAttributesMap = new HashMap<String, HashMap<String, SubAttributeVO>>(0);

        try {
            // Status is set to true before any field is read, so it stays true even if every read
            // below fails.
            productDetailVO.setStatus(true);

            try {
                // A missing "name" key throws inside its own try, prints a stack trace and leaves
                // the name unset.
                productDetailVO.setProduct_name(data.getString(PARAM_NAME));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Keys guarded by has() are treated as optional: when absent, they are skipped
                // without printing a stack trace.
                if (data.has("product_weight")) {
                    productDetailVO.setWeight(data.getString("product_weight"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The "image" key supplies the small image URL.
                productDetailVO.setSmallImageUrl(data.getString(PARAM_IMAGE));//small image
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                productDetailVO.setUpcNumber(data.getString(PARAM_UPC));//upc
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                productDetailVO.setSku(data.getString(PARAM_SKU));//sku
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // getDouble also accepts a numeric string such as "12.5"; an empty or non-numeric
                // value throws and leaves srp at its default.
                productDetailVO.setSrp(data.getDouble(PARAM_SRP));//srp
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // productid fills three fields together, and the selected package id starts out
                // equal to the product id. A missing key leaves all three unset.
                productDetailVO.setProductId(data.getString(PARAM_PRODUCT_ID));
                productDetailVO.setSelectedPakageId(data.getString(PARAM_PRODUCT_ID));
                productDetailVO.setMagentoId(data.getString(PARAM_PRODUCT_ID));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                productDetailVO.setTypeId(data.getString(PARAM_TYPE_ID));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                productDetailVO.setDescription(data.getString(PARAM_PRODUCT_LONG_DESCRIPTION));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                productDetailVO.setShortdescription(data.getString(PARAM_PRODUCT_DESCRIPTION));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                productDetailVO.setUrl(data.getString(PARAM_URL));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                productDetailVO.setProductPickuponly(data.getString(PARAM_PRODUCT_PICKUPONLY));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                productDetailVO.setPickupCod(data.getString(PARAM_PICKUP_COD));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                productDetailVO.setCustomAttStock(data.getString(PARAM_CUSTOM_ATTRIBUTE_STOCK));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (data.has(PARAM_QTY_INCREMENT)) {
                    productDetailVO.setQtyIncrement(data.getString(PARAM_QTY_INCREMENT));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                productDetailVO.setPickuponlyMsg(data.getString(PARAM_PRODUCT_PICKUPONLY_MSG));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The log call reads the key first, so a missing minimum_quantity throws before
                // the setter runs. String.valueOf on a String returns the same text.
                Log.v("log_tag", "All Minimum Quantity " + data.getString(PARAM_MINIMUM_QTY));
                productDetailVO.setMinimumQty(String.valueOf(data.getString(PARAM_MINIMUM_QTY)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                productDetailVO.setMaximumQty(String.valueOf(data.getString(PARAM_MAXIMUM_QTY)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                productDetailVO.setMain_title(data.getString(PARAM_MAIN_TITLE));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // available_stock must convert to an int; a non-numeric value leaves the stock at
                // its default.
                productDetailVO.setAvailableStock(data.getInt(PARAM_AVAILABLE_STOCK));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                productDetailVO.setStockStatus(data.getString(PARAM_STOCK_STATUS));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                productDetailVO.setProductdetailtype(data.getString(PARAM_PRODUCT_DETAIL_TYPE));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                productDetailVO.setProductHomeType(data.getString(PARAM_PRODUCT_HOME_TYPE));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                productDetailVO.setCashondelivery(data.getString(PARAM_COD));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // When the one-click key is absent, an empty string is stored instead of leaving
                // the field unset.
                if (data.has(PARAM_CHECKOUT_BUTTON_DISPLAY)) {
                    productDetailVO.setCheckout_one_click_button(data.getString(PARAM_CHECKOUT_BUTTON_DISPLAY));
                } else {
                    productDetailVO.setCheckout_one_click_button("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                productDetailVO.setProduct_returnable(data.getString(PARAM_PRODUCT_RETURNABLE));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                productDetailVO.setStr_SpecialCode1(data.getString(PARAM_SPECIAL_CODE1));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // As with minimum quantity, the log line reads the key first, so a missing key
                // skips the setter.
                Log.v("log_tag", "Multi Attribute Product Service DD2 - " + data.getString(PARAM_SPECIAL_CODE2));
                productDetailVO.setStr_SpecialCode2(data.getString(PARAM_SPECIAL_CODE2));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Log.v("log_tag", "Additional Field 2 - " + data.getString(PARAM_SPECIAL_CODE3));
                productDetailVO.setStr_SpecialCode3(data.getString(PARAM_SPECIAL_CODE3));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                productDetailVO.setProduct_return_days(data.getString(PARAM_PRODUCT_RETURN_DAYS));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                productDetailVO.setReturn_days(data.getString(PARAM_RETURN_DAYS));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                productDetailVO.setAvg_rating(data.getString(PARAM_AVG_RATINGS));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                productDetailVO.setTotal_rating(data.getString(PARAM_TOTAL_RATINGS));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                productDetailVO.setTotal_reviews(data.getString(PARAM_TOTAL_REVIEWS));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // When Tags.TAG_PRICE_DISPLAY_ANOTHER_USER is on and price is not empty, the each
                // price comes from custom_highest_price instead. For example, with price "120" and
                // custom_highest_price 150, eachPrice is 150. When the flag is off, price is used
                // directly.
                if (Tags.TAG_PRICE_DISPLAY_ANOTHER_USER) {
                    if (data.getString(PARAM_PRICE).equalsIgnoreCase("")) {
                        productDetailVO.setEachPrice(data.getDouble(PARAM_PRICE));//price
                    } else {
                        productDetailVO.setEachPrice(data.getDouble("custom_highest_price"));//price
                    }
                } else {
                    productDetailVO.setEachPrice(data.getDouble(PARAM_PRICE));//price
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                productDetailVO.setIs_in_wishlist(data.getString(PARAM_IS_IN_WISHLIST));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The main each price is parsed from the string form of price with Double.valueOf.
                // For example, "99.50" gives 99.5, while "" throws NumberFormatException and
                // leaves the field unset.
                productDetailVO.setMainEachprice(Double.valueOf(data.getString(PARAM_PRICE)));//price
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Same string-to-double parse for the main special price; unlike setSpecialPrice
                // below, an empty value is not mapped to 0 here.
                productDetailVO.setMainSpecialPrice(Double.valueOf(data.getString(PARAM_SPECIAL_PRICE)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                productDetailVO.setTaxRate(data.getString(PARAM_TAX_RATE));//TAX_RATE
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The tag list is set only when the array has at least one entry. A tag missing
                // title or color_code aborts the loop before setProductTagVOS runs, so no tags are
                // stored.
                JSONArray product_tags = data.getJSONArray(PARAM_PRODUCT_TAG);
                ArrayList<ProductTagVO> productTagVOArrayList = new ArrayList<ProductTagVO>(0);
                if (product_tags.length() != 0) {
                    for (int index = 0; index < product_tags.length(); index++) {
                        JSONObject data_product = product_tags.getJSONObject(index);
                        ProductTagVO tagVO = new ProductTagVO();
                        tagVO.setTitle(data_product.getString(PARAM_TAG_TITLE));
                        tagVO.setColor_code(data_product.getString(PARAM_COLOR_CODE));

                        productTagVOArrayList.add(tagVO);
                    }
                    productDetailVO.setProductTagVOS(productTagVOArrayList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //special price...
            try {

                // An empty string, "0" or "0.00" gives a special price of 0. Any other value is
                // parsed, for example "49.99" gives 49.99, and a non-numeric value throws and
                // leaves the special price unset.
                if (data.getString(PARAM_SPECIAL_PRICE).equalsIgnoreCase("") || data.getString(PARAM_SPECIAL_PRICE).equalsIgnoreCase("0") || data.getString(PARAM_SPECIAL_PRICE).equalsIgnoreCase("0.00")) {
                    productDetailVO.setSpecialPrice(0);
                } else {
                    productDetailVO.setSpecialPrice(data.getDouble(PARAM_SPECIAL_PRICE));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // An empty group_price maps to 0 and any other value is parsed as a double; a
                // missing key throws and leaves the field unset.
                if (!data.getString(PARAM_GROUP_PRICE).equalsIgnoreCase("")) {
                    productDetailVO.setGroupPrice(data.getDouble(PARAM_GROUP_PRICE));
                } else {
                    productDetailVO.setGroupPrice(0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The discount follows the same rule as group_price: "" becomes 0 and anything
                // else is parsed.
                if (!data.getString(PARAM_DISCOUNT).equalsIgnoreCase("")) {
                    productDetailVO.setDiscount(data.getDouble(PARAM_DISCOUNT));//discount
                } else {
                    productDetailVO.setDiscount(0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                // A missing product_image array skips this whole block, including the videos, and
                // leaves the image list unset.
                JSONArray image_urls = data.getJSONArray(PARAM_PRODUCT_IMAGES);
                ArrayList<String> imageUrlsList = new ArrayList<>(0);

                for (int i = 0; i < image_urls.length(); i++) {
                    String url = image_urls.getString(i);
                    imageUrlsList.add(url);
                }

                // Video play_url values are appended after the images, so in the image list every
                // image comes before every video. A video entry without play_url aborts the block
                // before setImageUrls.
                if (data.has(PARAM_VIDOE_URL)) {
                    JSONArray videoArray = data.getJSONArray(PARAM_VIDOE_URL);
                    ArrayList<HashMap<String, String>> onlinevideo = new ArrayList<HashMap<String, String>>(0);
                    for (int k = 0; k < videoArray.length(); k++) {
                        String videoUrl = videoArray.getJSONObject(k).getString("play_url");
                        imageUrlsList.add(videoUrl);
                    }
                }
                productDetailVO.setImageUrls(imageUrlsList);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // keys of the first two attributes; they decide which attribute PARAM_COLOR and PARAM_SIZES point to
            String first_key = "";
            // second_key stays "" when there are fewer than two labels. FirstLoad records that the
            // unconfigured branch ran at least once.
            String second_key = "";
            boolean FirstLoad = false;
            String colorKey = "Color";
            String sizeKey = "Sizes";

            try {

                // A missing attribute_label key throws here and skips the whole attribute block,
                // so the static keys and AttributeLength keep their previous values.
                JSONArray data_label = data.getJSONArray(PARAM_ATTRIBUTE_LABLE);

                // Attribute maps are stored only when the label array is non-empty. Without
                // labels, packages are read under "Color" and "Sizes", and PARAM_COLOR and
                // PARAM_SIZES keep their previous values.
                if (data_label != null && data_label.length() > 0) {
                    // attribute_options must be present whenever labels exist; if it is missing,
                    // the block stops before any attribute map is stored.
                    JSONObject data_option = data.getJSONObject(PARAM_ATTRIBUTE_OPTIONS);
                    productDetailVO.setAttributeLableJSON(data_label.toString());
                    productDetailVO.setAttributeOptionJSON(data_option.toString());

                    // Recorded before the loop because the branch chosen for each label depends on
                    // the total count, not on the index reached.
                    AttributeLength = data_label.length();

                    for (int i = 0; i < data_label.length(); i++) {
                        AttributeVO attributeVO = new AttributeVO();
                        JSONObject jsonObject = data_label.getJSONObject(i);
                        // Each label needs id, title and key. A missing one aborts the remaining
                        // labels, and since the maps are attached only after the loop, nothing is
                        // stored.
                        attributeVO.setId(jsonObject.getString("id"));
                        attributeVO.setTitle(data_label.getJSONObject(i).getString(PARAM_TITLE));
                        attributeVO.setKey(data_label.getJSONObject(i).getString(PARAM_KEY));

                        // Three cases: with two or more labels and neither display setting
                        // configured, the keys come from labels 0 and 1 and FirstLoad is set; with
                        // two or more labels and a configured order, the first two keys are only
                        // recorded; with exactly one label, only the first key is recorded. For
                        // example, labels keyed "Colour" and "Size" with both settings empty give
                        // first_key "Colour" and second_key "Size".
                        if (AttributeLength >= 2 && Tags.FirstDisplayInDetailsPage.equalsIgnoreCase("") && Tags.SecondDisplayInDetailsPage.equalsIgnoreCase("")) {
                            if (i == 0) {
                                // The keys are held locally for this product and are copied to
                                // PARAM_COLOR and PARAM_SIZES after all labels have been read.
                                colorKey = data_label.getJSONObject(0).getString(PARAM_KEY);
                                first_key = data_label.getJSONObject(0).getString(PARAM_KEY);
                                Log.v("log_tag", "Attribute list 1 Here " + data_label.getJSONObject(0).getString(PARAM_KEY));
                            } else if (i == 1) {
                                sizeKey = data_label.getJSONObject(1).getString(PARAM_KEY);
                                second_key = data_label.getJSONObject(1).getString(PARAM_KEY);
                                Log.v("log_tag", "Attribute list 2 Here " + data_label.getJSONObject(1).getString(PARAM_KEY));
                            }
                            FirstLoad = true;
                        } else if (AttributeLength >= 2) {
                            // In this branch the same two keys are read again on every iteration;
                            // the values do not change from one label to the next.
                            first_key = data_label.getJSONObject(0).getString(PARAM_KEY);
                            second_key = data_label.getJSONObject(1).getString(PARAM_KEY);
                            Log.v("log_tag", "Attribute list 3 Here " + first_key);
                            Log.v("log_tag", "Attribute list 4 Here " + second_key);
                        } else if (AttributeLength == 1) {
                            first_key = data_label.getJSONObject(0).getString(PARAM_KEY);
                            Log.v("log_tag", "Attribute list 5 Here " + first_key);
                        }

                        // Overwritten on each pass, so the last label's key is what remains
                        // afterwards.
                        GET_KEY = data_label.getJSONObject(i).getString(PARAM_KEY);

                        ArrayList<SubAttributeVO> attribute2VOList = new ArrayList<>(0);
                        // Every label key must have an option array under the same name in
                        // attribute_options, otherwise the loop aborts.
                        JSONArray jsonArray2 = data_option.getJSONArray((attributeVO.getKey()));
                        HashMap<String, SubAttributeVO> attri2VOHashMap = new HashMap<String, SubAttributeVO>(0);
                        // Options are kept twice: as a list in label order and as a map keyed by
                        // option id for lookups from packages. A duplicate id keeps both entries
                        // in the list, but the map holds only the later one.
                        for (int j = 0; j < jsonArray2.length(); j++) {
                            SubAttributeVO subAttributeVO = new SubAttributeVO();
                            subAttributeVO.setId(jsonArray2.getJSONObject(j).getString("id"));
                            subAttributeVO.setTitle(jsonArray2.getJSONObject(j).getString("title"));
                            subAttributeVO.setParent_key(attributeVO.getKey());
                            attribute2VOList.add(subAttributeVO);
                            attri2VOHashMap.put(subAttributeVO.getId(), subAttributeVO);
                        }
                        // Both maps are keyed by attribute key. A repeated label key replaces the
                        // earlier maps while attributeList keeps both labels.
                        subAttributesMap.put(attributeVO.getKey(), attri2VOHashMap);
                        subAttributeVOHashMap.put(attributeVO.getKey(), attribute2VOList);
                        attributeList.add(attributeVO);

                    }
                    // colorKey and sizeKey are fixed here, after all labels have been read,
                    // because the package loop below reads package fields by these keys. The
                    // hiding option starts from the configured one for each product.
                    Tags.HideZolaAttribute_Options = Tags.HideZolaAttribute_Options_Configured;
                    // With two or more labels, the unconfigured case uses the label order.
                    // Otherwise the configured order is matched against the first two keys: an
                    // exact match keeps them, a reversed match swaps them, and anything else falls
                    // back to label order. For example, with FirstDisplay "Size", SecondDisplay
                    // "Colour" and labels "Colour","Size", colorKey becomes "Size" and sizeKey
                    // becomes "Colour".
                    if (AttributeLength >= 2) {
                        if (FirstLoad) {
                            colorKey = first_key;
                            sizeKey = second_key;
                        } else {
                            if (first_key.equalsIgnoreCase(Tags.FirstDisplayInDetailsPage) && second_key.equalsIgnoreCase(Tags.SecondDisplayInDetailsPage)) {
                                colorKey = first_key;
                                sizeKey = second_key;
                            } else if (first_key.equalsIgnoreCase(Tags.SecondDisplayInDetailsPage) && second_key.equalsIgnoreCase(Tags.FirstDisplayInDetailsPage)) {
                                colorKey = second_key;
                                sizeKey = first_key;

                                // For a swapped order, a configured "1" becomes "2" and a "2"
                                // becomes "1", the same on every parse. "0" and any other value
                                // are left as they are.
                                if (!Tags.HideZolaAttribute_Options.equalsIgnoreCase("0")) {
                                    // This only runs on the reversed-order branch, after the
                                    // option was reset from its configured value above, so the
                                    // flip never builds up across parses.
                                    if (Tags.HideZolaAttribute_Options.equalsIgnoreCase("1")) {
                                        Tags.HideZolaAttribute_Options = "2";
                                    } else if (Tags.HideZolaAttribute_Options.equalsIgnoreCase("2")) {
                                        Tags.HideZolaAttribute_Options = "1";
                                    }
                                }
                            } else {
                                colorKey = first_key;
                                sizeKey = second_key;
                            }
                        }
                    } else if (AttributeLength == 1) {
                        // With a single label only the color key changes; sizeKey stays "Sizes".
                        colorKey = first_key;
                    }
                    // From here on, other code reading the static PARAM_COLOR and PARAM_SIZES sees
                    // this product's keys.
                    PARAM_COLOR = colorKey;
                    PARAM_SIZES = sizeKey;

                    // The maps are attached only here, so any failure earlier in the block leaves
                    // the product with no attribute data.
                    productDetailVO.setSubAttributesMap(subAttributesMap);
                    productDetailVO.setAttributeList(attributeList);
                    productDetailVO.setSubAttributeVOHashMap(subAttributeVOHashMap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Packages are parsed after the attributes because they rely on attributeList,
            // subAttributesMap and the final colorKey and sizeKey. If this block runs
            // first, the attribute maps come out empty.
            try {
                // A missing package_details array skips every package and leaves the package list
                // unset.
                JSONArray jsonArray = data.getJSONArray(PARAM_PACKAGE_DETAILS);

                for (int i = 0; i < jsonArray.length(); i++) {
                    PackageVO packageVO = new PackageVO();
                    try {
                        // The raw package JSON is kept so that fields not mapped here can still be
                        // read later.
                        packageVO.setPackageDetialJSON(jsonArray.getJSONObject(i).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        packageVO.setPurchaseTypeId(jsonArray.getJSONObject(i).getString(PARAM_PURCHASE_TYPE_ID));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        packageVO.setSku(jsonArray.getJSONObject(i).getString(PARAM_SKU));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        packageVO.setPackagePrice(jsonArray.getJSONObject(i).getDouble(PARAM_PRICE));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // As for the product, an empty special price becomes 0 and any other value
                        // is parsed as a double.
                        if (!jsonArray.getJSONObject(i).getString(PARAM_SPECIAL_PRICE).equalsIgnoreCase("")) {
                            packageVO.setSpecialPrice(jsonArray.getJSONObject(i).getDouble(PARAM_SPECIAL_PRICE));
                        } else {
                            packageVO.setSpecialPrice(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (jsonArray.getJSONObject(i).has(PARAM_WEIGHT)) {
                            packageVO.setWeight(jsonArray.getJSONObject(i).getString(PARAM_WEIGHT));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (!jsonArray.getJSONObject(i).getString(PARAM_DISCOUNT).equalsIgnoreCase("")) {
                            packageVO.setDiscount(jsonArray.getJSONObject(i).getDouble(PARAM_DISCOUNT));
                        } else {
                            packageVO.setDiscount(0);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Minimum quantity and increment quantity are stored as doubles, so a
                        // value such as "0.5" is kept.
                        packageVO.setMinimumQuantity(jsonArray.getJSONObject(i).getDouble(PARAM_MINIMUM_QTY));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        if (jsonArray.getJSONObject(i).has(PARAM_TAXRATE)) {
                            packageVO.setTaxRate(jsonArray.getJSONObject(i).getString(PARAM_TAXRATE));//TAX_RATE
                        } else {
                            packageVO.setTaxRate("");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        packageVO.setIncrementQuantity(jsonArray.getJSONObject(i).getDouble(PARAM_QTY_INCREMENT));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // maximum_quantity is stored twice, as an int through getInt and as the
                        // raw string, each in its own try so one can succeed when the other fails.
                        packageVO.setMaximumQuantity(jsonArray.getJSONObject(i).getInt(PARAM_MAXIMUM_QTY));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        packageVO.setMaximumQty(jsonArray.getJSONObject(i).getString(PARAM_MAXIMUM_QTY));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (jsonArray.getJSONObject(i).has("dimensions")) {
                            packageVO.setDimensions(jsonArray.getJSONObject(i).getString("dimensions"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (jsonArray.getJSONObject(i).has("cube")) {
                            packageVO.setCube(jsonArray.getJSONObject(i).getString("cube"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONArray image_urls = jsonArray.getJSONObject(i).getJSONArray("imageurl");
                        ArrayList<String> imageUrlsList = new ArrayList<String>(0);
                        for (int l = 0; l < image_urls.length(); l++) {
                            String url = image_urls.getString(l);
                            imageUrlsList.add(url);
                        }
                        packageVO.setImageUrls(imageUrlsList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // This re-reads the product-level main_title once per package and stores
                        // the same value that was set earlier.
                        productDetailVO.setMain_title(data.getString(PARAM_MAIN_TITLE));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        packageVO.setStockStatus(jsonArray.getJSONObject(i).getInt(PARAM_STOCK_STATUS));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // setSize is called once for each attribute key, so the value under the
                        // last key wins. If a key is missing, the loop stops and size keeps the
                        // last value that was read.
                        for (int j = 0; j < attributeList.size(); j++) {
                            packageVO.setSize(jsonArray.getJSONObject(i).getString(attributeList.get(j).getKey()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        packageVO.setAvailableStock(jsonArray.getJSONObject(i).getInt(PARAM_AVAILABLE_STOCK));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // child_id fills both UniqueID and Str_ChildID, while uniqueid fills
                        // SubProductId.
                        packageVO.setUniqueID(jsonArray.getJSONObject(i).getString(PARAM_PRODUCT_CHILD_ID));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        packageVO.setSubProductId(jsonArray.getJSONObject(i).getString(PARAM_UNIQUE_ID));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        packageVO.setStr_ChildID(jsonArray.getJSONObject(i).getString(PARAM_PRODUCT_CHILD_ID));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // These counters start at 0 for every package built here.
                        packageVO.setPlusMinus(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        packageVO.setPieceCalculation(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        packageVO.setNormalPiece(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        packageVO.setDisplayPieceCalculation(jsonArray.getJSONObject(i).getString(PARAM_ONE_PIECE_CALCULATION));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        packageVO.setOneMRPPrice(jsonArray.getJSONObject(i).getString(PARAM_ONE_MRP_PRICE));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        packageVO.setTwoWSPPrice(jsonArray.getJSONObject(i).getString(PARAM_TWO_WSP_PRICE));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        packageVO.setConfigCombiNation(jsonArray.getJSONObject(i).getString(PARAM_PRODUCT_CONFIG_COMBINATION));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        packageVO.setConfigAttribute1(jsonArray.getJSONObject(i).getString(PARAM_PRODUCT_CONFIG_ATTRIBUTE1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        packageVO.setConfigAttribute2(jsonArray.getJSONObject(i).getString(PARAM_PRODUCT_CONFIG_ATTRIBUTE2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // The product's label and option JSON are copied to each package; they
                        // stay unset when the product had no attribute labels.
                        packageVO.setJSONLabel(productDetailVO.getAttributeLableJSON());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        packageVO.setJSONOptions(productDetailVO.getAttributeOptionJSON());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Reads the package value under the key chosen for this product. It is
                    // "Color" or a label key set by this parse.
                    try {
                        // If the package has no value under colorKey or sizeKey, that code is left
                        // unset and only printed.
                        packageVO.setColorCode(jsonArray.getJSONObject(i).getString(colorKey));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        packageVO.setSizeCode(jsonArray.getJSONObject(i).getString(sizeKey));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        packageVO.setDescription(jsonArray.getJSONObject(i).getString(PARAM_PRODUCT_LONG_DESCRIPTION));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (!jsonArray.getJSONObject(i).getString(PARAM_GROUP_PRICE).equalsIgnoreCase("")) {
                            packageVO.setGroupPrice(jsonArray.getJSONObject(i).getDouble(PARAM_GROUP_PRICE));
                        } else {
                            packageVO.setGroupPrice(0);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Each package carries the parent product id read earlier.
                        packageVO.setProductId(productDetailVO.getProductId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // For each attribute, the package's value under that key is taken as the
                    // option id, and its title is looked up in subAttributesMap. For example, a
                    // package with "Colour":"12" and an option {id "12", title "Red"} maps
                    // "Colour" to id "12" with title "Red".
                    HashMap<String, SubAttributeVO> attributeMap = new HashMap<String, SubAttributeVO>(0);
                    for (int l = 0; l < attributeList.size(); l++) {

                        try {
                            SubAttributeVO subAttributeVO = new SubAttributeVO();
                            subAttributeVO.setParent_key(attributeList.get(l).getKey());
                            subAttributeVO.setId(jsonArray.getJSONObject(i).getString(attributeList.get(l).getKey()));
                            // An id with no matching option makes get return null, so getTitle
                            // throws; only that attribute is left out of the map.
                            subAttributeVO.setTitle(subAttributesMap.get(attributeList.get(l).getKey()).get(subAttributeVO.getId()).getTitle());
                            attributeMap.put(attributeList.get(l).getKey(), subAttributeVO);
                        } catch (Exception we) {
                            we.printStackTrace();
                        }
                    }

                    // The map is attached even when it is empty, for example when the product has
                    // no attribute labels.
                    packageVO.setAttributeMap(attributeMap);
                    packageList.add(packageVO);
                }

                productDetailVO.setPackageList(packageList);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // form_url is optional. Each entry is added even when its name or url is missing,
                // since those reads have their own try blocks.
                if (data.has(PARAM_FORM_URL)) {
                    JSONArray form_url_array = data.getJSONArray(PARAM_FORM_URL);
                    ArrayList<FormURLVO> formURLVOList = new ArrayList<>(0);
                    for (int i = 0; i < form_url_array.length(); i++) {
                        FormURLVO formURLVO = new FormURLVO();
                        try {
                            formURLVO.setName(form_url_array.getJSONObject(i).getString("name"));
                        } catch (Exception we) {
                            we.printStackTrace();
                        }
                        try {
                            formURLVO.setUrl(form_url_array.getJSONObject(i).getString("url"));
                        } catch (Exception we) {
                            we.printStackTrace();
                        }
                        formURLVOList.add(formURLVO);
                    }
                    productDetailVO.setFormURLList(formURLVOList);
                }
            } catch (Exception we) {
                we.printStackTrace();
            }
            try {
                // Variant categories and variant sub-categories are read the same way: entries are
                // kept even when name or id fails.
                if (data.has(PARAM_VARIANT_CATEGORIES)) {
                    JSONArray form_url_array = data.getJSONArray(PARAM_VARIANT_CATEGORIES);
                    ArrayList<VariantCategoryVO> variantCategoryVOList = new ArrayList<>(0);
                    for (int i = 0; i < form_url_array.length(); i++) {
                        VariantCategoryVO variantCategoryVO = new VariantCategoryVO();
                        try {
                            variantCategoryVO.setName(form_url_array.getJSONObject(i).getString("name"));
                        } catch (Exception we) {
                            we.printStackTrace();
                        }
                        try {
                            variantCategoryVO.setId(form_url_array.getJSONObject(i).getString("id"));
                        } catch (Exception we) {
                            we.printStackTrace();
                        }
                        variantCategoryVOList.add(variantCategoryVO);
                    }
                    productDetailVO.setVariantCategoryVOS(variantCategoryVOList);
                }
            } catch (Exception we) {
                we.printStackTrace();
            }
            try {
                if (data.has(PARAM_VARIANT_SUB_CATEGORIES)) {
                    JSONArray form_url_array = data.getJSONArray(PARAM_VARIANT_SUB_CATEGORIES);
                    ArrayList<VariantCategoryVO> variantCategoryVOList = new ArrayList<>(0);
                    for (int i = 0; i < form_url_array.length(); i++) {
                        VariantCategoryVO variantCategoryVO = new VariantCategoryVO();
                        try {
                            variantCategoryVO.setName(form_url_array.getJSONObject(i).getString("name"));
                        } catch (Exception we) {
                            we.printStackTrace();
                        }
                        try {
                            variantCategoryVO.setId(form_url_array.getJSONObject(i).getString("id"));
                        } catch (Exception we) {
                            we.printStackTrace();
                        }
                        variantCategoryVOList.add(variantCategoryVO);
                    }
                    productDetailVO.setSubvariantCategoryVOS(variantCategoryVOList);
                }
            } catch (Exception we) {
                we.printStackTrace();
            }
            try {
                // A missing custom_option array leaves the list unset. An element that is not an
                // object aborts the loop before setCustomOptionList.
                JSONArray custom_option_array = data.getJSONArray(PARAM_CUSTOM_OPTION);
                ArrayList<CustomOptionVO> customOptionVOList = new ArrayList<>(0);
                for (int k = 0; k < custom_option_array.length(); k++) {
                    JSONObject custom_option_obj = custom_option_array.getJSONObject(k);

                    CustomOptionVO customOptionVO = new CustomOptionVO();
                    ArrayList<OptionVO> optionVOList = new ArrayList<>(0);

                    try {
                        customOptionVO.setId(custom_option_obj.getString("id"));
                    } catch (Exception we) {
                        we.printStackTrace();
                    }
                    try {
                        if (custom_option_obj.has("index")) {
                            customOptionVO.setIndex(custom_option_obj.getString("index"));
                        }
                    } catch (Exception we) {
                        we.printStackTrace();
                    }
                    try {
                        customOptionVO.setIs_required(custom_option_obj.getString("is_required"));
                    } catch (Exception we) {
                        we.printStackTrace();
                    }
                    try {
                        customOptionVO.setName(custom_option_obj.getString("name"));
                    } catch (Exception we) {
                        we.printStackTrace();
                    }
                    try {
                        customOptionVO.setType(custom_option_obj.getString("type"));
                    } catch (Exception we) {
                        we.printStackTrace();
                    }
                    try {
                        customOptionVO.setPrice(custom_option_obj.getDouble("price"));
                    } catch (Exception we) {
                        we.printStackTrace();
                    }
                    // The custom option is added to the list before its choices are parsed, so a
                    // failure in the "option" array still keeps the option, just without its
                    // choice list.
                    customOptionVOList.add(customOptionVO);

                    try {
                        // Each choice reads value, name, type, price and pstock separately; only a
                        // non-object element stops the loop, which leaves mOptionVOs unset.
                        JSONArray jsonArray1 = custom_option_obj.getJSONArray("option");
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            JSONObject option_object = jsonArray1.getJSONObject(j);
                            OptionVO optionVO = new OptionVO();
                            try {
                                optionVO.setValue(option_object.getString("value"));
                            } catch (Exception we) {
                                we.printStackTrace();
                            }
                            try {
                                optionVO.setName(option_object.getString("name"));
                            } catch (Exception we) {
                                we.printStackTrace();
                            }
                            try {
                                optionVO.setType(option_object.getString("type"));
                            } catch (Exception we) {
                                we.printStackTrace();
                            }
                            try {
                                optionVO.setPrice(option_object.getDouble(PARAM_PRICE));
                            } catch (Exception we) {
                                we.printStackTrace();
                            }
                            try {
                                optionVO.setpStock(option_object.getString(PARAM_PSTOCK));
                            } catch (Exception we) {
                                we.printStackTrace();
                            }

                            optionVOList.add(optionVO);

                        }
                        customOptionVO.setmOptionVOs(optionVOList);
                    } catch (Exception we) {
                        we.printStackTrace();
                    }
                }
                productDetailVO.setCustomOptionList(customOptionVOList);
            } catch (Exception we) {
                we.printStackTrace();
            }
        } catch (Exception e) {
            // Only printing happens here; whatever fields were filled before the failure are still
            // returned.
            try {
                e.printStackTrace();
            } catch (Exception see) {
                see.printStackTrace();
            }

        }
        // The caller always receives this object, with status true and every field that parsed
        // successfully.
        return productDetailVO;
    }
}

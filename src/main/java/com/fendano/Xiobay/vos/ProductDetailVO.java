/*
 * Holds one product's data as plain fields filled through setters, and turns that data into
 * request lines for the cart. generateCartJson and updateCartJson each build a fresh JSONObject
 * from the current field values, so the values a caller has set before the call are what the
 * request carries, and nothing is cached between calls. Both methods pick config_id the same way,
 * so the lines they produce for one product name the same cart line. The variant choice reaches
 * the cart only through JSONCOlor, JSONSize and selectedOptionsJSON, which must be set on this
 * instance before generateCartJson runs.
 */
package com.fendano.Xiobay.vos;

import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A product as listings, details and the cart use it: identity, prices (eachPrice is the price, specialPrice
 * the offer price, 0 when none), stock and quantity limits, packages/attributes/options of a configurable
 * product, and the cart and wish-list state of this row. The option JSON fields are transient: Gson (the saved
 * old cart) leaves them out.
 */
public class ProductDetailVO {

	/**
	 * Sent as product_id by both JSON methods, and used as config_id whenever magentoId is null.
	 */
	private String productId;
	/**
	 * Primitive, so it is 0 until set. Both JSON methods send it as qty unchanged, and nothing
	 * here compares it with minimumQty, maximumQty or availableStock.
	 */
	private int selectedQuantity;
	private String sku;
	private String product_name;
	private String smallImageUrl;
	private String supplierId;
	private String productdetailtype;
	private String upcNumber;
	/**
	 * Read through getStatus rather than an is- getter, and false until set.
	 */
	private boolean status;
	private String msg;
	private String weight;
	/**
	 * A primitive double, so it reads 0 when the server never supplied it.
	 */
	private double srp;
	private String selectedPakageId;
	/**
	 * When non-null it becomes config_id in both JSON methods; when null, productId takes its
	 * place. For example, productId "12" with magentoId null gives config_id "12".
	 */
	private String magentoId;
	/**
	 * Sent as product_type by generateCartJson.
	 */
	private String typeId;
	private String description;
	private String shortdescription;
	private String url;
	private String productPickuponly;
	private String pickupCod;
	private String customAttStock;
	/**
	 * qtyIncrement, minimumQty and maximumQty are kept as text, so arithmetic on them needs
	 * parsing first, and that parse fails on a null or non-numeric value.
	 */
	private String qtyIncrement;
	private String pickuponlyMsg;
	private String minimumQty;
	private String maximumQty;
	private String main_title;
	/**
	 * Primitive int, so it is 0 until set.
	 */
	private int availableStock;
	private String stockStatus;
	private String productHomeType;
	private String cashondelivery;
	private String checkout_one_click_button;
	private String product_returnable;
	private String str_SpecialCode1;
	private String str_SpecialCode2;
	private String str_SpecialCode3;
	private String product_return_days;
	private String return_days;
	private String avg_rating;
	private String total_rating;
	private String total_reviews;
	/**
	 * Sent as price. A NaN or infinite value makes org.json's put throw. generateCartJson catches
	 * that and returns the line without price and without every key that would have followed it.
	 */
	private double eachPrice;
	/**
	 * A text flag, not a boolean, so callers compare its string value.
	 */
	private String is_in_wishlist;
	/**
	 * mainEachprice and mainSpecialPrice are boxed Doubles that can be null, unlike eachPrice and
	 * specialPrice, which default to 0. Unboxing a null one into a double throws
	 * NullPointerException.
	 */
	private Double mainEachprice;
	private Double mainSpecialPrice;
	private String taxRate;
	private ArrayList<ProductTagVO> productTagVOS;
	/**
	 * Sent as special_price. Because it is primitive, the key is always present, as 0 when never
	 * set.
	 */
	private double specialPrice;
	private double groupPrice;
	private double discount;
	private ArrayList<String> imageUrls;
	private String attributeLableJSON;
	private String attributeOptionJSON;
	/**
	 * A two-level lookup: the outer key selects a map, and the inner key selects a single
	 * SubAttributeVO. Either get returns null for a key that is not there.
	 */
	private HashMap<String,HashMap<String,SubAttributeVO>> subAttributesMap;
	private ArrayList<AttributeVO> attributeList;
	/**
	 * Maps each key to a list of SubAttributeVO, unlike subAttributesMap, whose keys lead to an
	 * inner keyed map.
	 */
	private HashMap<String,ArrayList<SubAttributeVO>> subAttributeVOHashMap;
	private ArrayList<PackageVO> packageList;
	private ArrayList<FormURLVO> formURLList;
	private ArrayList<VariantCategoryVO> variantCategoryVOS;
	private ArrayList<VariantCategoryVO> subvariantCategoryVOS;
	private ArrayList<CustomOptionVO> customOptionList;
	private String expiration_date;
	private String restock_date;
	private String prd_OutofStock;
	private String imageMain;
	/**
	 * inOrderList and inCart each have two setters (for example setInCart and setIsInCart), and
	 * both setters write the same field.
	 */
	private boolean inOrderList;
	private boolean inCart;
	/**
	 * Transient like the option JSON fields, so it is null after a Gson round trip.
	 */
	private transient JSONArray labelArray;
	private String image;
	private String varient_Direct;
	private String singleAttribute_or_MultiAttribute;
	/**
	 * Merged into the cart line's attributes before JSONSize. Because it is transient, it is null
	 * after a Gson round trip, and that leaves attributes empty unless it is set again.
	 */
	private transient JSONObject JSONCOlor;
	/**
	 * Merged after JSONCOlor, so on a key both hold, this object's value is the one sent.
	 */
	private transient JSONObject JSONSize;
	/**
	 * generateCartJson sends this value under the key points.
	 */
	private String oilMRP;
	private String oilWSP;
	private String setPieces;
	private String setPackageImageURL;
	/**
	 * attribute_string, childID and uid pass straight into the cart line as attribute_string,
	 * child_id and uid. A null value leaves that key out.
	 */
	private String attribute_string;
	private String childID;
	private String uid;
	/**
	 * Sent as options. When it is null an empty array is sent instead, so the key is present after
	 * any build that reaches it.
	 */
	private transient JSONArray selectedOptionsJSON;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public int getSelectedQuantity() {
		return selectedQuantity;
	}

	public void setSelectedQuantity(int selectedQuantity) {
		this.selectedQuantity = selectedQuantity;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getSmallImageUrl() {
		return smallImageUrl;
	}

	public void setSmallImageUrl(String smallImageUrl) {
		this.smallImageUrl = smallImageUrl;
	}

	public String getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}

	public String getProductdetailtype() {
		return productdetailtype;
	}

	public void setProductdetailtype(String productdetailtype) {
		this.productdetailtype = productdetailtype;
	}

	public String getUpcNumber() {
		return upcNumber;
	}

	public void setUpcNumber(String upcNumber) {
		this.upcNumber = upcNumber;
	}

	public boolean getStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public double getSrp() {
		return srp;
	}

	public void setSrp(double srp) {
		this.srp = srp;
	}

	public String getSelectedPakageId() {
		return selectedPakageId;
	}

	public void setSelectedPakageId(String selectedPakageId) {
		this.selectedPakageId = selectedPakageId;
	}

	public String getMagentoId() {
		return magentoId;
	}

	public void setMagentoId(String magentoId) {
		this.magentoId = magentoId;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getShortdescription() {
		return shortdescription;
	}

	public void setShortdescription(String shortdescription) {
		this.shortdescription = shortdescription;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getProductPickuponly() {
		return productPickuponly;
	}

	public void setProductPickuponly(String productPickuponly) {
		this.productPickuponly = productPickuponly;
	}

	public String getPickupCod() {
		return pickupCod;
	}

	public void setPickupCod(String pickupCod) {
		this.pickupCod = pickupCod;
	}

	public String getCustomAttStock() {
		return customAttStock;
	}

	public void setCustomAttStock(String customAttStock) {
		this.customAttStock = customAttStock;
	}

	public String getQtyIncrement() {
		return qtyIncrement;
	}

	public void setQtyIncrement(String qtyIncrement) {
		this.qtyIncrement = qtyIncrement;
	}

	public String getPickuponlyMsg() {
		return pickuponlyMsg;
	}

	public void setPickuponlyMsg(String pickuponlyMsg) {
		this.pickuponlyMsg = pickuponlyMsg;
	}

	public String getMinimumQty() {
		return minimumQty;
	}

	public void setMinimumQty(String minimumQty) {
		this.minimumQty = minimumQty;
	}

	public String getMaximumQty() {
		return maximumQty;
	}

	public void setMaximumQty(String maximumQty) {
		this.maximumQty = maximumQty;
	}

	public String getMain_title() {
		return main_title;
	}

	public void setMain_title(String main_title) {
		this.main_title = main_title;
	}

	public int getAvailableStock() {
		return availableStock;
	}

	public void setAvailableStock(int availableStock) {
		this.availableStock = availableStock;
	}

	public String getStockStatus() {
		return stockStatus;
	}

	public void setStockStatus(String stockStatus) {
		this.stockStatus = stockStatus;
	}

	public String getProductHomeType() {
		return productHomeType;
	}

	public void setProductHomeType(String productHomeType) {
		this.productHomeType = productHomeType;
	}

	public String getCashondelivery() {
		return cashondelivery;
	}

	public void setCashondelivery(String cashondelivery) {
		this.cashondelivery = cashondelivery;
	}

	public String getCheckout_one_click_button() {
		return checkout_one_click_button;
	}

	public void setCheckout_one_click_button(String checkout_one_click_button) {
		this.checkout_one_click_button = checkout_one_click_button;
	}

	public String getProduct_returnable() {
		return product_returnable;
	}

	public void setProduct_returnable(String product_returnable) {
		this.product_returnable = product_returnable;
	}

	public String getStr_SpecialCode1() {
		return str_SpecialCode1;
	}

	public void setStr_SpecialCode1(String str_SpecialCode1) {
		this.str_SpecialCode1 = str_SpecialCode1;
	}

	public String getStr_SpecialCode2() {
		return str_SpecialCode2;
	}

	public void setStr_SpecialCode2(String str_SpecialCode2) {
		this.str_SpecialCode2 = str_SpecialCode2;
	}

	public String getStr_SpecialCode3() {
		return str_SpecialCode3;
	}

	public void setStr_SpecialCode3(String str_SpecialCode3) {
		this.str_SpecialCode3 = str_SpecialCode3;
	}

	public String getProduct_return_days() {
		return product_return_days;
	}

	public void setProduct_return_days(String product_return_days) {
		this.product_return_days = product_return_days;
	}

	public String getReturn_days() {
		return return_days;
	}

	public void setReturn_days(String return_days) {
		this.return_days = return_days;
	}

	public String getAvg_rating() {
		return avg_rating;
	}

	public void setAvg_rating(String avg_rating) {
		this.avg_rating = avg_rating;
	}

	public String getTotal_rating() {
		return total_rating;
	}

	public void setTotal_rating(String total_rating) {
		this.total_rating = total_rating;
	}

	public String getTotal_reviews() {
		return total_reviews;
	}

	public void setTotal_reviews(String total_reviews) {
		this.total_reviews = total_reviews;
	}

	public double getEachPrice() {
		return eachPrice;
	}

	public void setEachPrice(double eachPrice) {
		this.eachPrice = eachPrice;
	}

	public String getIs_in_wishlist() {
		return is_in_wishlist;
	}

	public void setIs_in_wishlist(String is_in_wishlist) {
		this.is_in_wishlist = is_in_wishlist;
	}

	public Double getMainEachprice() {
		return mainEachprice;
	}

	public void setMainEachprice(Double mainEachprice) {
		this.mainEachprice = mainEachprice;
	}

	public Double getMainSpecialPrice() {
		return mainSpecialPrice;
	}

	public void setMainSpecialPrice(Double mainSpecialPrice) {
		this.mainSpecialPrice = mainSpecialPrice;
	}

	public String getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(String taxRate) {
		this.taxRate = taxRate;
	}

	public ArrayList<ProductTagVO> getProductTagVOS() {
		return productTagVOS;
	}

	public void setProductTagVOS(ArrayList<ProductTagVO> productTagVOS) {
		this.productTagVOS = productTagVOS;
	}

	public double getSpecialPrice() {
		return specialPrice;
	}

	public void setSpecialPrice(double specialPrice) {
		this.specialPrice = specialPrice;
	}

	public double getGroupPrice() {
		return groupPrice;
	}

	public void setGroupPrice(double groupPrice) {
		this.groupPrice = groupPrice;
	}

	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public ArrayList<String> getImageUrls() {
		return imageUrls;
	}

	public void setImageUrls(ArrayList<String> imageUrls) {
		this.imageUrls = imageUrls;
	}

	public String getAttributeLableJSON() {
		return attributeLableJSON;
	}

	public void setAttributeLableJSON(String attributeLableJSON) {
		this.attributeLableJSON = attributeLableJSON;
	}

	public String getAttributeOptionJSON() {
		return attributeOptionJSON;
	}

	public void setAttributeOptionJSON(String attributeOptionJSON) {
		this.attributeOptionJSON = attributeOptionJSON;
	}

	public HashMap<String,HashMap<String,SubAttributeVO>> getSubAttributesMap() {
		return subAttributesMap;
	}

	public void setSubAttributesMap(HashMap<String,HashMap<String,SubAttributeVO>> subAttributesMap) {
		this.subAttributesMap = subAttributesMap;
	}

	public ArrayList<AttributeVO> getAttributeList() {
		return attributeList;
	}

	public void setAttributeList(ArrayList<AttributeVO> attributeList) {
		this.attributeList = attributeList;
	}

	public HashMap<String,ArrayList<SubAttributeVO>> getSubAttributeVOHashMap() {
		return subAttributeVOHashMap;
	}

	public void setSubAttributeVOHashMap(HashMap<String,ArrayList<SubAttributeVO>> subAttributeVOHashMap) {
		this.subAttributeVOHashMap = subAttributeVOHashMap;
	}

	public ArrayList<PackageVO> getPackageList() {
		return packageList;
	}

	public void setPackageList(ArrayList<PackageVO> packageList) {
		this.packageList = packageList;
	}

	public ArrayList<FormURLVO> getFormURLList() {
		return formURLList;
	}

	public void setFormURLList(ArrayList<FormURLVO> formURLList) {
		this.formURLList = formURLList;
	}

	public ArrayList<VariantCategoryVO> getVariantCategoryVOS() {
		return variantCategoryVOS;
	}

	public void setVariantCategoryVOS(ArrayList<VariantCategoryVO> variantCategoryVOS) {
		this.variantCategoryVOS = variantCategoryVOS;
	}

	public ArrayList<VariantCategoryVO> getSubvariantCategoryVOS() {
		return subvariantCategoryVOS;
	}

	public void setSubvariantCategoryVOS(ArrayList<VariantCategoryVO> subvariantCategoryVOS) {
		this.subvariantCategoryVOS = subvariantCategoryVOS;
	}

	public ArrayList<CustomOptionVO> getCustomOptionList() {
		return customOptionList;
	}

	public void setCustomOptionList(ArrayList<CustomOptionVO> customOptionList) {
		this.customOptionList = customOptionList;
	}

	public String getExpiration_date() {
		return expiration_date;
	}

	public void setExpiration_date(String expiration_date) {
		this.expiration_date = expiration_date;
	}

	public String getRestock_date() {
		return restock_date;
	}

	public void setRestock_date(String restock_date) {
		this.restock_date = restock_date;
	}

	public String getPrd_OutofStock() {
		return prd_OutofStock;
	}

	public void setPrd_OutofStock(String prd_OutofStock) {
		this.prd_OutofStock = prd_OutofStock;
	}

	public String getImageMain() {
		return imageMain;
	}

	public void setImageMain(String imageMain) {
		this.imageMain = imageMain;
	}

	public boolean isInOrderList() {
		return inOrderList;
	}

	public void setInOrderList(boolean inOrderList) {
		this.inOrderList = inOrderList;
	}

	public boolean isInCart() {
		return inCart;
	}

	public void setInCart(boolean inCart) {
		this.inCart = inCart;
	}

	public JSONArray getLabelArray() {
		return labelArray;
	}

	public void setLabelArray(JSONArray labelArray) {
		this.labelArray = labelArray;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getVarient_Direct() {
		return varient_Direct;
	}

	public void setVarient_Direct(String varient_Direct) {
		this.varient_Direct = varient_Direct;
	}

	public String getSingleAttribute_or_MultiAttribute() {
		return singleAttribute_or_MultiAttribute;
	}

	public void setSingleAttribute_or_MultiAttribute(String singleAttribute_or_MultiAttribute) {
		this.singleAttribute_or_MultiAttribute = singleAttribute_or_MultiAttribute;
	}

	public JSONObject getJSONCOlor() {
		return JSONCOlor;
	}

	public void setJSONCOlor(JSONObject JSONCOlor) {
		this.JSONCOlor = JSONCOlor;
	}

	public JSONObject getJSONSize() {
		return JSONSize;
	}

	public void setJSONSize(JSONObject JSONSize) {
		this.JSONSize = JSONSize;
	}

	public String getOilMRP() {
		return oilMRP;
	}

	public void setOilMRP(String oilMRP) {
		this.oilMRP = oilMRP;
	}

	public String getOilWSP() {
		return oilWSP;
	}

	public void setOilWSP(String oilWSP) {
		this.oilWSP = oilWSP;
	}

	public String getSetPieces() {
		return setPieces;
	}

	public void setSetPieces(String setPieces) {
		this.setPieces = setPieces;
	}

	public String getSetPackageImageURL() {
		return setPackageImageURL;
	}

	public void setSetPackageImageURL(String setPackageImageURL) {
		this.setPackageImageURL = setPackageImageURL;
	}

	public String getAttribute_string() {
		return attribute_string;
	}

	public void setAttribute_string(String attribute_string) {
		this.attribute_string = attribute_string;
	}

	public String getChildID() {
		return childID;
	}

	public void setChildID(String childID) {
		this.childID = childID;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public JSONArray getSelectedOptionsJSON() {
		return selectedOptionsJSON;
	}

	public void setSelectedOptionsJSON(JSONArray selectedOptionsJSON) {
		this.selectedOptionsJSON = selectedOptionsJSON;
	}

	/**
	 * Same effect as setInCart: both setters write inCart.
	 */
	public void setIsInCart(boolean inCart) {
		this.inCart = inCart;
	}

	/**
	 * Same effect as setInOrderList: both setters write inOrderList.
	 */
	public void setIsInOrderList(boolean inOrderList) {
		this.inOrderList = inOrderList;
	}

	/**
	 * One line of an add-to-cart request (AddToCartVO): the product, the chosen variant
	 * (config_id = magentoId, the variant's own id, or the product id for a simple product), the
	 * quantity, prices, the variant's attributes (JSONCOlor and JSONSize merged) and the chosen
	 * custom options. Unset values are left out.
	 */
	public JSONObject generateCartJson() {
		// Built fresh on each call. org.json's put drops a key whose value is null, which is how
		// unset String fields end up absent instead of sent as null.
		JSONObject json = new JSONObject();
		// A single try covers every put, so the first failure ends the build, and the keys put up
		// to that point are what the caller receives.
		try {
			json.put("product_id", productId);
			// Same fallback as updateCartJson. With magentoId "55" and productId "12", config_id
			// is "55"; with magentoId null, it is "12".
			json.put("config_id", magentoId != null ? magentoId : productId);
			json.put("sku", sku);
			json.put("name", product_name);
			json.put("qty", selectedQuantity);
			// price and special_price come from primitive doubles, so both are always sent as
			// numbers. An item with no offer sends special_price 0.
			json.put("price", eachPrice);
			json.put("special_price", specialPrice);
			json.put("product_type", typeId);
			json.put("attribute_string", attribute_string);
			json.put("child_id", childID);
			json.put("uid", uid);
			json.put("points", oilMRP);
			// Starts empty, so the attributes key exists even when neither JSONCOlor nor JSONSize
			// is set.
			JSONObject attributes = new JSONObject();
			// JSONCOlor is copied first and JSONSize second, so a key in both ends with JSONSize's
			// value. For example, {"color":"Red"} and {"size":"M","color":"Blue"} give
			// {"color":"Blue","size":"M"}.
			for (JSONObject part : new JSONObject[]{JSONCOlor, JSONSize}) {
				if (part != null) {
					for (java.util.Iterator<String> keys = part.keys(); keys.hasNext(); ) {
						String key = keys.next();
						attributes.put(key, part.get(key));
					}
				}
			}
			json.put("attributes", attributes);
			// The fallback to an empty array keeps options a JSON array in every line that gets
			// this far.
			json.put("options", selectedOptionsJSON != null ? selectedOptionsJSON : new JSONArray());
		} catch (Exception e) {
			// Failures are only printed. The caller gets the partly built object and no sign that
			// anything failed.
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * One line of a cart update (UpdateCartVO): which cart line (product_id, config_id) and its new
	 * quantity.
	 */
	public JSONObject updateCartJson() {
		// A fresh object per call, carrying only the line's identity and its quantity. No price,
		// attribute or option data goes with an update.
		JSONObject json = new JSONObject();
		try {
			json.put("product_id", productId);
			// Uses the same config_id choice as generateCartJson, so the update names the line
			// that the add created.
			json.put("config_id", magentoId != null ? magentoId : productId);
			json.put("sku", sku);
			// Sends selectedQuantity as it stands at the time of the call.
			json.put("qty", selectedQuantity);
		} catch (Exception e) {
			// As in generateCartJson, a failure is only printed, and the keys put before it are
			// returned.
			e.printStackTrace();
		}
		return json;
	}
}

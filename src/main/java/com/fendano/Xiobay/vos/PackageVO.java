/*
 * Stores a package's data as a mutable bean filled through setters, plus four extra readers.
 * getPrice and getChildID return packagePrice and str_ChildID under other names. getAttributeId
 * and getAttributeString parse JSONLabel, a JSON array of objects with a "key" field, and
 * getAttributeString also looks each key up in attributeMap. Both therefore need JSONLabel set
 * first, and the map must use the same keys as the labels.
 */
package com.fendano.Xiobay.vos;

import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONArray;

/**
 * One package (variant) of a configurable product: sku, prices, quantity limits, stock, images and the
 * option it has for each attribute (attributeMap, keyed by attribute key).
 */
public class PackageVO {

	/**
	 * Kept as raw text; nothing in this class parses it.
	 */
	private String packageDetialJSON;
	private String purchaseTypeId;
	private String sku;
	private double packagePrice;
	private double specialPrice;
	private String weight;
	private double discount;
	/**
	 * Minimum and step are doubles, so they can hold fractional quantities, while maximumQuantity
	 * below is an int.
	 */
	private double minimumQuantity;
	private String taxRate;
	private double incrementQuantity;
	/**
	 * Separate from the text field maximumQty; setting one leaves the other unchanged.
	 */
	private int maximumQuantity;
	private String dimensions;
	private String cube;
	private ArrayList<String> imageUrls;
	/**
	 * Primitive ints default to 0, so an unset package reads as status 0 with 0 available stock.
	 */
	private int stockStatus;
	private int availableStock;
	private String uniqueID;
	private String subProductId;
	private String str_ChildID;
	private int plusMinus;
	private int pieceCalculation;
	private int normalPiece;
	private String displayPieceCalculation;
	/**
	 * These two prices are text, while packagePrice and specialPrice are doubles.
	 */
	private String oneMRPPrice;
	private String twoWSPPrice;
	/**
	 * configCombiNation and configAttribute1/2 are plain text with no link to attributeMap in this
	 * class.
	 */
	private String configCombiNation;
	private String configAttribute1;
	private String configAttribute2;
	private String colorCode;
	private String sizeCode;
	private String description;
	private double groupPrice;
	/**
	 * Must be keyed by the same "key" values that appear in JSONLabel, because getAttributeString
	 * looks options up by those keys; a key absent here is skipped.
	 */
	private HashMap<String,SubAttributeVO> attributeMap;
	private String size;
	/**
	 * JSON array text of label objects, each with a "key" field; both attribute methods parse it
	 * again on every call rather than caching it.
	 */
	private String JSONLabel;
	private String JSONOptions;
	private String productId;
	private String maximumQty;

	public String getPackageDetialJSON() {
		return packageDetialJSON;
	}

	public void setPackageDetialJSON(String packageDetialJSON) {
		this.packageDetialJSON = packageDetialJSON;
	}

	public String getPurchaseTypeId() {
		return purchaseTypeId;
	}

	public void setPurchaseTypeId(String purchaseTypeId) {
		this.purchaseTypeId = purchaseTypeId;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public double getPackagePrice() {
		return packagePrice;
	}

	public void setPackagePrice(double packagePrice) {
		this.packagePrice = packagePrice;
	}

	public double getSpecialPrice() {
		return specialPrice;
	}

	public void setSpecialPrice(double specialPrice) {
		this.specialPrice = specialPrice;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public double getMinimumQuantity() {
		return minimumQuantity;
	}

	public void setMinimumQuantity(double minimumQuantity) {
		this.minimumQuantity = minimumQuantity;
	}

	public String getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(String taxRate) {
		this.taxRate = taxRate;
	}

	public double getIncrementQuantity() {
		return incrementQuantity;
	}

	public void setIncrementQuantity(double incrementQuantity) {
		this.incrementQuantity = incrementQuantity;
	}

	public int getMaximumQuantity() {
		return maximumQuantity;
	}

	public void setMaximumQuantity(int maximumQuantity) {
		this.maximumQuantity = maximumQuantity;
	}

	public String getDimensions() {
		return dimensions;
	}

	public void setDimensions(String dimensions) {
		this.dimensions = dimensions;
	}

	public String getCube() {
		return cube;
	}

	public void setCube(String cube) {
		this.cube = cube;
	}

	public ArrayList<String> getImageUrls() {
		return imageUrls;
	}

	public void setImageUrls(ArrayList<String> imageUrls) {
		this.imageUrls = imageUrls;
	}

	public int getStockStatus() {
		return stockStatus;
	}

	public void setStockStatus(int stockStatus) {
		this.stockStatus = stockStatus;
	}

	public int getAvailableStock() {
		return availableStock;
	}

	public void setAvailableStock(int availableStock) {
		this.availableStock = availableStock;
	}

	public String getUniqueID() {
		return uniqueID;
	}

	public void setUniqueID(String uniqueID) {
		this.uniqueID = uniqueID;
	}

	public String getSubProductId() {
		return subProductId;
	}

	public void setSubProductId(String subProductId) {
		this.subProductId = subProductId;
	}

	public String getStr_ChildID() {
		return str_ChildID;
	}

	public void setStr_ChildID(String str_ChildID) {
		this.str_ChildID = str_ChildID;
	}

	public int getPlusMinus() {
		return plusMinus;
	}

	public void setPlusMinus(int plusMinus) {
		this.plusMinus = plusMinus;
	}

	public int getPieceCalculation() {
		return pieceCalculation;
	}

	public void setPieceCalculation(int pieceCalculation) {
		this.pieceCalculation = pieceCalculation;
	}

	public int getNormalPiece() {
		return normalPiece;
	}

	public void setNormalPiece(int normalPiece) {
		this.normalPiece = normalPiece;
	}

	public String getDisplayPieceCalculation() {
		return displayPieceCalculation;
	}

	public void setDisplayPieceCalculation(String displayPieceCalculation) {
		this.displayPieceCalculation = displayPieceCalculation;
	}

	public String getOneMRPPrice() {
		return oneMRPPrice;
	}

	public void setOneMRPPrice(String oneMRPPrice) {
		this.oneMRPPrice = oneMRPPrice;
	}

	public String getTwoWSPPrice() {
		return twoWSPPrice;
	}

	public void setTwoWSPPrice(String twoWSPPrice) {
		this.twoWSPPrice = twoWSPPrice;
	}

	public String getConfigCombiNation() {
		return configCombiNation;
	}

	public void setConfigCombiNation(String configCombiNation) {
		this.configCombiNation = configCombiNation;
	}

	public String getConfigAttribute1() {
		return configAttribute1;
	}

	public void setConfigAttribute1(String configAttribute1) {
		this.configAttribute1 = configAttribute1;
	}

	public String getConfigAttribute2() {
		return configAttribute2;
	}

	public void setConfigAttribute2(String configAttribute2) {
		this.configAttribute2 = configAttribute2;
	}

	public String getColorCode() {
		return colorCode;
	}

	public void setColorCode(String colorCode) {
		this.colorCode = colorCode;
	}

	public String getSizeCode() {
		return sizeCode;
	}

	public void setSizeCode(String sizeCode) {
		this.sizeCode = sizeCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public double getGroupPrice() {
		return groupPrice;
	}

	public void setGroupPrice(double groupPrice) {
		this.groupPrice = groupPrice;
	}

	public HashMap<String,SubAttributeVO> getAttributeMap() {
		return attributeMap;
	}

	public void setAttributeMap(HashMap<String,SubAttributeVO> attributeMap) {
		this.attributeMap = attributeMap;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getJSONLabel() {
		return JSONLabel;
	}

	public void setJSONLabel(String JSONLabel) {
		this.JSONLabel = JSONLabel;
	}

	public String getJSONOptions() {
		return JSONOptions;
	}

	public void setJSONOptions(String JSONOptions) {
		this.JSONOptions = JSONOptions;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getMaximumQty() {
		return maximumQty;
	}

	public void setMaximumQty(String maximumQty) {
		this.maximumQty = maximumQty;
	}

	/** The package's price (packagePrice). */
	public double getPrice() {
		// Same value as getPackagePrice; specialPrice, discount and groupPrice are not applied
		// here.
		return packagePrice;
	}

	/** The package's child id (str_ChildID). */
	public String getChildID() {
		// Same value as getStr_ChildID, not subProductId or uniqueID.
		return str_ChildID;
	}

	/**
	 * Key of the package's last attribute label (the attribute its size value belongs to), or null
	 * without labels.
	 */
	public String getAttributeId() {
		// A parse failure, such as text that is not a JSON array or a last label without "key", is
		// caught and printed, and the method then returns null.
		try {
			JSONArray labels = new JSONArray(JSONLabel);
			// Only the final element is read: for [{"key":"color"},{"key":"size"}] the result is
			// "size", and for "[]" it is null.
			if (labels.length() > 0) {
				return labels.getJSONObject(labels.length() - 1).getString("key");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached both for an empty array and after any caught exception, so null does not tell
		// the caller which of the two happened.
		return null;
	}

	/** The titles of the package's attribute options in label order, joined by " / ". */
	public String getAttributeString() {
		StringBuilder text = new StringBuilder();
		// If either is missing, the result is an empty string and nothing is parsed.
		if (attributeMap != null && JSONLabel != null) {
			try {
				JSONArray labels = new JSONArray(JSONLabel);
				for (int i = 0; i < labels.length(); i++) {
					// A label whose key has no entry in attributeMap is skipped. For example,
					// labels color and size with a map of color to Red and size to XL give "Red /
					// XL"; if size is missing from the map, the result is just "Red".
					SubAttributeVO option = attributeMap.get(labels.getJSONObject(i).getString("key"));
					if (option != null) {
						// Adds the separator only before the second and later titles, so skipped
						// labels leave no leading or doubled " / ".
						if (text.length() > 0) {
							text.append(" / ");
						}
						text.append(option.getTitle());
					}
				}
			} catch (Exception e) {
				// If a label lacks "key" or the text fails to parse, the loop stops here and the
				// titles gathered so far are returned.
				e.printStackTrace();
			}
		}
		return text.toString();
	}
}

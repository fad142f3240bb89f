/*
 * Binds one product's picker views and sends the chosen variant, custom options and quantity to
 * the server cart. The constructor reads the stored currency rate and finds the views, then bind()
 * fills them. selectPackage() sets the variant that the stock, price and quantity-limit getters
 * read, and setQuantity() keeps the quantity inside those limits. addToCart() checks the input and
 * builds a one-item cart list. It then restarts a loader whose AddCartData posts that list on a
 * background thread and stores the reply in mServerResponseVOCart. onLoadFinished() reads that
 * reply and the error flags of mPostParseGet, saves the item to the local cart database and tells
 * the listener.
 */
package com.fendano.Xiobay.views;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.adapter.BottomSheet_CustomAdapter;
import com.fendano.Xiobay.adapter.spinner_adapter;
import com.fendano.Xiobay.comman.db.helpers.DBService;
import com.fendano.Xiobay.comman.loaders.LoaderTaskAndroid;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.AddCartService;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.CommonHelper;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.vos.CustomOptionVO;
import com.fendano.Xiobay.vos.OptionVO;
import com.fendano.Xiobay.vos.PackageVO;
import com.fendano.Xiobay.vos.ProductDetailVO;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Binds the product_cart_picker views (price, variant spinner, custom options, quantity, add to
 * cart) for one product and sends the chosen variant, options and quantity to the server cart.
 * Used by FragmentProductDetails and BotomSheet_Dialog.
 */
public class ProductCartPicker {

    /** Framework loader id of the add-to-cart request (the listing adapters use 0). */
    static final int LOADER_ADD_CART = 61;

    /**
     * Called only after the server answers with status "1" and the local cart database holds the
     * item; it receives the item that was sent.
     */
    public interface OnCartAddedListener {
        void onCartAdded(ProductDetailVO cartItem);
    }

    final MainActivity mainActivity;
    final ProductDetailVO mProductDetailVO;
    final GetLanguageData.GetLanguage mGetLanguage;
    final GetLoginData mGetLoginData;
    /**
     * Besides giving the language and login data, this instance's isNetError and isOtherError
     * flags decide which message onLoadFinished shows.
     */
    final PostParseGet mPostParseGet;
    final CommonHelper mCommonHelper;
    OnCartAddedListener mOnCartAddedListener;

    TextView mTextViewPrice, mTextViewMainPrice, mTextViewDiscount, mTextViewOutOfStock, mTextViewVariantTitle;
    TextView mTextViewQuantity, mTextViewMinus, mTextViewPlus, mTextViewAddCart;
    Spinner mSpinnerVariant;
    LinearLayout mLinearOptions;

    /** The chosen variant; null for a product without packages. */
    PackageVO mSelectedPackage;
    /**
     * The current quantity. selectPackage() sets it to 0 first, so setQuantity()'s over-maximum
     * branch falls back to the maximum and does not keep an old variant's quantity.
     */
    int mQuantity;
    /** Chosen option of each custom option, by the custom option's id. */
    final HashMap<String, OptionVO> mSelectedOptions = new HashMap<>();
    /**
     * Replaced by a one-item list in addToCart() before the loader starts. AddCartData then reads
     * it on the loader thread.
     */
    ArrayList<ProductDetailVO> mCartList = new ArrayList<>();
    /**
     * Written by AddCartData on the loader thread and read in onLoadFinished. When it is null or
     * has no status, the finished request shows no message.
     */
    ServerResponseVO mServerResponseVOCart;
    /**
     * Multiplier passed to every price format. It stays 0 when no rate is stored.
     */
    double mADoubleCurrencyRate = 0;

    /**
     * pickerView must contain every picker_* view looked up below. bind() runs last because it
     * writes to those views.
     */
    public ProductCartPicker(MainActivity mainActivity, ProductDetailVO productDetailVO, View pickerView) {
        this.mainActivity = mainActivity;
        this.mProductDetailVO = productDetailVO;
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        mCommonHelper = new CommonHelper();
        // An empty stored value skips the parse and leaves the rate at 0.
        String rate = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE).getString("", "");
        if (!rate.equalsIgnoreCase("")) {
            mADoubleCurrencyRate = Double.parseDouble(rate);
        }

        mTextViewPrice = pickerView.findViewById(R.id.picker_textview_price);
        mTextViewMainPrice = pickerView.findViewById(R.id.picker_textview_main_price);
        mTextViewDiscount = pickerView.findViewById(R.id.picker_textview_discount);
        mTextViewOutOfStock = pickerView.findViewById(R.id.picker_textview_outofstock);
        mTextViewVariantTitle = pickerView.findViewById(R.id.picker_textview_variant_title);
        mSpinnerVariant = pickerView.findViewById(R.id.picker_spinner_variant);
        mLinearOptions = pickerView.findViewById(R.id.picker_linear_options);
        mTextViewMinus = pickerView.findViewById(R.id.picker_textview_minus);
        mTextViewQuantity = pickerView.findViewById(R.id.picker_textview_quantity);
        mTextViewPlus = pickerView.findViewById(R.id.picker_textview_plus);
        mTextViewAddCart = pickerView.findViewById(R.id.picker_textview_add_cart);
        mTextViewAddCart.setText(mGetLanguage.getAdd());
        bind();
    }

    public void setOnCartAddedListener(OnCartAddedListener listener) {
        mOnCartAddedListener = listener;
    }

    /**
     * Sets up the variant spinner or hides it, then builds the custom option rows and wires the
     * minus, plus and add buttons. A variant is selected before the buttons are used, so the
     * quantity limits are set by then.
     */
    void bind() {
        final ArrayList<PackageVO> packages = mProductDetailVO.getPackageList();
        if (packages != null && packages.size() > 0) {
            mTextViewVariantTitle.setVisibility(View.VISIBLE);
            mTextViewVariantTitle.setText(variantTitle());
            mSpinnerVariant.setVisibility(View.VISIBLE);
            spinner_adapter adapter = new spinner_adapter(mainActivity, packages);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpinnerVariant.setAdapter(adapter);
            // Each spinner selection runs selectPackage() again, which also resets the quantity to
            // that variant's minimum.
            mSpinnerVariant.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectPackage(packages.get(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Selects the first variant directly so that its price, stock and quantity show
            // without waiting for a spinner callback.
            selectPackage(packages.get(0));
        } else {
            mTextViewVariantTitle.setVisibility(View.GONE);
            mSpinnerVariant.setVisibility(View.GONE);
            // A null package makes every getter below fall back to the product's own price, stock
            // and limits.
            selectPackage(null);
        }
        bindCustomOptions();

        mTextViewMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setQuantity() raises anything below the minimum. For example, with minimum 2 and
                // increment 2, a quantity of 2 goes to 0 and is put back to 2.
                setQuantity(mQuantity - getIncrement());
            }
        });
        mTextViewPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setQuantity() keeps the old quantity when the step passes the maximum. For
                // example, with maximum 5, quantity 4 and increment 2, the 6 is refused and 4
                // stays.
                setQuantity(mQuantity + getIncrement());
            }
        });
        mTextViewAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToCart();
            }
        });
    }

    /** The attribute titles of the product joined by " / ", e.g. "Color / Size". */
    String variantTitle() {
        // A product with no attribute list gives an empty title.
        StringBuilder title = new StringBuilder();
        if (mProductDetailVO.getAttributeList() != null) {
            for (int i = 0; i < mProductDetailVO.getAttributeList().size(); i++) {
                if (i > 0) {
                    title.append(" / ");
                }
                title.append(mProductDetailVO.getAttributeList().get(i).getTitle());
            }
        }
        return title.toString();
    }

    /** Shows the price and stock of the variant (or of the product) and resets the quantity to its minimum. */
    void selectPackage(PackageVO packageVO) {
        mSelectedPackage = packageVO;
        // The variant's values win when a variant is chosen; otherwise the product's values are
        // used.
        double price = packageVO != null ? packageVO.getPackagePrice() : mProductDetailVO.getEachPrice();
        double specialPrice = packageVO != null ? packageVO.getSpecialPrice() : mProductDetailVO.getSpecialPrice();
        double discount = packageVO != null ? packageVO.getDiscount() : mProductDetailVO.getDiscount();
        // The special price is shown only when it is above 0 and below the normal price, with the
        // normal price struck through. Price 100 with special 80 shows 80 and a struck 100;
        // special 0 or 120 shows only 100.
        if (specialPrice > 0 && specialPrice < price) {
            mTextViewPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, specialPrice, mADoubleCurrencyRate, "##,###,##0.##"));
            mTextViewMainPrice.setVisibility(View.VISIBLE);
            mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, price, mADoubleCurrencyRate, "##,###,##0.##"));
            mTextViewMainPrice.setPaintFlags(mTextViewMainPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mTextViewPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, price, mADoubleCurrencyRate, "##,###,##0.##"));
            mTextViewMainPrice.setVisibility(View.GONE);
        }
        if (discount > 0) {
            mTextViewDiscount.setVisibility(View.VISIBLE);
            // Shown with up to two decimals, so 12.5 becomes "12.5" followed by the language's
            // "off" text.
            mTextViewDiscount.setText(new DecimalFormat("##.##").format(discount) + mGetLanguage.getStroff());
        } else {
            mTextViewDiscount.setVisibility(View.GONE);
        }
        if (isOutOfStock()) {
            mTextViewOutOfStock.setVisibility(View.VISIBLE);
            mTextViewOutOfStock.setText(mGetLanguage.getOutofstock());
        } else {
            mTextViewOutOfStock.setVisibility(View.GONE);
        }
        // With mQuantity at 0, a minimum above the maximum goes like this: minimum 5, maximum 3
        // gives 5 > 3 → 3, then 3 < 5 → 5. So the minimum wins.
        mQuantity = 0;
        setQuantity(getMinimum());
    }

    /**
     * A variant's stock status is numeric, while the product's is text. Both count as out of stock
     * only when they equal 0.
     */
    boolean isOutOfStock() {
        if (mSelectedPackage != null) {
            return mSelectedPackage.getStockStatus() == 0;
        }
        return "0".equalsIgnoreCase(mProductDetailVO.getStockStatus());
    }

    int getMinimum() {
        // The cast drops any fraction and unreadable product text gives 0. The floor of 1 means
        // "2.5" gives 2, and "" or "0" gives 1.
        int minimum = mSelectedPackage != null ? (int) mSelectedPackage.getMinimumQuantity() : (int) parseNumber(mProductDetailVO.getMinimumQty());
        return Math.max(minimum, 1);
    }

    int getIncrement() {
        // Values of 0 or below become 1, so minus and plus always move the quantity.
        int increment = mSelectedPackage != null ? (int) mSelectedPackage.getIncrementQuantity() : (int) parseNumber(mProductDetailVO.getQtyIncrement());
        return Math.max(increment, 1);
    }

    /** Highest quantity allowed: the maximum quantity and the available stock, 0 meaning no limit. */
    int getMaximum() {
        // Stock limits the quantity only when it is above 0. Maximum 10 with stock 4 gives 4,
        // maximum 0 with stock 7 gives 7, and stock 0 keeps the maximum as it is.
        int maximum = mSelectedPackage != null ? mSelectedPackage.getMaximumQuantity() : (int) parseNumber(mProductDetailVO.getMaximumQty());
        int stock = mSelectedPackage != null ? mSelectedPackage.getAvailableStock() : mProductDetailVO.getAvailableStock();
        if (stock > 0 && (maximum <= 0 || stock < maximum)) {
            maximum = stock;
        }
        return maximum;
    }

    /**
     * Null or non-numeric text raises an exception from parseDouble, which is caught here, so the
     * result is 0.
     */
    static double parseNumber(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Keeps the quantity between the minimum and the maximum. */
    void setQuantity(int quantity) {
        int maximum = getMaximum();
        // Above the maximum, the quantity stays at the current value when there is one and goes to
        // the maximum otherwise. For example, with maximum 6 and current quantity 5, asking for 7
        // keeps 5.
        if (maximum > 0 && quantity > maximum) {
            quantity = mQuantity > 0 ? mQuantity : maximum;
        }
        // The minimum check runs after the maximum check, so a minimum above the maximum overrides
        // it.
        if (quantity < getMinimum()) {
            quantity = getMinimum();
        }
        mQuantity = quantity;
        mTextViewQuantity.setText(String.valueOf(mQuantity));
    }

    public int getQuantity() {
        return mQuantity;
    }

    public PackageVO getSelectedPackage() {
        return mSelectedPackage;
    }

    /** One title and one row of option values per custom option; a tap picks that value. */
    void bindCustomOptions() {
        // Rebuilding drops all earlier choices, so required options must be chosen again.
        mLinearOptions.removeAllViews();
        mSelectedOptions.clear();
        ArrayList<CustomOptionVO> customOptions = mProductDetailVO.getCustomOptionList();
        if (customOptions == null) {
            return;
        }
        for (final CustomOptionVO customOptionVO : customOptions) {
            // A custom option with no value list still gets its title and an empty row.
            final ArrayList<OptionVO> options = customOptionVO.getmOptionVOs() != null ? customOptionVO.getmOptionVOs() : new ArrayList<OptionVO>();
            TextView title = new TextView(mainActivity);
            // Required options (is_required "1") get " *" after their name.
            title.setText("1".equalsIgnoreCase(customOptionVO.getIs_required()) ? customOptionVO.getName() + " *" : customOptionVO.getName());
            title.setTextColor(mainActivity.getResources().getColor(R.color.black_color));
            title.setPadding(0, 16, 0, 4);
            mLinearOptions.addView(title);

            final RecyclerView recyclerView = new RecyclerView(mainActivity);
            recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
            final BottomSheet_CustomAdapter adapter = new BottomSheet_CustomAdapter(mainActivity, options, "First");
            recyclerView.setAdapter(adapter);
            recyclerView.setTag(customOptionVO);
            // A tap on a value whose stock is "0" shows the out-of-stock message and changes
            // nothing. Any other tap records the choice, then highlights it in the adapter.
            setOnRowClick(recyclerView, new OnRowClick() {
                @Override
                public void onClick(int position) {
                    OptionVO optionVO = options.get(position);
                    if ("0".equalsIgnoreCase(optionVO.getpStock())) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
                        return;
                    }
                    selectOption(customOptionVO, position);
                    adapter.setSelectedIndex(position, "singleselection");
                }
            });
            mLinearOptions.addView(recyclerView);
        }
    }

    /** Marks one value of a custom option as chosen (and the others of it as not chosen). */
    public void selectOption(CustomOptionVO customOptionVO, int position) {
        // The option's value list must be non-null and position a valid index. A later choice for
        // the same option id replaces the earlier one in mSelectedOptions.
        for (int i = 0; i < customOptionVO.getmOptionVOs().size(); i++) {
            customOptionVO.getmOptionVOs().get(i).setBln_Selection(i == position);
        }
        mSelectedOptions.put(customOptionVO.getId(), customOptionVO.getmOptionVOs().get(position));
    }

    public interface OnRowClick {
        void onClick(int position);
    }

    /**
     * Reports taps on the rows of a RecyclerView whose adapter sets no click listener of its own
     * (BottomSheet_CustomAdapter, Horizontal_Adapter, Sub_HorizontalAdapter).
     */
    public static void setOnRowClick(final RecyclerView recyclerView, final OnRowClick onRowClick) {
        // The listener is set each time a row view is attached, so recycled rows are covered too.
        // The position is looked up at tap time, and NO_POSITION (a row being laid out or removed)
        // is ignored.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = recyclerView.getChildAdapterPosition(v);
                        if (position != RecyclerView.NO_POSITION) {
                            onRowClick.onClick(position);
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Clears the listener when the row detaches, so only attached rows report taps.
                view.setOnClickListener(null);
            }
        });
    }

    /**
     * The first required custom option with no chosen value, or null when every required option
     * has one.
     */
    public CustomOptionVO getMissingRequiredOption() {
        // The product's custom option order decides which missing option is reported first.
        ArrayList<CustomOptionVO> customOptions = mProductDetailVO.getCustomOptionList();
        if (customOptions != null) {
            for (CustomOptionVO customOptionVO : customOptions) {
                if ("1".equalsIgnoreCase(customOptionVO.getIs_required()) && !mSelectedOptions.containsKey(customOptionVO.getId())) {
                    return customOptionVO;
                }
            }
        }
        return null;
    }

    /** The chosen options as sent with the cart item: [{"option_id","value","name","price"}]. */
    JSONArray selectedOptionsJSON() {
        // Only options that have a choice are included, in the product's custom option order
        // rather than map order. With no custom options the array is empty.
        JSONArray jsonArray = new JSONArray();
        ArrayList<CustomOptionVO> customOptions = mProductDetailVO.getCustomOptionList();
        if (customOptions == null) {
            return jsonArray;
        }
        try {
            for (CustomOptionVO customOptionVO : customOptions) {
                OptionVO optionVO = mSelectedOptions.get(customOptionVO.getId());
                if (optionVO != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("option_id", customOptionVO.getId());
                    jsonObject.put("value", optionVO.getValue());
                    jsonObject.put("name", optionVO.getName());
                    jsonObject.put("price", optionVO.getPrice());
                    jsonArray.put(jsonObject);
                }
            }
        } catch (Exception e) {
            // Any exception stops the loop, and the entries added so far are still returned.
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Checks stock, price and required options, then posts the product with the chosen variant,
     * options and quantity to the cart. A failed check shows its message and sends nothing.
     */
    public void addToCart() {
        // The checks run in this order: internet, stock, price, required options. The first one
        // that fails shows its message and ends the call.
        if (!mCommonHelper.check_Internet(mainActivity)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        if (isOutOfStock()) {
            Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
            return;
        }
        // The check uses the normal price, not the special price. A price of exactly 0 blocks the
        // purchase.
        double price = mSelectedPackage != null ? mSelectedPackage.getPackagePrice() : mProductDetailVO.getEachPrice();
        if (price == 0) {
            Snackbar.with(mainActivity).text(mGetLanguage.getYoucannotpurchaseproduct()).show(mainActivity);
            return;
        }
        if (getMissingRequiredOption() != null) {
            Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
            return;
        }
        // The item is built on the UI thread with the quantity at tap time, before the request
        // starts.
        final ProductDetailVO cartItem = buildCartItem();
        mCartList = new ArrayList<>();
        mCartList.add(cartItem);
        // restartLoader replaces any earlier request under the same id. The args are null, so
        // AddCartData receives a null bundle.
        mainActivity.getLoaderManager().restartLoader(LOADER_ADD_CART, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTaskAndroid<TaskExecutor>(mainActivity, new AddCartData(mainActivity, args));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // Destroying the loader at once stops this result from being delivered again, and
                // the next tap starts a fresh request.
                mainActivity.getLoaderManager().destroyLoader(LOADER_ADD_CART);
                // A network error is reported first, then any other error. Only after both is the
                // server reply used.
                if (mPostParseGet.isNetError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else if (mPostParseGet.isOtherError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                } else if (mServerResponseVOCart != null && mServerResponseVOCart.getStatus() != null) {
                    // Only status "1" updates the local cart, the badge count and the listener.
                    // The server's message is shown for any status.
                    if (mServerResponseVOCart.getStatus().equalsIgnoreCase("1")) {
                        String userId = mGetLoginData.getData().getUser().getQes_app_user_id();
                        mCommonHelper.logAddedToCartEvent(mainActivity, cartItem.getSku(), "Product", "", cartItem.getEachPrice());
                        DBService dbService = new DBService();
                        // The local copy is stored under the logged-in user id, and the badge
                        // count is read back from the database for that user and the supplier.
                        dbService.addOrUpdateSingleItemToCartDetail(mainActivity, cartItem, userId);
                        mainActivity.updateCartCount(dbService.getTotalCartCount(mainActivity, Tags.SUPPLIER_ID, userId));
                        if (mOnCartAddedListener != null) {
                            mOnCartAddedListener.onCartAdded(cartItem);
                        }
                    }
                    Snackbar.with(mainActivity).text(mServerResponseVOCart.getMsg()).show(mainActivity);
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    /** The cart line: the product with the chosen variant's id, sku, prices and limits, options and quantity. */
    ProductDetailVO buildCartItem() {
        ProductDetailVO cartItem = new ProductDetailVO();
        // The login data must hold a user here, and it is also needed by onLoadFinished and
        // AddCartData.
        cartItem.setUid(mGetLoginData.getData().getUser().getQes_app_user_id());
        cartItem.setProductId(mProductDetailVO.getProductId());
        cartItem.setProduct_name(mProductDetailVO.getProduct_name());
        cartItem.setProductdetailtype(mProductDetailVO.getProductdetailtype());
        cartItem.setProductHomeType(mProductDetailVO.getProductHomeType());
        cartItem.setTypeId(mProductDetailVO.getTypeId());
        cartItem.setCashondelivery(mProductDetailVO.getCashondelivery());
        cartItem.setUpcNumber(mProductDetailVO.getUpcNumber());
        cartItem.setImage(mProductDetailVO.getImageMain());
        cartItem.setImageMain(mProductDetailVO.getImageMain());
        cartItem.setIsInCart(true);
        cartItem.setOilMRP("");
        cartItem.setOilWSP("");
        cartItem.setSetPieces("");
        JSONObject attributeJSON = new JSONObject();
        // A variant item takes its sku, sub-product id, child id, prices, stock and limits from
        // the variant and is marked "1". The product path uses the product's own values and is
        // marked "0".
        if (mSelectedPackage != null) {
            cartItem.setSku(mSelectedPackage.getSku());
            cartItem.setMagentoId(mSelectedPackage.getSubProductId());
            cartItem.setChildID(mSelectedPackage.getStr_ChildID());
            cartItem.setEachPrice(mSelectedPackage.getPackagePrice());
            cartItem.setSpecialPrice(mSelectedPackage.getSpecialPrice());
            cartItem.setDiscount(mSelectedPackage.getDiscount());
            cartItem.setAvailableStock(mSelectedPackage.getAvailableStock());
            // The stored minimum and increment are the normalized values (at least 1), not the raw
            // ones from the server.
            cartItem.setMinimumQty(String.valueOf(getMinimum()));
            cartItem.setQtyIncrement(String.valueOf(getIncrement()));
            cartItem.setMaximumQty(mSelectedPackage.getMaximumQty());
            cartItem.setAttribute_string(spinner_adapter.getPackageTitle(mSelectedPackage));
            cartItem.setVarient_Direct("1");
            try {
                if (mSelectedPackage.getAttributeMap() != null) {
                    // Maps each attribute key of the variant to the chosen attribute value's id.
                    // An exception stops the mapping and keeps the keys added so far.
                    for (String key : mSelectedPackage.getAttributeMap().keySet()) {
                        attributeJSON.put(key, mSelectedPackage.getAttributeMap().get(key).getId());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            cartItem.setSku(mProductDetailVO.getSku());
            cartItem.setMagentoId(mProductDetailVO.getProductId());
            cartItem.setEachPrice(mProductDetailVO.getEachPrice());
            cartItem.setSpecialPrice(mProductDetailVO.getSpecialPrice());
            cartItem.setDiscount(mProductDetailVO.getDiscount());
            cartItem.setAvailableStock(mProductDetailVO.getAvailableStock());
            cartItem.setMinimumQty(String.valueOf(getMinimum()));
            cartItem.setQtyIncrement(String.valueOf(getIncrement()));
            cartItem.setMaximumQty(mProductDetailVO.getMaximumQty());
            cartItem.setVarient_Direct("0");
        }
        // Every item is sent as single-attribute with an empty size object. Items without a
        // variant also send an empty attribute object.
        cartItem.setSingleAttribute_or_MultiAttribute("0");
        cartItem.setJSONCOlor(attributeJSON);
        cartItem.setJSONSize(new JSONObject());
        cartItem.setSelectedOptionsJSON(selectedOptionsJSON());
        cartItem.setSelectedQuantity(mQuantity);
        return cartItem;
    }

    /** Sends mCartList on the loader thread; the reply is kept in mServerResponseVOCart. */
    class AddCartData extends TaskExecutor {
        AddCartData(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            AddCartService service = new AddCartService();
            // Sends the one-item mCartList with the user's email and id and the supplier id, and
            // replaces the previous reply.
            mServerResponseVOCart = service.addCart(mainActivity, mCartList, mGetLoginData.getData().getUser().getApp_user_email(),
                    mGetLoginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
            return null;
        }
    }
}

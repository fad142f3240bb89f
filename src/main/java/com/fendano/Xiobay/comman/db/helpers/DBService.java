/*
 * Keeps the app's local SQLite data in four tables: wish list, cart lines, cached replies and
 * per-seller payment methods. Every public method goes through read or write, which take the
 * database from one static SQLiteOpenHelper built for the application context. write runs its Work
 * in a transaction, so multi-row replacements such as insertAllWishlist and savePaymentTypes
 * commit all rows or none. Missing seller ids fall back to Tags.SUPPLIER_ID and missing user ids
 * to an empty string, on both the writing and the reading side, so rows stored with nulls are
 * found again by queries with nulls.
 */
package com.fendano.Xiobay.comman.db.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fendano.Xiobay.comman.services.gsonvo.GetOrderData;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.vos.PaymentTypeVO;
import com.fendano.Xiobay.vos.PaymentVO;
import com.fendano.Xiobay.vos.ProductDetailVO;
import com.fendano.Xiobay.vos.ProductVO;
import com.fendano.Xiobay.vos.ResponseVO;
import com.fendano.Xiobay.vos.StoreProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local SQLite store: the wish list ("order items": products the user keeps in a list),
 * the cart lines added from product screens, cached product-detail replies and the payment methods
 * of each seller. All DBService objects share one open database per application.
 */
public class DBService {

    public static final String DATABASE_NAME = "xiobay.db";
    /**
     * Raising the version makes onUpgrade drop and re-create every table, losing all stored rows.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_WISHLIST = "wishlist_item";
    private static final String TABLE_CART = "cart_item";
    private static final String TABLE_RESPONSE = "cached_response";
    private static final String TABLE_PAYMENT = "payment_type";

    static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Wish-list rows are keyed by product and seller only, so the same product saved for
            // another user replaces the row rather than adding one.
            db.execSQL("CREATE TABLE " + TABLE_WISHLIST + " (product_id TEXT NOT NULL, supplier_id TEXT NOT NULL,"
                    + " user_id TEXT, sku TEXT, name TEXT, image TEXT, upc TEXT, product_detail_type TEXT,"
                    + " PRIMARY KEY (product_id, supplier_id))");
            // Cart lines are keyed by sku, seller and user, so putting a sku again replaces its
            // quantity and price instead of adding a line.
            db.execSQL("CREATE TABLE " + TABLE_CART + " (sku TEXT NOT NULL, supplier_id TEXT NOT NULL,"
                    + " user_id TEXT NOT NULL, product_id TEXT, name TEXT, quantity INTEGER NOT NULL, price REAL,"
                    + " PRIMARY KEY (sku, supplier_id, user_id))");
            db.execSQL("CREATE TABLE " + TABLE_RESPONSE + " (response_id TEXT PRIMARY KEY, response TEXT)");
            // position keeps the list order: savePaymentTypes numbers from 0 and getPaymentTypes
            // sorts by it.
            db.execSQL("CREATE TABLE " + TABLE_PAYMENT + " (supplier_id TEXT NOT NULL, position INTEGER NOT NULL,"
                    + " payment_lbl TEXT, payment_value TEXT, price TEXT, otp TEXT, popup TEXT,"
                    + " PRIMARY KEY (supplier_id, position))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_WISHLIST);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_CART);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_RESPONSE);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_PAYMENT);
            onCreate(db);
        }
    }

    /**
     * A unit of database work; read and write pass it the open database and return what it
     * returns.
     */
    private interface Work<T> {
        T run(SQLiteDatabase db);
    }

    private static Helper sHelper;
    private static Context sHelperContext;

    /** One helper (one connection pool) per application; a new application gets a new one. */
    private static synchronized Helper helper(Context context) {
        // The application context is preferred so the static helper does not hold an activity;
        // synchronized so two threads opening the database at once do not build two helpers.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // sHelperContext records which context sHelper was built for; a different context,
        // compared by identity, gets a new helper.
        if (sHelper == null || sHelperContext != app) {
            sHelper = new Helper(app);
            sHelperContext = app;
        }
        return sHelper;
    }

    /**
     * The transaction is marked successful only after run returns, so an exception from run makes
     * endTransaction roll every change back before the exception propagates.
     */
    private <T> T write(Context context, Work<T> work) {
        SQLiteDatabase db = helper(context).getWritableDatabase();
        db.beginTransaction();
        try {
            T result = work.run(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    private <T> T read(Context context, Work<T> work) {
        // Reads take no transaction; each shown reader issues a single query, so it sees one
        // committed state.
        return work.run(helper(context).getReadableDatabase());
    }

    private static String orStore(String supplierId) {
        // A null or empty seller id means the app's own store, e.g. getAllOrderItemProductId(ctx,
        // null) finds the rows insertAllWishlist filed under Tags.SUPPLIER_ID.
        return supplierId == null || supplierId.isEmpty() ? Tags.SUPPLIER_ID : supplierId;
    }

    private static String orEmpty(String value) {
        // Null user ids are stored as an empty string, which the cart's NOT NULL user_id column
        // requires; getTotalCartCount maps null the same way and so finds those lines.
        return value == null ? "" : value;
    }

    private static ArrayList<String> column(SQLiteDatabase db, String sql, String... args) {
        ArrayList<String> values = new ArrayList<>();
        // try-with-resources closes the cursor even when reading fails; only each row's first
        // column is collected.
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    // ------------------------------------------------------------------ wish list

    /** Replaces the stored wish list with the server's list for this user. */
    public void insertAllWishlist(Context context, final List<GetOrderData.ProductList> productLists, final String userId) {
        write(context, new Work<Void>() {
            @Override
            public Void run(SQLiteDatabase db) {
                // The whole table is cleared, not just this user's rows; inside write's
                // transaction a failure keeps the old list.
                db.delete(TABLE_WISHLIST, null, null);
                if (productLists != null) {
                    for (GetOrderData.ProductList item : productLists) {
                        // Server items carry the id in productid or product_id; productid wins
                        // when non-empty, and items with neither are skipped.
                        String productId = item.getProductid() != null && !item.getProductid().isEmpty()
                                ? item.getProductid() : item.getProduct_id();
                        if (productId == null || productId.isEmpty()) {
                            continue;
                        }
                        ContentValues values = new ContentValues();
                        values.put("product_id", productId);
                        values.put("supplier_id", Tags.SUPPLIER_ID);
                        values.put("user_id", orEmpty(userId));
                        values.put("sku", item.getSku());
                        values.put("name", item.getName());
                        values.put("image", item.getImage());
                        values.put("upc", item.getUpc());
                        values.put("product_detail_type", item.getProduct_detail_type());
                        // CONFLICT_REPLACE makes a duplicated product keep its last occurrence
                        // instead of failing the transaction.
                        db.insertWithOnConflict(TABLE_WISHLIST, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    }
                }
                return null;
            }
        });
    }

    /** Adds (or refreshes) one product in the wish list. */
    public void insertSingleOrderItem(Context context, final ProductVO product, final String userId) {
        if (product == null || product.getProduct_id() == null) {
            return;
        }
        write(context, new Work<Void>() {
            @Override
            public Void run(SQLiteDatabase db) {
                ContentValues values = new ContentValues();
                values.put("product_id", product.getProduct_id());
                values.put("supplier_id", orStore(product.getSupplier_id()));
                values.put("user_id", orEmpty(userId));
                values.put("sku", product.getSku());
                values.put("name", product.getName());
                values.put("image", product.getImage());
                values.put("upc", product.getUpc());
                values.put("product_detail_type", product.getProductdetailtype());
                db.insertWithOnConflict(TABLE_WISHLIST, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                return null;
            }
        });
    }

    /** Removes one product (by product id) from the wish list. */
    public void deleteSingleOrderItem(Context context, final ProductVO product) {
        if (product == null || product.getProduct_id() == null) {
            return;
        }
        write(context, new Work<Void>() {
            @Override
            public Void run(SQLiteDatabase db) {
                // Deletes by product id alone, so the product leaves every seller's list at once.
                db.delete(TABLE_WISHLIST, "product_id = ?", new String[]{product.getProduct_id()});
                return null;
            }
        });
    }

    /** Removes one listed wish-list row (by its product id) from the wish list. */
    public void deleteSingleItem(Context context, final GetOrderData.ProductList item) {
        if (item == null) {
            return;
        }
        // Same id choice as insertAllWishlist, so the row that method wrote for this item is the
        // one deleted.
        final String productId = item.getProductid() != null && !item.getProductid().isEmpty()
                ? item.getProductid() : item.getProduct_id();
        if (productId == null) {
            return;
        }
        write(context, new Work<Void>() {
            @Override
            public Void run(SQLiteDatabase db) {
                db.delete(TABLE_WISHLIST, "product_id = ?", new String[]{productId});
                return null;
            }
        });
    }

    public void deleteAllWishlistItem(Context context) {
        write(context, new Work<Void>() {
            @Override
            public Void run(SQLiteDatabase db) {
                db.delete(TABLE_WISHLIST, null, null);
                return null;
            }
        });
    }

    /** Product ids in the wish list of this seller. */
    public ArrayList<String> getAllOrderItemProductId(Context context, final String supplierId) {
        return read(context, new Work<ArrayList<String>>() {
            @Override
            public ArrayList<String> run(SQLiteDatabase db) {
                // ORDER BY rowid gives insertion order; a row replaced through CONFLICT_REPLACE is
                // deleted and inserted again, so it moves to the end.
                return column(db, "SELECT product_id FROM " + TABLE_WISHLIST + " WHERE supplier_id = ? ORDER BY rowid",
                        orStore(supplierId));
            }
        });
    }

    // ------------------------------------------------------------------ cart

    /** Puts the product in the cart with its selected quantity (at least 1), replacing an earlier line. */
    public void addOrUpdateSingleItemToCartDetail(Context context, final ProductDetailVO product, final String userId) {
        if (product == null || product.getSku() == null) {
            return;
        }
        // Example: a selected quantity of 0 is stored as 1. The line replaces any earlier one for
        // the same sku, seller and user, so the quantity is set, not added.
        putCartLine(context, product.getSku(), orStore(product.getSupplierId()), userId, product.getProductId(),
                product.getProduct_name(), Math.max(1, product.getSelectedQuantity()), product.getEachPrice());
    }

    /** Puts a home-screen product in the cart with its minimum quantity (at least 1). */
    public void addOrUpdateSingleItemToCartHomeScreen(Context context, final StoreProduct product, final String userId) {
        if (product == null || product.getSku() == null) {
            return;
        }
        int quantity = 1;
        try {
            // Example: a minimum of "2.5" truncates to 2 and "0" becomes 1. A null minimum throws
            // NullPointerException and a non-number throws NumberFormatException; both leave the
            // quantity at 1.
            quantity = Math.max(1, (int) Double.parseDouble(product.getMinimum_qty()));
        } catch (RuntimeException ignored) {
            // no or unreadable minimum: one piece
        }
        // Home-screen products always go under the app's own store.
        putCartLine(context, product.getSku(), Tags.SUPPLIER_ID, userId, product.getProduct_id(), product.getName(),
                quantity, product.getPrice());
    }

    private void putCartLine(Context context, final String sku, final String supplierId, final String userId,
                             final String productId, final String name, final int quantity, final double price) {
        write(context, new Work<Void>() {
            @Override
            public Void run(SQLiteDatabase db) {
                ContentValues values = new ContentValues();
                values.put("sku", sku);
                values.put("supplier_id", supplierId);
                values.put("user_id", orEmpty(userId));
                values.put("product_id", productId);
                values.put("name", name);
                values.put("quantity", quantity);
                values.put("price", price);
                // Replacing on the (sku, seller, user) key keeps one line per sku, so
                // getTotalCartCount counts distinct skus for that user.
                db.insertWithOnConflict(TABLE_CART, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                return null;
            }
        });
    }

    /** Number of cart lines of this user with this seller. */
    public int getTotalCartCount(Context context, final String supplierId, final String userId) {
        return read(context, new Work<Integer>() {
            @Override
            public Integer run(SQLiteDatabase db) {
                try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + TABLE_CART + " WHERE supplier_id = ? AND user_id = ?",
                        new String[]{orStore(supplierId), orEmpty(userId)})) {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                }
            }
        });
    }

    /** SKUs in the cart with this seller (any user on this device). */
    public ArrayList<String> getAllCartProductSku(Context context, final String supplierId) {
        return read(context, new Work<ArrayList<String>>() {
            @Override
            public ArrayList<String> run(SQLiteDatabase db) {
                // Not filtered by user, so the lines of every user with this seller are included;
                // DISTINCT drops the repeated skus this gives.
                return column(db, "SELECT DISTINCT sku FROM " + TABLE_CART + " WHERE supplier_id = ? ORDER BY sku",
                        orStore(supplierId));
            }
        });
    }

    /** Logout: forgets the cart and the wish list of this device. */
    public void deleteAllAdressCartAndWishlistItem(Context context) {
        write(context, new Work<Void>() {
            @Override
            public Void run(SQLiteDatabase db) {
                // Both deletes share one transaction, so the cart and wish list clear together or
                // not at all; cached replies and payment methods stay.
                db.delete(TABLE_CART, null, null);
                db.delete(TABLE_WISHLIST, null, null);
                return null;
            }
        });
    }

    // ------------------------------------------------------------------ cached replies

    /** Keeps a reply's text under its id, replacing an earlier one. */
    public void setResponseInDB(Context context, final ResponseVO responseVO) {
        if (responseVO == null || responseVO.getResponseId() == null) {
            return;
        }
        write(context, new Work<Void>() {
            @Override
            public Void run(SQLiteDatabase db) {
                ContentValues values = new ContentValues();
                values.put("response_id", responseVO.getResponseId());
                values.put("response", responseVO.getResponse());
                // A newer reply replaces the old one, keeping at most one row per id.
                db.insertWithOnConflict(TABLE_RESPONSE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                return null;
            }
        });
    }

    /** The reply kept under this id, or null. */
    public ResponseVO getResponseFromDB(Context context, final String responseId) {
        if (responseId == null) {
            return null;
        }
        return read(context, new Work<ResponseVO>() {
            @Override
            public ResponseVO run(SQLiteDatabase db) {
                try (Cursor cursor = db.rawQuery("SELECT response FROM " + TABLE_RESPONSE + " WHERE response_id = ?",
                        new String[]{responseId})) {
                    // No row means nothing is cached; a row whose response is NULL still yields a
                    // ResponseVO with a null response.
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    ResponseVO vo = new ResponseVO();
                    vo.setResponseId(responseId);
                    vo.setResponse(cursor.getString(0));
                    return vo;
                }
            }
        });
    }

    // ------------------------------------------------------------------ payment methods

    /** Replaces the seller's payment methods with the given ones, in order. */
    public void savePaymentTypes(Context context, final String supplierId, final PaymentVO paymentVO) {
        write(context, new Work<Void>() {
            @Override
            public Void run(SQLiteDatabase db) {
                // Old methods go first and positions restart at 0; with a null paymentVO or list
                // the seller ends with none saved, which getPaymentTypes reports as null.
                db.delete(TABLE_PAYMENT, "supplier_id = ?", new String[]{orStore(supplierId)});
                if (paymentVO != null && paymentVO.getPaymentTypeVOs() != null) {
                    int position = 0;
                    for (PaymentTypeVO type : paymentVO.getPaymentTypeVOs()) {
                        ContentValues values = new ContentValues();
                        values.put("supplier_id", orStore(supplierId));
                        // Example: three methods land at positions 0, 1 and 2; after the delete
                        // the plain insert cannot collide on the (seller, position) key.
                        values.put("position", position++);
                        values.put("payment_lbl", type.getPaymentLbl());
                        values.put("payment_value", type.getPaymentValue());
                        values.put("price", type.getPrice());
                        values.put("otp", type.getOtp());
                        values.put("popup", type.getPopup());
                        db.insert(TABLE_PAYMENT, null, values);
                    }
                }
                return null;
            }
        });
    }

    /**
     * The seller's saved payment methods, or null when none are saved. The shipping id does not
     * narrow them: the saved methods are the ones the server sent for the current cart.
     */
    public PaymentVO getPaymentTypes(Context context, final String supplierId, String shippingId) {
        return read(context, new Work<PaymentVO>() {
            @Override
            public PaymentVO run(SQLiteDatabase db) {
                ArrayList<PaymentTypeVO> types = new ArrayList<>();
                try (Cursor cursor = db.rawQuery("SELECT payment_lbl, payment_value, price, otp, popup FROM " + TABLE_PAYMENT
                        + " WHERE supplier_id = ? ORDER BY position", new String[]{orStore(supplierId)})) {
                    while (cursor.moveToNext()) {
                        PaymentTypeVO type = new PaymentTypeVO();
                        type.setPaymentLbl(cursor.getString(0));
                        type.setPaymentValue(cursor.getString(1));
                        type.setPrice(cursor.getString(2));
                        type.setOtp(cursor.getString(3));
                        type.setPopup(cursor.getString(4));
                        types.add(type);
                    }
                }
                // An empty result becomes null rather than an empty PaymentVO, so callers test for
                // saved methods with a null check.
                if (types.isEmpty()) {
                    return null;
                }
                PaymentVO vo = new PaymentVO();
                vo.setPaymentTypeVOs(types);
                return vo;
            }
        });
    }
}

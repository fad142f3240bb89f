/*
 * Exercises the wish list and its named lists through the real screens, and the related services
 * and reply parser called directly. The main test builds a MainActivity, creates and renames lists
 * in dialogs, adds products through BottomSheet_WishList, opens a list, deletes a row and sends
 * the list to the cart. It checks each step against the lists and cart that the server stores for
 * user 1. tickListInSheet reads the last saved wish-list reply from shared preferences, so each
 * call needs the refresh that the previous one waited for. The other tests run the sync service
 * and parseAllWishlist directly.
 */
package com.fendano.Xiobay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendano.Xiobay.comman.db.helpers.DBService;
import com.fendano.Xiobay.comman.services.webservice.AddIndentListService;
import com.fendano.Xiobay.comman.services.webservice.FetchWishlistDataIntentService;
import com.fendano.Xiobay.comman.services.webservice.GetAllWishlistService;
import com.fendano.Xiobay.comman.services.webservice.Save_IndentList_Service;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.stubs.ShopServer;
import com.fendano.Xiobay.views.BottomSheet_WishList;
import com.fendano.Xiobay.views.FragmentWishList;
import com.fendano.Xiobay.views.FragmentWishList_IndentDetails;
import com.fendano.Xiobay.vos.IndentListVO;
import com.fendano.Xiobay.vos.ProductDetailVO;
import com.fendano.Xiobay.vos.ProductVO;
import com.fendano.Xiobay.vos.ServerResponseVO;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.List;

/** Wish list and indent lists, from the toolbar's wish-list button to the cart. */
public class WishlistJobTest extends JobTestSupport {

    @Before
    public void setUp() throws Exception {
        // The first flag is false here, unlike WalletJobTest's setUp.
        saveLogin(false, true);
    }

    @Test
    public void createListPutProductsInItOpenItAndAddItToTheCart() throws Exception {
        // The activity is built and set up directly, not through the shared startApp helper.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_frame_wishlist).performClick();
        // The wish-list fetch must have been made, so the create button's visibility reflects the
        // server's lists.
        waitFor(() -> current(main) instanceof FragmentWishList && current(main).getView() != null
                && server.calls().contains(Tags.GetWishlistWebservice));
        View wish = current(main).getView();

        // An empty name shows the code's message and sends nothing.
        waitFor(() -> wish.findViewById(R.id.lnr_btn_createBtn).getVisibility() == View.VISIBLE);
        wish.findViewById(R.id.fragment_create_new_list).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with an empty name leaves the dialog open and sends no AddUpdateIndentList
        // request.
        dialog.findViewById(R.id.fragment_indent_submit).performClick();
        assertTrue(dialog.isShowing());
        assertFalse(server.calls().contains(Tags.AddUpdateIndentList));

        ((EditText) dialog.findViewById(R.id.popup_edt_indentName)).setText("Weekly");
        dialog.findViewById(R.id.fragment_indent_submit).performClick();
        RecyclerView grid = wish.findViewById(R.id.rcl_Grid_IndentList);
        // The new list appears as the single grid item.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);

        // Rename it through its edit icon.
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.img_EditIcon).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.popup_edt_indentName)).setText("Monthly");
        rename.findViewById(R.id.fragment_indent_submit).performClick();
        JsonArray lists = server.userArea("1", "wishlist").getAsJsonArray("lists");
        // The rename is checked on the server's stored list first, then in the grid, whose label
        // starts with the new name.
        waitFor(() -> "Monthly".equals(ShopServer.str(lists.get(0).getAsJsonObject(), "list_name")));
        waitFor(() -> grid.getChildCount() == 1 && ((TextView) grid.getChildAt(0).findViewById(R.id.txt_intendNames))
                .getText().toString().startsWith("Monthly"));

        // Two products go into the list from a product row's bottom sheet.
        ProductDetailVO rice = product("101", "RICE-BAS-5", "Basmati Rice 5 kg");
        // List index 0 is the renamed list, whose id is "1"; the sheet sends it as list_ids.
        tickListInSheet(main, rice, 0, "1");
        tickListInSheet(main, product("102", "RICE-BRN-1", "Brown Rice 1 kg"), 0, "1");
        // Products are stored by id, in the order they were added.
        assertEquals("[\"101\",\"102\"]", lists.get(0).getAsJsonObject().getAsJsonArray("products").toString());
        // The wish-list badge counts the two products added so far.
        assertEquals("2", main.mTextViewWishlistBadge.getText().toString());

        // A second list: the sheet keeps the product's first list ticked and sends both ids.
        wish.findViewById(R.id.fragment_create_new_list).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(R.id.popup_edt_indentName)).setText("Festival");
        second.findViewById(R.id.fragment_indent_submit).performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        // The rice already belongs to list "1", so ticking the second list sends "1,2", not just
        // "2".
        tickListInSheet(main, rice, 1, "1,2");
        // The second list holds only the rice.
        assertEquals("[\"101\"]", lists.get(1).getAsJsonObject().getAsJsonArray("products").toString());

        // Open the list: its products (a T-shirt joins them), then delete the first; each row left shows its own prices.
        ProductDetailVO tee = product("201", "TEE-COTTON", "Cotton T-Shirt");
        // Marking the T-shirt configurable is what makes the cart step below add one of its
        // variants instead of the product itself.
        tee.setProductdetailtype("configurable");
        tickListInSheet(main, tee, 0, "1");
        waitFor(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).performClick();
        // The opened list shows three rows: both rices and the T-shirt.
        waitFor(() -> current(main) instanceof FragmentWishList_IndentDetails && rows(main) != null && rows(main).getAdapter() != null && rows(main).getAdapter().getCount() == 3);
        rows(main).getChildAt(0).findViewById(R.id.row_order_list_imageview_delete).performClick();
        ((com.fendano.Xiobay.comman.utils.SweetAlertDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        waitFor(() -> rows(main).getAdapter().getCount() == 2 && "Brown Rice 1 kg".equals(
                ((TextView) rows(main).getChildAt(0).findViewById(R.id.row_order_list_textview_name)).getText().toString()));
        // Deleting the first row removed product 101, leaving 102 and 201 in order.
        assertEquals("[\"102\",\"201\"]", lists.get(0).getAsJsonObject().getAsJsonArray("products").toString());
        // With no special price shown, the text ends in a single space: "₹ 140 ".
        assertEquals("₹ 140 ", prices(rows(main).getChildAt(0)));
        // The T-shirt row shows both its regular price and its special price.
        assertEquals("₹ 499 ₹ 449", prices(rows(main).getChildAt(1)));

        // The whole list goes to the cart, the T-shirt as its first variant at that variant's price; the cart count shows it.
        current(main).getView().findViewById(R.id.fragment_add_ListCart).performClick();
        waitFor(() -> server.userArea("1", "cart").has("items"));
        JsonArray items = server.userArea("1", "cart").getAsJsonArray("items");
        // Each cart line is product id, sku, qty and price; the rice goes in at 140.
        assertEquals("102 RICE-BRN-1 1 140", line(items.get(0).getAsJsonObject()));
        // The T-shirt is added as the variant TEE-COTTON-RED-M at 449, matching the special price
        // shown in its row.
        assertEquals("201 TEE-COTTON-RED-M 1 449", line(items.get(1).getAsJsonObject()));
        waitFor(() -> "2".equals(main.mTextViewCartBadge.getText().toString()));
    }

    @Test
    public void syncKeepsTheServersWishlistOnTheDevice() throws Exception {
        // Creates list "Weekly" on the server for user 1, so the sync below has something to
        // fetch.
        new Save_IndentList_Service().saveAllListingDetails(context, AllURL.NEW_CRM1_URL + Tags.AddUpdateIndentList, "1", "Weekly", "1", "");
        ProductVO rice = new ProductVO();
        rice.setProduct_id("101");
        // Puts product 101 into list "1" on the server.
        new AddIndentListService().addIndentWishlist(context, new java.util.ArrayList<>(java.util.Arrays.asList(rice)),
                "test.user@xiobay.test", "1", Tags.SUPPLIER_ID, "1");

        // onHandleIntent is protected, so it is reached by reflection and runs on the test thread,
        // not on the service's worker thread.
        FetchWishlistDataIntentService sync = Robolectric.buildIntentService(FetchWishlistDataIntentService.class).create().get();
        Method handle = FetchWishlistDataIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(sync, new Intent());
        // After the sync, the local database's wish-list ids hold exactly product 101.
        assertEquals("[101]", new DBService().getAllOrderItemProductId(context, Tags.SUPPLIER_ID).toString());
    }

    @Test
    public void wishlistReplyParsesProductsAndLists() throws Exception {
        JSONObject reply = new JSONObject("{\"data\":{\"status\":1,\"msg\":\"\",\"products\":[{\"sku\":\"S1\",\"name\":\"Rice\","
                + "\"image\":\"\",\"productid\":\"11\",\"product_detail_type\":\"simple\",\"prod_add\":\"e30=\",\"product_price\":\"50\"}],"
                + "\"indent_list\":[{\"list_id\":\"3\",\"list_name\":\"Weekly\",\"list_slug\":\"weekly-3\",\"is_default\":\"1\","
                + "\"total_count\":\"1\",\"all_prods\":\"11\"}]}}");
        // The reply uses the nested "data" shape; products become vo.getData() and "indent_list"
        // becomes the list details.
        ServerResponseVO vo = GetAllWishlistService.parseAllWishlist(context, reply);
        assertEquals("1", vo.getStatus());
        assertEquals("11", ((java.util.List<com.fendano.Xiobay.comman.services.gsonvo.GetOrderData.ProductList>) vo.getData()).get(0).getProductid());
        IndentListVO list = vo.getIndentListFeatureDetails().get(0);
        assertEquals("weekly-3", list.getList_slug());
        assertEquals("11", list.getAll_productid());

        // Status 0 keeps the lists but has no products.
        vo = GetAllWishlistService.parseAllWishlist(context, new JSONObject(
                "{\"data\":{\"status\":0,\"msg\":\"none\",\"indent_list\":[{\"list_id\":\"3\"}]}}"));
        // A status of 0 yields no product data but still parses the one list it carries.
        assertEquals("0", vo.getStatus());
        assertEquals(null, vo.getData());
        assertEquals(1, vo.getIndentListFeatureDetails().size());
    }

    /** Opens the bottom sheet as a product row does, ticks one list and submits (sending listIds). */
    private void tickListInSheet(MainActivity main, ProductDetailVO product, int list, String listIds) throws Exception {
        // The sheet lists what the last wish-list reply saved under "wishListJSON", so lists
        // created through the dialog appear only after that reply has been stored.
        String saved = context.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_WISHLISTING, Context.MODE_PRIVATE).getString("wishListJSON", "");
        ServerResponseVO wishlist = GetAllWishlistService.parseAllWishlist(context, new JSONObject(saved));
        // A bare View tagged with the product acts as the product row the sheet updates.
        View row = new View(main);
        row.setTag(product);
        BottomSheet_WishList sheet = new BottomSheet_WishList(main, product, wishlist, new ImageView(main), row,
                "ProductListing", "No", "Add");
        sheet.show(main.getSupportFragmentManager(), "sheet");
        // Waits for the sheet's view and its list of lists, which exist only once the fragment is
        // shown.
        RecyclerView lists = waitForView(() -> sheet.getView() == null ? null : sheet.getView().findViewById(R.id.prd_indentListing));
        // The list at the given position must be laid out before its checkbox can be clicked.
        waitFor(() -> lists.getChildCount() > list);
        lists.getChildAt(list).findViewById(R.id.ckb_InentName).performClick();
        int before = server.requests(Tags.AddIndentWishlistWebservice).size();
        sheet.getView().findViewById(R.id.fragment_indent_submit).performClick();
        // Exactly one new add request, and the sheet dismissed, before the checks.
        waitFor(() -> server.requests(Tags.AddIndentWishlistWebservice).size() == before + 1 && !sheet.isAdded());
        assertTrue(product.isInOrderList());
        List<JsonObject> sent = server.requests(Tags.AddIndentWishlistWebservice);
        // The latest request carries the comma-joined ids of every ticked list.
        assertEquals(listIds, ShopServer.str(sent.get(sent.size() - 1), "list_ids"));
        // Waits until a wish-list fetch follows the add, so the saved reply that the next call
        // reads already includes this change.
        waitFor(() -> server.calls().lastIndexOf(Tags.GetWishlistWebservice) > server.calls().lastIndexOf(Tags.AddIndentWishlistWebservice));
        // The confirmation message mentions "saved".
        assertTrue(String.valueOf(Snackbar.lastText()).contains("saved"));
    }

    private static ProductDetailVO product(String id, String sku, String name) {
        ProductDetailVO p = new ProductDetailVO();
        p.setProductId(id);
        p.setSku(sku);
        p.setProduct_name(name);
        p.setSmallImageUrl("");
        p.setSupplierId("1");
        // Every product starts as "simple"; the test switches the T-shirt to configurable itself.
        p.setProductdetailtype("simple");
        p.setUpcNumber("");
        return p;
    }

    /** A row's price and, when shown, its special price. */
    private static String prices(View row) {
        TextView special = row.findViewById(R.id.row_order_list_textview_item_specialprice);
        // Main price, a space, then the special price only when it is visible.
        return ((TextView) row.findViewById(R.id.row_order_list_textview_item_mainprice)).getText() + " "
                + (special.getVisibility() == View.VISIBLE ? special.getText() : "");
    }

    private static String line(JsonObject line) {
        // Joins product id, sku, qty and price with spaces, the format the cart assertions compare
        // against.
        return String.join(" ", ShopServer.str(line, "product_id"), ShopServer.str(line, "sku"),
                ShopServer.str(line, "qty"), ShopServer.str(line, "price"));
    }

    private static ListView rows(MainActivity main) {
        View v = current(main).getView();
        // Null while the fragment has no view, so waits can poll during transitions.
        return v == null ? null : v.findViewById(R.id.fragment_order_listview);
    }

    /**
     * Polls until the supplier returns non-null, then calls it once more for the value it returns.
     */
    private static <T> T waitForView(java.util.function.Supplier<T> view) throws Exception {
        waitFor(() -> view.get() != null);
        return view.get();
    }
}

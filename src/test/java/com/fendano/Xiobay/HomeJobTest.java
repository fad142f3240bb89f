package com.fendano.Xiobay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.ClickGuard;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.stubs.ShopServer;
import com.fendano.Xiobay.views.FragmentHomeNewTheme;
import com.fendano.Xiobay.views.FragmentProductDetails;
import com.fendano.Xiobay.views.FragmentProductListing;
import com.fendano.Xiobay.views.FragmentYoutubeWebview;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The home screen: rows from the stand-in, what a row item opens, add to cart and the price rules. */
public class HomeJobTest extends JobTestSupport {

    private String outOfStock;

    @Before
    public void setUp() throws Exception {
        saveLogin(false, true);
        saveEnglishTexts();
        outOfStock = new PostParseGet(context).getLangDataObj(context).getOutofstock();
        // Store settings the start screen saves: prices shown, add button shown.
        setPriceMode("1");
        context.getSharedPreferences("SHARED_PREFRENCE_ADD_BUTTON", Context.MODE_PRIVATE).edit().putString(Tags.TAG_SHARED_ADD_BUTTON, "1").commit();
    }

    @Test
    public void homeShowsStandInRowsAndOpensWhatTheyName() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout rows = main.findViewById(R.id.fragment_home_linear_rows);
        waitFor(() -> rows.getChildCount() == 3); // banners, Groceries, Clothing: nothing viewed yet
        assertEquals(2, items(rows, 0).getChildCount());
        assertEquals("Groceries", text(rows.getChildAt(1), R.id.row_home_section_title));
        View rice = items(rows, 1).getChildAt(0);
        assertEquals("Basmati Rice 5 kg", text(rice, R.id.row_product_textview_name));
        assertTrue(text(rice, R.id.row_product_textview_item_price_main).contains("599"));
        assertTrue(text(rice, R.id.row_product_textview_item_main).contains("650"));
        assertEquals(outOfStock, text(items(rows, 1).getChildAt(5), R.id.row_product_grid_textview_tag1));

        rice.performClick();
        waitFor(() -> current(main) instanceof FragmentProductDetails);
        assertEquals("101", current(main).getArguments().getString(Tags.Product_id));
        waitFor(() -> server.calls().contains(Tags.NewGETProductDetailsWebservice) || server.calls().contains(Tags.ProductDetailsWebservice));

        // Back home: the product just seen is in the recently viewed row.
        main.getSupportFragmentManager().popBackStackImmediate();
        LinearLayout rowsAgain = main.findViewById(R.id.fragment_home_linear_rows);
        waitFor(() -> rowsAgain.getChildCount() == 4);
        assertEquals("Recently viewed", text(rowsAgain.getChildAt(2), R.id.row_home_section_title));
        assertEquals("Basmati Rice 5 kg", text(items(rowsAgain, 2).getChildAt(0), R.id.row_product_textview_name));

        items(rowsAgain, 0).getChildAt(0).performClick();
        waitFor(() -> current(main) instanceof FragmentProductListing);
        assertEquals("1", current(main).getArguments().getString(Tags.CATEGORY_KEY));
        main.getSupportFragmentManager().popBackStackImmediate();
        LinearLayout rowsThird = main.findViewById(R.id.fragment_home_linear_rows);
        waitFor(() -> rowsThird.getChildCount() == 4);
        items(rowsThird, 0).getChildAt(1).performClick();
        waitFor(() -> current(main) instanceof FragmentYoutubeWebview);
        assertEquals("https://www.example.com/offers", shadowOf((WebView) current(main).getView().findViewById(R.id.webview_page_new_webview)).getLastLoadedUrl());
    }

    @Test
    public void addButtonPutsProductInStandInCartButNotAnOutOfStockOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout rows = main.findViewById(R.id.fragment_home_linear_rows);
        waitFor(() -> rows.getChildCount() == 3);
        View add = items(rows, 1).getChildAt(0).findViewById(R.id.btn_addBag_quick);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        waitFor(() -> "1".equals(main.mTextViewCartBadge.getText().toString()));
        JsonArray cart = server.userArea("1", "cart").getAsJsonArray("items");
        assertEquals("101", ShopServer.str(cart.get(0).getAsJsonObject(), "product_id"));

        items(rows, 1).getChildAt(5).findViewById(R.id.btn_addBag_quick).performClick();
        waitFor(() -> String.valueOf(Snackbar.lastText()).contains("out of stock"));
        assertEquals(1, server.userArea("1", "cart").getAsJsonArray("items").size());
        assertEquals("1", main.mTextViewCartBadge.getText().toString());
    }

    @Test
    public void heartAddsAndRemovesTheProductFromTheWishList() throws Exception {
        Tags.bln_indentListFeature = false; // a store without indent lists: the heart acts at once
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            LinearLayout rows = main.findViewById(R.id.fragment_home_linear_rows);
            waitFor(() -> rows.getChildCount() == 3);
            items(rows, 1).getChildAt(0).findViewById(R.id.row_catlog_imageview_favorite).performClick();
            waitFor(() -> wished("101"));

            // The DownloadService the heart started saves the wish list again; the heart is drawn red.
            Intent started;
            do {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            } while (!FragmentHomeNewTheme.DownloadService.class.getName().equals(started.getComponent().getClassName()));
            Robolectric.buildIntentService(FragmentHomeNewTheme.DownloadService.class, started).create().handleIntent();
            waitFor(() -> shadowOf(((ImageView) items(rows, 1).getChildAt(0).findViewById(R.id.row_catlog_imageview_favorite)).getDrawable()).getCreatedFromResId() == R.drawable.ic_wish_list_red);

            Thread.sleep(ClickGuard.GUARD_MILLIS);
            items(rows, 1).getChildAt(0).findViewById(R.id.row_catlog_imageview_favorite).performClick();
            waitFor(() -> !wished("101"));
        } finally {
            Tags.bln_indentListFeature = true;
        }
    }

    @Test
    public void priceModeFourAndProductPointsRulesOfTheRows() throws Exception {
        setPriceMode("4");
        Tags.bln_ShowProduct_WisePoints = true;
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            LinearLayout rows = main.findViewById(R.id.fragment_home_linear_rows);
            waitFor(() -> rows.getChildCount() == 3);
            View rice = items(rows, 1).getChildAt(0);
            assertTrue(text(rice, R.id.row_product_textview_item_price_main).contains("650"));
            assertEquals(View.GONE, rice.findViewById(R.id.btn_addBag_quick).getVisibility());
            // Points show for a product that has them; a product with "0" keeps the row's space.
            assertEquals(" 25 Points", text(rice, R.id.row_productwise_points));
            assertEquals(View.VISIBLE, rice.findViewById(R.id.lnr_allpoint).getVisibility());
            assertEquals(View.INVISIBLE, items(rows, 1).getChildAt(1).findViewById(R.id.lnr_allpoint).getVisibility());
        } finally {
            Tags.bln_ShowProduct_WisePoints = false;
        }
    }

    /** True when one of user 1's wish lists in the stand-in holds the product. */
    private boolean wished(String productId) {
        JsonObject wishlist = server.userArea("1", "wishlist");
        if (!wishlist.has("lists")) return false;
        for (JsonElement list : wishlist.getAsJsonArray("lists")) {
            if (list.getAsJsonObject().getAsJsonArray("products").contains(new JsonPrimitive(productId))) return true;
        }
        return false;
    }

    private void setPriceMode(String mode) {
        context.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE).edit().putString(Tags.TAG_WISHLIST_PRICE, mode).commit();
    }

    private static LinearLayout items(LinearLayout rows, int row) {
        return rows.getChildAt(row).findViewById(R.id.row_home_section_items);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}

package com.fendano.Xiobay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendano.Xiobay.comman.services.webservice.FetchWishlistDataIntentService;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.ClickGuard;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.ui.HorizontalListAdapter;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.controllers.VideoPlayer;
import com.fendano.Xiobay.stubs.ShopServer;
import com.fendano.Xiobay.views.BotomSheet_Dialog;
import com.fendano.Xiobay.views.BottomSheet_WishList;
import com.fendano.Xiobay.views.FragmentCart;
import com.fendano.Xiobay.views.FragmentHomeNewTheme;
import com.fendano.Xiobay.views.FragmentProductDetails;
import com.fendano.Xiobay.views.FragmentProductListing;
import com.fendano.Xiobay.views.FragmentWebviewPDF;
import com.fendano.Xiobay.views.FragmentYoutubeWebview;
import com.fendano.Xiobay.vos.StoreProduct;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The home screen, from the launcher with the stand-in's configuration (prices and the rows' Add
 * button shown): rows from the stand-in, what a row item opens, add to cart, the wish-list badge and
 * the price rules.
 */
public class HomeJobTest extends JobTestSupport {

    @Before
    public void setUp() throws Exception {
        saveLogin(false, true);
    }

    @Test
    public void homeShowsStandInRowsAndOpensWhatTheyName() throws Exception {
        MainActivity main = startApp();
        String outOfStock = new PostParseGet(context).getLangDataObj(context).getOutofstock();
        LinearLayout rows = main.findViewById(R.id.fragment_home_linear_rows);
        waitFor(() -> rows.getChildCount() == 4); // banners, Groceries, Clothing, video: nothing viewed yet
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
        waitFor(() -> rowsAgain.getChildCount() == 5);
        assertEquals("Recently viewed", text(rowsAgain.getChildAt(2), R.id.row_home_section_title));
        assertEquals("Basmati Rice 5 kg", text(items(rowsAgain, 2).getChildAt(0), R.id.row_product_textview_name));

        items(rowsAgain, 0).getChildAt(0).performClick();
        waitFor(() -> current(main) instanceof FragmentProductListing);
        assertEquals("1", current(main).getArguments().getString(Tags.CATEGORY_KEY));
        main.getSupportFragmentManager().popBackStackImmediate();
        LinearLayout rowsThird = main.findViewById(R.id.fragment_home_linear_rows);
        waitFor(() -> rowsThird.getChildCount() == 5);
        // The video banner: its mute button turns the sound on, a tap plays it full screen.
        ImageView mute = (ImageView) ((ViewGroup) items(rowsThird, 4).getChildAt(0).findViewById(R.id.lnr_Mute_Unmute)).getChildAt(0);
        mute.performClick();
        assertEquals(R.drawable.unmute, shadowOf(mute.getBackground()).getCreatedFromResId());
        items(rowsThird, 4).getChildAt(0).findViewById(R.id.lnr_allvideo).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(server.baseUrl() + "files/intro.mp4", play.getStringExtra("VideoURL"));
        Robolectric.buildActivity(VideoPlayer.class, play).setup().pause().stop();
        // That banner's view handed back for another video (as a list recycles it) plays the other video.
        StoreProduct other = new StoreProduct();
        other.setImgUrl(server.baseUrl() + "files/other.mp4");
        new HorizontalListAdapter(main, R.layout.row_video_banner, new ArrayList<>(Collections.singletonList(other)), false, "video_banner", null)
                .getView(0, items(rowsThird, 4).getChildAt(0), items(rowsThird, 4)).findViewById(R.id.lnr_allvideo).performClick();
        assertEquals(other.getImgUrl(), shadowOf(main).getNextStartedActivity().getStringExtra("VideoURL"));

        items(rowsThird, 0).getChildAt(1).performClick();
        waitFor(() -> current(main) instanceof FragmentYoutubeWebview);
        assertEquals("https://www.example.com/offers", shadowOf((WebView) current(main).getView().findViewById(R.id.webview_page_new_webview)).getLastLoadedUrl());

        // Back from the banner's web page, the cart and the web catalogue: the home shows its toolbar and buttons again.
        backHomeWithBars(main);
        main.findViewById(R.id.main_frame_cart).performClick();
        waitFor(() -> current(main) instanceof FragmentCart && main.mRelativeLayoutOptions.getVisibility() != View.VISIBLE);
        backHomeWithBars(main);
        main.onNavigationItemSelected(menuItem(main, "Web catalogue"));
        waitFor(() -> current(main) instanceof FragmentWebviewPDF && main.toolbar.getVisibility() != View.VISIBLE);
        backHomeWithBars(main);
    }

    private static void backHomeWithBars(MainActivity main) throws Exception {
        main.onBackPressed();
        assertHomeWithBars(main);
    }

    @Test
    public void addButtonsPutRowProductsAndAPickedVariantInStandInCartButNotAnOutOfStockOne() throws Exception {
        MainActivity main = startApp();
        LinearLayout rows = main.findViewById(R.id.fragment_home_linear_rows);
        waitFor(() -> rows.getChildCount() == 4);
        assertEquals(View.VISIBLE, items(rows, 1).getChildAt(0).findViewById(R.id.btn_addBag_quick).getVisibility());
        tapAdd(main, rows, 1, 0);
        tapAdd(main, rows, 1, 0);
        tapAdd(main, rows, 1, 1);
        assertEquals(2, qty("101"));
        assertEquals(1, qty("102"));
        assertEquals("2", main.mTextViewCartBadge.getText().toString());

        tapAdd(main, rows, 1, 5);
        assertTrue(String.valueOf(Snackbar.lastText()).contains("out of stock"));
        assertEquals(0, qty("106"));

        // The T-shirt's sheet offers its variants and the gift-wrap option: Red / L, wrapped.
        tapAdd(main, rows, 2, 0);
        waitFor(() -> sheet(main, BotomSheet_Dialog.class) != null && sheet(main, BotomSheet_Dialog.class).getView() != null);
        View sheet = sheet(main, BotomSheet_Dialog.class).getView();
        Spinner variants = sheet.findViewById(R.id.picker_spinner_variant);
        assertEquals(4, variants.getAdapter().getCount());
        variants.setSelection(1);
        RecyclerView options = (RecyclerView) ((ViewGroup) sheet.findViewById(R.id.picker_linear_options)).getChildAt(1);
        waitFor(() -> options.getChildCount() == 2);
        options.getChildAt(1).performClick();
        sheet.findViewById(R.id.picker_textview_add_cart).performClick();
        waitFor(() -> qty("201") == 1);
        JsonObject line = server.userArea("1", "cart").getAsJsonArray("items").get(2).getAsJsonObject();
        assertEquals("2012", ShopServer.str(line, "config_id"));
        assertEquals("TEE-COTTON-RED-L", ShopServer.str(line, "sku"));
        assertEquals("3012", ShopServer.str(line.getAsJsonArray("options").get(0).getAsJsonObject(), "value"));
    }

    @Test
    public void heartAndWishListSyncKeepTheBadgeAtTheWishListCount() throws Exception {
        server.configuration().addProperty("indent_feature", "0"); // a store without indent lists: the heart acts at once
        // The user's wish list in the shop already holds two products this device has not saved.
        server.userArea("1", "wishlist").add("lists", JsonParser.parseString(
                "[{\"list_id\":\"1\",\"list_name\":\"Wish list\",\"list_slug\":\"wish-list\",\"is_default\":\"1\",\"products\":[\"102\",\"103\"]}]"));
        try {
            MainActivity main = startApp();
            LinearLayout rows = main.findViewById(R.id.fragment_home_linear_rows);
            waitFor(() -> rows.getChildCount() == 4);
            runStartedService(FetchWishlistDataIntentService.class); // the sync MainActivity started
            waitFor(() -> "2".equals(main.mTextViewWishlistBadge.getText().toString()));
            items(rows, 1).getChildAt(0).findViewById(R.id.row_catlog_imageview_favorite).performClick();
            waitFor(() -> wished("101"));
            waitFor(() -> "3".equals(main.mTextViewWishlistBadge.getText().toString()));

            // The DownloadService the heart started saves the wish list again; the heart is drawn red.
            runStartedService(FragmentHomeNewTheme.DownloadService.class);
            waitFor(() -> shadowOf(((ImageView) items(rows, 1).getChildAt(0).findViewById(R.id.row_catlog_imageview_favorite)).getDrawable()).getCreatedFromResId() == R.drawable.ic_wish_list_red);
            assertEquals(1, Tags.arl_AllHashMapDetails.size()); // after the sync's and this redraw, still the video row's one player

            Thread.sleep(ClickGuard.GUARD_MILLIS);
            items(rows, 1).getChildAt(0).findViewById(R.id.row_catlog_imageview_favorite).performClick();
            waitFor(() -> !wished("101"));
            waitFor(() -> "2".equals(main.mTextViewWishlistBadge.getText().toString()));
        } finally {
            Tags.bln_indentListFeature = true;
        }
    }

    /** The shop's wish list could not be fetched, so none is saved on the device: a row's heart offers to create a list. */
    @Test
    public void heartBeforeAnyWishListIsSavedOffersANewList() throws Exception {
        server.register(Tags.GetWishlistWebservice, data -> { throw new IllegalStateException("wish lists are down"); });
        MainActivity main = startApp();
        LinearLayout rows = main.findViewById(R.id.fragment_home_linear_rows);
        waitFor(() -> rows.getChildCount() == 4);
        items(rows, 1).getChildAt(0).findViewById(R.id.row_catlog_imageview_favorite).performClick();
        waitFor(() -> sheet(main, BottomSheet_WishList.class) != null && sheet(main, BottomSheet_WishList.class).getView() != null);
        View sheet = sheet(main, BottomSheet_WishList.class).getView();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.fragment_createNewIndent).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.fragment_indent_submit).getVisibility());

        // Turned while the sheet shows: the re-created screen starts without it (its product is gone).
        mainScreen.recreate();
        idle();
        assertNull(sheet(mainScreen.get(), BottomSheet_WishList.class));
    }

    @Test
    public void priceModeFourAndProductPointsRulesOfTheRows() throws Exception {
        server.configuration().addProperty("wishlist_price", "4");
        server.configuration().addProperty("show_product_points", "1");
        try {
            MainActivity main = startApp();
            LinearLayout rows = main.findViewById(R.id.fragment_home_linear_rows);
            waitFor(() -> rows.getChildCount() == 4);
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

    /** Runs the service of that class the app started last (Robolectric only records the start). */
    private static <T extends IntentService> void runStartedService(Class<T> service) {
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!service.getName().equals(started.getComponent().getClassName()));
        Robolectric.buildIntentService(service, started).create().handleIntent();
    }

    /** Taps a row item's Add button and waits until the add-to-cart loader (id 0) it may start has delivered. */
    private static void tapAdd(MainActivity main, LinearLayout rows, int row, int item) throws Exception {
        items(rows, row).getChildAt(item).findViewById(R.id.btn_addBag_quick).performClick();
        waitFor(() -> main.getLoaderManager().getLoader(0) == null);
    }

    private static <T extends Fragment> T sheet(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    /** The quantity of the product in user 1's cart in the stand-in. */
    private int qty(String productId) {
        int qty = 0;
        JsonObject cart = server.userArea("1", "cart");
        for (JsonElement line : cart.has("items") ? cart.getAsJsonArray("items") : new JsonArray()) {
            if (productId.equals(ShopServer.str(line.getAsJsonObject(), "product_id"))) qty += line.getAsJsonObject().get("qty").getAsInt();
        }
        return qty;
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

    private static LinearLayout items(LinearLayout rows, int row) {
        return rows.getChildAt(row).findViewById(R.id.row_home_section_items);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}

/*
 * Drives the app under Robolectric from the launcher into a category listing and a product details
 * screen, then checks what the test shop server recorded: page requests, the cart it keeps and the
 * app's own badge. Each test first saves user 1 as logged in along with the English texts.
 * JobTestSupport supplies the server, startApp, current and waitFor, which runs the main looper
 * until a condition holds. Two tests go through the screens, and two call
 * MultiAttributeProductService.parseDirectJSONObject directly on hand-built JSON. openCategory is
 * the shared way from the home screen into a listing.
 */
package com.fendano.Xiobay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendano.Xiobay.comman.services.webservice.MultiAttributeProductService;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.stubs.ShopServer;
import com.fendano.Xiobay.views.FragmentHomeNewTheme;
import com.fendano.Xiobay.views.FragmentProductDetails;
import com.fendano.Xiobay.views.FragmentProductListing;
import com.fendano.Xiobay.vos.PackageVO;
import com.fendano.Xiobay.vos.ProductDetailVO;
import com.fendano.Xiobay.vos.ServerResponseVO;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.List;

/** Product listing (category strips, pages) and product details (variant, options, quantity, add to cart). */
public class CatalogueJobTest extends JobTestSupport {

    @Before
    public void setUp() throws Exception {
        // No mobile number but a customer group; the cart lines checked below are read from user
        // "1"'s area on the server.
        saveLogin(false, true);
        // The texts are saved before startApp so the screens read English from the start.
        saveEnglishTexts();
    }

    @Test
    public void categoryListingShowsStripsPagesAndSubCategories() throws Exception {
        MainActivity main = startApp();
        FragmentProductListing listing = openCategory(main, "1");
        // Waits for the first page with a lower bound rather than an exact count; page 2 is only
        // requested by the scroll below.
        waitFor(() -> listing.getProductList().size() >= 4);
        View view = listing.getView();
        RecyclerView categories = view.findViewById(R.id.fragment_product_listing_recycler_category);
        RecyclerView subCategories = view.findViewById(R.id.fragment_product_listing_recycler_subcategory);
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals(2, subCategories.getAdapter().getItemCount());
        // The first request to the category products service must ask for page 1.
        assertEquals("1", ShopServer.str(server.requests(Tags.CategoryProductWebservice).get(0), "page_number"));

        // Scrolling to the end of the list fetches page 2 of the 8 products.
        ListView list = view.findViewById(R.id.fragment_product_listing_listview);
        waitFor(() -> list.getChildCount() > 0);
        // Selecting the last row reaches the end of the list, which requests the next page.
        list.setSelection(list.getAdapter().getCount() - 1);
        // Page 2 is appended, not swapped in, so the first product is still the first page's.
        waitFor(() -> listing.getProductList().size() == 8);
        List<JsonObject> requests = server.requests(Tags.CategoryProductWebservice);
        // Only the latest recorded request is checked, because earlier ones asked for page 1.
        assertEquals("2", ShopServer.str(requests.get(requests.size() - 1), "page_number"));
        assertEquals("Basmati Rice 5 kg", listing.getProductList().get(0).getProduct_name());

        // A sub-category lists only its own products.
        waitFor(() -> subCategories.getChildCount() == 2);
        // The second sub-category is tapped by its row view, so the recycler must have laid out
        // both children first.
        subCategories.getChildAt(1).performClick();
        // The listing is replaced by that sub-category's two products.
        waitFor(() -> listing.getProductList().size() == 2);
        assertEquals("Sunflower Oil 1 L", listing.getProductList().get(0).getProduct_name());
        assertEquals("Oils & Ghee", ((TextView) subCategories.getChildAt(1).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void detailsPickVariantAndOptionThenAddTwoToTheCart() throws Exception {
        MainActivity main = startApp();
        FragmentProductListing listing = openCategory(main, "21");
        waitFor(() -> listing.getProductList().size() == 2);
        ListView list = listing.getView().findViewById(R.id.fragment_product_listing_listview);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // The picker is built only after the details load, so the test waits for it as well as for
        // the fragment.
        waitFor(() -> current(main) instanceof FragmentProductDetails && ((FragmentProductDetails) current(main)).getProductCartPicker() != null);
        FragmentProductDetails details = (FragmentProductDetails) current(main);
        View view = details.getView();
        assertEquals("Cotton T-Shirt", ((TextView) view.findViewById(R.id.fragment_product_details_textview_name)).getText().toString());

        // Red / L, two pieces.
        Spinner variants = view.findViewById(R.id.picker_spinner_variant);
        assertEquals(4, variants.getAdapter().getCount());
        // Index 1 of the four variants is the one whose SKU is TEE-COTTON-RED-L.
        variants.setSelection(1);
        waitFor(() -> "TEE-COTTON-RED-L".equals(details.getProductCartPicker().getSelectedPackage().getSku()));
        // One tap on plus takes the shown quantity to 2.
        view.findViewById(R.id.picker_textview_plus).performClick();
        assertEquals("2", ((TextView) view.findViewById(R.id.picker_textview_quantity)).getText().toString());

        // The gift-wrap option is required: without it the code's message shows and nothing is sent.
        view.findViewById(R.id.picker_textview_add_cart).performClick();
        // Runs the looper so the snackbar the tap posted is shown before Snackbar.lastText is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please fill in all mandatory fields", String.valueOf(Snackbar.lastText()));
        // The check is on the server's call log, so any add-cart request, even a failed one, would
        // show here.
        assertFalse(server.calls().contains(Tags.AddCartWebservice));

        // The option values list is the second child of the options container.
        RecyclerView options = (RecyclerView) ((android.view.ViewGroup) view.findViewById(R.id.picker_linear_options)).getChildAt(1);
        waitFor(() -> options.getChildCount() == 2);
        // Picks the second value, which reaches the cart line as option value 3012.
        options.getChildAt(1).performClick();
        view.findViewById(R.id.picker_textview_add_cart).performClick();
        // The server's cart holds items only once the add request has been handled.
        waitFor(() -> server.userArea("1", "cart").has("items"));
        JsonObject line = server.userArea("1", "cart").getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("201", ShopServer.str(line, "product_id"));
        // config_id 2012 identifies the picked Red / L variant, apart from the product id 201.
        assertEquals("2012", ShopServer.str(line, "config_id"));
        assertEquals("TEE-COTTON-RED-L", ShopServer.str(line, "sku"));
        assertEquals("2", ShopServer.str(line, "qty"));
        assertEquals("3012", ShopServer.str(line.getAsJsonArray("options").get(0).getAsJsonObject(), "value"));
        // The badge shows 1 while qty is 2, so it counts cart lines, not pieces.
        waitFor(() -> "1".equals(main.mTextViewCartBadge.getText().toString()));
    }

    /** Attributes in the other order than the configured display: the hiding option is swapped for that product, alike on each parse. */
    @Test
    public void swappedAttributeOrderSwapsTheConfiguredHidingOptionOnEveryParse() throws Exception {
        server.configuration().addProperty("first_display_varient_package_list", "size");
        server.configuration().addProperty("second_display_varient_package_list", "color");
        // The configured hiding option is "1" for the display order size, then color.
        server.configuration().addProperty("zola_hide_attribute_options", "1");
        startApp();
        MultiAttributeProductService service = new MultiAttributeProductService();
        // The two %s take the attribute_label keys in order, so one template gives either order.
        String tee = "{\"productid\":\"5\",\"name\":\"Tee\",\"price\":\"10\",\"attribute_options\":{\"color\":[],\"size\":[]},"
                + "\"attribute_label\":[{\"id\":\"1\",\"title\":\"A\",\"key\":\"%s\"},{\"id\":\"2\",\"title\":\"B\",\"key\":\"%s\"}]}";
        try {
            // Color before size is the reverse of the configured order, so the option becomes "2".
            // Parsing twice checks that the second parse does not swap it back.
            for (int parse = 0; parse < 2; parse++) {
                service.parseDirectJSONObject(context, new JSONObject(String.format(tee, "color", "size")));
                assertEquals("2", Tags.HideZolaAttribute_Options);
            }
            // Attributes in the configured order restore the configured "1".
            service.parseDirectJSONObject(context, new JSONObject(String.format(tee, "size", "color")));
            assertEquals("1", Tags.HideZolaAttribute_Options);
        } finally {
            Tags.FirstDisplayInDetailsPage = Tags.SecondDisplayInDetailsPage = "";
            Tags.HideZolaAttribute_Options = Tags.HideZolaAttribute_Options_Configured = "0";
        }
    }

    @Test
    public void detailParseKeepsMissingOptionalKeysUnsetAndReadsVariants() throws Exception {
        // Parsing runs without startApp or any network.
        MultiAttributeProductService service = new MultiAttributeProductService();
        ProductDetailVO plain = service.parseDirectJSONObject(context, new JSONObject(
                "{\"productid\":\"9\",\"name\":\"Salt\",\"price\":\"20\",\"specialprice\":\"0.00\",\"discount\":\"\",\"product_tags\":[]}"));
        assertEquals("9", plain.getProductId());
        // With no separate id in the JSON, the Magento id equals productid.
        assertEquals("9", plain.getMagentoId());
        assertEquals(20.0, plain.getEachPrice(), 0);
        // "0.00" parses to 0, and the empty discount string also gives 0.
        assertEquals(0.0, plain.getSpecialPrice(), 0);
        assertEquals(0.0, plain.getDiscount(), 0);
        // An empty product_tags array leaves the tags null rather than an empty list.
        assertNull(plain.getProductTagVOS());
        assertNull(plain.getPackageList());
        assertNull(plain.getCustomOptionList());
        assertNull(plain.getFormURLList());

        ProductDetailVO tee = service.parseDirectJSONObject(context, new JSONObject("{\"productid\":\"5\",\"name\":\"Tee\",\"price\":\"10\","
                + "\"attribute_label\":[{\"id\":\"1\",\"title\":\"Color\",\"key\":\"color\"},{\"id\":\"2\",\"title\":\"Size\",\"key\":\"size\"}],"
                + "\"attribute_options\":{\"color\":[{\"id\":\"7\",\"title\":\"Blue\"}],\"size\":[{\"id\":\"8\",\"title\":\"S\"}]},"
                + "\"package_details\":[{\"sku\":\"T-B-S\",\"price\":\"12\",\"specialprice\":\"\",\"child_id\":\"51\",\"uniqueid\":\"51\",\"color\":\"7\",\"size\":\"8\"},"
                + "{\"sku\":\"T-X\",\"price\":\"12\",\"child_id\":\"52\",\"color\":\"99\",\"size\":\"8\"}],"
                + "\"custom_option\":[{\"id\":\"3\",\"is_required\":\"1\",\"name\":\"Wrap\"}]}"));
        assertEquals(2, tee.getAttributeList().size());
        PackageVO first = tee.getPackageList().get(0);
        assertEquals("Blue", first.getAttributeMap().get("color").getTitle());
        assertEquals("S", first.getAttributeMap().get("size").getTitle());
        assertEquals("51", first.getStr_ChildID());
        assertEquals(12.0, first.getPackagePrice(), 0);
        // An empty specialprice string reads as 0.
        assertEquals(0.0, first.getSpecialPrice(), 0);
        // An option id the attribute does not list is left out of that package's map.
        assertFalse(tee.getPackageList().get(1).getAttributeMap().containsKey("color"));
        assertTrue(tee.getPackageList().get(1).getAttributeMap().containsKey("size"));
        // A custom option without values is kept, with no values.
        assertEquals("Wrap", tee.getCustomOptionList().get(0).getName());
        assertNull(tee.getCustomOptionList().get(0).getmOptionVOs());

        // A status of "0" still yields a response carrying the message, with no data.
        ServerResponseVO refused = service.parseResponse(context, new JSONObject("{\"data\":{\"status\":\"0\",\"msg\":\"gone\"}}"));
        assertEquals("0", refused.getStatus());
        assertEquals("gone", refused.getMsg());
        assertNull(refused.getData());
    }

    /** Opens the listing through the home screen's category tap (a home row item with only a category id). */
    private FragmentProductListing openCategory(MainActivity main, String categoryId) throws Exception {
        // The home screen must be in front before its category tap is made.
        waitFor(() -> current(main) instanceof FragmentHomeNewTheme);
        // Only the category id and the main container view are given; the other arguments are
        // empty or false.
        FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(categoryId, "", "", "", "", false, main.findViewById(R.id.main_container));
        // Waits for the fragment's view too, because callers look up its lists right away.
        waitFor(() -> current(main) instanceof FragmentProductListing && current(main).getView() != null);
        return (FragmentProductListing) current(main);
    }
}

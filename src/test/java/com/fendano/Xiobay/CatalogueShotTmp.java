package com.fendano.Xiobay;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.stubs.ShopServer;
import com.fendano.Xiobay.views.BotomSheet_Dialog;
import com.fendano.Xiobay.views.FragmentHomeNewTheme;
import com.fendano.Xiobay.views.FragmentProductListing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CatalogueShotTmp {
    @Test
    public void shots() throws Exception {
        ShopServer server = new ShopServer().start();
        AllURL.setServer(server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        PostParseGet p = new PostParseGet(context);
        p.setUserDataObj(context, "{\"data\":{\"status\":\"1\",\"msg\":\"\",\"user\":{\"qes_app_user_id\":\"1\",\"app_user_email\":\"t@x\",\"is_active\":\"1\",\"group_id\":\"1\"}}}");
        p.setLangDataObj(context, server.shop.getAsJsonObject("languages").getAsJsonObject("en").toString());
        context.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", 0).edit().putString(Tags.TAG_WISHLIST_PRICE, "1").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CatalogueJobTest.waitFor(() -> cur(main) instanceof FragmentHomeNewTheme);
        FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen("1", "", "", "", "", false, main.findViewById(R.id.main_container));
        CatalogueJobTest.waitFor(() -> cur(main) instanceof FragmentProductListing && ((FragmentProductListing) cur(main)).getProductList().size() > 0);
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        shot(main, "/tmp/cat-listing1.png");
        // simple product: row cart icon
        ListView list = cur(main).getView().findViewById(R.id.fragment_product_listing_listview);
        list.getChildAt(0).findViewById(R.id.row_catlog_imageview_cart).performClick();
        CatalogueJobTest.waitFor(() -> server.userArea("1", "cart").has("items"));
        System.out.println("CART1 " + server.userArea("1", "cart") + " snack " + Snackbar.lastText());
        // configurable product via strip
        RecyclerView cats = cur(main).getView().findViewById(R.id.fragment_product_listing_recycler_category);
        cats.getChildAt(1).performClick();
        CatalogueJobTest.waitFor(() -> ((FragmentProductListing) cur(main)).getProductList().size() == 3);
        for (int i = 0; i < 10; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        list.getChildAt(0).findViewById(R.id.row_catlog_imageview_cart).performClick();
        CatalogueJobTest.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BotomSheet_Dialog && f.getView() != null));
        BotomSheet_Dialog sheet = (BotomSheet_Dialog) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BotomSheet_Dialog).findFirst().get();
        for (int i = 0; i < 10; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        shot2(sheet.getDialog().getWindow().getDecorView(), "/tmp/cat-sheet.png");
        RecyclerView options = (RecyclerView) ((ViewGroup) sheet.getView().findViewById(R.id.picker_linear_options)).getChildAt(1);
        CatalogueJobTest.waitFor(() -> options.getChildCount() == 2);
        options.getChildAt(0).performClick();
        sheet.getView().findViewById(R.id.picker_textview_add_cart).performClick();
        CatalogueJobTest.waitFor(() -> server.userArea("1", "cart").getAsJsonArray("items").size() == 2);
        CatalogueJobTest.waitFor(() -> !sheet.isAdded());
        System.out.println("CART2 " + server.userArea("1", "cart") + " snack " + Snackbar.lastText() + " badge " + main.mTextViewCartBadge.getText());
        server.stop();
    }

    static androidx.fragment.app.Fragment cur(MainActivity m) {
        return m.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    static void shot(MainActivity main, String file) throws Exception {
        shot2(main.getWindow().getDecorView(), file);
    }
    static void shot2(View root, String file) throws Exception {
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
}

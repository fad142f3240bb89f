/*
 * Runs the app's start the way a user sees it: the splash screen loads the configuration and texts
 * from the test server, then MainActivity opens with the home screen and menu. Each test builds
 * the splash screen, waits for the activity it starts, then builds that activity from the same
 * intent. The tests cover a plain start, an unreachable server with retry, choosing among several
 * stores, and a logged-in user's menu and wallet. The texts on screen are printed, and screenshots
 * are drawn at the fixed 360x640 dp xhdpi size with native graphics, so the images show real
 * rendering.
 */
package com.fendano.Xiobay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.controllers.ActivitySplashScreen;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.stubs.ShopServer;
import com.fendano.Xiobay.views.FragmentHomeNewTheme;
import com.fendano.Xiobay.views.Fragment_WalletAddMoney;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app's start, as a user sees it: the launcher against the shop server stand-in, through to
 * MainActivity with the home screen and the menu. Also the README's start command: it prints the
 * texts on screen and writes screenshots to target/start-*.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest extends JobTestSupport {

    @Before
    public void setUp() throws Exception {
        // The store-picking test sets the supplier id to "2", so each test starts again from store
        // 1.
        Tags.SUPPLIER_ID = "1";
        Tags.bln_AdapterCall = false;
    }

    @Test
    public void launcherLoadsTheConfigurationAndOpensMainActivityWithHomeAndMenu() throws Exception {
        ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        // Takes the intent the splash screen started; the following asserts check that the version
        // and language requests were made before it.
        Intent next = waitForNextActivity(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.calls().contains(AllURL.GET_API_VERSION));
        assertTrue(server.calls().contains(Tags.GetLanguageWebservice));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Both conditions are needed, because the menu titles arrive after the home fragment is
        // shown.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof FragmentHomeNewTheme
                && main.getMenuTitles().contains("Terms and conditions"));
        // From the stand-in's configuration and texts.
        assertEquals("Xiobay Test Store", main.mTextViewTitle.getText().toString());
        List<String> menu = main.getMenuTitles();
        assertEquals("Home", menu.get(0));
        assertTrue(menu.toString(), menu.contains("Sign up"));          // nobody logged in
        assertTrue(menu.toString(), menu.contains("Web catalogue"));     // webstore_url set
        assertTrue(menu.toString(), menu.contains("Information"));

        System.out.println("== MainActivity (home): texts on screen");
        for (String text : visibleTexts(main.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        screenshot(main, "start-main.png");
        // Opens the drawer without animation, and idle lets it lay out before the second
        // screenshot.
        main.mDrawerLayout.openDrawer(GravityCompat.START, false);
        idle();
        System.out.println("== MainActivity: menu");
        for (String title : menu) {
            System.out.println("  " + title);
        }
        screenshot(main, "start-menu.png");
    }

    @Test
    public void splashSaysSoWhenTheServerCannotBeReachedAndRetries() throws Exception {
        // The port is kept so the restarted server listens where AllURL already points.
        int port = server.port();
        // Stopped before the splash screen is built, so its first requests fail and the retry
        // button appears.
        server.stop();
        ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        View retry = splash.findViewById(R.id.splash_button_retry);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        TextView message = splash.findViewById(R.id.splash_text_message);
        assertEquals(splash.getString(R.string.start_server_unreachable), message.getText().toString());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // The server is back: "Try again" goes on to MainActivity.
        server = new ShopServer(port).start();
        retry.performClick();
        assertEquals(MainActivity.class.getName(), waitForNextActivity(splash).getComponent().getClassName());
    }

    @Test
    public void severalStoresAreOfferedAndThePickedOneIsLoaded() throws Exception {
        // With the multi-store flag on, the splash screen lists the stores, here two of them, and
        // starts nothing until one is picked.
        server.configuration().add("multi_store", new JsonPrimitive("1"));
        ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        RecyclerView stores = splash.findViewById(R.id.splash_recycler_stores);
        waitFor(() -> stores.getVisibility() == View.VISIBLE && stores.getChildCount() == 2);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertTrue(visibleTexts(stores).contains("Xiobay Mumbai"));

        // The second row's store data area is the clickable part, and picking it sets the supplier
        // id and the store name.
        stores.getChildAt(1).findViewById(R.id.rlt_StoreData).performClick();
        Intent next = waitForNextActivity(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", Tags.SUPPLIER_ID);
        assertEquals("Xiobay Mumbai", Tags.str_StoreName);
        // The first language request made after the pick already carries seller_id 2.
        assertEquals("2", server.requests(Tags.GetLanguageWebservice).get(0).get("seller_id").getAsString());
    }

    @Test
    public void loggedInMenuOffersTheUsersScreensAndTheWalletOpensWithItsBalance() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Saves user 1 as logged in before the splash screen starts; the local context hides the
        // inherited field.
        new PostParseGet(context).setUserDataObj(context, "{\"data\":{\"status\":\"1\",\"msg\":\"\",\"user\":{"
                + "\"qes_app_user_id\":\"1\",\"app_user_email\":\"test.user@xiobay.test\",\"is_active\":\"1\"}}}");
        ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        // The menu is read without waiting, so it must already be built when setup returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, waitForNextActivity(splash)).setup().get();
        List<String> menu = main.getMenuTitles();
        assertTrue(menu.toString(), menu.containsAll(Arrays.asList("My wish list", "My wallet", "Pay-later credits")));
        assertTrue(menu.toString(), !menu.contains("Sign up"));
        // The logged-in home, with the stand-in's rows.
        waitFor(() -> main.findViewById(R.id.fragment_home_linear_rows) != null
                && ((ViewGroup) main.findViewById(R.id.fragment_home_linear_rows)).getChildCount() > 0);
        System.out.println("== MainActivity (home, logged in): texts on screen");
        for (String text : visibleTexts(main.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        screenshot(main, "start-main-logged-in.png");

        MenuItem wallet = null;
        // The last menu item titled "My wallet" is kept.
        for (int i = 0; i < main.mNavigationView.getMenu().size(); i++) {
            if ("My wallet".contentEquals(main.mNavigationView.getMenu().getItem(i).getTitle())) {
                wallet = main.mNavigationView.getMenu().getItem(i);
            }
        }
        main.onNavigationItemSelected(wallet);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof Fragment_WalletAddMoney);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertEquals(150.0, shown.getArguments().getDouble("WalletBalance"), 0.001);   // wallet.json, user 1
        // The wallet request is made for customer 1, the saved user.
        assertEquals("1", server.requests(Tags.GetWalletAmount).get(0).get("app_customer_id").getAsString());
    }

    // ---------------------------------------------------------------- helpers

    /** Runs the main looper until the condition holds (the app's loaders work on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of idle and a 20 ms sleep, about ten seconds, before the test fails.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached");
    }

    private static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        // Peeking leaves the intent in the queue, and the next line takes it off.
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are left out; a text view's own text comes before its children's, in
        // depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Draws the activity's window into target/<name> (PNG; -Dscreenshots.dir=... elsewhere). */
    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Runs pending layout and drawing work first, so the decor view has its final size.
        idle();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screenshots.dir system property chooses the folder, and "target" is the default.
        File out = new File(System.getProperty("screenshots.dir", "target"), name);
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== screenshot: " + out.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }
}

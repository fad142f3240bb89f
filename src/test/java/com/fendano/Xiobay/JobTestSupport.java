package com.fendano.Xiobay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.controllers.ActivitySplashScreen;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.stubs.ShopServer;
import com.fendano.Xiobay.views.FragmentHomeNewTheme;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * What the job tests share: each test gets a fresh shop server stand-in that AllURL points at
 * (started before the subclass's own @Before, stopped after its @After), plus helpers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestSupport {

    ShopServer server;
    Context context;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer().start();
        AllURL.setServer(server.baseUrl());
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Lets the test's loaders and background tasks finish and deliver before the server stops, so that
     * none of them delivers into the next test (the main looper outlives a test).
     */
    @After
    public void stopServer() throws Exception {
        Field loaderPool = Class.forName("androidx.loader.content.ModernAsyncTask").getDeclaredField("THREAD_POOL_EXECUTOR");
        loaderPool.setAccessible(true);
        ThreadPoolExecutor[] pools = {(ThreadPoolExecutor) loaderPool.get(null), (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR};
        long end = System.currentTimeMillis() + 15000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            boolean busy = false;
            for (ThreadPoolExecutor pool : pools) busy |= pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
            quiet = busy ? 0 : quiet + 1;
        }
        server.stop();
    }

    /** Saves user 1 as logged in; withPhone adds the mobile number, withGroup the customer group. */
    void saveLogin(boolean withPhone, boolean withGroup) {
        new PostParseGet(context).setUserDataObj(context, "{\"data\":{\"status\":\"1\",\"msg\":\"\",\"user\":{"
                + "\"qes_app_user_id\":\"1\",\"app_user_email\":\"test.user@xiobay.test\","
                + (withPhone ? "\"app_user_mobileno\":\"9000000001\",\"phone_code\":\"91\"," : "")
                + "\"is_active\":\"1\"" + (withGroup ? ",\"group_id\":\"1\"" : "") + "}}}");
    }

    /** Saves the stand-in's English texts as the start screen does. */
    void saveEnglishTexts() {
        new PostParseGet(context).setLangDataObj(context, server.shop.getAsJsonObject("languages").getAsJsonObject("en").toString());
    }

    /** The controller of the MainActivity that startApp opened last. */
    static ActivityController<MainActivity> mainScreen;

    /** The launcher loads the store's configuration and texts and opens MainActivity with the home screen. */
    static MainActivity startApp() throws Exception {
        ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        mainScreen = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        MainActivity main = mainScreen.get();
        waitFor(() -> current(main) instanceof FragmentHomeNewTheme);
        return main;
    }

    /** The home screen is in front, with its toolbar and its search, wish-list and cart bar. */
    static void assertHomeWithBars(MainActivity main) throws Exception {
        waitFor(() -> current(main) instanceof FragmentHomeNewTheme);
        assertEquals(View.VISIBLE, main.toolbar.getVisibility());
        assertEquals(View.VISIBLE, main.mRelativeLayoutOptions.getVisibility());
    }

    /** The side menu's entry with that title; null when the menu has none. */
    static MenuItem menuItem(MainActivity main, String title) {
        for (int i = 0; i < main.mNavigationView.getMenu().size(); i++) {
            if (title.contentEquals(main.mNavigationView.getMenu().getItem(i).getTitle())) return main.mNavigationView.getMenu().getItem(i);
        }
        return null;
    }

    static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** The text of a TextView in the current fragment; "" while there is none. */
    static String text(MainActivity main, int id) {
        View v = current(main).getView();
        TextView t = v == null ? null : v.findViewById(id);
        return t == null ? "" : t.getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper (loaders finish on worker threads) until the condition holds, for up to 15 s.
     * SignupJobTest and StartAppTest hide it with their own, which gives up after 500 rounds.
     */
    static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }
}

/*
 * Tests the app's common network, storage, loader and click layer under Robolectric, against a
 * small HTTP server that setUp starts for each test on a free loopback port. setUp points AllURL
 * at that server and tearDown restores the default, so every request a test makes goes to the
 * local server. The server's handler thread records each request's URI and body in paths and
 * bodies, and the tests read those lists back to check exactly what was sent. The other tests need
 * no server: they cover the saved login round trip, the local wishlist and cart tables, a
 * LoaderTask's thread, result and spinner, and the click guard's time window.
 */
package com.fendano.Xiobay.comman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.Xiobay.comman.db.helpers.DBService;
import com.fendano.Xiobay.comman.loaders.LoaderTask;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.Xiobay.comman.services.webservice.requestutils.requestobjects.ViewProfileInfo;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.ClickGuard;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.TransparentProgressDialog;
import com.fendano.Xiobay.comman.utils.network.HttpConnector;
import com.fendano.Xiobay.vos.ProductDetailVO;
import com.fendano.Xiobay.vos.ProductVO;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The common layer: request body, HTTP, saved login, local DB, loaders, click guard. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    /**
     * Created again in each setUp and stopped in tearDown, so no server outlives its test.
     */
    private HttpServer http;
    /**
     * Appended to on the server's handler thread and read on the test thread; index 0 is the first
     * request a test made.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * Kept in step with paths: entry i is the body of the request at paths index i.
     */
    private final List<String> bodies = new ArrayList<>();
    private Context context;

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        // A tiny server: /api/fail answers 500, anything else echoes the request's "data".
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The "/" context matches every path, so one handler serves both the echo and the /fail
        // cases.
        http.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Both lists are updated inside one lock on paths, so a reader never sees a path
            // without its matching body.
            synchronized (paths) {
                paths.add(exchange.getRequestURI().toString());
                bodies.add(body);
            }
            // getPath leaves out the query string, so "/api/fail?x=1" still gets a 500, and any
            // other path gets a 200.
            int code = exchange.getRequestURI().getPath().endsWith("/fail") ? 500 : 200;
            String reply;
            try {
                // A GET has an empty body, so the echo is an empty object and the status is still
                // "1", which the GET test relies on. A body that is not JSON, or has no "data"
                // object, throws and falls through to the "{}" reply.
                JSONObject data = body.isEmpty() ? new JSONObject() : new JSONObject(body).getJSONObject("data");
                reply = new JSONObject().put("data", new JSONObject().put("status", "1").put("echo", data)).toString();
            } catch (Exception e) {
                reply = "{}";
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // The body is written even with a 500, so the client sees the error through the status
            // code, not through a missing body.
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
        AllURL.setServer("http://127.0.0.1:" + http.getAddress().getPort());
    }

    @After
    public void tearDown() {
        http.stop(0);
        // Resets the shared static server so that later code is not left pointing at this test's
        // stopped server.
        AllURL.setServer(AllURL.DEFAULT_SERVER);
    }

    @Test
    public void postsTheWrappedRequestToTheWebserviceAddress() throws Exception {
        // These are static fields, so the values stay set for any test that runs after this one.
        Tags.DeviceType = "android";
        Tags.AppVersion = "9.9";
        // The assertions below show what the wrapping adds: the profile's userid goes under "data"
        // together with seller_id, device_type and app_version.
        JSONObject body = new RequestFactory().getFinalRequestObject(new ViewProfileInfo("42"));

        JSONObject reply = HttpConnector.getJSONObject(AllURL.NEW_CRM1_URL + Tags.ViewUserProfileWebservice, body);

        // This shows that NEW_CRM1_URL resolves to the server root plus "/api/".
        assertEquals("/api/" + Tags.ViewUserProfileWebservice, paths.get(0));
        JSONObject sent = new JSONObject(bodies.get(0)).getJSONObject("data");
        assertEquals("42", sent.getString("userid"));
        assertEquals(Tags.SUPPLIER_ID, sent.getString("seller_id"));
        assertEquals("android", sent.getString("device_type"));
        assertEquals("9.9", sent.getString("app_version"));
        // status and echo come only from the local server, so they prove the reply was parsed from
        // the response body.
        assertEquals("1", reply.getJSONObject("data").getString("status"));
        assertEquals("42", reply.getJSONObject("data").getJSONObject("echo").getString("userid"));
    }

    @Test
    public void getSendsTheQueryAndAnHttpErrorThrows() throws Exception {
        JSONObject reply = HttpConnector.getMethodForAllData(AllURL.BASE_URL + AllURL.GET_API_VERSION + "?supplierid=5", false);
        assertEquals("1", reply.getJSONObject("data").getString("status"));
        // This shows that BASE_URL resolves to the server root and that the query string reaches
        // the server unchanged.
        assertEquals("/" + AllURL.GET_API_VERSION + "?supplierid=5", paths.get(0));
        try {
            // The path ends in "fail", so the server answers 500. The test requires an IOException
            // whose message names the code, not a returned object.
            HttpConnector.getJSONObject(AllURL.NEW_CRM1_URL + "fail", new JSONObject());
            fail("HTTP 500 must throw");
        } catch (IOException expected) {
            assertTrue(expected.getMessage().contains("500"));
        }
    }

    @Test
    public void savedLoginComesBackAndNoLoginIsNull() throws Exception {
        PostParseGet postParseGet = new PostParseGet(context);
        // Robolectric gives each test a fresh application, so nothing has been saved yet and the
        // result must be null.
        assertNull(postParseGet.getUserDataObj(context));

        postParseGet.setUserDataObj(context, new JSONObject(
                "{\"data\":{\"status\":\"1\",\"user\":{\"qes_app_user_id\":\"7\",\"app_user_email\":\"a@b.c\"}}}"));

        // A new PostParseGet reads the login back, so the data must have been stored outside the
        // first instance.
        GetLoginData login = new PostParseGet(context).getUserDataObj(context);
        assertEquals("7", login.getData().getUser().getQes_app_user_id());
        assertEquals("a@b.c", login.getData().getUser().getApp_user_email());
        // Language data was never saved, yet a non-null object is still required.
        assertNotNull(postParseGet.getLangDataObj(context));
    }

    @Test
    public void dbKeepsWishlistAndCartPerSellerAndUser() {
        DBService db = new DBService();
        ProductVO wished = new ProductVO();
        wished.setProduct_id("p1");
        // The item is stored for user "7" but counted by Tags.SUPPLIER_ID, so the insert evidently
        // files it under the current seller.
        db.insertSingleOrderItem(context, wished, "7");
        assertEquals(1, db.getAllOrderItemProductId(context, Tags.SUPPLIER_ID).size());
        db.deleteSingleOrderItem(context, wished);
        assertTrue(db.getAllOrderItemProductId(context, Tags.SUPPLIER_ID).isEmpty());

        ProductDetailVO item = new ProductDetailVO();
        item.setSku("SKU-1");
        item.setSelectedQuantity(3);
        db.addOrUpdateSingleItemToCartDetail(context, item, "7");
        // The same SKU is added twice with quantity 3, yet the count below is 1. This shows that
        // the second call updates the existing line and that getTotalCartCount counts lines, not
        // the summed quantity of 3 or 6.
        db.addOrUpdateSingleItemToCartDetail(context, item, "7");
        assertEquals(1, db.getTotalCartCount(context, Tags.SUPPLIER_ID, "7"));
        // The line belongs to user "7", so user "8" of the same seller sees an empty cart.
        assertEquals(0, db.getTotalCartCount(context, Tags.SUPPLIER_ID, "8"));
        assertEquals("SKU-1", db.getAllCartProductSku(context, Tags.SUPPLIER_ID).get(0));

        db.deleteAllAdressCartAndWishlistItem(context);
        assertEquals(0, db.getTotalCartCount(context, Tags.SUPPLIER_ID, "7"));
    }

    /**
     * Records the thread that executeTask runs on, so a test can prove the work left the main
     * thread.
     */
    static class RecordingExecutor extends TaskExecutor {
        /**
         * Volatile because the loader's worker thread writes it and the test thread reads it after
         * polling.
         */
        volatile Thread ranOn;

        RecordingExecutor(Context context) {
            super(context, null);
        }

        @Override
        protected Object executeTask() {
            ranOn = Thread.currentThread();
            return "done";
        }
    }

    @Test
    public void loaderRunsOffTheMainThreadWithASpinnerAndDelivers() throws Exception {
        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final RecordingExecutor executor = new RecordingExecutor(activity);
        final TaskExecutor[] delivered = new TaskExecutor[1];
        // The activity is already set up and started, so restartLoader begins the load at once,
        // which is why the spinner can be checked on the next line.
        LoaderManager.getInstance(activity).restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<>(activity, executor);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                delivered[0] = data;
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
        assertTrue(ShadowDialog.getLatestDialog() instanceof TransparentProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Polls for up to 10 seconds. Idling the main looper delivers whatever the worker posted
        // back, and the short sleep gives the worker time to run.
        long end = System.currentTimeMillis() + 10000;
        while (delivered[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // The loader delivers the executor itself, and getResult holds the "done" that executeTask
        // returned.
        assertEquals(executor, delivered[0]);
        assertEquals("done", executor.getResult());
        assertNotSame(Looper.getMainLooper().getThread(), executor.ranOn);
        // After delivery the spinner must be dismissed, not only hidden behind the screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A load outlives its screen: the spinner goes when the screen stops or is re-created, and is back when it starts. */
    @Test
    public void loaderSpinnerFollowsItsScreenAndIsNotLeftOnAReCreatedOne() throws Exception {
        // The controller is kept so the test can drive stop, start and re-creation itself.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        final FragmentActivity activity = screen.get();
        // The task waits on this latch, so the load stays running while the screen goes through
        // its lifecycle. The countdown at the end lets the worker finish instead of waiting the
        // full 10 seconds.
        final CountDownLatch release = new CountDownLatch(1);
        LoaderManager.getInstance(activity).restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<>(activity, new RecordingExecutor(activity) {
                    @Override
                    protected Object executeTask() {
                        try {
                            release.await(10, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag that await cleared, so the worker thread
                            // can still see the interrupt.
                            Thread.currentThread().interrupt();
                        }
                        return "done";
                    }
                });
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        // The load is still running, yet a stopped screen must not keep its spinner showing.
        screen.pause().stop();
        assertFalse(spinner.isShowing());
        screen.start().resume();
        // When the screen starts again the spinner may be a new dialog, so the check uses the
        // latest dialog instead of the old reference.
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        // After re-creation the dialog from the old screen must no longer be showing.
        screen.recreate();
        assertFalse(again.isShowing());
        release.countDown();
    }

    @Test
    public void clickGuardDropsASecondTapWithinASecond() {
        View view = new View(context);
        final int[] clicks = new int[1];
        view.setOnClickListener(v -> clicks[0]++);
        ClickGuard.guard(view);
        // Moves the fake clock well ahead before the first tap, so that tap does not fall within a
        // window counted from the clock's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));

        view.performClick();
        // This tap comes at the same clock time as the first one, so the guard drops it and the
        // count stays at 1.
        view.performClick();
        assertEquals(1, clicks[0]);

        // Advancing by exactly GUARD_MILLIS lets the next tap through. For example, with a first
        // tap at 5000 ms and GUARD_MILLIS of 1000, a tap at 6000 ms counts, so a tap at the edge
        // of the window is accepted.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ClickGuard.GUARD_MILLIS));
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}

/*
 * Drives the app end to end against the test shop server for four areas: an information page whose
 * HTML shows as styled text, the pickup-stores list with its route map, push notifications and
 * marking them read, and a logout that lands while the home screen is still loading. It also
 * parses a directions answer. Each test builds its own activities or service with Robolectric and
 * then runs the main looper through waitFor until the asynchronous result appears. The base class
 * sets the server up first, and this class's setUp then points the directions URL at it and saves
 * a login.
 */
package com.fendano.Xiobay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fendano.Xiobay.comman.services.webservice.UpdateNotificationStatus;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.ui.DirectionsJSONParser;
import com.fendano.Xiobay.controllers.ActivitySplashScreen;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.stubs.InfoApi;
import com.fendano.Xiobay.views.FragmentCommonDescription;
import com.fendano.Xiobay.views.MapActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Information pages, pickup stores with their route map, and push notifications. */
public class InfoJobTest extends JobTestSupport {

    @Before
    public void setUp() {
        // MapActivity requests its route from AllURL.DIRECTIONS_URL, so pointing that at the test
        // server lets the pickup test record the query and lets the parser test fetch a real
        // answer.
        AllURL.DIRECTIONS_URL = InfoApi.directionsUrl();
        // Runs after the base class has started the server, so every test begins with user 1
        // logged in, with no phone number and no customer group.
        saveLogin(false, false);
    }

    @Test
    public void menuPageShowsTheStandInsHtmlAsText() throws Exception {
        MainActivity main = startApp();
        // The menu is filled in after the configuration loads, so the test waits for the terms
        // entry before it looks for it.
        waitFor(() -> main.getMenuTitles().contains("Terms and conditions"));
        MenuItem terms = null;
        for (int i = 0; i < main.mNavigationView.getMenu().size(); i++) {
            MenuItem item = main.mNavigationView.getMenu().getItem(i);
            // Keeps the first entry of the last menu item that has a submenu, which this test
            // expects to be the terms page.
            if (item.hasSubMenu()) terms = item.getSubMenu().getItem(0);
        }
        main.onNavigationItemSelected(terms);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof FragmentCommonDescription
                && main.getSupportFragmentManager().findFragmentById(R.id.main_container).getView() != null);
        TextView text = main.getSupportFragmentManager().findFragmentById(R.id.main_container).getView()
                .findViewById(R.id.fragment_text_description_textview_title);
        String shown = text.getText().toString();
        assertTrue(shown, shown.contains("Orders are confirmed once paid."));
        // With no '<' left, the page's HTML was rendered as text rather than shown raw.
        assertFalse(shown.contains("<"));
        // The last StyleSpan must cover exactly "confirmed" and be bold, which shows that the bold
        // tag was turned into a span in the right place.
        StyleSpan[] bold = ((Spanned) text.getText()).getSpans(0, shown.length(), StyleSpan.class);
        assertEquals("confirmed", shown.substring(((Spanned) text.getText()).getSpanStart(bold[bold.length - 1]),
                ((Spanned) text.getText()).getSpanEnd(bold[bold.length - 1])));
        assertEquals(Typeface.BOLD, bold[bold.length - 1].getStyle());
    }

    @Test
    public void menuPickupStoresListsTheStoresNearTheDeviceAndOneOpensItsRouteMap() throws Exception {
        // The permission is granted before the app starts, so the pickup screen can ask for the
        // device location on both visits.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = startApp();
        waitFor(() -> main.getMenuTitles().contains("Pickup stores"));
        MenuItem pickup = menuItem(main, "Pickup stores");
        // No location on the device yet: the screen says so.
        main.onNavigationItemSelected(pickup);
        // No last-known location has been set yet, so the screen falls back to its no-data message
        // instead of listing stores.
        waitFor(() -> "Please send a valid location.".equals(text(main, R.id.fragment_pickup_stores_textview_nodata)));

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        // Gives the GPS provider the position 18.52, 73.85, which the second visit reads and later
        // sends as the route origin.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        main.onNavigationItemSelected(pickup);
        // The second selection pushes another fragment, so the back stack reaches two entries, and
        // the wait holds until both store rows have been laid out.
        waitFor(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 2 && current(main).getView() != null
                && ((ListView) current(main).getView().findViewById(R.id.fragment_pickup_stores_listview)).getChildCount() == 2);
        ListView list = current(main).getView().findViewById(R.id.fragment_pickup_stores_listview);
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().startsWith("Xiobay Shivajinagar"));

        // Tapping the first row starts MapActivity with the store's destination latitude and name
        // as string extras.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("18.5308", map.getStringExtra("destlat"));
        assertEquals("Xiobay Shivajinagar", map.getStringExtra("store"));

        Robolectric.buildActivity(MapActivity.class, map).setup();
        String expected = "origin=18.52,73.85&destination=18.5308,73.8475";
        // MapActivity builds the directions query from the device position as origin and the
        // store's coordinates as destination. The wait ends once the server has seen a query that
        // starts with exactly those pairs.
        waitFor(() -> InfoApi.directionsQueries().stream().anyMatch(q -> q.startsWith(expected)));
    }

    @Test
    public void loggingOutWhileTheHomeLoadsItsRowsBuildsNoRows() throws Exception {
        MainActivity main;
        // The activity is built and the login cleared while the lock is held, so the logout lands
        // before the home request is answered.
        synchronized (server) {   // the stand-in answers nothing while the test holds it: the rows are still loading
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.clearTagsSharedPrefData();
        }
        // A recorded home call plus a hidden progress bar shows that the answer arrived and
        // loading finished; the zero rows below show that it was ignored for the logged-out user.
        waitFor(() -> server.calls().contains(Tags.HomeScreenWebservice)
                && main.findViewById(R.id.fragment_home_progressbar).getVisibility() == View.GONE);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.fragment_home_linear_rows)).getChildCount());
    }

    @Test
    public void directionsAnswerParsesIntoThePointsOfTheRoute() throws Exception {
        // Fetches the same answer MapActivity would get, straight from the directions URL set in
        // setUp.
        String answer = new String(new java.net.URL(AllURL.DIRECTIONS_URL + "origin=18.52,73.85&destination=18.5308,73.8475")
                .openStream().readAllBytes(), "UTF-8");
        // The parser returns one list per route, and each point is a map with "lat" and "lng" as
        // strings, so the first and last points are compared as text.
        List<List<HashMap<String, String>>> routes = new DirectionsJSONParser().parse(new JSONObject(answer));
        assertEquals(1, routes.size());
        List<HashMap<String, String>> path = routes.get(0);
        assertEquals("18.52", path.get(0).get("lat"));
        assertEquals("73.85", path.get(0).get("lng"));
        assertEquals("18.5308", path.get(path.size() - 1).get("lat"));
        assertEquals("73.8475", path.get(path.size() - 1).get("lng"));

        // Google's documented example polyline.
        List<double[]> points = DirectionsJSONParser.decodePoly("_p~iF~ps|U_ulLnnqC_mqNvxq`@");
        // Only the number of decoded points and the longitude of the third point are checked, to
        // 1e-9.
        assertEquals(3, points.size());
        assertEquals(-126.453, points.get(2)[1], 1e-9);
        // No route (a refused request) gives no path.
        assertTrue(new DirectionsJSONParser().parse(new JSONObject("{\"status\":\"INVALID_REQUEST\"}")).isEmpty());
    }

    @Test
    public void pushMessagesPostNotificationsWhoseTapOpensTheSplashAndMarksThemRead() throws Exception {
        JsonObject extra = new JsonObject();
        extra.addProperty("productid", "11");
        // The helper returns the data map a push message would carry. The first message has a
        // product id in its extra part, and the second has none.
        Map<String, String> first = InfoApi.sendNotification(server, "1", "Sale", "Half price today", extra);
        Map<String, String> second = InfoApi.sendNotification(server, "1", "Order", "Your order is packed", null);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Each data message posts its own notification, so two calls must give two posted
        // notifications.
        service.onMessageReceived(new RemoteMessage.Builder("xiobay@fcm.googleapis.com").setData(first).build());
        service.onMessageReceived(new RemoteMessage.Builder("xiobay@fcm.googleapis.com").setData(second).build());

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(2, posted.size());
        // The two are told apart by title, because the order in which they were posted is not
        // relied on.
        Notification sale = posted.stream().filter(n -> "Sale".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        assertEquals("Half price today", sale.extras.getString(Notification.EXTRA_TEXT));
        // The tap's saved intent must open the splash screen and carry the message detail, with
        // the product id, as a JSON string.
        Intent tap = shadowOf(sale.contentIntent).getSavedIntent();
        assertEquals(ActivitySplashScreen.class.getName(), tap.getComponent().getClassName());
        JSONObject detail = new JSONObject(tap.getStringExtra("mainJSONData"));
        assertEquals("11", detail.getString("productid"));

        // The tap opens the splash, which reports the notification read.
        Robolectric.buildActivity(ActivitySplashScreen.class, tap).create();
        Intent read;
        // Started services are taken off the queue until the UpdateNotificationStatus one appears,
        // skipping any others the splash started.
        do {
            read = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (read != null && !UpdateNotificationStatus.class.getName().equals(read.getComponent().getClassName()));
        UpdateNotificationStatus reader = Robolectric.buildIntentService(UpdateNotificationStatus.class, read).create().get();
        // onHandleIntent is called through reflection so that the status update runs on this
        // thread and has finished before the asserts.
        Method handle = UpdateNotificationStatus.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(reader, read);
        // Only the tapped notification is marked read ("1"); the untapped second one stays "0".
        assertEquals("1", InfoApi.isRead(server, "1", detail.getString("notificationid")));
        assertEquals("0", InfoApi.isRead(server, "1", new JSONObject(second.get("detail")).getString("notificationid")));

        // A message without data still posts one notification, titled with the app's name.
        service.onMessageReceived(new RemoteMessage.Builder("xiobay@fcm.googleapis.com").build());
        posted = shadowOf(manager).getAllNotifications();
        assertEquals(3, posted.size());
        // Exactly one of the three titles is the app name, and it comes from the message without
        // data.
        assertEquals(1, posted.stream().filter(n -> context.getString(R.string.app_name)
                .equals(n.extras.getString(Notification.EXTRA_TITLE))).count());
    }
}

/*
 * Signs new users up through the app's multi-page flow, started from the side menu of a launched
 * app, and checks what the test server then holds and what the app shows. A shared helper fills
 * page one and page two, including pick-list dialogs for country and state. Each test then goes on
 * to the telephone page and the welcome-bonus screen, to input checks that must stop the request,
 * or to the PIN code lookup. startApp and waitFor here hide the base class's versions: this
 * waitFor gives up after a fixed number of rounds, and this startApp also waits for the sign-up
 * menu entry.
 */
package com.fendano.Xiobay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.allcommon.CommonClass;
import com.fendano.Xiobay.controllers.ActivitySplashScreen;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.stubs.ShopServer;
import com.fendano.Xiobay.views.FragmentCelebration;
import com.fendano.Xiobay.views.FragmentHomeNewTheme;
import com.fendano.Xiobay.views.Login.NewLogin_First;
import com.fendano.Xiobay.views.Login.NewLogin_Second;
import com.fendano.Xiobay.views.Login.NewLogin_Third;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

/** Sign-up: from the menu of the started app through both pages to the welcome-bonus screen. */
public class SignupJobTest extends JobTestSupport {

    @Before
    public void setUp() throws Exception {
        // Each test uses supplier 1.
        Tags.SUPPLIER_ID = "1";
    }

    @Test
    public void twoNewUsersSignUpAndAreWelcomedIntoTheApp() throws Exception {
        // The configuration asks for a telephone number, which page three collects.
        server.configuration().addProperty("signup_telephone", "1");
        // Both flags are set before startApp, so the configuration the app loads already asks for
        // the third page.
        server.configuration().addProperty("signup_telephone_required", "1");
        MainActivity main = startApp();
        // Each row holds a first name, an email and a tax id. The first id is 15 characters long
        // and the second is 10, so both forms of the id are accepted.
        String[][] users = {{"Asha", "asha@shop.test", "27ABCDE1234F1Z5"}, {"Ravi", "ravi@shop.test", "ABCDE1234F"}};
        for (String[] u : users) {
            View second = fillBothPages(main, u[0], u[1], u[2]);
            second.findViewById(R.id.btn_continue_second).performClick();
            waitFor(() -> current(main) instanceof NewLogin_Third && current(main).getView() != null);
            // The third page builds its fields at run time; the first child is the telephone
            // field's TextInputLayout.
            ViewGroup fields = current(main).getView().findViewById(R.id.signup_extra_fields);
            ((TextInputLayout) fields.getChildAt(0)).getEditText().setText("020 5550 1234");
            current(main).getView().findViewById(R.id.signup_extra_btn_continue).performClick();
            waitFor(() -> current(main) instanceof FragmentCelebration && current(main).getView() != null);

            // Found by email on the server, so a null here means the sign-up request never created
            // the account.
            JsonObject account = account(u[1]);
            assertNotNull(account);
            assertEquals(u[0] + " Traders", ShopServer.str(account, "company_name"));
            // "MH" is the state id the server stores after Maharashtra is picked in the state
            // dialog.
            assertEquals("MH", ShopServer.str(account, "state_id"));
            assertEquals(u[2], ShopServer.str(account, "gst_name"));
            assertEquals("020 5550 1234", ShopServer.str(account, "telephone"));
            GetLoginData login = new PostParseGet(main).getUserDataObj(main);
            assertEquals(u[1], login.getData().getUser().getApp_user_email());
            assertEquals(ShopServer.str(account, "app_user_id"), login.getData().getUser().getQes_app_user_id());
            assertTrue(server.calls().contains(Tags.ViewUserProfileWebservice));
            // The new account's wallet must hold the welcome bonus of 100, and the celebration
            // screen must show the same amount.
            assertEquals(100, server.userArea(ShopServer.str(account, "app_user_id"), "wallet").get("balance").getAsDouble(), 0);
            assertEquals("Rs. 100", ((TextView) current(main).getView().findViewById(R.id.txt_Money)).getText().toString());

            current(main).getView().findViewById(R.id.btn_Continue).performClick();
            waitFor(() -> current(main) instanceof FragmentHomeNewTheme);
            main.clearTagsSharedPrefData();   // log out for the next user, back to a guest's home as checkout's logout does
            // Rebuilds the guest home, so the menu offers the sign-up entry again for the next
            // user.
            main.enterApplication();
        }
    }

    @Test
    public void wrongGstPanAadhaarOrEmptyPinSendsNothingAndAUsedEmailIsRefused() throws Exception {
        server.configuration().addProperty("credit", "1");   // credit customers must give an Aadhaar number
        MainActivity main = startApp();
        // The id has 11 characters, which is neither length, and the email belongs to an account
        // the server already holds; the last step relies on that.
        View second = fillBothPages(main, "Test", "test.user@xiobay.test", "27ABCDE1234");
        second.findViewById(R.id.btn_continue_second).performClick();
        // One looper pass is enough for the toast, because the checks run before any request is
        // made.
        idle();
        assertEquals(new PostParseGet(main).getLangDataObj(main).getIdentissue(), ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls().contains(Tags.SignupWebservice));

        int accounts = server.users().size();
        type(second, R.id.fragment_signup_second_edt_gst_pan, "27ABCDE1234F1Z5");
        // An Aadhaar number of 11 digits gives the 12-digits message and still sends nothing.
        type(second, R.id.fragment_signup_second_edt_aadharno, "12345678901");
        second.findViewById(R.id.btn_continue_second).performClick();
        idle();
        assertEquals(main.getString(R.string.Aadhar_Error_12digits), ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls().contains(Tags.SignupWebservice));

        // The PIN code is required by the configuration: empty, it is the code's message again.
        type(second, R.id.fragment_signup_second_edt_aadharno, "123456789012");
        type(second, R.id.fragment_signup_second_edt_zipcode, "");
        second.findViewById(R.id.btn_continue_second).performClick();
        idle();
        // The expected text comes from the saved language data, not from app resources, which is
        // why it is read through getLangDataObj.
        assertEquals(new PostParseGet(main).getLangDataObj(main).getZipcodeIssue(), ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls().contains(Tags.SignupWebservice));
        // A valid PIN is put back, so that only the email can stop the last attempt.
        type(second, R.id.fragment_signup_second_edt_zipcode, "411001");

        type(second, R.id.fragment_signup_second_edt_aadharno, "123456789012");
        second.findViewById(R.id.btn_continue_second).performClick();
        // All local checks pass, so the request is sent and the server refuses the used email. The
        // account count stays the same and page two stays in front.
        waitFor(() -> Snackbar.lastText() != null && Snackbar.lastText().toString().contains("already exists"));
        assertEquals(accounts, server.users().size());
        assertTrue(current(main) instanceof NewLogin_Second);
    }

    @Test
    public void aPinCodeFillsCountryStateAndCityAndAnUnknownOneShowsTheMessage() throws Exception {
        MainActivity main = startApp();
        View second = openSecondPage(main, "Mira", "mira@shop.test");
        // Setting the text is enough to start the lookup, which then fills country, state and
        // city.
        type(second, R.id.fragment_signup_second_edt_zipcode, "560001");
        waitFor(() -> "Karnataka".equals(text(main, R.id.fragment_signup_second_edt_state)));
        assertEquals("India", text(main, R.id.fragment_signup_second_edt_choose_country));
        assertEquals("Bengaluru", text(main, R.id.fragment_signup_second_edt_city));

        type(second, R.id.fragment_signup_second_edt_zipcode, "999999");
        waitFor(() -> Snackbar.lastText() != null && Snackbar.lastText().toString().contains("999999"));
        // An unknown PIN code leaves the fields alone, and the snackbar quotes the code.
        assertEquals("No place found for the zip code 999999.", Snackbar.lastText().toString());
    }

    // ---------------------------------------------------------------- helpers

    /** Fills page one and page two (India, Maharashtra) and returns page two's view, not yet sent. */
    private View fillBothPages(MainActivity main, String name, String email, String gstOrPan) throws Exception {
        // Page two's values give the server a company name of the first name plus " Traders", and
        // state MH.
        View second = openSecondPage(main, name, email);
        type(second, R.id.fragment_signup_second_edt_companyname, name + " Traders");
        type(second, R.id.fragment_signup_second_edt_address1, "1 Market Road");
        // The state list depends on the chosen country, so the country must be picked first.
        second.findViewById(R.id.fragment_signup_second_edt_choose_country).performClick();
        pick("India");
        second.findViewById(R.id.fragment_signup_second_edt_state).performClick();
        pick("Maharashtra");
        type(second, R.id.fragment_signup_second_edt_city, "Pune");
        type(second, R.id.fragment_signup_second_edt_zipcode, "411001");
        type(second, R.id.fragment_signup_second_edt_gst_pan, gstOrPan);
        return second;
    }

    /** Fills page one, reached from the menu's sign-up entry, and returns page two's view. */
    private View openSecondPage(MainActivity main, String name, String email) throws Exception {
        MenuItem signup = menuItem(main, "Sign up");
        assertNotNull(main.getMenuTitles().toString(), signup);
        main.onNavigationItemSelected(signup);
        // The wait also covers the country list, because the pick-list dialogs on page two read
        // it.
        waitFor(() -> current(main) instanceof NewLogin_First && current(main).getView() != null
                && !CommonClass.GetCountryAllData(main).isEmpty());
        View first = current(main).getView();
        type(first, R.id.signup_first_edt_fname, name);
        type(first, R.id.signup_first_edt_lname, "Kumar");
        type(first, R.id.signup_first_edt_email, email);
        type(first, R.id.signup_first_edt_password, "secret12");
        type(first, R.id.signup_first_edt_mobile, "9876543210");
        first.findViewById(R.id.signup_first_btn_continue).performClick();
        waitFor(() -> current(main) instanceof NewLogin_Second && current(main).getView() != null);
        return current(main).getView();
    }

    /** Taps the row of the latest pick-list dialog that shows this text (once its list has loaded). */
    private static void pick(String text) throws InterruptedException {
        // Only the newest dialog is searched, so each pick must come right after the tap that
        // opened its dialog.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_country_listview);
        // A one-element array lets the lambda hand the matching row back out.
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // A new row view is built for each position rather than read from the laid-out
                // children, so rows that are off screen are found too. If several rows match, the
                // last one wins.
                View r = list.getAdapter().getView(i, null, list);
                if (text.equals(((TextView) r.findViewById(R.id.row_name_textview_name)).getText().toString())) row[0] = r;
            }
            return row[0] != null;
        });
        row[0].performClick();
        // Lets the click's effects, such as closing the dialog and filling the field, run before
        // the next step.
        idle();
    }

    /**
     * Searches all server accounts by their "email" value and returns null when none matches.
     */
    private JsonObject account(String email) {
        for (Map.Entry<String, JsonElement> e : server.users().entrySet()) {
            if (email.equals(ShopServer.str(e.getValue().getAsJsonObject(), "email"))) return e.getValue().getAsJsonObject();
        }
        return null;
    }

    /**
     * Unlike the base version, it returns only after the sign-up entry is in the menu, and it does
     * not set mainScreen.
     */
    static MainActivity startApp() throws Exception {
        ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> current(main) instanceof FragmentHomeNewTheme && main.getMenuTitles().contains("Sign up"));
        return main;
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * 500 rounds with a 20 ms sleep each give roughly ten seconds plus the time spent in idle. It
     * throws only InterruptedException, not Exception.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("condition not reached");
    }
}

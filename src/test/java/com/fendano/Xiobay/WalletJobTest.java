/*
 * Drives the wallet and pay-later screens of a running MainActivity against the fake shop server,
 * then checks both the screens and what the server stored. Each test opens a screen through the
 * menu or the cart, fills it, taps its buttons and waits with waitFor until the expected fragment
 * or server record appears. Helpers near the end reach the same places the same way: openWallet,
 * topUp, openCreditForm and pickDocuments. pickDocuments answers the image picker through the
 * Images content provider. The server object holds the state, and the assertions read it back
 * through userArea, area, requests and calls.
 */
package com.fendano.Xiobay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.fendano.Xiobay.comman.services.webservice.UpdateBankInfoService;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.allcommon.VersionCall;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.stubs.ShopServer;
import com.fendano.Xiobay.stubs.WalletApi;
import com.fendano.Xiobay.views.FragmentCart;
import com.fendano.Xiobay.views.FragmentHomeNewTheme;
import com.fendano.Xiobay.views.FragmentPayLaterCredits;
import com.fendano.Xiobay.views.FragmentPaymentFinal;
import com.fendano.Xiobay.views.FragmentPaymentWebview;
import com.fendano.Xiobay.views.Fragment_Paylater_PendingOrder;
import com.fendano.Xiobay.views.Fragment_WalletAddMoney;
import com.fendano.Xiobay.views.PayLater_Credits_Form;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Wallet top-up and pay-later credit, from the side menu; the credit application from checkout. */
public class WalletJobTest extends JobTestSupport {

    /**
     * Runs before every test here; the flags passed differ from WishlistJobTest, whose setUp
     * passes false as the first flag.
     */
    @Before
    public void setUp() throws Exception {
        saveLogin(true, true);
    }

    @After
    public void tearDown() {
        // appVersionVO is a static field, so a value set while one test runs would still be there
        // in the next test in the same JVM unless it is cleared here.
        VersionCall.appVersionVO = null;
    }

    @Test
    public void topUpsStayUnpaidUntilMarkedPaidThenTheBalanceGrows() throws Exception {
        MainActivity main = startApp();
        openWallet(main);
        assertEquals(Tags.LABEL_DOLLAR_SIGN + "150.0", text(main, R.id.fragment_wallet_textview_avl_balance));
        // Clearing the field first makes the first tap below check the empty-amount case.
        amount(main).setText("");

        // Empty or zero: the code's message, nothing sent.
        current(main).getView().findViewById(R.id.fragment_AddMoneyWallet).performClick();
        // Only the empty case's message is asserted; the zero and lone "." taps below are checked
        // together, by the absence of any AddWalletURL call afterwards.
        assertEquals("Please write some amount", String.valueOf(Snackbar.lastText()));
        amount(main).setText("0");
        current(main).getView().findViewById(R.id.fragment_AddMoneyWallet).performClick();
        amount(main).setText("."); // a lone decimal point is no amount either
        current(main).getView().findViewById(R.id.fragment_AddMoneyWallet).performClick();
        // calls() lists every endpoint reached so far, so this also proves that none of the three
        // refused taps reached the server.
        assertFalse(server.calls().contains(Tags.AddWalletURL));

        // 100 + 200 from the quick buttons: registered, the payment page opens and stays unpaid.
        current(main).getView().findViewById(R.id.fragment_100Wallet).performClick();
        // The quick buttons add to the typed amount rather than replace it: 100 then 200 gives
        // "300.0".
        current(main).getView().findViewById(R.id.fragment_200Wallet).performClick();
        assertEquals("300.0", amount(main).getText().toString());
        String first = topUp(main);
        // topUp has already waited for this fragment, so the cast holds.
        FragmentPaymentWebview page = (FragmentPaymentWebview) current(main);
        page.getView().findViewById(R.id.fragment_payment_webview_textview_check).performClick();
        // Tapping check before any payment is marked paid leaves the page's status at "unpaid".
        waitFor(() -> "unpaid".equals(page.mStringPaymentStatus));
        main.onBackPressed();
        // The view must exist again before amount() reads the field, so the wait covers both the
        // fragment type and its view.
        waitFor(() -> current(main) instanceof Fragment_WalletAddMoney && current(main).getView() != null);

        amount(main).setText("250");
        String second = topUp(main);
        // Each topUp returns the page's order number, which is also the key of the payment in the
        // wallet area, so this shows two separate payments of 300.0 and 250.0.
        assertEquals("[300.0, 250.0]", "[" + payment(first).get("amount") + ", " + payment(second).get("amount") + "]");

        // Only the test's own call pays the second one; the first stays unpaid.
        assertTrue(WalletApi.markPaid(server, second));
        FragmentPaymentWebview page2 = (FragmentPaymentWebview) current(main);
        page2.getView().findViewById(R.id.fragment_payment_webview_textview_check).performClick();
        waitFor(() -> current(main) instanceof Fragment_WalletAddMoney);
        // Confirming the second payment must leave the first payment's record untouched.
        assertEquals("unpaid", ShopServer.str(payment(first), "status"));
        openWallet(main);
        // 150 + 250 = 400; the unpaid 300 is not added.
        assertEquals(Tags.LABEL_DOLLAR_SIGN + "400.0", text(main, R.id.fragment_wallet_textview_avl_balance));
    }

    @Test
    public void creditSummaryHistoryAndPayingTwoCheckedPendingOrders() throws Exception {
        MainActivity main = startApp();
        // The menu item with id 4 is the one that, as the wait below shows, opens
        // FragmentPayLaterCredits.
        main.onNavigationItemSelected(main.mNavigationView.getMenu().findItem(4));
        waitFor(() -> current(main) instanceof FragmentPayLaterCredits
                && text(main, R.id.fragment_available_credit_amount).length() > 0);
        // 25000 granted, 1200 + 450.5 + 800 unpaid
        assertEquals(Tags.LABEL_DOLLAR_SIGN + "2450.5", text(main, R.id.fragment_utilize_credit_amount));
        // Available credit is the granted amount less the unpaid total: 25000 − 2450.5 = 22549.5.
        assertEquals(Tags.LABEL_DOLLAR_SIGN + "22549.5", text(main, R.id.fragment_available_credit_amount));
        RecyclerView history = current(main).getView().findViewById(R.id.rcl_paylater_order);
        // The history list must show exactly one entry before moving on.
        waitFor(() -> history.getChildCount() == 1);

        current(main).getView().findViewById(R.id.fragment_paylater_paynow).performClick();
        // rowCount must reach 3 (one per unpaid order), and at least two rows must be laid out,
        // because the next steps reach children 0 and 1 directly.
        waitFor(() -> current(main) instanceof Fragment_Paylater_PendingOrder && rowCount(main) == 3 && pending(main).getChildCount() >= 2);
        // Nothing checked: the code's message, nothing sent.
        current(main).getView().findViewById(R.id.fragment_paylater_pendingorder).performClick();
        assertEquals("Please select order for payment", String.valueOf(Snackbar.lastText()));
        ((CheckBox) pending(main).getChildAt(0).findViewById(R.id.ckb_orderselection)).setChecked(true);
        ((CheckBox) pending(main).getChildAt(1).findViewById(R.id.ckb_orderselection)).setChecked(true);
        // The two checked rows are the 1200 and 450.5 orders, so the total is 1200 + 450.5 =
        // 1650.5.
        assertEquals(Tags.LABEL_DOLLAR_SIGN + "1650.5", text(main, R.id.fragment_totalamount));
        current(main).getView().findViewById(R.id.fragment_paylater_pendingorder).performClick();
        waitFor(() -> current(main) instanceof FragmentPaymentWebview);
        // The payment just created is the last entry of user 1's wallet history.
        JsonArray payments = server.userArea("1", "wallet").getAsJsonArray("history");
        JsonObject made = payments.get(payments.size() - 1).getAsJsonObject();
        // Both checked order numbers go into one payment, joined by a comma in list order.
        assertEquals("XB900001,XB900002", ShopServer.str(made, "orders_ids"));
        assertEquals("unpaid", ShopServer.str(made, "payment_status"));

        // Marking that payment paid is what lets the back press below show only the remaining
        // order.
        assertTrue(WalletApi.markPaid(server, ShopServer.str(made, "id")));
        main.onBackPressed();
        // After the payment, only the 800 order is left pending.
        waitFor(() -> current(main) instanceof Fragment_Paylater_PendingOrder && rowCount(main) == 1);
        // Removing ".0" lets the check pass whether the due amount is shown as 800 or 800.0.
        assertEquals(Tags.LABEL_DOLLAR_SIGN + "800", text(main, R.id.fragment_dueAmount_value).replace(".0", ""));
    }

    @Test
    public void creditApplicationFromCheckoutIsStoredOnTheServer() throws Exception {
        // Removing user 1's wallet data leaves them without credit, and the checkout then offers
        // Register Now instead of pay-later payment.
        noCreditOneProductInTheCartAndAnImageToPick();

        // Checkout, Pay Later: "Register Now" opens the application with the fields the configuration turns on.
        MainActivity main = startApp();
        PayLater_Credits_Form form = openCreditForm(main);
        View v = form.getView();
        // Every selector and all three document buttons must be visible when the configuration
        // switches none of them off.
        for (int field : new int[] {R.id.spn_BusinessCategory, R.id.spn_businessType, R.id.spn_MonthlyTurnOver, R.id.spn_CreditLmt,
                R.id.spn_PaymentTerms, R.id.btn_pancard, R.id.btn_AadharCard, R.id.btn_ResidentAddressProof}) {
            assertEquals(View.VISIBLE, v.findViewById(field).getVisibility());
        }
        ((Spinner) v.findViewById(R.id.spn_BusinessCategory)).setSelection(1);
        ((Spinner) v.findViewById(R.id.spn_businessType)).setSelection(2);
        ((Spinner) v.findViewById(R.id.spn_MonthlyTurnOver)).setSelection(2);
        ((Spinner) v.findViewById(R.id.spn_CreditLmt)).setSelection(2);
        // Picks one image for each of the three document sections.
        pickDocuments(main, v, R.id.btn_pancard, R.id.btn_AadharCard, R.id.btn_ResidentAddressProof);
        ((CheckBox) v.findViewById(R.id.frg_ckb_privacypolicy)).setChecked(true);
        // idle() runs between the selections and the save tap, so that work they queued on the
        // main looper has a chance to run first.
        idle();

        // No payment terms: refused, nothing sent.
        v.findViewById(R.id.fragment_paylater_profile_textview_save).performClick();
        // With payment terms still unselected, validation stops the save and no AddUpdatePayLater
        // request is made.
        assertEquals("Please fill in all mandatory fields", String.valueOf(Snackbar.lastText()));
        assertFalse(server.calls().contains(Tags.AddUpdatePayLater));

        ((Spinner) v.findViewById(R.id.spn_PaymentTerms)).setSelection(1);
        idle();
        v.findViewById(R.id.fragment_paylater_profile_textview_save).performClick();
        // A successful save both stores the application and returns to the cart, so the wait needs
        // both.
        waitFor(() -> server.userArea("1", "wallet").has("application") && current(main) instanceof FragmentCart);
        JsonObject application = server.userArea("1", "wallet").getAsJsonObject("application");
        assertEquals("Caterer", ShopServer.str(application, "business_category"));
        // Spinner positions map to stored values: category position 1 is "Caterer", limit position
        // 2 is "25000", terms position 1 is "7 Days".
        assertEquals("25000", ShopServer.str(application, "credit_limit"));
        assertEquals("7 Days", ShopServer.str(application, "payment_terms"));
        // One picked image gives a count of 1.
        assertEquals("1", ShopServer.str(application, "pancard_count"));

        // Opened again, the form shows the stored application from the profile, the limit locked, each document in its row.
        PayLater_Credits_Form again = openCreditForm(main);
        View w = again.getView();
        // Reopening loads the stored application: the credit-limit spinner becomes disabled, and
        // each document row holds one image view.
        waitFor(() -> !w.findViewById(R.id.spn_CreditLmt).isEnabled() && ((ViewGroup) w.findViewById(R.id.lnr_pancardImages)).getChildCount() == 1
                && ((ViewGroup) w.findViewById(R.id.lnr_aadharCardImages)).getChildCount() == 1
                && ((ViewGroup) w.findViewById(R.id.lnr_ResidencialImages)).getChildCount() == 1);
        assertEquals("Caterer", ((Spinner) w.findViewById(R.id.spn_BusinessCategory)).getSelectedItem().toString());

        // Saved again, the update reaches the stand-in with the documents.
        ((CheckBox) w.findViewById(R.id.frg_ckb_privacypolicy)).setChecked(true);
        idle();
        w.findViewById(R.id.fragment_paylater_profile_textview_save).performClick();
        // The second save is the second AddUpdatePayLater request; index 1 below is that update.
        waitFor(() -> server.requests(Tags.AddUpdatePayLater).size() == 2 && current(main) instanceof FragmentCart);
        JsonObject update = server.requests(Tags.AddUpdatePayLater).get(1);
        application = server.userArea("1", "wallet").getAsJsonObject("application");
        // The update sends each document as a one-element array of non-empty strings, and the
        // stored counts stay at 1.
        for (String k : new String[] {"pancard", "aadharcard", "address_proof"}) {
            assertEquals(1, update.getAsJsonArray(k).size());
            assertFalse(update.getAsJsonArray(k).get(0).getAsString().isEmpty());
            assertEquals("1", ShopServer.str(application, k + "_count"));
        }
    }

    /** A document section the configuration turns off is hidden and not asked for: the application goes without it. */
    @Test
    public void creditApplicationWithAHiddenDocumentSectionIsStored() throws Exception {
        // Setting "paylater_aadharcard" to "0" in the configuration hides the Aadhar button before
        // the app starts.
        server.configuration().addProperty("paylater_aadharcard", "0");
        noCreditOneProductInTheCartAndAnImageToPick();

        MainActivity main = startApp();
        View v = openCreditForm(main).getView();
        // The hidden section is GONE, so it takes no space and cannot be tapped.
        assertEquals(View.GONE, v.findViewById(R.id.btn_AadharCard).getVisibility());
        for (int spinner : new int[] {R.id.spn_BusinessCategory, R.id.spn_businessType, R.id.spn_MonthlyTurnOver, R.id.spn_CreditLmt, R.id.spn_PaymentTerms}) {
            ((Spinner) v.findViewById(spinner)).setSelection(1);
        }
        // Only the two visible sections get an image; the save still succeeds without the third.
        pickDocuments(main, v, R.id.btn_pancard, R.id.btn_ResidentAddressProof);
        ((CheckBox) v.findViewById(R.id.frg_ckb_privacypolicy)).setChecked(true);
        idle();
        v.findViewById(R.id.fragment_paylater_profile_textview_save).performClick();
        waitFor(() -> server.userArea("1", "wallet").has("application") && current(main) instanceof FragmentCart);
        JsonObject application = server.userArea("1", "wallet").getAsJsonObject("application");
        // The hidden section is stored with a count of 0, next to the count of 1 for the picked
        // PAN image.
        assertEquals("0", ShopServer.str(application, "aadharcard_count"));
        assertEquals("1", ShopServer.str(application, "pancard_count"));
    }

    /** No wallet or pay-later credit yet (nothing seeded for user 1), one product in the cart, an image the picker returns. */
    private void noCreditOneProductInTheCartAndAnImageToPick() throws Exception {
        // A real 4×4 PNG is written to a temp file so the app has a readable image at the path the
        // provider returns.
        File image = File.createTempFile("doc", ".png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", image);
        // Registers Images under the authority "test.images", which the picked URIs in
        // pickDocuments point at.
        Robolectric.setupContentProvider(Images.class, "test.images");
        Images.path = image.getAbsolutePath();
        // Removing user 1 from the wallet users means no wallet or credit exists for them.
        server.area("wallet").getAsJsonObject("users").remove("1");
        JsonObject line = new JsonObject();
        line.addProperty("product_id", "11");
        line.addProperty("sku", "SKU-11");
        line.addProperty("name", "Rice 5 kg");
        line.addProperty("price", "200");
        line.addProperty("qty", 1);
        JsonArray items = new JsonArray();
        items.add(line);
        // A single product line in the cart lets checkout proceed to the payment choice.
        server.userArea("1", "cart").add("items", items);
    }

    /** A picked image: its file path under the _data column. */
    public static class Images extends ContentProvider {
        /**
         * Static, because the provider instance is created by Robolectric; it is set after
         * registration and read on each query.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, projection and selection: every query returns one row whose _data
         * column holds the test image's path.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            cursor.addRow(new Object[] {path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Insert, delete and update change nothing; only query is used by the picker flow.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The bank-details update (nothing in the app calls it yet) sends each value under its own key. */
    @Test
    public void bankUpdateSendsEachValueUnderItsKey() {
        // Arguments after the URL are user "1", then bank id, account holder, account number, bank
        // name and IFSC, as the stored keys below confirm.
        new UpdateBankInfoService().fetchbankdata(context, AllURL.NEW_CRM1_URL + Tags.UpdateBankInfoWebservice,
                "1", "7", "Test User", "123456789", "State Bank", "SBIN0001");
        JsonObject bank = server.userArea("1", "wallet").getAsJsonObject("bank");
        // The stored record is read immediately after the call returns, with no wait.
        assertEquals("7 State Bank 123456789 SBIN0001", bank.get("bank_id").getAsString() + " " + bank.get("bank_name").getAsString()
                + " " + bank.get("bank_account_number").getAsString() + " " + bank.get("bank_ifsc").getAsString());
    }

    /** Taps each upload button of the form and picks the test image for it. */
    private static void pickDocuments(MainActivity main, View form, int... buttons) {
        // Each button is answered before the next is tapped, because
        // getNextStartedActivityForResult returns the started activities in order.
        for (int button : buttons) {
            form.findViewById(button).performClick();
            Intent picked = new Intent().setData(Uri.parse("content://test.images/1"));
            // Returning RESULT_OK with the content URI feeds the same intent back, as a real
            // picker would, and the app then resolves the URI through Images.
            shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        }
    }

    /** From the cart to checkout; Pay Later without credit offers "Register Now", which opens the form. */
    private static PayLater_Credits_Form openCreditForm(MainActivity main) throws Exception {
        main.findViewById(R.id.main_frame_cart).performClick();
        // Waits until the address spinner has entries, so proceed is tapped only after the cart
        // screen has finished loading.
        waitFor(() -> current(main) instanceof FragmentCart && current(main).getView() != null
                && ((Spinner) current(main).getView().findViewById(R.id.fragment_payment_spinner_address)).getCount() > 0);
        current(main).getView().findViewById(R.id.fragment_payment_textview_proceed).performClick();
        waitFor(() -> current(main) instanceof FragmentPaymentFinal && current(main).getView() != null
                && ((RadioGroup) current(main).getView().findViewById(R.id.fragment_payment_final_radiogroup)).getChildCount() == 3);
        ((RadioGroup) current(main).getView().findViewById(R.id.fragment_payment_final_radiogroup)).check(2);
        View register = current(main).getView().findViewById(R.id.lnr_register_paylater);
        waitFor(() -> register.getVisibility() == View.VISIBLE);
        current(main).getView().findViewById(R.id.fragment_register_paylater_text).performClick();
        waitFor(() -> current(main) instanceof PayLater_Credits_Form && current(main).getView() != null);
        return (PayLater_Credits_Form) current(main);
    }

    private void openWallet(MainActivity main) throws Exception {
        main.buildMenu();
        // Counting GetWalletAmount requests first lets the wait require a new fetch, so a second
        // call (as for the 400.0 check) reads a fresh balance rather than an earlier one.
        int before = server.requests(Tags.GetWalletAmount).size();
        main.onNavigationItemSelected(main.mNavigationView.getMenu().findItem(3));
        // isResumed is required as well as a view, so the balance text is read only after the
        // fragment is fully on screen.
        waitFor(() -> server.requests(Tags.GetWalletAmount).size() > before && current(main) instanceof Fragment_WalletAddMoney
                && current(main).getView() != null && current(main).isResumed());
    }

    /** Sends the typed amount; the payment page opens. Returns the gateway payment's id. */
    private String topUp(MainActivity main) throws Exception {
        int before = server.requests(Tags.AddWalletURL).size();
        current(main).getView().findViewById(R.id.fragment_AddMoneyWallet).performClick();
        waitFor(() -> current(main) instanceof FragmentPaymentWebview && current(main).getView() != null);
        // Exactly one AddWalletURL request per tap; a repeated or missing send fails here.
        assertEquals(before + 1, server.requests(Tags.AddWalletURL).size());
        // The page's order number is the payment id used by payment() and WalletApi.markPaid.
        return ((FragmentPaymentWebview) current(main)).mStringOrderNumber;
    }

    private JsonObject payment(String id) {
        // Reads the payment record by id from the shared wallet area, not from a user's area.
        return server.area("wallet").getAsJsonObject("payments").getAsJsonObject(id);
    }

    private static EditText amount(MainActivity main) {
        return current(main).getView().findViewById(R.id.edt_fragment_wallet_moneyAdd);
    }

    private static RecyclerView pending(MainActivity main) {
        View v = current(main).getView();
        // Returns null while the fragment has no view, so waits can poll safely during
        // transitions.
        return v == null ? null : v.findViewById(R.id.rcl_pendingorders);
    }

    private static int rowCount(MainActivity main) {
        RecyclerView rows = pending(main);
        // Gives -1 when the list or its adapter is not there yet, so waits for 3 or 1 keep polling
        // instead of failing.
        return rows == null || rows.getAdapter() == null ? -1 : rows.getAdapter().getItemCount();
    }
}

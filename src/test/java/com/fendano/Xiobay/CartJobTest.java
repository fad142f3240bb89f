/*
 * Drives checkout end to end through the app's screens against the ShopServer stub, checking both
 * what the screens show and what the stub recorded. setUp stores a login and seeds user "1"'s cart
 * with two lines; each test starts the app, opens the cart, waits until cartShown holds and
 * reaches the payment page through proceedToPayment. Assertions read the stub's state through
 * cart() and orders() and its call log through server.calls(). The view helpers at the end return
 * null while the current fragment has no view, so waited conditions stay false instead of
 * throwing.
 */
package com.fendano.Xiobay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.services.webservice.UpdatecartIntentService;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.SweetAlertDialog;
import com.fendano.Xiobay.comman.utils.SweetAlertDialogSingleButton;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.stubs.ShopServer;
import com.fendano.Xiobay.views.FragmentCart;
import com.fendano.Xiobay.views.FragmentConfirmOrder;
import com.fendano.Xiobay.views.FragmentCouponCode;
import com.fendano.Xiobay.views.FragmentHomeNewTheme;
import com.fendano.Xiobay.views.FragmentMyOrders;
import com.fendano.Xiobay.views.FragmentPaymentFinal;
import com.fendano.Xiobay.views.FragmentPaymentWebview;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Cart, coupons and checkout: from the toolbar's cart button to a placed order. */
public class CartJobTest extends JobTestSupport {

    /**
     * Runs before each test; JsonObject.add replaces any existing items member, so the cart holds
     * exactly these two lines when the test begins.
     */
    @Before
    public void setUp() throws Exception {
        saveLogin(true, true);
        JsonArray items = new JsonArray();
        // Rice at 200 times 1 and oil at 150 times 2 give the 500 subtotal that the totals
        // asserted below build on; price goes in as text and qty as a number.
        items.add(line("11", "Rice 5 kg", "200", 1));
        items.add(line("12", "Oil 1 l", "150", 2));
        server.userArea("1", "cart").add("items", items);
    }

    @Test
    public void changeQuantityApplyCouponAndPlaceCashOnDeliveryOrderWithOtp() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.main_frame_cart).performClick();
        waitFor(() -> cartShown(main));
        // 200 + 2 x 150 = 500, tax 5% 25, shipping 50
        assertEquals(Tags.LABEL_DOLLAR_SIGN + "575", text(main, R.id.fragment_payment_textview_grandtotal));

        // One more rice through the cart-update service: the server's cart and the totals follow (700 + 35 + 50).
        items(main).getChildAt(0).findViewById(R.id.row_cart_textview_plus).performClick();
        // Robolectric records started services without running them, and the app may have started
        // others first, so the loop skips queued intents until it reaches the cart-update one; it
        // relies on that intent having been queued, since an exhausted queue returns null.
        Intent update;
        do {
            update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!UpdatecartIntentService.class.getName().equals(update.getComponent().getClassName()));
        // Creates the service and runs handleIntent on the test thread, so its call to the stub
        // has finished before the wait below begins.
        Robolectric.buildIntentService(UpdatecartIntentService.class, update).create().handleIntent();
        waitFor(() -> (Tags.LABEL_DOLLAR_SIGN + "785").equals(text(main, R.id.fragment_payment_textview_grandtotal)));
        // The stub's own cart line now holds the new quantity, which shows the plus click reached
        // the server and not only the screen.
        assertEquals("2", ShopServer.str(cart().get(0).getAsJsonObject(), "qty"));

        // The coupon list; picking SAVE10 shows the cart summary in the list's place: 10% of 700 off.
        current(main).getView().findViewById(R.id.fragment_payment_textview_coupons).performClick();
        // Waits for both coupons in the list; the first row is SAVE10, which the placed order's
        // coupon_code confirms later.
        waitFor(() -> current(main) instanceof FragmentCouponCode && coupons(main) != null && coupons(main).getChildCount() == 2);
        coupons(main).getChildAt(0).performClick();
        waitFor(() -> current(main) instanceof FragmentCart
                && (Tags.LABEL_DOLLAR_SIGN + "715").equals(text(main, R.id.fragment_payment_textview_grandtotal)));
        // The 70 comes off, but the tax stays on 700: 700 - 70 + 35 + 50 = 715, the total waited
        // for above.
        assertEquals(Tags.LABEL_DOLLAR_SIGN + "-70", text(main, R.id.fragment_payment_textview_discount));
        // Picking a coupon must remove the coupon fragment, not just cover it: no fragment is left
        // under its class-name tag.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(FragmentCouponCode.class.getName()));

        // Proceed with the only address; cash on delivery is the first payment method.
        proceedToPayment(main);
        // The discounted total carries over to the payment page unchanged.
        assertEquals(Tags.LABEL_DOLLAR_SIGN + "715", text(main, R.id.fragment_payment_final_textview_grand_total));
        current(main).getView().findViewById(R.id.fragment_payment_final_textview_place_order).performClick();
        // Only a dialog that has the OTP field counts, so a different dialog showing first does
        // not end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.popup_order_password_edittext_otp) != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        // Read from the stub's cart area, since the app is never given the code; the length check
        // means the wrong code below differs from it in content, not in length.
        String code = ShopServer.str(server.userArea("1", "cart"), "otp");
        assertEquals(4, code.length());

        // A wrong code goes to the server (the app never gets the code), which refuses it: its message shows,
        // the dialog stays and nothing is placed.
        ((EditText) otp.findViewById(R.id.popup_order_password_edittext_otp)).setText(code.equals("1111") ? "2222" : "1111");
        // The view with id popup_order_password_textview_cancel_order is the one that submits the
        // code here.
        otp.findViewById(R.id.popup_order_password_textview_cancel_order).performClick();
        // String.valueOf turns a null last text into "null", so the condition is simply false
        // until a message shows, rather than throwing.
        waitFor(() -> String.valueOf(Snackbar.lastText()).contains("not correct"));
        assertTrue(otp.isShowing());
        // PAYMENT_METHOD_URL missing from the call log shows that no order request followed the
        // refused code.
        assertFalse(server.calls().contains(AllURL.PAYMENT_METHOD_URL));

        ((EditText) otp.findViewById(R.id.popup_order_password_edittext_otp)).setText(code);
        otp.findViewById(R.id.popup_order_password_textview_cancel_order).performClick();
        waitFor(() -> current(main) instanceof FragmentConfirmOrder);
        JsonObject order = orders().get(0).getAsJsonObject();
        // The stub records the total with a decimal part, so 715 on screen appears as "715.0"
        // here.
        assertEquals("715.0", ShopServer.str(order, "grand_total"));
        assertEquals("cashondelivery", ShopServer.str(order, "payment_method"));
        assertEquals("SAVE10", ShopServer.str(order, "coupon_code"));
        // Placing the order empties the stub's cart items.
        assertEquals(0, cart().size());
        assertTrue(text(main, R.id.fragment_confirm_order_textview_order_id).contains(ShopServer.str(order, "order_id")));

        // "Continue shopping": the home screen with its toolbar and buttons.
        main.findViewById(R.id.fragment_confirm_order_textview_continue).performClick();
        assertHomeWithBars(main);
    }

    /** An account the shop has deactivated: placing the order says so, and OK logs the user out to the home screen. */
    @Test
    public void deactivatedAccountIsToldAtCheckoutAndLoggedOut() throws Exception {
        MainActivity main = startApp();
        // Set after startApp, so the app starts with an active user and only later replies see the
        // account as inactive.
        server.user("1").addProperty("is_active", "0");
        main.findViewById(R.id.main_frame_cart).performClick();
        waitFor(() -> cartShown(main));
        proceedToPayment(main);
        current(main).getView().findViewById(R.id.fragment_payment_final_textview_place_order).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialogSingleButton && ShadowDialog.getLatestDialog().isShowing());
        SweetAlertDialogSingleButton refused = (SweetAlertDialogSingleButton) ShadowDialog.getLatestDialog();
        assertEquals("Your account has been deactivated. Please contact the store.", refused.getContentView().getText().toString());
        refused.getConfirmButton().performClick();
        // Both must hold: the home fragment is current and getUserDataObj returns null, which is
        // how the test sees the stored login was cleared.
        waitFor(() -> current(main) instanceof FragmentHomeNewTheme && new PostParseGet(main).getUserDataObj(main) == null);
        // Gson's getAsJsonArray returns null for a member that was never added, so null here means
        // the orders array was never created.
        assertNull(orders()); // nothing placed
    }

    @Test
    public void onlinePaymentOpensThePaymentPageAndStaysUnpaid() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.main_frame_cart).performClick();
        waitFor(() -> cartShown(main));
        // An unknown code is refused with the server's reason; the total stays.
        EditText promo = current(main).getView().findViewById(R.id.fragment_review_edittext_promocode);
        promo.setText("NOPE");
        current(main).getView().findViewById(R.id.fragment_payment_textview_apply).performClick();
        // The reason comes from the stub and shows in the coupon message view, not in the
        // Snackbar.
        waitFor(() -> text(main, R.id.fragment_payment_textview_coupon_msg).contains("not valid"));
        assertEquals(Tags.LABEL_DOLLAR_SIGN + "575", text(main, R.id.fragment_payment_textview_grandtotal));

        proceedToPayment(main);
        RadioGroup methods = current(main).getView().findViewById(R.id.fragment_payment_final_radiogroup);
        // RadioGroup.check selects by view id, not by position, so this picks the child whose id
        // is 1; the razorpay method asserted below shows which one that is.
        methods.check(1);
        current(main).getView().findViewById(R.id.fragment_payment_final_textview_place_order).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.fendano.Xiobay.comman.utils.SweetAlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((com.fendano.Xiobay.comman.utils.SweetAlertDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        // The view must exist too, because the check button is looked up on it below.
        waitFor(() -> current(main) instanceof FragmentPaymentWebview && current(main).getView() != null);
        // The order is created and the cart emptied by the time the gateway page opens, before any
        // payment is made.
        assertEquals(0, cart().size());
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("razorpay", ShopServer.str(order, "payment_method"));

        // The gateway never pays by itself: checking leaves the payment unpaid.
        FragmentPaymentWebview page = (FragmentPaymentWebview) current(main);
        page.getView().findViewById(R.id.fragment_payment_webview_textview_check).performClick();
        // Reads the fragment's mStringPaymentStatus field directly; the stub's order must say
        // unpaid as well, so the two agree.
        waitFor(() -> "unpaid".equals(page.mStringPaymentStatus));
        assertEquals("unpaid", ShopServer.str(order, "payment_status"));
        assertTrue(String.valueOf(Snackbar.lastText()).contains("not been received"));
    }

    @Test
    public void cancelOrderPutsThePaymentOffAndMyOrdersListsTheOrderUnpaid() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.main_frame_cart).performClick();
        waitFor(() -> cartShown(main));
        proceedToPayment(main);
        ((RadioGroup) current(main).getView().findViewById(R.id.fragment_payment_final_radiogroup)).check(1);
        current(main).getView().findViewById(R.id.fragment_payment_final_textview_place_order).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());

        // "Cancel order" puts the payment off: the user's orders, the one just placed unpaid.
        Button cancel = ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getCancelButton();
        // The cancel button must be visible and labelled with the cancel_order string before it is
        // clicked.
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals(main.getString(R.string.cancel_order), cancel.getText().toString());
        cancel.performClick();
        // Exactly one row, the order just placed, must be in the list before the row checks run.
        waitFor(() -> current(main) instanceof FragmentMyOrders && myOrders(main) != null && myOrders(main).getChildCount() == 1);
        JsonObject order = orders().get(0).getAsJsonObject();
        View row = myOrders(main).getChildAt(0);
        assertEquals(ShopServer.str(order, "order_id"), ((TextView) row.findViewById(R.id.row_paylater_order_textview_order_details)).getText().toString());
        // No coupon here, so the total is 500 + 25 tax + 50 shipping = 575, shown with a decimal
        // part.
        assertEquals(Tags.LABEL_DOLLAR_SIGN + "575.0", ((TextView) row.findViewById(R.id.row_paylater_textview_total)).getText().toString());
        assertEquals("unpaid", ((TextView) row.findViewById(R.id.row_paylater_textview_payment_status_value)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.row_paylater_textview_date)).getText().toString().startsWith("Order On "));
        // No cancel call went out: the order stays and only its payment is put off.
        assertFalse(server.calls().contains(Tags.CancelOrderWebservice));
    }

    @Test
    public void walletPaysPartAndPayLaterTheRest() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.main_frame_cart).performClick();
        waitFor(() -> cartShown(main));
        proceedToPayment(main);

        // The whole balance (150) goes to the 575 order; pay later takes the other 425.
        current(main).getView().findViewById(R.id.fragment_review_relative_wallet_checkBox).performClick();
        // The wallet box is ticked before a method is chosen, and the wait makes sure the reduced
        // total is on screen first.
        waitFor(() -> (Tags.LABEL_DOLLAR_SIGN + "425").equals(text(main, R.id.fragment_payment_final_textview_grand_total)));
        ((RadioGroup) current(main).getView().findViewById(R.id.fragment_payment_final_radiogroup)).check(2);
        current(main).getView().findViewById(R.id.fragment_payment_final_textview_place_order).performClick();
        waitFor(() -> current(main) instanceof FragmentConfirmOrder);
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("paylater", ShopServer.str(order, "payment_method"));
        assertEquals("150.0", ShopServer.str(order, "wallet_amt_use"));
        assertEquals("425.0", ShopServer.str(order, "amount_due"));
        JsonObject wallet = server.userArea("1", "wallet");
        // 150 - 150 leaves a balance of 0.0 in the stub's wallet.
        assertEquals("0.0", ShopServer.str(wallet, "balance"));
        JsonArray credit = wallet.getAsJsonArray("paylater_orders");
        // The newest pay-later entry is the last one, and it holds the 425 left after the wallet:
        // 575 - 150 = 425.
        assertEquals("425", ShopServer.str(credit.get(credit.size() - 1).getAsJsonObject(), "grand_total"));
        // Pay later skips the OTP step that cash on delivery goes through.
        assertFalse(server.calls().contains(Tags.VerifyUserOTPWebservice));
    }

    /** The wallet's answer (with the credit limit) was refused: pay later says the server could not be reached and places nothing. */
    @Test
    public void payLaterWithoutTheCreditLimitSaysSoAndPlacesNoOrder() throws Exception {
        // Registered before startApp, so every wallet-amount request in this test gets the failure
        // reply.
        server.register(Tags.GetWalletAmount, data -> ShopServer.fail("Try again later"));
        MainActivity main = startApp();
        main.findViewById(R.id.main_frame_cart).performClick();
        waitFor(() -> cartShown(main));
        proceedToPayment(main);
        // Waits until the failed wallet request has gone out, so pay later is chosen with no
        // credit limit known.
        waitFor(() -> server.calls().contains(Tags.GetWalletAmount));
        ((RadioGroup) current(main).getView().findViewById(R.id.fragment_payment_final_radiogroup)).check(2);
        current(main).getView().findViewById(R.id.fragment_payment_final_textview_place_order).performClick();
        // Checked right after the click with no wait, so the message must be shown within the
        // click itself.
        assertEquals("Not able to communicate with the server", String.valueOf(Snackbar.lastText()));
        assertNull(orders());
    }

    /**
     * Reads user 1's cart items straight from the stub, the same member setUp replaced.
     */
    private JsonArray cart() {
        return server.userArea("1", "cart").getAsJsonArray("items");
    }

    /**
     * Orders are read from the stub's shared cart area, not from user 1's, and come back null
     * while that area has no orders member.
     */
    private JsonArray orders() {
        return server.area("cart").getAsJsonArray("orders");
    }

    /**
     * Builds one cart line; sku is derived from the id, so id 11 gets SKU-11.
     */
    private static JsonObject line(String id, String name, String price, int qty) {
        JsonObject o = new JsonObject();
        o.addProperty("product_id", id);
        o.addProperty("sku", "SKU-" + id);
        o.addProperty("name", name);
        o.addProperty("price", price);
        o.addProperty("qty", qty);
        return o;
    }

    /** The cart's "proceed to payment": the payment page with its three methods. */
    private static void proceedToPayment(MainActivity main) throws Exception {
        // Waits for all three payment methods, because the tests pick methods by id right after.
        current(main).getView().findViewById(R.id.fragment_payment_textview_proceed).performClick();
        waitFor(() -> current(main) instanceof FragmentPaymentFinal && current(main).getView() != null
                && ((RadioGroup) current(main).getView().findViewById(R.id.fragment_payment_final_radiogroup)).getChildCount() == 3);
    }

    /** The cart's two lines and the user's addresses (proceeding needs one) are on screen. */
    private static boolean cartShown(MainActivity main) {
        // Returns false rather than throwing while the fragment's view is not built, because
        // items() then gives null; the address spinner must also have at least one entry.
        if (!(current(main) instanceof FragmentCart) || items(main) == null || items(main).getChildCount() != 2) return false;
        Spinner addresses = current(main).getView().findViewById(R.id.fragment_payment_spinner_address);
        return addresses.getAdapter() != null && addresses.getAdapter().getCount() > 0;
    }

    /**
     * Null when the current fragment has no view, which callers treat as not ready.
     */
    private static LinearLayout items(MainActivity main) {
        View v = current(main).getView();
        return v == null ? null : v.findViewById(R.id.fragment_cart_linear_items);
    }

    /**
     * Follows the same null rule as items(), for the my-orders list.
     */
    private static RecyclerView myOrders(MainActivity main) {
        View v = current(main).getView();
        return v == null ? null : v.findViewById(R.id.fragment_my_orders_recycler);
    }

    /**
     * Follows the same null rule, for the coupon list; the coupon test waits on its child count.
     */
    private static ListView coupons(MainActivity main) {
        View v = current(main).getView();
        return v == null ? null : v.findViewById(R.id.fragment_coupon_listview);
    }
}

/*
 * Small helpers for the screens. check_Internet asks ConnectivityManager about the active network,
 * and hideKeyboard closes the soft keyboard using a window token. The two event methods only write
 * a debug line, and the static getScreenResolution formats the display size.
 */
package com.fendano.Xiobay.comman.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Connectivity check, keyboard hiding and event logging shared by the screens.
 */
public class CommonHelper {

    /** True when the device has a connected network. */
    @SuppressWarnings("deprecation")
    public boolean check_Internet(Context context) {
        // A null context or a missing connectivity service counts as offline rather than throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Only the active network is checked; connected means the link is up, not that the shop
        // server answers.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // With nothing focused, the decor view supplies the token, since
            // hideSoftInputFromWindow needs a token from the activity's window.
            focus = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void logAddedToCartEvent(Context context, String sku, String contentType, String currency, double price) {
        // The event is only logged. For example, sku "A1" with price 2.5 logs "... price=2.5".
        Utility.debugger("event added_to_cart sku=" + sku + " type=" + contentType + " currency=" + currency + " price=" + price);
    }

    public void logAddedToWishlistEvent(Context context, String sku, String contentType, String currency, double price) {
        Utility.debugger("event added_to_wishlist sku=" + sku + " type=" + contentType + " currency=" + currency + " price=" + price);
    }

    /** "width x height" of the screen in pixels, e.g. "1080x1920". */
    public static String getScreenResolution(Context context) {
        // Unlike the other helpers, this one needs a non-null context.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }
}

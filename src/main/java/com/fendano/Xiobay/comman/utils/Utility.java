package com.fendano.Xiobay.comman.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Logging and price formatting helpers.
 */
public class Utility {

    public static final String LOG_TAG = "Xiobay";
    /** Preference file and key (the empty string) where the store's currency symbol is kept. */
    public static final String PREF_CURRENCY = "SHARED_PREFRENCE_CURRENCY";

    /** Debug log line. */
    public static void debugger(String message) {
        // String.valueOf turns a null message into "null", since Log.d needs a non-null message.
        Log.d(LOG_TAG, String.valueOf(message));
    }

    /**
     * value * rate in the given DecimalFormat pattern, after the store's currency symbol (saved under
     * SHARED_PREFRENCE_CURRENCY, Tags.LABEL_DOLLAR_SIGN when none is saved). A rate of 0 or less
     * (no rate saved) counts as 1.
     */
    public static String getDecimalFormateForCheckout(Context context, double value, double rate, String pattern) {
        return currencySymbol(context) + getDecimalFormateForCheckoutWithoutCurrency(context, value, rate, pattern);
    }

    /** value * rate in the given DecimalFormat pattern (dot as decimal point), with no symbol. */
    public static String getDecimalFormateForCheckoutWithoutCurrency(Context context, double value, double rate, String pattern) {
        double factor = rate > 0 ? rate : 1;
        // Locale.US symbols keep the dot as the decimal point on any device. E.g. value 12.5, rate
        // 2 and pattern "0.00" give "25.00".
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(value * factor);
    }

    private static String currencySymbol(Context context) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(PREF_CURRENCY, Context.MODE_PRIVATE);
            String symbol = preferences.getString("", "");
            // An empty saved symbol counts as none.
            if (symbol != null && !symbol.isEmpty()) {
                return symbol;
            }
        }
        return Tags.LABEL_DOLLAR_SIGN;
    }
}

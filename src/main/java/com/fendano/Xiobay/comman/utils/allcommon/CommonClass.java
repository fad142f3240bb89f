package com.fendano.Xiobay.comman.utils.allcommon;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.services.gsonvo.GetCountryData;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Shared screen helpers: price rows, toasts, the veg mark, saved country list and store values.
 */
public class CommonClass {

    /** Preference file / key of the saved country reply (see SaveCountryAllData). */
    public static final String PREF_COUNTRY = "SHARED_PREFRENCE_COUNTRY";
    public static final String KEY_COUNTRY_DATA = "country_data";
    /** Preference file / key of the shipping charge per piece (gift-box calculation). */
    public static final String PREF_SHIPPING_CHARGES = "SHARED_PREFRENCE_SHIPPING_CHARGES";
    public static final String KEY_SHIPPING_CHARGES = "shipping_charges";

    /** A toast in the middle of the screen. */
    public static void ToastonCenter(Context context, String message) {
        if (context == null) {
            return;
        }
        // A null message shows as empty text.
        Toast toast = Toast.makeText(context, message == null ? "" : message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** Screen width in dp. */
    public static int DeviceWidth_DP(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Rounded, not truncated: 1080 px at density 3.0 gives 360 dp.
        return Math.round(metrics.widthPixels / metrics.density);
    }

    /** Screen width in pixels. */
    public int DeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of a small banner (4:1) of the given width. */
    public int HeightSmallBanner(int width) {
        // Integer division truncates: width 1081 gives 270.
        return width / 4;
    }

    /** Height of a large banner (2:1) of the given width. */
    public int HeightLargeBanner(int width) {
        return width / 2;
    }

    /** Height of an extra-large banner (4:3) of the given width. */
    public int HeightExtraLargeBanner(int width) {
        // Multiplies before dividing to lose less to truncation: 1080 gives 810.
        return width * 3 / 4;
    }

    /** A URL made safe to open: spaces become %20. */
    public static String URL_AllURL(String url) {
        // Trims first, then encodes only spaces; other characters pass through unchanged. Null
        // stays null.
        return url == null ? null : url.trim().replace(" ", "%20");
    }

    /**
     * Green mark for veg ("veg" or "1"), brown mark for non-veg ("non-veg", "nonveg" or "2"); no
     * mark for any other code.
     */
    public static void Display_Veg_NonVeg_Icon(String code, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Case and surrounding spaces are ignored, so " VEG " matches.
        String c = code == null ? "" : code.trim().toLowerCase(java.util.Locale.US);
        if (c.equals("veg") || c.equals("1")) {
            imageView.setImageResource(R.drawable.core_ic_veg);
            imageView.setVisibility(View.VISIBLE);
        } else if (c.equals("non-veg") || c.equals("nonveg") || c.equals("non veg") || c.equals("2")) {
            imageView.setImageResource(R.drawable.core_ic_non_veg);
            imageView.setVisibility(View.VISIBLE);
        } else {
            // GONE, so the missing mark takes no room.
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Plain price row. With a special price: shownPrice shows it and otherPrice the main price struck
     * through. Without: shownPrice shows the main price, otherPrice and the discount are hidden.
     */
    public static void Hide_Show_HomePagePriceAndDiscount(Context context, TextView shownPrice, TextView otherPrice,
                                                          TextView discount, String mainPrice, String specialPrice) {
        // A whitespace-only special price counts as none.
        if (isEmpty(specialPrice)) {
            show(shownPrice, mainPrice, false);
            hide(otherPrice);
            hide(discount);
        } else {
            show(shownPrice, specialPrice, false);
            // The discount view keeps its current visibility in this branch.
            show(otherPrice, mainPrice, true);
        }
    }

    /** As Hide_Show_HomePagePriceAndDiscount when showFlag is "1"; any other flag hides the whole price row. */
    public static void Hide_Show_WholeAppPriceAndDiscount(Context context, TextView shownPrice, TextView otherPrice,
                                                          TextView discount, String mainPrice, String specialPrice,
                                                          String showFlag) {
        // Only exactly "1" shows the row; null, "0" and " 1" all hide it.
        if (!"1".equals(showFlag)) {
            hide(shownPrice);
            hide(otherPrice);
            hide(discount);
            return;
        }
        Hide_Show_HomePagePriceAndDiscount(context, shownPrice, otherPrice, discount, mainPrice, specialPrice);
    }

    /**
     * Labelled MRP / WSP row (texts already carry their labels). With a WSP: wspView shows it and
     * mrpView the MRP struck through. Without: mrpView shows the MRP alone, wspView and the discount
     * are hidden.
     */
    public static void ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(Context context, TextView wspView, TextView mrpView,
                                                           TextView discount, String mrpLabel, String wspLabel,
                                                           String mrpText, String wspText) {
        if (isEmpty(wspText)) {
            show(mrpView, mrpText, false);
            hide(wspView);
            hide(discount);
        } else {
            show(wspView, wspText, false);
            show(mrpView, mrpText, true);
        }
    }

    /** The same rule for the listing and detail screens. */
    public static void ShowWSP_MRP_With_STRIKE(Context context, TextView wspView, TextView mrpView, TextView discount,
                                               String mrpLabel, String wspLabel, String mrpText, String wspText) {
        ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(context, wspView, mrpView, discount, mrpLabel, wspLabel, mrpText, wspText);
    }

    /** Saves the country call's reply ({"data":{"details":[..]}}) for GetCountryAllData. */
    public static void SaveCountryAllData(Context context, String countryReplyJson) {
        // commit() writes synchronously, so the data is on disk when this returns. It blocks the
        // calling thread.
        context.getSharedPreferences(PREF_COUNTRY, Context.MODE_PRIVATE).edit()
                .putString(KEY_COUNTRY_DATA, countryReplyJson).commit();
    }

    /** The saved countries; empty when none are saved. */
    public static ArrayList<GetCountryData.CountryDetail> GetCountryAllData(Context context) {
        String json = context.getSharedPreferences(PREF_COUNTRY, Context.MODE_PRIVATE).getString(KEY_COUNTRY_DATA, "");
        if (!isEmpty(json)) {
            try {
                // Gson throws a runtime exception on malformed JSON, caught below. A missing level
                // at any depth gives an empty list.
                GetCountryData data = new Gson().fromJson(json, GetCountryData.class);
                if (data != null && data.getData() != null && data.getData().getDetails() != null) {
                    return data.getData().getDetails();
                }
            } catch (RuntimeException e) {
                Utility.debugger("saved countries unreadable: " + e);
            }
        }
        return new ArrayList<>();
    }

    /** The saved shipping charge per piece, "0" when none is saved. */
    public static String RetriveShippingCharges(Context context) {
        String value = context.getSharedPreferences(PREF_SHIPPING_CHARGES, Context.MODE_PRIVATE)
                .getString(KEY_SHIPPING_CHARGES, "");
        try {
            // Only checks that the text parses and returns it unchanged. "" and non-numbers give
            // "0".
            Double.parseDouble(value);
            return value;
        } catch (RuntimeException e) {
            return "0";
        }
    }

    /**
     * A value of the store the app is set to ("Supplier_id" or "Authkey"), as saved when the store
     * was picked; the current Tags value when none is saved.
     */
    public static String getNotificationParametr(String name, Context context) {
        SharedPreferences store = context.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_STORE_SELECTION, Context.MODE_PRIVATE);
        // Names match ignoring case. Any other name is read straight from the store file, giving
        // "" when absent.
        if ("Supplier_id".equalsIgnoreCase(name)) {
            String saved = store.getString(Tags.TAG_SUPPLIERID, "");
            return isEmpty(saved) ? Tags.SUPPLIER_ID : saved;
        }
        if ("Authkey".equalsIgnoreCase(name)) {
            String saved = store.getString(Tags.TAG_AUTHKEY, "");
            return isEmpty(saved) ? Tags.AUTHKEY : saved;
        }
        return store.getString(name, "");
    }

    private static boolean isEmpty(String s) {
        // Whitespace-only strings count as empty.
        return s == null || s.trim().isEmpty();
    }

    private static void show(TextView view, String text, boolean strike) {
        if (view == null) {
            return;
        }
        view.setText(text);
        view.setVisibility(View.VISIBLE);
        if (strike) {
            // Paint flags stay on the view, so strike is both set and cleared; otherwise a view
            // struck once would stay struck.
            view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            view.setPaintFlags(view.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    private static void hide(TextView view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}

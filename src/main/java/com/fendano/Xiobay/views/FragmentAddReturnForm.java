package com.fendano.Xiobay.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;

/**
 * The return form of an order line. No screen of the app opens it yet; the return request
 * (AddReturnFormInfo) reads the line being returned from here.
 */
public class FragmentAddReturnForm extends NonCartFragment {

    /** The order line the form is about (set by whoever opens the form). */
    public static String str_OrderId = "", str_ProductId = "", str_Quantity = "1", str_Reason = "";

    /**
     * The view is only the product id of the line. It is read when the view is created, so the
     * fields must be set before the form is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getActivity());
        textView.setText(str_ProductId);
        return textView;
    }

    /** The returned line as the return request sends it under "images". */
    public static JSONObject createCustomOptionJsonSingleNew() {
        // The fields are static and shared by every form, so this holds whatever was last set. qty
        // is sent as a string, "1" unless set.
        JSONObject object = new JSONObject();
        try {
            object.put("order_id", str_OrderId);
            object.put("product_id", str_ProductId);
            object.put("qty", str_Quantity);
            object.put("reason", str_Reason);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}

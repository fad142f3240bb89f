/*
 * Shows the confirmation of a placed order from values handed in as fragment arguments. onCreate
 * copies the order id, message, product count and total out of the arguments. onCreateView writes
 * them into the layout with labels from the saved language data. doWork zeroes the cart badge and
 * hides the options bar, and the continue link hands control back to
 * MainActivity.enterApplication.
 */
package com.fendano.Xiobay.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData.GetLanguage;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.controllers.MainActivity;

import java.text.DecimalFormat;

/**
 * The order confirmation shown after an order is placed (cash on delivery, or a payment that came
 * back paid): the message, the order number, the items and the total; "continue shopping" shows
 * the home screen again.
 */
public class FragmentConfirmOrder extends CartFragments {
    public static final String FRAGMENT_ID = "27";
    MainActivity mainActivity;
    View fragmentView;
    GetLanguage mGetLanguage;
    public String mStringOrderId = "", mStringMessage = "", mStringTotalProducts = "";
    public double mDoubleTotal = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each missing key leaves an empty string, and a missing "totalprice" gives 0.0, so
            // the screen still builds with blank texts and a total of 0 when an argument is
            // absent.
            mStringOrderId = bundle.getString(Tags.FINAL_ORDER_ID, "");
            mStringMessage = bundle.getString("codsuccess", "");
            mStringTotalProducts = bundle.getString("totalproducts", "");
            mDoubleTotal = bundle.getDouble("totalprice");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_confirm_order, container, false);
        // The language data must be read before the texts below use it. The total label fills the
        // template's %1$s with the product count, then adds the dollar sign and the price with
        // grouping and at most two decimals: 1234.567 becomes "1,234.57", 1234.5 becomes "1,234.5"
        // and 0 becomes "0".
        mGetLanguage = new PostParseGet(mainActivity).getLangDataObj(mainActivity);
        ((TextView) fragmentView.findViewById(R.id.fragment_confirm_order_textview_message)).setText(mStringMessage);
        ((TextView) fragmentView.findViewById(R.id.fragment_confirm_order_textview_order_id)).setText("#" + mStringOrderId);
        ((TextView) fragmentView.findViewById(R.id.fragment_confirm_order_textview_total)).setText(
                mGetLanguage.getStrtotal().replace("%1$s", mStringTotalProducts) + "  "
                        + Tags.LABEL_DOLLAR_SIGN + new DecimalFormat("##,###,##0.##").format(mDoubleTotal));
        TextView mTextViewContinue = fragmentView.findViewById(R.id.fragment_confirm_order_textview_continue);
        mTextViewContinue.setText(mGetLanguage.getContinueshopping());
        mTextViewContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.enterApplication();
            }
        });
        return fragmentView;
    }

    @Override
    public void doWork() {
        // Placing the order emptied the cart.
        mainActivity.updateCartCount(0);
        // When MainActivity has not set up the options bar, hiding it is skipped.
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        }
    }
}

package com.fendano.Xiobay.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData.GetLanguage;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;

/**
 * The user's orders. Opened when an order was placed but its payment was put off; the order list
 * itself is not part of the app yet, so the screen only names itself.
 */
public class FragmentMyOrders extends NonCartFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GetLanguage mGetLanguage = new PostParseGet(getActivity()).getLangDataObj(getActivity());
        TextView textView = new TextView(getActivity());
        textView.setPadding(24, 24, 24, 24);
        textView.setText(mGetLanguage.getMyorders());
        return textView;
    }
}

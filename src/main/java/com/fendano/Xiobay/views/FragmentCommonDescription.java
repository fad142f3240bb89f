/*
 * Shows a block of HTML text passed in through the fragment arguments, with MyTagHandler handling
 * tags that Html.fromHtml does not support itself. The text is read in onCreate under a key equal
 * to the app_name string resource, so the caller must store it under that same key. With no
 * arguments the empty default is rendered. Both onResume and doWork() make the activity's options
 * bar, search icon and toolbar visible again.
 */
package com.fendano.Xiobay.views;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.ui.MyTagHandler;
import com.fendano.Xiobay.controllers.MainActivity;

/**
 * This fragment is used for termsandconditions description and other menus
 */

public class FragmentCommonDescription extends NonCartFragment {


    private MainActivity mainActivity;
    public View fragmentView = null;
    TextView mTextViewTitle;
    String mStringDescription = "";
    private PostParseGet mPostParseGet;
    public static final String FRAGMENT_ID = "34";
    Bundle mBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        /** Collect the Arguments*/
        mBundle = getArguments();
        if (mBundle != null) {
            /** Here have description */
            mStringDescription = mBundle.getString(getString(R.string.app_name));
        }
    }

    /**
     * Factory method for this fragment
     */
    public static FragmentCommonDescription newInstance() {
        // Sets no arguments, so an instance made here shows empty text unless setArguments is
        // called before it is created.
        return new FragmentCommonDescription();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_text_description, container,
                false);
        mTextViewTitle = fragmentView.findViewById(R.id.fragment_text_description_textview_title);
        // The HTML is parsed on each view creation, from the text fixed in onCreate. No image
        // getter is passed.
        mTextViewTitle.setText(Html.fromHtml(mStringDescription, null, new MyTagHandler()));
        return fragmentView;
    }

    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }


    public void onResumeData() {
        // The null checks let this run even when the activity has not set these views. Repeated
        // calls only set VISIBLE again.
        if (mainActivity.mRelativeLayoutOptions != null) {

            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        if (mainActivity.mImageViewSearch != null) {

            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        }
        if (mainActivity.toolbar != null) {

            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // keep the keypad hidden
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The same visibility restore runs here and from doWork(), so either entry path leaves the
        // bars shown.
        onResumeData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

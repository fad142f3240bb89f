/*
 * Collects a mobile number and its code, prefilled from the stored login, and writes them back
 * into that stored login object. onCreate binds a PostParseGet to the host activity. onCreateView
 * reads the language strings and the saved user to fill both inputs, and the Save label calls
 * save(). save() checks the number, turns the saved login into a JSON tree through Gson, replaces
 * the two user values, stores the tree and then leaves the screen.
 */
package com.fendano.Xiobay.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData.GetLanguage;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.controllers.MainActivity;

import org.json.JSONObject;

/**
 * Asks for the mobile number an order OTP is sent to, when checkout finds none ("frompayment"):
 * the number and its country code are kept with the login data and the user goes back to payment.
 */
public class FragmentUpdateProfile extends CartFragments {
    MainActivity mainActivity;
    PostParseGet mPostParseGet;
    GetLanguage mGetLanguage;
    EditText mEditTextPhoneCode, mEditTextMobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if any other activity hosts this fragment; the same
        // instance is used for storage, snackbars and navigation.
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_update_profile, container, false);
        // Loaded here, so save() depends on onCreateView having run: the Save label and the
        // validation message both come from this object.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mEditTextPhoneCode = fragmentView.findViewById(R.id.fragment_update_profile_edittext_phone_code);
        mEditTextMobile = fragmentView.findViewById(R.id.fragment_update_profile_edittext_mobile);
        GetLoginData login = mPostParseGet.getUserDataObj(mainActivity);
        // With no stored login, both inputs start empty, and save() later stops after validation.
        if (login != null) {
            mEditTextPhoneCode.setText(login.getData().getUser().getPhone_code());
            mEditTextMobile.setText(login.getData().getUser().getApp_user_mobileno());
        }
        TextView mTextViewSave = fragmentView.findViewById(R.id.fragment_update_profile_textview_save);
        mTextViewSave.setText(mGetLanguage.getSubmit());
        mTextViewSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        return fragmentView;
    }

    /** A mobile number of 7 to 15 digits is required. */
    void save() {
        String mobile = mEditTextMobile.getText().toString().trim();
        // Only digits are allowed after trimming. "5551234" (7 digits) passes, while "555 1234" or
        // "+5551234" fails. The phone code input is not checked at all.
        if (!mobile.matches("[0-9]{7,15}")) {
            Snackbar.with(mainActivity).text(mGetLanguage.getValidmobilenumber()).show(mainActivity);
            return;
        }
        // The login is read again at save time, not reused from onCreateView.
        GetLoginData login = mPostParseGet.getUserDataObj(mainActivity);
        if (login == null) {
            return;
        }
        try {
            // The Gson round-trip gives the stored object as JSON. getJSONObject throws if "data"
            // or "user" is absent, which lands in the catch below. put replaces the value already
            // under each key.
            JSONObject saved = new JSONObject(new Gson().toJson(login));
            JSONObject user = saved.getJSONObject("data").getJSONObject("user");
            user.put("app_user_mobileno", mobile);
            user.put("phone_code", mEditTextPhoneCode.getText().toString().trim());
            mPostParseGet.setUserDataObj(mainActivity, saved);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The screen is left only after the store call returns without an exception.
        mainActivity.onBackPressed();
    }
}

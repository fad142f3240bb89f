/*
 * Flow: onCreate makes the helpers. onCreateView binds the six inputs, wires Continue and Back,
 * rebuilds the two extra-page lists from VersionCall.appVersionVO, and starts a background country
 * fetch when none are stored. Values pass between the sign-up pages only through static Tags
 * fields, so they outlive this fragment. onResume and doWork refill empty inputs from those
 * fields, and pages three and four read the lists built here. onContinue validates in a fixed
 * order and writes Tags only when every check passes.
 */
package com.fendano.Xiobay.views.Login;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.loaders.LoaderTaskWithoutProgressDialog;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.webservice.FetchCountryService;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.CommonHelper;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.allcommon.CommonClass;
import com.fendano.Xiobay.comman.utils.allcommon.VersionCall;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.views.BundleInterface;
import com.fendano.Xiobay.views.CartFragments;
import com.fendano.Xiobay.vos.AppVersionVO;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sign-up page one: name, e-mail, password and mobile number. Continue checks them, leaves them in
 * Tags (str_FName, str_LName, str_EmailID, str_Password, str_PhoneCode, str_MobileNo) and opens
 * NewLogin_Second, which sends them with the business details. The store's countries, which
 * NewLogin_Second offers, are fetched here when none are saved yet, and the extra fields the
 * configuration switches on are listed for pages three and four (NewLogin_Third / NewLogin_Fourth).
 */
public class NewLogin_First extends CartFragments implements BundleInterface {

    /**
     * Cast from getActivity() in onCreate. Navigation, toasts, keyboard hiding and the country
     * task all go through it.
     */
    private MainActivity mainActivity;
    private GetLanguageData.GetLanguage mGetLanguage;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    /**
     * Set in onCreateView. field() looks its views up in it, so field() only works after
     * inflation.
     */
    public View fragmentView = null;

    /**
     * Null until onCreateView runs, which is why restore() checks for null.
     */
    private EditText edt_FName, edt_LName, edt_Email, edt_Password, edt_PhoneCode, edt_Mobile;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        // Replaced in onCreateView by the stored language object.
        mGetLanguage = new GetLanguageData.GetLanguage();
        mCommonHelper = new CommonHelper();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.new_login_first, container, false);
        // Loaded before any title, hint or button text is set, because all of them come from it.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        ((TextView) fragmentView.findViewById(R.id.signup_first_title)).setText(mGetLanguage.getSignup());
        edt_FName = field(R.id.signup_first_input_fname, R.id.signup_first_edt_fname, mGetLanguage.getFirstname());
        edt_LName = field(R.id.signup_first_input_lname, R.id.signup_first_edt_lname, mGetLanguage.getLastname());
        edt_Email = field(R.id.signup_first_input_email, R.id.signup_first_edt_email, mGetLanguage.getEmail());
        edt_Password = field(R.id.signup_first_input_password, R.id.signup_first_edt_password, mGetLanguage.getPassword());
        edt_PhoneCode = field(R.id.signup_first_input_phonecode, R.id.signup_first_edt_phonecode, mGetLanguage.getPhonecode());
        edt_Mobile = field(R.id.signup_first_input_mobile, R.id.signup_first_edt_mobile, mGetLanguage.getMobilenumber());
        // Set in code after field(), so the password is masked whatever input type the layout
        // declares.
        edt_Password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        AppCompatButton btn_Continue = fragmentView.findViewById(R.id.signup_first_btn_continue);
        btn_Continue.setText(mGetLanguage.getContinuetext());
        btn_Continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onContinue();
            }
        });
        ((ImageView) fragmentView.findViewById(R.id.fragment_signup_image_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.onBackPressed();
            }
        });
        // Runs on every view creation, so coming back to this page rebuilds both lists from the
        // current configuration.
        listExtraPages();
        // A fetch starts only when the stored country list is empty; an existing list is left as
        // it is.
        if (CommonClass.GetCountryAllData(mainActivity).isEmpty()) {
            loadCountries();
        }
        return fragmentView;
    }

    /**
     * Page three lists the business's contact fields the configuration shows (telephone, fax,
     * website, business type, customer code), page four the sales agent's name and number.
     */
    private void listExtraPages() {
        // Cleared first so that repeated calls never duplicate entries. With no configuration
        // object, both lists stay empty.
        Tags.mGlobalThirdPage.clear();
        Tags.mGlobalFourthPage.clear();
        AppVersionVO v = VersionCall.appVersionVO;
        if (v == null) {
            return;
        }
        // The order of these calls is the order in which the fields appear on their page.
        addField(Tags.mGlobalThirdPage, "telephone", R.string.signup_telephone, v.getSignup_telephone(), v.getSignup_telephone_required());
        addField(Tags.mGlobalThirdPage, "fax", R.string.signup_fax, v.getSignup_fax(), v.getSignup_fax_required());
        addField(Tags.mGlobalThirdPage, "website", R.string.signup_website, v.getSignup_website(), v.getSignup_website_required());
        addField(Tags.mGlobalThirdPage, "business_type", R.string.signup_business_type, v.getSignup_business_type(), v.getSignup_business_type_required());
        addField(Tags.mGlobalThirdPage, "customer_code", R.string.signup_customer_code, v.getSignup_customer_code(), v.getSignup_customer_code_required());
        addField(Tags.mGlobalFourthPage, "agent_name", R.string.signup_agent_name, v.getSignupAgentName(), v.getSignupAgentNameRequire());
        addField(Tags.mGlobalFourthPage, "agent_number", R.string.signup_agent_number, v.getSignupAgentMobileNo(), v.getSignupAgentMobileNoRequire());
    }

    /** A field is listed unless its switch is "" or "0"; "1" as required flag makes it mandatory. */
    private void addField(ArrayList<HashMap<String, String>> page, String key, int label, String show, String required) {
        // A null switch also skips the field. For example, show "0" skips it, while show "1" with
        // required null lists it as optional ("0").
        if (show == null || show.equalsIgnoreCase("") || show.equalsIgnoreCase("0")) {
            return;
        }
        HashMap<String, String> field = new HashMap<String, String>();
        field.put("key", key);
        // The label is resolved now from resources and stored as text, not as a resource id.
        field.put("label", getString(label));
        // NewLogin_Third treats only "1" as required, so any other value here makes the field
        // optional.
        field.put("required", required == null ? "0" : required);
        page.add(field);
    }

    /** Fetches and saves the country list in the background (no spinner: the page stays usable). */
    private void loadCountries() {
        // restartLoader replaces any loader already registered under id 1 with a new one running
        // CountryExecutor.
        getLoaderManager().restartLoader(1, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
                return new LoaderTaskWithoutProgressDialog<>(mainActivity, new CountryExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {
                // The callback can arrive after the fragment has left. Only the loader cleanup is
                // skipped then, because the task itself has already stored the list.
                if (isAdded()) {
                    getLoaderManager().destroyLoader(1);
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> arg0) {
            }
        });
    }

    /**
     * Inner class, so executeTask can reach the enclosing fragment's mainActivity.
     */
    public class CountryExecutor extends TaskExecutor {

        protected CountryExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // Runs as the loader's task. The service stores the list itself, so the task returns
            // nothing for onLoadFinished to use.
            new FetchCountryService().fetchAndSaveCountries(mainActivity);
            return null;
        }
    }

    /**
     * Sets the floating hint on the TextInputLayout and returns the EditText inside it. Both ids
     * must exist in the inflated new_login_first layout.
     */
    private EditText field(int inputId, int editId, String hint) {
        ((TextInputLayout) fragmentView.findViewById(inputId)).setHint(hint);
        return (EditText) fragmentView.findViewById(editId);
    }

    /** Checks the page; the first failing rule shows its message and nothing is kept. */
    void onContinue() {
        // The password is not trimmed, so leading or trailing spaces are kept and count toward its
        // length.
        String fname = edt_FName.getText().toString().trim();
        String lname = edt_LName.getText().toString().trim();
        String email = edt_Email.getText().toString().trim();
        String password = edt_Password.getText().toString();
        // Every '+' is removed, so "+91" becomes "91" before the digit check.
        String phoneCode = edt_PhoneCode.getText().toString().trim().replace("+", "");
        String mobile = edt_Mobile.getText().toString().trim();

        // A password made only of spaces counts as empty here.
        if (fname.isEmpty() || lname.isEmpty() || email.isEmpty() || password.trim().isEmpty()
                || phoneCode.isEmpty() || mobile.isEmpty()) {
            CommonClass.ToastonCenter(getActivity(), mGetLanguage.getFillallmadatoryfields());
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            CommonClass.ToastonCenter(getActivity(), mGetLanguage.getValidemail());
            return;
        }
        // For example, "abc12" (5 characters) fails and "abc123" (6) passes.
        if (password.length() < 6) {
            CommonClass.ToastonCenter(getActivity(), mGetLanguage.getPasswordlength());
            return;
        }
        // One message covers both checks: code "12345" fails the {1,4} rule, and mobile "123456"
        // fails the {7,15} rule.
        if (!phoneCode.matches("[0-9]{1,4}") || !mobile.matches("[0-9]{7,15}")) {
            CommonClass.ToastonCenter(getActivity(), mGetLanguage.getValidmobilenumber());
            return;
        }
        mCommonHelper.hideKeyboard(mainActivity);
        // Written only after every check passes, so a failed attempt leaves the values from any
        // earlier Continue in place.
        Tags.str_FName = fname;
        Tags.str_LName = lname;
        Tags.str_EmailID = email;
        Tags.str_Password = password;
        Tags.str_PhoneCode = phoneCode;
        Tags.str_MobileNo = mobile;

        NewLogin_Second mSignupSecond = new NewLogin_Second();
        // Page two gets nothing from this call; it reads the values from Tags.
        mainActivity.addFragment(mSignupSecond, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mSignupSecond.getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    /** Hides the toolbar and puts back what an earlier visit left in Tags. */
    public void onResumeData() {
        // Called from both onResume and doWork, so it can run more than once per visit and must
        // stay repeatable.
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainActivity.toolbar.setVisibility(View.GONE);
        // The password is not restored, so it has to be typed again after returning to this page.
        restore(edt_FName, Tags.str_FName);
        restore(edt_LName, Tags.str_LName);
        restore(edt_Email, Tags.str_EmailID);
        restore(edt_PhoneCode, Tags.str_PhoneCode);
        restore(edt_Mobile, Tags.str_MobileNo);
    }

    private static void restore(EditText editText, String value) {
        // Only empty inputs are filled, so text typed during this visit is never overwritten. A
        // null or empty Tags value leaves the input alone.
        if (editText != null && value != null && !value.equalsIgnoreCase("") && editText.getText().length() == 0) {
            editText.setText(value);
        }
    }

    @Override
    public Bundle getBundle(Object object) {
        return null;
    }
}

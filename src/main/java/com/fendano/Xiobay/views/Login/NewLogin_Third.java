/*
 * Pages three and four share this code: NewLogin_Fourth overrides pageFields() and
 * nextPageFollows(), and both read and write the one static extraValues map. onCreateView builds
 * one input per listed field in list order and refills them from extraValues. onContinue stores
 * each value and checks the required ones, then opens page four or calls signupExecute().
 * signupExecute runs SignupUserExecutor under a loader. onLoadFinished reads the two responses it
 * leaves in fields, stores the user data and hands off to SignupCommon.
 */
package com.fendano.Xiobay.views.Login;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.loaders.LoaderTask;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.FetchSignupUserInfoService;
import com.fendano.Xiobay.comman.services.webservice.FetchViewProfileService;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.CommonHelper;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.allcommon.CommonClass;
import com.fendano.Xiobay.controllers.ActivitySplashScreen;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.views.BundleInterface;
import com.fendano.Xiobay.views.CartFragments;
import com.fendano.Xiobay.vos.ServerResponseVO;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sign-up page three: one text field per entry of Tags.mGlobalThirdPage (each entry: "key" = the
 * sign-up request field, "label", "required" = "1" when it must be filled). Continue opens page four
 * when the configuration lists fields for it, otherwise it sends the sign-up with every page's
 * values and ends it through SignupCommon.
 */
public class NewLogin_Third extends CartFragments implements BundleInterface {

    /** Values typed on pages three and four, by request field name. */
    static final HashMap<String, String> extraValues = new HashMap<String, String>();

    MainActivity mainActivity;
    GetLanguageData.GetLanguage mGetLanguage;
    PostParseGet mPostParseGet;
    CommonHelper mCommonHelper;
    public View fragmentView = null;
    /**
     * Holds the inputs in the same order as pageFields(). onContinue pairs them by index, so the
     * field list must not change between onCreateView and onContinue.
     */
    private final ArrayList<EditText> fieldViews = new ArrayList<EditText>();
    /**
     * Written by SignupUserExecutor when the loader runs its task, and read in onLoadFinished.
     */
    private ServerResponseVO serverResponseVO;
    /**
     * Stays null unless the sign-up returned status "1" and the profile request was made.
     */
    private ServerResponseVO serverResponseVOUserProfile;

    /** The fields this page shows. */
    ArrayList<HashMap<String, String>> pageFields() {
        // NewLogin_Fourth overrides this; onCreateView and onContinue both read the fields only
        // through this method.
        return Tags.mGlobalThirdPage;
    }

    /** True when another page follows this one. */
    boolean nextPageFollows() {
        // On page three, page four follows only when the configuration listed agent fields for it.
        return Tags.mGlobalFourthPage.size() > 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLanguage = new GetLanguageData.GetLanguage();
        mCommonHelper = new CommonHelper();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.new_login_extra, container, false);
        // Replaces the empty language object made in onCreate, before any text below is set.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        ((TextView) fragmentView.findViewById(R.id.signup_extra_title)).setText(mGetLanguage.getBusinfo_text());

        LinearLayout lnr_Fields = fragmentView.findViewById(R.id.signup_extra_fields);
        // Cleared so that a rebuilt view holds only its own inputs, which keeps the index pairing
        // in onContinue correct.
        fieldViews.clear();
        for (HashMap<String, String> field : pageFields()) {
            TextInputLayout input = new TextInputLayout(mainActivity);
            input.setHint(field.get("label"));
            TextInputEditText edit = new TextInputEditText(input.getContext());
            edit.setSingleLine(true);
            // A value typed on an earlier visit comes back under its request field name, for
            // example "fax".
            String saved = extraValues.get(field.get("key"));
            if (saved != null) {
                edit.setText(saved);
            }
            input.addView(edit);
            lnr_Fields.addView(input);
            fieldViews.add(edit);
        }

        AppCompatButton btn_Continue = fragmentView.findViewById(R.id.signup_extra_btn_continue);
        // The label shows whether this button submits: the last page shows the sign-up text
        // instead of continue.
        btn_Continue.setText(nextPageFollows() ? mGetLanguage.getContinuetext() : mGetLanguage.getSignup());
        btn_Continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onContinue();
            }
        });
        fragmentView.findViewById(R.id.fragment_signup_image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.onBackPressed();
            }
        });
        return fragmentView;
    }

    void onContinue() {
        // Example: fields [telephone (required "1"), fax ("0")] with telephone empty. Telephone is
        // stored as "", the loop stops with the mandatory-fields toast, and fax is not stored on
        // that click.
        ArrayList<HashMap<String, String>> fields = pageFields();
        for (int i = 0; i < fields.size(); i++) {
            String value = fieldViews.get(i).getText().toString().trim();
            // Stored before the check, so a value typed here survives a failed attempt and a later
            // visit.
            extraValues.put(fields.get(i).get("key"), value);
            if ("1".equals(fields.get(i).get("required")) && value.isEmpty()) {
                CommonClass.ToastonCenter(getActivity(), mGetLanguage.getFillallmadatoryfields());
                return;
            }
        }
        // Only this key is copied into Tags, because the request below sends Tags.str_CustomerCode
        // rather than extra("customer_code").
        if (extraValues.containsKey("customer_code")) {
            Tags.str_CustomerCode = extraValues.get("customer_code");
        }
        mCommonHelper.hideKeyboard(mainActivity);
        // NewLogin_Fourth answers this through its override, so page four always submits.
        if (nextPageFollows()) {
            NewLogin_Fourth mSignupfourth = new NewLogin_Fourth();
            mainActivity.addFragment(mSignupfourth, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mSignupfourth.getClass().getName());
        } else {
            signupExecute();
        }
    }

    /**
     * Absent keys become "", so the request never receives null for a page-three or page-four
     * field.
     */
    private static String extra(String key) {
        String value = extraValues.get(key);
        return value == null ? "" : value;
    }

    public void signupExecute() {
        // Loader id 0 is used only for the sign-up here; restartLoader replaces any earlier run
        // under that id.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
                return new LoaderTask<>(mainActivity, new SignupUserExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {
                // A result arriving after the fragment has left is dropped, and nothing is stored.
                if (!isAdded()) {
                    return;
                }
                getLoaderManager().destroyLoader(0);
                // Checks run in this order: network failure, other failure or missing status, then
                // a status other than "1", whose server message is shown. Only "1" reaches the
                // success branch.
                if (mPostParseGet.isNetError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else if (mPostParseGet.isOtherError || serverResponseVO == null || serverResponseVO.getStatus() == null) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                } else if (!serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                    Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                } else {
                    // The sign-up data is stored first and the profile data after it, so the
                    // profile values are the last ones stored.
                    mPostParseGet.setUserDataObjs(mainActivity, serverResponseVO.getData());
                    if (serverResponseVOUserProfile != null && "1".equals(serverResponseVOUserProfile.getStatus())) {
                        mPostParseGet.setUserDataObjs(mainActivity, serverResponseVOUserProfile.getData());
                    }
                    GetLoginData mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
                    Tags.User_Id = serverResponseVO.getQes_app_user_id();
                    Tags.Email_Id = serverResponseVO.getEmail();
                    // Copied before AllSignupField() runs, so signupProcess gets the values typed
                    // on page one.
                    String email = Tags.str_EmailID;
                    String password = Tags.str_Password;
                    // Cleared only on success; after a failure, every typed value stays for the
                    // next attempt.
                    extraValues.clear();
                    ActivitySplashScreen.AllSignupField();
                    new SignupCommon().signupProcess(mainActivity, email, mGetLoginData.getData().getStatus(), password,
                            mGetLoginData.getData().getUser().getIs_active(), Tags.str_CartInfoData,
                            mGetLoginData.getData().getUser().getError_msg(), mGetLoginData.getData().getMsg());
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> arg0) {
            }
        });
    }

    /**
     * Sends the sign-up with pages one and two (Tags) and the values of pages three and four; once
     * the account exists its profile is fetched too.
     */
    public class SignupUserExecutor extends TaskExecutor {

        protected SignupUserExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // Settings.Secure.ANDROID_ID, sent with the sign-up as the device identifier.
            String androidId = Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Arguments are positional and must follow fetchSignupUserInformation's parameter
            // order. Pages one and two come from Tags, pages three and four from extra(), and the
            // rest are fixed empty strings and an empty JSONObject.
            serverResponseVO = new FetchSignupUserInfoService().fetchSignupUserInformation(
                    mainActivity, AllURL.NEW_CRM1_URL + Tags.SignupWebservice,
                    Tags.str_EmailID, Tags.str_Password, androidId, Tags.mStringGCMID,
                    Tags.str_FName, Tags.str_LName, Tags.str_PhoneCode, Tags.str_MobileNo,
                    getString(R.string.device_type), Tags.IPAddress,
                    extra("help_us_serve_id"), extra("sales_representative"), extra("resale_id"), extra("resale_certificate"),
                    Tags.str_CompanyName, Tags.str_SignupNewsLetter, Tags.str_CountryID, Tags.str_Country,
                    Tags.str_RefrellCode, Tags.str_GST_Pancard, extra("gender"), extra("birth_date"), Tags.str_District,
                    Tags.str_Zipcode, "", Tags.str_taxID, Tags.str_Country, Tags.str_StateID, Tags.str_City,
                    Tags.str_Address1, Tags.str_Address2, "", Tags.str_State, extra("agent_name"), extra("agent_number"),
                    "", new JSONObject(), extra("language"), Tags.str_OnlyPancard, Tags.str_AadharCard, "",
                    Tags.bln_IsCreditRequired, Tags.str_Shipping, Tags.str_Billing, extra("telephone"), extra("fax"),
                    extra("business_type"), Tags.str_CustomerCode, extra("website"),
                    Tags.mainGSTList, Tags.mainFSSAIList, Tags.mainPancardList, Tags.mainBMCPermitList, Tags.mainACTLicenceList);
            // Reset on each run, so a profile from an earlier attempt is never applied to this
            // one.
            serverResponseVOUserProfile = null;
            // The profile is fetched only when the sign-up status is "1", using the user id the
            // server just returned.
            if (serverResponseVO != null && "1".equals(serverResponseVO.getStatus())) {
                serverResponseVOUserProfile = new FetchViewProfileService().fetchViewProfileInfo(mainActivity,
                        AllURL.NEW_CRM1_URL + Tags.ViewUserProfileWebservice, serverResponseVO.getQes_app_user_id());
            }
            return null;
        }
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

    public void onResumeData() {
        // Called from both onResume and doWork, so it may run twice per visit.
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainActivity.toolbar.setVisibility(View.GONE);
    }

    @Override
    public Bundle getBundle(Object object) {
        return null;
    }
}

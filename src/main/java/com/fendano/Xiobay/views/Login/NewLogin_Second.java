/*
 * Runs the second signup step: a business and address form whose visible fields, required fields
 * and GST/PAN rules come from string flags in shared preferences, plus optional business-proof
 * image uploads. onCreateView binds every view, reads those flags, picks a starting country from a
 * stored list or a geocoded location, and can look up an address from a six-digit zip code or load
 * state, city and zone lists in AsyncTasks that fill searchable list dialogs. Continue copies
 * every field into static Tags values, validates them in a fixed order, then either opens a later
 * signup page or starts a chain of loaders: signup, then profile fetch, then version fetch, each
 * started by the one before it on success. Entered values and chosen images are kept in Tags
 * statics, so onResumeData refills the form from them and the signup request reads them from
 * there.
 */
package com.fendano.Xiobay.views.Login;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.Xiobay.Library.Permission.PermissionHandler;
import com.fendano.Xiobay.Library.Permission.Permissions;
import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.loaders.LoaderTask;
import com.fendano.Xiobay.comman.loaders.LoaderTaskWithoutProgressDialog;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetCityData;
import com.fendano.Xiobay.comman.services.gsonvo.GetCountryData;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.gsonvo.GetStateData;
import com.fendano.Xiobay.comman.services.gsonvo.GetZoneData;
import com.fendano.Xiobay.comman.services.webservice.CityService;
import com.fendano.Xiobay.comman.services.webservice.FetchSignupUserInfoService;
import com.fendano.Xiobay.comman.services.webservice.FetchStateService;
import com.fendano.Xiobay.comman.services.webservice.FetchUserZipcodeService;
import com.fendano.Xiobay.comman.services.webservice.FetchVersionInfoService;
import com.fendano.Xiobay.comman.services.webservice.FetchViewProfileService;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.services.webservice.ZoneService;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.CommonHelper;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.TransparentProgressDialog;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.allcommon.CommonClass;
import com.fendano.Xiobay.comman.utils.allcommon.FilePath;
import com.fendano.Xiobay.comman.utils.allcommon.KeyboardUtil;
import com.fendano.Xiobay.controllers.ActivitySplashScreen;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.views.BundleInterface;
import com.fendano.Xiobay.views.CartFragments;
import com.fendano.Xiobay.vos.AppVersionVO;
import com.fendano.Xiobay.vos.ServerResponseVO;
import com.fendano.Xiobay.vos.ZipCodeVO;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Implements TextWatcher itself so that the search box of each list dialog calls back into this
 * fragment. The View.OnClickListener method is empty and getBundle returns null, so every view
 * gets its own listener; doWork reloads the form the same way onResume does.
 */
public class NewLogin_Second extends CartFragments implements View.OnClickListener, BundleInterface, TextWatcher {

    CommonHelper mCommonHelper;
    private TextInputLayout txtinput_CompanyName, txtinput_Shipping, txtinput_Billing, txtinput_Address1, txtinput_Address2, txtinput_zipcode, txtinput_Country, txtinput_State, txtinput_City, txtinput_Pancard_GST, txtinput_AadharNo, txtinput_TaxID, txtinput_District;
    TextInputLayout txtinput_CityArea_Almana, txtinput_PostCode_Zone_Almana;
    private EditText edt_Companyname, edt_Shipping, edt_Billing, edt_Address1, edt_Address2, edt_Zipcode, edt_Country, edt_State, edt_City, edt_Pancard_GST, edt_AadharNo, edt_TaxID, edt_District, edt_AlmanaCity, edt_AlmanaZone;
    private AppCompatButton btn_Continue;
    LinearLayout lnr_BusinessCategory;
    CheckBox mCheckboxShippingAddSameBilling;
    ListView mListView;
    /**
     * Holds only the dialog opened most recently (country, state, city or zone), and each row
     * click dismisses whichever dialog this field points to at that moment.
     */
    Dialog popupView;
    TextView mTextViewTitle, mTextViewTitleState;
    /**
     * Search box of the dialog opened most recently; every dialog builder reassigns it and
     * registers this fragment as its text watcher.
     */
    EditText mAutoCompleteTextView;
    MyBaseAdapterCountry myBaseAdapterCountry;
    ArrayList<GetCountryData.CountryDetail> mGetCountryDatas;
    ArrayList<GetStateData.StateDetail> mStateDetailsList;
    ArrayList<GetCityData.CityDetail> mCityDetailsList;
    ArrayList<GetZoneData.ZoneDetail> mZoneDetailsList;
    CityAdapter mCityAdapter;
    StateAdapter mStateAdapter;
    ZoneAdapter mZoneAdapter;
    /**
     * Country names copied from mGetCountryDatas in onCreateView, in the same order, so index i
     * names the same country in both lists.
     */
    ArrayList<String> mStringArrayList;
    /**
     * State names rebuilt from each successful state fetch that returns at least one state.
     */
    ArrayList<String> mStringArrayListState;
    GetLoginData mGetLoginData;
    GetCityData mGetCityData;
    GetZoneData mGetZoneData;
    GetLanguageData.GetLanguage mGetLanguage;
    GetStateData mGetStateData;
    TransparentProgressDialog mProgressDialog;
    PostParseGet mPostParseGet;
    /**
     * Written by both the zip lookup executor and the signup executor, so it holds whichever of
     * those replies arrived last; loadVersionData also reads the user id and email from it.
     */
    public ServerResponseVO serverResponseVO;
    /**
     * Filled by GetVersionInfoExecutor on a background thread and read in loadVersionData once its
     * loader finishes.
     */
    public ServerResponseVO serverResponseVOAppVersion;
    AppVersionVO appVersionVO;
    /**
     * Filled by ViewUserProfileExecutor and read by the loadUserProfileData callback.
     */
    public ServerResponseVO serverResponseVOUserProfile;
    private ImageView img_Back;
    TextView txt_ScrlAll;
    private TextView txt_BussinessHead;
    TextView txt_BusinessCategory;
    LocationManager locationManager;
    /**
     * Result of the last successful zip lookup; its country code, state region id and city fill
     * the form.
     */
    ZipCodeVO zipCodeVO;
    private MainActivity mainActivity;
    public View fragmentView = null;
    /**
     * When true, the next state list that loads selects the state matching the zip region id or
     * the known state name; a manual country pick sets it false, so the user has to choose a
     * state.
     */
    private boolean StateValueGetFrom = false;
    /**
     * Region id from the zip lookup, compared against the region ids in the next state list.
     */
    private String mStringStateDataFromZip;
    /**
     * Set true in the Almana branch once a stored country id matches str_CountryCode; while false,
     * the first stored country is used instead.
     */
    boolean bln_CountryNotThere = false;

    /**
     * Preference flags, not field text. AllTagofSecondSignup overwrites these empty defaults, and
     * a key that is missing stays empty, which hides its field.
     */
    String mStringCompanyName = "", mStringShippingAddress = "", mStringBillingAddress = "", mStringAddress1 = "", mStringAddress2 = "";
    String mStringZipCode = "", mStringZipCode_Require = "", mStringStateCheck = "", mStringStateRequire = "";
    /**
     * Required flags for shipping and billing; only "1" makes the field mandatory.
     */
    String mShippingAddressRequire = "", mBillingAddressRequire = "";
    String mStringsignup_district = "", mStringCountryID = "", mStringCountry = "", mStringState = "", mStringStateID = "";
    /**
     * "1" or "0" from the same-as-billing checkbox, or "0" when that option is switched off in
     * Tags.
     */
    String shipbilvalue = "";

    /**
     * Each pair holds a field's enable flag and its required flag; zip, state and city need both
     * flags set to "1" before a value is demanded.
     */
    String mStringTown_City = "", mStringTown_CityRequire = "";
    String mStringPancard = "", mStringPancard_requried = "";
    String mStringGst_number = "", mStringGst_number_requried = "";
    String mStringTaxId = "", mStringTaxIDRequire = "";
    /**
     * Identity rule that Continue applies: "GST", "Pancard", "BothVISIBLE" or "BothGONE", or empty
     * before Check_Visibility_GST_Pancard first runs. Empty and "BothGONE" both skip the identity
     * checks.
     */
    String GST_Pancard_Check = "";
    /**
     * Name and id of the Almana area picked in the city dialog.
     */
    String cityName = "";
    String cityID = "";
    /**
     * Name and id of the Almana zone picked in the zone dialog.
     */
    String ZoneName = "";
    String ZoneID = "";
    /**
     * Editor for the same preference file the flags are read from; loadUserProfileData stores the
     * passwordavailable value through it.
     */
    public SharedPreferences.Editor mEditorPasswordAvailable;
    SignupCommon signup_Common = new SignupCommon();

    public SharedPreferences mSharedPreferencesZopimKey;
    /**
     * Group-id preference file and its editor, opened in AllTagofSecondSignup and written in
     * loadVersionData.
     */
    public SharedPreferences mSharedPreferencesGroupID;
    public SharedPreferences.Editor mEditorGroupID;
    /**
     * Zip text captured when the field reaches six characters; the background Zipcode executor
     * reads this field rather than the view.
     */
    String ZipCodeValue = "";
    String pwdavailable = "";
    String smsCountry = "";

    /**
     * Secure Android ID and IP address, both sent with the signup request.
     */
    String mStringAndroidId = "";
    String mStringIPAddress = "";
    /**
     * OS release and screen resolution, both sent by the version request.
     */
    String versionRelease = "";
    String mStringResolution = "";
    /**
     * Whole-megabyte size of the file most recently encoded by getBase64FromPath. It is static, so
     * every instance shares it.
     */
    static long fileSizeInMB;

    private AppCompatSpinner spn_BusinessCategory;
    /**
     * Options for the business category spinner, rebuilt in onCreateView.
     */
    ArrayList<String> lst_SpnBussinessCategory = new ArrayList<>();
    /**
     * Text of the spinner row selected last.
     */
    private String str_BusinessCategory;

    private TextView txt_BusinessProofTitle;
    TextView btn_GSTDocument, btn_FSSAIDocument, btn_PancardDocument, btn_BMCPermitDocument, btn_ACTLicenceDocument;
    HorizontalScrollView hrz_GST_Document, hrz_FSSAI_Document, hrz_Pancard_Document, hrz_BMCPermit_Document, hrz_ACTLicence_Document;
    private LinearLayout lnr_GSTImages, lnr_FSSAIImages, lnr_PancardImages, lnr_BMCPermitImages, lnr_ACTLicenceImages;

    /**
     * Each document type keeps its own list of maps with the keys mainImageName and img_Base64,
     * mirrored into the matching Tags list. Entries are appended as images are encoded and removed
     * by thumbnail index.
     */
    private ArrayList<HashMap<String, String>> mainGSTList = new ArrayList<HashMap<String, String>>();
    /**
     * Reassigned to a fresh map for each image, so the maps already held in the lists keep their
     * own data.
     */
    HashMap<String, String> imageGSTData = new HashMap<String, String>();

    private ArrayList<HashMap<String, String>> mainFSSAIList = new ArrayList<HashMap<String, String>>();
    HashMap<String, String> imageFSSAIData = new HashMap<String, String>();

    private ArrayList<HashMap<String, String>> mainPancardList = new ArrayList<HashMap<String, String>>();
    HashMap<String, String> imagePancardData = new HashMap<String, String>();

    private ArrayList<HashMap<String, String>> mainBMCPermitList = new ArrayList<HashMap<String, String>>();
    HashMap<String, String> imageBMCPermitData = new HashMap<String, String>();

    private ArrayList<HashMap<String, String>> mainACTLicenceList = new ArrayList<HashMap<String, String>>();
    HashMap<String, String> imageACTLicenceData = new HashMap<String, String>();

    /**
     * Creates helpers and empty lists before any view exists; onCreateView later replaces
     * mGetLanguage, mGetLoginData and mGetCountryDatas with stored data.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be MainActivity. Later code calls its
        // addFragment, toolbar and onBackPressed.
        mainActivity = (MainActivity) getActivity();
        // Initialize member variables
        mGetLanguage = new GetLanguageData.GetLanguage();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        mCommonHelper = new CommonHelper();

        mGetCountryDatas = new ArrayList<GetCountryData.CountryDetail>();
        mStateDetailsList = new ArrayList<GetStateData.StateDetail>();
        mStringArrayList = new ArrayList<String>();
        mStringArrayListState = new ArrayList<String>();
        mGetCityData = new GetCityData();
        mGetZoneData = new GetZoneData();
        mCityDetailsList = new ArrayList<GetCityData.CityDetail>();
        mZoneDetailsList = new ArrayList<GetZoneData.ZoneDetail>();
    }

    /**
     * Builds the form in a fixed order: bind the views, apply the Tags feature switches, read the
     * preference flags, load the countries, attach listeners, set the GST/PAN mode, then pick the
     * country. Later steps read state that earlier steps set, so keep this order when adding
     * fields.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.new_login_second, container, false);
        // Replaces the placeholder objects from onCreate with the language strings and user data
        // that PostParseGet saved earlier.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        txtinput_CompanyName = fragmentView.findViewById(R.id.fragment_signup_second_input_companyname);
        txtinput_Shipping = fragmentView.findViewById(R.id.fragment_signup_second_input_shipping);
        txtinput_Billing = fragmentView.findViewById(R.id.fragment_signup_second_input_billing);
        txtinput_Address1 = fragmentView.findViewById(R.id.fragment_signup_second_input_address1);
        txtinput_Address2 = fragmentView.findViewById(R.id.fragment_signup_second_input_address2);
        txtinput_zipcode = fragmentView.findViewById(R.id.fragment_signup_second_input_zipcode);
        txtinput_Country = fragmentView.findViewById(R.id.fragment_signup_second_input_choose_country);
        txtinput_State = fragmentView.findViewById(R.id.fragment_signup_second_input_state);
        txtinput_City = fragmentView.findViewById(R.id.fragment_signup_second_input_city);
        txtinput_District = fragmentView.findViewById(R.id.fragment_signup_second_input_district);
        txtinput_Pancard_GST = fragmentView.findViewById(R.id.fragment_signup_second_input_gst_pan);
        txtinput_AadharNo = fragmentView.findViewById(R.id.fragment_signup_second_input_aadharno);
        btn_Continue = fragmentView.findViewById(R.id.btn_continue_second);
        mCheckboxShippingAddSameBilling = fragmentView.findViewById(R.id.fragment_samebilling);
        txtinput_TaxID = fragmentView.findViewById(R.id.fragment_signup_second_input_tax_id);
        txtinput_CityArea_Almana = fragmentView.findViewById(R.id.fragment_signup_input_city_down_almana);
        txtinput_PostCode_Zone_Almana = fragmentView.findViewById(R.id.fragment_signup_input_zone_down_almana);


        txt_BusinessProofTitle = fragmentView.findViewById(R.id.txt_title_businessproof);

        lnr_BusinessCategory = fragmentView.findViewById(R.id.lnr_businessCategory);
        txt_BusinessCategory = fragmentView.findViewById(R.id.txt_BusinessCategory);
        spn_BusinessCategory = fragmentView.findViewById(R.id.spn_BusinessCategory);

        btn_GSTDocument = fragmentView.findViewById(R.id.btn_signup_gst);
        hrz_GST_Document = fragmentView.findViewById(R.id.hrz_signup_gst);
        lnr_GSTImages = fragmentView.findViewById(R.id.lnr_signup_gstImages);

        btn_FSSAIDocument = fragmentView.findViewById(R.id.btn_signup_FSSAI);
        hrz_FSSAI_Document = fragmentView.findViewById(R.id.hrz_signup_FSSAI);
        lnr_FSSAIImages = fragmentView.findViewById(R.id.lnr_signup_FSSAIImages);

        btn_PancardDocument = fragmentView.findViewById(R.id.btn_signup_pancard);
        hrz_Pancard_Document = fragmentView.findViewById(R.id.hrz_signup_pancard);
        lnr_PancardImages = fragmentView.findViewById(R.id.lnr_signup_pancardImages);

        btn_BMCPermitDocument = fragmentView.findViewById(R.id.btn_signup_BMC_Permit);
        hrz_BMCPermit_Document = fragmentView.findViewById(R.id.hrz_signup_BMC_Permit);
        lnr_BMCPermitImages = fragmentView.findViewById(R.id.lnr_signup_BMC_PermitImages);

        btn_ACTLicenceDocument = fragmentView.findViewById(R.id.btn_signup_ACT_Licence);
        hrz_ACTLicence_Document = fragmentView.findViewById(R.id.hrz_signup_ACT_Licence);
        lnr_ACTLicenceImages = fragmentView.findViewById(R.id.lnr_signup_ACT_LicenceImages);

        edt_Companyname = fragmentView.findViewById(R.id.fragment_signup_second_edt_companyname);
        edt_Shipping = fragmentView.findViewById(R.id.fragment_signup_second_edt_shipping);
        edt_Billing = fragmentView.findViewById(R.id.fragment_signup_second_edt_billing);
        edt_Address1 = fragmentView.findViewById(R.id.fragment_signup_second_edt_address1);
        edt_Address2 = fragmentView.findViewById(R.id.fragment_signup_second_edt_address2);
        edt_Zipcode = fragmentView.findViewById(R.id.fragment_signup_second_edt_zipcode);
        edt_Country = fragmentView.findViewById(R.id.fragment_signup_second_edt_choose_country);
        edt_State = fragmentView.findViewById(R.id.fragment_signup_second_edt_state);
        edt_City = fragmentView.findViewById(R.id.fragment_signup_second_edt_city);
        edt_District = fragmentView.findViewById(R.id.fragment_signup_second_edt_district);
        edt_Pancard_GST = fragmentView.findViewById(R.id.fragment_signup_second_edt_gst_pan);
        edt_AadharNo = fragmentView.findViewById(R.id.fragment_signup_second_edt_aadharno);
        edt_TaxID = fragmentView.findViewById(R.id.fragment_signup_second_edittext_tax_id);

        edt_AlmanaCity = fragmentView.findViewById(R.id.fragment_signup_edittext_city_down_almana);
        edt_AlmanaZone = fragmentView.findViewById(R.id.fragment_signup_edittext_zone_down_almana);

        img_Back = fragmentView.findViewById(R.id.fragment_signup_image_back);
        txt_ScrlAll = fragmentView.findViewById(R.id.txt_sclAll);

        // Upper-cases GST/PAN input as it is typed. The PAN pattern accepts uppercase letters
        // only, so lowercase typing would otherwise fail it.
        edt_Pancard_GST.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // Aadhar input is capped at 12 characters and upper-cased. validateDigitsAadharcard
        // rejects anything shorter, so only exactly 12 characters pass.
        MaxLength_AllCaps(12, true, true, edt_AadharNo);
        // Zip input is capped at six characters, the length the zip watcher below waits for before
        // starting a lookup.
        MaxLength_AllCaps(6, true, true, edt_Zipcode);

        // Read once per view creation and sent later as the device id in the signup request.
        mStringAndroidId = Settings.Secure.getString(mainActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        mStringIPAddress = Tags.IPAddress;


        txt_BussinessHead = fragmentView.findViewById(R.id.fragment_signup_textview_bsn_head);
        txt_BussinessHead.setText(mGetLanguage.getBusinfo_text());
        // Country and state behave like buttons. They cannot take focus or typed text; clicks open
        // the list dialogs instead.
        edt_Country.setFocusable(false);
        edt_Country.setClickable(true);
        edt_State.setFocusable(false);
        edt_State.setClickable(true);

        // When Tags.Show_CompanyNameText still has its default "Company Name", the localized hint
        // is used; any other value is shown as it is.
        if (Tags.Show_CompanyNameText.equalsIgnoreCase("Company Name")) {
            txtinput_CompanyName.setHint(mGetLanguage.getCompanyname());
        } else {
            txtinput_CompanyName.setHint(Tags.Show_CompanyNameText);
        }

        if (Tags.Show_BusinessProofTitle.equalsIgnoreCase("Business Proof")) {
            txt_BusinessProofTitle.setHint(mGetLanguage.getCompanyname());
        } else {
            txt_BusinessProofTitle.setHint(Tags.Show_BusinessProofTitle);
        }

        txt_BusinessCategory.setText("Business Category");
        // The business category row appears only when the Tags switch is on; the spinner is filled
        // either way.
        if (Tags.bln_SignupBusinessCategory) {
            lnr_BusinessCategory.setVisibility(View.VISIBLE);
        } else {
            lnr_BusinessCategory.setVisibility(View.GONE);
        }

        // The proof title appears if at least one of the five document switches is on; each switch
        // below also controls its own picker button and thumbnail strip.
        if (Tags.bln_SignupDocument_GST || Tags.bln_SignupDocument_FSSAI || Tags.bln_SignupDocument_BusinessPancard || Tags.bln_SignupDocument_BMC_Permit || Tags.bln_SignupDocument_ShopACT_Licence) {
            txt_BusinessProofTitle.setVisibility(View.VISIBLE);
        } else {
            txt_BusinessProofTitle.setVisibility(View.GONE);
        }

        if (Tags.bln_SignupDocument_GST) {
            btn_GSTDocument.setVisibility(View.VISIBLE);
            hrz_GST_Document.setVisibility(View.VISIBLE);
        } else {
            btn_GSTDocument.setVisibility(View.GONE);
            hrz_GST_Document.setVisibility(View.GONE);
        }
        if (Tags.bln_SignupDocument_FSSAI) {
            btn_FSSAIDocument.setVisibility(View.VISIBLE);
            hrz_FSSAI_Document.setVisibility(View.VISIBLE);
        } else {
            btn_FSSAIDocument.setVisibility(View.GONE);
            hrz_FSSAI_Document.setVisibility(View.GONE);
        }
        if (Tags.bln_SignupDocument_BusinessPancard) {
            btn_PancardDocument.setVisibility(View.VISIBLE);
            hrz_Pancard_Document.setVisibility(View.VISIBLE);
        } else {
            btn_PancardDocument.setVisibility(View.GONE);
            hrz_Pancard_Document.setVisibility(View.GONE);
        }
        if (Tags.bln_SignupDocument_BMC_Permit) {
            btn_BMCPermitDocument.setVisibility(View.VISIBLE);
            hrz_BMCPermit_Document.setVisibility(View.VISIBLE);
        } else {
            btn_BMCPermitDocument.setVisibility(View.GONE);
            hrz_BMCPermit_Document.setVisibility(View.GONE);
        }
        if (Tags.bln_SignupDocument_ShopACT_Licence) {
            btn_ACTLicenceDocument.setVisibility(View.VISIBLE);
            hrz_ACTLicence_Document.setVisibility(View.VISIBLE);
        } else {
            btn_ACTLicenceDocument.setVisibility(View.GONE);
            hrz_ACTLicence_Document.setVisibility(View.GONE);
        }

        txtinput_Shipping.setHint(mGetLanguage.getShippingadd());
        txtinput_Billing.setHint(mGetLanguage.getBillingadd());
        txtinput_zipcode.setHint(mGetLanguage.getZipcode());
        txtinput_Country.setHint(mGetLanguage.getCountry());
        txtinput_State.setHint(mGetLanguage.getState());
        txtinput_City.setHint(mGetLanguage.getCity());
        txtinput_District.setHint(mGetLanguage.getDistrict());
        txtinput_Pancard_GST.setHint(mGetLanguage.getGSTorPAN());
        txtinput_AadharNo.setHint(mGetLanguage.getAadhar_card());
        txtinput_TaxID.setHint(mGetLanguage.getTax_id());

        // Position 0, "Select", is a placeholder row in front of the eight categories.
        lst_SpnBussinessCategory = new ArrayList<>();
        lst_SpnBussinessCategory.add("Select");
        lst_SpnBussinessCategory.add("Caterer");
        lst_SpnBussinessCategory.add("Multi-Cuisine Restaurant (MCR)");
        lst_SpnBussinessCategory.add("Fine Dine Restaurant (FDR)");
        lst_SpnBussinessCategory.add("Quick Service Restaurant (QSR)");
        lst_SpnBussinessCategory.add("Bar & Family Restaurant");
        lst_SpnBussinessCategory.add("Pub & Lounge");
        lst_SpnBussinessCategory.add("Cloud Kitchen");
        lst_SpnBussinessCategory.add("Street Food");

        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.support_simple_spinner_dropdown_item, lst_SpnBussinessCategory);

        spn_BusinessCategory.setAdapter(adapter);
        // Stores the text of the chosen row; onNothingSelected leaves the last value as it is.
        spn_BusinessCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                str_BusinessCategory = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // With the Almana switch on, the address lines get the Almana-specific hints.
        if (Tags.bln_AlmanaValue) {

            txtinput_Address1.setHint(mGetLanguage.getAddress1almana());
            txtinput_Address2.setHint(mGetLanguage.getAddress2almana());
        } else {

            txtinput_Address1.setHint(mGetLanguage.getAddress1());
            txtinput_Address2.setHint(mGetLanguage.getAddress2());
        }
        btn_Continue.setTextColor(Color.WHITE);
        // With the same-as-billing option on, the box starts checked and each toggle writes "1" or
        // "0". With the option off, the value is fixed at "0" and AllTagofSecondSignup hides the
        // box.
        if (Tags.bln_SameAs_Billing_Address) {
            mCheckboxShippingAddSameBilling.setText(mGetLanguage.getShipping_address());
            mCheckboxShippingAddSameBilling.setChecked(true);
            mCheckboxShippingAddSameBilling.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    if (isCheck) {
                        shipbilvalue = "1";
                    } else {
                        shipbilvalue = "0";
                    }
                }
            });
        } else {
            shipbilvalue = "0";
        }

        // Empties the shared upload lists each time the view is built, so they match the freshly
        // inflated thumbnail strips, which start with no images.
        Tags.mainGSTList.clear();
        Tags.mainFSSAIList.clear();
        Tags.mainPancardList.clear();
        Tags.mainBMCPermitList.clear();
        Tags.mainACTLicenceList.clear();

        // Only fine location is checked here. Once it is granted, updateLocationUI may geocode the
        // device position into the str_* fields that Country_And_AlmanaDataSelection reads.
        String[] permissionNeeded = new String[]{ACCESS_FINE_LOCATION};
        Permissions.check(getActivity(), permissionNeeded, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                updateLocationUI();
            }
        });

        KeyboardUtil key = new KeyboardUtil(getActivity(), fragmentView.findViewById(R.id.txt_sclAll));
        // Must run before the GST/PAN mode and country selection below, because both read the
        // preference flags it loads.
        AllTagofSecondSignup();
        // Replaces the empty list created in onCreate with the stored country list, then copies
        // the names in the same order.
        this.mGetCountryDatas = CommonClass.GetCountryAllData(mainActivity);
        Log.v("log_tag", "Size of Country in Login Screen " + mGetCountryDatas.size());
        if (mGetCountryDatas != null && mGetCountryDatas.size() > 0) {
            for (int i = 0; i < mGetCountryDatas.size(); i++) {
                mStringArrayList.add(mGetCountryDatas.get(i).getName());
            }
        }
        // Because the field is capped at six characters, this fires when the sixth character is
        // typed and again on any edit that keeps six. Each such change, with the Almana switch off
        // and Tags.str_Zipcode_Check on, starts a fresh lookup.
        edt_Zipcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 6) {
                    // Saved before Zipcode() runs because the background executor reads
                    // ZipCodeValue, not the text view.
                    ZipCodeValue = edt_Zipcode.getText().toString().trim();
                    if (Tags.bln_AlmanaValue) {

                    } else {
                        if (Tags.str_Zipcode_Check) {
                            Zipcode();

                        }

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edt_Country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogCountry();
            }
        });
        edt_State.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogState();
            }
        });

        // Each document button opens an image picker through its own launcher, so the result
        // callback knows which document list the chosen image belongs to.
        btn_GSTDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_CHOOSER);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                someActivityGSTLauncher.launch(intent);
            }
        });
        btn_FSSAIDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_CHOOSER);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                someActivityFSSAILauncher.launch(intent);
            }
        });
        btn_PancardDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_CHOOSER);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                someActivityPancardLauncher.launch(intent);
            }
        });
        btn_BMCPermitDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_CHOOSER);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                someActivityBMCPermitLauncher.launch(intent);
            }
        });
        btn_ACTLicenceDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_CHOOSER);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                someActivityACTLicenceLauncher.launch(intent);
            }
        });



        // Reads every field, saves the values to Tags, runs the validators, then moves to the next
        // page or signs up.
        btn_Continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.v("log_tag", "Continue ");
                String companyname = edt_Companyname.getText().toString().trim();
                String shipping = edt_Shipping.getText().toString().trim();
                String billing = edt_Billing.getText().toString().trim();
                String address1 = edt_Address1.getText().toString().trim();
                String address2 = edt_Address2.getText().toString().trim();

                String country = edt_Country.getText().toString().trim();
                String state = edt_State.getText().toString().trim();
                String district = edt_District.getText().toString().trim();
                String tax_id = edt_TaxID.getText().toString().trim();
                String aadharcard = edt_AadharNo.getText().toString().trim();
                String gst_pan = edt_Pancard_GST.getText().toString().trim();

                String zipcode = "";
                String city = "";
                // In the Almana layout, zone and area fields replace zip and city, so those fields
                // are read into the same zip and city slots.
                if (Tags.bln_AlmanaValue) {
                    zipcode = edt_AlmanaZone.getText().toString().trim();
                    city = edt_AlmanaCity.getText().toString().trim();

                } else {
                    zipcode = edt_Zipcode.getText().toString().trim();
                    city = edt_City.getText().toString().trim();
                }

                // Saved before any check, so the values survive a failed validation; onResumeData
                // refills the form from these Tags values when the fragment returns.
                Tags.str_CompanyName = companyname;
                Tags.str_Shipping = shipping;
                Tags.str_Billing = billing;
                Tags.str_Address1 = address1;
                Tags.str_Address2 = address2;
                Tags.str_Zipcode = zipcode;
                Tags.str_Country = country;
                Tags.str_State = state;
                Tags.str_City = city;
                Tags.str_District = district;
                Tags.str_GST_Pancard = gst_pan;
                Tags.str_AadharCard = aadharcard;
                Tags.str_taxID = tax_id;

                CommonClass commonmethod = new CommonClass();
                // Validators run in this order and the first failure ends the click. Each shows
                // its own centered toast and hides the keyboard, so the user sees one problem at a
                // time.
                if (!validateCompanyName()) {
                    return;
                }
                if (!validateShippingAddress()) {
                    return;
                }
                if (!validateBillingAddress()) {
                    return;
                }
                if (!validateAddress1()) {
                    return;
                }
                if (!validateAddress2()) {
                    return;
                }
                // The Almana order is country, area, zone; the standard order is zip, country,
                // state, city. The first message a user gets follows this order.
                if (Tags.bln_AlmanaValue) {
                    if (!validateCountry()) {
                        return;
                    }
                    if (!validateCity()) {
                        return;
                    }
                    if (!validatezipcode()) {
                        return;
                    }
                } else {
                    if (!validatezipcode()) {
                        return;
                    }
                    if (!validateCountry()) {
                        return;
                    }
                    if (!validateState()) {
                        return;
                    }
                    if (!validateCity()) {
                        return;
                    }
                }

                // The district check runs in both layouts, after the location checks.
                if (!validateDistric()) {
                    return;
                }
                // The identity checks depend on GST_Pancard_Check as Check_Visibility_GST_Pancard
                // last set it; an empty value or "BothGONE" skips them.
                if (!GST_Pancard_Check.equalsIgnoreCase("") && !GST_Pancard_Check.equalsIgnoreCase("BothGONE")) {

                    if (GST_Pancard_Check.equalsIgnoreCase("GST")) {

                        // Presence and pattern come first, then the 15-character length check;
                        // both apply to the shared GST/PAN field.
                        if (!validateGstnumber()) {
                            return;
                        }
                        if (!validateDigitsGST()) {
                            return;
                        }
                    } else if (GST_Pancard_Check.equalsIgnoreCase("Pancard")) {
                        // The PAN branch checks the same field with the PAN pattern and then the
                        // 10-character length.
                        if (!validatePancard_CheckboxSelection()) {
                            return;
                        }
                        if (!validateDigitsPancard()) {
                            return;
                        }
                        // A valid PAN is copied to Tags.str_OnlyPancard, which the signup request
                        // sends apart from Tags.str_GST_Pancard.
                        Tags.str_OnlyPancard = gst_pan;

                    } else if (GST_Pancard_Check.equalsIgnoreCase("BothVISIBLE")) {

                        // Either kind of number is accepted: a GST match passes, otherwise a PAN
                        // match passes and is stored as the PAN. Example: "ABCDE1234F" fails the
                        // 15-character GST pattern but matches PAN. An empty field gets the
                        // enter-identification toast from validation_GST_PANCARD, a non-empty
                        // invalid value gets the identissue toast, and both stop here.
                        if (ValidationOFGST(gst_pan)) {
                            Log.v("log_tag", "GST ");
                        } else {

                            if (isValidPanNo(gst_pan)) {
                                Log.v("log_tag", "Pancard ");
                                Tags.str_OnlyPancard = gst_pan;
                            } else {
                                if (validation_GST_PANCARD()) {
                                    CommonClass.ToastonCenter(getActivity(), mGetLanguage.getIdentissue());

                                }
                                return;
                            }

                        }
                    }

                }
                // The Aadhar checks apply only when credit is required, the same condition that
                // shows the Aadhar field in Check_Visibility_GST_Pancard.
                if (Tags.bln_IsCreditRequired) {
                    if (!validateAadharCard()) {
                        return;
                    }
                    if (!validateDigitsAadharcard()) {
                        return;
                    }
                }
                // The tax id check runs last, after every other rule has passed.
                if (!validatetaxtid()) {
                    return;
                }
                // Goes to the third page if it has configured fields, otherwise to the fourth,
                // otherwise signs up from here. CheckSignup_Button_Continue_Button labels the
                // button using the same test.
                if (Tags.mGlobalThirdPage.size() > 0) {

                    NewLogin_Third mSignupThreeth = new NewLogin_Third();
                    mainActivity.addFragment(mSignupThreeth, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mSignupThreeth.getClass().getName());
                } else if (Tags.mGlobalFourthPage.size() > 0) {

                    NewLogin_Fourth mSignupfourth = new NewLogin_Fourth();
                    mainActivity.addFragment(mSignupfourth, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mSignupfourth.getClass().getName());
                } else {

                    // The button keeps the sign-up label while signupExecute runs its loader
                    // chain.
                    btn_Continue.setText(mGetLanguage.getSignup());

                    signupExecute();
                    Log.v("log_tag", "Signup Exe 2 ");
                }

            }
        });

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back through the activity, so the fragment back stack decides which screen
                // appears.
                mainActivity.onBackPressed();

            }
        });
        // Sets the first GST/PAN mode before any country is known: "2" asks for either number
        // (with Aadhar) when credit is required, "0" hides both fields.
        // Country_And_AlmanaDataSelection may change the mode once it finds a country code.
        if (Tags.bln_IsCreditRequired) {
            Check_Visibility_GST_Pancard("2");
        } else {
            Check_Visibility_GST_Pancard("0");
        }
        // Runs after the flags and the default mode are set, because it reads both; the button
        // label is set last.
        Country_And_AlmanaDataSelection();
        CheckSignup_Button_Continue_Button();
        return fragmentView;
    }

    /**
     * Picks the starting country, sets the GST/PAN mode from its code and starts the city, zone or
     * state fetch. With the Almana switch on, it matches str_CountryCode (from geocoding, null
     * until an address arrives) against the stored list and otherwise falls back to the first
     * entry. With the switch off, it uses the first entry when no country was saved, or looks up
     * the code of the saved name.
     */
    private void Country_And_AlmanaDataSelection() {
        if (Tags.bln_AlmanaValue) {
            txtinput_zipcode.setVisibility(View.GONE);
            txtinput_State.setVisibility(View.GONE);
            txtinput_City.setVisibility(View.GONE);
            txtinput_CityArea_Almana.setVisibility(View.VISIBLE);
            txtinput_PostCode_Zone_Almana.setVisibility(View.VISIBLE);
            txtinput_CityArea_Almana.setHint(mGetLanguage.getCity_area());
            txtinput_PostCode_Zone_Almana.setHint(mGetLanguage.getPost_zone());

            if (mGetCountryDatas != null && mGetCountryDatas.size() > 0) {
                for (int i = 0; i < mGetCountryDatas.size(); i++) {
                    // equalsIgnoreCase with a null str_CountryCode returns false, so no country
                    // matches before geocoding has filled the code.
                    if (mGetCountryDatas.get(i).getCountry_id().equalsIgnoreCase(str_CountryCode)) {
                        mStringCountryID = mGetCountryDatas.get(i).getCountry_id();
                        mStringCountry = mGetCountryDatas.get(i).getName();
                        edt_Country.setText(mGetCountryDatas.get(i).getName());
                        bln_CountryNotThere = true;
                        Tags.str_CountryID = mStringCountryID;
                    }
                }
                // Falls back to the first stored country but writes its name into the field only
                // when no country was saved, so a saved choice shown by onResumeData stays
                // visible.
                if (!bln_CountryNotThere) {
                    mStringCountryID = mGetCountryDatas.get(0).getCountry_id();
                    mStringCountry = mGetCountryDatas.get(0).getName();
                    if (Tags.str_Country.equalsIgnoreCase("")) {
                        edt_Country.setText(mGetCountryDatas.get(0).getName());
                    }
                    // Example: str_CountryCode "IN" gives mode "1". "QA" with credit required
                    // gives "2". "QA" without credit gives "1" only if the saved country name is
                    // India; otherwise it gives "0" and clears the saved GST/PAN text.
                    if (str_CountryCode != null) {
                        if (str_CountryCode.equalsIgnoreCase("IN")) {
                            Check_Visibility_GST_Pancard("1");
                        } else if (Tags.bln_IsCreditRequired) {
                            Check_Visibility_GST_Pancard("2");
                        } else {
                            if (Tags.str_Country.equalsIgnoreCase("India")) {
                                Check_Visibility_GST_Pancard("1");
                            } else {
                                Check_Visibility_GST_Pancard("0");
                                Tags.str_GST_Pancard = "";

                            }
                        }

                    }
                }
                // Cities and zones load when no country was saved, or when the saved country is
                // Qatar, whose id is set to "QA" for the request. Another saved country loads
                // neither list here.
                if (Tags.bln_AlmanaValue) {
                    if (Tags.str_Country.equalsIgnoreCase("")) {
                        new GetAlmanaCityDataProcess().execute();
                    } else if (Tags.str_Country.equalsIgnoreCase("Qatar")) {
                        mStringCountryID = "QA";
                        new GetAlmanaCityDataProcess().execute();
                    }
                }
            }
        } else {
            // With no saved country, the first stored country becomes the selection and its id
            // goes to Tags.str_CountryID.
            if (Tags.str_Country.equalsIgnoreCase("")) {
                if (mGetCountryDatas != null && mGetCountryDatas.size() > 0) {
                    for (int i = 0; i < mGetCountryDatas.size(); i++) {
                        mStringCountryID = mGetCountryDatas.get(0).getCountry_id();
                        mStringCountry = mGetCountryDatas.get(0).getName();
                        edt_Country.setText(mGetCountryDatas.get(0).getName());
                        Tags.str_CountryID = mStringCountryID;
                    }
                }
            } else {
                // With a saved country name, that country's code and name from the stored list
                // overwrite the geocoded ones, so the mode below follows the saved choice.
                if (mGetCountryDatas != null && mGetCountryDatas.size() > 0) {
                    for (int i = 0; i < mGetCountryDatas.size(); i++) {

                        if (Tags.str_Country.equalsIgnoreCase(mGetCountryDatas.get(i).getName())) {
                            str_CountryCode = mGetCountryDatas.get(i).getCountry_id();
                            str_Country = mGetCountryDatas.get(i).getName();

                        }
                    }
                }
            }
            // With Tags.bln_CountryValue on, the selected id becomes the code used below. With it
            // off, the geocoded country, state and city are written into the fields, and the zip
            // field is emptied whenever the zip flag is enabled.
            if (Tags.bln_CountryValue) {
                Log.v("log_tag", "ID of Counry " + mStringCountryID);
                if (mStringCountryID != null) {
                    str_CountryCode = mStringCountryID;
                }
            } else {
                edt_Country.setText(str_Country);
                edt_State.setText(str_State);
                edt_City.setText(str_City);
                if (!mStringZipCode.equalsIgnoreCase("") && !mStringZipCode.equalsIgnoreCase("0")) {
                    edt_Zipcode.setText("");
                }
            }
            // Same mapping from code to mode as the country dialog, except that a non-Indian code
            // without credit still gives "1" when the saved country name is India.
            if (str_CountryCode != null) {
                if (str_CountryCode.equalsIgnoreCase("IN")) {
                    Check_Visibility_GST_Pancard("1");
                } else if (Tags.bln_IsCreditRequired) {
                    Check_Visibility_GST_Pancard("2");
                } else {
                    if (Tags.str_Country.equalsIgnoreCase("")) {
                        Check_Visibility_GST_Pancard("0");
                        Tags.str_GST_Pancard = "";

                    } else {
                        if (Tags.str_Country.equalsIgnoreCase("India")) {
                            Check_Visibility_GST_Pancard("1");
                        } else {
                            Check_Visibility_GST_Pancard("0");
                            Tags.str_GST_Pancard = "";

                        }
                    }
                }

            }
            // The state list loaded here selects its entry automatically from the saved or
            // geocoded state name, because StateValueGetFrom is true.
            StateValueGetFrom = true;
            // States are fetched only when the state flag is neither empty nor "0" and a country
            // code is known; with the flag off, the state text box is hidden.
            if (!mStringStateCheck.equalsIgnoreCase("") && !mStringStateCheck.equalsIgnoreCase("0")) {
                txtinput_State.setVisibility(View.VISIBLE);
                if (str_CountryCode != null) {
                    mStringCountryID = str_CountryCode;
                    new GetStateDataProcess().execute();
                    Tags.str_CountryID = mStringCountryID;
                }
            } else {
                edt_State.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The launchers are field initializers, so they are registered when the fragment is
     * constructed; the Activity Result API requires registration before the fragment reaches
     * STARTED. All five differ only in the document tag they pass on.
     */
    ActivityResultLauncher<Intent> someActivityGSTLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled pick returns a different result code and adds nothing. On
                    // success, the result's data URI is the chosen image, and the fragment's root
                    // view is made clickable and focusable again.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        getView().setClickable(true);
                        getView().setFocusable(true);
                        Intent data = result.getData();
                        Uri selectedImageUri = data.getData();
                        MainImageDisplay(selectedImageUri, "Gallery", null, "", "", "GST");
                    }

                }
            });

    ActivityResultLauncher<Intent> someActivityFSSAILauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Same handling as the GST launcher, tagged FSSAI.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        getView().setClickable(true);
                        getView().setFocusable(true);
                        Intent data = result.getData();
                        Uri selectedImageUri = data.getData();
                        MainImageDisplay(selectedImageUri, "Gallery", null, "", "", "FSSAI");
                    }

                }
            });

    ActivityResultLauncher<Intent> someActivityPancardLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Same handling, tagged Pancard; these images go to the PAN document lists,
                    // not to the typed PAN number.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        getView().setClickable(true);
                        getView().setFocusable(true);
                        Intent data = result.getData();
                        Uri selectedImageUri = data.getData();
                        MainImageDisplay(selectedImageUri, "Gallery", null, "", "", "Pancard");
                    }

                }
            });

    ActivityResultLauncher<Intent> someActivityBMCPermitLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Same handling, tagged BMCPermit.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        getView().setClickable(true);
                        getView().setFocusable(true);
                        Intent data = result.getData();
                        Uri selectedImageUri = data.getData();
                        MainImageDisplay(selectedImageUri, "Gallery", null, "", "", "BMCPermit");
                    }

                }
            });

    ActivityResultLauncher<Intent> someActivityACTLicenceLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Same handling, tagged ACTLicence.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        getView().setClickable(true);
                        getView().setFocusable(true);
                        Intent data = result.getData();
                        Uri selectedImageUri = data.getData();

                        MainImageDisplay(selectedImageUri, "Gallery", null, "", "", "ACTLicence");
                    }

                }
            });


    /**
     * Adds one thumbnail row (the image plus a close icon) to the strip for typelistadd, then
     * passes the image to ImageChooseAllData for encoding. The type "Gallery" shows the URI; any
     * other type shows bitmap b and uses path and imgFileName instead of resolving the URI.
     */
    void MainImageDisplay(Uri selectedImageUri, String type, Bitmap b, String path, String imgFileName, String typelistadd) {
        LinearLayout ll = new LinearLayout(getActivity());
        ll.setOrientation(LinearLayout.HORIZONTAL);

        ImageView iv = new ImageView(getActivity());
        // Sizes are raw pixels, not dp, so the 150-pixel thumbnail and 16-pixel gap look smaller
        // on denser screens.
        int size_pixel = 150;
        int margin_pixel = 16;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size_pixel, size_pixel);
        params.setMargins(0, 0, margin_pixel, margin_pixel);
        if (type.equalsIgnoreCase("Gallery")) {
            iv.setImageURI(selectedImageUri);
        } else {
            iv.setImageBitmap(b);
        }

        iv.setLayoutParams(params);

        ImageView ivClose = new ImageView(getActivity());
        ivClose.setImageResource(R.drawable.icon_close);
        LinearLayout.LayoutParams paramsClose = new LinearLayout.LayoutParams(45, 45);
        paramsClose.gravity = (Gravity.END);
        ivClose.setLayoutParams(paramsClose);
        // The close icon removes its own row and the entry at the same index in both the local
        // list and the Tags list. Example: with three GST images, closing the second row gives
        // index 1, so entry 1 is dropped and the third image moves to index 1 in the views and
        // lists alike. The bounds checks skip list removal when that index has no entry.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (typelistadd.equalsIgnoreCase("GST")) {
                    // The icon's parent is the row built in this method, so the row's index among
                    // the strip's children is the image's position.
                    LinearLayout llCurrent = (LinearLayout) view.getParent();
                    int index = lnr_GSTImages.indexOfChild(llCurrent);
                    Log.v("log_tag", "Main Index File " + index);
                    Log.v("log_tag", "Main First Size  " + mainGSTList.size());

                    lnr_GSTImages.removeView(llCurrent);
                    if (index >= 0 && index < mainGSTList.size()) {
                        mainGSTList.remove(index);
                    }
                    if (index >= 0 && index < Tags.mainGSTList.size()) {
                        Tags.mainGSTList.remove(index);
                    }

                } else if (typelistadd.equalsIgnoreCase("FSSAI")) {
                    LinearLayout llCurrent = (LinearLayout) view.getParent();
                    int index = lnr_FSSAIImages.indexOfChild(llCurrent);
                    Log.v("log_tag", "Main Index File " + index);
                    Log.v("log_tag", "Main First Size  " + mainFSSAIList.size());

                    lnr_FSSAIImages.removeView(llCurrent);
                    if (index >= 0 && index < mainFSSAIList.size()) {
                        mainFSSAIList.remove(index);
                    }
                    if (index >= 0 && index < Tags.mainFSSAIList.size()) {
                        Tags.mainFSSAIList.remove(index);
                    }

                } else if (typelistadd.equalsIgnoreCase("Pancard")) {
                    LinearLayout llCurrent = (LinearLayout) view.getParent();
                    int index = lnr_PancardImages.indexOfChild(llCurrent);
                    Log.v("log_tag", "Main Index File " + index);
                    Log.v("log_tag", "Main First Size  " + mainPancardList.size());

                    lnr_PancardImages.removeView(llCurrent);
                    if (index >= 0 && index < mainPancardList.size()) {
                        mainPancardList.remove(index);
                    }
                    if (index >= 0 && index < Tags.mainPancardList.size()) {
                        Tags.mainPancardList.remove(index);
                    }

                } else if (typelistadd.equalsIgnoreCase("BMCPermit")) {
                    LinearLayout llCurrent = (LinearLayout) view.getParent();
                    int index = lnr_BMCPermitImages.indexOfChild(llCurrent);
                    Log.v("log_tag", "Main Index File " + index);
                    Log.v("log_tag", "Main First Size  " + mainBMCPermitList.size());

                    lnr_BMCPermitImages.removeView(llCurrent);
                    if (index >= 0 && index < mainBMCPermitList.size()) {
                        mainBMCPermitList.remove(index);
                    }
                    if (index >= 0 && index < Tags.mainBMCPermitList.size()) {
                        Tags.mainBMCPermitList.remove(index);
                    }

                } else if (typelistadd.equalsIgnoreCase("ACTLicence")) {
                    LinearLayout llCurrent = (LinearLayout) view.getParent();
                    int index = lnr_ACTLicenceImages.indexOfChild(llCurrent);
                    Log.v("log_tag", "Main Index File " + index);
                    Log.v("log_tag", "Main First Size  " + mainACTLicenceList.size());

                    lnr_ACTLicenceImages.removeView(llCurrent);
                    if (index >= 0 && index < mainACTLicenceList.size()) {
                        mainACTLicenceList.remove(index);
                    }
                    if (index >= 0 && index < Tags.mainACTLicenceList.size()) {
                        Tags.mainACTLicenceList.remove(index);
                    }

                }



            }

        });

        // The row gets its image and close icon before it is attached; the tag string then picks
        // both the strip and the list for encoding.
        ll.addView(iv);
        ll.addView(ivClose);
        // Each branch sets the strip to horizontal, appends the row and encodes the image under
        // the same tag, so views and list entries grow together.
        if (typelistadd.equalsIgnoreCase("GST")) {
            lnr_GSTImages.setOrientation(LinearLayout.HORIZONTAL);
            lnr_GSTImages.addView(ll);
            ImageChooseAllData(selectedImageUri, "GST", type, path, imgFileName);
        } else if (typelistadd.equalsIgnoreCase("FSSAI")) {
            lnr_FSSAIImages.setOrientation(LinearLayout.HORIZONTAL);
            lnr_FSSAIImages.addView(ll);
            ImageChooseAllData(selectedImageUri, "FSSAI", type, path, imgFileName);
        } else if (typelistadd.equalsIgnoreCase("Pancard")) {
            lnr_PancardImages.setOrientation(LinearLayout.HORIZONTAL);
            lnr_PancardImages.addView(ll);
            ImageChooseAllData(selectedImageUri, "Pancard", type, path, imgFileName);
        } else if (typelistadd.equalsIgnoreCase("BMCPermit")) {
            lnr_BMCPermitImages.setOrientation(LinearLayout.HORIZONTAL);
            lnr_BMCPermitImages.addView(ll);
            ImageChooseAllData(selectedImageUri, "BMCPermit", type, path, imgFileName);
        } else if (typelistadd.equalsIgnoreCase("ACTLicence")) {
            lnr_ACTLicenceImages.setOrientation(LinearLayout.HORIZONTAL);
            lnr_ACTLicenceImages.addView(ll);
            ImageChooseAllData(selectedImageUri, "ACTLicence", type, path, imgFileName);
        }


    }

    /**
     * For gallery picks, resolves a file path from the content URI with FilePath.getPath and names
     * the image "Image_" followed by System.currentTimeMillis(). Other sources pass their own path
     * and name straight through.
     */
    private void ImageChooseAllData(Uri selectedImageUri, String typelist, String type, String path, String imgFileName) {
        if (type.equalsIgnoreCase("Gallery")) {
            String imgName = "Image_" + System.currentTimeMillis();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = mainActivity.getContentResolver().query(selectedImageUri,
                    filePathColumn, null, null, null);
            cursor.moveToFirst();
            String picturePath = FilePath.getPath(mainActivity,
                    selectedImageUri);
            cursor.close();
            Utility.debugger("jvs image picturePath1..." + picturePath);
            // A null path from FilePath.getPath reaches getAllImageSet, which shows the PathNotGet
            // toast instead of encoding.
            getAllImageSet(picturePath, typelist, imgName);
        } else {
            getAllImageSet(path, typelist, imgFileName);
        }
    }

    /**
     * Encodes the file and appends a two-key map to both lists of the chosen document type. A null
     * path adds nothing to either list and shows the PathNotGet toast.
     */
    void getAllImageSet(String filePath, String typelistadd, String fileName) {
        if (filePath != null) {

            Utility.debugger("jvs image filename..." + fileName);
            Log.v("log_tag", "Image Name -- " + fileName);
            // Encoding happens on the calling thread, which is the UI thread for picker results,
            // so large images slow the screen while they are read.
            String imgBase64 = getBase64FromPath(filePath);
            if (typelistadd.equalsIgnoreCase("GST")) {
                // A fresh map for each image keeps earlier entries from being overwritten, because
                // the lists hold references to the maps.
                imageGSTData = new HashMap<String, String>();
                imageGSTData.put("mainImageName", fileName);
                imageGSTData.put("img_Base64", imgBase64);
                mainGSTList.add(imageGSTData);
                Tags.mainGSTList.add(imageGSTData);
            } else if (typelistadd.equalsIgnoreCase("FSSAI")) {
                imageFSSAIData = new HashMap<String, String>();
                imageFSSAIData.put("mainImageName", fileName);
                imageFSSAIData.put("img_Base64", imgBase64);
                mainFSSAIList.add(imageFSSAIData);
                Tags.mainFSSAIList.add(imageFSSAIData);
            } else if (typelistadd.equalsIgnoreCase("Pancard")) {
                imagePancardData = new HashMap<String, String>();
                imagePancardData.put("mainImageName", fileName);
                imagePancardData.put("img_Base64", imgBase64);
                mainPancardList.add(imagePancardData);
                Tags.mainPancardList.add(imagePancardData);
            } else if (typelistadd.equalsIgnoreCase("BMCPermit")) {
                imageBMCPermitData = new HashMap<String, String>();
                imageBMCPermitData.put("mainImageName", fileName);
                imageBMCPermitData.put("img_Base64", imgBase64);
                mainBMCPermitList.add(imageBMCPermitData);
                Tags.mainBMCPermitList.add(imageBMCPermitData);
            } else if (typelistadd.equalsIgnoreCase("ACTLicence")) {
                imageACTLicenceData = new HashMap<String, String>();
                imageACTLicenceData.put("mainImageName", fileName);
                imageACTLicenceData.put("img_Base64", imgBase64);
                mainACTLicenceList.add(imageACTLicenceData);
                Tags.mainACTLicenceList.add(imageACTLicenceData);
            }

        } else {
            Toast.makeText(mainActivity, getString(R.string.PathNotGet), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Reads the whole file into one buffer sized by file.length() and Base64-encodes the bytes
     * actually read, using Base64.DEFAULT, which inserts line breaks into the output. An
     * IOException is logged and an empty string is returned, which is then stored as the image
     * data.
     */
    public String getBase64FromPath(String path) {
        String base64 = "";
        try {
            File file = new File(path);
            // Integer division truncates: a 3,500,000-byte file gives 3,500,000 / 1024 = 3417,
            // then 3417 / 1024 = 3, and anything under one megabyte reports 0.
            fileSizeInMB = file.length() / 1024 / 1024;
            Utility.debugger("jvs fileSizeInMB..." + fileSizeInMB);
            byte[] buffer = new byte[(int) file.length()];
            InputStream inputStream = new FileInputStream(file);
            int bytesRead = inputStream.read(buffer);

            // Encodes bytesRead bytes from offset 0, the count returned by the single read call.
            base64 = Base64.encodeToString(buffer, 0, bytesRead,
                    Base64.DEFAULT);

        } catch (IOException e) {
            e.printStackTrace();
            Utility.debugger("jvs Error..." + e.getMessage());
        }

        return base64;
    }


    /**
     * Offers the location settings screen when GPS is off and otherwise reads the last GPS fix.
     * The SecurityException catch covers location calls made without permission.
     */
    private void updateLocationUI() {
        try {
            Log.v("log_tag", "Check Perm");
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                OnGPS();
            } else {
                getLocation();
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Shows a dialog that cannot be cancelled: Yes opens the system location settings, No closes
     * the dialog. Nothing in this class reads the location again after the user returns from
     * settings.
     */
    private void OnGPS() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setMessage("Enable GPS").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Checks fine and coarse location again, then uses only the cached GPS fix, which is null when
     * the provider has none; in that case nothing happens. Geocoding runs only while no country
     * has been saved, so an earlier choice is not replaced.
     */
    private void getLocation() {

        String[] permissionNeeded = new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};

        Permissions.check(getActivity(), permissionNeeded, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                // Reads only the cached fix from the GPS provider; no update request is made.
                Location loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (loc != null) {
                    double latitude = loc.getLatitude();
                    double longitude = loc.getLongitude();
                    LatLng latLng = new LatLng(latitude, longitude);

                    if (Tags.str_Country.equalsIgnoreCase("")) {
                        GetGoogleAddress(latitude, longitude);
                    }

                }
            }
        });

    }

    /**
     * Filled from the first geocoded address. str_Country, str_CountryCode, str_State and str_City
     * feed country selection and the state match, and any of them may be null when the Geocoder
     * omits that part.
     */
    private String str_Address, str_City, str_State, str_Country, str_PostalCode, str_KnownName, str_CountryCode;

    /**
     * Asks the Geocoder for at most one address. An empty result only logs; an IOException, such
     * as when geocoding is unavailable, is printed and leaves the fields unchanged.
     */
    private void GetGoogleAddress(Double mLatitude, Double mLongitude) {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(mainActivity, Locale.getDefault());

        try {
            // A blocking call on the thread that calls it, which here is the thread delivering the
            // permission callback.
            addresses = geocoder.getFromLocation(mLatitude, mLongitude, 1);
            if (addresses != null && addresses.size() != 0) {
                str_Address = addresses.get(0).getAddressLine(0);
                str_City = addresses.get(0).getLocality();
                str_State = addresses.get(0).getAdminArea();
                str_Country = addresses.get(0).getCountryName();
                str_CountryCode = addresses.get(0).getCountryCode();
                str_PostalCode = addresses.get(0).getPostalCode();
                str_KnownName = addresses.get(0).getFeatureName();
                Log.v("log_tag", "Address " + str_Address);
                Log.v("log_tag", "city " + str_City);
                Log.v("log_tag", "state " + str_State);
                Log.v("log_tag", "country " + str_Country);
                Log.v("log_tag", "postalCode " + str_PostalCode);
                Log.v("log_tag", "Country Code " + str_CountryCode);
                Log.v("log_tag", "knownName " + str_KnownName);
            } else {
                Log.v("log_tag", "Add Ress Not Coming");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts loader 0 with the Zipcode executor. Signup, profile and version loads also use loader
     * id 0, so restartLoader replaces whichever of them is current, and every callback destroys
     * loader 0 when it finishes. On status "1" the result fills the country, GST/PAN mode and city
     * and loads states to select the matching one; any other status shows the server message.
     */
    public void Zipcode() {

        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

            @Override
            public Loader<TaskExecutor> onCreateLoader(int arg0,
                                                       Bundle arg1) {
                Zipcode zipcode = new Zipcode(mainActivity, null);
                return new LoaderTaskWithoutProgressDialog<>(mainActivity, zipcode);
            }

            @Override
            public void onLoadFinished(
                    Loader<TaskExecutor> arg0,
                    TaskExecutor arg1) {
                // Results that arrive after the fragment is detached are dropped, because the
                // views and getLoaderManager need an attached fragment.
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    // The error flags on the shared PostParseGet are checked before the reply;
                    // network errors and other failures get separate messages.
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity)
                                .text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity)
                                .text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else if (serverResponseVO != null && serverResponseVO.getStatus() != null) {
                        if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                            zipCodeVO = (ZipCodeVO) serverResponseVO.getData();
                            String CONTRY_ID = "";
                            if (mGetCountryDatas != null && mGetCountryDatas.size() > 0) {
                                for (int i = 0; i < mGetCountryDatas.size(); i++) {
                                    // Matches the zip result's country code against the stored
                                    // ids. CONTRY_ID ends up holding the matching country's name,
                                    // or stays empty if none matches, and the country field is
                                    // then blanked.
                                    if (mGetCountryDatas.get(i).getCountry_id().equalsIgnoreCase(zipCodeVO.getCountry())) {
                                        mStringCountryID = mGetCountryDatas.get(i).getCountry_id();
                                        CONTRY_ID = mGetCountryDatas.get(i).getName();
                                        Tags.str_CountryID = mStringCountryID;
                                        Log.v("log_tag", "CountryName " + CONTRY_ID);
                                        // Same mapping from code to mode as the country dialog:
                                        // "IN" gives "1", otherwise "2" with credit required, else
                                        // "0".
                                        if (mStringCountryID.equalsIgnoreCase("IN")) {
                                            Check_Visibility_GST_Pancard("1");
                                        } else if (Tags.bln_IsCreditRequired) {
                                            Check_Visibility_GST_Pancard("2");
                                        } else {
                                            Check_Visibility_GST_Pancard("0");
                                        }

                                    }
                                }
                            }

                            // The state fetch runs in the background, so the state is selected
                            // later in GetStateDataProcess by matching the stored region id.
                            StateValueGetFrom = true;
                            mStringStateDataFromZip = zipCodeVO.getState();
                            new GetStateDataProcess().execute();
                            edt_Country.setText(CONTRY_ID);
                            // The city text from the lookup goes only into the standard city
                            // field, since lookups run only with the Almana switch off.
                            edt_City.setText(zipCodeVO.getCity());

                        } else {

                            mCommonHelper.hideKeyboard(mainActivity);
                            Snackbar.with(mainActivity)
                                    .text(serverResponseVO.getMsg()).show(mainActivity);
                        }
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> arg0) {
            }
        });
    }

    /**
     * Background half of the zip lookup. It posts ZipCodeValue to NEW_CRM1_URL +
     * Tags.getAddressFromZip and stores the reply in serverResponseVO; it returns null because the
     * callback reads the field. An exception is printed and leaves serverResponseVO at its
     * previous value.
     */
    public class Zipcode extends TaskExecutor {

        protected Zipcode(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {

            try {
                FetchUserZipcodeService requestService = new FetchUserZipcodeService();
                serverResponseVO = requestService.UesrLoginOtp(
                        mainActivity, AllURL.NEW_CRM1_URL + Tags.getAddressFromZip,
                        ZipCodeValue);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Demands text only when the company flag is "3". A flag such as "1" shows the field (see
     * AllTagofSecondSignup), but this check lets it stay empty.
     */
    private boolean validateCompanyName() {

        String company_name = edt_Companyname.getText().toString().trim();
        CommonClass commonmethod = new CommonClass();
        if (mStringCompanyName.equalsIgnoreCase("3")) {
            if (company_name.isEmpty()) {
                CommonClass.ToastonCenter(getActivity(), mGetLanguage.getEnter_companyname());

                mCommonHelper.hideKeyboard(mainActivity);
                return false;
            } else {
                txtinput_CompanyName.setErrorEnabled(false);
            }
        }
        return true;
    }

    /**
     * Shipping text is mandatory only when its required flag is "1"; the visibility flag is not
     * checked here.
     */
    private boolean validateShippingAddress() {
        String sshippingadd = edt_Shipping.getText().toString().trim();
        CommonClass commonmethod = new CommonClass();
        if (mShippingAddressRequire.equalsIgnoreCase("1")) {
            if (sshippingadd.isEmpty()) {
                CommonClass.ToastonCenter(getActivity(), mGetLanguage.getShippadd());

                mCommonHelper.hideKeyboard(mainActivity);
                return false;
            } else {
                txtinput_Shipping.setError(null);
                txtinput_Shipping.setErrorEnabled(false);
            }
        }
        return true;
    }

    /**
     * Billing text is mandatory only when its required flag is "1", in the same way as shipping.
     */
    private boolean validateBillingAddress() {
        String billingadd = edt_Billing.getText().toString().trim();
        CommonClass commonmethod = new CommonClass();
        if (mBillingAddressRequire.equalsIgnoreCase("1")) {
            if (billingadd.isEmpty()) {
                CommonClass.ToastonCenter(getActivity(), mGetLanguage.getBilladd());

                mCommonHelper.hideKeyboard(mainActivity);
                return false;
            } else {
                txtinput_Billing.setError(null);
                txtinput_Billing.setErrorEnabled(false);
            }
        }
        return true;
    }

    private boolean validateAddress1() {
        String address1 = edt_Address1.getText().toString().trim();
        CommonClass commonmethod = new CommonClass();
        if (mStringAddress1.equalsIgnoreCase("3")) {
            if (address1.isEmpty()) {
                CommonClass.ToastonCenter(getActivity(), mGetLanguage.getEnter_address1());

                mCommonHelper.hideKeyboard(mainActivity);
                return false;
            } else {
                txtinput_Address1.setError(null);
                txtinput_Address1.setErrorEnabled(false);
            }
        }
        return true;
    }

    private boolean validateAddress2() {
        String address2 = edt_Address2.getText().toString().trim();
        CommonClass commonmethod = new CommonClass();
        if (mStringAddress2.equalsIgnoreCase("3")) {
            if (address2.isEmpty()) {
                CommonClass.ToastonCenter(getActivity(), mGetLanguage.getEnter_address2());

                mCommonHelper.hideKeyboard(mainActivity);
                return false;
            } else {
                txtinput_Address2.setError(null);
                txtinput_Address2.setErrorEnabled(false);
            }
        }
        return true;
    }

    /**
     * Country is always mandatory. Its text comes only from the dialogs, the zip lookup, geocoding
     * or saved Tags values, because the field takes no typing.
     */
    private boolean validateCountry() {
        String select_country = edt_Country.getText().toString().trim();
        CommonClass commonmethod = new CommonClass();
        if (select_country.isEmpty()) {
            CommonClass.ToastonCenter(getActivity(), mGetLanguage.getCountry_selecion());

            mCommonHelper.hideKeyboard(mainActivity);
            return false;
        } else {
            txtinput_Country.setError(null);
            txtinput_Country.setErrorEnabled(false);
        }
        return true;
    }


    /**
     * Checks the Almana zone field or the zip field depending on the switch, but both use the same
     * pair of flags. A value is demanded only when signup_postcode and signup_postcode_required
     * are both "1"; the Almana message is a fixed English string.
     */
    private boolean validatezipcode() {
        String zipcode = "";
        String error_msg = "";
        if (Tags.bln_AlmanaValue) {
            zipcode = edt_AlmanaZone.getText().toString().trim();
            error_msg = "Please Enter Postcode / Zone";
        } else {
            zipcode = edt_Zipcode.getText().toString().trim();
            error_msg = mGetLanguage.getZipcodeIssue();
        }

        CommonClass commonmethod = new CommonClass();
        if (mStringZipCode.equalsIgnoreCase("1") && mStringZipCode_Require.equalsIgnoreCase("1")) {
            if (zipcode.isEmpty()) {
                CommonClass.ToastonCenter(getActivity(), error_msg);

                mCommonHelper.hideKeyboard(mainActivity);
                return false;
            } else {
                txtinput_zipcode.setError(null);
                txtinput_zipcode.setErrorEnabled(false);
            }
        }
        return true;
    }

    /**
     * The state is demanded only when the state flag and its required flag are both "1".
     * matches("") is true only for an empty string, so this works like isEmpty().
     */
    private boolean validateState() {
        String state = edt_State.getText().toString().trim();
        CommonClass commonmethod = new CommonClass();
        if (mStringStateCheck.equalsIgnoreCase("1") && mStringStateRequire.equalsIgnoreCase("1")) {
            if (state.matches("")) {
                CommonClass.ToastonCenter(getActivity(), mGetLanguage.getState_selection());

                mCommonHelper.hideKeyboard(mainActivity);
                return false;
            } else {
                txtinput_State.setError(null);
                txtinput_State.setErrorEnabled(false);
            }
        }
        return true;
    }

    /**
     * Uses the same pair of city flags in both layouts. The Almana area field is checked there,
     * but on failure the standard city field is the one set to empty.
     */
    private boolean validateCity() {
        String city = "";
        String error_msg = "";
        if (Tags.bln_AlmanaValue) {
            city = edt_AlmanaCity.getText().toString().trim();
            error_msg = "Please Enter Area";
        } else {
            city = edt_City.getText().toString().trim();
            error_msg = mGetLanguage.getEntercityname();
        }

        CommonClass commonmethod = new CommonClass();
        if (mStringTown_City.equalsIgnoreCase("1") && mStringTown_CityRequire.equalsIgnoreCase("1")) {
            if (city.matches("")) {
                edt_City.setText("");
                CommonClass.ToastonCenter(getActivity(), error_msg);

                mCommonHelper.hideKeyboard(mainActivity);
                return false;
            } else {
                txtinput_City.setError(null);
                txtinput_City.setErrorEnabled(false);
            }
        }
        return true;
    }

    /**
     * District is mandatory only when its flag is "3".
     */
    private boolean validateDistric() {
        String district = edt_District.getText().toString().trim();
        CommonClass commonmethod = new CommonClass();
        if (mStringsignup_district.equalsIgnoreCase("3")) {
            if (district.isEmpty()) {
                CommonClass.ToastonCenter(getActivity(), mGetLanguage.getDistrictIssue());

                mCommonHelper.hideKeyboard(mainActivity);
                return false;
            } else {
                txtinput_District.setError(null);
                txtinput_District.setErrorEnabled(false);
            }
        }
        return true;
    }

    /**
     * Sets GST_Pancard_Check and shows or hides the identity and Aadhar fields. Callers pass "1"
     * for India, "2" for other countries when credit is required, and "0" otherwise.
     */
    private void Check_Visibility_GST_Pancard(String mMode) {

        if (mMode.equalsIgnoreCase("1")) {
            // Mode "1": when at least one of the PAN and GST flags is set to something other than
            // empty or "0", GST alone at "1" gives "GST", PAN alone at "1" gives "Pancard", and
            // any other mix, such as both "1", gives "BothVISIBLE". Example: PAN "0" and GST "1"
            // gives "GST".
            if ((!mStringPancard.equalsIgnoreCase("") && !mStringPancard.equalsIgnoreCase("0")) || (!mStringGst_number.equalsIgnoreCase("") && !mStringGst_number.equalsIgnoreCase("0"))) {
                if ((mStringPancard.equalsIgnoreCase("") || mStringPancard.equalsIgnoreCase("0")) && mStringGst_number.equalsIgnoreCase("1")) {

                    GST_Pancard_Check = "GST";
                    txtinput_Pancard_GST.setVisibility(View.VISIBLE);
                } else if ((mStringGst_number.equalsIgnoreCase("") || mStringGst_number.equalsIgnoreCase("0")) && mStringPancard.equalsIgnoreCase("1")) {

                    GST_Pancard_Check = "Pancard";
                    txtinput_Pancard_GST.setVisibility(View.VISIBLE);
                } else {
                    GST_Pancard_Check = "BothVISIBLE";
                    if (Tags.bln_IsCreditRequired) {
                        txtinput_Pancard_GST.setVisibility(View.VISIBLE);
                        txtinput_AadharNo.setVisibility(View.VISIBLE);
                    } else {
                        txtinput_Pancard_GST.setVisibility(View.VISIBLE);
                        txtinput_AadharNo.setVisibility(View.GONE);
                    }

                }
            } else {
                // Neither number is enabled, so the field is hidden and the saved number is
                // cleared, which keeps it out of the signup request.
                GST_Pancard_Check = "BothGONE";
                txtinput_Pancard_GST.setVisibility(View.GONE);
                Tags.str_GST_Pancard = "";

            }
        } else {
            // Mode "2" always asks for a number of either kind, showing Aadhar only when credit is
            // required; any other mode hides both fields.
            if (mMode.equalsIgnoreCase("2")) {
                GST_Pancard_Check = "BothVISIBLE";
                if (Tags.bln_IsCreditRequired) {
                    txtinput_Pancard_GST.setVisibility(View.VISIBLE);
                    txtinput_AadharNo.setVisibility(View.VISIBLE);
                } else {
                    txtinput_Pancard_GST.setVisibility(View.VISIBLE);
                    txtinput_AadharNo.setVisibility(View.GONE);
                }
            } else {
                GST_Pancard_Check = "BothGONE";
                txtinput_Pancard_GST.setVisibility(View.GONE);
                txtinput_AadharNo.setVisibility(View.GONE);

            }

        }
    }

    /**
     * Applies only when the GST flag is "1". A required field must be non-empty and match
     * isValidGSTNo. An optional field may stay empty, but a value that is present must still
     * match.
     */
    private boolean validateGstnumber() {
        String gstnumber = edt_Pancard_GST.getText().toString().trim();
        CommonClass commonmethod = new CommonClass();
        if (mStringGst_number.equalsIgnoreCase("1")) {
            if (mStringGst_number_requried.equalsIgnoreCase("1")) {
                if (gstnumber.isEmpty()) {
                    CommonClass.ToastonCenter(getActivity(), mGetLanguage.getEntergst_number());

                    mCommonHelper.hideKeyboard(mainActivity);
                    return false;
                } else if (!ValidationOFGST(gstnumber)) {

                    CommonClass.ToastonCenter(getActivity(), getString(R.string.ValidGST));
                    mCommonHelper.hideKeyboard(mainActivity);
                    return false;
                } else {
                    txtinput_Pancard_GST.setErrorEnabled(false);
                }
            } else {
                if (gstnumber.isEmpty()) {
                } else if (!ValidationOFGST(gstnumber)) {

                    CommonClass.ToastonCenter(getActivity(), getString(R.string.ValidGST));
                    mCommonHelper.hideKeyboard(mainActivity);
                    return false;
                } else {
                    txtinput_Pancard_GST.setErrorEnabled(false);
                }
            }
        }
        return true;
    }

    private boolean ValidationOFGST(String gstnumber) {
        if (isValidGSTNo(gstnumber)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The pattern is exactly 15 characters: 2 digits, 5 letters, 4 digits, 1 letter, 1 character
     * from 1 to 9 or a letter, 1 letter, then 1 letter or digit. matches() requires the whole
     * string to fit. Example: "27ABCDE1234F1Z5" matches; a 0 in the thirteenth place fails.
     */
    public static boolean isValidGSTNo(String str) {
        String regex = "[0-9]{2}[a-zA-Z]{5}[0-9]{4}[a-zA-Z]{1}[1-9A-Za-z]{1}" +
                "[a-zA-Z]{1}" + "[0-9a-zA-Z]{1}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Counts untrimmed characters and runs only when GST is enabled and required; fewer than 15
     * shows the 15-digit message.
     */
    private boolean validateDigitsGST() {
        CommonClass commonmethod = new CommonClass();
        if (mStringGst_number.equalsIgnoreCase("1") && mStringGst_number_requried.equalsIgnoreCase("1")) {
            if (edt_Pancard_GST.getText().toString().length() < 15) {
                CommonClass.ToastonCenter(getActivity(), mGetLanguage.getGst_error_15digits());

                mCommonHelper.hideKeyboard(mainActivity);
                return false;
            }
        }
        return true;
    }

    /**
     * Applies only when the PAN flag is "1", and mirrors the GST check: a required value must be
     * non-empty and match isValidPanNo, while an optional value may be empty but must match if
     * present.
     */
    private boolean validatePancard_CheckboxSelection() {
        String pancard_gstno = edt_Pancard_GST.getText().toString().trim();
        CommonClass commonmethod = new CommonClass();

        if (mStringPancard.equalsIgnoreCase("1")) {
            if (mStringGst_number_requried.equalsIgnoreCase("1")) {
                if (pancard_gstno.isEmpty()) {
                    CommonClass.ToastonCenter(getActivity(), mGetLanguage.getPancard_enter());

                    mCommonHelper.hideKeyboard(mainActivity);
                    return false;
                } else if (!isValidPanNo(pancard_gstno)) {

                    CommonClass.ToastonCenter(getActivity(), getString(R.string.validatepanerror));
                    mCommonHelper.hideKeyboard(mainActivity);
                    return false;
                } else {
                    txtinput_Pancard_GST.setError(null);
                    txtinput_Pancard_GST.setErrorEnabled(false);
                }
            } else {
                if (pancard_gstno.isEmpty()) {
                } else if (!isValidPanNo(pancard_gstno)) {

                    CommonClass.ToastonCenter(getActivity(), getString(R.string.validatepanerror));
                    mCommonHelper.hideKeyboard(mainActivity);
                    return false;
                } else {
                    txtinput_Pancard_GST.setError(null);
                    txtinput_Pancard_GST.setErrorEnabled(false);
                }
            }
        }
        return true;
    }

    /**
     * Exactly 10 characters: 5 uppercase letters, 4 digits, then 1 uppercase letter, such as
     * "ABCDE1234F". Lowercase fails, which is why the field upper-cases input.
     */
    public static boolean isValidPanNo(String str) {
        String regex = "[A-Z]{5}[0-9]{4}[A-Z]{1}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Runs only when PAN is enabled and required; fewer than 10 untrimmed characters shows the
     * 10-digit message.
     */
    private boolean validateDigitsPancard() {
        CommonClass commonmethod = new CommonClass();
        if (mStringPancard.equalsIgnoreCase("1") && mStringPancard_requried.equalsIgnoreCase("1")) {
            if (edt_Pancard_GST.getText().toString().length() < 10) {
                CommonClass.ToastonCenter(getActivity(), mGetLanguage.getPancard_error_10digit());

                mCommonHelper.hideKeyboard(mainActivity);
                return false;
            }
        }
        return true;
    }

    /**
     * The Aadhar number is demanded only when credit is required; Continue calls this only in that
     * case as well.
     */
    private boolean validateAadharCard() {
        String Aadharcardnumber = edt_AadharNo.getText().toString().trim();
        CommonClass commonmethod = new CommonClass();
        if (Tags.bln_IsCreditRequired) {
            if (Aadharcardnumber.isEmpty()) {
                CommonClass.ToastonCenter(getActivity(), getString(R.string.AadharCardNo));

                mCommonHelper.hideKeyboard(mainActivity);
                return false;
            } else {
                txtinput_AadharNo.setError(null);
                txtinput_AadharNo.setErrorEnabled(false);
            }
        }
        return true;
    }

    /**
     * Counts untrimmed characters, and the 12-character filter allows no more, so only exactly 12
     * passes. Example: 11 digits shows the 12-digit message.
     */
    private boolean validateDigitsAadharcard() {
        CommonClass commonmethod = new CommonClass();
        if (edt_AadharNo.getText().toString().length() < 12) {
            CommonClass.ToastonCenter(getActivity(), getString(R.string.Aadhar_Error_12digits));

            mCommonHelper.hideKeyboard(mainActivity);
            return false;
        }
        return true;
    }

    /**
     * Returns false for an empty field, so the caller skips its mismatch toast; the empty-case
     * toast is shown here instead.
     */
    private boolean validation_GST_PANCARD() {
        String pancard_1 = edt_Pancard_GST.getText().toString().trim();
        CommonClass commonmethod = new CommonClass();
        if (pancard_1.isEmpty()) {
            CommonClass.ToastonCenter(getActivity(), mGetLanguage.getEnteridentification());

            mCommonHelper.hideKeyboard(mainActivity);
            return false;
        } else {
            txtinput_Pancard_GST.setError(null);
            txtinput_Pancard_GST.setErrorEnabled(false);
        }
        return true;
    }


    /**
     * The tax id is active for any flag other than empty, "0" or "2", the same values that hide
     * its field, and is demanded only when its required flag is "1".
     */
    private boolean validatetaxtid() {
        String taxtid = edt_TaxID.getText().toString().trim();
        CommonClass commonmethod = new CommonClass();
        if (!mStringTaxId.equalsIgnoreCase("") && !mStringTaxId.equalsIgnoreCase("0") && !mStringTaxId.equalsIgnoreCase("2")) {
            if (mStringTaxIDRequire.equalsIgnoreCase("1")) {
                if (taxtid.isEmpty()) {
                    CommonClass.ToastonCenter(getActivity(), getString(R.string.EnterTaxError));

                    mCommonHelper.hideKeyboard(mainActivity);
                    return false;
                } else {
                    txtinput_TaxID.setErrorEnabled(false);

                }
            }
        }

        return true;
    }

    /**
     * Loads each field's visibility and required flags from the Zopim preference file (mode 0,
     * private) and shows or hides the matching input layouts; a missing key reads as empty, which
     * hides its field. It also records the OS release and screen resolution sent by
     * GetVersionInfoExecutor, and opens the group-id preferences that loadVersionData writes.
     */
    private void AllTagofSecondSignup() {


        // Process for Sharepreference for Get All Requried Field

        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(
                Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, 0);
        // The editor is kept on the same file so that passwordavailable can be stored next to the
        // flags later on.
        mEditorPasswordAvailable = mSharedPreferencesZopimKey.edit();
        mStringCompanyName = mSharedPreferencesZopimKey.getString(
                "enable_companyname", "");

        mStringShippingAddress = mSharedPreferencesZopimKey.getString(
                "signup_shipping", "");
        mStringBillingAddress = mSharedPreferencesZopimKey.getString(
                "signup_billing", "");

        mShippingAddressRequire = mSharedPreferencesZopimKey.getString(
                "signup_shipping_required", "");
        mBillingAddressRequire = mSharedPreferencesZopimKey.getString(
                "signup_billing_required", "");

        mStringAddress1 = mSharedPreferencesZopimKey.getString(
                "signup_address1", "");
        mStringAddress2 = mSharedPreferencesZopimKey.getString(
                "signup_address2", "");
        mStringZipCode = mSharedPreferencesZopimKey.getString(
                "signup_postcode", "");
        mStringZipCode_Require = mSharedPreferencesZopimKey.getString(
                "signup_postcode_required", "");

        mStringStateCheck = mSharedPreferencesZopimKey.getString(
                "signup_state", "");
        mStringStateRequire = mSharedPreferencesZopimKey.getString(
                "signup_state_required", "");


        mStringsignup_district = mSharedPreferencesZopimKey.getString(
                "signup_district", "");

        mStringTown_City = mSharedPreferencesZopimKey.getString(
                "signup_city", "");
        mStringTown_CityRequire = mSharedPreferencesZopimKey.getString(
                "signup_city_required", "");

        mStringGst_number = mSharedPreferencesZopimKey.getString(
                "signup_gstname", "");
        mStringGst_number_requried = mSharedPreferencesZopimKey.getString(
                "signup_gstname_required", "");

        mStringPancard = mSharedPreferencesZopimKey.getString(
                "Pancard", "");
        mStringPancard_requried = mSharedPreferencesZopimKey.getString(
                "PancardRequire", "");

        mStringTaxId = mSharedPreferencesZopimKey.getString(
                "tax_id", "");
        mStringTaxIDRequire = mSharedPreferencesZopimKey.getString(
                "signup_taxid_required", "");

        versionRelease = Build.VERSION.RELEASE;
        mStringResolution = CommonHelper.getScreenResolution(mainActivity);


        mSharedPreferencesGroupID = mainActivity.getSharedPreferences(
                Tags.TAG_SHARED_PREFERENCE_GROUP_ID, 0);
        mEditorGroupID = mSharedPreferencesGroupID.edit();

        // Company name is hidden for empty, "0" or "2", and the tax id below uses the same three
        // values; the other fields are hidden only for empty or "0".
        if (mStringCompanyName.equalsIgnoreCase("") || mStringCompanyName.equalsIgnoreCase("0") || mStringCompanyName.equalsIgnoreCase("2")) {
            txtinput_CompanyName.setVisibility(View.GONE);

        } else {
            txtinput_CompanyName.setVisibility(View.VISIBLE);


        }

        if (mStringShippingAddress.equalsIgnoreCase("") || mStringShippingAddress.equalsIgnoreCase("0")) {
            txtinput_Shipping.setVisibility(View.GONE);

        } else {
            txtinput_Shipping.setVisibility(View.VISIBLE);

        }

        if (mStringBillingAddress.equalsIgnoreCase("") || mStringBillingAddress.equalsIgnoreCase("0")) {
            txtinput_Billing.setVisibility(View.GONE);

        } else {
            txtinput_Billing.setVisibility(View.VISIBLE);

        }

        if (mStringAddress1.equalsIgnoreCase("") || mStringAddress1.equalsIgnoreCase("0")) {
            txtinput_Address1.setVisibility(View.GONE);

        } else {
            txtinput_Address1.setVisibility(View.VISIBLE);

        }

        if (mStringAddress2.equalsIgnoreCase("") || mStringAddress2.equalsIgnoreCase("0")) {
            txtinput_Address2.setVisibility(View.GONE);

        } else {
            txtinput_Address2.setVisibility(View.VISIBLE);

        }

        if (mStringZipCode.equalsIgnoreCase("") || mStringZipCode.equalsIgnoreCase("0")) {
            txtinput_zipcode.setVisibility(View.GONE);

        } else {
            txtinput_zipcode.setVisibility(View.VISIBLE);

        }

        // Country_And_AlmanaDataSelection and GetStateDataProcess may change this visibility again
        // once a country is known.
        if (mStringStateCheck.equalsIgnoreCase("") || mStringStateCheck.equalsIgnoreCase("0")) {
            txtinput_State.setVisibility(View.GONE);

        } else {
            txtinput_State.setVisibility(View.VISIBLE);

        }

        if (mStringsignup_district.equalsIgnoreCase("") || mStringsignup_district.equalsIgnoreCase("0")) {
            txtinput_District.setVisibility(View.GONE);

        } else {
            txtinput_District.setVisibility(View.VISIBLE);

        }

        if (mStringTown_City.equalsIgnoreCase("") || mStringTown_City.equalsIgnoreCase("0")) {
            txtinput_City.setVisibility(View.GONE);

        } else {
            txtinput_City.setVisibility(View.VISIBLE);

        }
        // The checkbox shares its Tags switch with the listener set up in onCreateView.
        if (Tags.bln_SameAs_Billing_Address) {
            mCheckboxShippingAddSameBilling.setVisibility(View.VISIBLE);
        } else {
            mCheckboxShippingAddSameBilling.setVisibility(View.GONE);
        }
        if (mStringTaxId.equalsIgnoreCase("") || mStringTaxId.equalsIgnoreCase("0") || mStringTaxId.equalsIgnoreCase("2")) {
            txtinput_TaxID.setVisibility(View.GONE);
        } else {
            txtinput_TaxID.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Refills the form each time the fragment resumes, including when it returns from a later
     * signup page.
     */
    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    /**
     * Called through the base fragment's contract; reloads the form the same way onResume does.
     */
    @Override
    public void doWork() {
        onResumeData();
    }

    /**
     * Keeps the keyboard hidden and the activity toolbar off, then copies every non-empty Tags
     * value back into its field; empty Tags values leave the current text alone. In Almana mode
     * the zone and area fields receive the zip and city values.
     */
    public void onResumeData() {

        mainActivity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainActivity.toolbar.setVisibility(View.GONE);

        if (!Tags.str_CompanyName.equalsIgnoreCase("")) {
            edt_Companyname.setText(Tags.str_CompanyName);
        }
        if (!Tags.str_Shipping.equalsIgnoreCase("")) {
            edt_Shipping.setText(Tags.str_Shipping);
        }
        if (!Tags.str_Billing.equalsIgnoreCase("")) {
            edt_Billing.setText(Tags.str_Billing);
        }
        if (!Tags.str_Address1.equalsIgnoreCase("")) {
            edt_Address1.setText(Tags.str_Address1);
        }
        if (!Tags.str_Address2.equalsIgnoreCase("")) {
            edt_Address2.setText(Tags.str_Address2);
        }
        if (Tags.bln_AlmanaValue) {
            if (!Tags.str_Zipcode.equalsIgnoreCase("")) {
                edt_AlmanaZone.setText(Tags.str_Zipcode);
            }
            if (!Tags.str_City.equalsIgnoreCase("")) {
                edt_AlmanaCity.setText(Tags.str_City);
            }

        } else {
            if (!Tags.str_Zipcode.equalsIgnoreCase("")) {
                edt_Zipcode.setText(Tags.str_Zipcode);
            }
            if (!Tags.str_City.equalsIgnoreCase("")) {
                edt_City.setText(Tags.str_City);
            }
        }

        if (!Tags.str_Country.equalsIgnoreCase("")) {
            edt_Country.setText(Tags.str_Country);
        }
        if (!Tags.str_State.equalsIgnoreCase("")) {
            edt_State.setText(Tags.str_State);
        }
        if (!Tags.str_District.equalsIgnoreCase("")) {
            edt_District.setText(Tags.str_District);
        }
        if (!Tags.str_GST_Pancard.equalsIgnoreCase("")) {
            edt_Pancard_GST.setText(Tags.str_GST_Pancard);
        }
        if (!Tags.str_AadharCard.equalsIgnoreCase("")) {
            edt_AadharNo.setText(Tags.str_AadharCard);
        }
        if (!Tags.str_taxID.equalsIgnoreCase("")) {
            edt_TaxID.setText(Tags.str_taxID);
        }
    }

    /**
     * Resets the soft-input mode on the shared activity window as the fragment goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mainActivity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Replaces the field's whole filter array, so any earlier filter is dropped. flag and mFlag
     * only record whether each filter is wanted; their values 1 and 2 mean nothing else. Both
     * calls in this class pass true for both.
     */
    private void MaxLength_AllCaps(int MaxLength, boolean p_mLength, boolean p_mCaps, EditText editext) {
        int flag = 0;
        int mFlag = 0;
        if (p_mLength) {
            flag = 1;
        } else {
            flag = 0;
        }
        if (p_mCaps) {
            mFlag = 2;
        } else {
            mFlag = 0;
        }

        editext.setFilters(new InputFilter[]{
                flag != 0 ? new InputFilter.LengthFilter(MaxLength) : null,
                mFlag != 0 ? new InputFilter.AllCaps() : null
        });
    }

    /**
     * Builds a new dialog each time over the full country list. Typing in its search box reaches
     * onTextChanged on this fragment, which filters the adapter; a row click stores the country
     * and dismisses the dialog.
     */
    public void DialogCountry() {
        popupView = new Dialog(mainActivity);
        popupView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupView.setContentView(R.layout.dialog_country);
        popupView.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        mAutoCompleteTextView = popupView.findViewById(R.id.dialog_country_autocomplettext);
        mAutoCompleteTextView.addTextChangedListener(this);
        mListView = popupView.findViewById(R.id.dialog_country_listview);
        myBaseAdapterCountry = new MyBaseAdapterCountry(mainActivity, R.layout.row_title, mGetCountryDatas);

        mListView.setAdapter(myBaseAdapterCountry);
        popupView.show();
    }

    /**
     * Uses the same dialog layout, titled for states and backed by mStateDetailsList as the last
     * successful state fetch left it; an empty list shows no rows.
     */
    public void DialogState() {
        popupView = new Dialog(mainActivity);
        popupView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupView.setContentView(R.layout.dialog_country);
        popupView.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        mAutoCompleteTextView = popupView.findViewById(R.id.dialog_country_autocomplettext);
        mAutoCompleteTextView.addTextChangedListener(this);
        mListView = popupView.findViewById(R.id.dialog_country_listview);
        mTextViewTitleState = popupView.findViewById(R.id.dialog_country_title);
        mTextViewTitleState.setText(mGetLanguage.getChoosestate());
        mStateAdapter = new StateAdapter(mainActivity, R.layout.row_title, mStateDetailsList);
        mListView.setAdapter(mStateAdapter);
        popupView.show();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Forwards the search text to the country adapter's filter once DialogCountry has created that
     * adapter; before then nothing happens.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (myBaseAdapterCountry != null)
            myBaseAdapterCountry.getFilter().filter(charSequence.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Caches the row's text view so that recycled rows skip findViewById.
     */
    static class ViewHolderContry {
        TextView mTextViewTitle;
    }

    /**
     * Keeps the full list in mArrayList and the rows on screen in searchList. Both start as the
     * same list object, and each filter result replaces searchList with a copy, so filtering never
     * changes the full list; getCount and getView read only searchList.
     */
    public class MyBaseAdapterCountry extends ArrayAdapter<GetCountryData.CountryDetail> {
        ArrayList<GetCountryData.CountryDetail> mArrayList;
        ArrayList<GetCountryData.CountryDetail> searchList;
        private Filter filter;

        public MyBaseAdapterCountry(Context context, int textViewResourceId,
                                    ArrayList<GetCountryData.CountryDetail> objects) {
            super(context, textViewResourceId, objects);
            mArrayList = objects;
            searchList = objects;
        }

        public ArrayList<GetCountryData.CountryDetail> getOriginalDataSet() {
            return mArrayList;
        }

        public ArrayList<GetCountryData.CountryDetail> getSearchDataSet() {
            return searchList;
        }

        public void setSearchDataSet(ArrayList<GetCountryData.CountryDetail> list) {
            searchList = new ArrayList<GetCountryData.CountryDetail>(list);
            notifyDataSetChanged();
        }

        @Override
        public Filter getFilter() {
            if (filter == null)
                filter = new CustomFilterCountry(this);
            return filter;
        }

        @Override
        public int getCount() {
            return searchList.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolderContry mHolder;
            View mView;

            // Inflates a row only when there is no recycled view; otherwise it reuses the holder
            // stored in the view's tag.
            if (convertView == null) {
                mView = ((Activity) mainActivity).getLayoutInflater().inflate(
                        R.layout.row_title, parent, false);
                mHolder = new ViewHolderContry();
                mHolder.mTextViewTitle = (TextView) mView
                        .findViewById(R.id.row_name_textview_name);

                mView.setTag(mHolder);
            } else {
                mView = convertView;
                mHolder = (ViewHolderContry) mView.getTag();
            }

            mHolder.mTextViewTitle.setText(searchList.get(position).getName());

            // Each row bind clears the state text and restores its hint, so a state has to be
            // chosen again after the country list is shown.
            edt_State.setText("");
            edt_State.setHint(mGetLanguage.getState());


            // The click reads searchList at click time. Position still lines up, because each
            // filter result calls notifyDataSetChanged and the rows are bound again.
            mView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    mStringCountryID = searchList.get(position).getCountry_id();
                    mStringCountry = searchList.get(position).getName();

                    Tags.str_CountryID = mStringCountryID;
                    // The country id decides the GST/PAN mode: "IN" gives "1"; otherwise "2" if
                    // credit is required, else "0".
                    if (mStringCountryID.equalsIgnoreCase("IN")) {
                        Check_Visibility_GST_Pancard("1");
                    } else if (Tags.bln_IsCreditRequired) {
                        Check_Visibility_GST_Pancard("2");
                    } else {
                        Check_Visibility_GST_Pancard("0");
                    }
                    edt_Country.setText(mStringCountry);
                    // In Almana mode, cities and then zones are loaded for the new country.
                    // Otherwise the state list is fetched again with automatic selection off, so
                    // the user picks the state.
                    if (Tags.bln_AlmanaValue) {
                        new GetAlmanaCityDataProcess().execute();

                    } else {
//Visibility of State DATA
                        mCommonHelper.hideKeyboard(mainActivity);
                        StateValueGetFrom = false;
                        if (!mStringStateCheck.equalsIgnoreCase("") && !mStringStateCheck.equalsIgnoreCase("0")) {
                            txtinput_State.setVisibility(View.VISIBLE);
                            new GetStateDataProcess().execute();
                        } else {
                            txtinput_State.setVisibility(View.GONE);
                        }

                    }

                    popupView.dismiss();

                }
            });
            return mView;
        }

    }

    ;

    /**
     * Matches case-insensitively on any part of the country name, even though the variable is
     * called prefix. Example: "an" keeps "Japan" and "Afghanistan". An empty or blank constraint
     * restores a copy of the full list.
     */
    private class CustomFilterCountry extends Filter {

        MyBaseAdapterCountry adapter;

        public CustomFilterCountry(MyBaseAdapterCountry adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Utility.debugger(" filter called ");
            FilterResults results = new FilterResults();
            // Lower-cased with the default locale and trimmed, so "  IND " and "ind" filter alike.
            String prefix = constraint.toString().toLowerCase(Locale.getDefault()).trim();
            if (prefix == null || prefix.length() == 0) {
                ArrayList<GetCountryData.CountryDetail> list = new ArrayList<GetCountryData.CountryDetail>(
                        adapter.getOriginalDataSet());
                results.values = list;
                results.count = list.size();
            } else {
                ArrayList<GetCountryData.CountryDetail> mOriginalValues = new ArrayList<GetCountryData.CountryDetail>(
                        adapter.getOriginalDataSet());
                ArrayList<GetCountryData.CountryDetail> mNewValues = new ArrayList<GetCountryData.CountryDetail>();
                int count = mOriginalValues.size();
                for (int i = 0; i < count; i++) {
                    GetCountryData.CountryDetail m = mOriginalValues.get(i);
                    String value = m.getName().toLowerCase(Locale.getDefault());
                    Utility.debugger("value: " + value + " prefix: " + prefix + " compare: " + value.contains(prefix));
                    if (value.contains(prefix)) {

                        mNewValues.add(m);
                    }
                }
                results.values = mNewValues;
                results.count = mNewValues.size();

            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; setSearchDataSet copies the result and refreshes the list.
            adapter.setSearchDataSet((ArrayList<GetCountryData.CountryDetail>) results.values);
        }
    }

    /**
     * Row holder shared by the state, city and zone adapters, since all three rows use the same
     * layout.
     */
    static class ViewHolderState {
        TextView mTextViewTitle;
    }

    /**
     * Uses the same full-list and shown-list scheme as the country adapter, over state names.
     */
    public class StateAdapter extends ArrayAdapter<GetStateData.StateDetail> {

        ArrayList<GetStateData.StateDetail> mArrayList;
        ArrayList<GetStateData.StateDetail> searchList;
        private Filter filter;

        public StateAdapter(Context context, int textViewResourceId, ArrayList<GetStateData.StateDetail> objects) {
            super(context, textViewResourceId, objects);
            mArrayList = objects;
            searchList = objects;
        }

        public ArrayList<GetStateData.StateDetail> getOriginalDataSet() {
            return mArrayList;
        }

        public ArrayList<GetStateData.StateDetail> getSearchDataSet() {
            return searchList;
        }

        public void setSearchDataSet(ArrayList<GetStateData.StateDetail> list) {
            searchList = new ArrayList<GetStateData.StateDetail>(list);
            notifyDataSetChanged();
        }

        @Override
        public Filter getFilter() {
            if (filter == null)
                filter = new CustomFilterState(this);
            return filter;
        }

        @Override
        public int getCount() {
            return searchList.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolderState mHolder;
            View mView;

            if (convertView == null) {
                mView = ((Activity) mainActivity).getLayoutInflater().inflate(
                        R.layout.row_title, parent, false);
                mHolder = new ViewHolderState();
                mHolder.mTextViewTitle = (TextView) mView
                        .findViewById(R.id.row_name_textview_name);

                mView.setTag(mHolder);
            } else {
                mView = convertView;
                mHolder = (ViewHolderState) mView.getTag();
            }

            mHolder.mTextViewTitle.setText(searchList.get(position).getName());

            mView.setOnClickListener(new View.OnClickListener() {

                // Saves the state name and region id; the id goes to Tags.str_StateID, which the
                // signup request sends.
                @Override
                public void onClick(View v) {

                    mStringState = searchList.get(position).getName();
                    mStringStateID = searchList.get(position).getRegion_id();
                    Tags.str_StateID = mStringStateID;

                    edt_State.setText(mStringState);

                    popupView.dismiss();
                    mCommonHelper.hideKeyboard(mainActivity);

                }
            });
            return mView;
        }

    }

    ;

    /**
     * Uses the same substring filtering as CustomFilterCountry, on state names.
     */
    private class CustomFilterState extends Filter {

        StateAdapter adapter;

        public CustomFilterState(StateAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Utility.debugger(" filter called ");
            FilterResults results = new FilterResults();
            String prefix = constraint.toString().toLowerCase(Locale.getDefault()).trim();
            if (prefix == null || prefix.length() == 0) {
                ArrayList<GetStateData.StateDetail> list = new ArrayList<GetStateData.StateDetail>(
                        adapter.getOriginalDataSet());
                results.values = list;
                results.count = list.size();
            } else {
                ArrayList<GetStateData.StateDetail> mOriginalValues = new ArrayList<GetStateData.StateDetail>(
                        adapter.getOriginalDataSet());
                ArrayList<GetStateData.StateDetail> mNewValues = new ArrayList<GetStateData.StateDetail>();
                int count = mOriginalValues.size();
                for (int i = 0; i < count; i++) {
                    GetStateData.StateDetail m = mOriginalValues.get(i);
                    String value = m.getName().toLowerCase(Locale.getDefault());
                    Utility.debugger("value: " + value + " prefix: " + prefix + " compare: " + value.contains(prefix));
                    if (value.contains(prefix)) {

                        mNewValues.add(m);
                    }
                }
                results.values = mNewValues;
                results.count = mNewValues.size();

            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            adapter.setSearchDataSet((ArrayList<GetStateData.StateDetail>) results.values);
        }
    }

    /**
     * Fetches the states of mStringCountryID in the background into mGetStateData. On the UI
     * thread it then fills the state lists, enables the state picker and, when StateValueGetFrom
     * is true, selects the matching state. A status other than "1", or no data, empties and hides
     * the state field. Nothing happens if the fragment is no longer added.
     */
    public class GetStateDataProcess extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            mProgressDialog = new TransparentProgressDialog(
                    mainActivity, 0, false);
            mProgressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            FetchStateService mStateService = new FetchStateService();
            // Reads mStringCountryID when the task runs, so a country chosen in the meantime
            // changes which states are fetched.
            mGetStateData = mStateService.fetchStateData(
                    mainActivity, mStringCountryID);


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (isAdded()) {
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity)
                            .text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    if (mProgressDialog != null)
                        mProgressDialog.dismiss();
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity)
                                .text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity)
                                .text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {
                        String stateName = "";
                        if (mGetStateData != null && mGetStateData.getData() != null) {
                            Utility.debugger("jvs status...." + mGetStateData.getData().getStatus());
                            if (mGetStateData.getData().getStatus().equalsIgnoreCase("1")) {
                                edt_State.setHint(mGetLanguage.getState());
                                if (Tags.bln_AlmanaValue) {
                                    txtinput_State.setVisibility(View.GONE);
                                } else {
                                    txtinput_State.setVisibility(View.VISIBLE);
                                }
                                edt_State.setClickable(true);
                                edt_State.setEnabled(true);
                                // Attaches the dialog opener again, matching the listener set in
                                // onCreateView.
                                edt_State.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        DialogState();

                                    }
                                });
                                // The lists are replaced only when the reply contains at least one
                                // state; a successful empty reply keeps the previous states.
                                if (mGetStateData.getData().getDetails() != null && mGetStateData.getData().getDetails().size() > 0) {
                                    mStateDetailsList.clear();
                                    mStateDetailsList.addAll(mGetStateData.getData().getDetails());
                                    mStringArrayListState.clear();
                                    for (int i = 0; i < mGetStateData.getData().getDetails().size(); i++) {
                                        mStringArrayListState.add(mGetStateData.getData().getDetails().get(i).getName());
                                    }
                                    if (StateValueGetFrom) {
                                        Log.v("log_tag", "Data From Zip Code ");
                                        // A saved state name takes the place of the geocoded one
                                        // for name matching.
                                        if (!Tags.str_State.equalsIgnoreCase("")) {
                                            str_State = Tags.str_State;
                                        }
                                        // Match by the region id from the zip lookup, otherwise by the known state name
                                        for (int i = 0; i < mGetStateData.getData().getDetails().size(); i++) {
                                            // Every state is checked and later matches overwrite
                                            // earlier ones, so when both an id match and a name
                                            // match exist, the one further down the list wins.
                                            // With no match, stateName stays empty and the field
                                            // is cleared.
                                            GetStateData.StateDetail detail = mGetStateData.getData().getDetails().get(i);
                                            if (detail.getRegion_id().equalsIgnoreCase(mStringStateDataFromZip)) {
                                                stateName = detail.getName();
                                                mStringState = detail.getName();
                                                mStringStateID = detail.getRegion_id();
                                            } else if (detail.getName().equalsIgnoreCase(str_State)) {
                                                stateName = detail.getName();
                                                mStringState = detail.getName();
                                                mStringStateID = detail.getRegion_id();
                                            }
                                        }
                                        edt_State.setText(stateName);
                                        // Takes the matched id, or keeps mStringStateID's earlier
                                        // value when nothing matched.
                                        Tags.str_StateID = mStringStateID;
                                    } else {
                                        Log.v("log_tag", "Data From Direct ");
                                    }
                                }
                            } else {
                                // A failed status empties and hides the state field, so
                                // validateState then finds it empty.
                                edt_State.setText("");
                                txtinput_State.setVisibility(View.GONE);
                            }
                        } else {
                            edt_State.setText("");
                            txtinput_State.setVisibility(View.GONE);
                        }
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Runs the signup request on loader 0 through LoaderTask. On status "1" it saves the returned
     * user data, records passwordavailable and the SMS country ("0" when missing or empty), clears
     * the deeplink preferences and calls ActivitySplashScreen.AllSignupField, after which a posted
     * message starts the profile load. Any other status shows the server message.
     */
    public void signupExecute() {

        getLoaderManager().restartLoader(0, null,
                new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                    @Override
                    public Loader<TaskExecutor> onCreateLoader(
                            int arg0, Bundle arg1) {
                        SignupUserExecutor signupUserExecutor = new SignupUserExecutor(
                                mainActivity, null);
                        return new LoaderTask<>(
                                mainActivity, signupUserExecutor);
                    }

                    @Override
                    public void onLoadFinished(
                            Loader<TaskExecutor> arg0,
                            TaskExecutor arg1) {
                        if (isAdded()) {
                            getLoaderManager().destroyLoader(0);
                            if (mPostParseGet.isNetError) {
                                Snackbar.with(mainActivity)
                                        .text(mGetLanguage.getCheckinternet()).show(mainActivity);
                            } else if (mPostParseGet.isOtherError) {
                                Snackbar.with(mainActivity)
                                        .text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                            } else {
                                if (serverResponseVO != null
                                        && serverResponseVO.getStatus() != null) {
                                    if (serverResponseVO.getStatus().equalsIgnoreCase(
                                            "1")) {
                                        mCommonHelper.hideKeyboard(mainActivity);
                                        // Stores the signup reply as the current user and reads it
                                        // back, so later steps see the parsed login data.
                                        mPostParseGet.setUserDataObjs(mainActivity,
                                                serverResponseVO.getData());
                                        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

                                        pwdavailable = serverResponseVO.getPasswordavailable();
                                        if (serverResponseVO.getSmscountry() != null) {
                                            if (!serverResponseVO.getSmscountry().equalsIgnoreCase("")) {
                                                smsCountry = serverResponseVO.getSmscountry();
                                            } else {
                                                smsCountry = "0";
                                            }
                                        } else {
                                            smsCountry = "0";
                                        }

                                        // The Handler is created on the thread running
                                        // onLoadFinished, so its message runs after this callback
                                        // returns. The preference clear and AllSignupField below
                                        // therefore come before loadUserProfileData, which also
                                        // needs loader 0 to have been destroyed above.
                                        new Handler() {
                                            public void handleMessage(
                                                    android.os.Message msg) {
                                                if (msg.what == 1) {
                                                    Tags.User_Id = serverResponseVO.getQes_app_user_id();
                                                    Tags.Email_Id = serverResponseVO.getEmail();
                                                    Utility.debugger("jvs signup email...." + Tags.Email_Id);
                                                    loadUserProfileData();

                                                }
                                            };
                                        }.sendEmptyMessage(1);
                                        // commit() writes synchronously, so the deeplink data is
                                        // gone before the profile load starts.
                                        mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK,
                                                0).edit().clear().commit();
                                        ActivitySplashScreen.AllSignupField();

                                    } else {
                                        mCommonHelper.hideKeyboard(mainActivity);
                                        Snackbar.with(mainActivity)
                                                .text(serverResponseVO.getMsg()).show(mainActivity);

                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoaderReset(
                            Loader<TaskExecutor> arg0) {
                    }
                });
    }

    /**
     * Sends the collected signup data, mostly Tags values written by earlier signup pages and by
     * Continue, together with the five document image lists, and keeps the reply in
     * serverResponseVO. The empty strings and the empty JSONObject fill slots that this page has
     * no value for; the service takes every argument by position, so keep the order intact. An
     * exception is printed and leaves serverResponseVO unchanged.
     */
    public class SignupUserExecutor extends TaskExecutor {

        protected SignupUserExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            JSONObject obj = new JSONObject();
            try {

                FetchSignupUserInfoService requestService = new FetchSignupUserInfoService();
                serverResponseVO = requestService
                        .fetchSignupUserInformation(
                                mainActivity,
                                AllURL.NEW_CRM1_URL + Tags.SignupWebservice,
                                Tags.str_EmailID, Tags.str_Password,
                                mStringAndroidId, Tags.mStringGCMID,
                                Tags.str_FName, Tags.str_LName,
                                Tags.str_PhoneCode, Tags.str_MobileNo,
                                getString(R.string.device_type),
                                mStringIPAddress,
                                "",
                                "",
                                "",
                                "",
                                Tags.str_CompanyName,
                                Tags.str_SignupNewsLetter,
                                Tags.str_CountryID,
                                Tags.str_Country,
                                Tags.str_RefrellCode, Tags.str_GST_Pancard, "", "", Tags.str_District, Tags.str_Zipcode,
                                "", Tags.str_taxID, Tags.str_Country, Tags.str_StateID, Tags.str_City,
                                Tags.str_Address1, Tags.str_Address2, "", Tags.str_State, "", "", "", obj,
                                "", Tags.str_OnlyPancard, Tags.str_AadharCard, "", Tags.bln_IsCreditRequired,
                                Tags.str_Shipping, Tags.str_Billing, "", "", "", Tags.str_CustomerCode,"",
                                Tags.mainGSTList,Tags.mainFSSAIList,Tags.mainPancardList,Tags.mainBMCPermitList,Tags.mainACTLicenceList
                        );

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Fetches the new user's profile using Tags.User_Id, which the signup handler has just set. On
     * status "1" it stores passwordavailable (or an empty string) in the Zopim preferences, then a
     * posted message saves the profile as user data and starts the version load flagged as coming
     * from signup. Any other reply does nothing.
     */
    public void loadUserProfileData() {
        getLoaderManager().restartLoader(0, null,
                new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                    @Override
                    public Loader<TaskExecutor> onCreateLoader(
                            int arg0, Bundle arg1) {
                        ViewUserProfileExecutor viewUserProfileExecutor = new ViewUserProfileExecutor(
                                mainActivity, null);
                        return new LoaderTask<>(
                                mainActivity, viewUserProfileExecutor);
                    }

                    @Override
                    public void onLoadFinished(
                            Loader<TaskExecutor> arg0,
                            TaskExecutor arg1) {
                        if (isAdded()) {
                            getLoaderManager().destroyLoader(0);
                            if (mPostParseGet.isNetError) {
                                Snackbar.with(mainActivity)
                                        .text(mGetLanguage.getCheckinternet()).show(mainActivity);
                            } else if (mPostParseGet.isOtherError) {
                                Snackbar.with(mainActivity)
                                        .text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                            } else {
                                if (serverResponseVOUserProfile != null
                                        && serverResponseVOUserProfile.getStatus() != null
                                        && serverResponseVOUserProfile.getStatus()
                                        .equalsIgnoreCase("1")) {

                                    // Recomputes the SMS country from the profile, with the same
                                    // rule as the signup reply: missing or empty becomes "0".
                                    if (serverResponseVOUserProfile.getSmscountry() != null) {
                                        if (!serverResponseVOUserProfile.getSmscountry().equalsIgnoreCase("")) {
                                            smsCountry = serverResponseVOUserProfile.getSmscountry();
                                        } else {
                                            smsCountry = "0";
                                        }
                                    } else {
                                        smsCountry = "0";
                                    }

                                    // Each commit() writes synchronously before the version load
                                    // is posted.
                                    if (serverResponseVOUserProfile.getPasswordavailable() != null && !serverResponseVOUserProfile.getPasswordavailable().equalsIgnoreCase("")) {
                                        mEditorPasswordAvailable
                                                .putString(
                                                        "passwordavailable",
                                                        serverResponseVOUserProfile
                                                                .getPasswordavailable());
                                        mEditorPasswordAvailable.commit();
                                    } else {
                                        mEditorPasswordAvailable.putString(
                                                "passwordavailable", "");

                                        mEditorPasswordAvailable.commit();
                                    }
                                    new Handler() {
                                        public void handleMessage(
                                                android.os.Message msg) {
                                            if (msg.what == 1) {

                                                // The profile reply replaces the signup reply as the
                                                // stored user data, and signupProcess later reads it
                                                // through mGetLoginData.
                                                mPostParseGet.setUserDataObjs(mainActivity, serverResponseVOUserProfile.getData());
                                                mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
                                                loadVersionData(false, true, false, false);
                                            }
                                        }

                                        ;
                                    }.sendEmptyMessage(1);
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoaderReset(
                            Loader<TaskExecutor> arg0) {
                    }
                });
    }

    /**
     * Background half of the profile fetch; an exception is printed and leaves
     * serverResponseVOUserProfile unchanged.
     */
    public class ViewUserProfileExecutor extends TaskExecutor {

        protected ViewUserProfileExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                FetchViewProfileService requestService = new FetchViewProfileService();
                serverResponseVOUserProfile = requestService
                        .fetchViewProfileInfo(
                                mainActivity,
                                AllURL.NEW_CRM1_URL + Tags.ViewUserProfileWebservice,
                                Tags.User_Id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Fetches version info on loader 0 and stores the returned group id under Tags.GROUP_ID, or an
     * empty string on a status other than "1". It then branches on the first true flag, and only
     * the signup branch does any work here. This class calls it only with (false, true, false,
     * false).
     */
    public void loadVersionData(final boolean LoginWebservice, final boolean SignupWebservice, final boolean FacebookWebservice, final boolean GmailWebservice) {
        getLoaderManager().restartLoader(0, null,
                new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                    @Override
                    public Loader<TaskExecutor> onCreateLoader(
                            int arg0, Bundle arg1) {
                        GetVersionInfoExecutor versionInfoExecutor = new GetVersionInfoExecutor(
                                mainActivity, null);
                        return new LoaderTask<>(
                                mainActivity, versionInfoExecutor);
                    }

                    @Override
                    public void onLoadFinished(
                            Loader<TaskExecutor> arg0,
                            TaskExecutor arg1) {
                        if (isAdded()) {
                            getLoaderManager().destroyLoader(0);
                            if (mPostParseGet.isNetError) {
                                Snackbar.with(mainActivity)
                                        .text(mGetLanguage.getCheckinternet()).show(mainActivity);
                            } else if (mPostParseGet.isOtherError) {
                                Snackbar
                                        .with(mainActivity)
                                        .text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                            } else {
                                if (serverResponseVOAppVersion != null
                                        && serverResponseVOAppVersion.getStatus() != null) {
                                    if (serverResponseVOAppVersion.getStatus().equalsIgnoreCase("1")) {
                                        appVersionVO = (AppVersionVO) serverResponseVOAppVersion.getData();
                                        // The group id is written with commit(), so it is on disk
                                        // before the signup branch continues.
                                        mEditorGroupID.putString(Tags.GROUP_ID, appVersionVO.getGroup_id());
                                        mEditorGroupID.commit();
                                        Utility.debugger("jvs version in if...." + appVersionVO.getGroup_id());
                                    } else {
                                        mEditorGroupID.putString(Tags.GROUP_ID, "");
                                        mEditorGroupID.commit();
                                        Utility.debugger("jvs version in else...." + (appVersionVO != null ? appVersionVO.getGroup_id() : ""));
                                    }

                                    if (LoginWebservice) {
                                        Utility.debugger("jvs version isfrom login...");
                                        new Handler() {
                                            public void handleMessage(
                                                    android.os.Message msg) {
                                                if (msg.what == 1) {


                                                }
                                            }

                                            ;
                                        }.sendEmptyMessage(1);
                                    } else if (SignupWebservice) {
                                        Utility.debugger("jvs version isFromSignup...");
                                        // serverResponseVO still holds the signup reply unless a
                                        // zip lookup has replaced it since; its user id and email
                                        // are copied into Tags again before signupProcess.
                                        Tags.User_Id = serverResponseVO.getQes_app_user_id();
                                        Tags.Email_Id = serverResponseVO.getEmail();
                                        Utility.debugger("jvs signup email version...." + Tags.Email_Id);
                                        new Handler() {
                                            public void handleMessage(android.os.Message msg) {
                                                if (msg.what == 1) {
                                                    // signupProcess receives the login data saved from
                                                    // the profile reply together with the cart info kept
                                                    // in Tags.
                                                    signup_Common.signupProcess(mainActivity,
                                                            Tags.str_EmailID, mGetLoginData.getData().getStatus(), Tags.str_Password,
                                                            mGetLoginData.getData().getUser().getIs_active(), Tags.str_CartInfoData,
                                                            mGetLoginData.getData().getUser().getError_msg(), mGetLoginData.getData().getMsg()
                                                    );


                                                }
                                            }

                                            ;
                                        }.sendEmptyMessage(1);
                                    } else if (FacebookWebservice) {
                                        Utility.debugger("jvs version isFromFacebook...");
                                        new Handler() {
                                            public void handleMessage(
                                                    android.os.Message msg) {
                                                if (msg.what == 1) {


                                                }
                                            }

                                            ;
                                        }.sendEmptyMessage(1);
                                    } else if (GmailWebservice) {
                                        Utility.debugger("jvs version isFromGoogle...");
                                        new Handler() {
                                            public void handleMessage(
                                                    android.os.Message msg) {
                                                if (msg.what == 1) {


                                                }
                                            }

                                            ;
                                        }.sendEmptyMessage(1);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoaderReset(
                            Loader<TaskExecutor> arg0) {
                    }
                });
    }

    /**
     * Sends the user's email when the stored login data has a user, otherwise Tags.ANDROID_ID,
     * along with the device name and the OS release and resolution from AllTagofSecondSignup.
     */
    public class GetVersionInfoExecutor extends TaskExecutor {

        protected GetVersionInfoExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            if (mGetLoginData != null
                    && mGetLoginData.getData() != null
                    && mGetLoginData.getData().getUser() != null) {

                try {
                    FetchVersionInfoService service = new FetchVersionInfoService();
                    serverResponseVOAppVersion = service.fetchVersionInformation(
                            mainActivity,
                            AllURL.BASE_URL + AllURL.API_VERSION,
                            "",
                            "",
                            "",
                            NewLogin_Second.this.getString(R.string.device_type),
                            mGetLoginData.getData().getUser().getApp_user_email(),
                            Tags.ANDROID_DEVICE_NAME, versionRelease,
                            mStringResolution);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    FetchVersionInfoService service = new FetchVersionInfoService();
                    serverResponseVOAppVersion = service.fetchVersionInformation(
                            mainActivity,
                            AllURL.BASE_URL + AllURL.API_VERSION,
                            Tags.ANDROID_ID, "", "", NewLogin_Second.this.getString(R.string.device_type), "",
                            Tags.ANDROID_DEVICE_NAME, versionRelease,
                            mStringResolution);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }

    /**
     * Builds the Almana area dialog over mCityDetailsList as GetAlmanaCityDataProcess last filled
     * it.
     */
    public void DialogCityData() {
        popupView = new Dialog(mainActivity);
        popupView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupView.setContentView(R.layout.dialog_country);
        popupView.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        mAutoCompleteTextView = popupView.findViewById(R.id.dialog_country_autocomplettext);
        mAutoCompleteTextView.addTextChangedListener(this);
        mListView = popupView.findViewById(R.id.dialog_country_listview);
        mTextViewTitle = popupView.findViewById(R.id.dialog_country_title);
        mTextViewTitle.setText(mGetLanguage.getSelectcity_area());

        mCityAdapter = new CityAdapter(mainActivity, R.layout.row_title, mCityDetailsList);
        mListView.setAdapter(mCityAdapter);
        popupView.show();
    }

    /**
     * Uses the same full-list and shown-list scheme as the country adapter, over city names.
     */
    public class CityAdapter extends ArrayAdapter<GetCityData.CityDetail> {

        ArrayList<GetCityData.CityDetail> mArrayList;
        ArrayList<GetCityData.CityDetail> searchList;
        private Filter filter;

        public CityAdapter(Context context, int textViewResourceId, ArrayList<GetCityData.CityDetail> objects) {
            super(context, textViewResourceId, objects);
            mArrayList = objects;
            searchList = objects;
        }

        public ArrayList<GetCityData.CityDetail> getOriginalDataSet() {
            return mArrayList;
        }

        public ArrayList<GetCityData.CityDetail> getSearchDataSet() {
            return searchList;
        }

        public void setSearchDataSet(ArrayList<GetCityData.CityDetail> list) {
            searchList = new ArrayList<GetCityData.CityDetail>(list);
            notifyDataSetChanged();
        }

        @Override
        public Filter getFilter() {
            if (filter == null)
                filter = new CustomFilterCity(this);
            return filter;
        }

        @Override
        public int getCount() {
            return searchList.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolderState mHolder;
            View mView;

            if (convertView == null) {
                mView = ((Activity) mainActivity).getLayoutInflater().inflate(
                        R.layout.row_title, parent, false);
                mHolder = new ViewHolderState();
                mHolder.mTextViewTitle = (TextView) mView
                        .findViewById(R.id.row_name_textview_name);

                mView.setTag(mHolder);
            } else {
                mView = convertView;
                mHolder = (ViewHolderState) mView.getTag();
            }

            mHolder.mTextViewTitle.setText(searchList.get(position).getCity_name());

            mView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Stores the city name and id and writes the name into the Almana area field
                    // that Continue reads.
                    cityName = searchList.get(position).getCity_name();
                    cityID = searchList.get(position).getCity_id();

                    edt_AlmanaCity.setText(cityName);
                    popupView.dismiss();
                    mCommonHelper.hideKeyboard(mainActivity);


                }
            });
            return mView;
        }

    }

    ;

    /**
     * Uses the same substring filtering as CustomFilterCountry, on city names.
     */
    private class CustomFilterCity extends Filter {

        CityAdapter adapter;

        public CustomFilterCity(CityAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Utility.debugger(" filter called ");
            FilterResults results = new FilterResults();
            String prefix = constraint.toString().toLowerCase(Locale.getDefault()).trim();
            if (prefix == null || prefix.length() == 0) {
                ArrayList<GetCityData.CityDetail> list = new ArrayList<GetCityData.CityDetail>(
                        adapter.getOriginalDataSet());
                results.values = list;
                results.count = list.size();
            } else {
                ArrayList<GetCityData.CityDetail> mOriginalValues = new ArrayList<GetCityData.CityDetail>(
                        adapter.getOriginalDataSet());
                ArrayList<GetCityData.CityDetail> mNewValues = new ArrayList<GetCityData.CityDetail>();
                int count = mOriginalValues.size();
                for (int i = 0; i < count; i++) {
                    GetCityData.CityDetail m = mOriginalValues.get(i);
                    String value = m.getCity_name().toLowerCase(Locale.getDefault());
                    Utility.debugger("value: " + value + " prefix: " + prefix + " compare: " + value.contains(prefix));
                    if (value.contains(prefix)) {

                        mNewValues.add(m);
                    }
                }
                results.values = mNewValues;
                results.count = mNewValues.size();

            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            adapter.setSearchDataSet((ArrayList<GetCityData.CityDetail>) results.values);
        }
    }

    /**
     * Fetches cities for mStringCountryID. On status "1" it enables the area picker and fills
     * mCityDetailsList when the list is not empty; another status clears the list and the text and
     * makes the field unclickable. Whenever any city data arrived, it then starts the zone fetch
     * for the same country, so zones always load after cities; no data hides the area field and
     * skips the zones.
     */
    public class GetAlmanaCityDataProcess extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            mProgressDialog = new TransparentProgressDialog(
                    mainActivity, 0, false);
            mProgressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            CityService mDcityservice = new CityService();
            mGetCityData = mDcityservice.fetchCityData(
                    mainActivity, mStringCountryID);


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (isAdded()) {
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity)
                            .text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    if (mProgressDialog != null)
                        mProgressDialog.dismiss();
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity)
                                .text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity)
                                .text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {

                        if (mGetCityData != null && mGetCityData.getData() != null) {
                            Utility.debugger("jvs status...." + mGetCityData.getData().getStatus());
                            if (mGetCityData.getData().getStatus().equalsIgnoreCase("1")) {
                                edt_AlmanaCity.setClickable(true);
                                edt_AlmanaCity.setEnabled(true);
                                edt_AlmanaCity.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        DialogCityData();

                                    }
                                });
                                if (mGetCityData.getData().getDetails() != null && mGetCityData.getData().getDetails().size() > 0) {
                                    mCityDetailsList.clear();
                                    mCityDetailsList.addAll(mGetCityData.getData().getDetails());
                                }
                            } else {
                                mCityDetailsList.clear();
                                edt_AlmanaCity.setText("");
                                edt_AlmanaCity.setClickable(false);
                            }
                            // Chaining here keeps one progress dialog showing at a time, because
                            // both tasks write mProgressDialog.
                            new GetAlmanaZoneDataProcess().execute();
                        } else {
                            edt_AlmanaCity.setText("");
                            txtinput_CityArea_Almana.setVisibility(View.GONE);
                        }
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Fetches zones for mStringCountryID. On status "1" it enables the zone picker and fills
     * mZoneDetailsList when the list is not empty; another status clears the list and the text,
     * and no data hides the zone field.
     */
    public class GetAlmanaZoneDataProcess extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            mProgressDialog = new TransparentProgressDialog(
                    mainActivity, 0, false);
            mProgressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            ZoneService mDzoneservice = new ZoneService();
            mGetZoneData = mDzoneservice.fetchZoneData(
                    mainActivity, mStringCountryID);


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (isAdded()) {
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity)
                            .text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    if (mProgressDialog != null)
                        mProgressDialog.dismiss();
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity)
                                .text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity)
                                .text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {

                        if (mGetZoneData != null && mGetZoneData.getData() != null) {
                            Utility.debugger("jvs status...." + mGetZoneData.getData().getStatus());
                            if (mGetZoneData.getData().getStatus().equalsIgnoreCase("1")) {
                                edt_AlmanaZone.setClickable(true);
                                edt_AlmanaZone.setEnabled(true);
                                edt_AlmanaZone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        DialogZoneData();

                                    }
                                });
                                if (mGetZoneData.getData().getDetails() != null && mGetZoneData.getData().getDetails().size() > 0) {
                                    mZoneDetailsList.clear();
                                    mZoneDetailsList.addAll(mGetZoneData.getData().getDetails());
                                }
                            } else {
                                mZoneDetailsList.clear();
                                edt_AlmanaZone.setText("");
                            }
                        } else {
                            edt_AlmanaZone.setText("");
                            txtinput_PostCode_Zone_Almana.setVisibility(View.GONE);
                        }
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Builds the Almana zone dialog over mZoneDetailsList as GetAlmanaZoneDataProcess last filled
     * it.
     */
    public void DialogZoneData() {
        popupView = new Dialog(mainActivity);
        popupView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupView.setContentView(R.layout.dialog_country);
        popupView.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        mAutoCompleteTextView = popupView.findViewById(R.id.dialog_country_autocomplettext);
        mAutoCompleteTextView.addTextChangedListener(this);
        mListView = popupView.findViewById(R.id.dialog_country_listview);
        mTextViewTitle = popupView.findViewById(R.id.dialog_country_title);
        mTextViewTitle.setText(mGetLanguage.getSelectpost_zone());

        mZoneAdapter = new ZoneAdapter(mainActivity, R.layout.row_title, mZoneDetailsList);
        mListView.setAdapter(mZoneAdapter);
        popupView.show();
    }

    /**
     * Uses the same full-list and shown-list scheme as the country adapter, over zone names.
     */
    public class ZoneAdapter extends ArrayAdapter<GetZoneData.ZoneDetail> {

        ArrayList<GetZoneData.ZoneDetail> mArrayList;
        ArrayList<GetZoneData.ZoneDetail> searchList;
        private Filter filter;

        public ZoneAdapter(Context context, int textViewResourceId, ArrayList<GetZoneData.ZoneDetail> objects) {
            super(context, textViewResourceId, objects);
            mArrayList = objects;
            searchList = objects;
        }

        public ArrayList<GetZoneData.ZoneDetail> getOriginalDataSet() {
            return mArrayList;
        }

        public ArrayList<GetZoneData.ZoneDetail> getSearchDataSet() {
            return searchList;
        }

        public void setSearchDataSet(ArrayList<GetZoneData.ZoneDetail> list) {
            searchList = new ArrayList<GetZoneData.ZoneDetail>(list);
            notifyDataSetChanged();
        }

        @Override
        public Filter getFilter() {
            if (filter == null)
                filter = new CustomFilterZone(this);
            return filter;
        }

        @Override
        public int getCount() {
            return searchList.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolderState mHolder;
            View mView;

            if (convertView == null) {
                mView = ((Activity) mainActivity).getLayoutInflater().inflate(
                        R.layout.row_title, parent, false);
                mHolder = new ViewHolderState();
                mHolder.mTextViewTitle = (TextView) mView
                        .findViewById(R.id.row_name_textview_name);

                mView.setTag(mHolder);
            } else {
                mView = convertView;
                mHolder = (ViewHolderState) mView.getTag();
            }

            mHolder.mTextViewTitle.setText(searchList.get(position).getZone_name());

            mView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Stores the zone name and id and writes the name into the zone field that
                    // Continue reads as the zip code.
                    ZoneName = searchList.get(position).getZone_name();
                    ZoneID = searchList.get(position).getZone_id();

                    edt_AlmanaZone.setText(ZoneName);

                    popupView.dismiss();
                    mCommonHelper.hideKeyboard(mainActivity);
                }
            });
            return mView;
        }


    }

    /**
     * Uses the same substring filtering as CustomFilterCountry, on zone names.
     */
    private class CustomFilterZone extends Filter {

        ZoneAdapter adapter;

        public CustomFilterZone(ZoneAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Utility.debugger(" filter called ");
            FilterResults results = new FilterResults();
            String prefix = constraint.toString().toLowerCase(Locale.getDefault()).trim();
            if (prefix == null || prefix.length() == 0) {
                ArrayList<GetZoneData.ZoneDetail> list = new ArrayList<GetZoneData.ZoneDetail>(
                        adapter.getOriginalDataSet());
                results.values = list;
                results.count = list.size();
            } else {
                ArrayList<GetZoneData.ZoneDetail> mOriginalValues = new ArrayList<GetZoneData.ZoneDetail>(
                        adapter.getOriginalDataSet());
                ArrayList<GetZoneData.ZoneDetail> mNewValues = new ArrayList<GetZoneData.ZoneDetail>();
                int count = mOriginalValues.size();
                for (int i = 0; i < count; i++) {
                    GetZoneData.ZoneDetail m = mOriginalValues.get(i);
                    String value = m.getZone_name().toLowerCase(Locale.getDefault());
                    Utility.debugger("value: " + value + " prefix: " + prefix + " compare: " + value.contains(prefix));
                    if (value.contains(prefix)) {

                        mNewValues.add(m);
                    }
                }
                results.values = mNewValues;
                results.count = mNewValues.size();

            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            adapter.setSearchDataSet((ArrayList<GetZoneData.ZoneDetail>) results.values);
        }
    }

    /**
     * Uses the same page test as the Continue click: the continue label when a third or fourth
     * page has fields, the sign-up label otherwise.
     */
    private void CheckSignup_Button_Continue_Button() {
        if (Tags.mGlobalThirdPage.size() > 0) {
            btn_Continue.setText(mGetLanguage.getContinuetext());
        } else if (Tags.mGlobalFourthPage.size() > 0) {
            btn_Continue.setText(mGetLanguage.getContinuetext());
        } else {
            btn_Continue.setText(mGetLanguage.getSignup());
        }
    }

    /**
     * Left empty; each view in this fragment has its own listener.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Returns null; nothing in this class reads a bundle through this method.
     */
    @Override
    public Bundle getBundle(Object object) {
        return null;
    }

}

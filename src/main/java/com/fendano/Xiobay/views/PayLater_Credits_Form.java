/*
 * Shows a pay-later credit application form: up to five spinners and three document image
 * sections, each shown or hidden by a static Tags flag. On creation it starts a loader that
 * fetches the user profile. If the server reports an existing application, the spinners are
 * preselected, two of them are locked, and the stored document images are downloaded, cached and
 * re-encoded so they join the same lists as newly picked images. Picking an image adds a thumbnail
 * row and a base64 entry to that section's list, and the row's close icon removes both. Save
 * checks the shown fields in a fixed order, then runs a second loader that posts the chosen values
 * and the three lists; both loaders use ID 0 and share serverResponseVO.
 */
package com.fendano.Xiobay.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.facebook.FacebookSdk;
import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.loaders.LoaderTask;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.webservice.FetchAddUpdatePayLaterService;
import com.fendano.Xiobay.comman.services.webservice.FetchViewProfileService;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.CommonHelper;
import com.fendano.Xiobay.comman.utils.Snackbar;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.allcommon.CommonClass;
import com.fendano.Xiobay.comman.utils.allcommon.FilePath;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * mainActivity is inherited from NonCartFragment and is set in onCreate. Every later callback,
 * snackbar and loader executor here uses it, so nothing may run before onCreate has cast the host
 * activity to MainActivity.
 */
public class PayLater_Credits_Form extends NonCartFragment {

	Bundle mBundle;
	CommonHelper mCommonHelper;
	/**
	 * Labels above the spinners. onCreateView gives them fixed English text and ties each one's
	 * visibility to the same Tags flag as its paired spinner, so a label never shows without its
	 * spinner.
	 */
	TextView txt_BusinessCategory,txt_BusinessTypes,txt_MonthlyTurnOvr;
	TextView txt_CreditLimitReq,txt_PaymentTerms,txt_UploadDocument;
	TextView txt_Notes;
	/**
	 * Localized message source for snackbars and toasts. It is replaced in onCreateView by the
	 * stored language object, so messages read before that point come from the empty instance
	 * built in onCreate.
	 */
	GetLanguageData.GetLanguage mGetLanguage;
	/**
	 * Holds the result of whichever loader ran last, the profile fetch or the update. Both loader
	 * callbacks read it back from this field rather than from the loader's result, which is always
	 * null.
	 */
	private ServerResponseVO serverResponseVO;
	private PostParseGet mPostParseGet;
	private GetLoginData mGetLoginData;
	/**
	 * The three image containers get one horizontal row, holding a thumbnail and a close icon, for
	 * each chosen document. A row's child index is also used as its index in the matching
	 * main...List, so rows and list entries must be added and removed in step.
	 */
	private LinearLayout lnr_CheckboxPrivacyForm, lnr_PancardImages, lnr_AadharCardImages, lnr_ResAddressProofImages;
	private CheckBox ckb_PrivacyPolicy;
	TextView btn_Pancard,btn_AadharCard,btn_ResAddressProof;
	TextView mTextViewSave;
	/**
	 * Each spinner is paired with a label and one Tags flag. The loaded profile can preselect any
	 * of them, and it disables the credit limit and payment terms spinners once an application
	 * exists.
	 */
	private AppCompatSpinner spn_BusinessCategory, spn_BusinessType, spn_MonthlyTurnOvr, spn_CreditLimitReq,
			spn_PaymentTerms;
	private View fragmentView = null;
	/**
	 * Option lists for the five spinners. Index 0 is always "Select", which validation treats as
	 * no choice made. onCreateView replaces these with fresh lists before filling them.
	 */
	ArrayList<String> lst_SpnBussinessCategory = new ArrayList<>();
	ArrayList<String> lst_SpnBussinessType = new ArrayList<>();
	ArrayList<String> lst_SpnMonthlyTurnover = new ArrayList<>();
	ArrayList<String> lst_SpnCreditLimitReq = new ArrayList<>();
	ArrayList<String> lst_SpnPaymentTerms = new ArrayList<>();
	HorizontalScrollView hrz_AadharCard,hrz_Pancard,hrz_AddressProof;
	/**
	 * Each entry is a map with the keys "mainImageName" and "img_Base64", built in getAllImageSet.
	 * The whole list is passed as-is to the update service, so the same key names appear for every
	 * document section.
	 */
	private ArrayList<HashMap<String, String>> mainPancardList = new ArrayList<>();
	/**
	 * Working map for one image. getAllImageSet replaces it with a new map before each add, so no
	 * two list entries share a map and later edits to this field cannot change entries already in
	 * the list.
	 */
	HashMap<String, String> imagePancardData = new HashMap<String, String>();
	private ArrayList<HashMap<String, String>> mainAadharCardList = new ArrayList<>();
	HashMap<String, String> imageAadharCardData = new HashMap<String, String>();
	private ArrayList<HashMap<String, String>> mainResAddressProofList = new ArrayList<>();
	HashMap<String, String> imageResAddressProofData = new HashMap<String, String>();
	/**
	 * Set by getBase64FromPath to the file size in whole megabytes, rounded down, and only logged.
	 * Being static, its value is shared by every instance of this fragment.
	 */
	static long fileSizeInMB;
	/**
	 * Values sent by the update request, written by the spinner listeners. They start as "",
	 * become "Select" when position 0 is reported, and str_BusinessLimitReached holds digits such
	 * as "25000" rather than the spinner label.
	 */
	String str_BusinessCategory = "",str_BusinessType = "",str_BusinessTurnOver = "",str_BusinessLimitReached = "",
			str_BusinessPaymentTerms = "";
	/**
	 * Becomes "yes" when any document section is shown. It is used after the three document blocks
	 * to show the shared upload heading again.
	 */
	private String str_Title = "no";
	/**
	 * Read from the arguments. After a successful save, "MenuPage" sends the user back, and any
	 * other value takes the cart route.
	 */
	String FromWhichPage = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast assumes the host activity is a MainActivity; with any other host it throws
		// ClassCastException before anything else is set up.
		mainActivity = (MainActivity) getActivity();
		mCommonHelper = new CommonHelper();
		mGetLanguage = new GetLanguageData.GetLanguage();
		// Shared request helper: its isNetError and isOtherError flags are read after each loader
		// finishes, and it stores and returns the language and user data objects.
		mPostParseGet = new PostParseGet(mainActivity);
		mGetLoginData = new GetLoginData();
		mBundle = getArguments();
		// Starts the profile loader under ID 0. Its result lands in serverResponseVO and is
		// applied to the form in that loader's onLoadFinished.
		loadUserProfileData();

		if (mBundle != null) {
			// Without arguments this stays "", and a successful save then takes the cart route
			// rather than the back route.
			FromWhichPage = getArguments().getString("FromWhichPage");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		fragmentView = inflater.inflate(R.layout.fragment_paylater_form, container, false);
		// Records in the shared static Tags field that this pay-later form is the current page
		// each time its view is created.
		Tags.str_isUserHomePage = "PAY_LATER";

		// Replaces the empty objects made in onCreate with the stored language strings and
		// logged-in user data. Validation messages and the update request's user id and email come
		// from these two objects.
		mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
		mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

		txt_BusinessCategory = fragmentView.findViewById(R.id.txt_BusinessCategory);
		txt_BusinessTypes = fragmentView.findViewById(R.id.txt_BusinessType);
		txt_MonthlyTurnOvr = fragmentView.findViewById(R.id.txt_MonthlyTurnOver);
		txt_CreditLimitReq = fragmentView.findViewById(R.id.txt_CreditLmt);
		txt_PaymentTerms = fragmentView.findViewById(R.id.txt_PaymentTerms);
		txt_UploadDocument = fragmentView.findViewById(R.id.txt_UploadDoc);
		txt_Notes = fragmentView.findViewById(R.id.txt_notes);

		Log.v("log_tag","From Which Page " + FromWhichPage);

		lnr_CheckboxPrivacyForm= fragmentView.findViewById(R.id.lnr_privacyDetails);
		ckb_PrivacyPolicy = fragmentView.findViewById(R.id.frg_ckb_privacypolicy);

		lnr_PancardImages = fragmentView.findViewById(R.id.lnr_pancardImages);
		lnr_AadharCardImages = fragmentView.findViewById(R.id.lnr_aadharCardImages);
		lnr_ResAddressProofImages = fragmentView.findViewById(R.id.lnr_ResidencialImages);
		btn_Pancard = fragmentView.findViewById(R.id.btn_pancard);
		btn_AadharCard = fragmentView.findViewById(R.id.btn_AadharCard);
		btn_ResAddressProof = fragmentView.findViewById(R.id.btn_ResidentAddressProof);
		mTextViewSave = fragmentView.findViewById(R.id.fragment_paylater_profile_textview_save);
		hrz_AadharCard = fragmentView.findViewById(R.id.hrz_aadharcard);
		hrz_Pancard = fragmentView.findViewById(R.id.hrz_pancard);
		hrz_AddressProof = fragmentView.findViewById(R.id.hrz_residencial_proof);

		// The labels use fixed English text and do not come from mGetLanguage, so they do not
		// change with the app language.
		txt_BusinessCategory.setText("Business Category");
		txt_BusinessTypes.setText("Business Type");
		txt_MonthlyTurnOvr.setText("Monthly Turnover");
		txt_CreditLimitReq.setText("Credit Limit Required");
		txt_PaymentTerms.setText("Payment Terms");
		txt_UploadDocument.setText("Provide Details of all bussiness owner's (Upload the Document)");

		spn_BusinessCategory = fragmentView.findViewById(R.id.spn_BusinessCategory);
		spn_BusinessType = fragmentView.findViewById(R.id.spn_businessType);
		spn_MonthlyTurnOvr = fragmentView.findViewById(R.id.spn_MonthlyTurnOver);
		spn_CreditLimitReq = fragmentView.findViewById(R.id.spn_CreditLmt);
		spn_PaymentTerms = fragmentView.findViewById(R.id.spn_PaymentTerms);

		// Each of the five blocks below switches a label and its spinner together from one flag.
		// Validation in the save handler checks the same flags, so a hidden spinner is never
		// required.
		if(Tags.bln_pay_later_form_businesscategory){
			txt_BusinessCategory.setVisibility(View.VISIBLE);
			spn_BusinessCategory.setVisibility(View.VISIBLE);
		}else {
			txt_BusinessCategory.setVisibility(View.GONE);
			spn_BusinessCategory.setVisibility(View.GONE);
		}

		if(Tags.bln_pay_later_form_businesstype){
			txt_BusinessTypes.setVisibility(View.VISIBLE);
			spn_BusinessType.setVisibility(View.VISIBLE);
		}else {
			txt_BusinessTypes.setVisibility(View.GONE);
			spn_BusinessType.setVisibility(View.GONE);
		}
		if(Tags.bln_pay_later_form_monthlyturnover){
			txt_MonthlyTurnOvr.setVisibility(View.VISIBLE);
			spn_MonthlyTurnOvr.setVisibility(View.VISIBLE);
		}else {
			txt_MonthlyTurnOvr.setVisibility(View.GONE);
			spn_MonthlyTurnOvr.setVisibility(View.GONE);
		}
		if(Tags.bln_pay_later_form_creditlimit){
			txt_CreditLimitReq.setVisibility(View.VISIBLE);
			spn_CreditLimitReq.setVisibility(View.VISIBLE);
		}else {
			txt_CreditLimitReq.setVisibility(View.GONE);
			spn_CreditLimitReq.setVisibility(View.GONE);
		}
		if(Tags.bln_pay_later_form_paymentterms){
			txt_PaymentTerms.setVisibility(View.VISIBLE);
			spn_PaymentTerms.setVisibility(View.VISIBLE);
		}else {
			txt_PaymentTerms.setVisibility(View.GONE);
			spn_PaymentTerms.setVisibility(View.GONE);
		}
//		Document
		if(Tags.bln_pay_later_form_aadharcard) {
			// Any shown document section sets this flag; it is checked after all three blocks to
			// decide the upload heading.
			str_Title = "yes";
			txt_UploadDocument.setVisibility(View.VISIBLE);
			btn_AadharCard.setVisibility(View.VISIBLE);
			hrz_AadharCard.setVisibility(View.VISIBLE);
		} else {
			txt_UploadDocument.setVisibility(View.GONE);
			btn_AadharCard.setVisibility(View.GONE);
			hrz_AadharCard.setVisibility(View.GONE);
		}
		if(Tags.bln_pay_later_form_pancard) {
			str_Title = "yes";
			txt_UploadDocument.setVisibility(View.VISIBLE);
			btn_Pancard.setVisibility(View.VISIBLE);
			hrz_Pancard.setVisibility(View.VISIBLE);
		} else {
			txt_UploadDocument.setVisibility(View.GONE);
			btn_Pancard.setVisibility(View.GONE);
			hrz_Pancard.setVisibility(View.GONE);
		}
		// Every else branch of the three document blocks hides the shared heading, and the address
		// proof block runs last. For example, with Aadhar shown and address proof hidden, this
		// block leaves the heading GONE even though the Aadhar block showed it.
		if(Tags.bln_pay_later_form_addressproof) {
			str_Title = "yes";
			txt_UploadDocument.setVisibility(View.VISIBLE);
			btn_ResAddressProof.setVisibility(View.VISIBLE);
			hrz_AddressProof.setVisibility(View.VISIBLE);
		} else {
			txt_UploadDocument.setVisibility(View.GONE);
			btn_ResAddressProof.setVisibility(View.GONE);
			hrz_AddressProof.setVisibility(View.GONE);
		}
		// Restores the heading that a later hidden section may have turned off, so it shows
		// whenever at least one document section is visible.
		if (str_Title.equalsIgnoreCase("yes")){
			txt_UploadDocument.setVisibility(View.VISIBLE);
		}
		// Notes start hidden. They become visible only when the loaded profile reports the status
		// "Inactive".
		txt_Notes.setVisibility(View.GONE);

		// The lists are rebuilt each time the view is created, so a recreated view does not append
		// a second copy of the options to lists left over from the earlier view.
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

		lst_SpnBussinessType = new ArrayList<>();
		lst_SpnBussinessType.add("Select");
		lst_SpnBussinessType.add("Partnership");
		lst_SpnBussinessType.add("LLP");
		lst_SpnBussinessType.add("Pvt. Ltd.");

		lst_SpnMonthlyTurnover = new ArrayList<>();
		lst_SpnMonthlyTurnover.add("Select");
		// Turnover labels are sent exactly as shown, for example "Upto 3lac". The profile loader
		// selects a spinner item by matching this text, so changing a label also changes what a
		// stored value can match.
		lst_SpnMonthlyTurnover.add("below 1lac");
		lst_SpnMonthlyTurnover.add("Upto 3lac");
		lst_SpnMonthlyTurnover.add("Between 3lac to 5lac");
		lst_SpnMonthlyTurnover.add("5lac +");

		// Only these four labels map to amounts in the listener below. A new option must be added
		// both to that mapping and to the reverse mapping in loadUserProfileData.
		lst_SpnCreditLimitReq = new ArrayList<>();
		lst_SpnCreditLimitReq.add("Select");
		lst_SpnCreditLimitReq.add("10k");
		lst_SpnCreditLimitReq.add("25k");
		lst_SpnCreditLimitReq.add("50k");
		lst_SpnCreditLimitReq.add("1lakh");

		lst_SpnPaymentTerms = new ArrayList<>();
		lst_SpnPaymentTerms.add("Select");
		lst_SpnPaymentTerms.add("7 Days");
		lst_SpnPaymentTerms.add("15 Days");

//		Business
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				R.layout.support_simple_spinner_dropdown_item, lst_SpnBussinessCategory);
		// The listener stores the label text itself. When position 0 is reported it stores
		// "Select", which validation rejects.
		spn_BusinessCategory.setAdapter(adapter);
		spn_BusinessCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				// getItemAtPosition returns the adapter's String, so toString gives back exactly
				// the label added to the list.
				String select = adapterView.getItemAtPosition(i).toString();
				str_BusinessCategory = select;
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
//		Type
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(),
				R.layout.support_simple_spinner_dropdown_item, lst_SpnBussinessType);
		spn_BusinessType.setAdapter(adapter1);
		spn_BusinessType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				String select = adapterView.getItemAtPosition(i).toString();
				str_BusinessType = select;
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
//		Monthly Turnover
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(),
				R.layout.support_simple_spinner_dropdown_item, lst_SpnMonthlyTurnover);
		spn_MonthlyTurnOvr.setAdapter(adapter2);
		spn_MonthlyTurnOvr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				String select = adapterView.getItemAtPosition(i).toString();
				str_BusinessTurnOver = select;
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
//		Credit Limit Required
		ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getActivity(),
				R.layout.support_simple_spinner_dropdown_item, lst_SpnCreditLimitReq);
		spn_CreditLimitReq.setAdapter(adapter3);
		spn_CreditLimitReq.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				String select = adapterView.getItemAtPosition(i).toString();
				// Maps a label to digits, for example "25k" gives "25000" and "1lakh" gives
				// "100000". "Select" matches none of these, so the field keeps what it held
				// before; starting from "", it stays "" until a real amount is picked.
				if (select.equalsIgnoreCase("10k")) {
					str_BusinessLimitReached = "10000";
				} else if (select.equalsIgnoreCase("25k")) {
					str_BusinessLimitReached = "25000";
				} else if (select.equalsIgnoreCase("50k")) {
					str_BusinessLimitReached = "50000";
				}else if (select.equalsIgnoreCase("1lakh")){
					str_BusinessLimitReached = "100000";
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
//		Payment Term
		ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(getActivity(),
				R.layout.support_simple_spinner_dropdown_item, lst_SpnPaymentTerms);
		spn_PaymentTerms.setAdapter(adapter4);
		spn_PaymentTerms.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				String select = adapterView.getItemAtPosition(i).toString();
				// Payment terms are stored as label text, for example "15 Days", which is also the
				// text the profile loader matches to preselect this spinner.
				str_BusinessPaymentTerms = select;
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		btn_Pancard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The chooser action is overwritten by setAction, so the launched intent is a
				// plain ACTION_GET_CONTENT for any image type.
				Intent intent = new Intent(Intent.ACTION_CHOOSER);
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				// Each document section has its own launcher, so the result callback knows which
				// section the picked image belongs to without reading anything from the intent.
				someActivityResultLauncher.launch(intent);
			}
		});

		btn_AadharCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_CHOOSER);
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				someActivityLauncherAadharCard.launch(intent);
			}
		});

		btn_ResAddressProof.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_CHOOSER);
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				someActivityLauncherResAddressProof.launch(intent);
			}
		});

		mTextViewSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Validation runs in a fixed order: category, type, monthly turnover, credit
				// limit, payment terms, then the three document lists, then the privacy checkbox.
				// Each field is checked only when its Tags flag shows it on the form. The first
				// failure shows a snackbar and stops.
				if (Tags.bln_pay_later_form_businesscategory){
					// Business category counts as missing only when it equals "Select"; the other
					// fields also reject "".
					if (str_BusinessCategory.equalsIgnoreCase("Select")){
						Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
					}else {
						// The tree below spells out every combination of shown and hidden fields
						// as its own branch. The document checks and the checkbox check are copied
						// at every leaf, so changing a rule means changing each copy.
						if (Tags.bln_pay_later_form_businesstype){
							if (str_BusinessType.equalsIgnoreCase("") || str_BusinessType.equalsIgnoreCase("Select")){
								Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
							}else {
								if (Tags.bln_pay_later_form_monthlyturnover){
									if (str_BusinessTurnOver.equalsIgnoreCase("") || str_BusinessTurnOver.equalsIgnoreCase("Select")){
										Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
									}else {
										if (Tags.bln_pay_later_form_creditlimit){
											if (str_BusinessLimitReached.equalsIgnoreCase("") || str_BusinessLimitReached.equalsIgnoreCase("Select")){
												// A missing credit limit shows the text from
												// getValidmobilenumber; every other missing field
												// shows getFillallmadatoryfields.
												Snackbar.with(mainActivity).text(mGetLanguage.getValidmobilenumber()).show(mainActivity);
											}else {
												if (Tags.bln_pay_later_form_paymentterms){
													if (str_BusinessPaymentTerms.equalsIgnoreCase("") || str_BusinessPaymentTerms.equalsIgnoreCase("Select")){
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}else {
														// Each shown document section needs at least one
														// file; a hidden one is not asked for.
														if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
															if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
																if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
																	// The checkbox helper shows its own centered toast
																	// when unchecked, so no snackbar is shown here. Only
																	// when it returns true is the update request
																	// started.
																	if (validateCheckbox_PaylaterForm()){
																		updatePayLaterProfile();
																	}
																}else {
																	Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
																}
															}else {
																Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
															}
														}else {
															Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
														}
													}
												}else {
													// Payment terms are hidden in this branch, so the
													// check moves straight on to the document lists.
													if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
														if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
															if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
																if (validateCheckbox_PaylaterForm()){
																	updatePayLaterProfile();
																}
															}else {
																Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
															}
														}else {
															Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
														}
													}else {
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}
												}
											}
										}else {
											// Credit limit is hidden in this branch; payment
											// terms, if shown, are checked next.
											if (Tags.bln_pay_later_form_paymentterms){
												if (str_BusinessPaymentTerms.equalsIgnoreCase("") || str_BusinessPaymentTerms.equalsIgnoreCase("Select")){
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}else {
													if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
														if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
															if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
																if (validateCheckbox_PaylaterForm()){
																	updatePayLaterProfile();
																}
															}else {
																Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
															}
														}else {
															Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
														}
													}else {
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}
												}
											}else {
												if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
													if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
														if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
															if (validateCheckbox_PaylaterForm()){
																updatePayLaterProfile();
															}
														}else {
															Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
														}
													}else {
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}
										}
									}
								}else {
									// Monthly turnover is hidden in this branch, so the credit
									// limit, if shown, is checked next.
									if (Tags.bln_pay_later_form_creditlimit){
										if (str_BusinessLimitReached.equalsIgnoreCase("") || str_BusinessLimitReached.equalsIgnoreCase("Select")){
											Snackbar.with(mainActivity).text(mGetLanguage.getValidmobilenumber()).show(mainActivity);
										}else {
											if (Tags.bln_pay_later_form_paymentterms){
												if (str_BusinessPaymentTerms.equalsIgnoreCase("") || str_BusinessPaymentTerms.equalsIgnoreCase("Select")){
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}else {
													if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
														if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
															if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
																if (validateCheckbox_PaylaterForm()){
																	updatePayLaterProfile();
																}
															}else {
																Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
															}
														}else {
															Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
														}
													}else {
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}
												}
											}else {
												if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
													if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
														if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
															if (validateCheckbox_PaylaterForm()){
																updatePayLaterProfile();
															}
														}else {
															Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
														}
													}else {
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}
										}
									}else {
										if (Tags.bln_pay_later_form_paymentterms){
											if (str_BusinessPaymentTerms.equalsIgnoreCase("") || str_BusinessPaymentTerms.equalsIgnoreCase("Select")){
												Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
											}else {
												if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
													if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
														if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
															if (validateCheckbox_PaylaterForm()){
																updatePayLaterProfile();
															}
														}else {
															Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
														}
													}else {
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}
										}else {
											if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
												if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
													if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
														if (validateCheckbox_PaylaterForm()){
															updatePayLaterProfile();
														}
													}else {
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}else {
												Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
											}
										}
									}
								}
							}
						}else {
							// This branch, where business type is hidden, joins the turnover flag
							// and value test into one condition. A hidden turnover field passes
							// straight to the credit limit check.
							if (Tags.bln_pay_later_form_monthlyturnover && (str_BusinessTurnOver.equalsIgnoreCase("") || str_BusinessTurnOver.equalsIgnoreCase("Select"))){
								Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
							}else {
								if (Tags.bln_pay_later_form_creditlimit){
									if (str_BusinessLimitReached.equalsIgnoreCase("") || str_BusinessLimitReached.equalsIgnoreCase("Select")){
										Snackbar.with(mainActivity).text(mGetLanguage.getValidmobilenumber()).show(mainActivity);
									}else {
										if (Tags.bln_pay_later_form_paymentterms){
											if (str_BusinessPaymentTerms.equalsIgnoreCase("") || str_BusinessPaymentTerms.equalsIgnoreCase("Select")){
												Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
											}else {
												if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
													if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
														if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
															if (validateCheckbox_PaylaterForm()){
																updatePayLaterProfile();
															}
														}else {
															Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
														}
													}else {
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}
										}else {
											if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
												if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
													if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
														if (validateCheckbox_PaylaterForm()){
															updatePayLaterProfile();
														}
													}else {
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}else {
												Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
											}
										}
									}
								}else {
									if (Tags.bln_pay_later_form_paymentterms){
										if (str_BusinessPaymentTerms.equalsIgnoreCase("") || str_BusinessPaymentTerms.equalsIgnoreCase("Select")){
											Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
										}else {
											if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
												if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
													if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
														if (validateCheckbox_PaylaterForm()){
															updatePayLaterProfile();
														}
													}else {
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}else {
												Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
											}
										}
									}else {
										if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
											if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
												if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
													if (validateCheckbox_PaylaterForm()){
														updatePayLaterProfile();
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}else {
												Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
											}
										}else {
											Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
										}
									}
								}
							}
						}
					}
				}else {
					// Business category is hidden, so checking starts from business type. This
					// half of the tree mirrors the half above it.
					if (Tags.bln_pay_later_form_businesstype){
						if (str_BusinessType.equalsIgnoreCase("") || str_BusinessType.equalsIgnoreCase("Select")){
							Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
						}else {
							if (Tags.bln_pay_later_form_monthlyturnover){
								if (str_BusinessTurnOver.equalsIgnoreCase("") || str_BusinessTurnOver.equalsIgnoreCase("Select")){
									Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
								}else {
									if (Tags.bln_pay_later_form_creditlimit){
										if (str_BusinessLimitReached.equalsIgnoreCase("") || str_BusinessLimitReached.equalsIgnoreCase("Select")){
											Snackbar.with(mainActivity).text(mGetLanguage.getValidmobilenumber()).show(mainActivity);
										}else {
											if (Tags.bln_pay_later_form_paymentterms){
												if (str_BusinessPaymentTerms.equalsIgnoreCase("") || str_BusinessPaymentTerms.equalsIgnoreCase("Select")){
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}else {
													if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
														if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
															if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
																if (validateCheckbox_PaylaterForm()){
																	updatePayLaterProfile();
																}
															}else {
																Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
															}
														}else {
															Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
														}
													}else {
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}
												}
											}else {
												if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
													if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
														if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
															if (validateCheckbox_PaylaterForm()){
																updatePayLaterProfile();
															}
														}else {
															Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
														}
													}else {
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}
										}
									}else {
										if (Tags.bln_pay_later_form_paymentterms){
											if (str_BusinessPaymentTerms.equalsIgnoreCase("") || str_BusinessPaymentTerms.equalsIgnoreCase("Select")){
												Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
											}else {
												if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
													if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
														if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
															if (validateCheckbox_PaylaterForm()){
																updatePayLaterProfile();
															}
														}else {
															Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
														}
													}else {
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}
										}else {
											if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
												if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
													if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
														if (validateCheckbox_PaylaterForm()){
															updatePayLaterProfile();
														}
													}else {
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}else {
												Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
											}
										}
									}
								}
							}else {
								if (Tags.bln_pay_later_form_creditlimit){
									if (str_BusinessLimitReached.equalsIgnoreCase("") || str_BusinessLimitReached.equalsIgnoreCase("Select")){
										Snackbar.with(mainActivity).text(mGetLanguage.getValidmobilenumber()).show(mainActivity);
									}else {
										if (Tags.bln_pay_later_form_paymentterms){
											if (str_BusinessPaymentTerms.equalsIgnoreCase("") || str_BusinessPaymentTerms.equalsIgnoreCase("Select")){
												Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
											}else {
												if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
													if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
														if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
															if (validateCheckbox_PaylaterForm()){
																updatePayLaterProfile();
															}
														}else {
															Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
														}
													}else {
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}
										}else {
											if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
												if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
													if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
														if (validateCheckbox_PaylaterForm()){
															updatePayLaterProfile();
														}
													}else {
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}else {
												Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
											}
										}
									}
								}else {
									if (Tags.bln_pay_later_form_paymentterms){
										if (str_BusinessPaymentTerms.equalsIgnoreCase("") || str_BusinessPaymentTerms.equalsIgnoreCase("Select")){
											Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
										}else {
											if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
												if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
													if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
														if (validateCheckbox_PaylaterForm()){
															updatePayLaterProfile();
														}
													}else {
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}else {
												Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
											}
										}
									}else {
										if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
											if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
												if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
													if (validateCheckbox_PaylaterForm()){
														updatePayLaterProfile();
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}else {
												Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
											}
										}else {
											Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
										}
									}
								}
							}
						}
					}else {
						// Both category and type are hidden, so checking starts from monthly
						// turnover.
						if (Tags.bln_pay_later_form_monthlyturnover){
							if (str_BusinessTurnOver.equalsIgnoreCase("") || str_BusinessTurnOver.equalsIgnoreCase("Select")){
								Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
							}else {
								if (Tags.bln_pay_later_form_creditlimit){
									if (str_BusinessLimitReached.equalsIgnoreCase("") || str_BusinessLimitReached.equalsIgnoreCase("Select")){
										Snackbar.with(mainActivity).text(mGetLanguage.getValidmobilenumber()).show(mainActivity);
									}else {
										if (Tags.bln_pay_later_form_paymentterms){
											if (str_BusinessPaymentTerms.equalsIgnoreCase("") || str_BusinessPaymentTerms.equalsIgnoreCase("Select")){
												Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
											}else {
												if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
													if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
														if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
															if (validateCheckbox_PaylaterForm()){
																updatePayLaterProfile();
															}
														}else {
															Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
														}
													}else {
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}
										}else {
											if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
												if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
													if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
														if (validateCheckbox_PaylaterForm()){
															updatePayLaterProfile();
														}
													}else {
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}else {
												Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
											}
										}
									}
								}else {
									if (Tags.bln_pay_later_form_paymentterms){
										if (str_BusinessPaymentTerms.equalsIgnoreCase("") || str_BusinessPaymentTerms.equalsIgnoreCase("Select")){
											Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
										}else {
											if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
												if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
													if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
														if (validateCheckbox_PaylaterForm()){
															updatePayLaterProfile();
														}
													}else {
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}else {
												Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
											}
										}
									}else {
										if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
											if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
												if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
													if (validateCheckbox_PaylaterForm()){
														updatePayLaterProfile();
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}else {
												Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
											}
										}else {
											Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
										}
									}
								}
							}
						}else {
							// Category, type and turnover are all hidden; the credit limit, if
							// shown, is the first field checked.
							if (Tags.bln_pay_later_form_creditlimit){
								if (str_BusinessLimitReached.equalsIgnoreCase("") || str_BusinessLimitReached.equalsIgnoreCase("Select")){
									Snackbar.with(mainActivity).text(mGetLanguage.getValidmobilenumber()).show(mainActivity);
								}else {
									if (Tags.bln_pay_later_form_paymentterms){
										if (str_BusinessPaymentTerms.equalsIgnoreCase("") || str_BusinessPaymentTerms.equalsIgnoreCase("Select")){
											Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
										}else {
											if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
												if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
													if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
														if (validateCheckbox_PaylaterForm()){
															updatePayLaterProfile();
														}
													}else {
														Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}else {
												Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
											}
										}
									}else {
										if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
											if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
												if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
													if (validateCheckbox_PaylaterForm()){
														updatePayLaterProfile();
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}else {
												Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
											}
										}else {
											Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
										}
									}
								}
							}else {
								if (Tags.bln_pay_later_form_paymentterms){
									if (str_BusinessPaymentTerms.equalsIgnoreCase("") || str_BusinessPaymentTerms.equalsIgnoreCase("Select")){
										Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
									}else {
										if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
											if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
												if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
													if (validateCheckbox_PaylaterForm()){
														updatePayLaterProfile();
													}
												}else {
													Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
												}
											}else {
												Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
											}
										}else {
											Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
										}
									}
								}else {
									// All five spinners are hidden here. Only the document lists
									// and the privacy checkbox remain, so with every flag off the
									// checkbox alone decides whether the request runs.
									if (!Tags.bln_pay_later_form_pancard || mainPancardList.size() > 0){
										if (!Tags.bln_pay_later_form_aadharcard || mainAadharCardList.size() > 0){
											if (!Tags.bln_pay_later_form_addressproof || mainResAddressProofList.size() > 0){
												if (validateCheckbox_PaylaterForm()){
													updatePayLaterProfile();
												}
											}else {
												Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
											}
										}else {
											Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
										}
									}else {
										Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
									}
								}
							}
						}
					}
				}
			}
		});
		// The returned view is also kept in fragmentView; the result launchers call getView, which
		// returns this view while it is attached.
		return fragmentView;
	}

	/**
	 * Returns the checkbox state. When it is unchecked it shows a centered toast with the
	 * localized privacy message and hides the keyboard, so the caller only needs to act on true.
	 */
	private boolean validateCheckbox_PaylaterForm() {
			// A new CommonClass is made on each call only to show the toast.
			CommonClass objComomClass = new CommonClass();
			if (ckb_PrivacyPolicy.isChecked()) {
				Log.v("log_tag","It is checked");
				return true;
			} else {
				objComomClass.ToastonCenter(getActivity(), mGetLanguage.getCkb_PrivacyPolicy());
				mCommonHelper.hideKeyboard(mainActivity);
				Log.v("log_tag","Not checked");
				return false;
			}
	}

	/**
	 * Builds one row holding a 150 by 150 pixel thumbnail with 16 pixel right and bottom margins
	 * and a 45 by 45 close icon, appends it to the pancard container, then records the file's
	 * data. A "Gallery" mode shows the picked uri; any other mode shows the downloaded bitmap.
	 */
	void PanCardImageDisplay(Uri uri, String from_GalleryServer, Bitmap bitmap, String pathFile, String fileName) {

		// Creating LinearLayout for ImageView
		LinearLayout rowLayout = new LinearLayout(getActivity());
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);

		// Creating Image
		ImageView image = new ImageView(getActivity());
		LinearLayout.LayoutParams imageLP = new LinearLayout.LayoutParams(150, 150);
		// Specify margin for the ImageView
		imageLP.setMargins(0, 0, 16, 16);

		// Gallery picks pass a uri and a null bitmap; server images pass a null uri and a bitmap.
		// The mode string selects which of the two is used.
		if (from_GalleryServer.equalsIgnoreCase("Gallery")) {
			image.setImageURI(uri);
		} else {
			image.setImageBitmap(bitmap);
		}
		image.setLayoutParams(imageLP);

		// Creating ImageView for the icon
		ImageView icon = new ImageView(getActivity());
		icon.setImageResource(R.drawable.icon_close);
		LinearLayout.LayoutParams iconLP = new LinearLayout.LayoutParams(45, 45);
		// The icon is placed at the end edge of the row's cross axis; in a horizontal row that
		// means the bottom.
		iconLP.gravity = Gravity.END;
		icon.setLayoutParams(iconLP);

		icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Get the parent LinearLayout of the clicked icon
				LinearLayout clickedLayout = (LinearLayout) view.getParent();
				// The row's position among the container's children is used as the position in
				// mainPancardList. For example, with three rows, closing the middle one gives
				// index 1 and removes the second entry.
				int mainIndexFile = lnr_PancardImages.indexOfChild(clickedLayout);

				Log.v("log_tag", "Main Index File " + mainIndexFile);
				Log.v("log_tag", "Main First Size " + mainPancardList.size());

				// Remove the parent LinearLayout
				lnr_PancardImages.removeView(clickedLayout);

				// The bounds check skips removing from the list when the index is -1 or past the
				// end, so a row without a matching entry cannot cause an out-of-range removal.
				if (mainIndexFile >= 0 && mainIndexFile < mainPancardList.size()) {
					// Remove the item from the list
					mainPancardList.remove(mainIndexFile);
				}
			}
		});

		// Adding views to the layout
		rowLayout.addView(image);
		rowLayout.addView(icon);

		// Adding the layout to the main linear layout
		lnr_PancardImages.setOrientation(LinearLayout.HORIZONTAL);
		lnr_PancardImages.addView(rowLayout);

		// The row is added before the list entry is appended. The "Pancard" tag must match the
		// text getAllImageSet compares against, ignoring case, or the entry is dropped.
		ImageChooseAllData(uri, "Pancard", from_GalleryServer, pathFile, fileName);
	}

	/**
	 * Same row building as the pancard method, but for the Aadhar container and list, tagged
	 * "Aadharcard" for getAllImageSet.
	 */
	void AadharCardImageDisplay(Uri uri, String from_GalleryServer, Bitmap bitmap, String pathFile, String fileName) {

		// Creating LinearLayout for ImageView
		LinearLayout rowLayout = new LinearLayout(getActivity());
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);

		// Creating Image
		ImageView image = new ImageView(getActivity());
		LinearLayout.LayoutParams imageLP = new LinearLayout.LayoutParams(150, 150);
		// Specify margin for the ImageView
		imageLP.setMargins(0, 0, 16, 16);

		if (from_GalleryServer.equalsIgnoreCase("Gallery")) {
			image.setImageURI(uri);
		} else {
			image.setImageBitmap(bitmap);
		}
		image.setLayoutParams(imageLP);

		// Creating ImageView for the icon
		ImageView icon = new ImageView(getActivity());
		icon.setImageResource(R.drawable.icon_close);
		LinearLayout.LayoutParams iconLP = new LinearLayout.LayoutParams(45, 45);
		iconLP.gravity = Gravity.END;
		icon.setLayoutParams(iconLP);

		icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Get the parent LinearLayout of the clicked icon
				LinearLayout clickedLayout = (LinearLayout) view.getParent();
				// Index in the Aadhar container doubles as the index in mainAadharCardList, the
				// same pairing as in the pancard section.
				int mainIndexFile = lnr_AadharCardImages.indexOfChild(clickedLayout);

				Log.v("log_tag", "Main Index File " + mainIndexFile);
				Log.v("log_tag", "Main First Size " + mainAadharCardList.size());

				// Remove the parent LinearLayout
				lnr_AadharCardImages.removeView(clickedLayout);

				if (mainIndexFile >= 0 && mainIndexFile < mainAadharCardList.size()) {
					// Remove the item from the list
					mainAadharCardList.remove(mainIndexFile);
				}
			}
		});

		// Adding views to the layout
		rowLayout.addView(image);
		rowLayout.addView(icon);

		// Adding the layout to the main linear layout
		lnr_AadharCardImages.setOrientation(LinearLayout.HORIZONTAL);
		lnr_AadharCardImages.addView(rowLayout);

		// "Aadharcard" must match getAllImageSet's tag for the Aadhar list, ignoring case.
		ImageChooseAllData(uri, "Aadharcard", from_GalleryServer, pathFile, fileName);
	}

	/**
	 * Same row building as the pancard method, but for the residential address proof container and
	 * list, tagged "Res_AddProof".
	 */
	void ResAddressProofImageDisplay(Uri uri, String from_GalleryServer, Bitmap bitmap, String pathFile, String fileName) {

		// Creating LinearLayout for ImageView
		LinearLayout rowLayout = new LinearLayout(getActivity());
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);

		// Creating Image
		ImageView image = new ImageView(getActivity());
		LinearLayout.LayoutParams imageLP = new LinearLayout.LayoutParams(150, 150);
		// Specify margin for the ImageView
		imageLP.setMargins(0, 0, 16, 16);

		if (from_GalleryServer.equalsIgnoreCase("Gallery")) {
			image.setImageURI(uri);
		} else {
			image.setImageBitmap(bitmap);
		}
		image.setLayoutParams(imageLP);

		// Creating ImageView for the icon
		ImageView icon = new ImageView(getActivity());
		icon.setImageResource(R.drawable.icon_close);
		LinearLayout.LayoutParams iconLP = new LinearLayout.LayoutParams(45, 45);
		iconLP.gravity = Gravity.END;
		icon.setLayoutParams(iconLP);

		icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Get the parent LinearLayout of the clicked icon
				LinearLayout clickedLayout = (LinearLayout) view.getParent();
				// Index in the address proof container doubles as the index in
				// mainResAddressProofList.
				int mainIndexFile = lnr_ResAddressProofImages.indexOfChild(clickedLayout);

				Log.v("log_tag", "Main Index File " + mainIndexFile);
				Log.v("log_tag", "Main First Size " + mainResAddressProofList.size());

				// Remove the parent LinearLayout
				lnr_ResAddressProofImages.removeView(clickedLayout);

				if (mainIndexFile >= 0 && mainIndexFile < mainResAddressProofList.size()) {
					// Remove the item from the list
					mainResAddressProofList.remove(mainIndexFile);
				}
			}
		});

		// Adding views to the layout
		rowLayout.addView(image);
		rowLayout.addView(icon);

		// Adding the layout to the main linear layout
		lnr_ResAddressProofImages.setOrientation(LinearLayout.HORIZONTAL);
		lnr_ResAddressProofImages.addView(rowLayout);

		// "Res_AddProof" matches both getAllImageSet's tag and the tag the downloader passes back,
		// so the same spelling works on both paths.
		ImageChooseAllData(uri, "Res_AddProof", from_GalleryServer, pathFile, fileName);
	}

	/**
	 * The launchers are registered in field initializers, which run while the fragment is
	 * constructed; androidx requires registerForActivityResult to be called before the fragment is
	 * created.
	 */
	ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			new ActivityResultCallback<ActivityResult>() {
				@Override
				public void onActivityResult(ActivityResult result) {
					// Only RESULT_OK is handled; a cancelled or failed pick changes nothing. The
					// returned intent's data uri is the chosen image.
					if (result.getResultCode() == Activity.RESULT_OK) {
						// The fragment's root view is set clickable and focusable again after the
						// picker returns.
						getView().setClickable(true);
						getView().setFocusable(true);
						Intent data = result.getData();
						Uri selectedImageUri = data.getData();
						PanCardImageDisplay(selectedImageUri, "Gallery", null, "", "");
					}
				}
			});

	ActivityResultLauncher<Intent> someActivityLauncherAadharCard = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			new ActivityResultCallback<ActivityResult>() {
				@Override
				public void onActivityResult(ActivityResult result) {
					// Same handling as the pancard launcher, feeding the Aadhar section.
					if (result.getResultCode() == Activity.RESULT_OK) {
						getView().setClickable(true);
						getView().setFocusable(true);
						Intent data = result.getData();
						Uri selectedImageUri = data.getData();
						AadharCardImageDisplay(selectedImageUri, "Gallery", null, "", "");
					}
				}
			});

	ActivityResultLauncher<Intent> someActivityLauncherResAddressProof = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			new ActivityResultCallback<ActivityResult>() {
				@Override
				public void onActivityResult(ActivityResult result) {
					// Same handling as the pancard launcher, feeding the address proof section.
					if (result.getResultCode() == Activity.RESULT_OK) {
						getView().setClickable(true);
						getView().setFocusable(true);
						Intent data = result.getData();
						Uri selectedImageUri = data.getData();
						ResAddressProofImageDisplay(selectedImageUri, "Gallery", null, "", "");
					}
				}
			});

	/**
	 * Turns a picked or downloaded image into a list entry. For a gallery pick it makes a name
	 * such as "Image_" plus the current time in milliseconds and resolves a file path from the uri
	 * through FilePath. For a server image it reuses the path and name of the cached file.
	 */
	private void ImageChooseAllData(Uri selectedImageUri, String fromWhichImage,String from_GalleryServer,String pathFile, String fileName) {

		if (from_GalleryServer.equalsIgnoreCase("Gallery")){
			String fileName1 = "Image_" + System.currentTimeMillis();

			// The cursor asks for the DATA column of the uri and is moved to its first row, but
			// the path itself comes from FilePath.getPath; the cursor is closed right after.
			String[] filePathColumn = {MediaStore.Images.Media.DATA};
			Cursor cursor = mainActivity.getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
			cursor.moveToFirst();

			String picturePath = FilePath.getPath(mainActivity, selectedImageUri);
			cursor.close();
			Utility.debugger("jvs image picturePath1..." + picturePath);

			// A null picturePath is passed through, and getAllImageSet then shows a toast and adds
			// no entry.
			getAllImageSet(picturePath, fromWhichImage, fileName1);
		}else {
			getAllImageSet(pathFile, fromWhichImage, fileName);
		}
	}

	/**
	 * Reads the file at picturePath into base64 and appends a new map with the name and data to
	 * the list chosen by fromWhichImage. The tags are "Pancard", "Aadharcard" and "Res_AddProof",
	 * compared ignoring case. A null path only shows a toast.
	 */
	void getAllImageSet(String picturePath, String fromWhichImage, String fileName1) {

		if (picturePath != null) {
			Utility.debugger("jvs image filename..." + fileName1);
			Log.v("log_tag","Image Name -- " + fileName1);

			// The file is read and encoded before the tag is checked, so an unknown tag still
			// costs a full read; its data is then dropped.
			String from_header = getBase64FromPath(picturePath);
			if (fromWhichImage.equalsIgnoreCase("Pancard")){
				// A fresh map for each image, so entries already in the list keep their own name
				// and data.
				imagePancardData = new HashMap<String, String>();
				imagePancardData.put("mainImageName", fileName1);
				imagePancardData.put("img_Base64", from_header);
				mainPancardList.add(imagePancardData);

			}else if (fromWhichImage.equalsIgnoreCase("Aadharcard")){
				imageAadharCardData = new HashMap<String, String>();
				imageAadharCardData.put("mainImageName", fileName1);
				imageAadharCardData.put("img_Base64", from_header);
				mainAadharCardList.add(imageAadharCardData);

			}else if (fromWhichImage.equalsIgnoreCase("Res_AddProof")){
				imageResAddressProofData = new HashMap<String, String>();
				imageResAddressProofData.put("mainImageName", fileName1);
				imageResAddressProofData.put("img_Base64", from_header);
				mainResAddressProofList.add(imageResAddressProofData);
			}

		} else {
			// Shown when no file path could be resolved for a picked image or the cached file
			// could not be saved.
			Toast.makeText(mainActivity, getString(R.string.PathNotGet), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Reads a whole file into memory and returns it as base64, or "" if an IOException occurs.
	 * Base64.DEFAULT breaks the output into lines of 76 characters with newlines between them.
	 */
	public String getBase64FromPath(String path) {
		String base64 = "";
		try {
			File file = new File(path);
			// Integer division gives whole megabytes rounded down, for example 2,500,000 bytes
			// gives 2441 after the first division and 2 after the second.
			fileSizeInMB = file.length() / 1024 / 1024;
			Utility.debugger("jvs fileSizeInMB..." + fileSizeInMB);
			// The buffer is sized to the whole file, so memory use grows with image size.
			byte[] buffer = new byte[(int) file.length()];

			InputStream inputStream = null;
			inputStream = new FileInputStream(file);

			// One read call fills the buffer, and only the bytes it reports are encoded.
			int bytesRead = inputStream.read(buffer);
			base64 = Base64.encodeToString(buffer, 0, bytesRead,
					Base64.DEFAULT);

		} catch (IOException e) {
			e.printStackTrace();
			Utility.debugger("jvs Error..." + e.getMessage());
		}
		return base64;
	}

	/**
	 * Sends the form through a loader under ID 0. restartLoader replaces any loader already using
	 * that ID, including a profile load still in progress. The executor writes serverResponseVO,
	 * and the callback reads it after checking the helper's error flags.
	 */
	public void updatePayLaterProfile() {

		getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
			@Override
			public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
				// The executor reads the str_ fields and the three lists when it runs, so it sends
				// the values current at that moment.
				AddUpdate_PayLaterExecutor executor = new AddUpdate_PayLaterExecutor(mainActivity, null);
				return new LoaderTask<>(mainActivity, executor);
			}

			@Override
			public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor task) {
				// UI work is skipped if the fragment is no longer attached. Destroying the loader
				// lets the next restart with ID 0 create a new executor, and stops this finished
				// result from being delivered again.
				if (isAdded()) {
					getLoaderManager().destroyLoader(0);

					// A network error is checked first, then any other request error; the response
					// is looked at only when neither flag is set.
					if (mPostParseGet.isNetError) {
						Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
					} else if (mPostParseGet.isOtherError) {
						Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver())
								.show(mainActivity);
					} else {
						// Status "1" means success. Any other status shows the server's message,
						// and a null response or null status shows nothing.
						if (serverResponseVO != null) {
							if (serverResponseVO.getStatus() != null) {
								if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {

									// Handler with no arguments binds to the looper of the thread
									// running this callback. Each sendEmptyMessage(1) runs its
									// code on a later pass of that looper, so the snackbar and
									// navigation run after this callback has returned, two passes
									// later.
									Handler alertHandler = new Handler() {
										@Override
										public void handleMessage(Message msg) {
											if (msg.what == 1) {

												Handler alertHandler = new Handler() {
													@Override
													public void handleMessage(Message msg) {
														if (msg.what == 1) {
															// The server's message stays up for 8000
															// milliseconds, so it can still be read after the
															// navigation that follows.
															Snackbar.with(mainActivity).duration(8000L).text(serverResponseVO.getMsg()).show(mainActivity);
															// A "MenuPage" caller goes back one step. Any other
															// caller gets onBackPressedRemoveCart_Review(3) and
															// then a new FragmentCart added on top with an open
															// transition.
															if (FromWhichPage.equalsIgnoreCase("MenuPage")){
																mainActivity.onBackPressed();
															}else {
																mainActivity.onBackPressedRemoveCart_Review(3);
																FragmentCart fragment = new FragmentCart();
																mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment.getClass().getName());
															}
														}
													}
												};
												alertHandler.sendEmptyMessage(1);
											}
										}
									};
									alertHandler.sendEmptyMessage(1);
								} else {
									Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
								}
							}
						}
					}
				}
			}

			@Override
			public void onLoaderReset(Loader<TaskExecutor> loader) {

			}
		});
	}

	/**
	 * Runs the update request for the loader. It returns null, so the only output is the
	 * serverResponseVO field.
	 */
	public class AddUpdate_PayLaterExecutor extends TaskExecutor {
		protected AddUpdate_PayLaterExecutor(Context context, Bundle bundle) {
			super(context, bundle);
		}

		@Override
		protected Object executeTask() {
			try {
				FetchAddUpdatePayLaterService service = new FetchAddUpdatePayLaterService();
				// Both loaders write their result into the shared serverResponseVO field, and both
				// callbacks read it back from there. Whichever call ran last decides what the
				// callback sees. If the service throws, the exception is printed and the field is
				// cleared, so no earlier response is read as this outcome.
				serverResponseVO = service.fetchAddUpdatePayLaterInfo(mainActivity, AllURL.NEW_CRM1_URL + Tags.AddUpdatePayLater,
						mGetLoginData.getData().getUser().getQes_app_user_id(), str_BusinessCategory,str_BusinessType,
						str_BusinessTurnOver,str_BusinessLimitReached,str_BusinessPaymentTerms,
						mainPancardList, mainAadharCardList, mainResAddressProofList,
						mGetLoginData.getData().getUser().getApp_user_email());

			} catch (Exception e) {
				e.printStackTrace();
				serverResponseVO = null;
			}
			return null;
		}
	}

	/**
	 * Fetches the user's profile through a loader under ID 0. On success it saves the returned
	 * user data, and if the response says an application exists it fills in the form from it.
	 */
	public void loadUserProfileData() {

		getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
			@Override
			public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
				ViewUserProfileExecutor executor = new ViewUserProfileExecutor(mainActivity, null);
				return new LoaderTask<>(mainActivity, executor);
			}
			@Override
			public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor task) {
				// Same attachment guard, loader teardown and error order as in
				// updatePayLaterProfile.
				if (isAdded()) {
					getLoaderManager().destroyLoader(0);

					if (mPostParseGet.isNetError) {
						Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
					} else if (mPostParseGet.isOtherError) {
						Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
					} else {
						if (serverResponseVO != null) {
							if (serverResponseVO.getStatus() != null) {
								if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
									// The fresh user data is stored through the helper and read
									// back, so later requests use the updated user id and email.
									mPostParseGet.setUserDataObjs(mainActivity, serverResponseVO.getData());
									mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

									// Any value other than "no" leaves the form at its defaults,
									// with every spinner on "Select" and no document rows.
									if (serverResponseVO.getPaylater_Arrayblank().equalsIgnoreCase("no")) {
										// Spinners are matched by their label text. A stored value
										// that matches no label leaves that spinner on "Select".
										selectSpinnerValue(spn_BusinessCategory, serverResponseVO.getPayLater_BusinessCategory());
										selectSpinnerValue(spn_BusinessType, serverResponseVO.getPayLater_BusinessType());
										selectSpinnerValue(spn_MonthlyTurnOvr, serverResponseVO.getPayLater_Monthly_Turnover());

										// Reverse of the listener's mapping, for example "50000"
										// selects "50k". The spinner is disabled whenever a limit
										// is present, even one that matches no label.
										if (serverResponseVO.getPayLater_Credit_Limit() != null) {
											if (serverResponseVO.getPayLater_Credit_Limit().equalsIgnoreCase("10000")) {
												selectSpinnerValue(spn_CreditLimitReq, "10k");
											} else if (serverResponseVO.getPayLater_Credit_Limit().equalsIgnoreCase("25000")) {
												selectSpinnerValue(spn_CreditLimitReq, "25k");
											} else if (serverResponseVO.getPayLater_Credit_Limit().equalsIgnoreCase("50000")) {
												selectSpinnerValue(spn_CreditLimitReq, "50k");
											} else if (serverResponseVO.getPayLater_Credit_Limit().equalsIgnoreCase("100000")) {
												selectSpinnerValue(spn_CreditLimitReq, "1lakh");
											}
											spn_CreditLimitReq.setEnabled(false);
										}

										selectSpinnerValue(spn_PaymentTerms, serverResponseVO.getPayLater_PaymentTerms());
										// Payment terms are locked whenever an existing
										// application is loaded, whether or not a label matched.
										spn_PaymentTerms.setEnabled(false);

										// Each stored image URL starts its own AsyncTask, so
										// images may finish in any order and each appends its own
										// row and entry. The tags "AadharCard" and "PanCard"
										// differ from getAllImageSet's tags; onPostExecute maps
										// them to the right display method, which passes its own
										// tag.
										for (int Aadhari = 0; Aadhari < serverResponseVO.getPaylater_AadharCardImage().size(); Aadhari++) {
											new ImageToBase64Converter().execute(serverResponseVO.getPaylater_AadharCardImage().get(Aadhari),"AadharCard");
										}
										for (int Pan = 0; Pan < serverResponseVO.getPaylater_PanCardImage().size(); Pan++) {
											new ImageToBase64Converter().execute(serverResponseVO.getPaylater_PanCardImage().get(Pan),"PanCard");
										}
										for (int Gumasta = 0; Gumasta < serverResponseVO.getPaylater_AddressProofImage().size(); Gumasta++) {
											new ImageToBase64Converter().execute(serverResponseVO.getPaylater_AddressProofImage().get(Gumasta),"Res_AddProof");
										}
										/* Inactive Notes Comming */
										if(serverResponseVO.getPaylater_Status().equalsIgnoreCase("Inactive")){
											txt_Notes.setVisibility(View.VISIBLE);
										}else {
											txt_Notes.setVisibility(View.GONE);
										}
									}
								}else {
									Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
								}
							}
						}
					}
				}
			}
			@Override
			public void onLoaderReset(Loader<TaskExecutor> loader) {
			}
		});
	}

	/**
	 * Linear search comparing each item's text with myString, ignoring case. It selects the first
	 * match and stops, and with no match the selection stays as it is. When the position changes,
	 * the spinner's listener reports the new item and updates the matching str_ field.
	 */
	private void selectSpinnerValue(AppCompatSpinner spinner, String myString) {
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
				spinner.setSelection(i);
				break;
			}
		}
	}

	/**
	 * Runs the profile request for the loader, keyed by the current user id. On an exception it
	 * only prints the stack trace, so serverResponseVO keeps whatever it held before.
	 */
	public class ViewUserProfileExecutor extends TaskExecutor {

		protected ViewUserProfileExecutor(Context context, Bundle bundle) {
			super(context, bundle);
		}

		@Override
		protected Object executeTask() {

			try {
				FetchViewProfileService service = new FetchViewProfileService();
				serverResponseVO = service.fetchViewProfileInfo(mainActivity,
						AllURL.NEW_CRM1_URL + Tags.ViewUserProfileWebservice,
						mGetLoginData.getData().getUser().getQes_app_user_id());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Downloads one stored document image in the background, saves it as a file in the cache
	 * directory, and on the UI thread passes the bitmap, file path and name to the display method
	 * for its section. That method then reads the saved file back as base64 through
	 * getAllImageSet.
	 */
	class ImageToBase64Converter extends AsyncTask<String, Void, HashMap<String, Object>> {
		@Override
		protected HashMap<String, Object> doInBackground(String... params) {
			// params[0] is the image URL and params[1] is the section tag; callers always pass
			// both.
			String imageUrl = params[0];
			String whichData = params[1];
			try {
				HashMap<String, Object> resultMap = new HashMap<String, Object>();
				// The name gets a ".jpg" suffix and the current time in milliseconds, so two
				// downloads started in the same millisecond get the same name and the later file
				// overwrites the earlier one.
				String fileName = "Image_" + System.currentTimeMillis() + ".jpg";
				Log.v("log_tag","Which Data " + whichData);
				// Download the image
				Bitmap bitmap = downloadImage(imageUrl);
				// A body that cannot be decoded as an image gives null, which onPostExecute
				// reports with a toast.
				if (bitmap == null) {
					return null;
				}

				// Save the bitmap to file
				String filePath = saveBitmapToFile(bitmap, fileName);

				resultMap.put("ImageName", fileName);
				resultMap.put("imageBitMap", bitmap);
				resultMap.put("imagePath", filePath);

				// fromWhich is set only for the three known tags; the callers pass exactly these.
				if (whichData.equalsIgnoreCase("AadharCard")){
					resultMap.put("fromWhich", "AadharCard");
				}else if (whichData.equalsIgnoreCase("PanCard")){
					resultMap.put("fromWhich", "PanCard");
				}else if (whichData.equalsIgnoreCase("Res_AddProof")){
					resultMap.put("fromWhich", "Res_AddProof");
				}
				return resultMap;
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(HashMap<String, Object> resultMap) {
			// This method is called in the main UI thread
			if (resultMap != null) {

				Bitmap imageBitmap = (Bitmap) resultMap.get("imageBitMap");
				String imagePath = (String) resultMap.get("imagePath");
				String imageName = (String) resultMap.get("ImageName");
				String checkFromWhich = (String) resultMap.get("fromWhich");

				// The downloaded images use the "ServerURL" mode, so the display methods show the
				// bitmap and take the cached file path for encoding.
				if (checkFromWhich.equalsIgnoreCase("AadharCard")){
					AadharCardImageDisplay(null, "ServerURL", imageBitmap, imagePath, imageName);

				}else if (checkFromWhich.equalsIgnoreCase("PanCard")){
					PanCardImageDisplay(null, "ServerURL", imageBitmap, imagePath, imageName);

				}else if (checkFromWhich.equalsIgnoreCase("Res_AddProof")){
					ResAddressProofImageDisplay(null, "ServerURL", imageBitmap, imagePath, imageName);
				}

			} else {
				// Shown for a failed download, an undecodable body, or an IOException while
				// fetching.
				Toast.makeText(getActivity(), "Failed to convert image to base64" ,Toast.LENGTH_SHORT).show();
			}
		}

		/**
		 * Any HTTP response is decoded. A body that is not an image gives a null bitmap, and
		 * the caller then returns no result.
		 */
		private Bitmap downloadImage(String imageUrl) throws IOException {
			Log.v("log_tag","Here Image URL " + imageUrl);
			URL url = new URL(imageUrl);
			// HttpURLConnection's getInputStream throws an IOException for an HTTP error status,
			// which doInBackground catches and turns into a null result.
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream inputStream = connection.getInputStream();
			return BitmapFactory.decodeStream(inputStream);
		}

		/**
		 * Writes the bitmap as PNG; PNG is lossless, so the quality value 100 has no effect. It
		 * returns the file's absolute path, or null if writing fails.
		 */
		private String saveBitmapToFile(Bitmap bitmap, String fileName) {
			// The file goes in the directory returned by FacebookSdk.getCacheDir, using the name
			// built in doInBackground.
			File cacheDir = FacebookSdk.getCacheDir();
			File file = new File(cacheDir, fileName);
			try {
				FileOutputStream fos = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();
				return file.getAbsolutePath();
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}
	}
}

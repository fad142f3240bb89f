/*
 * Runs a loader that fetches the store configuration, copies it into Tags and several preference
 * files, and decides whether a store must be picked; when none is needed, it also fetches the
 * language strings. The executor writes the replies and the error flags of mPostParseGet into the
 * outer VersionCall, and onLoadFinished reads them afterwards. loadVersionData has to create
 * mPostParseGet before the executor uses it. The result goes either to the host as a
 * VersionListener or, when everything is ready, into a new MainActivity task. The static helpers
 * fill the Tags fields that requests read.
 */
package com.fendano.Xiobay.comman.utils.allcommon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.loaders.LoaderTaskWithoutProgressDialog;
import com.fendano.Xiobay.comman.loaders.TaskExecutor;
import com.fendano.Xiobay.comman.services.webservice.FetchLanguageService;
import com.fendano.Xiobay.comman.services.webservice.FetchVersionInfoService;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.CommonHelper;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.controllers.MainActivity;
import com.fendano.Xiobay.vos.AppVersionVO;
import com.fendano.Xiobay.vos.ServerResponseVO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Loads the store's configuration (FetchVersionInfoService) and, unless a store must be picked
 * first, the language strings (FetchLanguageService); applies the configuration to Tags and the
 * preferences the screens read. The activity, when it is a VersionListener (the splash screen),
 * decides what comes next; otherwise MainActivity is opened.
 */
public class VersionCall {

    /**
     * restartLoader with this id replaces any load of a previous call that still runs or has
     * finished.
     */
    public static final int LOADER_VERSION = 7001;

    /** Told when the configuration call has finished, successfully or not. */
    public interface VersionListener {
        /**
         * logoutData is passed on exactly as loadVersionData received it.
         */
        void onVersionLoaded(VersionCall versionCall, boolean logoutData);
    }

    /** The configuration reply (status null: the server was not reached). */
    public ServerResponseVO mServerResponseVOVersion;
    /** The language reply; null when it was not asked for (store to pick, or configuration failed). */
    public ServerResponseVO mServerResponseVOLanguage;
    /**
     * Created anew by each loadVersionData call; its isNetError and isOtherError flags record how
     * the load failed.
     */
    public PostParseGet mPostParseGet;
    /** True when the configuration lists several stores and none has been picked yet. */
    public boolean bln_StorePickNeeded;

    /** The configuration last loaded, for the screens that follow (menu switches). */
    public static AppVersionVO appVersionVO;

    /**
     * The activity must be a FragmentActivity, otherwise the cast throws before any loader starts.
     */
    public void loadVersionData(final Activity activity, final boolean logoutData) {
        final FragmentActivity host = (FragmentActivity) activity;
        mPostParseGet = new PostParseGet(host);
        LoaderManager.getInstance(host).restartLoader(LOADER_VERSION, null,
                new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                    @Override
                    public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                        // Wraps a fresh executor with no arguments, so each load starts its
                        // requests from scratch.
                        return new LoaderTaskWithoutProgressDialog<TaskExecutor>(host,
                                new GetVersionExecutor(host, null));
                    }

                    @Override
                    public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                        // Destroyed at once, so LoaderManager does not deliver the same kept
                        // result to these callbacks again when the host starts again.
                        LoaderManager.getInstance(host).destroyLoader(LOADER_VERSION);
                        // appVersionVO changes only on success; after a failed load it still holds
                        // the previous configuration, or null if none loaded.
                        if (isConfigurationLoaded()) {
                            appVersionVO = (AppVersionVO) mServerResponseVOVersion.getData();
                        }
                        // A listener is told in every case, failures included; without one, a
                        // failed or incomplete load opens nothing and the host stays on screen.
                        if (host instanceof VersionListener) {
                            ((VersionListener) host).onVersionLoaded(VersionCall.this, logoutData);
                        } else if (isReadyForMain()) {
                            openMainActivity(host, logoutData);
                        }
                    }

                    @Override
                    public void onLoaderReset(Loader<TaskExecutor> loader) {
                    }
                });
    }

    /** Status "1" with the whole configuration parsed. */
    public boolean isConfigurationLoaded() {
        // Checks status and data together: a status of "1" whose data is not an AppVersionVO still
        // counts as not loaded.
        return mServerResponseVOVersion != null && mServerResponseVOVersion.getStatus() != null
                && mServerResponseVOVersion.getStatus().equalsIgnoreCase("1")
                && mServerResponseVOVersion.getData() instanceof AppVersionVO;
    }

    /** Configuration loaded, no store to pick, and texts to show (fresh or saved earlier). */
    public boolean isReadyForMain() {
        // Reads mPostParseGet, so it can be called only after loadVersionData. For example, when
        // the configuration loads and the language is refused but saved texts exist, isOtherError
        // stays false and this returns true.
        return isConfigurationLoaded() && !bln_StorePickNeeded && !mPostParseGet.isNetError
                && !mPostParseGet.isOtherError;
    }

    public static void openMainActivity(Activity activity, boolean logoutData) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(MainActivity.EXTRA_LOGOUT, logoutData);
        // CLEAR_TASK together with NEW_TASK empties the back stack, so pressing back in
        // MainActivity does not return to the calling screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * An inner class, so it writes this VersionCall's reply fields and flags, which onLoadFinished
     * later reads.
     */
    public class GetVersionExecutor extends TaskExecutor {

        protected GetVersionExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // Cleared at the start of each run so a failure from an earlier run does not mark this
            // one as failed.
            mPostParseGet.isNetError = false;
            mPostParseGet.isOtherError = false;
            FetchVersionInfoService service = new FetchVersionInfoService();
            // Sends Tags.ANDROID_ID, ANDROID_DEVICE_NAME and DeviceOSVersion as they stand, which
            // are empty unless initDeviceTags ran first.
            mServerResponseVOVersion = service.fetchVersionInformation(context,
                    AllURL.BASE_URL + AllURL.API_VERSION,
                    Tags.ANDROID_ID, "", "", context.getString(R.string.device_type), "",
                    Tags.ANDROID_DEVICE_NAME, Tags.DeviceOSVersion,
                    CommonHelper.getScreenResolution(context));
            if (mServerResponseVOVersion.getStatus() == null) {
                // FetchVersionInfoService swallows its errors: no status means no usable reply.
                mPostParseGet.isNetError = true;
                return null;
            }
            // A status other than "1", such as "0", sets isOtherError; a status of "1" whose data
            // did not parse sets neither flag but still leaves the configuration not loaded.
            if (!isConfigurationLoaded()) {
                mPostParseGet.isOtherError = !mServerResponseVOVersion.getStatus().equalsIgnoreCase("1");
                return null;
            }
            AppVersionVO version = (AppVersionVO) mServerResponseVOVersion.getData();
            // Applied even when a store must be picked, so Tags hold the new switches before any
            // store screen appears.
            applyConfiguration(context, version);
            bln_StorePickNeeded = isStorePickNeeded(context, version);
            if (!bln_StorePickNeeded) {
                // Skipped when a store must be picked, so mServerResponseVOLanguage stays null for
                // a new VersionCall and isReadyForMain stays false.
                loadLanguage();
            }
            return null;
        }

        private void loadLanguage() {
            try {
                // Locale.US keeps the digits of the timestamp in ASCII whatever the device locale;
                // the last argument is the device language code, for example "en".
                mServerResponseVOLanguage = new FetchLanguageService().getLanguage(context,
                        AllURL.NEW_CRM1_URL + Tags.GetLanguageWebservice,
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()),
                        Tags.ANDROID_ID, Tags.DeviceType, Tags.AppVersion,
                        Locale.getDefault().getLanguage());
                // A null status throws here and lands in the catch below, where it counts like a
                // network failure.
                if (mServerResponseVOLanguage.getStatus().equalsIgnoreCase("1")) {
                    mPostParseGet.setLangDataObj(context, mServerResponseVOLanguage.getData());
                } else {
                    // Refused (e.g. unknown store): texts saved by an earlier start still do.
                    mPostParseGet.isOtherError = !hasSavedTexts();
                }
            } catch (Exception e) {
                Utility.debugger("jvs language load failed...." + e);
                // Counted as a network error only when no texts were saved earlier.
                mPostParseGet.isNetError = !hasSavedTexts();
            }
        }

        private boolean hasSavedTexts() {
            // The saved check-internet text marks that language data was stored before; a null or
            // empty text means none is stored.
            String text = mPostParseGet.getLangDataObj(context).getCheckinternet();
            return text != null && !text.isEmpty();
        }
    }

    /** Several stores listed, and neither a saved pick nor a pick made just now in the list. */
    static boolean isStorePickNeeded(Context context, AppVersionVO version) {
        // Returns false early when the multi-store flag is not "1", when fewer than two stores are
        // listed, or when bln_AdapterCall is set; for example, a list with one store never asks
        // for a pick.
        if (!"1".equalsIgnoreCase(version.getMultoStore()) || version.getArl_MultiStore() == null
                || version.getArl_MultiStore().size() < 2 || Tags.bln_AdapterCall) {
            return false;
        }
        SharedPreferences firstTime = context.getSharedPreferences(
                Tags.TAG_SHARED_PREFERENCE_APP_FIRSTTIME_DATA_SAVE, Context.MODE_PRIVATE);
        // A missing value reads as "", which is not "1", so a pick is needed.
        return !"1".equals(firstTime.getString("FirstTime", ""));
    }

    /** Puts the store picked earlier (MultiStore_Adapter) back into Tags. */
    public static void restoreStoreSelection(Context context) {
        SharedPreferences store = context.getSharedPreferences(
                Tags.TAG_SHARED_PREFERENCE_APP_STORE_SELECTION, Context.MODE_PRIVATE);
        String supplierId = store.getString(Tags.TAG_SUPPLIERID, "");
        // An empty saved id leaves both SUPPLIER_ID and AUTHKEY unchanged, so the default store
        // stays in use.
        if (!supplierId.isEmpty()) {
            Tags.SUPPLIER_ID = supplierId;
            Tags.AUTHKEY = store.getString(Tags.TAG_AUTHKEY, "");
        }
    }

    /** Fills the device fields every request carries (RequestWrapper). */
    public static void initDeviceTags(Context context) {
        // String.valueOf turns a null id into the text "null".
        Tags.ANDROID_ID = String.valueOf(Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID));
        Tags.ANDROID_DEVICE_NAME = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
        Tags.DeviceName = Tags.ANDROID_DEVICE_NAME;
        Tags.DeviceOSVersion = android.os.Build.VERSION.RELEASE;
    }

    /** Copies the configuration's switches into Tags and the preference files the screens read. */
    static void applyConfiguration(Context context, AppVersionVO v) {
        // nz turns a missing string into an empty one, and on counts only "1" in any letter case
        // as true, so every switch below is reset on each load.
        Tags.AppTheme = nz(v.getApp_theme());
        if (!nz(v.getStoreName()).isEmpty()) Tags.str_StoreName = v.getStoreName();
        Tags.str_StoreEmail = nz(v.getStoreEmail());
        Tags.str_StorePhoneNo = nz(v.getStorePhoneNo());
        Tags.str_STABLE_VERSIOn_AUTHORIZE_PAYMENT = nz(v.getStable_version());
        Tags.bln_indentListFeature = on(v.getIndentListFeature());
        Tags.bln_pay_later_feature = on(v.getPay_later_feature());
        Tags.bln_pay_later_form_businesscategory = on(v.getPaylater_form_businesscategory());
        Tags.bln_pay_later_form_aadharcard = on(v.getPaylater_form_aadharcard());
        Tags.bln_pay_later_form_addressproof = on(v.getPaylater_form_addressproof());
        Tags.bln_pay_later_form_businesstype = on(v.getPaylater_form_businesstype());
        Tags.bln_pay_later_form_creditlimit = on(v.getPaylater_form_creditlimit());
        Tags.bln_pay_later_form_monthlyturnover = on(v.getPaylater_form_monthlyTurnover());
        Tags.bln_pay_later_form_pancard = on(v.getPaylater_form_pancard());
        Tags.bln_pay_later_form_paymentterms = on(v.getPaylater_form_paymentTerms());
        Tags.bln_IsCreditRequired = on(v.getSignupIsCreditRequire());
        Tags.bln_SignupBusinessCategory = on(v.getSignup_BusinessCategory());
        Tags.bln_SignupDocument_GST = on(v.getSignup_DocumentUpload_GST());
        Tags.bln_SignupDocument_FSSAI = on(v.getSignup_DocumentFSSAI());
        Tags.bln_SignupDocument_BusinessPancard = on(v.getSignup_DocumentPancard());
        Tags.bln_SignupDocument_BMC_Permit = on(v.getSignup_DocumentBMCPermit());
        Tags.bln_SignupDocument_ShopACT_Licence = on(v.getSignup_SHOP_Act_Licence());
        Tags.bln_SameAs_Billing_Address = on(v.getSameAsBillingAddress());
        Tags.str_Zipcode_Check = on(v.getSignup_postcode());   // NewLogin_Second looks the PIN code up
        Tags.bln_ByPassPaymentMethod = on(v.getCheckByPassPaymentMethod());
        Tags.bln_HidePaymentCommentBox = on(v.getHideCommentBox());
        Tags.bln_CartMinOrderQuantity = on(v.getCartMinOrderQuantity());
        Tags.bln_GiftboxCalculation = on(v.getGiftBoxCalculation());
        Tags.bln_ShowProduct_WisePoints = on(v.getProduct_wise_points());
        Tags.bln_Display_High_Configuration_Price = on(v.getStr_DisplayConfig_HighPrice());
        Tags.show_Additional_Field_MRP = on(v.getStr_Show_AdditionalPrice_MRP());
        Tags.str_PaymentPage_Rename_Comment_Section = nz(v.getRename_Comment_PaymentPage());
        // Both null and "" become "0"; any other value is copied as sent.
        Tags.str_WalletWelcomeBonus = nz(v.getWallet_welcomeBonus()).isEmpty() ? "0" : v.getWallet_welcomeBonus();
        Tags.FirstDisplayInDetailsPage = nz(v.getFirstVarientPackageList());
        Tags.SecondDisplayInDetailsPage = nz(v.getSecondVarientPackageList());
        // The configured value changes only when the server sends a non-empty one, and the live
        // value then resets to it on every load.
        if (!nz(v.getZola_Hide_Attribute_Options()).isEmpty()) Tags.HideZolaAttribute_Options_Configured = v.getZola_Hide_Attribute_Options();
        Tags.HideZolaAttribute_Options = Tags.HideZolaAttribute_Options_Configured;
        if (!nz(v.getCompanyNameText()).isEmpty()) Tags.Show_CompanyNameText = v.getCompanyNameText();
        if (!nz(v.getBusinessProofTitle()).isEmpty()) Tags.Show_BusinessProofTitle = v.getBusinessProofTitle();

        // Read back by the sign-up, wish-list, product and payment screens.
        context.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE).edit()
                .putString("skuname", nz(v.getSkuname()))
                .putString("skuenabled", nz(v.getSkuenable()))
                .putString("stable_version", nz(v.getStable_version()))
                .putString("wallet_feature", nz(v.getWallet_feature()))
                .putString("Pancard", nz(v.getPancard()))
                .putString("PancardRequire", nz(v.getPancardRequire()))
                .putString("enable_companyname", nz(v.getCompanyname()))
                .putString("signup_address1", nz(v.getSignup_address1()))
                .putString("signup_address2", nz(v.getSignup_address2()))
                .putString("signup_billing", nz(v.getSignup_billing()))
                .putString("signup_billing_required", nz(v.getSignup_billing_required()))
                .putString("signup_city", nz(v.getSignup_city()))
                .putString("signup_city_required", nz(v.getSignup_city_required()))
                .putString("signup_district", nz(v.getSignup_district()))
                .putString("signup_gstname", nz(v.getSignup_gstname()))
                .putString("signup_gstname_required", nz(v.getSignup_gstname_required()))
                .putString("signup_postcode", nz(v.getSignup_postcode()))
                .putString("signup_postcode_required", nz(v.getSignup_postcode_required()))
                .putString("signup_shipping", nz(v.getSignup_shipping()))
                .putString("signup_shipping_required", nz(v.getSignup_shipping_required()))
                .putString("signup_state", nz(v.getSignup_state()))
                .putString("signup_state_required", nz(v.getSignup_state_required()))
                .putString("signup_taxid_required", nz(v.getSignup_taxid_required()))
                .putString("tax_id", nz(v.getTax_id()))
                .commit();
        // commit writes to storage before it returns, so a screen opened right after the load
        // reads the new values.
        context.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, Context.MODE_PRIVATE).edit()
                .putString(Tags.PLATFORMKEY, nz(v.getPlatform())).commit();
        // MyFirebaseMessagingService points its calls at this address.
        context.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_THEME, Context.MODE_PRIVATE).edit()
                .putString(Tags.CRMURL, AllURL.NEW_CRM1_URL).commit();
        context.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE).edit()
                .putString(Tags.GROUP_ID, nz(v.getGroup_id())).commit();
        // The rows' Add button (HorizontalListAdapter): shown when "1".
        context.getSharedPreferences("SHARED_PREFRENCE_ADD_BUTTON", Context.MODE_PRIVATE).edit()
                .putString(Tags.TAG_SHARED_ADD_BUTTON, nz(v.getAdd_button())).commit();
    }

    private static boolean on(String flag) {
        // Case-insensitive, and false for null, because the literal is the receiver of the call.
        return "1".equalsIgnoreCase(flag);
    }

    private static String nz(String s) {
        // Lets the callers above call isEmpty and store values without checking for null first.
        return s == null ? "" : s;
    }
}

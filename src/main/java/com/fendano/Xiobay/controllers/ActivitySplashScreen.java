/*
 * Runs the launch sequence: onCreate sets up the device tags and the saved store choice, reports a
 * tapped notification as read, then calls loadConfiguration, which shows the spinner and starts
 * VersionCall with this activity as its listener. VersionCall reports back through
 * onVersionLoaded, which does one of three things: it hands over to MainActivity, lists the stores
 * to pick from, or shows an error with a retry button. The retry button calls loadConfiguration
 * again, so one attempt can follow another without restarting the activity. AllSignupField is a
 * static reset of the shared Tags sign-up values, called from elsewhere.
 */
package com.fendano.Xiobay.controllers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendano.Xiobay.MyFirebaseMessagingService;
import com.fendano.Xiobay.R;
import com.fendano.Xiobay.adapter.MultiStore_Adapter;
import com.fendano.Xiobay.comman.services.gsonvo.GetLanguageData;
import com.fendano.Xiobay.comman.services.webservice.PostParseGet;
import com.fendano.Xiobay.comman.services.webservice.UpdateNotificationStatus;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.comman.utils.allcommon.VersionCall;

import org.json.JSONObject;


/**
 * The launcher: loads the store's configuration and texts (VersionCall), lets the user pick a
 * store when the configuration lists several, then opens MainActivity. When the server cannot be
 * reached it says so and offers to try again.
 */
public class ActivitySplashScreen extends AppCompatActivity implements VersionCall.VersionListener {

    private ProgressBar mProgressBar;
    private TextView mTextViewStore, mTextViewMessage;
    private Button mButtonRetry;
    private RecyclerView mRecyclerViewStores;
    /**
     * Used here only to read the language texts saved on the device.
     */
    private PostParseGet mPostParseGet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mProgressBar = findViewById(R.id.splash_progress);
        mTextViewStore = findViewById(R.id.splash_text_store);
        mTextViewMessage = findViewById(R.id.splash_text_message);
        mButtonRetry = findViewById(R.id.splash_button_retry);
        mRecyclerViewStores = findViewById(R.id.splash_recycler_stores);
        mRecyclerViewStores.setLayoutManager(new LinearLayoutManager(this));
        mPostParseGet = new PostParseGet(this);

        // These two run before the first loadConfiguration, so the first VersionCall request
        // already has the device tags and the saved store.
        VersionCall.initDeviceTags(this);
        VersionCall.restoreStoreSelection(this);
        markNotificationRead(getIntent());

        mButtonRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadConfiguration();
            }
        });
        loadConfiguration();
    }

    /**
     * Each attempt first hides whatever a previous failed attempt showed (message, retry button,
     * store list), so only the spinner is visible until onVersionLoaded runs.
     */
    private void loadConfiguration() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTextViewMessage.setVisibility(View.GONE);
        mButtonRetry.setVisibility(View.GONE);
        mRecyclerViewStores.setVisibility(View.GONE);
        new VersionCall().loadVersionData(this, false);
    }

    @Override
    public void onVersionLoaded(VersionCall versionCall, boolean logoutData) {
        mProgressBar.setVisibility(View.GONE);
        // An empty store name leaves the label's current text unchanged.
        if (!Tags.str_StoreName.isEmpty()) {
            mTextViewStore.setText(Tags.str_StoreName);
        }
        if (versionCall.isReadyForMain()) {
            VersionCall.openMainActivity(this, logoutData);
            return;
        }
        // The texts are read after the load, so texts that just arrived are used; text() falls
        // back to the built-in strings for any that are still missing.
        GetLanguageData.GetLanguage language = mPostParseGet.getLangDataObj(this);
        if (versionCall.isConfigurationLoaded() && versionCall.bln_StorePickNeeded) {
            // MultiStore_Adapter saves the pick and runs VersionCall again for that store.
            showMessage(text(language.getSelectstore(), R.string.start_select_store));
            mRecyclerViewStores.setAdapter(new MultiStore_Adapter(this,
                    VersionCall.appVersionVO.getArl_MultiStore(), logoutData));
            mRecyclerViewStores.setVisibility(View.VISIBLE);
            return;
        }
        // There are three error cases. A status other than "1" (for example "0") shows the
        // server's own message, even if isNetError is set. A null status with isNetError set shows
        // "unreachable". Anything else, such as status "1" without readiness, shows "unreadable".
        String status = versionCall.mServerResponseVOVersion == null ? null
                : versionCall.mServerResponseVOVersion.getStatus();
        if (status != null && !status.equalsIgnoreCase("1")) {
            // The server answered and refused (e.g. unknown store): its own message.
            showMessage(versionCall.mServerResponseVOVersion.getMsg());
        } else if (versionCall.mPostParseGet.isNetError) {
            showMessage(text(language.getNotabletocommunicatewithserver(), R.string.start_server_unreachable));
        } else {
            showMessage(text(language.getNotabletocommunicatewithserver(), R.string.start_server_unreadable));
        }
        // The retry button only appears on an error; the store list and the ready case return
        // before this point.
        mButtonRetry.setText(text(language.getRetry(), R.string.start_retry));
        mButtonRetry.setVisibility(View.VISIBLE);
    }

    private void showMessage(String message) {
        mTextViewMessage.setText(message);
        mTextViewMessage.setVisibility(View.VISIBLE);
    }

    /** The server's text when there is one, else the built-in one (nothing loaded yet). */
    private String text(String fromServer, int fallback) {
        // Example: with fromServer null or "", the result is getString(fallback).
        return fromServer != null && !fromServer.isEmpty() ? fromServer : getString(fallback);
    }

    /** A tapped push notification (MyFirebaseMessagingService) is reported read. */
    private void markNotificationRead(Intent intent) {
        // Putting the constant first means a missing "notificationkey" extra returns here instead
        // of throwing.
        if (intent == null || !"action".equals(intent.getStringExtra("notificationkey"))) {
            return;
        }
        try {
            // A malformed payload throws, and the catch below logs it, so the splash screen still
            // goes on to load.
            JSONObject detail = new JSONObject(intent.getStringExtra("mainJSONData"));
            // The "" default means a payload without an id starts no service.
            String notificationId = detail.optString(MyFirebaseMessagingService.PARAM_NOTIFICATON_ID, "");
            if (!notificationId.isEmpty()) {
                Intent read = new Intent(this, UpdateNotificationStatus.class);
                read.putExtra("notification_id", notificationId);
                startService(read);
            }
        } catch (Exception e) {
            Utility.debugger("jvs notification detail unreadable...." + e);
        }
    }

    /** Forgets the values the sign-up pages collected (called once a sign-up has gone through). */
    public static void AllSignupField() {
        Tags.str_EmailID = "";
        Tags.str_Password = "";
        Tags.str_FName = "";
        Tags.str_LName = "";
        Tags.str_PhoneCode = "";
        Tags.str_MobileNo = "";
        // The newsletter flag goes back to "0", not "", unlike the other fields; the document
        // lists are emptied in place rather than replaced.
        Tags.str_SignupNewsLetter = "0";
        Tags.str_RefrellCode = "";
        Tags.str_CompanyName = "";
        Tags.str_GST_Pancard = "";
        Tags.str_OnlyPancard = "";
        Tags.str_AadharCard = "";
        Tags.str_taxID = "";
        Tags.str_Address1 = "";
        Tags.str_Address2 = "";
        Tags.str_City = "";
        Tags.str_District = "";
        Tags.str_State = "";
        Tags.str_StateID = "";
        Tags.str_Country = "";
        Tags.str_CountryID = "";
        Tags.str_Zipcode = "";
        Tags.str_Shipping = "";
        Tags.str_Billing = "";
        Tags.str_CustomerCode = "";
        Tags.mGlobalThirdPage.clear();
        Tags.mGlobalFourthPage.clear();
        Tags.mainGSTList.clear();
        Tags.mainFSSAIList.clear();
        Tags.mainPancardList.clear();
        Tags.mainBMCPermitList.clear();
        Tags.mainACTLicenceList.clear();
    }
}

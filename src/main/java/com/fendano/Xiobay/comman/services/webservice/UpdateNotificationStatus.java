/*
 * Marks a notification as read for the logged-in user, from a background IntentService. onCreate
 * builds the helpers once for the service instance. onHandleIntent runs for each queued intent: it
 * loads the stored login data through PostParseGet, reads the notification_id extra and passes the
 * user ID and the notification ID to FetchReadNotificationService.readNotification at a fixed URL.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

import com.fendano.Xiobay.comman.services.gsonvo.GetLoginData;
import com.fendano.Xiobay.comman.services.gsonvo.GetNotificationData;
import com.fendano.Xiobay.comman.utils.AllURL;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;
import com.fendano.Xiobay.vos.ServerResponseVO;

/**
 * <h1>Service for Update of Notification Status</h1>
 * Provides the Services of updating the Notification Status
 * 
 */
public class UpdateNotificationStatus extends IntentService {

	private PostParseGet mPostParseGet;
	private GetLoginData mGetLoginData;
	private GetNotificationData mGetNotificationData;
	private ServerResponseVO serverResponseVO;
	/**
	 * Replaced by each intent's notification_id extra.
	 */
	String mStringNotificationId = "";
	int count = 0;

	public UpdateNotificationStatus() {
		super(UpdateNotificationStatus.class.getName());
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mPostParseGet = new PostParseGet(this);
		mGetLoginData = new GetLoginData();
		mGetNotificationData = new GetNotificationData();
		serverResponseVO = new ServerResponseVO();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Reloaded on every intent, so a login that changes between intents is picked up.
		mGetLoginData = mPostParseGet.getUserDataObj(this);
		// getStringExtra returns null when the extra is absent, and that null is still passed to
		// readNotification.
		mStringNotificationId = intent.getStringExtra("notification_id");
		Utility.debugger("jvs update notification id........." + mStringNotificationId);
		FetchReadNotificationService fetchReadNotificationService = new FetchReadNotificationService();

		try {
			// The result is kept only in serverResponseVO. A failure, including a
			// NullPointerException from missing login data while the arguments are evaluated, is
			// printed, and the intent ends without a retry.
			serverResponseVO = fetchReadNotificationService.readNotification(
					this, AllURL.NEW_CRM1_URL
							+ Tags.UpdateNotificationWebservice,
					mGetLoginData.getData().getUser().getQes_app_user_id(),
					mStringNotificationId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Runs a cart update off the main thread. Each intent's request_string extra goes to
 * UpdateCartService.updateCart, and afterwards an ACTION_CART_UPDATED broadcast limited to this
 * package signals that the update has finished.
 */
package com.fendano.Xiobay.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

/**
 * Background service that sends the update cart request passed in the intent.
 */
public class UpdatecartIntentService extends IntentService {

	public static final String EXTRA_REQUEST_STRING = "request_string";
	public static final String ACTION_CART_UPDATED = "com.fendano.Xiobay.CART_UPDATED";

	String mStringEmail;// Email Id
	String mStringUserID;

	public UpdatecartIntentService() {

		super(UpdatecartIntentService.class.getName());

	}

	@Override
	protected void onHandleIntent(Intent intent) {

		UpdateCartService mUpdatecartService = new UpdateCartService();
		mUpdatecartService.updateCart(this,
				intent.getStringExtra(EXTRA_REQUEST_STRING));
		// Sent whether or not the update worked, because updateCart prints its errors instead of
		// throwing and its returned VO is not read. setPackage limits delivery to receivers in
		// this app.
		sendBroadcast(new Intent(ACTION_CART_UPDATED).setPackage(getPackageName()));
	}
}

package com.fendano.Xiobay.comman.utils.ui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The floating widget shown over other screens while the app waits on an outside page. Nothing in
 * the app starts it; the payment screen stops it when it comes back to the front.
 */
public class FloatingViewService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is only started and stopped.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// No widget to show: stop at once instead of lingering.
		stopSelf();
		// Once the system kills it, it is not restarted without a new start request.
		return START_NOT_STICKY;
	}
}

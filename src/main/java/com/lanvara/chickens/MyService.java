/*
 * Each start command posts pushTask on handler to run on the main looper's next pass; both objects
 * are built around this service, and BootTest counts the log line from pushAds.
 */
package com.lanvara.chickens;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

/**
 * Started by BootReceiver; runs pushTask at once, and MyServiceTimerHandler runs it again every
 * five minutes.
 */
public class MyService extends Service {
	Handler handler = new MyServiceTimerHandler(this);
	Runnable pushTask = new PushAdsRunnable(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handler.post(pushTask);
		// START_STICKY has the system start the service again if its process is killed.
		return START_STICKY;
	}

	/**
	 * Where a push-ad network would be asked; no ad network is in this build, so it only logs
	 * whether ads are on.
	 */
	void pushAds() {
		Log.d("MyService", "pushAds " + Func.isAd(this));
	}
}

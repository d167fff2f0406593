/*
 * After boot completes, starts MyService through an explicit intent; any other broadcast action is
 * ignored.
 */
package com.lanvara.chickens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("jb", "1");
		// 开机
		if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			Intent i = new Intent(Intent.ACTION_RUN);
			// setClass makes the intent explicit, so ACTION_RUN only labels it.
			i.setClass(context, MyService.class);
			context.startService(i);
			Log.d("jb", "2");
		}
	}
}

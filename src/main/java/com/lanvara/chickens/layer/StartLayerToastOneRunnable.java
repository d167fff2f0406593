/*
 * Shows a short toast built from one string resource of the start layer's activity; Toast needs a
 * thread with a Looper.
 */
package com.lanvara.chickens.layer;

import android.widget.Toast;

class StartLayerToastOneRunnable implements Runnable
{
	final StartLayer startLayer;

	StartLayerToastOneRunnable(StartLayer layer)
	{
		super();

		startLayer = layer;
	}

	public void run()
	{
		Toast.makeText(startLayer.activity, startLayer.activity.getString(2131034139), Toast.LENGTH_SHORT).show();
	}
}

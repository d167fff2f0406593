/*
 * Same as the first toast runnable but with a different string resource; it too must run on a
 * thread with a Looper.
 */
package com.lanvara.chickens.layer;

import android.widget.Toast;

class StartLayerToastTwoRunnable implements Runnable
{
	final StartLayer startLayer;

	StartLayerToastTwoRunnable(StartLayer layer)
	{
		super();

		startLayer = layer;
	}

	public void run()
	{
		Toast.makeText(startLayer.activity, startLayer.activity.getString(2131034138), Toast.LENGTH_SHORT).show();
	}
}

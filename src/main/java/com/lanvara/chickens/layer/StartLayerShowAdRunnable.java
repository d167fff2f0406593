/*
 * Makes the start layer activity's smart banner visible by setting its visibility to 0.
 */
package com.lanvara.chickens.layer;

class StartLayerShowAdRunnable implements Runnable
{
	final StartLayer startLayer;

	StartLayerShowAdRunnable(StartLayer layer)
	{
		super();

		startLayer = layer;
	}

	public void run()
	{
		startLayer.activity.adViewSmartBanner.setVisibility(0);
	}
}

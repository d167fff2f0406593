package com.lanvara.chickens.layer;

/**
 * Runnable that shows the banner ad; 0 is View.VISIBLE.
 */
class StartLayerShowAdRunnable implements Runnable
{
	final StartLayer startLayer;

	StartLayerShowAdRunnable(StartLayer p0)
	{
		super();

		startLayer = p0;
	}

	public void run()
	{
		startLayer.activity.adViewSmartBanner.setVisibility(0);
	}
}

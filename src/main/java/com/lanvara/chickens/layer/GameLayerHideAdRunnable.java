/*
 * Hides the main activity's smart banner by setting its visibility to 4 when run.
 */
package com.lanvara.chickens.layer;

class GameLayerHideAdRunnable implements Runnable
{
	GameLayerHideAdRunnable(final GameLayer game)
	{
		gameLayer = game;
	}
	
	public void run()
	{
		gameLayer.mainActivity.adViewSmartBanner.setVisibility(4);
	}
	
	final GameLayer gameLayer;
}

/*
 * Makes the main activity's smart banner visible by setting visibility 0, undoing the hide
 * runnable's 4.
 */
package com.lanvara.chickens.layer;

class GameLayerShowAdRunnable  implements Runnable
{
	GameLayerShowAdRunnable(GameLayer game)
	{
		super();
		
		gameLayer = game;
	}
	
	public void run()
	{
		gameLayer.mainActivity.adViewSmartBanner.setVisibility(0);
	}
	
	final GameLayer gameLayer;
}

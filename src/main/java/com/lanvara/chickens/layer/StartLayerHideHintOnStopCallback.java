/*
 * Turns the start layer's hintSprite invisible when its action stops; onStart and onUpdate are
 * left empty, so nothing happens earlier.
 */
package com.lanvara.chickens.layer;

import com.wiyun.engine.actions.Action.Callback;

class StartLayerHideHintOnStopCallback implements Callback
{
	StartLayerHideHintOnStopCallback(StartLayer layer)
	{
		super();
		
		startLayer = layer;
	}
	
	public void onStart(int p0)
	{
	}
	
	public void onStop(int p0)
	{
		startLayer.hintSprite.setVisible(false);
	}
	
	public void onUpdate(int p0, float p1)
	{
	}
	
	final StartLayer startLayer;
}

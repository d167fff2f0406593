/*
 * When its action stops, sets the start layer's hintSprite invisible, the same effect as the other
 * two hint hiding callbacks.
 */
package com.lanvara.chickens.layer;

import com.wiyun.engine.actions.Action.Callback;

class StartLayerHideHintCallback implements Callback
{
	final StartLayer startLayer;

	StartLayerHideHintCallback(StartLayer layer)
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
}

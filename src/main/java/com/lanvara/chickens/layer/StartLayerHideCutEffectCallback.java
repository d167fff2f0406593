/*
 * When its action stops, writes a debug line under the gamelog tag and hides cutEffectSprite,
 * leaving it a child of the start layer.
 */
package com.lanvara.chickens.layer;

import android.util.Log;

import com.wiyun.engine.actions.Action.Callback;

class StartLayerHideCutEffectCallback implements Callback
{
	final StartLayer startLayer;

	StartLayerHideCutEffectCallback(StartLayer layer)
	{
		super();

		startLayer = layer;
	}

	public void onStart(int p0)
	{
	}

	public void onStop(int p0)
	{
		Log.d("gamelog", "StartLayer.this.localSprite2 onStop");
		startLayer.cutEffectSprite.setVisible(false);
	}

	public void onUpdate(int p0, float p1)
	{
	}
}

/*
 * Detaches bingqilinEffectSprite from the game layer once its action stops, calling removeChild
 * with true, where the hit effect callback only hides its sprite.
 */
package com.lanvara.chickens.layer;

import com.wiyun.engine.actions.Action.Callback;

class GameLayerRemoveBingqilinEffectCallback implements Callback
{
	final GameLayer gameLayer;

	GameLayerRemoveBingqilinEffectCallback(GameLayer game)
	{
		super();

		gameLayer = game;
	}

	public void onStart(int p0)
	{
	}

	public void onStop(int p0)
	{
		gameLayer.removeChild(gameLayer.bingqilinEffectSprite, true);
	}

	public void onUpdate(int p0, float p1)
	{
	}
}

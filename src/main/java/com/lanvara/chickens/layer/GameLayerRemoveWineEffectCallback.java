/*
 * Detaches wineEffectSprite from the game layer when its action stops, passing true to removeChild
 * as the other remove callbacks do.
 */
package com.lanvara.chickens.layer;

import com.wiyun.engine.actions.Action.Callback;

class GameLayerRemoveWineEffectCallback implements Callback
{
	final GameLayer gameLayer;

	GameLayerRemoveWineEffectCallback(GameLayer game)
	{
		super();

		gameLayer = game;
	}

	public void onStart(int p0)
	{
	}

	public void onStop(int p0)
	{
		gameLayer.removeChild(gameLayer.wineEffectSprite, true);
	}

	public void onUpdate(int p0, float p1)
	{
	}
}

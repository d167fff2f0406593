/*
 * Detaches hitShowSprite from the game layer when its action stops; the field keeps referring to
 * the removed node.
 */
package com.lanvara.chickens.layer;

import com.wiyun.engine.actions.Action.Callback;

class GameLayerRemoveHitShowCallback implements Callback
{
	final GameLayer gameLayer;

	GameLayerRemoveHitShowCallback(GameLayer game)
	{
		super();

		gameLayer = game;
	}

	public void onStart(int p0)
	{
	}

	public void onStop(int p0)
	{
		gameLayer.removeChild(gameLayer.hitShowSprite, true);
	}

	public void onUpdate(int p0, float p1)
	{
	}
}

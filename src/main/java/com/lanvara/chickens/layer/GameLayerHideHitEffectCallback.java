/*
 * Makes the game layer's hit effect sprite invisible when the action carrying this callback stops;
 * the sprite is hidden but stays a child.
 */
package com.lanvara.chickens.layer;

import com.wiyun.engine.actions.Action.Callback;

class GameLayerHideHitEffectCallback implements Callback
{
	final GameLayer gameLayer;

	GameLayerHideHitEffectCallback(GameLayer game)
	{
		super();

		gameLayer = game;
	}

	public void onStart(int p0)
	{
	}

	public void onStop(int p0)
	{
		gameLayer.hitEffectSprite.setVisible(false);
	}

	public void onUpdate(int p0, float p1)
	{
	}
}

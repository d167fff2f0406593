/*
 * Calls gameOver on the game layer of the hit effect that created it when the shake action it is
 * attached to stops.
 */
package com.lanvara.chickens.layer;

import com.wiyun.engine.actions.Action.Callback;

class HitEffectFinishCallback implements Callback
{
	final GameLayerHitEffectCallback hitEffect;
	
	HitEffectFinishCallback(GameLayerHitEffectCallback hitEffect)
	{
		this.hitEffect = hitEffect;
	}
	
	public void onStart(int p0)
	{
	}
	
	public void onStop(int p0)
	{
		hitEffect.gameLayer.gameOver();
	}
	
	public void onUpdate(int p0, float p1)
	{
	}
}

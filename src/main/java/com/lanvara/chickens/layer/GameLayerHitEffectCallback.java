/*
 * Runs the final hit sequence when its action stops: two sounds, a random combo particle burst,
 * vibration and a screen shake, then the end of the game. finishGame runs at once, while gameOver
 * waits until the shake ends through HitEffectFinishCallback.
 */
package com.lanvara.chickens.layer;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Action.Callback;
import com.wiyun.engine.actions.Shake;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleLoader;
import com.wiyun.engine.particle.QuadParticleSystem;
import com.wiyun.engine.sound.AudioManager;

class GameLayerHitEffectCallback implements Callback
{
	GameLayerHitEffectCallback(final GameLayer game)
	{
		super();
		
		gameLayer = game;
	}
	
	public void onStart(int p0)
	{
	}
	
	public void onStop(int p0)
	{
		AudioManager.playEffect(0x7f060004);
		AudioManager.playEffect(0x7f060015);
		// nextInt(length) picks an index from 0 to length minus 1; an empty comboParticleRids
		// array would make nextInt throw.
		QuadParticleSystem particleSystem = ParticleLoader.load(gameLayer.comboParticleRids[gameLayer.random.nextInt(gameLayer.comboParticleRids.length)]);
		particleSystem.setTexture(Texture2D.makePNG(0x7f02001a));
		particleSystem.setBlendAdditive(true);
		particleSystem.autoRelease();
		particleSystem.setPosition(gameLayer.boobX, gameLayer.boobY);
		particleSystem.setZOrder(130);
		gameLayer.addChild(particleSystem);
		// A repeat index of -1 plays the vibration pattern once.
		gameLayer.mainActivity.vibrator.vibrate(gameLayer.pattern, -1);
		Action action = (Action) Shake.make(1.5f, 10).autoRelease();
		gameLayer.finishGame();
		action.setCallback(new HitEffectFinishCallback(this));
		gameLayer.runAction(action);
	}
	
	public void onUpdate(int p0, float p1)
	{
	}
	
	final GameLayer gameLayer;
}

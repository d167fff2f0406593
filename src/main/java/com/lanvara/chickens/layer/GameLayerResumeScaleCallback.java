/*
 * Works like the pause callback, blocking input and halting the update timer (and in TIMEMODE the
 * clock) while its action runs, but on stop it also stretches the background to the screen width.
 */
package com.lanvara.chickens.layer;

import com.wiyun.engine.actions.Action.Callback;
import com.wiyun.engine.nodes.Scheduler;

class GameLayerResumeScaleCallback implements Callback
{
	GameLayerResumeScaleCallback(GameLayer game)
	{
		super();
		
		gameLayer = game;
	}
	
	public void onStart(int p0)
	{
		gameLayer.inputBlocked = true;
		Scheduler.getInstance().unschedule(gameLayer.updateTimer);
		if (gameLayer.mainActivity.mode == StartLayer.TIMEMODE) {
			Scheduler.getInstance().unschedule(gameLayer.timeTimer);
			gameLayer.clockSprite.pauseAllActions();
		}
	}
	
	public void onStop(int p0)
	{
		gameLayer.inputBlocked = false;
		Scheduler.getInstance().schedule(gameLayer.updateTimer);
		if (gameLayer.mainActivity.mode == StartLayer.TIMEMODE) {
			Scheduler.getInstance().schedule(gameLayer.timeTimer);
			gameLayer.clockSprite.resumeAllActions();
		}
		// Only screens wider than 800 are rescaled; for a width of 1280 and a background 800 wide
		// the scale is 1.6, applied to both axes.
		if (gameLayer.size.width > 800.0f) {
			gameLayer.background.setScale(gameLayer.size.width / gameLayer.background.getWidth());
		}
	}
	
	public void onUpdate(int p0, float p1)
	{
	}
	
	final GameLayer gameLayer;
}

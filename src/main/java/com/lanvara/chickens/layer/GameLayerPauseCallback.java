/*
 * Freezes game updates and input while an action runs and restores them afterwards; in TIMEMODE
 * the countdown timer and the clock animation are paused and resumed as well.
 */
package com.lanvara.chickens.layer;

import com.wiyun.engine.actions.Action.Callback;
import com.wiyun.engine.nodes.Scheduler;

class GameLayerPauseCallback implements Callback
{
	GameLayerPauseCallback(final GameLayer game)
	{
		super();
		
		gameLayer = game;
	}
	
	public void onStart(int p0)
	{
		gameLayer.inputBlocked = true;
		Scheduler.getInstance().unschedule(gameLayer.updateTimer);
		// onStop checks the mode again, so the mode must stay the same while the action runs for
		// the pause and the resume to match.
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
	}
	
	public void onUpdate(int p0, float p1)
	{
	}
	
	final GameLayer gameLayer;
}

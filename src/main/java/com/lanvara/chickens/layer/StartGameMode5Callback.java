/*
 * When the delay set up by StartLayerNextSceneCallback for sprite type 1 stops, starts the game on
 * its start layer in JIEJIMODE.
 */
package com.lanvara.chickens.layer;

import com.wiyun.engine.actions.Action.Callback;

class StartGameMode5Callback implements Callback
{
	final StartLayerNextSceneCallback nextScene;

	StartGameMode5Callback(StartLayerNextSceneCallback callback)
	{
		super();
		nextScene = callback;
	}

	public void onStart(int p0)
	{
	}

	public void onStop(int p0)
	{
		nextScene.startLayer.startGame(StartLayer.JIEJIMODE);
	}

	public void onUpdate(int p0, float p1)
	{
	}
}

/*
 * When the delay set up by StartLayerNextSceneCallback for sprite type 3 stops, starts the game on
 * its start layer in WUXIANMODE.
 */
package com.lanvara.chickens.layer;

import com.wiyun.engine.actions.Action.Callback;

class StartGameMode7Callback implements Callback
{
	final StartLayerNextSceneCallback nextScene;

	StartGameMode7Callback(StartLayerNextSceneCallback callback)
	{
		super();
		nextScene = callback;
	}

	public void onStart(int p0)
	{
	}

	public void onStop(int p0)
	{
		nextScene.startLayer.startGame(StartLayer.WUXIANMODE);
	}

	public void onUpdate(int p0, float p1)
	{
	}
}

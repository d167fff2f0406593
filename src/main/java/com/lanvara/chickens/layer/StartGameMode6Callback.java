/*
 * When the delay set up by StartLayerNextSceneCallback for sprite type 0 stops, logs under the
 * gamelog tag and starts the game in TIMEMODE.
 */
package com.lanvara.chickens.layer;

import android.util.Log;

import com.wiyun.engine.actions.Action.Callback;

class StartGameMode6Callback implements Callback
{
	final StartLayerNextSceneCallback nextScene;

	StartGameMode6Callback(StartLayerNextSceneCallback callback)
	{
		super();
		nextScene = callback;
	}

	public void onStart(int p0)
	{
	}

	public void onStop(int p0)
	{
		Log.d("gamelog","时间模式");
		nextScene.startLayer.startGame(StartLayer.TIMEMODE);
	}

	public void onUpdate(int p0, float p1)
	{
	}
}

/*
 * Does nothing on start, stop or update; StartLayerNextSceneCallback attaches it to the delay for
 * sprite type 8, so that delay triggers no follow-up.
 */
package com.lanvara.chickens.layer;

import com.wiyun.engine.actions.Action.Callback;

class NoopDelayCallback implements Callback
{
	final StartLayerNextSceneCallback nextScene;

	NoopDelayCallback(StartLayerNextSceneCallback callback)
	{
		super();

		nextScene = callback;
	}

	public void onStart(int p0)
	{//起始事件
	}

	public void onStop(int p0)
	{//结束事件
	}

	public void onUpdate(int p0, float p1)
	{//更新事件
	}
}

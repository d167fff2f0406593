/*
 * When its action stops, removes the start layer's pending node if there is one and then acts on
 * lastSpriteType. Types 0, 1 and 3 wait 0.3 and start TIMEMODE, JIEJIMODE or WUXIANMODE through
 * the mode callbacks; type 2 pops the scene and finishes the activity; type 4 calls back; type 8
 * waits with no follow-up.
 */
package com.lanvara.chickens.layer;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Action.Callback;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.nodes.Director;

class StartLayerNextSceneCallback implements Callback
{
	final StartLayer startLayer;

	StartLayerNextSceneCallback(StartLayer layer)
	{
		super();

		startLayer = layer;
	}

	public void onStart(int p0)
	{
	}

	public void onStop(int p0)
	{
		// The null check lets this run when no node is pending.
		if(startLayer.pendingNode != null)
		{
			startLayer.removeChild(startLayer.pendingNode, true);
		}

		// Values other than 0, 1, 2, 3, 4 and 8 match no case and do nothing.
		switch (startLayer.lastSpriteType)
		{
			case 0:
				Action timeModeDelay = (Action)DelayTime.make(0.3f).autoRelease();
				timeModeDelay.setCallback(new StartGameMode6Callback(this));
				startLayer.runAction(timeModeDelay);
				break;
			case 1:
				Action classicModeDelay = (Action)DelayTime.make(0.3f).autoRelease();
				classicModeDelay.setCallback(new StartGameMode5Callback(this));
				startLayer.runAction(classicModeDelay);
				break;
			case 2:
				Director.getInstance().popScene();
				startLayer.activity.finish();
				break;
			case 3:
				Action endlessModeDelay = (Action)DelayTime.make(0.3f).autoRelease();
				endlessModeDelay.setCallback(new StartGameMode7Callback(this));
				startLayer.runAction(endlessModeDelay);

				break;
			case 8:
				Action noopDelay = (Action)DelayTime.make(0.3f).autoRelease();
				noopDelay.setCallback(new NoopDelayCallback(this));
				startLayer.runAction(noopDelay);

				break;
			case 4:
				startLayer.back();
				break;
		}
	}

	public void onUpdate(int p0, float p1)
	{
	}
}

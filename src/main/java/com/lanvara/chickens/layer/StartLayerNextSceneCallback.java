package com.lanvara.chickens.layer;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Action.Callback;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.nodes.Director;

/**
 * Acts on the menu choice stored in lastSpriteType once the exit action stops.
 */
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
		// pendingNode can be null; it is removed only when it is set.
		if(startLayer.pendingNode != null)
		{
			startLayer.removeChild(startLayer.pendingNode, true);
		}

		// 0, 1 and 3 start modes 6, 5 and 7 after 0.3 s. 2 quits, 4 goes back and 8 only waits.
		// Any other value does nothing.
		switch (startLayer.lastSpriteType)
		{
			case 0:
				Action localAction6 = (Action)DelayTime.make(0.3f).autoRelease();
				localAction6.setCallback(new StartGameMode6Callback(this));
				startLayer.runAction(localAction6);
				break;
			case 1:
				Action localAction5 = (Action)DelayTime.make(0.3f).autoRelease();
				localAction5.setCallback(new StartGameMode5Callback(this));
				startLayer.runAction(localAction5);
				break;
			case 2:
				// The scene is popped before the activity finishes.
				Director.getInstance().popScene();
				startLayer.activity.finish();
				break;
			case 3:
				Action localAction7 = (Action)DelayTime.make(0.3f).autoRelease();
				localAction7.setCallback(new StartGameMode7Callback(this));
				startLayer.runAction(localAction7);

				break;
			case 8:
				Action localAction8 = (Action)DelayTime.make(0.3f).autoRelease();
				localAction8.setCallback(new NoopDelayCallback(this));
				startLayer.runAction(localAction8);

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

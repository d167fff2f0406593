/*
 * Calls firstLayerAction on the start layer when its action stops, chaining the start layer's next
 * step onto that action's end.
 */
package com.lanvara.chickens.layer;

import com.wiyun.engine.actions.Action.Callback;

class StartLayerFirstActionCallback implements Callback
{
	StartLayerFirstActionCallback(StartLayer layer)
	{
		super();
		
		startLayer = layer;
	}
	
	public void onStart(int p0)
	{
	}
	
	public void onStop(int p0)
	{
		startLayer.firstLayerAction();
	}
	
	public void onUpdate(int p0, float p1)
	{
	}
	
	final StartLayer startLayer;
}

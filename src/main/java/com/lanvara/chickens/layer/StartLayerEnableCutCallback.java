/*
 * Once its action stops, sets canCut on the PhoneVo user data of each cake sprite, the same work
 * as StartLayerEnableCutAltCallback; an empty list leaves nothing to change.
 */
package com.lanvara.chickens.layer;

import com.lanvara.chickens.PhoneVo;
import com.wiyun.engine.actions.Action.Callback;
import com.wiyun.engine.nodes.Sprite;

class StartLayerEnableCutCallback implements Callback
{
	StartLayerEnableCutCallback(StartLayer layer)
	{
		super();
		
		startLayer = layer;
	}
	
	public void onStart(int p0)
	{
	}
	
	public void onStop(int p0)
	{
		for (int i = 0; i < startLayer.cakeSprites.size(); i++)
		{
			((PhoneVo)((Sprite)startLayer.cakeSprites.get(i)).getUserData()).canCut = true;
		}
	}
	
	public void onUpdate(int p0, float p1)
	{
	}
	
	final StartLayer startLayer;
}

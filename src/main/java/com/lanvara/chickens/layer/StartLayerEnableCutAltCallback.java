/*
 * Marks every cake sprite on the start layer as cuttable once its action stops, by setting canCut
 * in each sprite's PhoneVo.
 */
package com.lanvara.chickens.layer;

import com.lanvara.chickens.PhoneVo;
import com.wiyun.engine.actions.Action.Callback;
import com.wiyun.engine.nodes.Sprite;

class StartLayerEnableCutAltCallback implements Callback
{
	StartLayerEnableCutAltCallback(StartLayer layer)
	{
		super();
		
		startLayer = layer;
	}
	
	public void onStart(int p0)
	{
	}
	
	public void onStop(int p0)
	{
		for (int i = 0;i < startLayer.cakeSprites.size();i++)
		{
			// Each sprite's user data must be a PhoneVo; any other data would fail the cast.
			PhoneVo phoneVo = (PhoneVo)((Sprite)startLayer.cakeSprites.get(i)).getUserData();
			phoneVo.canCut = true;
		}
	}
	
	public void onUpdate(int p0, float p1)
	{
	}
	
	final StartLayer startLayer;
}

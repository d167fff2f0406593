/*
 * When its action stops, shows hiddenCakeSprite and then sets canCut on the PhoneVo user data of
 * every cake sprite, so the cakes become cuttable once the hidden one appears.
 */
package com.lanvara.chickens.layer;

import com.lanvara.chickens.PhoneVo;
import com.wiyun.engine.actions.Action.Callback;
import com.wiyun.engine.nodes.Sprite;

class StartLayerShowHiddenCakeCallback implements Callback
{
	final StartLayer startLayer;

	StartLayerShowHiddenCakeCallback(StartLayer layer)
	{
		super();

		startLayer = layer;
	}

	public void onStart(int p0)
	{
	}

	public void onStop(int p0)
	{
		startLayer.hiddenCakeSprite.setVisible(true);

		for (int i = 0;i < startLayer.cakeSprites.size();i++)
		{
			((PhoneVo)((Sprite)startLayer.cakeSprites.get(i)).getUserData()).canCut = true;
		}
	}

	public void onUpdate(int p0, float p1)
	{
	}
}

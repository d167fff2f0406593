/*
 * Loads sounds and textures on a separate thread while pushing the loading bar forward, then
 * builds the start scene and switches to it. Work runs in a fixed order: sound effects, a single
 * texture and the texture arrays, the chickens atlas, then clock and number images. Each step sits
 * next to an addLoad call, so the bar's growth follows progress through this list rather than
 * measured time.
 */
package com.lanvara.chickens.layer;

import com.lanvara.chickens.Const;
import com.lanvara.chickens.scence.StartScence;
import com.lanvara.chickens.util1.Constance;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.ZwoptexManager;

class LoadingThread extends Thread
{
	final LoadingLayer loadingLayer;
	
	LoadingThread(LoadingLayer layer)
	{
		loadingLayer = layer;
	}
	
	public void run()
	{
		// Each effect is preloaded with a second argument of 3 or 1 as given; some ids are
		// preloaded more than once in this method.
		AudioManager.preloadEffect(2130968596,3);
		AudioManager.preloadEffect(2130968598,3);
		AudioManager.preloadEffect(2130968605,3);
		AudioManager.preloadEffect(2130968587,3);
		AudioManager.preloadEffect(2130968606,3);
		AudioManager.preloadEffect(2130968609,3);
		
		// The bar starts at 0, so after this call it reads 5, then rises by 2 before most later
		// effects.
		loadingLayer.addLoad(5);
		
		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968612,3);
		
		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968613,3);
		
		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968614,3);
		
		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968615,3);
		
		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968616,3);
		
		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968617,3);
		
		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968618,3);
		
		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968619,3);
		
		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968598,3);
		
		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968605,3);
		
		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968606,3);
		
		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968587,3);
		
		loadingLayer.addLoad(2);
		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968580,1);
		
		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968578,3);
		
		loadingLayer.addLoad(2);
		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968597,1);
		
		loadingLayer.addLoad(2);
		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968596,3);
		
		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968579,3);
		
		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968577,3);
		
		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968610,1);
		
		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968608,1);
		
		loadingLayer.addLoad(2);
		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968582,3);

		loadingLayer.addLoad(2);
		AudioManager.preloadEffect(2130968576,1);
		
		loadingLayer.addLoad(2);
		Texture2D.makeJPG(2130837609).loadTexture();
		loadingLayer.addLoad(2);
		// Entries equal to -1 are skipped, so that array can hold slots with no texture to load.
		for(int i=0;i < Constance.liquedRids.length;i++)
		{
			if(Constance.liquedRids[i] != -1)
			{
				Texture2D.makePNG(Constance.liquedRids[i]).loadTexture();
			}
		}
		loadingLayer.addLoad(4);
		for(int i=0;i < Constance.weaponRids.length;i++)
		{
			Texture2D.makePNG(Constance.weaponRids[i]).loadTexture();
		}
		loadingLayer.addLoad(5);
		// The atlas texture is loaded first and then registered with ZwoptexManager under the name
		// chickens together with the frame resource.
		Texture2D texture2d=Texture2D.makePNG(2130837509);
        texture2d.loadTexture();
        ZwoptexManager.addZwoptex("chickens",2130968583,texture2d);
		loadingLayer.addLoad(5);
		for(int i=0;i < Const.clockICO.length;i++)
		{
			Texture2D.makePNG(Const.clockICO[i]).loadTexture();
		}
		for(int i=0;i < Const.whiteNumber.length;i++)
		{
			Texture2D.makePNG(Const.whiteNumber[i]).loadTexture();
		}
		// Each pass loads the same eleven fixed textures again plus one yellow number and adds 5,
		// so this loop raises the bar by 5 times the array length.
		for(int i=0;i < Const.yellowNumber.length;i++)
		{
			Texture2D.makePNG(2130837586).loadTexture();
			Texture2D.makePNG(2130837585).loadTexture();
			Texture2D.makePNG(2130837612).loadTexture();
			Texture2D.makePNG(2130837558).loadTexture();
			Texture2D.makePNG(2130837584).loadTexture();
			Texture2D.makePNG(2130837614).loadTexture();
			Texture2D.makePNG(2130837538).loadTexture();
			Texture2D.makePNG(2130837510).loadTexture();
			Texture2D.makePNG(2130837519).loadTexture();
			Texture2D.makePNG(2130837583).loadTexture();
			Texture2D.makePNG(2130837509).loadTexture();
			Texture2D.makePNG(Const.yellowNumber[i]).loadTexture();
			loadingLayer.addLoad(5);
		}
		
		// The new scene is stored in the activity's startScence field and then made the current
		// scene.
		loadingLayer.mainActivity.startScence = new StartScence(loadingLayer.mainActivity);
        Director.getInstance().replaceScene(loadingLayer.mainActivity.startScence);
	}
}

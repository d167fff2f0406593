/*
 * Builds one StartLayer from the activity as its only child; startLayer stays public so tests cut
 * its cakes and call startGame.
 */
package com.lanvara.chickens.scence;

import com.lanvara.chickens.MainActivity;
import com.lanvara.chickens.layer.StartLayer;
import com.wiyun.engine.nodes.Scene;

/**
 * Start menu scene; GameLayer reaches its layer to play the menu music again on return.
 */
public class StartScence extends Scene {
	public StartLayer startLayer;

	public StartScence(MainActivity mainActivity) {
		startLayer = new StartLayer(mainActivity);
		addChild(startLayer);
		autoRelease(true);
	}
}

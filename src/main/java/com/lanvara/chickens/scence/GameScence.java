/*
 * Builds one GameLayer from the activity as its only child; gameLayer stays public so the activity
 * and tests reach the running round.
 */
package com.lanvara.chickens.scence;

import com.lanvara.chickens.MainActivity;
import com.lanvara.chickens.layer.GameLayer;
import com.wiyun.engine.nodes.Scene;

/**
 * Game scene of the mode set on the activity; pushed over the start scene.
 */
public class GameScence extends Scene {
	public GameLayer gameLayer;

	public GameScence(MainActivity mainActivity) {
		gameLayer = new GameLayer(mainActivity);
		addChild(gameLayer);
		autoRelease(true);
	}
}

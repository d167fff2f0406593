/*
 * Builds one LoadingLayer from the activity as its only child; loadingLayer stays public so tests
 * read its progress bar after the switch.
 */
package com.lanvara.chickens.scence;

import com.lanvara.chickens.MainActivity;
import com.lanvara.chickens.layer.LoadingLayer;
import com.wiyun.engine.nodes.Scene;

/**
 * First scene: holds the loading layer, whose thread replaces it with the start scene.
 */
public class LoadingScence extends Scene {
	public LoadingLayer loadingLayer;

	public LoadingScence(MainActivity mainActivity) {
		loadingLayer = new LoadingLayer(mainActivity);
		addChild(loadingLayer);
		autoRelease(true);
	}
}

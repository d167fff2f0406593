/*
 * Builds the loading screen from a background, a logo, a loading sprite, zhanweiSprite and a
 * progress timer, then starts a LoadingThread that raises the bar through addLoad. Sprites are
 * stacked downward from the top of the window, each placed relative to the one above.
 */
package com.lanvara.chickens.layer;

import com.lanvara.chickens.MainActivity;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.ProgressTimer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYSize;

public class LoadingLayer extends Layer {
	ProgressTimer progressTimer;
	private WYSize windowSize;
	MainActivity mainActivity;

    public LoadingLayer(MainActivity activity) {
    	mainActivity = activity;
        this.setTouchEnabled(true);
        initSprites();
        autoRelease(true);
    }
    
    private void initSprites() {
        windowSize = Director.getInstance().getWindowSize();

        Sprite bgSprite = Sprite.make(Texture2D.makeJPG(2130837545));
        bgSprite.setPosition(windowSize.width / 2, windowSize.height / 2);

        // Above a width of 800 the background is stretched on each axis separately; a 1280 by 720
        // window with an 800 by 480 image gives scale 1.6 by 1.5.
        if (windowSize.width > 800) {
            bgSprite.setScaleX(windowSize.width / bgSprite.getWidth());
            bgSprite.setScaleY(windowSize.height / bgSprite.getHeight());
        }
        this.addChild(bgSprite);

        Sprite logoSprite = Sprite.make(Texture2D.makePNG(2130837613));
        logoSprite.setScale(0.9f);
        logoSprite.setPosition(windowSize.width / 2, windowSize.height - logoSprite.getHeight() / 2);
        this.addChild(logoSprite);

        Sprite loadingSprite = Sprite.make(Texture2D.makePNG(2130837543));
        // Sits just under the logo: the logo centre, minus half the logo height, minus a third of
        // this sprite's height.
        loadingSprite.setPosition(windowSize.width / 2, logoSprite.getPositionY() - logoSprite.getHeight() / 2 - loadingSprite.getHeight() / 3);
        this.addChild(loadingSprite);

        Sprite zhanweiSprite = Sprite.make(Texture2D.makePNG(2130837542));
        zhanweiSprite.setPosition(windowSize.width / 2, loadingSprite.getPositionY() - loadingSprite.getHeight() / 2);
        this.addChild(zhanweiSprite);

        progressTimer = ProgressTimer.make(2130837544);
        progressTimer.setStyle(3);
        progressTimer.setPosition(windowSize.width / 2, loadingSprite.getPositionY() - loadingSprite.getHeight() / 2);
        this.addChild(progressTimer);
        progressTimer.setPercentage(0);
        
        // Started last, after progressTimer exists, since the thread's first addLoad calls need
        // it.
        LoadingThread loadingThread = new LoadingThread(this);
        loadingThread.start();
    }
    
    public void addLoad(int add)
    {
    	// Adds to the current value with no upper limit here; from 0, a call with 5 gives 5.
    	progressTimer.setPercentage(progressTimer.getPercentage() + add);
    }
}

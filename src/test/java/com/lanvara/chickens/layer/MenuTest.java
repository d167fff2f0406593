/*
 * Drives the start menu: the state after launch and the first-run preferences, the three
 * first-tier cuts and the exit cut, the mode tier reached through enterGameSelect, and a swipe
 * that starts inside a cake. cakeSprites holds the first tier at indices 0 to 3 and the mode tier
 * at 4 to 7, so each cut starts outside its own tier's cakes only.
 */
package com.lanvara.chickens.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.lanvara.chickens.PhoneVo;
import com.lanvara.chickens.R;
import com.lanvara.chickens.scence.GameScence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

import org.junit.Test;

public class MenuTest extends GameTestCase {
	@Test
	public void launchFillsTheBarThenRunsTheMenuWithItsMusicAndStoresTheFirstLaunch() throws InterruptedException {
		StartLayer menu = launch();
		// The loading bar must stand at 100 by the time the start scene runs.
		assertEquals(100, loading.loadingLayer.progressTimer.getPercentage(), 0);
		assertEquals(R.raw.bg, AudioManager.getBackgroundMusic());
		SharedPreferences prefs = activity.sharedPreferences;
		// A first launch must store each of these flags as true, including the activity's own
		// fromFirstLogin key.
		for (String key : new String[] { "WEAPON0", "WEAPON1", "WEAPON2", "OPENBG0", "OPENBG1", activity.fromFirstLogin }) {
			assertTrue(key, prefs.getBoolean(key, false));
		}
		assertEquals(0, prefs.getInt("WEAPONTYPE", -1));
		assertEquals(0, prefs.getInt("BG", -1));
		assertEquals(1, prefs.getInt("MAXLEVEL", -1));
		assertEquals(5, prefs.getInt("SWEET_CRISS", -1));
		assertEquals(150, prefs.getInt("CURSCORE", -1));
		assertEquals(8, menu.cakeSprites.size());
	}

	/** Swipes into the first-tier cake at index and waits for what the cut starts. */
	void cut(StartLayer menu, int index) {
		slice((Sprite) menu.cakeSprites.get(index), menu.cakeSprites.subList(0, 4));
		// 100 frames cover the delay between the cut and the scene change or the finish.
		frames(100);
	}

	@Test
	public void eachFirstTierCutStartsItsOwnModeEveryTime() throws InterruptedException {
		StartLayer menu = launch();
		// Cakes 0, 1 and 2 start modes 6, 5 and 7, and must do so again on a second round, so each
		// cake has to be cuttable again after a return.
		int[] modes = { 6, 5, 7 };
		for (int round = 0; round < 2; round++) {
			for (int i = 0; i < 3; i++) {
				cut(menu, i);
				assertTrue(Director.getInstance().getRunningScene() instanceof GameScence);
				assertEquals(modes[i], activity.mode);
				activity.gameScence.gameLayer.returnClicked();
				// The same StartScence instance must come back, not a new one.
				frames(100);
				assertSame(activity.startScence, Director.getInstance().getRunningScene());
			}
		}
		// Cake 3 is the exit: cutting it finishes the activity.
		cut(menu, 3);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theModeTierTakesCutsAndItsBackCakeReturnsToTheFirstTier() throws InterruptedException {
		StartLayer menu = launch();
		frames(60);
		menu.enterGameSelect();
		frames(60);
		// Cake 5, second of the mode tier, is the back cake; it must set level back to 1 so the
		// first-tier cut of cake 1 below still starts mode 5.
		slice((Sprite) menu.cakeSprites.get(5), menu.cakeSprites.subList(4, 8));
		frames(100);
		assertEquals(1, menu.level);
		cut(menu, 1);
		assertEquals(5, activity.mode);
	}

	@Test
	public void aSwipeThatStartsInsideACakeDoesNotCutIt() throws InterruptedException {
		StartLayer menu = launch();
		WYRect box = ((Sprite) menu.cakeSprites.get(1)).getBoundingBoxRelativeToParent();
		float x = box.origin.x + box.size.width / 2, y = box.origin.y + box.size.height / 2;
		// The stroke starts at the cake's centre and moves 10 points, never entering from outside,
		// so the cake must stay cuttable, the start scene keep running and the activity stay open.
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, x + 10, y + 10);
		touch(MotionEvent.ACTION_UP, x + 10, y + 10);
		frames(100);
		assertSame(activity.startScence, Director.getInstance().getRunningScene());
		assertTrue(((PhoneVo) ((Sprite) menu.cakeSprites.get(1)).getUserData()).canCut);
		assertFalse(activity.isFinishing());
	}
}

/*
 * Plays modes 5, 6 and 7 through touches and the frame clock of GameTestCase: 5 has a life bar, 6
 * a sixty-second countdown, and 7 is used for ice cream and bombs. Loop bounds are written as game
 * seconds times 63 frames, and each loop also stops as soon as the game is over.
 */
package com.lanvara.chickens.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanvara.chickens.PhoneVo;
import com.lanvara.chickens.R;
import com.wiyun.engine.nodes.Sprite;

import org.junit.Test;

public class GameModesTest extends GameTestCase {
	@Test
	public void classicSweetsFlyASliceScoresAndEachMissCostsTwentyUntilAnEmptyBarEndsTheGame() throws InterruptedException {
		GameLayer game = play(5);
		Sprite sweet = waitForSweet(game, 0);
		slice(game, sweet);
		assertTrue(game.score > 0);
		assertFalse(game.sweets.contains(sweet));
		float life = game.lifeProgressTimer.getPercentage();
		// Each change of the bar must be one step of exactly 20, so from a full bar of 100 the
		// fifth miss reaches 0 and must end the game.
		for (int i = 0; i < 90 * 63 && !over(game); i++) {
			frames(1);
			float now = game.lifeProgressTimer.getPercentage();
			if (now != life) {
				assertEquals(life - 20, now, 0);
				life = now;
			}
		}
		assertEquals(0, life, 0);
		assertTrue(over(game));
		// The game-over label reads the mark text, the score, a line break and the pass-level
		// text, in that order.
		assertEquals(activity.getString(R.string.mark) + game.score + "\n" + activity.getString(R.string.passlevel),
				game.gameOverLabel.getText());
	}

	@Test
	public void timeModeCountsTheTwoDigitsDownFromSixtyAndEndsAtZero() throws InterruptedException {
		GameLayer game = play(6);
		assertEquals(60, game.timeLeft);
		// 3 * 63 + 5 = 194 frames must take the clock from 60 to 57, shown as tens digit 5 and
		// ones digit 7.
		frames(3 * 63 + 5);
		assertEquals(57, game.timeLeft);
		assertEquals(game.timeDigitRids[5], game.timeTensSprite.getTexture().resId);
		assertEquals(game.timeDigitRids[7], game.timeOnesSprite.getTexture().resId);
		for (int i = 0; i < 62 * 63 && !over(game); i++) {
			frames(1);
		}
		assertTrue(over(game));
		assertEquals(0, game.timeLeft);
	}

	@Test
	public void endlessIceCreamSliceAddsAHundredPoints() throws InterruptedException {
		GameLayer game = play(7);
		game.addBingqilin();
		Sprite iceCream = waitForSweet(game, game.BINGQILIN);
		int before = game.score;
		slice(game, iceCream);
		// A sliced ice cream's sprite_type becomes -99, which the type >= 0 filter of waitForSweet
		// also skips.
		assertEquals(-99, ((PhoneVo) iceCream.getUserData()).sprite_type);
		assertTrue(game.score - before > 100);
	}

	@Test
	public void bombSliceShakesTheLayerEndsTheGameAndShowsTheBanner() throws InterruptedException {
		GameLayer game = play(7);
		// The banner must stay hidden during play and become visible once the bomb ends the game.
		assertEquals(View.INVISIBLE, activity.adViewSmartBanner.getVisibility());
		boolean shaken = false;
		endWithBomb(game);
		for (int i = 0; i < 4 * 63 && !over(game); i++) {
			frames(1);
			// A shake counts as any frame where the layer leaves the origin; once the game is over
			// it must be back at x 0.
			shaken |= game.getPositionX() != 0 || game.getPositionY() != 0;
		}
		assertTrue(shaken);
		assertTrue(over(game));
		assertEquals(0, game.getPositionX(), 0);
		assertEquals(View.VISIBLE, activity.adViewSmartBanner.getVisibility());
	}
}

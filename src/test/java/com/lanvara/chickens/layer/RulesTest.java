/*
 * Each test takes a game stopped by finishGame, places sweets by hand with no velocity or gravity,
 * and calls update, showMark, resetClicked or BingQiLinEffect itself, so no result depends on
 * random launches. sweet() sets sprite_type 3 on a sweet from addSweet(0, 1), so it always counts
 * as a regular sweet.
 */
package com.lanvara.chickens.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.lanvara.chickens.PhoneVo;
import com.wiyun.engine.nodes.Sprite;

import org.junit.Test;

/** The rules under the modes, on a game whose timers finishGame has stopped. */
public class RulesTest extends GameTestCase {
	GameLayer stopped(int mode) throws InterruptedException {
		GameLayer game = play(mode);
		game.finishGame();
		game.tickCount = 0;
		return game;
	}

	static Sprite place(GameLayer game, Sprite sprite, float x, float y) {
		sprite.setPosition(x, y);
		// Zero velocity and acceleration keep the sprite where it was put across update calls.
		sprite.setVelocity(0, 0);
		sprite.setAccelerationY(0);
		return sprite;
	}

	static Sprite sweet(GameLayer game, float x, float y) {
		game.addSweet(0, 1);
		// addSweet appends, so the new sweet is the last element.
		Sprite sweet = (Sprite) game.sweets.get(game.sweets.size() - 1);
		((PhoneVo) sweet.getUserData()).sprite_type = 3;
		return place(game, sweet, x, y);
	}

	@Test
	public void aSecondSweetSlicedInOneSwipeScoresACombo() throws InterruptedException {
		GameLayer game = stopped(7);
		Sprite second = sweet(game, 500, 240);
		Sprite first = sweet(game, 300, 240);
		// The swipe runs along y 240 from x 150: the first MOVE only sets the start, the second
		// crosses the sweet at 300 for a single cut of 1 to 10, and the third crosses the one at
		// 500, making combo 2 worth 21 to 30 more.
		touch(MotionEvent.ACTION_DOWN, 150, 240);
		touch(MotionEvent.ACTION_MOVE, 150, 240);
		touch(MotionEvent.ACTION_MOVE, 300, 240);
		assertTrue(game.score >= 1 && game.score <= 10);
		int single = game.score;
		touch(MotionEvent.ACTION_MOVE, 500, 240);
		assertEquals(2, game.comboCount);
		assertTrue(game.score - single >= 21 && game.score - single <= 30);
		assertFalse(game.sweets.contains(first) || game.sweets.contains(second));
	}

	@Test
	public void theScoreShowsOneDigitSpritePerPlaceOnesFirst() throws InterruptedException {
		GameLayer game = stopped(7);
		// 1234 must give four digit sprites stored ones first: index 0 is digit 4 and index 3 is
		// digit 1, so scoreDigitRids[4 - i] matches only because the digits of 1234 run 4, 3, 2,
		// 1.
		game.score = 1234;
		game.showMark();
		assertEquals(4, game.scoreSprites.size());
		for (int i = 0; i < 4; i++) {
			assertEquals(game.scoreDigitRids[4 - i], ((Sprite) game.scoreSprites.get(i)).getTexture().resId);
		}
		// A reset score of 0 must still show one sprite, for digit 0, not an empty list.
		game.resetClicked();
		assertEquals(1, game.scoreSprites.size());
		assertEquals(game.scoreDigitRids[0], ((Sprite) game.scoreSprites.get(0)).getTexture().resId);
	}

	@Test
	public void spritesFarOffScreenGoAndOnlyRegularSweetsFallingOutCostLife() throws InterruptedException {
		GameLayer game = stopped(5);
		// Four sprites sit far off screen: a regular sweet and the bomb below, a sweet above and
		// one to the left. After the updates only the centre sweet may remain, and the bar must
		// read 80, one 20-point loss, so the sweet that fell below costs life while the bomb and
		// the other two do not.
		sweet(game, 400, -200);
		game.addBoob();
		place(game, (Sprite) game.sweets.get(1), 400, -200);
		sweet(game, 400, 700);
		sweet(game, -200, 240);
		Sprite shown = sweet(game, 400, 240);
		game.update(0);
		game.update(0);
		game.update(0);
		assertEquals(1, game.sweets.size());
		assertTrue(game.sweets.contains(shown));
		assertEquals(80, game.lifeProgressTimer.getPercentage(), 0);
	}

	@Test
	public void iceCreamGivesLifeOnlyUnderNinetyAndTimeOnlyUnderSixty() throws InterruptedException {
		GameLayer game = stopped(5);
		game.addBingqilin();
		// With the bar full at 100 the ice cream changes nothing; from 80 it must fill the bar to
		// 100.
		game.BingQiLinEffect((Sprite) game.sweets.get(0));
		assertEquals(100, game.lifeProgressTimer.getPercentage(), 0);
		game.lifeProgressTimer.setPercentage(80);
		game.addBingqilin();
		game.BingQiLinEffect((Sprite) game.sweets.get(1));
		assertEquals(100, game.lifeProgressTimer.getPercentage(), 0);

		game = stopped(6);
		game.addBingqilin();
		game.BingQiLinEffect((Sprite) game.sweets.get(0));
		assertEquals(60, game.timeLeft);
		// In time mode the bonus is time: at 60 nothing changes, and at 58 it adds 5, giving 63,
		// above the starting 60.
		game.timeLeft = 58;
		game.BingQiLinEffect((Sprite) game.sweets.get(0));
		assertEquals(63, game.timeLeft);
	}
}

/*
 * Reaches the panel buttons by tapping fixed engine points: the pause panel's return, resume and
 * reset at x 336, 400 and 464 on y 240, and the game-over panel's return and reset at x 336 and
 * 464 on y 188. A changed panel layout moves these points and breaks the tests. Music is read from
 * AudioManager, whose background track reads 0 while paused.
 */
package com.lanvara.chickens.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanvara.chickens.R;
import com.lanvara.chickens.scence.GameScence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;

/** The pause panel's buttons sit at its centre: return, resume, reset; the game-over panel's lower. */
public class PanelsTest extends GameTestCase {
	void pause(GameLayer game) {
		tap(game.pauseButton.getPositionX(), game.pauseButton.getPositionY());
	}

	@Test
	public void pauseFreezesPlayAndShowsThePanelAndResumeGoesOn() throws InterruptedException {
		GameLayer game = play(5);
		Sprite sweet = waitForSweet(game, 0);
		pause(game);
		assertTrue(Director.getInstance().isUIPaused());
		assertTrue(game.pausePanel.isVisible());
		assertEquals(0, AudioManager.getBackgroundMusic());
		float y = sweet.getPositionY();
		// 30 frames pass while paused and the sweet's y must not change; after resume, two frames
		// must move it.
		frames(30);
		assertEquals(y, sweet.getPositionY(), 0);
		tap(400, 240);
		assertFalse(Director.getInstance().isUIPaused());
		assertFalse(game.pausePanel.isVisible());
		assertEquals(R.raw.game_music, AudioManager.getBackgroundMusic());
		frames(2);
		assertNotEquals(y, sweet.getPositionY());
	}

	@Test
	public void resetFromEitherPanelStartsANewRound() throws InterruptedException {
		GameLayer game = play(6);
		slice(game, waitForSweet(game, 0));
		// Two more sweets make sure the reset clears a list that is not empty.
		game.addSweet(0, 1);
		game.addSweet(0, 1);
		pause(game);
		tap(464, 240);
		assertTrue(game.sweets.isEmpty());
		assertEquals(0, game.score);
		assertEquals(60, game.timeLeft);
		assertFalse(game.pausePanel.isVisible());
		// 64 frames after a reset must tick the clock from 60 to 59, showing that the timer
		// restarted and play is not paused.
		frames(64);
		assertEquals(59, game.timeLeft);
		endWithBomb(game);
		// Up to four game seconds of frames for the bomb to end the game.
		for (int i = 0; i < 4 * 63 && !over(game); i++) {
			frames(1);
		}
		tap(464, 188);
		assertEquals(0, game.score);
		assertEquals(60, game.timeLeft);
		assertFalse(over(game));
		frames(64);
		assertEquals(59, game.timeLeft);
	}

	@Test
	public void returnFromEitherPanelGoesBackToTheMenuWhereACutPlaysAgain() throws InterruptedException {
		GameLayer game = play(5);
		pause(game);
		tap(336, 240);
		StartLayer menu = activity.startScence.startLayer;
		assertSame(activity.startScence, Director.getInstance().getRunningScene());
		assertEquals(R.raw.bg, AudioManager.getBackgroundMusic());
		frames(60);
		slice((Sprite) menu.cakeSprites.get(1), menu.cakeSprites.subList(0, 4));
		frames(100);
		assertTrue(Director.getInstance().getRunningScene() instanceof GameScence);
		game = activity.gameScence.gameLayer;
		endWithBomb(game);
		for (int i = 0; i < 4 * 63 && !over(game); i++) {
			frames(1);
		}
		// After a game over, return must bring back the same start scene and the menu music.
		tap(336, 188);
		assertSame(activity.startScence, Director.getInstance().getRunningScene());
		assertEquals(R.raw.bg, AudioManager.getBackgroundMusic());
	}
}

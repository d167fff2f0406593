/*
 * Base for the layer tests: launch() builds MainActivity under Robolectric and steps the engine
 * until the start scene runs, play() starts a mode from there, and the touch helpers send
 * MotionEvents to the activity's content view so input takes the same path as on a phone. Game
 * time moves only when frames() idles the main looper by Director.FRAME_MILLIS per frame, so each
 * test sets exactly how much time passes. The fields activity and loading are set by launch() and
 * stay null before it.
 */
package com.lanvara.chickens.layer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.lanvara.chickens.MainActivity;
import com.lanvara.chickens.PhoneVo;
import com.lanvara.chickens.scence.LoadingScence;
import com.lanvara.chickens.scence.StartScence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Launches the game as its launcher would, and plays it through the surface view's touches. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
	MainActivity activity;
	LoadingScence loading;

	/** Launches MainActivity and waits for the start menu's cakes to pop in. */
	StartLayer launch() throws InterruptedException {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		loading = (LoadingScence) Director.getInstance().getRunningScene();
		// The loading layer switches scenes from its own thread, so each try also sleeps 2 ms of
		// real time; after 1000 tries the assertion below fails.
		for (int i = 0; i < 1000 && !(Director.getInstance().getRunningScene() instanceof StartScence); i++) {
			Thread.sleep(2);
			frames(1);
		}
		assertTrue(Director.getInstance().getRunningScene() instanceof StartScence);
		frames(60);
		return activity.startScence.startLayer;
	}

	/** Starts a game of the mode as a menu cut does, after its delay. */
	GameLayer play(int mode) throws InterruptedException {
		// startGame runs the mode after its delay, so play() steps one more frame before reading
		// the game scene.
		launch().startGame(mode);
		frames(1);
		return activity.gameScence.gameLayer;
	}

	static void frames(int count) {
		for (int i = 0; i < count; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Director.FRAME_MILLIS));
		}
	}

	/** Sends a touch at a point of the engine's space, whose origin is the lower-left corner. */
	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Engine y grows upward and Android's downward, so y is flipped against the window height:
		// on a 480-high window, engine y 100 becomes screen y 380.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, Director.getInstance().getWindowSize().height - y, 0);
		((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).dispatchTouchEvent(event);
		// Dispatch is synchronous, so the event is done with and can go back to Android's pool.
		event.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A swipe from a point of the layer outside every given node's box into the node's centre. */
	void slice(Node node, java.util.List<?> others) {
		WYRect box = node.getBoundingBoxRelativeToParent();
		WYPoint to = new WYPoint(box.origin.x + box.size.width / 2, box.origin.y + box.size.height / 2);
		WYPoint from = null;
		// Tries up to 64 start points on a widening spiral, radius 60 + 4i at angle i radians, so
		// i = 0 is 60 to the right of the centre; the first point outside every listed box wins,
		// and if all 64 fall inside one, from stays null and the touch below throws a
		// NullPointerException.
		for (int i = 0; from == null && i < 64; i++) {
			WYPoint p = new WYPoint(to.x + (float) Math.cos(i) * (60 + i * 4), to.y + (float) Math.sin(i) * (60 + i * 4));
			from = p;
			for (Object other : others) {
				if (((Node) other).getBoundingBoxRelativeToParent().containsPoint(p)) {
					from = null;
				}
			}
		}
		touch(MotionEvent.ACTION_DOWN, from.x, from.y);
		// The first MOVE repeats the start point, so only the second MOVE enters the target from
		// outside, as a cut needs.
		touch(MotionEvent.ACTION_MOVE, from.x, from.y);
		touch(MotionEvent.ACTION_MOVE, to.x, to.y);
		touch(MotionEvent.ACTION_UP, to.x, to.y);
	}

	/**
	 * Runs frames until a sweet of the type (any regular one for 0) is wholly on screen, with its
	 * centre on no other sweet.
	 */
	static Sprite waitForSweet(GameLayer game, int type) {
		// Gives up after 1200 frames with an AssertionError naming the type.
		for (int i = 0; i < 1200; i++) {
			for (Object sweet : game.sweets) {
				int sweetType = ((PhoneVo) ((Sprite) sweet).getUserData()).sprite_type;
				// For type 0 any sprite_type of 0 or more counts, so sprites with negative types,
				// such as sliced ones at -99, are passed over.
				if ((type == 0 ? sweetType >= 0 : sweetType == type) && onScreen((Sprite) sweet) && alone(game, (Sprite) sweet)) {
					return (Sprite) sweet;
				}
			}
			frames(1);
		}
		throw new AssertionError("no sweet of type " + type);
	}

	/** Slices a sweet with a swipe that starts off every other sweet and off the pause button. */
	void slice(GameLayer game, Sprite sweet) {
		// The list is copied so adding the pause button leaves game.sweets unchanged; the target
		// stays in the list, so the swipe also starts outside it.
		java.util.List<Object> others = new java.util.ArrayList<Object>(game.sweets);
		others.add(game.pauseButton);
		slice(sweet, others);
	}

	/** Launches a bomb and slices it. */
	void endWithBomb(GameLayer game) {
		// The bomb is launched at once; waitForSweet then runs frames until it is wholly on screen
		// and clear of other sweets.
		game.addBoob();
		slice(game, waitForSweet(game, game.BOOB));
	}

	static boolean over(GameLayer game) {
		// A null panel counts as not over.
		return game.gameOverPanel != null && game.gameOverPanel.isVisible();
	}

	static boolean alone(GameLayer game, Sprite sweet) {
		WYRect box = sweet.getBoundingBoxRelativeToParent();
		WYPoint centre = new WYPoint(box.origin.x + box.size.width / 2, box.origin.y + box.size.height / 2);
		for (Object other : game.sweets) {
			// The sweet's own box is skipped; only another sweet covering its centre makes it not
			// alone.
			if (other != sweet && ((Sprite) other).getBoundingBoxRelativeToParent().containsPoint(centre)) {
				return false;
			}
		}
		return true;
	}

	static boolean onScreen(Node node) {
		WYRect box = node.getBoundingBoxRelativeToParent();
		// The bounds 800 by 400 are fixed, not read from the window, and strict: a box touching x
		// 0 counts as off screen.
		return box.origin.x > 0 && box.origin.y > 0 && box.origin.x + box.size.width < 800
				&& box.origin.y + box.size.height < 400;
	}
}

/*
 * Idles the main looper one engine frame at a time, 60 frames per second of the seconds system
 * property, 10 when unset, and prints a line only when the running scene changes. The log stream
 * is set before the activity is built so launch logs are printed too.
 */
package com.lanvara.chickens;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Does the phone's part for the README's run command: launches the manifest's launcher
 * activity, runs the engine's clock for some seconds, and prints the app's log and each scene
 * that the Director runs.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneRun {
	@Test
	public void run() throws InterruptedException {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(MainActivity.class).setup();
		Scene shown = null;
		// For example -Dseconds=3 gives 3 * 60 = 180 frames.
		for (int frame = 0; frame < 60 * Integer.getInteger("seconds", 10); frame++) {
			Scene running = Director.getInstance().getRunningScene();
			if (running != shown) {
				shown = running;
				System.out.println("scene: " + (running == null ? "none" : running.getClass().getSimpleName()));
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Director.FRAME_MILLIS));
			// The real 1 ms sleep gives threads outside the looper wall time to run between
			// frames.
			Thread.sleep(1);
		}
	}
}

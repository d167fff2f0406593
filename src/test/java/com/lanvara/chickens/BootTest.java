/*
 * Checks the boot path under Robolectric: a BOOT_COMPLETED broadcast must start MyService, and the
 * started service must push once at once and again only after five minutes. Pushes are counted
 * from log lines, so the test depends on pushAds logging under the tag MyService with the prefix
 * pushAds.
 */
package com.lanvara.chickens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BootTest {
	static long pushes() {
		return ShadowLog.getLogsForTag("MyService").stream().filter(log -> log.msg.startsWith("pushAds")).count();
	}

	@Test
	public void bootCompletedStartsMyServiceWhichPushesNowAndFiveMinutesLater() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Broadcasts are delivered through the main looper, so it must be idled before the started
		// service is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(MyService.class.getName(), started.getComponent().getClassName());

		Robolectric.buildService(MyService.class, started).create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, pushes());
		// Four minutes in, the count must still be 1, so a repeat that came early would fail here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
		assertEquals(1, pushes());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertEquals(2, pushes());
	}
}

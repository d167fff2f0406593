/*
 * Tests GamePreference over Robolectric's shared preferences; prefer() builds a new instance on
 * every call, so each check reads back stored values, not an object's own fields.
 */
package com.lanvara.chickens;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GamePreferenceTest {
	static GamePreference prefer() {
		return new GamePreference(RuntimeEnvironment.getApplication());
	}

	@Test
	public void goldPersistsAndTheFirstOnlineGoldComesOutOfLocalGoldOnceFlooredAtZero() {
		assertEquals(Const.INIT_GOLD, prefer().getLocalGold());
		// The first online gold of 80 takes local gold to 0, floored there; after adding 20, a
		// second online gold of 200 leaves local gold at 20, so total gold is 20 + 200 = 220.
		prefer().setOnlineGold(80);
		assertEquals(0, prefer().getLocalGold());
		prefer().addLocalGold(20);
		prefer().setOnlineGold(200);
		assertEquals(20, prefer().getLocalGold());
		assertEquals(220, prefer().getGold());
	}

	@Test
	public void levelStarIsKeptOnlyWhenHigher() {
		// The last argument is the default, returned when nothing is stored for that key and
		// level.
		assertEquals(-1, prefer().getLevelStar("s", 1, 3, -1));
		prefer().setLevelStar("s", 1, 3, 2);
		prefer().setLevelStar("s", 1, 3, 1);
		assertEquals(2, prefer().getLevelStar("s", 1, 3, -1));
		assertEquals(-1, prefer().getLevelStar("s", 1, 4, -1));
	}

	@Test
	public void withoutAContextNothingIsStoredAndDefaultsAreRead() {
		// Built with no context, the instance drops writes and reads return defaults.
		GamePreference none = new GamePreference();
		none.setLocalGold(5);
		assertEquals(Const.INIT_GOLD, none.getLocalGold());
	}
}

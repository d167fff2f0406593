/*
 * Shared constants: the preference file name and keys, starting and reward gold amounts, a color
 * list, and integer and byte tables. Fields of an interface are implicitly public static final, so
 * GamePreference and MyPreference read them directly as Const members without implementing the
 * interface.
 */
package com.lanvara.chickens;

import com.wiyun.engine.types.WYColor3B;

public interface Const {
	/**
	 * ONLINE_GOLD and LOCAL_GOLD hold the two gold balances GamePreference sums;
	 * FIRST_SET_ONLINEGOLD records whether the one-time deduction in setOnlineGold has run.
	 */
	String ONLINE_GOLD = "onlinegold";
	String LOCAL_GOLD = "localgold";
	String FIRST_SET_ONLINEGOLD = "FIRST_SET_ONLINEGOLD";
	/**
	 * Local gold reported by getLocalGold until a value is stored.
	 */
	int INIT_GOLD = 50;
	int UPDATE_REWARD_GOLD = 50;
	WYColor3B[] difColor = new WYColor3B[] {
			WYColor3B.make(0x9b, 0xd2, 0xff),
			WYColor3B.make(0xe2, 0xd1, 0x6a),
			WYColor3B.make(0xff, 0x3c, 0x00), };
	byte[][] levelKey = { new byte[] { 0, 0, 0, 0 },
			new byte[] { 1, 1, 1, 1 }, new byte[] { 2, 2, 2, 2 },
			new byte[] { 4, 4, 4, 4 }, new byte[] { 8, 8, 8, 8 },
			new byte[] { 2, 2, 1, 1 }, new byte[] { 4, 8, 4, 8 },
			new byte[] { 6, 10, 5, 9 }, new byte[] { 1, 1, 2, 2 },
			new byte[] { 8, 4, 8, 4 }, new byte[] { 9, 5, 10, 6 },
			new byte[] { 1, 2, 1, 2 }, new byte[] { 4, 4, 8, 8 },
			new byte[] { 2, 1, 2, 1 }, new byte[] { 8, 8, 4, 4 },
			new byte[] { 4, 8, 8, 4 }, new byte[] { 8, 4, 4, 8 },
			new byte[] { 4, 2, 1, 8 }, new byte[] { 2, 8, 4, 1 },
			new byte[] { 10, 5, 9, 7 }, new byte[] { 9, 6, 10, 5 }, };
	int[] whiteNumber = { 2130837635, 2130837547,
			2130837615, 2130837611,
			2130837533, 2130837531,
			2130837595, 2130837588,
			2130837520, 2130837546, };
	int[] yellowNumber = { 2130837625,
			2130837626, 2130837627,
			2130837628, 2130837629,
			2130837630, 2130837631,
			2130837632, 2130837633,
			2130837634, };

	String PREFER_FILENAME = "com.jb.LinkTo";
	String VERSIONCODE = "VERSIONCODE";
	String USE = "USE";
	String STOCK = "STOCK";
	String SOUND = "SOUND";
	String LAST_REWARD_TIME = "LAST_REWARD_TIME";
	String GAME_TIMES = "GAME_TIMES";
	/**
	 * The three tool arrays each hold three entries.
	 */
	String[] toolsName = { "magnifier", "reset", "clock" };
	int[] toolsResId = { 2130837583, 2130837583,
			2130837514, };
	String[] toolsText = { "不知道字符1", "不知道字符2", "不知道字符3", };

	int[] clockICO = { 2130837515, 2130837516,
			2130837517, 2130837518, };
	int[] bglist = { 2130837505 };
	/**
	 * Follows the debug flag, which is true here, so Func.isAd returns true.
	 */
	boolean alwaysAD = BuildConfig.DEBUG;

}

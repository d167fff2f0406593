/*
 * Stores gold as online and local balances plus per-level stars through MyPreference; without a
 * context, reads give defaults and writes are dropped.
 */
package com.lanvara.chickens;

import android.content.Context;

public class GamePreference extends MyPreference {

	public GamePreference() {
		super();
	}

	public GamePreference(Context context) {
		super(context);
	}

	/**
	 * 获得在线金币
	 */
	public int getOnlineGold() {
		return getInt(Const.ONLINE_GOLD, 0);
	}

	/**
	 * 设置在线金币
	 */
	public void setOnlineGold(int gold) {
		// Only the first call takes the amount from local gold, floored at zero: local 50 and
		// online 30 leaves local 20.
		if (getBoolean(Const.FIRST_SET_ONLINEGOLD, true)) {
			// 首次设置在线金币时，从离线金币中扣除该数额
			setLocalGold(Math.max(0, getLocalGold() - gold));
			putBoolean(Const.FIRST_SET_ONLINEGOLD, false);
		}
		putInt(Const.ONLINE_GOLD, gold);
	}

	/**
	 * 获得离线金币
	 */
	public int getLocalGold() {
		return getInt(Const.LOCAL_GOLD, Const.INIT_GOLD);
	}

	public int getGold() {
		return getOnlineGold() + getLocalGold();
	}

	/**
	 * 设置离线金币
	 */
	public void setLocalGold(int gold) {
		putInt(Const.LOCAL_GOLD, gold);
	}

	public void addLocalGold(int gold) {
		putInt(Const.LOCAL_GOLD, getLocalGold() + gold);
	}

	public int getLevelStar(String string, int chapter, int stage, int star) {

		return getInt(string + chapter + "-" + stage, star);

	}

	public void setLevelStar(String string, int chapter, int stage, int star) {
		// Saves only improvements; the -2 default lets any first star above -2 be stored.
		if (star > getInt(string + chapter + "-" + stage, -2)) {
			putInt(string + chapter + "-" + stage, star);
		}
	}
}

/*
 * Static helpers for level item values and the ad switch.
 */
package com.lanvara.chickens;

import android.content.Context;

public class Func {
	public static final int random(int[] maxValue, int level) {
		return 1;
	}

	/**
	 * 关卡物品价值总和
	 */
	public static final int getLevelValue(int[] maxValue, int level) {
		// Sums entries 0..level, capped at the array length: for {3,5,7}, level 1 gives 8 and
		// level 9 gives 15.
		final int length = Math.min(level + 1, maxValue.length);
		int value = 0;
		for (int i = 0; i < length; i++) {
			value += maxValue[i];
		}
		return value;
	}

	public static final boolean isAd(Context context) {
		return Const.alwaysAD || false;
	}
}

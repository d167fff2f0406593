/*
 * Holds constant arrays of resource ids that callers pick from by game state, so a wrong index
 * loads the wrong sound or texture. An entry of -1 means there is no resource, and callers must
 * check for it before loading.
 */
package com.lanvara.chickens.util1;

import com.lanvara.chickens.Const;
import com.lanvara.chickens.R;

/**
 * Resource tables that the layers index. weaponRids, weaponEmtRids and weaponEmTexTRids are
 * parallel arrays indexed by WEAPONTYPE; liquedRids is indexed by atlas frame, -1 for no juice.
 */
public interface Constance {
	int[] soundRids = { R.raw.slice_apple, R.raw.slice_banana, R.raw.slice_bomb,
			R.raw.slice_kiwifriut, R.raw.slice_pear, R.raw.slice_strawberry,
			R.raw.slice_tomato, R.raw.slice_watermelon };
	int[] weaponRids = { R.drawable.slice_body_01, R.drawable.slice_body_02,
			R.drawable.slice_body_03, R.drawable.slice_body_04,
			R.drawable.slice_body_05, R.drawable.slice_body_06,
			R.drawable.slice_body_07 };
	int[] weaponEmtRids = { R.raw.bxzr, R.raw.fykd, R.raw.mbh, R.raw.qrtt,
			R.raw.shuangzhiaishang, R.raw.xzhy, R.raw.ylgm };
	/**
	 * Seven entries, like weaponRids and weaponEmtRids, so a new weapon needs an entry in all
	 * three; weapons 1 and 5 have no texture here.
	 */
	int[] weaponEmTexTRids = { R.drawable.stars, -1, R.drawable.yezi,
			R.drawable.baoxue, R.drawable.kiss, -1, R.drawable.pp };
	int[] liquedRids = { R.drawable.r1, R.drawable.r2, R.drawable.r3,
			R.drawable.r4, R.drawable.r5, R.drawable.r6, -1, R.drawable.r8,
			R.drawable.r9, R.drawable.r10, R.drawable.r11, -1, R.drawable.r13,
			R.drawable.r14 };
	/**
	 * The same array object as Const.bglist, not a copy, so a change to one shows in both.
	 */
	int[] bjRids = Const.bglist;
}

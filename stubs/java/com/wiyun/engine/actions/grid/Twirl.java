/* Stand-in for the engine's twirl grid effect: timed only, as nothing is drawn. */
package com.wiyun.engine.actions.grid;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.types.WYGridSize;

public class Twirl extends IntervalAction {
	Twirl(float duration) {
		super(duration);
	}

	public static Twirl make(float duration, WYGridSize gridSize, float centerX, float centerY,
			float twirls, float amplitude) {
		return new Twirl(duration);
	}

	public Action copy() {
		return new Twirl(duration);
	}
}

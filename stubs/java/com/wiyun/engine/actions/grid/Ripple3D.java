/* Stand-in for the engine's ripple grid effect: timed only, as nothing is drawn. */
package com.wiyun.engine.actions.grid;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.types.WYGridSize;

public class Ripple3D extends IntervalAction {
	Ripple3D(float duration) {
		super(duration);
	}

	public static Ripple3D make(float duration, WYGridSize gridSize, float centerX, float centerY,
			float radius, float radiusDelta, float amplitude, float amplitudeDelta, float waves,
			float wavesDelta, float extra) {
		return new Ripple3D(duration);
	}

	public Action copy() {
		return new Ripple3D(duration);
	}
}

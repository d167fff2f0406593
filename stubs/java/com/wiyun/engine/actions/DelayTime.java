/* Stand-in for the engine's delay: an action that only lets time pass. */
package com.wiyun.engine.actions;

public class DelayTime extends IntervalAction {
	DelayTime(float duration) {
		super(duration);
	}

	public static DelayTime make(float duration) {
		return new DelayTime(duration);
	}

	public Action copy() {
		return new DelayTime(duration);
	}
}

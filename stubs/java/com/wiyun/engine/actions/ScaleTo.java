/* Stand-in for the engine's scale: goes from one scale to another over its duration. */
package com.wiyun.engine.actions;

public class ScaleTo extends IntervalAction {
	final float from, to;

	ScaleTo(float duration, float from, float to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	public static ScaleTo make(float duration, float from, float to) {
		return new ScaleTo(duration, from, to);
	}

	public Action copy() {
		return new ScaleTo(duration, from, to);
	}

	public IntervalAction reverse() {
		return new ScaleTo(duration, to, from);
	}

	protected void update(float t) {
		target.setScale(from + (to - from) * t);
	}
}

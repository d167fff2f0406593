/* Stand-in for the engine's fade: goes from one alpha to another over its duration. */
package com.wiyun.engine.actions;

public class FadeTo extends IntervalAction {
	final int from, to;

	FadeTo(float duration, int from, int to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	public static FadeTo make(float duration, int from, int to) {
		return new FadeTo(duration, from, to);
	}

	/**
	 * alsoChildren is ignored; the engine also fades the children.
	 */
	public static FadeTo make(float duration, int from, int to, boolean alsoChildren) {
		return new FadeTo(duration, from, to);
	}

	public Action copy() {
		return new FadeTo(duration, from, to);
	}

	protected void update(float t) {
		target.setAlpha(Math.round(from + (to - from) * t));
	}
}

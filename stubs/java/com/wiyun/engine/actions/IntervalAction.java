/* Stand-in for the engine's timed action: update(t) runs with t from 0 to 1 over its duration. */
package com.wiyun.engine.actions;

public abstract class IntervalAction extends FiniteTimeAction {
	protected IntervalAction(float duration) {
		super(duration);
	}

	public void step(float dt) {
		elapsed += dt;
		float t = duration <= 0 ? 1 : Math.min(1, elapsed / duration);
		update(t);
		updated(t);
		if (elapsed >= duration) {
			finish();
		}
	}

	protected void update(float t) {
	}

	/**
	 * A plain copy here; the engine's reverse runs the action backwards.
	 */
	public IntervalAction reverse() {
		return (IntervalAction) copy();
	}
}

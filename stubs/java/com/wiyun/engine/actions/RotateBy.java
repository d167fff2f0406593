/* Stand-in for the engine's rotation: turns the node by an angle over its duration. */
package com.wiyun.engine.actions;

public class RotateBy extends IntervalAction {
	final float angle;
	float last;

	RotateBy(float duration, float angle) {
		super(duration);
		this.angle = angle;
	}

	public static RotateBy make(float duration, float angle) {
		return new RotateBy(duration, angle);
	}

	public Action copy() {
		return new RotateBy(duration, angle);
	}

	protected void began() {
		last = 0;
	}

	protected void update(float t) {
		target.setRotation(target.getRotation() + angle * (t - last));
		last = t;
	}
}

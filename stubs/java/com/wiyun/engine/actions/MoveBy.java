/* Stand-in for the engine's move: shifts the node by (dx, dy) over its duration. */
package com.wiyun.engine.actions;

public class MoveBy extends IntervalAction {
	final float dx, dy;
	float last;

	MoveBy(float duration, float dx, float dy) {
		super(duration);
		this.dx = dx;
		this.dy = dy;
	}

	public static MoveBy make(float duration, float dx, float dy) {
		return new MoveBy(duration, dx, dy);
	}

	public Action copy() {
		return new MoveBy(duration, dx, dy);
	}

	protected void began() {
		last = 0;
	}

	protected void update(float t) {
		target.setPosition(target.getPositionX() + dx * (t - last), target.getPositionY() + dy * (t - last));
		last = t;
	}
}

/* Stand-in for the engine's shake: jitters the node within a radius, then puts it back. */
package com.wiyun.engine.actions;

import java.util.Random;

public class Shake extends IntervalAction {
	final float radius;
	final Random random = new Random();
	float dx, dy;

	Shake(float duration, float radius) {
		super(duration);
		this.radius = radius;
	}

	public static Shake make(float duration, float radius) {
		return new Shake(duration, radius);
	}

	public Action copy() {
		return new Shake(duration, radius);
	}

	protected void began() {
		dx = dy = 0;
	}

	protected void update(float t) {
		moveTo(t < 1 ? (random.nextFloat() * 2 - 1) * radius : 0, t < 1 ? (random.nextFloat() * 2 - 1) * radius : 0);
	}

	private void moveTo(float x, float y) {
		target.setPosition(target.getPositionX() - dx + x, target.getPositionY() - dy + y);
		dx = x;
		dy = y;
	}
}

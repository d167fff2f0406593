/* Stand-in for the engine's point type: only what the game calls. */
package com.wiyun.engine.types;

public class WYPoint {
	public float x, y;

	public WYPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public static float distance(WYPoint a, WYPoint b) {
		return (float) Math.hypot(a.x - b.x, a.y - b.y);
	}
}

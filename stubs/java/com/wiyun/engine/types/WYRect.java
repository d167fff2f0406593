/* Stand-in for the engine's rectangle type: only what the game calls. */
package com.wiyun.engine.types;

public class WYRect {
	public WYPoint origin;
	public WYSize size;

	public WYRect(float x, float y, float width, float height) {
		origin = new WYPoint(x, y);
		size = new WYSize(width, height);
	}

	public boolean containsPoint(WYPoint p) {
		return p.x >= origin.x && p.x <= origin.x + size.width && p.y >= origin.y
				&& p.y <= origin.y + size.height;
	}
}

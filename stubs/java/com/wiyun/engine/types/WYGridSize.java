/* Stand-in for the engine's grid size type: only what the game calls. */
package com.wiyun.engine.types;

public class WYGridSize {
	public int x, y;

	public static WYGridSize make(int x, int y) {
		WYGridSize s = new WYGridSize();
		s.x = x;
		s.y = y;
		return s;
	}
}

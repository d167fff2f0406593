/* Stand-in for the engine's bitmap font: nothing is drawn, so nothing is read. */
package com.wiyun.engine.utils;

public class BitmapFont {
	public static BitmapFont loadFont(int resId, int type) {
		return new BitmapFont();
	}
}

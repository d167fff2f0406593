/* Stand-in for the engine's blade streak: keeps the points it is given; nothing is drawn. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;
import java.util.List;

public class MotionStreak extends Node {
	final List<WYPoint> points = new ArrayList<WYPoint>();

	/**
	 * fadeTime is ignored, so points never fade here, unlike the engine's streak.
	 */
	public static MotionStreak make(float fadeTime, Texture2D texture, WYColor4B color, int style) {
		return new MotionStreak();
	}

	public void addPoint(float x, float y) {
		points.add(new WYPoint(x, y));
	}

	/** A new segment forgets the points of the last one. */
	public void addPoint(float x, float y, boolean newSegment) {
		if (newSegment) {
			points.clear();
		}
		addPoint(x, y);
	}
}

/* Stand-in for the engine's progress bar: a sprite that keeps its percentage, from 0 to 100. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class ProgressTimer extends Sprite {
	float percentage;
	int style;

	ProgressTimer(Texture2D texture) {
		super(texture);
	}

	public static ProgressTimer make(int resId) {
		return new ProgressTimer(Texture2D.makePNG(resId));
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public void setPercentage(float percentage) {
		this.percentage = Math.max(0, Math.min(100, percentage));
	}

	public float getPercentage() {
		return percentage;
	}
}

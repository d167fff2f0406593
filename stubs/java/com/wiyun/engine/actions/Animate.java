/* Stand-in for the engine's frame animation action: swaps the sprite's texture frame by frame. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class Animate extends IntervalAction {
	final Animation animation;

	Animate(Animation animation) {
		super(animation.delay * animation.frames.length);
		this.animation = animation;
	}

	public static Animate make(Animation animation) {
		return new Animate(animation);
	}

	public Action copy() {
		return new Animate(animation);
	}

	protected void update(float t) {
		int frame = Math.min(animation.frames.length - 1, (int) (t * animation.frames.length));
		((Sprite) target).setTexture(Texture2D.makePNG(animation.frames[frame]));
	}
}

/* Stand-in for the engine's frame animation: the drawables shown one after another. */
package com.wiyun.engine.nodes;

public class Animation {
	public final float delay;
	public final int[] frames;

	public Animation(int id, float delay, int[] frames) {
		this.delay = delay;
		this.frames = frames;
	}

	public Animation autoRelease() {
		return this;
	}
}

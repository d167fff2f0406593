/*
 * Stand-in for the engine's timer: fires its selector every so many seconds of game time
 * (float form) or every so many frames (int form).
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.utils.TargetSelector;

public class Timer {
	final TargetSelector selector;
	final float interval;
	final int frames;
	float elapsed;
	int count;

	public Timer(TargetSelector selector, float interval) {
		this.selector = selector;
		this.interval = interval;
		this.frames = 0;
	}

	public Timer(TargetSelector selector, int frames) {
		this.selector = selector;
		this.interval = 0;
		this.frames = frames;
	}

	void tick(float dt) {
		elapsed += dt;
		if (frames > 0 ? ++count >= frames : elapsed >= interval) {
			selector.invoke(elapsed);
			count = 0;
			elapsed = frames > 0 ? 0 : elapsed - interval;
		}
	}
}

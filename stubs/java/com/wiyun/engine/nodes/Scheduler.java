/* Stand-in for the engine's scheduler: the timers that the Director's frames fire. */
package com.wiyun.engine.nodes;

import java.util.ArrayList;
import java.util.List;

public class Scheduler {
	private static final Scheduler instance = new Scheduler();
	final List<Timer> timers = new ArrayList<Timer>();

	public static Scheduler getInstance() {
		return instance;
	}

	/** A timer that is already scheduled is not added twice. */
	public void schedule(Timer timer) {
		if (!timers.contains(timer)) {
			timer.elapsed = 0;
			timer.count = 0;
			timers.add(timer);
		}
	}

	public void unschedule(Timer timer) {
		timers.remove(timer);
	}

	void tick(float dt) {
		for (Timer timer : new ArrayList<Timer>(timers)) {
			if (timers.contains(timer)) {
				timer.tick(dt);
			}
		}
	}
}

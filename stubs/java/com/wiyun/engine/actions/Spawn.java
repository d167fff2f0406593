/* Stand-in for the engine's spawn: runs its actions at the same time. */
package com.wiyun.engine.actions;

public class Spawn extends IntervalAction {
	final FiniteTimeAction[] actions;

	Spawn(FiniteTimeAction[] actions) {
		super(longest(actions));
		this.actions = actions;
	}

	static float longest(FiniteTimeAction[] actions) {
		float duration = 0;
		for (FiniteTimeAction action : actions) {
			duration = Math.max(duration, action.duration);
		}
		return duration;
	}

	public static Spawn make(FiniteTimeAction... actions) {
		return new Spawn(actions);
	}

	public Action copy() {
		return new Spawn(Sequence.copies(actions));
	}

	protected void began() {
		for (FiniteTimeAction action : actions) {
			action.start(target);
		}
	}

	public void step(float dt) {
		elapsed += dt;
		boolean all = true;
		for (FiniteTimeAction action : actions) {
			if (!action.done) {
				action.step(dt);
			}
			all &= action.done;
		}
		updated(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
		if (all) {
			finish();
		}
	}
}

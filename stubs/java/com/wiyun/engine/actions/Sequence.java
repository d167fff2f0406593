/* Stand-in for the engine's sequence: runs its actions one after another. */
package com.wiyun.engine.actions;

public class Sequence extends IntervalAction {
	final FiniteTimeAction[] actions;
	int current;

	Sequence(FiniteTimeAction[] actions) {
		super(total(actions));
		this.actions = actions;
	}

	static float total(FiniteTimeAction[] actions) {
		float duration = 0;
		for (FiniteTimeAction action : actions) {
			duration += action.duration;
		}
		return duration;
	}

	public static Sequence make(FiniteTimeAction... actions) {
		return new Sequence(actions);
	}

	public Action copy() {
		return new Sequence(copies(actions));
	}

	static FiniteTimeAction[] copies(FiniteTimeAction[] actions) {
		FiniteTimeAction[] copies = new FiniteTimeAction[actions.length];
		for (int i = 0; i < actions.length; i++) {
			copies[i] = (FiniteTimeAction) actions[i].copy();
		}
		return copies;
	}

	protected void began() {
		current = 0;
		actions[0].start(target);
	}

	/** An action of no duration runs as soon as the one before it ends. */
	public void step(float dt) {
		elapsed += dt;
		actions[current].step(dt);
		while (actions[current].done && current + 1 < actions.length) {
			actions[++current].start(target);
			if (actions[current].duration <= 0) {
				actions[current].step(0);
			}
		}
		updated(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
		if (actions[current].done) {
			finish();
		}
	}

	public void cancel() {
		super.cancel();
		actions[current].cancel();
	}
}

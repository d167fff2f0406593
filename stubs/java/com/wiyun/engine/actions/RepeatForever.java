/* Stand-in for the engine's endless repeat: restarts its action each time it ends; never stops. */
package com.wiyun.engine.actions;

public class RepeatForever extends Action {
	final IntervalAction action;

	RepeatForever(IntervalAction action) {
		this.action = action;
	}

	public static RepeatForever make(IntervalAction action) {
		return new RepeatForever(action);
	}

	public Action copy() {
		return new RepeatForever((IntervalAction) action.copy());
	}

	protected void began() {
		action.start(target);
	}

	public void step(float dt) {
		action.step(dt);
		if (action.done) {
			action.start(target);
		}
	}
}

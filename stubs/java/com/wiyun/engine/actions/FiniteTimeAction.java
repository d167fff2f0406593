/* Stand-in for the engine's action with a duration. */
package com.wiyun.engine.actions;

public abstract class FiniteTimeAction extends Action {
	protected final float duration;

	protected FiniteTimeAction(float duration) {
		this.duration = duration;
	}
}

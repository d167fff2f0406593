/*
 * Stand-in for the engine's action: it runs over game time on a node, and tells its callback
 * when it starts, each frame, and when it stops.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public abstract class Action {
	/** The game writes callbacks in both forms: onStart/onUpdate/onStop, and onCallback on stop. */
	public interface Callback {
		default void onStart(int action) {
		}

		default void onUpdate(int action, float t) {
		}

		default void onStop(int action) {
		}

		default void onCallback(Node target) {
		}
	}

	protected Node target;
	protected float elapsed;
	Callback callback;
	boolean done = true;

	public Action autoRelease() {
		return this;
	}

	public abstract Action copy();

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public boolean isDone() {
		return done;
	}

	public void start(Node target) {
		this.target = target;
		elapsed = 0;
		done = false;
		began();
		if (callback != null) {
			callback.onStart(hashCode());
		}
	}

	protected void began() {
	}

	public abstract void step(float dt);

	protected void updated(float t) {
		if (callback != null) {
			callback.onUpdate(hashCode(), t);
		}
	}

	/** Ends the action: onStop, then onCallback with the target. */
	protected void finish() {
		done = true;
		if (callback != null) {
			callback.onStop(hashCode());
			callback.onCallback(target);
		}
	}

	/** Stopped from outside, as by stopAllActions: no callback. */
	public void cancel() {
		done = true;
	}
}

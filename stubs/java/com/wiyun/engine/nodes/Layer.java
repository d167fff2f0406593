/* Stand-in for the engine's layer: a node that can take the touches the Director hands on. */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

public class Layer extends Node {
	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}
}

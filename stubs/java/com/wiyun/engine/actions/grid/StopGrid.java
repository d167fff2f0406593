/* Stand-in for the engine's grid reset: instant, as no grid is drawn. */
package com.wiyun.engine.actions.grid;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;

public class StopGrid extends IntervalAction {
	StopGrid() {
		super(0);
	}

	public static StopGrid make() {
		return new StopGrid();
	}

	public Action copy() {
		return new StopGrid();
	}
}

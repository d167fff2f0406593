/* Stand-in for the engine's page control: only the callback type that the game implements. */
package com.wiyun.engine.nodes;

public class PageControl {
	public interface IPageControlCallback {
		void onPageClicked(int whichPage, int type);

		void onPageChanged(int currentPage, int totalPages);

		void onPagePositionChanged(int whichPage, int type, float positionNormalized);
	}
}

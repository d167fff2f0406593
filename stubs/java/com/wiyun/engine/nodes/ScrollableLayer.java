/* Stand-in for the engine's scrollable layer: only the callback type that the game implements. */
package com.wiyun.engine.nodes;

public class ScrollableLayer {
	public interface IScrollableLayerCallback {
		void onScrollOffsetChanged(int scrollOffset);

		void onStartFling(int whichOne);

		void onEndFling(int whichOne);

		void onScrollableChildNotVisible(int whichPage, int type);
	}
}

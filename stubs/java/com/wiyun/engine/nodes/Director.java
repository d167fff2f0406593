/*
 * Stand-in for the engine's director. Nothing is drawn: once attached to the surface view it runs
 * frames on the main looper at a fixed step, applying a pending scene change, firing timers,
 * advancing actions and moving nodes of the running scene, and it hands touches to buttons and
 * touch-enabled layers.
 */
package com.wiyun.engine.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Director {
	public interface IDirectorLifecycleListener {
		void onSurfaceCreated();

		void onSurfaceChanged(int width, int height);

		void onSurfaceDestroyed();

		void onDirectorPaused();

		void onDirectorResumed();

		void onDirectorEnded();

		void onDirectorScreenCaptured(String filePath);
	}

	public static final long FRAME_MILLIS = 16;
	private static final Director instance = new Director();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		public void run() {
			step(FRAME_MILLIS / 1000f);
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};
	private final List<Scene> scenes = new ArrayList<Scene>();
	private final List<IDirectorLifecycleListener> listeners = new ArrayList<IDirectorLifecycleListener>();
	private volatile Scene pendingScene;
	private View view;
	private boolean running, uiPaused;
	private Button pressed;

	public static Director getInstance() {
		return instance;
	}

	/** Starts the frames on a new view, with no scene, timer or listener left from an earlier one. */
	public void attachInView(View view) {
		end();
		this.view = view;
		resume();
	}

	public Context getContext() {
		return view.getContext();
	}

	public WYSize getWindowSize() {
		return new WYSize(view.getResources().getDisplayMetrics().widthPixels,
				view.getResources().getDisplayMetrics().heightPixels);
	}

	public WYPoint convertToGL(float x, float y) {
		return new WYPoint(x, getWindowSize().height - y);
	}

	public void addLifecycleListener(IDirectorLifecycleListener listener) {
		listeners.add(listener);
	}

	public void setAllowBackgroundRunning(boolean allow) {
	}

	/**
	 * Answers from one fixed name here, unlike the engine, which checks the extension list that
	 * the GL driver reports.
	 */
	public boolean isExtensionSupported(String name) {
		return "GL_OES_framebuffer_object".equals(name);
	}

	/**
	 * Writes no file and never calls onDirectorScreenCaptured in this stub; the engine saves a
	 * capture of the screen to the path and reports it to its listeners.
	 */
	public void makeScreenshot(String path) {
	}

	public void runWithScene(Scene scene) {
		scenes.clear();
		scenes.add(scene);
	}

	/** May be called from any thread: the change is applied at the next frame. */
	public void replaceScene(Scene scene) {
		pendingScene = scene;
	}

	public void pushScene(Scene scene) {
		scenes.add(scene);
	}

	/** Popping the last scene leaves none running. */
	public void popScene() {
		if (!scenes.isEmpty()) {
			scenes.remove(scenes.size() - 1).cleanup();
		}
	}

	public Scene getRunningScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	public void pause() {
		running = false;
		handler.removeCallbacks(frame);
		for (IDirectorLifecycleListener listener : listeners) {
			listener.onDirectorPaused();
		}
	}

	public void resume() {
		if (!running) {
			running = true;
			handler.postDelayed(frame, FRAME_MILLIS);
			for (IDirectorLifecycleListener listener : listeners) {
				listener.onDirectorResumed();
			}
		}
	}

	public void end() {
		pause();
		for (IDirectorLifecycleListener listener : listeners) {
			listener.onDirectorEnded();
		}
		listeners.clear();
		scenes.clear();
		pendingScene = null;
		Scheduler.getInstance().timers.clear();
		uiPaused = false;
	}

	/** Freezes timers, actions and motion; touches still reach the scene. */
	public void pauseUI() {
		uiPaused = true;
	}

	public void resumeUI() {
		uiPaused = false;
	}

	public boolean isUIPaused() {
		return uiPaused;
	}

	void step(float dt) {
		Scene next = pendingScene;
		if (next != null) {
			pendingScene = null;
			popScene();
			scenes.add(next);
		}
		if (uiPaused) {
			return;
		}
		Scheduler.getInstance().tick(dt);
		Scene scene = getRunningScene();
		if (scene != null) {
			for (Node node : nodes(scene, new ArrayList<Node>())) {
				if (node.parent != null || node == scene) {
					node.step(dt);
				}
			}
		}
	}

	/** The node and all below it, as drawn: each node's children in z order. */
	private static List<Node> nodes(Node node, List<Node> list) {
		list.add(node);
		for (Node child : sorted(node)) {
			nodes(child, list);
		}
		return list;
	}

	private static List<Node> sorted(Node node) {
		List<Node> children = new ArrayList<Node>(node.children);
		Collections.sort(children, new Comparator<Node>() {
			public int compare(Node a, Node b) {
				return a.zOrder - b.zOrder;
			}
		});
		return children;
	}

	/**
	 * A touch goes first to the topmost enabled, visible button under it, which is clicked when
	 * the touch lifts; otherwise to the running scene's touch-enabled layers.
	 */
	public boolean dispatchTouch(MotionEvent event) {
		Scene scene = getRunningScene();
		if (scene == null) {
			return false;
		}
		WYPoint p = convertToGL(event.getX(0), event.getY(0));
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			pressed = buttonAt(scene, p);
		}
		if (pressed != null) {
			if (action == MotionEvent.ACTION_UP && buttonAt(scene, p) == pressed) {
				Button button = pressed;
				pressed = null;
				button.click();
			}
			return true;
		}
		for (Node node : nodes(scene, new ArrayList<Node>())) {
			if (node instanceof Layer && node.touchEnabled && node.visible) {
				Layer layer = (Layer) node;
				if (action == MotionEvent.ACTION_DOWN) {
					layer.wyTouchesBegan(event);
				} else if (action == MotionEvent.ACTION_MOVE) {
					layer.wyTouchesMoved(event);
				} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
					layer.wyTouchesEnded(event);
				}
			}
		}
		return true;
	}

	private static Button buttonAt(Node node, WYPoint p) {
		Button found = null;
		if (!node.visible) {
			return null;
		}
		WYPoint local = node.parent == null ? p : node.fromParent(p);
		if (node instanceof Button && node.enabled && local.x >= 0 && local.y >= 0
				&& local.x <= node.width && local.y <= node.height) {
			found = (Button) node;
		}
		for (Node child : sorted(node)) {
			Button b = buttonAt(child, local);
			found = b != null ? b : found;
		}
		return found;
	}
}

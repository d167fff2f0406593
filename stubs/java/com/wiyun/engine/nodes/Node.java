/*
 * Stand-in for the engine's scene graph node. Nothing is drawn; position, anchor, scale,
 * rotation, children, actions and motion are kept and run by the Director's frames.
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.List;

public class Node {
	float x, y, anchorX, anchorY, width, height, rotation;
	float scaleX = 1, scaleY = 1;
	float velocityX, velocityY, accelerationY;
	boolean visible = true, enabled = true, touchEnabled, actionsPaused;
	int zOrder, alpha = 255;
	Object userData;
	Node parent;
	final List<Node> children = new ArrayList<Node>();
	final List<Action> actions = new ArrayList<Action>();

	public Node autoRelease() {
		return this;
	}

	public void autoRelease(boolean release) {
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setAnchorY(float y) {
		anchorY = y;
	}

	public void setContentSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setScale(float scale) {
		scaleX = scaleY = scale;
	}

	public void setScaleX(float scale) {
		scaleX = scale;
	}

	public void setScaleY(float scale) {
		scaleY = scale;
	}

	public float getScale() {
		return scaleX;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getRotation() {
		return rotation;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setZOrder(int zOrder) {
		this.zOrder = zOrder;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	public Object getUserData() {
		return userData;
	}

	public void setTouchEnabled(boolean touchEnabled) {
		this.touchEnabled = touchEnabled;
	}

	public void setVelocity(float x, float y) {
		velocityX = x;
		velocityY = y;
	}

	public void setAccelerationY(float y) {
		accelerationY = y;
	}

	public void addChild(Node child) {
		if (child.parent != null) {
			child.parent.children.remove(child);
		}
		child.parent = this;
		children.add(child);
	}

	/** Detaches the child; cleanup stops its actions and those below it. */
	public void removeChild(Node child, boolean cleanup) {
		if (child == null || !children.remove(child)) {
			return;
		}
		child.parent = null;
		if (cleanup) {
			child.cleanup();
		}
	}

	void cleanup() {
		stopAllActions();
		for (Node child : new ArrayList<Node>(children)) {
			child.cleanup();
		}
	}

	public void runAction(Action action) {
		actions.remove(action);
		actions.add(action);
		action.start(this);
	}

	public void stopAllActions() {
		for (Action action : actions) {
			action.cancel();
		}
		actions.clear();
	}

	public void pauseAllActions() {
		actionsPaused = true;
	}

	public void resumeAllActions() {
		actionsPaused = false;
	}

	/** The axis-aligned box of the scaled, rotated content in the parent's space. */
	public WYRect getBoundingBoxRelativeToParent() {
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (int i = 0; i < 4; i++) {
			WYPoint p = toParent(i % 2 == 0 ? 0 : width, i < 2 ? 0 : height);
			minX = Math.min(minX, p.x);
			minY = Math.min(minY, p.y);
			maxX = Math.max(maxX, p.x);
			maxY = Math.max(maxY, p.y);
		}
		return new WYRect(minX, minY, maxX - minX, maxY - minY);
	}

	/** Maps a point of this node's content (origin at its lower-left corner) into its parent. */
	WYPoint toParent(float px, float py) {
		double a = Math.toRadians(-rotation);
		float lx = (px - anchorX * width) * scaleX, ly = (py - anchorY * height) * scaleY;
		return new WYPoint(x + (float) (lx * Math.cos(a) - ly * Math.sin(a)),
				y + (float) (lx * Math.sin(a) + ly * Math.cos(a)));
	}

	/** Maps a point of the parent's space into this node's content, the inverse of toParent. */
	WYPoint fromParent(WYPoint p) {
		double a = Math.toRadians(rotation);
		float dx = p.x - x, dy = p.y - y;
		float lx = (float) (dx * Math.cos(a) - dy * Math.sin(a)), ly = (float) (dx * Math.sin(a) + dy * Math.cos(a));
		return new WYPoint(lx / scaleX + anchorX * width, ly / scaleY + anchorY * height);
	}

	/** One frame: actions advance, then v += a*dt and position += v*dt. */
	void step(float dt) {
		if (!actionsPaused) {
			for (Action action : new ArrayList<Action>(actions)) {
				if (!action.isDone()) {
					action.step(dt);
				}
			}
			for (int i = actions.size() - 1; i >= 0; i--) {
				if (actions.get(i).isDone()) {
					actions.remove(i);
				}
			}
		}
		velocityY += accelerationY * dt;
		x += velocityX * dt;
		y += velocityY * dt;
	}
}

/*
 * Stand-in for the engine's button: a touch that the Director finds on it calls the target's
 * method by name.
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class Button extends Sprite {
	final Object target;
	final String selector;

	Button(Texture2D normal, Object target, String selector) {
		super(normal);
		this.target = target;
		this.selector = selector;
	}

	public static Button make(int normal, int selected, Node target, String selector) {
		return new Button(Texture2D.makePNG(normal), target, selector);
	}

	public void setTexture(Texture2D normal, Texture2D selected, Texture2D disabled, Texture2D focused) {
		setTexture(normal);
	}

	/**
	 * Pressing never scales the button in this stub; the engine scales it by this factor while it
	 * is held.
	 */
	public void setClickScale(float scale) {
	}

	void click() {
		try {
			target.getClass().getMethod(selector).invoke(target);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(selector, e);
		}
	}
}

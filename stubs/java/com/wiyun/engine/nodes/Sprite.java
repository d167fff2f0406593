/* Stand-in for the engine's sprite: a node the size of its texture, anchored at its centre. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class Sprite extends Node {
	Texture2D texture;
	boolean autoFit;

	protected Sprite(Texture2D texture) {
		anchorX = anchorY = 0.5f;
		setTexture(texture);
	}

	public static Sprite make(Texture2D texture) {
		return new Sprite(texture);
	}

	public void setTexture(Texture2D texture) {
		this.texture = texture;
		if (!autoFit && texture != null) {
			setContentSize(texture.getWidth(), texture.getHeight());
		}
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void setAutoFit(boolean autoFit) {
		this.autoFit = autoFit;
	}
}

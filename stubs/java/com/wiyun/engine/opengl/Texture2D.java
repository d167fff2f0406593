/*
 * Stand-in for the engine's texture: nothing is loaded to a GPU; the width and height are read
 * from the app's drawable.
 */
package com.wiyun.engine.opengl;

import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

public class Texture2D {
	public final int resId;
	final float width, height;

	Texture2D(int resId) {
		this.resId = resId;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(Director.getInstance().getContext().getResources(), resId, options);
		width = options.outWidth;
		height = options.outHeight;
	}

	public static Texture2D makePNG(int resId) {
		return new Texture2D(resId);
	}

	public static Texture2D makeJPG(int resId) {
		return new Texture2D(resId);
	}

	public void loadTexture() {
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}

/* Stand-in for the engine's text label: keeps its text and colour; nothing is drawn. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;

public class Label extends Node {
	String text;
	WYColor3B color;

	public static Label make(String text, float fontSize, int style) {
		Label label = new Label();
		label.anchorX = label.anchorY = 0.5f;
		label.text = text;
		return label;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setColor(WYColor3B color) {
		this.color = color;
	}
}

/*
 * Stand-in for the engine's atlas manager: reads the frame names and rectangles of a Zwoptex
 * plist, and makes sprites the size of a frame.
 */
package com.wiyun.engine.utils;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

public class ZwoptexManager {
	private static final Map<String, Map<String, float[]>> frames = new ConcurrentHashMap<String, Map<String, float[]>>();
	private static final Map<String, Texture2D> textures = new ConcurrentHashMap<String, Texture2D>();

	/** Reads the plist's "frames" dictionary: each key a frame name, each "frame" {{x,y},{w,h}}. */
	public static void addZwoptex(String name, int rawId, Texture2D texture) {
		Map<String, float[]> atlas = new LinkedHashMap<String, float[]>();
		try (InputStream in = Director.getInstance().getContext().getResources().openRawResource(rawId)) {
			Element root = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getElementsByTagName("dict").item(0);
			Element dict = (Element) valueOf(root, "frames");
			for (Node key = dict.getFirstChild(); key != null; key = key.getNextSibling()) {
				if ("key".equals(key.getNodeName())) {
					// Only each frame's "frame" rectangle is read; the plist's offset, rotated and
					// sourceSize entries are skipped, which the engine uses to place and turn
					// trimmed or rotated frames.
					String[] rect = valueOf((Element) next(key), "frame").getTextContent().replaceAll("[{} ]", "").split(",");
					atlas.put(key.getTextContent(), new float[] { Float.parseFloat(rect[0]), Float.parseFloat(rect[1]),
							Float.parseFloat(rect[2]), Float.parseFloat(rect[3]) });
				}
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("atlas " + name, e);
		}
		frames.put(name, atlas);
		textures.put(name, texture);
	}

	private static Node next(Node node) {
		do {
			node = node.getNextSibling();
		} while (!(node instanceof Element));
		return node;
	}

	private static Node valueOf(Element dict, String key) {
		for (Node node = dict.getFirstChild(); node != null; node = node.getNextSibling()) {
			if ("key".equals(node.getNodeName()) && key.equals(node.getTextContent())) {
				return next(node);
			}
		}
		throw new IllegalArgumentException("no " + key);
	}

	public static String[] getFrameNames(String name) {
		return frames.get(name).keySet().toArray(new String[0]);
	}

	/** Looks the frame up in every atlas added. */
	public static Sprite makeSprite(String frameName) {
		for (String name : frames.keySet()) {
			if (frames.get(name).containsKey(frameName)) {
				return makeSprite(name, frameName, textures.get(name));
			}
		}
		return null;
	}

	public static Sprite makeSprite(String name, String frameName, Texture2D texture) {
		float[] rect = frames.get(name).get(frameName);
		// The sprite keeps the whole atlas texture and only takes the frame's size, where the
		// engine's sprite shows just the frame's region.
		Sprite sprite = Sprite.make(texture);
		sprite.setAutoFit(true);
		sprite.setContentSize(rect[2], rect[3]);
		return sprite;
	}
}

/*
 * Adds nothing to the engine's Node, so it behaves exactly as Node.
 */
package com.lanvara.chickens;

import com.wiyun.engine.nodes.Node;

public class ShowSprite extends Node {
}

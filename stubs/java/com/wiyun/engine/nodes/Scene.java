/* Stand-in for the engine's scene: the root node that the Director runs. */
package com.wiyun.engine.nodes;

public class Scene extends Node {
}

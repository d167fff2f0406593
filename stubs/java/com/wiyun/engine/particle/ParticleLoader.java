/* Stand-in for the engine's particle loader: the definition is not parsed, as nothing is drawn. */
package com.wiyun.engine.particle;

public class ParticleLoader {
	public static QuadParticleSystem load(int rawId) {
		return new QuadParticleSystem();
	}
}

/* Stand-in for the engine's quad particle system. */
package com.wiyun.engine.particle;

public class QuadParticleSystem extends ParticleSystem {
}

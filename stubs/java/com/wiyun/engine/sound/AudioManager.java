/* Stand-in for the engine's audio: plays no sound, but keeps which music is playing. */
package com.wiyun.engine.sound;

public class AudioManager {
	private static int music;
	private static boolean musicPaused;

	public static void preloadEffect(int resId, int format) {
	}

	public static void playEffect(int resId) {
	}

	public static void playBackgroundMusic(int resId, int format, int loops) {
		music = resId;
		musicPaused = false;
	}

	public static void pauseBackgroundMusic() {
		musicPaused = true;
	}

	public static void resumeBackgroundMusic() {
		musicPaused = false;
	}

	public static void stopBackgroundMusic() {
		music = 0;
	}

	/** The music that is playing now, or 0. */
	public static int getBackgroundMusic() {
		return musicPaused ? 0 : music;
	}
}

/* Stand-in for the ad service's request. No ad service is here. */
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public enum ErrorCode {
		/**
		 * Only NO_FILL here; the real enum has more codes.
		 */
		NO_FILL
	}

	final Set<String> testDevices = new HashSet<String>();

	public void addTestDevice(String device) {
		testDevices.add(device);
	}
}

/* Stand-in for the ad service's banner size. No ad service is here. */
package com.google.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}

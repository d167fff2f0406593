/* Stand-in for the ad service's ad type. No ad service is here. */
package com.google.ads;

public interface Ad {
}

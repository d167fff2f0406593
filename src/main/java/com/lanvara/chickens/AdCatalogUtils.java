/*
 * Static helpers for a screen-size test and for building the ad request MainActivity loads into
 * its banner.
 */
package com.lanvara.chickens;

import android.content.Context;
import android.content.res.Configuration;

import com.google.ads.AdRequest;

public class AdCatalogUtils {

    private AdCatalogUtils() {}

    public static boolean isExtraLargeScreen(Context context) {
        // Masking keeps only the size bits of screenLayout, which also packs other flags.
        return (context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }


    public static AdRequest createAdRequest() {
        AdRequest adRequest = new AdRequest();
        if (MainActivity.isADTestMode) {
            // 测试模式下只在模拟器上请求测试广告
            adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
        }
        return adRequest;
    }
}

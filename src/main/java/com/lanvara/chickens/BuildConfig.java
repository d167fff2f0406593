package com.lanvara.chickens;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

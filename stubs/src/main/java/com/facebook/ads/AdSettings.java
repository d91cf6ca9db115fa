package com.facebook.ads;

import android.util.Log;

/**
 * Stand-in for the Audience Network SDK's settings, which can't be had here: a test device is
 * only logged, since the stand-in serves no live ads.
 */
public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
        Log.i(AdLoads.TAG, "test device " + deviceIdHash);
    }
}

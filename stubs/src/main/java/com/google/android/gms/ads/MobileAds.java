package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for the Google Mobile Ads SDK's entry point, which can't be had here: there is no SDK
 * to start, so initialize only logs that it ran.
 */
public class MobileAds {
    public static void initialize(Context context) {
        Log.i(AdRequest.TAG, "initialize");
    }

    /**
     * New object per call, unlike the SDK's singleton.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}

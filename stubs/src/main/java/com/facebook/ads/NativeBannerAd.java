package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's native banner ad, which can't be had here.
 */
public class NativeBannerAd extends NativeAd {
    /**
     * In the SDK this class does not extend NativeAd.
     */
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}

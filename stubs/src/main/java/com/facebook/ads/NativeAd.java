package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's native ad, which can't be had here: no layout of its
 * own is given, so it shows as a block of a fixed height.
 */
public class NativeAd extends AdBlockView {
    /**
     * Unlike the SDK's NativeAd, this is a View.
     */
    public NativeAd(Context context, String placementId) {
        super(context, placementId, 100);
    }

    /** No views were registered for interaction with the stand-in, so none are detached. */
    public void unregisterView() {
    }
}

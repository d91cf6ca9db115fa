package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's interstitial, which can't be had here.
 */
public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {
    /**
     * The context is ignored here.
     */
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    void watchToTheEnd() {
        m_listener.onInterstitialDisplayed(this);
        m_listener.onInterstitialDismissed(this);
    }
}

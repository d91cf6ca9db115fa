package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's interstitial, which can't be had here.
 */
public class InterstitialAd extends FullScreenAd {
    private String m_adUnitId;
    private AdListener m_adListener = new AdListener();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        m_adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        m_adListener = adListener;
    }

    /**
     * No ad unit id fails the load here; the SDK throws.
     */
    public void loadAd(AdRequest adRequest) {
        load(m_adUnitId, adRequest, () -> m_adListener.onAdLoaded(), errorCode -> m_adListener.onAdFailedToLoad(errorCode));
    }

    @Override
    protected void watchToTheEnd() {
        m_adListener.onAdOpened();
        m_adListener.onAdClosed();
    }
}

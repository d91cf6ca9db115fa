package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

/**
 * Stand-in for the Google Mobile Ads SDK's rewarded video, which can't be had here.
 */
public class RewardedVideoAd extends FullScreenAd {
    private RewardedVideoAdListener m_listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        m_listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        load(adUnitId, adRequest, () -> m_listener.onRewardedVideoAdLoaded(),
                errorCode -> m_listener.onRewardedVideoAdFailedToLoad(errorCode));
    }

    @Override
    protected void watchToTheEnd() {
        m_listener.onRewardedVideoAdOpened();
        m_listener.onRewardedVideoStarted();
        m_listener.onRewarded(new RewardItem());
        m_listener.onRewardedVideoCompleted();
        m_listener.onRewardedVideoAdClosed();
    }
}

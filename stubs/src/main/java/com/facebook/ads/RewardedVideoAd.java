package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's rewarded video, which can't be had here.
 */
public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {
    /**
     * The context is ignored here.
     */
    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    void watchToTheEnd() {
        m_listener.onRewardedVideoCompleted();
        m_listener.onRewardedVideoClosed();
    }
}

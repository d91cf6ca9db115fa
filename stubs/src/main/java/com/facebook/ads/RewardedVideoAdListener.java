package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's rewarded video listener, which can't be had here.
 */
public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}

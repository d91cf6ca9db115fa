package com.google.android.gms.ads.reward;

/**
 * Stand-in for the Google Mobile Ads SDK's reward, which can't be had here: handed to onRewarded,
 * which reads nothing of it.
 */
public class RewardItem {
}

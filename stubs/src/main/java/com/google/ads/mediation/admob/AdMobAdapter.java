package com.google.ads.mediation.admob;

/**
 * Stand-in for the Google Mobile Ads SDK's AdMob adapter, which can't be had here: only its class
 * is used, as the key of an ad request's network extras.
 */
public class AdMobAdapter {
}

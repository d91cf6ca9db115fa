/*
 * Lazily made singleton: getInstance is synchronized, so racing first calls make one instance, and
 * every initSdk call reaches MobileAds.initialize.
 */
package com.telsanor.shelln.coren;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the Google Mobile Ads SDK once CoreMain.init has a context.
 */
public class ErAdManager {
	
	private static ErAdManager m_this = null;
	
	public static synchronized ErAdManager getInstance() {
		if(m_this == null)
			m_this = new ErAdManager();
		return m_this;
	}
	
	public void initSdk(Context context) {
		MobileAds.initialize(context);
	}
}

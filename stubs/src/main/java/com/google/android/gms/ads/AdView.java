package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Google Mobile Ads SDK's banner view, which can't be had here: a solid block of
 * its ad size, in this network's colour.
 */
public class AdView extends View {
    private String m_adUnitId;
    private AdListener m_adListener = new AdListener();

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFF1565C0);
    }

    public void setAdUnitId(String adUnitId) {
        m_adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(Math.round(adSize.m_widthDp * density),
                Math.round(adSize.m_heightDp * density)));
    }

    public void setAdListener(AdListener adListener) {
        m_adListener = adListener;
    }

    /**
     * With no ad unit id this reports a failed load; the SDK throws IllegalStateException.
     */
    public void loadAd(AdRequest adRequest) {
        adRequest.load(m_adUnitId, () -> m_adListener.onAdLoaded(), errorCode -> m_adListener.onAdFailedToLoad(errorCode));
    }
}

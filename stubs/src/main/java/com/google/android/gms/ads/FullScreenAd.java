package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.IntConsumer;

/**
 * Part of the Google Mobile Ads stand-in, not of the SDK: an interstitial or rewarded ad. show()
 * of a loaded ad plays, on the main looper, a viewer who watches it to the end and closes it.
 */
public abstract class FullScreenAd {
    private boolean m_loaded = false;

    protected void load(String adUnitId, AdRequest adRequest, final Runnable onLoaded, IntConsumer onFailed) {
        adRequest.load(adUnitId, () -> {
            m_loaded = true;
            onLoaded.run();
        }, onFailed);
    }

    public boolean isLoaded() {
        return m_loaded;
    }

    public void show() {
        if (!m_loaded) return;
        m_loaded = false;
        new Handler(Looper.getMainLooper()).post(this::watchToTheEnd);
    }

    /** What the listener hears from a viewer who watches the shown ad to the end and closes it. */
    protected abstract void watchToTheEnd();
}

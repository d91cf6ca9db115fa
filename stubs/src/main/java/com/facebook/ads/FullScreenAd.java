package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the Audience Network stand-in: an interstitial or rewarded ad. show() of a loaded ad
 * plays, on the main looper, a viewer who watches it to the end and closes it.
 */
abstract class FullScreenAd<L extends AdListener> implements Ad {
    private final String m_placementId;
    L m_listener;
    private boolean m_loaded = false;

    FullScreenAd(String placementId) {
        m_placementId = placementId;
    }

    public void setAdListener(L listener) {
        m_listener = listener;
    }

    public void loadAd() {
        AdLoads.finish(this, m_placementId, m_listener, () -> m_loaded = true);
    }

    public boolean isAdLoaded() {
        return m_loaded;
    }

    /**
     * The SDK's show() returns whether it showed; this one returns nothing.
     */
    public void show() {
        if (!m_loaded) return;
        m_loaded = false;
        new Handler(Looper.getMainLooper()).post(this::watchToTheEnd);
    }

    /** What the listener hears from a viewer who watches the shown ad to the end and closes it. */
    abstract void watchToTheEnd();

    @Override
    public void destroy() {
        m_loaded = false;
    }
}

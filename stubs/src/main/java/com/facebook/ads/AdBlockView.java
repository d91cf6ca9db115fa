package com.facebook.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Part of the Audience Network stand-in: a banner or native ad is a View, a full-width solid
 * block of its height, in this network's colour.
 */
abstract class AdBlockView extends FrameLayout implements Ad {
    private final String m_placementId;
    private AdListener m_listener;

    AdBlockView(Context context, String placementId, int heightDp) {
        super(context);
        m_placementId = placementId;
        setBackgroundColor(0xFF2E7D32);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(heightDp * getResources().getDisplayMetrics().density)));
    }

    public void setAdListener(AdListener listener) {
        m_listener = listener;
    }

    public void loadAd() {
        AdLoads.finish(this, m_placementId, m_listener, () -> { });
    }

    @Override
    public void destroy() {
        removeAllViews();
    }
}

package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's banner view, which can't be had here.
 */
public class AdView extends AdBlockView {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context, placementId, adSize.m_heightDp);
    }
}

package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the Audience Network stand-in: how its ads load. A load finishes later on the main
 * looper; an empty placement id fails, any other is filled.
 */
final class AdLoads {
    static final String TAG = "AudienceNetwork";

    static void finish(final Ad ad, final String placementId, final AdListener listener, final Runnable onFilled) {
        // No network request is made, unlike the SDK's loads.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(ad, new AdError("No fill: no placement id"));
            } else {
                onFilled.run();
                listener.onAdLoaded(ad);
            }
        });
    }
}

package com.google.android.gms.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.IntConsumer;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest, which can't be had here. It keeps the
 * network extras (npa) and the test device, logs each load with them, and fills every request
 * that names an ad unit.
 */
public class AdRequest {
    static final String TAG = "Ads";
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final Bundle m_networkExtras;
    private final String m_testDevice;

    private AdRequest(Builder builder) {
        m_networkExtras = builder.m_networkExtras;
        m_testDevice = builder.m_testDevice;
    }

    public static class Builder {
        private Bundle m_networkExtras = new Bundle();
        private String m_testDevice = null;

        /**
         * The adapter class is ignored and a later call replaces the bundle; the SDK keeps one
         * bundle per adapter.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            m_networkExtras = networkExtras;
            return this;
        }

        /**
         * Only the last device is kept; the SDK keeps them all.
         */
        public Builder addTestDevice(String deviceId) {
            m_testDevice = deviceId;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }

    /**
     * Logs the load, then, later on the main looper, runs onLoaded, or hands onFailed an error
     * code when no ad unit is named.
     */
    void load(final String adUnitId, final Runnable onLoaded, final IntConsumer onFailed) {
        Log.i(TAG, "load " + adUnitId + " npa=" + m_networkExtras.getString("npa") + " testDevice=" + m_testDevice);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                onFailed.accept(ERROR_CODE_INVALID_REQUEST);
            } else {
                onLoaded.run();
            }
        });
    }
}

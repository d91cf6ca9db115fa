package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's start-up, which can't be had here.
 */
public class AudienceNetworkAds {
    private static boolean s_initialized = false;

    /** The stand-in runs no ad process of its own. */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }

    public static boolean isInitialized(Context context) {
        return s_initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult initResult);
    }

    /**
     * The SDK's InitResult has isSuccess and getMessage; this one has neither.
     */
    public static class InitResult {
    }

    public static class InitSettingsBuilder {
        private InitListener m_initListener;

        public InitSettingsBuilder withInitListener(InitListener initListener) {
            m_initListener = initListener;
            return this;
        }

        public void initialize() {
            s_initialized = true;
            if (m_initListener != null) m_initListener.onInitialized(new InitResult());
        }
    }
}

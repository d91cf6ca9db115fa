package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's load error, which can't be had here.
 */
public class AdError {
    /**
     * Unlike the SDK's AdError, no error code is kept.
     */
    private final String m_errorMessage;

    AdError(String errorMessage) {
        m_errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return m_errorMessage;
    }
}

package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's load error, which can't be had here.
 */
public class AdError {
    private final int m_errorCode;
    private final String m_errorMessage;

    AdError(int errorCode, String errorMessage) {
        m_errorCode = errorCode;
        m_errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return m_errorCode;
    }

    public String getErrorMessage() {
        return m_errorMessage;
    }
}

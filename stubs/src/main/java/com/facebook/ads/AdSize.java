package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's banner size, which can't be had here: full width, its
 * height in dp.
 */
public class AdSize {
    /**
     * The SDK defines more sizes than this one.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int m_heightDp;

    private AdSize(int heightDp) {
        m_heightDp = heightDp;
    }
}

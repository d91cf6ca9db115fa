package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's AdSize, which can't be had here: a banner's size in dp.
 */
public class AdSize {
    /**
     * The SDK defines many more sizes.
     */
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    final int m_widthDp;
    final int m_heightDp;

    private AdSize(int widthDp, int heightDp) {
        m_widthDp = widthDp;
        m_heightDp = heightDp;
    }
}

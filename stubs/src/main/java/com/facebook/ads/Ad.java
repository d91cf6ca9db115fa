package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's ad, which can't be had here.
 */
public interface Ad {
    void destroy();
}

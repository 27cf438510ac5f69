// Stand-in for the Audience Network ad SDK's AdSize: the ad service is not rebuilt here.
package com.facebook.ads;

/** A banner size, given as its height in dp. */
public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}

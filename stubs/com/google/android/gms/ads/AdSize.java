// Plain stand-in for the AdMob banner size, which is not served here: a size in dp.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Only BANNER, 320 by 50 dp, exists here; the real class has more sizes.
     */
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width, height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

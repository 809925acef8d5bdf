package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's banner size. The adaptive height is the height of the widest standard
 * banner that fits the width: 90 dp from 728 dp on, 60 dp from 468 dp on, else 50 dp.
 */
public class AdSize {
    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public static AdSize getLandscapeAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width >= 728 ? 90 : width >= 468 ? 60 : 50);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}

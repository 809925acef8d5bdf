package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Stand-in for AdMob's banner view. An ad unit has fill unless the system property ads.nofill (a
 * comma-separated list) names it; with fill the view shows a plain placeholder with the word "Ad",
 * and a tap on it is reported as a click. Callbacks come on the main looper.
 */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final boolean fill = !Arrays.asList(System.getProperty("ads.nofill", "").split(",")).contains(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fill) {
                adListener.onAdFailedToLoad(new LoadAdError("No fill"));
                return;
            }
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.BLACK);
            placeholder.setBackgroundColor(Color.rgb(255, 214, 90));
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, adSize.getHeightInPixels(getContext())));
            setOnClickListener(v -> adListener.onAdClicked());
            adListener.onAdLoaded();
        });
    }
}

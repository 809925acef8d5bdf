package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

/**
 * Stand-in for Play's in-app review; the store's review flow is not rebuilt. The request succeeds
 * with a ReviewInfo; the launch runs the flow, says so in the log (tag "ReviewManager"), and
 * succeeds.
 */
public class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Log.i("ReviewManager", "Review flow launched");
        return new Task<>(null);
    }
}

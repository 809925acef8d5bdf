package com.google.android.play.core.review;

/**
 * Stand-in for Play's review flow handle.
 */
public class ReviewInfo {
}

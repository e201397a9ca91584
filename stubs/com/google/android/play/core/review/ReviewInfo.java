// Stand-in for the store's in-app review token (a store service, not served here).
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}

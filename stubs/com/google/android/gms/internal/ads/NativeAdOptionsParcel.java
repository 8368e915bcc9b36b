// Stand-in for Google Mobile Ads (not available here): native ad options (kept, not acted on).
package com.google.android.gms.internal.ads;

public class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation,
                                 boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
                                 boolean customMuteThisAd, int mediaAspectRatio, int swipeGestureDirection,
                                 boolean tapsAllowedInSwipe) {
    }
}

// Stand-in for Google Mobile Ads (not available here): the ad listener; onAdFailedToLoad is told of a failed load.
package com.google.android.gms.ads;

/**
 * Only one callback here; the real class has more, such as onAdLoaded.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}

/*
 * Passes the outcome of a Google interstitial load back to the activity it was built for, by
 * writing that activity's googleInterstitialAd field.
 */
package base;

import com.apps.cartoonWallpapershd4k.ui.FllScrActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback of the Google interstitial: a loaded ad becomes the activity's googleInterstitialAd; on failure it stays null.
 */
public final class InterstitialLoadHandler extends InterstitialAdLoadCallback {
    private final FllScrActivity activity;

    public InterstitialLoadHandler(FllScrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.googleInterstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failure overwrites the field even when an earlier load had filled it, so after any
        // failed load the activity holds no ad.
        activity.googleInterstitialAd = null;
    }
}

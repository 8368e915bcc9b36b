/*
 * Receives the interstitial's lifecycle events; only a successful load and a failure leave a
 * trace, in the log under TAG.
 */
package base;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Listener of the Facebook interstitial in FllScrActivity; it only logs, the activity checks isAdLoaded() itself.
 */
public final class FacebookAdListener implements InterstitialAdListener {
    private static final String TAG = "FacebookAdListener";

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failure is logged only, and nothing here retries the load.
        Log.e(TAG, "Interstitial failed: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(TAG, "Interstitial loaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}

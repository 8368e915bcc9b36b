// Stand-in for Google Mobile Ads (not available here): an interstitial; load(...) loads one and hands it to the
// callback on the main looper, show(...) "shows" it without UI.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    private InterstitialAd() {
    }

    /**
     * Always succeeds on the next main-looper turn; onAdFailedToLoad is never called.
     */
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void show(Activity activity) {
        Log.d("Ads", "Interstitial shown (stand-in, no UI)");
    }
}

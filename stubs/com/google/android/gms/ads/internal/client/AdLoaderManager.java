// Stand-in for Google Mobile Ads (not available here): the native ad loader's manager. loadAds delivers `count`
// placeholder ads, one main-looper post each; isLoading() is true until the last one is delivered.
package com.google.android.gms.ads.internal.client;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.PlaceholderNativeAd;

public class AdLoaderManager {
    private final AdLoaderBuilderManager builder;
    private int pending;

    public AdLoaderManager(AdLoaderBuilderManager builder) {
        this.builder = builder;
    }

    public boolean isLoading() throws RemoteException {
        return pending > 0;
    }

    public void loadAds(AdRequestParcel request, int count) throws RemoteException {
        Handler handler = new Handler(Looper.getMainLooper());
        pending += count;
        for (int i = 1; i <= count; i++) {
            final PlaceholderNativeAd ad = new PlaceholderNativeAd(i);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    pending--;
                    if (builder.nativeListener != null) {
                        builder.nativeListener.listener.onNativeAdLoaded(ad);
                    }
                }
            });
        }
    }
}

// Stand-in for Google Mobile Ads (not available here): the native ad loader (its context and the manager that
// loads) and its Builder (loaderBuilder = what the listeners and options are registered on).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdLoaderBuilderManager;
import com.google.android.gms.ads.internal.client.AdLoaderManager;

/**
 * Has no loadAd or isLoading methods, unlike the real class.
 */
public class AdLoader {
    public final Context context;
    public final AdLoaderManager loader;

    public AdLoader(Context context, AdLoaderManager loader) {
        this.context = context;
        this.loader = loader;
    }

    public static class Builder {
        public final AdLoaderBuilderManager loaderBuilder;
        private final Context context;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.loaderBuilder = new AdLoaderBuilderManager(adUnitId);
        }

        public AdLoader build() {
            return new AdLoader(context, new AdLoaderManager(loaderBuilder));
        }
    }
}

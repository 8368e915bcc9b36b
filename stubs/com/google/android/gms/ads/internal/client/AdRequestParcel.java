// Stand-in for Google Mobile Ads (not available here): an ad request as sent to the loader.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public class AdRequestParcel {
    private AdRequestParcel() {
    }

    public static AdRequestParcel from(Context context, InternalAdRequest request) {
        return new AdRequestParcel();
    }
}

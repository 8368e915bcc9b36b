// Stand-in for Google Mobile Ads (not available here): the SDK's logging helper.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class b30 {
    private static final String TAG = "Ads";

    private b30() {
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}

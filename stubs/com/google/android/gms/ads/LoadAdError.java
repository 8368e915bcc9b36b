// Stand-in for Google Mobile Ads (not available here): an ad load error.
package com.google.android.gms.ads;

public class LoadAdError {
    /**
     * A public field here; the real class has getMessage().
     */
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }
}

// Stand-in for Google Mobile Ads (not available here): an ad request and its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        /**
         * No build() here; the real Builder has one.
         */
        public Builder() {
        }
    }
}

// Stand-in for Google Mobile Ads (not available here): an ad request built from InternalAdRequestBuilder.
package com.google.android.gms.ads.internal.client;

public class InternalAdRequest {
    public InternalAdRequest(InternalAdRequestBuilder builder) {
    }
}

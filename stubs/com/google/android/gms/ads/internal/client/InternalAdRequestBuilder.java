// Stand-in for Google Mobile Ads (not available here): the request builder's data; testDevices = test device ids.
package com.google.android.gms.ads.internal.client;

import java.util.ArrayList;
import java.util.List;

public class InternalAdRequestBuilder {
    public final List<String> testDevices = new ArrayList<>();
}

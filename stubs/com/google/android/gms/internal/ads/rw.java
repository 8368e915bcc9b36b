// Stand-in for Google Mobile Ads (not available here): wraps the loaded-native-ad callback for the loader.
package com.google.android.gms.internal.ads;

public class rw {
    public final d5.b_2.c_2 a;

    public rw(d5.b_2.c_2 a) {
        this.a = a;
    }
}

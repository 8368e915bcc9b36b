// Stand-in for Google Mobile Ads (not available here): a native ad image; `b` is its drawable.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public class pw {
    public final Drawable b;

    public pw(Drawable b) {
        this.b = b;
    }
}

// Stand-in for Google Mobile Ads (not available here): a native ad filled with placeholder assets.
package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Getters return fixed values here; Google Mobile Ads returns the loaded ad's assets, null where
 * absent.
 */
public class PlaceholderNativeAd extends NativeAd {
    private final int number;

    public PlaceholderNativeAd(int number) {
        this.number = number;
    }

    @Override
    public String getHeadline() {
        return "Sample ad " + number;
    }

    @Override
    public String getBody() {
        return "Placeholder ad body";
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public Image getIcon() {
        return new Image(new ColorDrawable(Color.GRAY));
    }

    @Override
    public String getPrice() {
        return "Free";
    }

    @Override
    public String getStore() {
        return "Sample store";
    }

    @Override
    public Double getStarRating() {
        return 4.5;
    }

    @Override
    public String getAdvertiser() {
        return "Sample advertiser";
    }

    @Override
    public void destroy() {
        // nothing to release
    }
}

// Stand-in for Google Mobile Ads (not available here): a native ad filled with placeholder assets.
package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import ads.NativeAdData;

public class qw extends d5.b_2 implements NativeAdData {
    private final int number;

    public qw(int number) {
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
    public pw getIcon() {
        return new pw(new ColorDrawable(Color.GRAY));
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
    public void a() {
        // nothing to release
    }
}

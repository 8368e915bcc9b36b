// Stand-in for Facebook Audience Network (not available here): a native ad filled with placeholder text.
package com.facebook.ads;

import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final int number;

    public NativeAd(int number) {
        this.number = number;
    }

    /**
     * Fixed texts here; the real ad returns what the server sent.
     */
    public String getAdvertiserName() {
        return "Sample advertiser";
    }

    public String getAdBodyText() {
        return "Placeholder ad body";
    }

    public String getAdSocialContext() {
        return "Sample ad " + number;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
        // nothing to track without the real service
    }
}

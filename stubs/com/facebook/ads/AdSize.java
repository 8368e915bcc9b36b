// Stand-in for Facebook Audience Network (not available here): banner sizes.
package com.facebook.ads;

public final class AdSize {
    /**
     * The only size in this stub; the real class has others.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}

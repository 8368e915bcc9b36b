// Stand-in for Google Mobile Ads (not available here): the native ad assets the app binds; the stand-in ad
// com.google.android.gms.internal.ads.qw implements it.
package ads;

import com.google.android.gms.internal.ads.pw;

public interface NativeAdData {
    String getHeadline();

    String getBody();

    String getCallToAction();

    pw getIcon();

    String getPrice();

    String getStore();

    Double getStarRating();

    String getAdvertiser();
}

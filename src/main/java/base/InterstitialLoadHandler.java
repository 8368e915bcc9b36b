package base;

import com.apps.cartoonWallpapershd4k.ui.FllScrActivity;

/**
 * Load callback of the Google interstitial: a loaded ad becomes the activity's adHelper; on failure it stays null.
 */
public final class InterstitialLoadHandler extends z4.b_2 {
    private final FllScrActivity activity;

    public InterstitialLoadHandler(FllScrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(z4.a_2 ad) {
        activity.adHelper = ad;
    }

    @Override
    public void b(p4.j_2 error) {
        activity.adHelper = null;
    }
}

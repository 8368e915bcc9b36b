/*
 * Receives the callback that Google Mobile Ads makes once its initialisation ends, and ignores the
 * reported status.
 */
package base;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Google Mobile Ads initialisation listener; nothing waits for the result.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}

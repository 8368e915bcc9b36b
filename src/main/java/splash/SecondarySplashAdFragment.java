/*
 * onCreateView builds an empty frame and at once starts a one-ad request on the AdLoader's inner
 * loader. A loaded ad goes to showAd; a failed load or a RemoteException goes to failed. Both
 * report to the hosting activity, which must implement this class's AdListener. A shown ad is kept
 * in nativeAd so that onDestroy releases it, and an ad that arrives after the fragment is detached
 * is destroyed at once.
 */
package splash;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.apps.cartoonWallpapershd4k.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.AdListenerWrapper;
import com.google.android.gms.ads.internal.client.AdRequestParcel;
import com.google.android.gms.ads.internal.client.InternalAdRequest;
import com.google.android.gms.ads.internal.client.InternalAdRequestBuilder;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;

import java.util.Collections;

import app.gallery.adapter.GoogleAdAdapter;
import app.gallery.adapter.NativeAdViewHolder;
import base.PrefManager;

/**
 * Splash ad from Google: one native ad under the "gSpnId" unit, loaded like DashBoardActivity.loadNativeAds and
 * bound like GoogleAdAdapter's ad rows.
 */
public class SecondarySplashAdFragment extends Fragment {

    public interface AdListener {
        void onAdShown();

        void onAdFailed();
    }

    public FrameLayout container;
    public NativeAd nativeAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        String adUnitId = new PrefManager(requireContext()).preferences.getString("gSpnId", "");
        AdLoader.Builder builder = new AdLoader.Builder(requireContext(), adUnitId);
        try {
            // The public listener is wrapped into the type that loaderBuilder accepts.
            builder.loaderBuilder.setNativeAdListener(new NativeAdLoadedListenerWrapper(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd ad) {
                    showAd(ad);
                }
            }));
            // Only onAdFailedToLoad is overridden, so every other ad event keeps the AdListener
            // defaults.
            builder.loaderBuilder.setAdListener(new AdListenerWrapper(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    failed();
                }
            }));
            AdLoader adLoader = builder.build();
            // The final argument asks for a single ad.
            adLoader.loader.loadAds(AdRequestParcel.from(adLoader.context, new InternalAdRequest(new InternalAdRequestBuilder())), 1);
        } catch (RemoteException e) {
            // A RemoteException from the setup above is logged and then reported the same way as a
            // failed load.
            AdsLogger.error("Failed to load the splash ad.", e);
            failed();
        }
        return container;
    }

    public final void showAd(NativeAd ad) {
        // An ad that arrives after the fragment has left its activity is destroyed at once and
        // never stored.
        if (!isAdded()) {
            ad.destroy();
            return;
        }
        // Stored so that onDestroy can release it.
        nativeAd = ad;
        View view = getLayoutInflater().inflate(R.layout.google_ad_unified_recycle, container, false);
        // Bound as GoogleAdAdapter binds its ad rows.
        new GoogleAdAdapter(requireActivity(), Collections.<Object>singletonList(ad)).onBindViewHolder(new NativeAdViewHolder(view), 0);
        container.addView(view);
        ((AdListener) requireActivity()).onAdShown();
    }

    private void failed() {
        if (isAdded()) {
            ((AdListener) requireActivity()).onAdFailed();
        }
    }

    @Override
    public void onDestroy() {
        // Null when no ad was shown; otherwise the ad is released together with the fragment.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}

/*
 * onCreateView returns an empty frame and starts the ad load at the same moment, and the manager's
 * callbacks later fill that frame or report a failure. Either outcome reaches the hosting
 * activity, which must implement this class's AdListener, or the cast throws. Results that arrive
 * after the fragment has left its activity are dropped without a report.
 */
package splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.apps.cartoonWallpapershd4k.R;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;

import java.util.Arrays;

import app.gallery.adapter.AdImageAdapter;
import base.PrefManager;

/**
 * Splash ad from Facebook: one native ad under the "fSpnId" placement, bound like AdImageAdapter's ad rows.
 */
public class PrimarySplashAdFragment extends Fragment implements NativeAdsManager.Listener {

    public interface AdListener {
        void onAdShown();

        void onAdFailed();
    }

    public FrameLayout container;
    public NativeAdsManager adsManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        String placementId = new PrefManager(requireContext()).preferences.getString("fSpnId", "");
        // Asks the manager for a single ad.
        adsManager = new NativeAdsManager(requireContext(), placementId, 1);
        adsManager.setListener(this);
        adsManager.loadAds();
        return container;
    }

    @Override
    public void onAdsLoaded() {
        NativeAd ad = adsManager.nextNativeAd();
        // A detached fragment or an empty result goes down the failure path, which itself reports
        // only while the fragment is added.
        if (!isAdded() || ad == null) {
            onAdError(null);
            return;
        }
        NativeAdLayout adLayout = (NativeAdLayout) getLayoutInflater().inflate(R.layout.native_ad_unit, container, false);
        AdImageAdapter.AdViewHolder holder = new AdImageAdapter.AdViewHolder(adLayout);
        holder.titleView.setText(ad.getAdvertiserName());
        holder.bodyView.setText(ad.getAdBodyText());
        holder.socialContextView.setText(ad.getAdSocialContext());
        holder.sponsoredView.setText(R.string.sponsored);
        holder.callToActionButton.setText(ad.getAdCallToAction());
        // The button is removed from the layout when the ad has no call to action.
        holder.callToActionButton.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.GONE);
        // Index 0 puts the AdChoices view first in its container.
        holder.adChoicesContainer.addView(new AdOptionsView(requireContext(), ad, adLayout), 0);
        // Only the views in the list, the icon and the call-to-action button, respond to clicks on
        // the ad.
        ad.registerViewForInteraction(adLayout, holder.iconView, Arrays.asList(holder.iconView, holder.callToActionButton));
        holder.adsLabel.setVisibility(View.GONE);
        container.addView(adLayout);
        ((AdListener) requireActivity()).onAdShown();
    }

    @Override
    public void onAdError(AdError adError) {
        // adError is null when this is called from onAdsLoaded, so it is not read.
        if (isAdded()) {
            ((AdListener) requireActivity()).onAdFailed();
        }
    }
}

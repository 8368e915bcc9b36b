/*
 * Holds one unified native ad view and registers each of its asset views with the NativeAdView
 * once, when the holder is created. GoogleAdAdapter later reads these views back through the
 * NativeAdView getters and casts them, so every id must exist in the layout with a matching view
 * type.
 */
package app.gallery.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.cartoonWallpapershd4k.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final NativeAdView adView;

    public NativeAdViewHolder(View view) {
        super(view);
        this.adView = view.findViewById(R.id.ad_view);


        // The media view is only registered here; GoogleAdAdapter never sets media content on it
        // itself.
        this.adView.setMediaView((MediaView) this.adView.findViewById(R.id.ad_media));

        this.adView.setHeadlineView(this.adView.findViewById(R.id.ad_headline));
        this.adView.setBodyView(this.adView.findViewById(R.id.ad_body));
        this.adView.setCallToActionView(this.adView.findViewById(R.id.ad_call_to_action));
        this.adView.setIconView(this.adView.findViewById(R.id.ad_icon));
        this.adView.setPriceView(this.adView.findViewById(R.id.ad_price));
        this.adView.setStarRatingView(this.adView.findViewById(R.id.ad_stars));
        this.adView.setStoreView(this.adView.findViewById(R.id.ad_store));
        this.adView.setAdvertiserView(this.adView.findViewById(R.id.ad_advertiser));
    }
}

package u2;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.apps.cartoonWallpapershd4k.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.b30;
import com.google.android.gms.internal.ads.qw;
import com.google.android.gms.internal.ads.rw;

import app.gallery.adapter.NativeAdViewHolder;

import w4.b4_2;
import w4.j2_2;
import w4.k2_2;
import w4.t3_2;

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
    public qw nativeAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        String adUnitId = requireContext().getSharedPreferences("CARTooN", 0).getString("gSpnId", "");
        p4.d_2.a_2 builder = new p4.d_2.a_2(requireContext(), adUnitId);
        try {
            builder.b.r4(new rw(new d5.b_2.c_2() {
                @Override
                public void a(qw ad) {
                    showAd(ad);
                }
            }));
            builder.b.b3(new t3_2(new p4.c_2() {
                @Override
                public void b(p4.j_2 error) {
                    failed();
                }
            }));
            p4.d_2 adLoader = builder.a();
            adLoader.c.T2(b4_2.a(adLoader.b, new k2_2(new j2_2())), 1);
        } catch (RemoteException e) {
            b30.e("Failed to load the splash ad.", e);
            failed();
        }
        return container;
    }

    public final void showAd(qw ad) {
        if (!isAdded()) {
            ad.a();
            return;
        }
        nativeAd = ad;
        View view = getLayoutInflater().inflate(R.layout.google_ad_unified_recycle, container, false);
        NativeAdView adView = new NativeAdViewHolder(view).adView;
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().b);
        }
        setTextOrHide((TextView) adView.getPriceView(), ad.getPrice());
        setTextOrHide((TextView) adView.getStoreView(), ad.getStore());
        setTextOrHide((TextView) adView.getAdvertiserView(), ad.getAdvertiser());
        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
        }
        adView.setNativeAd(ad);
        container.addView(view);
        ((AdListener) requireActivity()).onAdShown();
    }

    private static void setTextOrHide(TextView view, String text) {
        if (text == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }

    private void failed() {
        if (isAdded()) {
            ((AdListener) requireActivity()).onAdFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }
}

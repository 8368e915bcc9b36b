package splash;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.apps.cartoonWallpapershd4k.R;
import com.google.android.gms.internal.ads.b30;
import com.google.android.gms.internal.ads.qw;
import com.google.android.gms.internal.ads.rw;

import java.util.Collections;

import app.gallery.adapter.GoogleAdAdapter;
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
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }
}

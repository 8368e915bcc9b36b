/*
 * Opening screen that seeds default ad ids into shared preferences, shows a start button after a
 * three-second delay, and hosts one splash ad fragment chosen by the stored spnType. The ad
 * placeholder stays hidden until the fragment reports, through the AdListener callbacks, that its
 * ad was shown or failed. Tapping start opens the dashboard once and finishes this activity. The
 * timer is cancelled on back press and on destroy.
 */
package com.apps.cartoonWallpapershd4k.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.apps.cartoonWallpapershd4k.R;

import util.PrefsUtil;

import base.BaseActivity;

import splash.PrimarySplashAdFragment;
import splash.SecondarySplashAdFragment;

public class SplashActivity extends BaseActivity implements PrimarySplashAdFragment.AdListener, SecondarySplashAdFragment.AdListener {

    public PrimarySplashAdFragment primaryAdFragment;
    public SecondarySplashAdFragment secondaryAdFragment;
    public FrameLayout adPlaceholder;
    public CountDownTimer splashTimer;
    public boolean navigating = false;
    public TextView startButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initToolbar(this);
        setupToolbar();
        titleView.setText(getString(R.string.app_name));
        // Fall back to the bundled ad ids where none are stored yet
        if (prefs.preferences.getString("gbId", "").equals("")) {
            PrefsUtil.putString(prefs.preferences, "gbId", getResources().getString(R.string.g_banner_id));
        }
        if (prefs.preferences.getString("gbmrId", "").equals("")) {
            PrefsUtil.putString(prefs.preferences, "gbmrId", getResources().getString(R.string.g_rect_id));
        }
        if (prefs.preferences.getString("fbId", "").equals("")) {
            PrefsUtil.putString(prefs.preferences, "fbId", getResources().getString(R.string.bnr));
        }
        if (prefs.preferences.getString("fbmrId", "").equals("")) {
            PrefsUtil.putString(prefs.preferences, "fbmrId", getResources().getString(R.string.mbnr));
        }
        if (prefs.preferences.getString("AppOpenId", "").equals("")) {
            PrefsUtil.putString(prefs.preferences, "AppOpenId", getResources().getString(R.string.g_app_open_id));
        }
        if (prefs.preferences.getString("gSpnId", "").equals("")) {
            PrefsUtil.putString(prefs.preferences, "gSpnId", getResources().getString(R.string.g_sp_ntv_id));
        }
        if (prefs.preferences.getString("fSpnId", "").equals("")) {
            PrefsUtil.putString(prefs.preferences, "fSpnId", getResources().getString(R.string.spntv));
        }
        if (prefs.preferences.getString("fnId", "").equals("")) {
            PrefsUtil.putString(prefs.preferences, "fnId", getResources().getString(R.string.ntv));
        }
        if (prefs.preferences.getString("gnId", "").equals("")) {
            PrefsUtil.putString(prefs.preferences, "gnId", getResources().getString(R.string.g_ntv_id));
        }
        if (prefs.preferences.getString("fiId", "").equals("")) {
            PrefsUtil.putString(prefs.preferences, "fiId", getResources().getString(R.string.inter));
        }
        if (prefs.preferences.getString("giId", "").equals("")) {
            PrefsUtil.putString(prefs.preferences, "giId", getResources().getString(R.string.g_inter_id));
        }
        startButton = findViewById(R.id.tv_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // navigating guards against a second tap starting the dashboard twice before
                // finish takes effect.
                if (!navigating) {
                    navigating = true;
                    startActivity(new Intent(context, DashBoardActivity.class));
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    finish();
                }
            }
        });
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        // Hidden at first. onAdShown and onAdFailed both reveal it, so a failed ad still makes the
        // placeholder visible.
        adPlaceholder.setVisibility(View.GONE);
        // Three seconds with one-second ticks that do nothing; at the end the start button becomes
        // visible and slides up.
        splashTimer = new CountDownTimer(3000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                startButton.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up_in));
                startButton.setVisibility(View.VISIBLE);
            }
        }.start();

        // Adds the splash ad fragment matching the stored splash native type
        if (savedInstanceState == null) {
            // The fragment is added only on a fresh start, since after recreation the fragment
            // manager restores the existing one and both fields stay null. Only a stored value of
            // exactly f picks the primary fragment. Any other value, including the empty default
            // before any config reply, picks the secondary one.
            if (prefs.preferences.getString("spnType", "").equals("f")) {
                primaryAdFragment = new PrimarySplashAdFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.fl_adplaceholder, primaryAdFragment).commit();
            } else {
                secondaryAdFragment = new SecondarySplashAdFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.fl_adplaceholder, secondaryAdFragment).commit();
            }
        }
    }

    @Override
    public final void onAdShown() {
        adPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailed() {
        adPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBackPressed() {
        // Cancelling stops onFinish from animating the start button after the user has left.
        splashTimer.cancel();
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // The timer is also cancelled here, so a destroy by any other route leaves no pending
        // timer touching this activity's views.
        splashTimer.cancel();
        super.onDestroy();
    }
}

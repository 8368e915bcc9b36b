/*
 * In onCreate, every screen that extends this gets the settings reader and a progress dialog that
 * is ready to show. Once a subclass has set its layout it calls initToolbar. Once it has assigned
 * adContainer it calls loadBannerAd, which takes the ad network and the unit id from values stored
 * earlier in the settings.
 */
package base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.apps.cartoonWallpapershd4k.R;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import dialog.ProgressDialogHelper;

/**
 * What every screen shares: the settings, the toolbar and its title, the progress dialog and the
 * banner ad below the content.
 */
public class BaseActivity extends AppCompatActivity {
    public Activity context, activity;
    public PrefManager prefs;
    public Toolbar toolbar;
    public TextView titleView;
    public ProgressDialogHelper progressDialog;
    public LinearLayout adContainer;
    public AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields hold this same screen, so subclasses and helpers may use either one.
        context = this;
        activity = this;
        prefs = new PrefManager(this);
        progressDialog = new ProgressDialogHelper(this);
        // setup() builds the dialog now, so isShowing and dismiss work from the first moment.
        progressDialog.setup();
    }

    // Finds the toolbar of the screen's layout and the title view inside it.
    public void initToolbar(Activity activity) {
        // Works only after setContentView with a layout that holds R.id.toolbar, since the title
        // is looked up inside the toolbar found here.
        toolbar = activity.findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.tv_title);
    }

    // Gives the status bar the toolbar's darker colour.
    public void setupToolbar() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    // A "bType" of "g" shows the Google banner with "gbId", anything else the Facebook one with
    // "fbId".
    public void loadBannerAd() {
        // When no "bType" is stored, the default is empty and the Facebook branch is taken.
        if (prefs.preferences.getString("bType", "").equals("g")) {
            AdView adView = new AdView(this);
            adView.setAdUnitId(prefs.preferences.getString("gbId", ""));
            // adContainer must be assigned by the subclass before this method is called.
            adContainer.addView(adView);
            adView.loadAd(new AdRequest(new AdRequest.Builder()));
        } else {
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, prefs.preferences.getString("fbId", ""), AdSize.BANNER_HEIGHT_50);
            adContainer.addView(adView);
            adView.loadAd();
        }
    }
}

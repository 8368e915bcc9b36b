/*
 * Robolectric tests of SplashActivity, run with native graphics so that drawing gives real pixels.
 * The first test launches after AppTestSupport.serve(), checks the stored ids and the title, lets
 * the start button and the secondary ad appear, saves a screenshot, and expects two start clicks
 * to open DashBoardActivity once. The second presets spnType "f" and expects the primary ad
 * fragment to fill the placeholder.
 */
package com.apps.cartoonWallpapershd4k.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.apps.cartoonWallpapershd4k.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest {

    @Test
    public void launchStoresDefaultIdsShowsSplashAdAndStartOpensDashboardOnce() throws Exception {
        AppTestSupport.serve();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("CARTooN", 0);
        assertEquals(activity.getString(R.string.g_banner_id), prefs.getString("gbId", ""));
        assertEquals(activity.getString(R.string.spntv), prefs.getString("fSpnId", ""));
        assertEquals(activity.getString(R.string.app_name), activity.titleView.getText().toString());
        assertEquals(View.INVISIBLE, activity.startButton.getVisibility());

        // Advances fake time by four seconds and runs every main-looper post that falls due by
        // then, delayed ones too; the button was invisible just above, so whatever reveals it is
        // queued within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, activity.startButton.getVisibility());
        assertEquals(View.VISIBLE, activity.adPlaceholder.getVisibility());
        assertTrue(activity.secondaryAdFragment.isAdded());

        // What the user sees, as a picture: the start command's output.
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on setup() and the idle
        // having laid out the decor view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File png = new File("target/splash.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Splash screen: " + png);

        activity.startButton.performClick();
        activity.startButton.performClick();
        // Intents come off this queue one at a time, so after the first is taken, the null below
        // means the second click started nothing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void facebookSplashTypeShowsTheFacebookAdInThePlaceholder() throws Exception {
        // Set on the application's preferences before the activity is built, so SplashActivity
        // reads "f" from its first start.
        RuntimeEnvironment.getApplication().getSharedPreferences("CARTooN", 0).edit().putString("spnType", "f").apply();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.adPlaceholder.getVisibility());
        assertTrue(activity.primaryAdFragment.isAdded());
        View ad = activity.adPlaceholder.findViewById(R.id.native_ad_title);
        // This string is the fixed advertiser name that the Facebook NativeAd stub returns.
        assertEquals("Sample advertiser", ((android.widget.TextView) ad).getText().toString());
        // Title, body and button all show above Start, beside the small ad choices mark.
        assertTrue(AppTestSupport.adShownWhole(activity.adPlaceholder));
    }
}

/*
 * Checks PolicyActivity, the web page opened from the policy row of the side menu: the URL and
 * headers it loads, its chrome client's title logging and file chooser, back through the WebView
 * history, and the offline notice. policyIntent serves the config and takes the intent from a real
 * menu tap, so the URL under test comes from the config, not from the test.
 */
package com.apps.cartoonWallpapershd4k.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.TextView;

import com.apps.cartoonWallpapershd4k.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    // The policy page's intent, from the dashboard's side menu.
    private static Intent policyIntent() throws Exception {
        AppTestSupport.serve();
        // Row 2 of the side menu is the policy row.
        return MenuAndRatingTest.tapMenu(MenuAndRatingTest.launch(), 2);
    }

    @Test
    public void loadsConfigUrlTakesAChosenFileAndBackStepsThroughHistoryThenCloses() throws Exception {
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class, policyIntent()).setup().get();
        assertEquals(activity.getString(R.string.pp), activity.titleView.getText().toString());
        assertEquals(1, activity.adContainer.getChildCount());
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals("http://127.0.0.1:8321/policy.html", web.getLastLoadedUrl());
        // The headers are passed with the load call; the map must match exactly, so no other
        // header is added.
        assertEquals(Map.of("X-Requested-With", ""), web.getLastAdditionalHttpHeaders());

        // The page reports its title: LogChromeClient logs it.
        web.getWebChromeClient().onReceivedTitle(activity.webView, "Privacy Policy");
        // LogChromeClient writes the page title under the tag setWebChromeClient.
        assertTrue(ShadowLog.getLogsForTag("setWebChromeClient").stream().anyMatch(log -> log.msg.equals("Privacy Policy")));

        // A file input opens the chooser; the file picked there reaches the page.
        Uri[][] chosen = new Uri[1][];
        // An array slot lets the lambda keep the URIs. Returning true means the client takes over
        // the chooser and will call the callback later.
        assertTrue(web.getWebChromeClient().onShowFileChooser(activity.webView, uris -> chosen[0] = uris, null));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The request code is the webView's fileChooserRequestCode, which is how the result is
        // routed back to the waiting callback.
        assertEquals(activity.webView.fileChooserRequestCode, chooser.requestCode);
        Uri file = Uri.parse("content://media/picked.png");
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        // The callback receives the picked data URI as a one-element array.
        assertArrayEquals(new Uri[]{file}, chosen[0]);

        // The user followed a link from the loaded page (the shadow records history only when
        // told): back returns to the policy, the next back closes the page.
        web.pushEntryToHistory(web.getLastLoadedUrl());
        // The followed link becomes the current entry, so the page can go back.
        web.pushEntryToHistory("http://127.0.0.1:8321/app1.html");
        activity.onBackPressed();
        // With history present, back calls goBack once and the page stays open.
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineShowsTheNoInternetNoticeAndLoadsNothing() throws Exception {
        // The intent is taken while the network is up, because it comes through the dashboard;
        // only then is the network cut.
        Intent intent = policyIntent();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
        // No URL is loaded while offline.
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // The notice's message is the no_int string.
        assertEquals(activity.getString(R.string.no_int), ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
    }
}

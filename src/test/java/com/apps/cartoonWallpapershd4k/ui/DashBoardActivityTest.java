/*
 * Runs DashBoardActivity under Robolectric against the served backend and checks the wallpaper
 * grid in each natListType mode, the failed-status and offline states, and the update notice. Each
 * grid test goes through open, which changes the config's ad mode, opens the dashboard, waits for
 * the grid's adapter and checks that the six wallpapers are sorted by number. tapOpensViewer then
 * checks the intent that a tap starts, so every mode is tested end to end from the tap to the
 * viewer. Tests keep no state of their own: each serves the backend and opens a fresh dashboard,
 * then reads the activity's fields.
 */
package com.apps.cartoonWallpapershd4k.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.cartoonWallpapershd4k.R;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import app.gallery.adapter.AdImageAdapter;
import model.ImageItem;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    // Opens the dashboard with the config's natListType set to type and waits for the grid.
    private static DashBoardActivity open(String type) throws Exception {
        // The served text for an empty natListType is replaced, so "" leaves the config unchanged,
        // while "f" or "g" switch the ad mode before the dashboard reads it.
        AppTestSupport.serve("\"natListType\": \"\"", "\"natListType\": \"" + type + "\"");
        DashBoardActivity activity = AppTestSupport.openDashboard();
        // The grid's adapter is set only after the config and the list have loaded, so reading
        // wallpapers before this wait could see an unfilled list.
        assertTrue(AppTestSupport.idleUntil(() -> activity.wallpaperList.getAdapter() != null));
        // The counts must come out in descending order, 25 down to 3, whatever order the backend
        // lists the images in.
        int[] counts = activity.wallpapers.stream().mapToInt(item -> item.count).toArray();
        assertEquals("[25, 18, 12, 9, 7, 3]", Arrays.toString(counts));
        // The first image's URL is built from the server's base address, the img path and the file
        // name, with the space in the name percent-encoded.
        assertEquals("http://127.0.0.1:8321/img/25.orange%20sunset.png", activity.wallpapers.get(0).imageUrl);
        return activity;
    }

    // Taps the grid cell at position; the viewer must open on the wallpaper with that number.
    private static void tapOpensViewer(DashBoardActivity activity, int position, int count) {
        // AppTestSupport.tap returns the intent that the tap started, so the viewer is checked
        // without launching it.
        Intent intent = AppTestSupport.tap(activity, activity.wallpaperList, position);
        assertEquals(FllScrActivity.class.getName(), intent.getComponent().getClassName());
        // The viewer gets the whole wallpaper list plus an index. The check resolves that index
        // against the list, because in the ad modes a grid position and a list index differ.
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra("array");
        // The default of -1 makes a missing position extra fail on the list lookup, so the test
        // can't pass without it.
        assertEquals(count, images.get(intent.getIntExtra("position", -1)).count);
        assertEquals("wall", intent.getStringExtra("from"));
    }

    @Test
    public void plainGridShowsImagesByNumberAndOpensTheTappedOne() throws Exception {
        DashBoardActivity activity = open("");
        assertEquals(activity.getString(R.string.app_name), activity.titleView.getText().toString());
        // One child in the ad container shows that a banner view was added to it.
        assertEquals(1, activity.adContainer.getChildCount());
        // In plain mode the adapter holds exactly the six wallpapers and no ad rows.
        assertEquals(6, activity.wallpaperList.getAdapter().getItemCount());
        // The ad JSON's version and "more apps" header and entries arrive after the grid.
        assertTrue(AppTestSupport.idleUntil(() -> activity.menuItems.size() == 7));
        // The version taken from the ad JSON is stored under "version"; the update test below
        // changes that same key.
        assertEquals("1.0", activity.getSharedPreferences("CARTooN", 0).getString("version", ""));
        // Index 4 is the header: the four fixed rows (rate, share, policy, collections) come
        // first, then the header and its two entries, which makes seven.
        assertEquals("More Apps", activity.menuItems.get(4).title);
        // A wallpaper cell takes one span; the ad rows in the other modes take two.
        assertEquals(1, activity.gridLayoutManager.getSpanSizeLookup().getSpanSize(0));
        // Position 1 holds the second-largest number, 18.
        tapOpensViewer(activity, 1, 18);
    }

    @Test
    public void facebookModeShowsAnAdRowFirstAndOpensTheImageBehindIt() throws Exception {
        DashBoardActivity activity = open("f");
        // findViewHolderForAdapterPosition returns null for a position that isn't laid out, so
        // this line also requires the ad row to be on screen.
        View adRow = activity.wallpaperList.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(adRow instanceof NativeAdLayout);
        assertEquals("Sample advertiser", ((TextView) adRow.findViewById(R.id.native_ad_title)).getText().toString());
        // The ad row takes two spans, where a wallpaper cell takes one.
        assertEquals(2, activity.gridLayoutManager.getSpanSizeLookup().getSpanSize(0));
        // On the phone screen: the ad's title, body and button, and the first two wallpapers below it.
        assertTrue(AppTestSupport.adShownWhole(adRow));
        assertTrue(activity.wallpaperList.findViewHolderForAdapterPosition(1).itemView.getGlobalVisibleRect(new Rect()));
        assertTrue(activity.wallpaperList.findViewHolderForAdapterPosition(2).itemView.getGlobalVisibleRect(new Rect()));
        // Position 1 opens 25, the first wallpaper: the ad row at 0 moves every image one position
        // later, and the click listener maps the tap back to index 0.
        tapOpensViewer(activity, 1, 25);
    }

    @Test
    public void facebookAdSlotsWaitingForAdsKeepEveryImageAndLateAdsGoToTheirOwnSlot() throws Exception {
        DashBoardActivity activity = open("f");
        // Ads that have not arrived yet: the seventh cell still shows the last of the six images.
        NativeAdsManager late = new NativeAdsManager(activity, "", 2);
        // The adapter is replaced with one built on an ads manager whose ads haven't loaded, and
        // it is given the activity's own listener, so taps still go through GridItemClickListener.
        activity.adsAdapter = new AdImageAdapter(activity, activity.wallpapers, late);
        activity.adsAdapter.listener = new DashBoardActivity.GridItemClickListener(activity);
        activity.wallpaperList.setAdapter(activity.adsAdapter);
        // Cell 6 maps to index 5, which holds number 3, so a waiting ad slot drops none of the six
        // images.
        tapOpensViewer(activity, 6, 3);
        // Slot 0 was bound with no ad; slot 15 binds once they arrive, then slot 0 again.
        late.loadAds();
        // Idling the main looper runs the ads-loaded callback before the holders are bound again.
        shadowOf(Looper.getMainLooper()).idle();
        // Slot 15 lies past the six images and is never laid out, so a holder of view type 1 (the
        // ad holder, as the cast below shows) is built and bound by hand.
        RecyclerView.ViewHolder slot15 = activity.adsAdapter.createViewHolder(activity.wallpaperList, 1);
        activity.adsAdapter.bindViewHolder(slot15, 15);
        RecyclerView.ViewHolder slot0 = activity.wallpaperList.findViewHolderForAdapterPosition(0);
        // Binding slot 15 first and slot 0 after shows that ads are handed out in binding order:
        // the late slot gets the first ad, and slot 0 the second.
        activity.adsAdapter.bindViewHolder(slot0, 0);
        assertEquals("Sample ad 1", ((AdImageAdapter.AdViewHolder) slot15).socialContextView.getText().toString());
        assertEquals("Sample ad 2", ((AdImageAdapter.AdViewHolder) slot0).socialContextView.getText().toString());
    }

    @Test
    public void googleModeInsertsTheLoadedAdsAndOpensTheTappedImage() throws Exception {
        DashBoardActivity activity = open("g");
        // The native ads arrive after the grid, so the test waits until items grows past the six
        // wallpapers.
        assertTrue(AppTestSupport.idleUntil(() -> activity.items.size() > 6));
        // 6 wallpapers and 5 ads give an offset of 1, so the ads fill positions 2 to 6.
        assertTrue(activity.items.get(2) instanceof NativeAd && activity.items.get(6) instanceof NativeAd);
        // Ads go only into items. wallpapers, the list passed to the viewer, holds only ImageItem,
        // so the indexes the viewer gets stay valid.
        assertFalse(activity.wallpapers.stream().anyMatch(item -> !(item instanceof ImageItem)));
        // An inserted ad takes two spans.
        assertEquals(2, activity.gridLayoutManager.getSpanSizeLookup().getSpanSize(2));
        // With ads at positions 2 to 6, items runs 25, 18, five ads, 12, so position 7 opens 12,
        // the third wallpaper.
        tapOpensViewer(activity, 7, 12);
    }

    @Test
    public void failedStatusShowsNoImageText() throws Exception {
        // The config's status 1 is served as 0, which the dashboard treats as a failed load.
        AppTestSupport.serve("\"status\": 1", "\"status\": 0");
        DashBoardActivity activity = AppTestSupport.openDashboard();
        assertTrue(AppTestSupport.idleUntil(() -> activity.noImageText.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, activity.wallpaperList.getVisibility());
        // The progress dialog is dismissed on the failure path too.
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void offlineShowsRetryWhichLoadsOnceTheNetworkIsBack() throws Exception {
        AppTestSupport.serve();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored before the retry.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network reads as offline when the dashboard checks at start.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DashBoardActivity activity = AppTestSupport.openDashboard();
        assertEquals(View.VISIBLE, activity.noInternetLayout.getVisibility());
        assertEquals(View.GONE, activity.wallpaperList.getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Retry runs the load again only after the network is back; the adapter wait confirms that
        // it did.
        activity.retryText.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> activity.wallpaperList.getAdapter() != null));
        assertEquals(View.GONE, activity.noInternetLayout.getVisibility());
        assertEquals(6, activity.wallpapers.size());
    }

    @Test
    public void updateNoticeShowsWhenThePublishedVersionDiffersAndUpdIsOne() throws Exception {
        AppTestSupport.serve();
        DashBoardActivity activity = AppTestSupport.openDashboard();
        // apply updates the in-memory preferences at once, so checkForUpdate sees both values at
        // the next line.
        activity.prefs.preferences.edit().putString("version", "1.0").putString("upd", "1").apply();
        // The latest dialog is noted so the test can tell whether checkForUpdate shows a new one.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        activity.checkForUpdate();
        // With version 1.0 stored, no new dialog appears, so 1.0 counts as the same version.
        assertSame(before, ShadowDialog.getLatestDialog());
        activity.prefs.preferences.edit().putString("version", "2.0").apply();
        activity.checkForUpdate();
        // Only the version changed, to 2.0, with upd still "1", and a new dialog is now showing.
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

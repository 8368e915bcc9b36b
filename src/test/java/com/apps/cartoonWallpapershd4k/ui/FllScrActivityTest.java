/*
 * Tests FllScrActivity, the full-screen pager that a grid tap opens: its page title, setting the
 * wallpaper, downloading with the media permission and the DownloadManager completion broadcast,
 * and which interstitial type loads. viewer serves the config with one optional text replacement,
 * opens the dashboard, waits for its grid and taps a position. tap is also used by
 * DownloadedActivityTest to open the viewer from any list. Most tests then click the floating
 * buttons and read Robolectric shadows of the system services that those clicks reach.
 */
package com.apps.cartoonWallpapershd4k.ui;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.cartoonWallpapershd4k.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.IntStream;

import download.DownloadCompleteReceiver;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FllScrActivityTest {

    // Taps the grid cell at position, as a user would, and opens the viewer that the tap starts.
    static FllScrActivity tap(Activity screen, RecyclerView list, int position) {
        Intent intent = AppTestSupport.tap(screen, list, position);
        // setup takes the viewer through create, start and resume with the intent the tap
        // produced.
        return Robolectric.buildActivity(FllScrActivity.class, intent).setup().get();
    }

    // The dashboard grid is sorted by number: 25, 18, 12, 9, 7, 3. The config's text `from` is
    // served as `to`.
    private static FllScrActivity viewer(int position, String from, String to) throws Exception {
        AppTestSupport.serve(from, to);
        DashBoardActivity dashboard = AppTestSupport.openDashboard();
        assertTrue(AppTestSupport.idleUntil(() -> dashboard.wallpaperList.getAdapter() != null));
        return tap(dashboard, dashboard.wallpaperList, position);
    }

    private static FllScrActivity viewer(int position) throws Exception {
        // Replacing "" with "" leaves the served config unchanged.
        return viewer(position, "", "");
    }

    @Test
    public void opensOnTheTappedImageAndTitleFollowsSwipes() throws Exception {
        FllScrActivity viewer = viewer(1);
        // Position 1 is the second page, so the title reads 2 out of 6.
        assertEquals("2 out of 6", viewer.titleView.getText().toString());
        assertEquals(1, viewer.adContainer.getChildCount());
        assertEquals(1, viewer.viewPager.getCurrentItem());
        viewer.menu.open(false);
        AppTestSupport.idleUntil(() -> viewer.menu.isOpened());
        assertEquals(View.VISIBLE, viewer.fabDownload.getVisibility());
        assertEquals(View.GONE, viewer.fabDelete.getVisibility());
        // Pages 1 to 3 are built, each showing its image from the backend.
        assertTrue(AppTestSupport.idleUntil(() -> viewer.viewPager.getChildCount() == 3 && IntStream.range(0, 3)
                .allMatch(i -> ((ImageView) viewer.viewPager.getChildAt(i)).getDrawable() != null)));
        // A fake drag left by one full page width moves the pager to the next page, and the title
        // must follow it.
        viewer.viewPager.beginFakeDrag();
        viewer.viewPager.fakeDragBy(-viewer.viewPager.getWidth());
        viewer.viewPager.endFakeDrag();
        assertEquals("3 out of 6", viewer.titleView.getText().toString());
    }

    @Test
    public void setWallpaperPutsTheImageScaledToTheScreenIntoWallpaperManager() throws Exception {
        FllScrActivity viewer = viewer(1);
        // The interstitial must be loaded first, so that the click shows it.
        assertTrue(AppTestSupport.idleUntil(() -> viewer.interstitialAd.isAdLoaded()));
        viewer.fabSetWallpaper.performClick();
        // Showing the ad uses up the loaded one, so isAdLoaded turns false.
        assertFalse("the loaded interstitial is shown", viewer.interstitialAd.isAdLoaded());
        var wallpapers = shadowOf(WallpaperManager.getInstance(viewer));
        // The wallpaper is set in the background, so the test polls the shadow's system wallpaper.
        assertTrue(AppTestSupport.idleUntil(() -> wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null));
        Bitmap wallpaper = wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Position 1 is wallpaper 18, and this reads its source file.
        byte[] png = Files.readAllBytes(Path.of("stubs/backend/data/img/18.yellow field.png"));
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        var screen = viewer.getResources().getDisplayMetrics();
        // The bitmap matches the screen size exactly. Matching a source pixel against the
        // wallpaper's centre pixel checks that it holds the scaled image, not just a bitmap of the
        // right size.
        assertEquals(screen.widthPixels, wallpaper.getWidth());
        assertEquals(screen.heightPixels, wallpaper.getHeight());
        assertEquals(image.getPixel(32, 48), wallpaper.getPixel(screen.widthPixels / 2, screen.heightPixels / 2));
        // The progress dialog is closed once the wallpaper is set.
        assertFalse(viewer.progressDialog.isShowing());
    }

    @Test
    public void downloadAsksForThePermissionThenSavesTheImageAndTheBroadcastEndsIt() throws Exception {
        FllScrActivity viewer = viewer(1);
        viewer.fabDownload.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(viewer).getLastRequestedPermission();
        // The request uses code 102 for READ_MEDIA_IMAGES; the rationale test below expects the
        // same code.
        assertEquals(102, asked.requestCode);
        assertEquals(READ_MEDIA_IMAGES, asked.requestedPermissions[0]);
        shadowOf(viewer.getApplication()).grantPermissions(READ_MEDIA_IMAGES);
        // Robolectric doesn't deliver the grant result by itself, so the test grants the
        // permission in the shadow and then calls the callback directly.
        viewer.onRequestPermissionsResult(102, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The download registers a DownloadCompleteReceiver. The exported flag lets the system's
        // completion broadcast reach it.
        var registered = shadowOf(viewer.getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver instanceof DownloadCompleteReceiver).findFirst().get();
        assertEquals(Context.RECEIVER_EXPORTED, registered.flags);
        DownloadCompleteReceiver receiver = (DownloadCompleteReceiver) registered.broadcastReceiver;
        // receiver.task.downloadId ties the receiver to the enqueued request, which is then read
        // back from the DownloadManager shadow.
        var request = shadowOf(shadowOf(viewer.getSystemService(DownloadManager.class)).getRequest(receiver.task.downloadId));
        assertEquals(viewer.images.get(1).imageUrl, request.getUri().toString());
        File saved = new File(request.getDestination().getPath());
        assertEquals(viewer.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), saved.getParentFile());
        // The saved name is 14 digits plus .jpg, the stamp form that My Collections lists.
        assertTrue(saved.getName(), saved.getName().matches("\\d{14}\\.jpg"));
        // The progress dialog stays open until the completion broadcast arrives.
        assertTrue(viewer.progressDialog.isShowing());

        viewer.sendBroadcast(new Intent(done).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, receiver.task.downloadId + 1));
        shadowOf(Looper.getMainLooper()).idle();
        // A completion broadcast for a different id is ignored, so the dialog is still showing.
        assertTrue(viewer.progressDialog.isShowing());
        viewer.sendBroadcast(new Intent(done).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, receiver.task.downloadId));
        shadowOf(Looper.getMainLooper()).idle();
        // The matching id closes the dialog, shows the done toast and unregisters the receiver, so
        // no receiver for the action remains.
        assertFalse(viewer.progressDialog.isShowing());
        assertEquals(viewer.getString(R.string.download_done), ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(viewer.getApplication()).hasReceiverForIntent(done));
    }

    @Test
    public void downloadOfALinkThatDownloadManagerRefusesSaysWhyAndClosesTheProgressDialog() throws Exception {
        // The served image URLs get an ftp scheme, which DownloadManager refuses.
        FllScrActivity viewer = viewer(0, "\"url\": \"http:", "\"url\": \"ftp:");
        // The permission is granted before the click, so the download starts at once.
        shadowOf(viewer.getApplication()).grantPermissions(READ_MEDIA_IMAGES);
        viewer.fabDownload.performClick();
        // The toast shows the message of the exception DownloadManager throws, not a generic
        // error.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Can only download HTTP/HTTPS URIs"));
        assertFalse(viewer.progressDialog.isShowing());
    }

    @Test
    public void downloadExplainsFirstWhenTheRationaleIsDueAndDenialSavesNothing() throws Exception {
        FllScrActivity viewer = viewer(0);
        shadowOf(viewer.getPackageManager()).setShouldShowRequestPermissionRationale(READ_MEDIA_IMAGES, true);
        viewer.fabDownload.performClick();
        // When the rationale is due, no system request is made yet; the activity's own alertDialog
        // explains first.
        assertNull(shadowOf(viewer).getLastRequestedPermission());
        viewer.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil(() -> !viewer.alertDialog.isShowing());
        // Only the positive button leads to the permission request, with the same code 102.
        assertEquals(102, shadowOf(viewer).getLastRequestedPermission().requestCode);
        viewer.onRequestPermissionsResult(102, new String[]{READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_DENIED});
        // A denial leaves no download request enqueued.
        assertEquals(0, shadowOf(viewer.getSystemService(DownloadManager.class)).getRequestCount());
    }

    @Test
    public void googleInterstitialTypeLoadsTheGoogleAdInstead() throws Exception {
        FllScrActivity viewer = viewer(0, "\"iType\": \"f\"", "\"iType\": \"g\"");
        // With iType "g" the other interstitial is never created; the Google one is set once its
        // load finishes, so the test polls for it.
        assertNull(viewer.interstitialAd);
        assertTrue(AppTestSupport.idleUntil(() -> viewer.googleInterstitialAd != null));
    }
}

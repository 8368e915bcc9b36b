/*
 * Checks that My Collections lists the images saved in the app's external Downloads folder, newest
 * first, and that the viewer opened from it shares and deletes files. collections copies one
 * backend PNG under each given name, opens the dashboard, and builds DownloadedActivity from the
 * intent that the dashboard's downloaded button starts. It returns the controller so tests can
 * pause and resume the screen after the viewer changes files. The test's copies and the activity
 * share that folder, and only the file names differ, so the names alone decide what is listed and
 * in what order.
 */
package com.apps.cartoonWallpapershd4k.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.cartoonWallpapershd4k.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadedActivityTest {

    private static File folder() {
        // This is the same folder the viewer saves downloads into, as FllScrActivityTest checks.
        return RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    // Puts the files in the app's Downloads folder and opens My Collections from the dashboard's
    // toolbar button.
    private static ActivityController<DownloadedActivity> collections(String... names) throws Exception {
        for (String name : names) {
            // Every file has the same content, so only its name matters. Files.copy throws if the
            // target already exists, so the names in one call must be distinct.
            Files.copy(Path.of("stubs/backend/data/img/12.red.png"), new File(folder(), name).toPath());
        }
        AppTestSupport.serve();
        DashBoardActivity dashboard = AppTestSupport.openDashboard();
        dashboard.downloadedButton.performClick();
        // The screen is built from the intent that the button click really started, not from a
        // hand-made one.
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        return Robolectric.buildActivity(DownloadedActivity.class, intent).setup();
    }

    private static String name(DownloadedActivity screen, int position) {
        // The items hold full paths; comparing just the file name keeps the check independent of
        // where the folder lives.
        return new File(screen.images.get(position).filePath).getName();
    }

    @Test
    public void listsImagesNewestFirstAndTheViewerSharesAndDeletesThem() throws Exception {
        // A day apart, on either side of where an int sort key would wrap; a name that is no
        // time stamp is left out alone.
        ActivityController<DownloadedActivity> controller =
                collections("20241031120000.jpg", "20241101120000.png", "notes.txt", "20241101120000-1.jpg");
        DownloadedActivity screen = controller.get();
        assertEquals(screen.getString(R.string.my_col), screen.titleView.getText().toString());
        assertEquals(1, screen.adContainer.getChildCount());
        // Two of the four files are listed: besides the text file, the name with a suffix after
        // its stamp is left out too.
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        assertEquals("20241101120000.png", name(screen, 0));
        assertEquals("20241031120000.jpg", name(screen, 1));

        FllScrActivity viewer = FllScrActivityTest.tap(screen, screen.recyclerView, 0);
        // The title counts from 1 over the images in the collection.
        assertEquals("1 out of 2", viewer.titleView.getText().toString());
        viewer.menu.open(false);
        AppTestSupport.idleUntil(() -> viewer.menu.isOpened());
        // Opened from the collection, the viewer hides download and offers share and delete.
        assertEquals(View.GONE, viewer.fabDownload.getVisibility());
        assertEquals(View.VISIBLE, viewer.fabShare.getVisibility());
        assertEquals(View.VISIBLE, viewer.fabDelete.getVisibility());

        viewer.fabShare.performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared through the app's FileProvider under its "downloads" path name, with
        // a content URI rather than a file path.
        assertEquals("content://com.apps.cartoonWallpapershd4k.fileprovider/downloads/20241101120000.png", uri.toString());

        // The viewer locks clicks for a while after a button press, so the test waits before
        // delete or the click could be ignored.
        AppTestSupport.idleUntil(() -> !viewer.clickLocked);
        viewer.fabDelete.performClick();
        assertFalse(new File(folder(), "20241101120000.png").exists());
        // The viewer stays open on the remaining image and recounts it.
        assertEquals("1 out of 1", viewer.titleView.getText().toString());
        assertEquals(1, viewer.viewPager.getAdapter().getCount());
        assertFalse(viewer.isFinishing());

        // Back on My Collections: the list is read again once.
        RecyclerView.Adapter<?> before = screen.recyclerView.getAdapter();
        // Pausing and resuming stands in for coming back from the viewer; because files changed,
        // resume builds a new adapter.
        controller.pause().resume();
        RecyclerView.Adapter<?> reloaded = screen.recyclerView.getAdapter();
        assertNotSame(before, reloaded);
        assertEquals(1, reloaded.getItemCount());
        assertEquals("20241031120000.jpg", name(screen, 0));
        controller.pause().resume();
        // A second resume with nothing changed keeps the same adapter.
        assertSame(reloaded, screen.recyclerView.getAdapter());
    }

    @Test
    public void deletingTheLastImageClosesTheViewerAndLeavesTheNoImageText() throws Exception {
        ActivityController<DownloadedActivity> controller = collections("20250101000000.jpg");
        DownloadedActivity screen = controller.get();
        FllScrActivity viewer = FllScrActivityTest.tap(screen, screen.recyclerView, 0);
        viewer.fabDelete.performClick();
        // Deleting the only image finishes the viewer instead of leaving it empty.
        assertTrue(viewer.isFinishing());
        controller.pause().resume();
        // After resume the empty text shows and the list is hidden.
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
    }
}

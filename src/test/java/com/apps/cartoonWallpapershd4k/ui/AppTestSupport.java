/*
 * Tests call serve before openDashboard, so the splash screen's config request finds the server.
 * openDashboard then returns a running dashboard, and tap and adShownWhole inspect what it shows.
 * idleUntil is the shared wait: it runs the main looper in steps while real background threads get
 * time to answer.
 */
package com.apps.cartoonWallpapershd4k.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.cartoonWallpapershd4k.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import backend.BackendServer;

/**
 * Runs the backend stand-in on the port the app's config_url names, and drives the app from its
 * start as a user would.
 */
final class AppTestSupport {
    // Serves the stand-in's data, with the config's text `from` replaced by `to`.
    static void serve(String from, String to) throws Exception {
        // Kept JVM-wide: each Robolectric sandbox loads this class anew.
        HttpServer server = (HttpServer) System.getProperties().get("backend.server");
        if (server != null) {
            // Stopping at once frees port 8321 for the server started below.
            server.stop(0);
        }
        // Each call copies the data into a fresh temporary directory, so the rewrite below never
        // touches the files under stubs/backend/data.
        Path dir = Files.createTempDirectory("backend");
        // Resolved against the test's working directory.
        Path data = Path.of("stubs/backend/data");
        // Files.walk lists each directory before its contents, so a file's parent directory
        // already exists when the file is copied.
        try (var files = Files.walk(data)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = dir.resolve(data.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy);
                }
            }
        }
        Path config = dir.resolve("config.json");
        // The text swap applies to config.json only.
        Files.writeString(config, Files.readString(config).replace(from, to));
        System.getProperties().put("backend.server", BackendServer.start(8321, dir.toFile()));
    }

    static void serve() throws Exception {
        serve("", "");
    }

    // Launches the app, waits for Start and taps it: the dashboard it opens.
    static DashBoardActivity openDashboard() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits up to ten seconds for the start button to be on screen.
        idleUntil(() -> splash.startButton.isShown());
        splash.startButton.performClick();
        // Robolectric records the started intent instead of launching the activity, so the
        // dashboard is built from that intent by hand.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
    }

    // Lays the grid out on a phone-sized screen, taps the cell at position as a user would and
    // returns the intent that the tap started.
    static Intent tap(Activity screen, RecyclerView list, int position) {
        // An exact 1080 x 6000 px measure gives the grid a fixed size, so it creates view holders
        // only for the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // position must fall within the rows that fit.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Null when the tap started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    // Whether the native ad's title, body and button each show whole on the screen it was laid out on.
    static boolean adShownWhole(View ad) {
        for (int id : new int[] {R.id.native_ad_title, R.id.native_ad_body, R.id.native_ad_call_to_action}) {
            View view = ad.findViewById(id);
            android.graphics.Rect shown = new android.graphics.Rect();
            // A view passes only if some of it is visible, that part equals its full size and its
            // width is not zero; for example, a 500 x 60 px title with only 500 x 30 px on screen
            // fails.
            if (!view.getGlobalVisibleRect(shown) || shown.width() != view.getWidth()
                    || shown.height() != view.getHeight() || view.getWidth() == 0) {
                return false;
            }
        }
        return true;
    }

    static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The ten-second deadline counts wall-clock time, not the looper's simulated time.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            // Each round advances the main looper's clock by 100 ms and runs whatever falls due,
            // so posted delays elapse.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            // A short real sleep gives background threads, such as network requests, time to
            // finish between rounds.
            Thread.sleep(20);
        }
        // Returns false once the deadline passes, and the caller decides what that means for the
        // test.
        return false;
    }
}

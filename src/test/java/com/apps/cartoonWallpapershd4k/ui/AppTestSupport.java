package com.apps.cartoonWallpapershd4k.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the backend stand-in once for the whole run and waits on the main looper for results
 * that Volley and Glide deliver from their own threads.
 */
final class AppTestSupport {
    private static boolean started;

    static synchronized void startBackend() throws Exception {
        if (!started) {
            BackendServer.start(8321, new File("stubs/backend/data"));
            started = true;
        }
    }

    static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}

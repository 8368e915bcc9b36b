/*
 * Builds and shows the dialog in one call from any context that can host dialogs, and returns
 * nothing to the caller.
 */
package util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.apps.cartoonWallpapershd4k.R;

/**
 * Tells the user something in a small dialog with a title and an OK button; cancelable says
 * whether a tap outside or back may also close it.
 */
public final class WallpaperToastHelper {
    public static void show(Context context, String message, String title, boolean cancelable) {
        // The OK button's null listener still closes the dialog and does nothing else.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.label_ok, null)
                .show();
    }
}

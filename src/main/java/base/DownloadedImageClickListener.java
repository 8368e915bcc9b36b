/*
 * Handles a tap on a cell of the downloads grid by starting the full-screen viewer with the whole
 * downloaded list, the tapped index and the "dwn" origin.
 */
package base;

import android.content.Intent;

import com.apps.cartoonWallpapershd4k.R;
import com.apps.cartoonWallpapershd4k.ui.DownloadedActivity;
import com.apps.cartoonWallpapershd4k.ui.FllScrActivity;

import app.gallery.adapter.GridImageAdapter;

/**
 * Opens a downloaded image in the viewer, which offers share and delete for "dwn".
 */
public class DownloadedImageClickListener implements GridImageAdapter.OnImageClickListener {
    public final DownloadedActivity activity;

    public DownloadedImageClickListener(DownloadedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, FllScrActivity.class);
        intent.putExtra("position", position);
        // position indexes into images, so the grid must list the same items in the same order as
        // activity.images.
        intent.putExtra("array", activity.images);
        intent.putExtra("from", "dwn");
        activity.startActivity(intent);
        // Slides the viewer in from the right; the call has to follow startActivity to apply to
        // that transition.
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}

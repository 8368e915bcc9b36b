/*
 * Built with the dialog it closes and the activity it opens the store from; RatingDialog calls
 * onRated only for ratings the user set.
 */
package rating;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import base.PrefManager;

/** Takes the user's rating: opts out of further prompts, opens the store page for 4 stars or more, closes the dialog. */
public final class RatingCallback {
    private final RatingDialog dialog;
    private final Activity activity;

    public RatingCallback(RatingDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    public void onRated(float rating) {
        // Any rating opts out, low ones included, both in the saved settings and in RatingPrefs
        // for the current run.
        new PrefManager(activity).preferences.edit().putBoolean("rta_opt_out", true).apply();
        RatingPrefs.optOut = true;
        dialog.dialog.dismiss();
        // For example, 4.0 or 4.5 opens the store page, while 3.5 only closes the dialog.
        if (rating >= 4) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}

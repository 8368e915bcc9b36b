/*
 * Inflates the rating layout and keeps its views public so that other classes can animate and
 * reset them. It also wires the bar to callback, which the owner sets after construction.
 */
package rating;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.apps.cartoonWallpapershd4k.R;

/** The "rate this app" dialog: an icon above a five-star bar whose user rating goes to the callback. */
public final class RatingDialog {
    public final AlertDialog dialog;
    public final RatingBar ratingBar;
    public final ImageView iconView;
    public final FrameLayout iconLayout;
    /**
     * The constructor leaves this null, and user ratings are dropped until the owner assigns it.
     */
    public RatingCallback callback;

    public RatingDialog(Activity activity) {
        // Inflated without a parent, because the AlertDialog supplies the window it lives in.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_rating, null);
        iconLayout = view.findViewById(R.id.iconLayout);
        iconView = view.findViewById(R.id.iconView);
        ratingBar = view.findViewById(R.id.ratingBar);
        // Ratings set in code (such as the reset to 0 before showing) are not the user's and are ignored.
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (fromUser && callback != null) {
                callback.onRated(rating);
            }
        });
        // The dialog is created here but not shown.
        dialog = new AlertDialog.Builder(activity).setView(view).create();
    }
}

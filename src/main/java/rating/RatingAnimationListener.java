/*
 * Listens on the icon's animator and starts a second, chained animation on the dialog's ratingBar.
 */
package rating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Fades the rating bar in once the dialog's icon has finished its entrance animation. */
public final class RatingAnimationListener extends AnimatorListenerAdapter {
    private final RatingDialog dialog;

    public RatingAnimationListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animates alpha to 1 over 300 ms, so the bar must start out transparent for the fade to
        // be seen.
        dialog.ratingBar.animate().alpha(1).setDuration(300).start();
    }
}

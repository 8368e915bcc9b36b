/*
 * Static, so the values last for the process; before loading they are the class-load time, 0 and
 * false.
 */
package rating;

import java.util.Date;

/** The rating prompt state that DashBoardActivity loads from the "CARTooN" preferences on each launch. */
public final class RatingPrefs {
    public static Date installDate = new Date();
    public static int launchTimes;
    public static boolean optOut;

    private RatingPrefs() {
    }
}

/*
 * Covers the dashboard's side menu and the rating dialog that the back button can bring up. launch
 * opens the dashboard and waits for its full menu. tapMenu opens the MenuDrawer with its button,
 * clicks a row and returns the started intent once the drawer has closed; PolicyActivityTest
 * reuses both. The rating tests depend on how many times launch runs within one test: preferences
 * such as the opt-out flag carry over between those launches, which decides whether back offers a
 * rating.
 */
package com.apps.cartoonWallpapershd4k.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

import com.apps.cartoonWallpapershd4k.R;

import net.simonvt.menudrawer.MenuDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.gallery.adapter.MenuAdapter;

@RunWith(RobolectricTestRunner.class)
public class MenuAndRatingTest {
    /**
     * The rate row and a rating of four stars both open this store page.
     */
    private static final String STORE = "http://play.google.com/store/apps/details?id=com.apps.cartoonWallpapershd4k";

    // Launches the app from its start and waits until the dashboard has its config and menu.
    static DashBoardActivity launch() throws Exception {
        DashBoardActivity activity = AppTestSupport.openDashboard();
        // More than four rows means the more-apps rows, which come from the ad JSON, have arrived
        // after the four fixed ones.
        assertTrue(AppTestSupport.idleUntil(() -> activity.menuItems.size() > 4));
        return activity;
    }

    // Opens the side menu with its button, taps the row at position, checks the menu closed and
    // returns what the tap started.
    static Intent tapMenu(DashBoardActivity activity, int position) throws Exception {
        activity.menuButton.performClick();
        // The row is clicked only once the drawer is fully open.
        assertTrue(AppTestSupport.idleUntil(() -> activity.slidingMenu.getDrawerState() == MenuDrawer.STATE_OPEN));
        // The click goes to the row's container, the view that handles it.
        row(activity, position).container.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> activity.slidingMenu.getDrawerState() == MenuDrawer.STATE_CLOSED));
        // The drawer must close before the started intent is returned, so each tap also checks
        // that the menu closes.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static MenuAdapter.MenuViewHolder row(DashBoardActivity activity, int position) {
        // This is null if the row isn't laid out in the menu list.
        return (MenuAdapter.MenuViewHolder) activity.menuList.findViewHolderForAdapterPosition(position);
    }

    // The rating bar of the rating dialog while it shows, else null.
    private static RatingBar ratingBar() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts, so a cancelled or finished rating dialog
        // reads as null.
        return dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.ratingBar) : null;
    }

    // Waits until the bar has faded in, then taps its star as a finger would.
    private static void tapStar(int star) throws Exception {
        RatingBar bar = ratingBar();
        // The bar fades in; the test waits for full alpha before touching it.
        assertTrue(AppTestSupport.idleUntil(() -> bar.getAlpha() == 1));
        // This aims at the middle of the chosen star. With a content width of 500 and no padding,
        // star 4 lands at 500 × 3.5 / 5 = 350, inside the fourth fifth (300 to 400).
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (star - 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make one tap on the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
    }

    @Test
    public void menuEntriesStartTheirScreensAndCloseTheMenu() throws Exception {
        AppTestSupport.serve();
        DashBoardActivity activity = launch();
        // Rows 0 to 3 are rate, share, policy and collections, and row 5 is the first more-apps
        // entry, which opens its page as a VIEW intent.
        Intent rate = tapMenu(activity, 0);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        Intent share = tapMenu(activity, 1);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Intent policy = tapMenu(activity, 2);
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8321/policy.html", policy.getStringExtra("url"));
        assertEquals(DownloadedActivity.class.getName(), tapMenu(activity, 3).getComponent().getClassName());
        assertEquals("http://127.0.0.1:8321/app1.html", tapMenu(activity, 5).getDataString());
        assertEquals("More Apps", row(activity, 4).moreTextView.getText().toString());
        // "My Collections" was the last row until the more-apps rows came; it keeps its divider.
        assertEquals(View.VISIBLE, row(activity, 3).stripeView.getVisibility());
        // The "More Apps" header's row, reused for the first entry, shows its icon row again.
        MenuAdapter.MenuViewHolder reused = row(activity, 4);
        // Binding the header's holder to position 0 checks that a reused header row shows its icon
        // row again and hides the header text.
        activity.menuList.getAdapter().bindViewHolder(reused, 0);
        assertEquals(View.VISIBLE, reused.container.getVisibility());
        assertEquals(View.GONE, reused.moreTextView.getVisibility());
    }

    @Test
    public void firstLaunchOffersNoRatingAndOnlyTwoBacksWithinTwoSecondsExit() throws Exception {
        AppTestSupport.serve();
        DashBoardActivity activity = launch();
        activity.onBackPressed();
        // On the first launch, back offers no rating and only shows the exit toast.
        assertNull(ratingBar());
        assertEquals("BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Idling past two seconds lets the first back expire, so the next back counts as a first
        // one again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // Two backs within the window finish the dashboard.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondLaunchBackOffersRatingAndFourStarsOpenTheStore() throws Exception {
        AppTestSupport.serve();
        // The first launch only counts toward the rating offer; the second one offers it on back.
        launch();
        DashBoardActivity activity = launch();
        activity.onBackPressed();
        tapStar(4);
        assertNull(ratingBar());
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        // Four stars open the store, close the dialog and set rta_opt_out.
        assertTrue(activity.prefs.preferences.getBoolean("rta_opt_out", false));
    }

    @Test
    public void ratingOfferedOnceALaunchAndALowRatingOptsOutWithoutTheStore() throws Exception {
        AppTestSupport.serve();
        launch();
        DashBoardActivity second = launch();
        second.onBackPressed();
        // Dismissed unrated: not offered again in this launch, but in the next one.
        ShadowDialog.getLatestDialog().cancel();
        // The test waits out the two-second window so that this back isn't taken as an exit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        second.onBackPressed();
        assertNull(ratingBar());
        DashBoardActivity third = launch();
        third.onBackPressed();
        tapStar(2);
        assertNull(ratingBar());
        // Two stars close the dialog without starting the store.
        assertNull(shadowOf(third).getNextStartedActivity());
        // Rated once: never offered again.
        launch().onBackPressed();
        // After the low rating the opt-out holds, so a later launch's back offers nothing.
        assertNull(ratingBar());
    }
}

package com.apps.cartoonWallpapershd4k.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import model.ImageItem;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    private static void assertSortedByNumber(DashBoardActivity activity) {
        int[] counts = activity.wallpapers.stream().mapToInt(item -> item.count).toArray();
        assertEquals("[25, 18, 12, 9, 7, 3]", java.util.Arrays.toString(counts));
        assertEquals("http://127.0.0.1:8321/img/25.orange%20sunset.png", activity.wallpapers.get(0).imageUrl);
    }

    // Taps the grid cell at position and returns the viewer intent it started.
    private static Intent tap(DashBoardActivity activity, int position) {
        RecyclerView list = activity.wallpaperList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void plainGridShowsImagesByNumberAndOpensTheTappedOne() throws Exception {
        AppTestSupport.serve();
        DashBoardActivity activity = AppTestSupport.openDashboard();
        assertTrue(AppTestSupport.idleUntil(() -> activity.wallpaperList.getAdapter() != null));
        assertSortedByNumber(activity);
        assertEquals(6, activity.wallpaperList.getAdapter().getItemCount());
        Intent intent = tap(activity, 1);
        assertEquals(FllScrActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals(18, ((ArrayList<ImageItem>) intent.getSerializableExtra("array")).get(1).count);
    }
}

/*
 * RecyclerView applies this to every child as it lays out the grid.
 */
package util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same gap, in pixels, around every grid cell.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // All four sides get the spacing, so neighbouring cells sit twice that far apart: with 8
        // px, there are 16 px between cells and 8 px at the outer edges.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}

/*
 * Computes the insets RecyclerView places round each grid cell so that columns stay equally wide
 * and the gaps between them are equal. getItemOffsets finds the column from the adapter position
 * alone, so it treats every item as spanning one column.
 */
package com.elvora.imbddk.myAdapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a vertical grid. includeEdge also puts spacing round the outside;
 * removeBothEdges then drops it on the left and right outer sides.
 */
public class GridSpacingItemNotBothDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount, spacing;
    private final boolean includeEdge, removeBothEdges;

    public GridSpacingItemNotBothDecoration(int spanCount, int spacing, boolean includeEdge, boolean removeBothEdges) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.removeBothEdges = removeBothEdges;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // A view that is being removed has no adapter position (a negative value), and its outRect
        // is left as it came in.
        if (pos < 0) return;
        int col = pos % spanCount;
        if (includeEdge) {
            // Example with spanCount 3 and spacing 12: the columns get left/right 12/4, 8/8 and
            // 4/12, so each cell gives up 16 and every inner gap is 4+8=12.
            outRect.left = spacing - col * spacing / spanCount;
            outRect.right = (col + 1) * spacing / spanCount;
            // Only the first row gets top spacing, while every row gets bottom spacing, so rows
            // end up one spacing apart.
            if (pos < spanCount) outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            // Same example without edges gives 0/8, 4/4 and 8/0: the inner gaps are 12 and the
            // outer edges are 0.
            outRect.left = col * spacing / spanCount;
            outRect.right = spacing - (col + 1) * spacing / spanCount;
            if (pos >= spanCount) outRect.top = spacing;
        }
        // Runs after either branch and changes only the first and last column; the inner offsets
        // keep their computed values.
        if (removeBothEdges) {
            if (col == 0) outRect.left = 0;
            if (col == spanCount - 1) outRect.right = 0;
        }
    }
}

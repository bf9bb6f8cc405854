package com.lixin.commonlibrary.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Puts horizontalGap between items side by side and verticalGap between rows (half on each side). */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalGap;
    private final int verticalGap;

    public SpaceItemDecoration(int horizontalGap, int verticalGap) {
        this.horizontalGap = horizontalGap;
        this.verticalGap = verticalGap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(horizontalGap / 2, verticalGap / 2, horizontalGap - horizontalGap / 2, verticalGap - verticalGap / 2);
    }
}

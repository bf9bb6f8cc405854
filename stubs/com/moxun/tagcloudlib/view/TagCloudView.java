// Stand-in for TagCloudView (com.moxun.tagcloudlib): lays the adapter's tag views flat on a sunflower spiral around the centre (no 3D turning).
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagCloudView extends ViewGroup {
    private static final double GOLDEN_ANGLE = Math.PI * (3 - Math.sqrt(5));

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the tags with the adapter's views, each coloured by its popularity. */
    public void setAdapter(TagsAdapter adapter) {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int max = 1;
        for (int i = 0; i < adapter.getCount(); i++) {
            max = Math.max(max, adapter.getPopularity(i));
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View v = adapter.getView(getContext(), i, this);
            float f = Math.max(0, Math.min(1, adapter.getPopularity(i) / (float) max));
            // from light grey (least popular) to dark (most popular)
            int c = Math.round(0xBB - f * (0xBB - 0x33));
            adapter.onThemeColorChanged(v, Color.rgb(c, c, c));
            addView(v);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int n = getChildCount();
        int cx = (r - l) / 2, cy = (b - t) / 2;
        for (int i = 0; i < n; i++) {
            View v = getChildAt(i);
            int w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
            // d = sqrt((i + 0.5) / n) spreads the tags evenly over a flat disc. For n = 4 it gives
            // 0.35, 0.61, 0.79 and 0.94 of the room left once half the tag's size is taken off.
            // The library instead places its tags on a turning sphere.
            double d = Math.sqrt((i + 0.5) / n);
            double a = i * GOLDEN_ANGLE;
            int x = cx + (int) (d * Math.max(0, cx - w / 2) * Math.cos(a)) - w / 2;
            int y = cy + (int) (d * Math.max(0, cy - h / 2) * Math.sin(a)) - h / 2;
            v.layout(x, y, x + w, y + h);
        }
    }
}

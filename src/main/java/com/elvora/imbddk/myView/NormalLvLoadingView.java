/*
 * A vertical, centred pair of spinner and tip text. showLvNullTips sets the visibility of each
 * part and of the whole view together.
 */
package com.elvora.imbddk.myView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Centred state of a list: a spinner while loading and/or a tip text (e.g. "无数据") when empty; gone when neither.
 */
public class NormalLvLoadingView extends LinearLayout {
    private final ProgressBar progress;
    private final TextView tips;

    public NormalLvLoadingView(Context context) {
        this(context, null);
    }

    public NormalLvLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        tips = new TextView(context);
        tips.setTextColor(Color.parseColor("#999999"));
        tips.setTextSize(14);
        tips.setGravity(Gravity.CENTER);
        tips.setText("无数据");
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tips, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The view starts gone, with both parts hidden, until a caller asks for one of them.
        showLvNullTips(false, false);
    }

    public void showLvNullTips(boolean loading, boolean showTips) {
        progress.setVisibility(loading ? VISIBLE : GONE);
        tips.setVisibility(showTips ? VISIBLE : GONE);
        // When both parts are hidden, the whole view is gone and takes no space in the layout.
        setVisibility(loading || showTips ? VISIBLE : GONE);
    }

    /**
     * The new text stays until it is replaced, but it shows only while showTips is true.
     */
    public void setNullTipsString(String text) {
        tips.setText(text);
    }
}

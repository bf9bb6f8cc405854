/*
 * setTags stores the deadline and calls update. While the text remains "剩余…", update re-posts
 * itself every second through the single tick Runnable. Attaching to a window restarts the cycle,
 * and detaching stops it.
 */
package com.elvora.imbddk.myView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elvora.imbddk.util.RelativeDateFormat;

/**
 * Bidding deadline text: "剩余…" updated each second while time is left, then "已截止".
 */
public class myView extends AppCompatTextView {
    private String endtime;
    /**
     * One Runnable instance, so removeCallbacks can find and cancel the pending post.
     */
    private final Runnable tick = this::update;

    public myView(Context context) {
        super(context);
    }

    public myView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(String endtime) {
        this.endtime = endtime;
        update();
    }

    private void update() {
        // Removing before re-posting keeps at most one tick queued, even when setTags is called
        // repeatedly.
        removeCallbacks(tick);
        String left;
        try {
            left = RelativeDateFormat.getsyTime(endtime);
        } catch (Exception e) {
            left = "";
        }
        if (TextUtils.isEmpty(left)) {
            // A null or empty endtime shows blank text, not "已截止".
            setText(TextUtils.isEmpty(endtime) ? "" : "已截止");
        } else {
            setText("剩余" + left);
            // Posting only while attached; onAttachedToWindow starts the ticking again.
            if (isAttachedToWindow()) postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (endtime != null) update();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending tick so a detached view is not updated every second.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}

/*
 * The constructor styles the badge, builds its FrameLayout params from the position, and then
 * tries to attach it by wrapping the target. show() tries to attach again, so a target that had no
 * ViewGroup parent at construction is wrapped once it does. The attach step only runs while the
 * badge has no parent, which stops the target from being wrapped twice.
 */
package com.elvora.imbddk.myView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A round count badge over a target view. The target is put in a FrameLayout (in its place in its parent) that
 * also holds the badge. Positions 1 top left, 3 bottom left, 4 bottom right, 5 centre; any other, top right.
 * Hidden until show().
 */
public class BadgeView extends AppCompatTextView {
    public static final int POSITION_TOP_LEFT = 1, POSITION_TOP_RIGHT = 2, POSITION_BOTTOM_LEFT = 3,
            POSITION_BOTTOM_RIGHT = 4, POSITION_CENTER = 5;
    /**
     * May be null. In that case attach() does nothing, and the badge stays outside any layout.
     */
    private final View target;
    private final GradientDrawable bg = new GradientDrawable();
    private int position = POSITION_TOP_RIGHT;

    public BadgeView(Context context, View target) {
        super(context);
        this.target = target;
        // A 9dp radius is half the 18dp minimum height, so a one-digit badge is a circle and wider
        // text stretches it into a pill.
        bg.setCornerRadius(dp(9));
        bg.setColor(Color.RED);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setMinWidth(dp(18));
        setMinHeight(dp(18));
        setPadding(dp(5), 0, dp(5), 0);
        setVisibility(GONE);
        // The position is applied before attaching, so the badge joins the box already carrying
        // its FrameLayout gravity and margins.
        applyPosition();
        attach();
    }

    /**
     * Rounds half up. For example, at density 2.75, dp(9) = (int)(24.75 + 0.5) = 25 px.
     */
    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void attach() {
        // A parent here means the badge already sits in a box. Returning prevents a second wrap.
        if (getParent() != null || target == null) return;
        ViewParent p = target.getParent();
        if (!(p instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) p;
        // The box takes the target's index and layout params, so the parent lays it out exactly
        // where the target was.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        // The target has to leave its parent before it can be added to the box, because a view has
        // only one parent.
        parent.removeView(target);
        FrameLayout box = new FrameLayout(getContext());
        parent.addView(box, index, lp);
        box.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        box.addView(this);
    }

    private void applyPosition() {
        int g;
        switch (position) {
            case POSITION_TOP_LEFT: g = Gravity.TOP | Gravity.START; break;
            case POSITION_BOTTOM_LEFT: g = Gravity.BOTTOM | Gravity.START; break;
            case POSITION_BOTTOM_RIGHT: g = Gravity.BOTTOM | Gravity.END; break;
            case POSITION_CENTER: g = Gravity.CENTER; break;
            default: g = Gravity.TOP | Gravity.END;
        }
        // Unknown position values take the default case, top right. The 4dp margins pull the badge
        // in from the chosen edge.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, g);
        int m = dp(4);
        lp.setMargins(m, m, m, m);
        setLayoutParams(lp);
    }

    public void setBadgePosition(int position) {
        this.position = position;
        applyPosition();
    }

    public void setBadgeBackgroundColor(int color) {
        bg.setColor(color);
        // The drawable was changed in place, so the view is asked to redraw.
        invalidate();
    }

    public void show() {
        attach();
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}

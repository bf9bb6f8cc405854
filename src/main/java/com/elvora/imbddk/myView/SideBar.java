/*
 * onDraw splits the height into 27 equal cells, one per entry of LETTERS, and highlights the one
 * at index choose. onTouchEvent maps the finger's y to a cell, updates choose, and redraws. Both
 * methods share choose, where -1 means nothing is selected.
 */
package com.elvora.imbddk.myView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A–Z and # index. Touching or sliding over a letter reports it once per change and shows it in the
 * text view given by setTextView; lifting the finger hides that view again.
 */
public class SideBar extends View {
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * -1 means no letter is selected. Any index outside 0..26 highlights nothing.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cell height is the view height / 27. For example, 540 px gives 20 px per letter.
        float cell = (float) getHeight() / LETTERS.length;
        // Text is 80% of a cell, capped at 12sp, so it shrinks on short bars and never overflows
        // its cell.
        paint.setTextSize(Math.min(cell * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#21D8D3") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // The baseline is the cell centre minus half of (descent + ascent), which centres each
            // glyph vertically in its cell.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Lifting or cancelling clears the highlight and hides the letter view. The listener is
        // not called.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) textView.setVisibility(GONE);
            invalidate();
            return true;
        }
        // For example, y = 275 on a 540 px bar gives 275 / 540 * 27 = 13.75, so index 13, "N".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // A finger dragged above or below the bar gives an index outside 0..26. The clamp pins it
        // to "A" or "#".
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        // Only a change of cell notifies the listener, so sliding within one letter reports it
        // once. ACTION_DOWN also lands here and reports the first letter.
        if (index != choose) {
            choose = index;
            if (listener != null) listener.onTouchingLetterChanged(LETTERS[index]);
            if (textView != null) {
                textView.setText(LETTERS[index]);
                textView.setVisibility(VISIBLE);
            }
            invalidate();
        }
        // Returning true consumes the down event, so the rest of the gesture's moves keep arriving
        // here.
        return true;
    }
}

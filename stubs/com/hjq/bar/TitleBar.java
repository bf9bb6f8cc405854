// Stand-in for TitleBar (com.hjq.bar): a bar built in code with a back arrow, a centred title (android:title) and a right text (android:summary).
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView leftView, titleView, rightView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(15);
        leftView = text(Gravity.START | Gravity.CENTER_VERTICAL, 26);
        // The back arrow is a text character here, while the library's bar shows its back arrow as
        // an image.
        leftView.setText("‹");
        leftView.setContentDescription("返回");
        leftView.setPadding(pad, 0, pad, 0);
        titleView = text(Gravity.CENTER, 17);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        ((LayoutParams) titleView.getLayoutParams()).setMargins(dp(60), 0, dp(60), 0);
        rightView = text(Gravity.END | Gravity.CENTER_VERTICAL, 15);
        rightView.setPadding(pad, 0, pad, 0);
        titleView.setText(attr(context, attrs, android.R.attr.title));
        CharSequence right = attr(context, attrs, android.R.attr.summary);
        rightView.setText(right);
        rightView.setVisibility(TextUtils.isEmpty(right) ? GONE : VISIBLE);
    }

    private static CharSequence attr(Context context, AttributeSet attrs, int attr) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        CharSequence s = a.getText(0);
        a.recycle();
        return s;
    }

    private TextView text(int gravity, int sp) {
        TextView t = new TextView(getContext());
        t.setTextColor(Color.parseColor("#333333"));
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setGravity(Gravity.CENTER);
        addView(t, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return t;
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setOnTitleBarListener(final OnTitleBarListener l) {
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onLeftClick(v);
            }
        });
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onTitleClick(v);
            }
        });
        rightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onRightClick(v);
            }
        });
        return this;
    }
}

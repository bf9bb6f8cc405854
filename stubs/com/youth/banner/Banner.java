// Stand-in for Banner 1.x (com.youth.banner): a ViewPager of images (drawn by the ImageLoader) that turns every delay ms, with dot indicators.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Banner 1.x, the pager has exactly one page per image with no extra page at either end, so
 * turning past the last image scrolls back to the first rather than looping on. The AttributeSet's
 * banner attributes are never read.
 */
public class Banner extends FrameLayout {
    private final List<Object> images = new ArrayList<>();
    private final ViewPager pager;
    private final LinearLayout dots;
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int style = 1, delay = 2000;
    private boolean started;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
            }
            schedule();
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.setMargins(dp(10), 0, dp(10), dp(8));
        addView(dots, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    /** 0 = no indicator, 1 = dots. */
    public Banner setBannerStyle(int bannerStyle) {
        // Any non-zero style draws dots here, whereas Banner 1.x uses styles 2 to 5 for number and
        // title indicators.
        style = bannerStyle;
        return this;
    }

    /** 5 = left, 6 = centre, 7 = right. */
    public Banner setIndicatorGravity(int type) {
        int g = type == 5 ? Gravity.START : type == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) dots.getLayoutParams()).gravity = Gravity.BOTTOM | g;
        dots.requestLayout();
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        delay = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener l) {
        listener = l;
        return this;
    }

    /** Shows the current images and starts turning the pages. */
    public Banner start() {
        // Banner 1.x also has setImages and setBannerTitles, but here images arrive only through
        // update.
        started = true;
        pager.setAdapter(new Pages());
        dots.removeAllViews();
        if (style != 0 && images.size() > 1) {
            for (int i = 0; i < images.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(dp(7), dp(7));
                p.setMargins(dp(3), 0, dp(3), 0);
                dots.addView(dot, p);
            }
        }
        markDot(0);
        schedule();
        return this;
    }

    /** Replaces the images and starts again from the first. */
    public void update(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        start();
    }

    private void schedule() {
        removeCallbacks(turn);
        if (started && images.size() > 1 && isAttachedToWindow()) {
            postDelayed(turn, delay);
        }
    }

    private void markDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            d.setStroke(1, 0x55000000);
            dots.getChildAt(i).setBackground(d);
        }
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(position), iv);
            }
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

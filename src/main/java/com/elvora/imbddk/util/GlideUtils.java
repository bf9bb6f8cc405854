/*
 * Loads images into ImageViews through Glide, and each loader first calls gone so that no request
 * starts for a null view or for a view whose activity is finishing or destroyed. The three loaders
 * differ only in what they apply: nothing, a circle crop with one placeholder used while loading
 * and on error, or a centre crop followed by rounded corners sized from the screen density.
 */
package com.elvora.imbddk.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a URL or a local file path into an ImageView; nothing happens once the view's activity is gone.
 */
public class GlideUtils {
    public static void loader(String url, ImageView img) {
        if (gone(img)) return;
        // Glide.with(img) ties the request to the lifecycle of the view's host.
        Glide.with(img).load(url).into(img);
    }

    public static void loaderCircle(String url, ImageView img, @DrawableRes int placeholder) {
        if (gone(img)) return;
        // The placeholder resource also serves as the error image, so a failed load still shows it
        // rather than an empty view.
        Glide.with(img).load(url).apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder)).into(img);
    }

    /** Centre-cropped with 5 dp rounded corners. */
    public static void loaderRound(String url, ImageView img) {
        if (gone(img)) return;
        // Converts 5 dp to pixels, rounded to the nearest: at density 3.0 this is (int)(15 + 0.5)
        // = 15 px, and at 1.5 it is (int)(7.5 + 0.5) = 8 px.
        int r = (int) (5 * img.getResources().getDisplayMetrics().density + 0.5f);
        // Order matters: the bitmap is cropped to fill the view first, and only then are its
        // corners rounded.
        Glide.with(img).load(url).transform(new CenterCrop(), new RoundedCorners(r)).into(img);
    }

    static boolean gone(ImageView img) {
        if (img == null) return true;
        // Unwraps ContextWrapper layers, such as a theme wrapper around the activity, until it
        // reaches an Activity or a context that is not a wrapper.
        Context c = img.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        // A context that leads to no activity, such as the application context, counts as not
        // gone, so the load still runs.
        return c instanceof Activity && (((Activity) c).isFinishing() || ((Activity) c).isDestroyed());
    }
}

/*
 * ImageEngine for PictureSelector, with one shared instance from createGlideEngine. Each load
 * first asks GlideUtils.gone about the view and does nothing when it reports true. Otherwise Glide
 * loads the URL, tied to the ImageView's lifecycle, with per-call sizing. The preview path loads a
 * bitmap and puts it either into the ImageView or into the long-image view.
 */
package com.elvora.imbddk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loading through Glide. Very tall pictures in the preview go to the long-image view.
 */
public class GlideEngine implements ImageEngine {
    /**
     * Created lazily by createGlideEngine and never replaced.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * synchronized, so concurrent first calls still create only one engine.
     */
    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) instance = new GlideEngine();
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (GlideUtils.gone(imageView)) return;
        Glide.with(imageView).load(url).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        if (GlideUtils.gone(imageView)) return;
        // onShowLoading fires before the request. onHideLoading fires on success or failure, but
        // not when the request is cleared.
        if (callback != null) callback.onShowLoading();
        Glide.with(imageView).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bmp, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) callback.onHideLoading();
                // Tall means height is more than 3 × width: 1000×3001 is tall, 1000×3000 is not. A
                // zero width is never tall, and without a long-image view nothing is.
                boolean tall = longImageView != null && bmp.getWidth() > 0 && bmp.getHeight() > bmp.getWidth() * 3;
                // Exactly one of the two views is left visible, so a previous image in the other
                // view does not show through.
                if (longImageView != null) longImageView.setVisibility(tall ? View.VISIBLE : View.GONE);
                imageView.setVisibility(tall ? View.GONE : View.VISIBLE);
                if (tall) {
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    // The decoded bitmap is passed as is, so the long-image view does not load it
                    // again.
                    longImageView.setImage(ImageSource.cachedBitmap(bmp));
                } else {
                    imageView.setImageBitmap(bmp);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) callback.onHideLoading();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        // Same preview path with no loading callback.
        loadImage(context, url, imageView, longImageView, null);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (GlideUtils.gone(imageView)) return;
        // Folder covers: a static bitmap, scaled and centre-cropped to 180×180, so a GIF cover
        // shows one frame.
        Glide.with(imageView).asBitmap().load(url).apply(new RequestOptions().override(180, 180).centerCrop()).into(imageView);
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (GlideUtils.gone(imageView)) return;
        // Loaded as a GIF so the animation plays in the view.
        Glide.with(imageView).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (GlideUtils.gone(imageView)) return;
        // Grid cells: images are scaled and centre-cropped to 200×200 to keep the list light.
        Glide.with(imageView).load(url).apply(new RequestOptions().override(200, 200).centerCrop()).into(imageView);
    }
}

// Stand-in for Umeng share SDK: hands a web link to Android's own share sheet and reports success through the listener.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /** The first listed platform is the one shared to (there is no share board here). */
    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        if (platform == null && list.length > 0) platform = list[0];
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        share();
    }

    /** onStart, the share sheet with title, description and link, then onResult (onError if nothing can share). */
    public void share() {
        final SHARE_MEDIA p = platform == null ? SHARE_MEDIA.WEIXIN : platform;
        if (listener != null) listener.onStart(p);
        Throwable error = null;
        try {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
            if (web != null) {
                send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
                send.putExtra(Intent.EXTRA_TEXT, web.getTitle() + "\n" + web.getDescription() + "\n" + web.toUrl());
            }
            activity.startActivity(Intent.createChooser(send, "分享到"));
        } catch (ActivityNotFoundException e) {
            error = e;
        }
        final Throwable t = error;
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> {
            if (t == null) listener.onResult(p);
            else listener.onError(p, t);
        });
    }
}

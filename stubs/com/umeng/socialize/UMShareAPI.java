// Stand-in for Umeng share SDK: authorisation answers as a WeChat account tied to this device (openid = ANDROID_ID).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /**
     * onStart at once, then onComplete (action 2, user info) on the main thread with openid/uid, name and iconurl
     * of the device's account. Only WeChat is tied to the device; a device without an id gets onError.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (platform != SHARE_MEDIA.WEIXIN) {
                listener.onError(platform, 2, new IllegalArgumentException("不支持的平台 " + platform));
            } else if (TextUtils.isEmpty(id)) {
                listener.onError(platform, 2, new IllegalStateException("无设备标识"));
            } else {
                Map<String, String> data = new HashMap<>();
                data.put("openid", id);
                data.put("uid", id);
                data.put("name", "微信用户" + id.substring(0, Math.min(4, id.length())));
                data.put("iconurl", "");
                listener.onComplete(platform, 2, data);
            }
        });
    }

    /** Results are reported straight from the stand-in's actions, so nothing waits for an activity result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

// Stand-in for Umeng share SDK: a share thumbnail (a URL or a resource id); the share sheet sends text only.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}

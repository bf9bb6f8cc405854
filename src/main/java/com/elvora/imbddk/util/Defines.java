package com.elvora.imbddk.util;

import android.Manifest;

public class Defines {
    public static final String[] PERMISSION_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] Video = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
    /** WeChat app id (placeholder: no WeChat app is registered for this build). */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /** Server base address, a setting (system property imbddk.server); always ends with '/'. */
    public static String getServer() {
        String s = System.getProperty("imbddk.server", "http://203.0.113.10/IMBDDK/");
        return s.endsWith("/") ? s : s + "/";
    }
}

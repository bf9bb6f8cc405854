/*
 * Writes msg at debug level under tag; a null message is logged as the text null.
 */
package com.elvora.imbddk.util;

import android.util.Log;

public class LogUtils {
    public static void showLog(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}

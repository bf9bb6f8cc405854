package com.elvora.imbddk.util;

import android.os.SystemClock;

/**
 * Guard against double clicks: true (ignore the click) within 500 ms of the last click that was let through.
 */
public class RAUtils {
    private static final long GAP = 500;
    private static long last = -1;

    public static synchronized boolean isNotLegal() {
        long now = SystemClock.elapsedRealtime();
        if (last >= 0 && now - last < GAP) return true;
        last = now;
        return false;
    }
}

package com.elvora.imbddk.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The app's cache folders (internal and, when mounted, external): their size as text and clearing them.
 */
public class DataCleanManager {
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = size(context.getCacheDir());
        if (external()) size += size(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        clear(context.getCacheDir());
        if (external()) clear(context.getExternalCacheDir());
    }

    private static boolean external() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static long size(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long s = 0;
        File[] list = f.listFiles();
        if (list != null) for (File c : list) s += size(c);
        return s;
    }

    /** Deletes everything inside dir, keeping dir itself. */
    private static void clear(File dir) {
        File[] list = dir == null ? null : dir.listFiles();
        if (list == null) return;
        for (File c : list) {
            if (c.isDirectory()) clear(c);
            c.delete();
        }
    }

    /** One decimal in KB, MB, GB or TB, e.g. 0 gives "0.0KB" and 1258291 gives "1.2MB". */
    static String formatSize(long bytes) {
        double v = bytes / 1024.0;
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = 0;
        while (v >= 1024 && i < units.length - 1) {
            v /= 1024;
            i++;
        }
        return new BigDecimal(v).setScale(1, RoundingMode.HALF_UP).toPlainString() + units[i];
    }
}

/*
 * Shows a short toast through the application context, so the toast does not keep the caller's
 * activity. A null context shows nothing.
 */
package com.elvora.imbddk.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, String msg) {
        if (context == null) return;
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}

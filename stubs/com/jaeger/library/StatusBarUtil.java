// Stand-in for StatusBarUtil (com.jaeger.library): sets the window's status bar colour, or makes it transparent over the content.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    /** Colours the status bar; statusBarAlpha 0..255 darkens the colour by that much black. */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window w = activity.getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        float k = 1 - statusBarAlpha / 255f;
        w.setStatusBarColor(Color.argb(255, (int) (Color.red(color) * k), (int) (Color.green(color) * k), (int) (Color.blue(color) * k)));
    }

    /** Makes the status bar transparent (statusBarAlpha of black over it) and lets the content reach under it; needOffsetView is not moved here. */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        Window w = activity.getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        View decor = w.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}

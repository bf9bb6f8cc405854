/*
 * Keeps at most one loading dialog for the whole app. showLoading finds the activity behind the
 * context and does nothing if there is none or if it is finishing or destroyed. It keeps a dialog
 * already showing for that same activity; otherwise it dismisses the old dialog and shows a new
 * non-cancellable spinner. hideLoading clears the field before dismissing, so a dismiss that fails
 * never leaves a stale dialog behind.
 */
package com.lixin.commonlibrary.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/** One shared modal loading dialog. */
public class DialogUtils {
    private static final DialogUtils instance = new DialogUtils();
    private Dialog dialog;

    public static DialogUtils getInstance() {
        return instance;
    }

    public void showLoading(Context context) {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (dialog != null) {
            // Two calls from one screen show one dialog; a call from a different activity replaces
            // it.
            if (dialog.isShowing() && findActivity(dialog.getContext()) == activity) {
                return;
            }
            hideLoading();
        }
        dialog = new Dialog(activity);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Neither back nor a touch outside closes it; only hideLoading does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void hideLoading() {
        Dialog d = dialog;
        dialog = null;
        if (d == null || !d.isShowing()) {
            return;
        }
        try {
            d.dismiss();
        } catch (IllegalArgumentException e) {
            // the window was already gone with its activity
        }
    }

    private static Activity findActivity(Context context) {
        // Walks through wrapper layers; the application context or a plain Context gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

package com.elvora.imbddk.myView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A sheet along the bottom of the screen, full width, holding content. gravity is used when it names a vertical
 * position (Gravity.BOTTOM); any other value (e.g. 1) also gives the bottom.
 */
public class ButtomDialogView extends Dialog {
    public ButtomDialogView(Context context, View content, boolean cancelOnTouchOutside, boolean cancelable, int gravity) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        setCancelable(cancelable);
        Window w = getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = (gravity & Gravity.VERTICAL_GRAVITY_MASK) != 0 ? gravity : Gravity.BOTTOM;
            w.setAttributes(lp);
        }
    }
}

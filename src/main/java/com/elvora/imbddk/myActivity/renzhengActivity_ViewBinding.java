/*
 * Connects renzhengActivity's fields to views found under a root view and sends clicks on ed5,
 * img1, img1_closed and but1 to its clickView. Each clickable view is kept so unbind can remove
 * its listener, and unbind also sets the bound fields back to null. The binding can be cleared
 * only once.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class renzhengActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private renzhengActivity target;

    /**
     * Kept only so unbind can detach the click listeners it set.
     */
    private View ed5ClickView;
    private View img1ClickView;
    private View img1ClosedClickView;
    private View but1ClickView;

    public renzhengActivity_ViewBinding(renzhengActivity target) {
        // Uses the window's decor view as the root, so every id is looked up in the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public renzhengActivity_ViewBinding(final renzhengActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        // The description string appears in the error if the required view is missing;
        // findRequiredView throws in that case.
        View view = Utils.findRequiredView(source, R.id.ed5, "field 'ed5' and method 'clickView'");
        target.ed5 = Utils.castView(view, R.id.ed5, "field 'ed5'", TextView.class);
        ed5ClickView = view;
        // DebouncingOnClickListener drops clicks that come too close together before forwarding to
        // clickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
        target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
        target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
        target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'clickView'");
        target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
        img1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img1_closed, "field 'img1_closed' and method 'clickView'");
        target.img1_closed = Utils.castView(view, R.id.img1_closed, "field 'img1_closed'", ImageView.class);
        img1ClosedClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
        target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
        but1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        renzhengActivity target = this.target;
        // A second call throws, because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.ed5 = null;
        target.ed1 = null;
        target.ed2 = null;
        target.ed3 = null;
        target.ed4 = null;
        target.img1 = null;
        target.img1_closed = null;
        target.text1 = null;
        target.but1 = null;

        // Removing the listeners ends their references to the activity, then the stored views are
        // released.
        ed5ClickView.setOnClickListener(null);
        ed5ClickView = null;
        img1ClickView.setOnClickListener(null);
        img1ClickView = null;
        img1ClosedClickView.setOnClickListener(null);
        img1ClosedClickView = null;
        but1ClickView.setOnClickListener(null);
        but1ClickView = null;
    }
}

/*
 * Connects biaoqianActivity's view fields to views in its layout and routes button taps to
 * clickView. unbind undoes both and may run only once.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class biaoqianActivity_ViewBinding implements Unbinder {
  private biaoqianActivity target;

  private View but1View;

  public biaoqianActivity_ViewBinding(biaoqianActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public biaoqianActivity_ViewBinding(final biaoqianActivity target, View source) {
    this.target = target;

    // Each lookup is required and fails at once if the id is missing or the view has a different
    // type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle2 = Utils.findRequiredViewAsType(source, R.id.recycle2, "field 'recycle2'", RecyclerView.class);
    target.recycle1 = Utils.findRequiredViewAsType(source, R.id.recycle1, "field 'recycle1'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    // Rapid repeat taps are dropped before they reach clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    biaoqianActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle2 = null;
    target.recycle1 = null;
    target.but1 = null;

    // Removing the listener stops the button from keeping a reference back to the activity.
    but1View.setOnClickListener(null);
    but1View = null;
  }
}

/*
 * Binds hezuoleixingActivity's title bar and grid fields to their views and routes taps on but1 to
 * clickView through a debouncing listener. unbind reverses this, and it throws if called a second
 * time.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class hezuoleixingActivity_ViewBinding implements Unbinder {
  private hezuoleixingActivity target;

  private View but1View;

  @UiThread
  public hezuoleixingActivity_ViewBinding(hezuoleixingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public hezuoleixingActivity_ViewBinding(final hezuoleixingActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    View view;
    // but1 has no field in the activity. The view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    but1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    hezuoleixingActivity target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.myrecycle = null;

    but1View.setOnClickListener(null);
    but1View = null;
  }
}

/*
 * Binds jianjie_bianji_Activity's title bar, edit box and button fields to their views and routes
 * button taps to clickView through a debouncing listener. unbind nulls all three fields and
 * removes the listener, and it throws if called twice.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class jianjie_bianji_Activity_ViewBinding implements Unbinder {
  private jianjie_bianji_Activity target;

  private View but1View;

  @UiThread
  public jianjie_bianji_Activity_ViewBinding(jianjie_bianji_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public jianjie_bianji_Activity_ViewBinding(final jianjie_bianji_Activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    View view;
    // The same view fills a field and gets a click listener, so its message names both.
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    // castView fails if the view with this id is not a Button.
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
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
    jianjie_bianji_Activity target = this.target;
    // Throws on a second call, once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ed1 = null;
    target.but1 = null;

    but1View.setOnClickListener(null);
    but1View = null;
  }
}

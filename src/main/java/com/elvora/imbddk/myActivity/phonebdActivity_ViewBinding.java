/*
 * Connects phonebdActivity's fields to views by id and routes taps on but1 and but2 to clickView
 * through debouncing listeners. The constructor fills titlebar, ed1, ed2, but1 and but2. unbind
 * clears those fields and both listeners, and it can be called only once.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class phonebdActivity_ViewBinding implements Unbinder {
  private phonebdActivity target;

  private View but1View;

  private View but2View;

  /**
   * Searches the activity's decor view, so the layout must already be set.
   */
  public phonebdActivity_ViewBinding(phonebdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public phonebdActivity_ViewBinding(final phonebdActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    // Each button needs both a field and a listener, so its view is cast into the field and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but2, "field 'but2' and method 'clickView'");
    target.but2 = Utils.castView(view, R.id.but2, "field 'but2'", Button.class);
    but2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    phonebdActivity target = this.target;
    // A repeated unbind throws IllegalStateException rather than clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ed1 = null;
    target.ed2 = null;
    target.but1 = null;
    target.but2 = null;

    // Detaching the listeners stops the buttons from keeping the activity reachable after unbind.
    but1View.setOnClickListener(null);
    but1View = null;
    but2View.setOnClickListener(null);
    but2View = null;
  }
}

/*
 * Connects a fragment_zhifubao to its layout: it assigns ed1, ed2 and but1 from the source view
 * and routes taps on but1 to clickView through a debouncing listener. unbind nulls the three
 * fields and detaches the listener, and it may run only once.
 */
package com.elvora.imbddk.myFragment.tixian;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.imbddk.R;

public class fragment_zhifubao_ViewBinding implements Unbinder {
  private fragment_zhifubao target;

  private View but1ClickView;

  public fragment_zhifubao_ViewBinding(final fragment_zhifubao target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the view and casts it to the type in one step, failing if
    // the id is missing.
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    // but1 is needed both as a field and as the click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    fragment_zhifubao target = this.target;
    // Calling unbind a second time throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed1 = null;
    target.ed2 = null;
    target.but1 = null;

    but1ClickView.setOnClickListener(null);
    but1ClickView = null;
  }
}

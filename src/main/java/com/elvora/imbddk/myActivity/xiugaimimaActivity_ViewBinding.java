/*
 * Connects xiugaimimaActivity's annotated fields to the views in its layout and routes but1 taps
 * to clickView. The constructor fills the fields, and unbind() empties them again. The
 * one-argument constructor looks the views up in the activity window's decor view.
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

public class xiugaimimaActivity_ViewBinding implements Unbinder {
  private xiugaimimaActivity target;

  private View but1Click;

  public xiugaimimaActivity_ViewBinding(xiugaimimaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public xiugaimimaActivity_ViewBinding(final xiugaimimaActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the source view, and the quoted description
    // names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1Click = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps leads to a single
    // clickView call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ed0 = Utils.findRequiredViewAsType(source, R.id.ed0, "field 'ed0'", EditText.class);
  }

  @Override
  public void unbind() {
    xiugaimimaActivity target = this.target;
    // A second unbind call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ed1 = null;
    target.ed2 = null;
    target.but1 = null;
    target.ed0 = null;

    // The but1 view is kept in but1Click only so that its listener can be removed here.
    but1Click.setOnClickListener(null);
    but1Click = null;
  }
}

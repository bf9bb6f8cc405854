/*
 * Connects zhanghaoanquanActivity to its layout. The constructor finds text1 and text2 in the
 * source view and gives back, line1, line2 and but1 each a debouncing click listener that forwards
 * the tap to the activity's clickView. The clickable views are kept in fields so unbind can detach
 * their listeners and release them along with the activity's view fields. The binding must exist
 * before text1 or text2 is used, and unbind may run only once.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.imbddk.R;

public class zhanghaoanquanActivity_ViewBinding implements Unbinder {
  private zhanghaoanquanActivity target;

  private View backView;

  private View line1View;

  private View line2View;

  private View but1View;

  public zhanghaoanquanActivity_ViewBinding(zhanghaoanquanActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public zhanghaoanquanActivity_ViewBinding(final zhanghaoanquanActivity target, View source) {
    this.target = target;

    View view;
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, so a layout edit that drops one
    // of these views fails at bind time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.back, "method 'clickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line1, "method 'clickView'");
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "method 'clickView'");
    line2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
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
  public void unbind() {
    zhanghaoanquanActivity target = this.target;
    // A second call finds target already null and throws, so bindings are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;

    backView.setOnClickListener(null);
    backView = null;
    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
    but1View.setOnClickListener(null);
    but1View = null;
  }
}

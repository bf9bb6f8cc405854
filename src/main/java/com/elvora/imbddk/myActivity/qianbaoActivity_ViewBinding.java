/*
 * Assigns qianbaoActivity's titlebar and text1 fields and attaches debounced listeners that
 * forward clicks on line1, line2 and but1 to clickView. Each clickable view is kept in its own
 * field only so unbind can detach its listener later.
 */
package com.elvora.imbddk.myActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.imbddk.R;

public class qianbaoActivity_ViewBinding implements Unbinder {
  private qianbaoActivity target;

  private View line1View;

  private View line2View;

  private View but1View;

  public qianbaoActivity_ViewBinding(qianbaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public qianbaoActivity_ViewBinding(final qianbaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a
    // mismatched layout fails while binding rather than at first use.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    // These three views have no field on the activity, so the message names only the method.
    view = Utils.findRequiredView(source, R.id.line1, "method 'clickView'");
    line1View = view;
    // All three listeners call the same clickView; the view passed in lets it pick the action.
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
    qianbaoActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text1 = null;

    // Each anonymous listener holds the activity as target, so detaching it stops the views from
    // keeping the activity reachable.
    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
    but1View.setOnClickListener(null);
    but1View = null;
  }
}
